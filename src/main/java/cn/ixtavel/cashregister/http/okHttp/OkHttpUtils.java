/*
 * Runs one asynchronous file download. get() gives a builder that holds the address, build() fixes
 * it into a RequestCall, and execute sends a GET on one shared client and hands the body to
 * FileCallBack.saveFile. Outcomes end in onError or onResponse, on the main thread when mainThread
 * is true and otherwise on the thread that produced them.
 */
package cn.ixtavel.cashregister.http.okHttp;

import android.os.Handler;
import android.os.Looper;

import cn.ixtavel.cashregister.http.okHttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载请求入口：OkHttpUtils.get().url(地址).build().execute(FileCallBack, 是否在主线程回调)
 * 请求异步执行，文件写入 FileCallBack 给定的目录和文件名
 */
public class OkHttpUtils {

    /**
     * One client for all downloads, so they share its connection pool and dispatcher.
     */
    private static OkHttpClient client = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(url);
        }
    }

    public static class RequestCall {
        private String url;

        RequestCall(String url) {
            this.url = url;
        }

        public void execute(final FileCallBack callBack, final boolean mainThread) {
            // A null handler means callbacks run directly on OkHttp's worker thread, or on the
            // caller's thread for a bad address.
            final Handler handler = mainThread ? new Handler(Looper.getMainLooper()) : null;
            Request request;
            try {
                request = new Request.Builder().url(url).build();
            } catch (final RuntimeException e) {//地址无效
                post(handler, new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(null, e, 0);
                    }
                });
                return;
            }
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    post(handler, new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(call, e, 0);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        // A non-2xx status becomes an IOException so that it reaches onError with
                        // its code; for example, 404 gives "HTTP 404".
                        if (!response.isSuccessful())
                            throw new IOException("HTTP " + response.code());
                        // saveFile runs on the worker thread; the handler only moves its progress
                        // reports.
                        final File file = callBack.saveFile(response, handler);
                        post(handler, new Runnable() {
                            @Override
                            public void run() {
                                callBack.onResponse(file, 0);
                            }
                        });
                    } catch (final IOException e) {
                        // Reuses the failure path, so write errors and bad statuses post onError
                        // the same way a network failure does.
                        onFailure(call, e);
                    } finally {
                        // Closing in finally releases the connection whether or not the file was
                        // written.
                        response.close();
                    }
                }
            });
        }
    }

    /**
     * Posts to the handler's thread when there is one, and otherwise runs at once on the current
     * thread.
     */
    static void post(Handler handler, Runnable runnable) {
        if (handler != null)
            handler.post(runnable);
        else
            runnable.run();
    }
}
