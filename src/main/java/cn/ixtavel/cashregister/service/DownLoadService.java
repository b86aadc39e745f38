/*
 * Binding starts the download. onBind parses the version JSON extra with Gson and runs a
 * DownLoadTask. It returns a binder through which the client reaches this service to set a
 * progress listener.
 */
package cn.ixtavel.cashregister.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.ixtavel.cashregister.bean.VersionInfo;
import cn.ixtavel.cashregister.listener.CommonListener;

import com.google.gson.Gson;

/**
 * 功能描述：新版本下载服务，绑定时按 Intent 中的版本信息开始下载，进度交给 setListener 设置的监听
 */
public class DownLoadService extends Service {

    public static final String VERSION_INFO = "version_info";
    public static final String AUTO_INSTALL = "auto_install";

    private CommonListener<Integer> listener;

    @Override
    public IBinder onBind(Intent intent) {
        VersionInfo versionInfo = new Gson().fromJson(intent.getStringExtra(VERSION_INFO), VersionInfo.class);
        DownLoadTask task = new DownLoadTask(this, versionInfo, intent.getBooleanExtra(AUTO_INSTALL, false));
        // The relay reads the listener field at each report. A listener set later hears only the
        // reports that follow, and earlier progress is lost.
        task.setCallBack(new CommonListener<Integer>() {
            @Override
            public void response(Integer progress) {
                if (listener != null)
                    listener.response(progress);
            }
        });
        task.run();//下载请求本身是异步的
        return new DownBinder();
    }

    public void setListener(CommonListener<Integer> listener) {
        this.listener = listener;
    }

    public class DownBinder extends Binder {
        /**
         * Returns the service object itself rather than a binder, so it works only for a client in
         * the same process.
         */
        public DownLoadService getBinder() {
            return DownLoadService.this;
        }
    }
}
