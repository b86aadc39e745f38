/*
 * Base for download callbacks: subclasses supply onError and onResponse and may override
 * inProgress. saveFile streams the response body into destFileDir/destFileName, creating the
 * directory first and reporting progress as it goes. OkHttpUtils calls saveFile on its worker
 * thread and passes its handler through, so progress reaches the same thread as the final
 * callbacks.
 */
package cn.ixtavel.cashregister.http.okHttp.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 文件下载回调：把响应写入 destFileDir/destFileName，边写边报告进度（0~1）
 */
public abstract class FileCallBack {

    private String destFileDir;
    private String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(File response, int id);

    public void inProgress(float progress, long total, int id) {
    }

    /**
     * 保存文件；handler 不为空时进度回调在它的线程执行
     */
    public File saveFile(Response response, Handler handler) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs())
            throw new IOException("无法创建目录 " + dir);
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        byte[] buf = new byte[8192];
        long sum = 0;
        int lastPercent = -1;
        try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // When the length is unknown (contentLength -1), progress stays 0 during the copy;
                // for example, 4096 of 16384 bytes gives 0.25.
                final float progress = total > 0 ? sum * 1.0f / total : 0;
                // Reports only when the whole percent changes, so a file of known length gives at
                // most 101 reports instead of one per 8 KB chunk.
                if ((int) (progress * 100) != lastPercent) {//进度变化时才报告
                    lastPercent = (int) (progress * 100);
                    post(handler, progress, total);
                }
            }
        }
        // For an unknown length, one final report of 1 carries the byte count actually written as
        // total.
        if (total <= 0)
            post(handler, 1, sum);
        return file;
    }

    private void post(Handler handler, final float progress, final long total) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                inProgress(progress, total, 0);
            }
        };
        if (handler != null)
            handler.post(r);
        else
            r.run();
    }
}
