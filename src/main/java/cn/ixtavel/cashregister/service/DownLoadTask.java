/*
 * Downloads a new APK with OkHttp, shows its progress in a notification and, when it finishes,
 * offers or starts installation. run() first posts DOWNLOAD_START, so the Handler builds the
 * notification, then starts the download. Progress callbacks refresh the notification and the
 * optional callBack, while completion and failure go through the Handler. The Handler sets
 * GlobalContext.updateApkStatus, rewrites the notification and, on success, posts "finish" on
 * EventBus. Every notification uses versionCode as its id, so each one replaces the last, and
 * builder and updateNotificationManager exist only after showNotify has run.
 */
package cn.ixtavel.cashregister.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.bean.VersionInfo;
import cn.ixtavel.cashregister.http.okHttp.OkHttpUtils;
import cn.ixtavel.cashregister.http.okHttp.callback.FileCallBack;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.UITools;
import cn.ixtavel.cashregister.utils.UpdateUtils;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：新版本下载线程
 */
@SuppressLint("HandlerLeak")
public class DownLoadTask implements Runnable {

    private static final String TAG = "DownLoadTask";
    private static final int DOWNLOAD_START = 0;
    private static final int DOWNLOAD_COMPLETE = 1;
    private static final int DOWNLOAD_FAIL = 2;
    private Context context;
    private NotificationCompat.Builder builder;
    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;
    private PendingIntent updatePendingIntent = null;
    private File appAPKFile = null;
    private String appName;
    private int versionCode;
    private String apkUrl;
    private boolean isAutoInstall;
    private VersionInfo versionInfo;
    private CommonListener<Integer> callBack;
    /**
     * These three are reset at the start of each run() and feed the progress throttle and the
     * speed figure.
     */
    private int downloadSpeed = 0;
    private int downloadCount = 0;
    private long startTime;


    public DownLoadTask(Context context, VersionInfo versionInfo, boolean isAutoInstall) {
        this.context = context;
        this.versionInfo = versionInfo;
        // Dots are removed before parsing, so "2.1.3" becomes versionCode 213, and an empty string
        // leaves 0.
        String newVersion = versionInfo.getNewVersion().replace(".", "");
        versionCode = 0;
        if (!TextUtils.isEmpty(newVersion))
            versionCode = Integer.parseInt(newVersion);
        apkUrl = versionInfo.getDownLoadUrl();
        this.isAutoInstall = isAutoInstall;
        // appAPKFile is set only when external storage is mounted, and the failure branch checks
        // it for null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            appAPKFile = new File(UpdateUtils.APK_PATH);
        }
        appName = UpdateUtils.getAppName(context);
    }

    /**
     * Creates the manager and builder that every later update reuses, then posts the first "0%"
     * notification.
     */
    private void showNotify() {
        updateNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(context);
        // Lollipop and later use a separate small icon tinted blue, while older versions use the
        // launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder
                    .setSmallIcon(R.mipmap.ico_ggsj_launcher)
                    .setColor(context.getResources().getColor(R.color.blue));
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }

        builder.setLargeIcon(BitmapFactory.decodeResource(
                context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(appName)
                .setContentText("0%           0kB/s")
                .setWhen(System.currentTimeMillis())
                .setSound(null);
        updateNotification = builder.build();
        // With auto-cancel, the notification is dismissed when tapped.
        updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        updateNotificationManager.notify(versionCode, updateNotification);
    }

    public void setCallBack(CommonListener<Integer> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // Posted before the download starts so the Handler thread can create the notification that
        // later updates rewrite.
        updateHandler.sendEmptyMessage(DOWNLOAD_START);
        downloadCount = 0;
        downloadSpeed = 0;
        startTime = System.currentTimeMillis();
        // The file is written as ggsy.apk into the directory part of UpdateUtils.APK_PATH
        // (everything before its last '/'), while the install intent and install call use APK_PATH
        // itself.
        OkHttpUtils.get()
                .url(apkUrl)
                .build()
                .execute(new FileCallBack(UpdateUtils.APK_PATH
                        .substring(0, UpdateUtils.APK_PATH.lastIndexOf("/")), "ggsy.apk") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        updateHandler.sendEmptyMessage(DOWNLOAD_FAIL);
                        // Failure is posted on EventBus and reported to callBack as -1, a value
                        // apart from the 0–100 percentages.
                        EventBus.getDefault().post(new EventBusMsg("failed"));
                        if (callBack != null) {
                            callBack.response(-1);
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The downloaded File is not used here, and the Handler builds the install
                        // intent from appAPKFile.
                        updateHandler.sendEmptyMessage(DOWNLOAD_COMPLETE);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The fraction is truncated, so a progress of 0.456 gives 45.
                        int percent = (int) (progress * 100);
                        // downloadCount counts refreshes, not percent. The first callback always
                        // refreshes; after that, a refresh happens only while percent - 1 exceeds
                        // the count. For example, with count 10, percent 12 refreshes and the
                        // count becomes 11, but percent 11 does not.
                        if (downloadCount == 0 || percent - 1 > downloadCount) {
                            downloadCount += 1;
                            long duration = System.currentTimeMillis() - startTime;
                            if (duration != 0) {
                                // Bytes so far divided by 1024 and by the elapsed seconds. For
                                // example, a 10485760-byte file at 0.5 after 5000 ms gives
                                // 5242880000 / 5120000 = 1024 kB/s.
                                downloadSpeed = (int) ((total * progress * 1000) / (1024 * duration));
                            } else {
                                downloadSpeed = 0;
                            }
                            builder.setContentText("正在下载:" + percent + "%" + "           " + downloadSpeed + "kB/s")
                                    .setContentIntent(updatePendingIntent);
                            updateNotification = builder.build();
                            updateNotificationManager.notify(versionCode, updateNotification);
                        }
                        if (callBack != null) {
                            // The callback receives every percent value, including those the
                            // notification skips.
                            callBack.response(percent);
                        }
                    }
                }, true);
    }

    /**
     * 功能描述: 主线程更新通知栏
     */
    private Handler updateHandler = new Handler() {
        // Runs on the looper of the thread that constructed this task, so all notification and
        // status changes for start, completion and failure happen there.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_START:
                    showNotify();
                    // updateApkStatus stays 1 while a download is running and returns to 0 on
                    // completion or failure.
                    GlobalContext.updateApkStatus = 1;
                    break;
                case DOWNLOAD_COMPLETE:
                    GlobalContext.updateApkStatus = 0;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //判读版本是否在7.0以上
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //provider authorities
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // From Android 7.0 a file URI cannot be handed to another app, so the APK
                        // is exposed through the FileProvider with a read grant; older versions
                        // pass a plain file URI.
                        Uri contentUri = FileProvider.getUriForFile(context, "cn.ixtavel.cashregister.fileprovider", appAPKFile);
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(appAPKFile), "application/vnd.android.package-archive");
                    }

                    // Tapping the finished notification opens the package installer on the
                    // downloaded APK.
                    updatePendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                    builder.setContentText("下载完成")
                            .setContentIntent(updatePendingIntent);
                    updateNotification = builder.build();
                    updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                    // Only the completion notification plays the default sound.
                    updateNotification.defaults = Notification.DEFAULT_SOUND;
                    updateNotificationManager.notify(versionCode,
                            updateNotification);
                    // 保存下载版本信息
                    UpdateUtils.saveUpdateMsg(versionInfo);
                    EventBus.getDefault().post(new EventBusMsg("finish"));
                    // Without auto-install, the user installs by tapping the completion
                    // notification.
                    if (isAutoInstall) {
                        // 进行安装
                        UpdateUtils.install(
                                UpdateUtils.APK_PATH,
                                context);
                    }

                    break;
                case DOWNLOAD_FAIL:
                    GlobalContext.updateApkStatus = 0;
                    // Unless this task has completed before, updatePendingIntent is null here, so
                    // the failure notification has no tap action.
                    builder.setContentText("下载失败")
                            .setContentIntent(updatePendingIntent);
                    updateNotification = builder.build();
                    updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                    updateNotificationManager.notify(versionCode,
                            updateNotification);
                    if (appAPKFile != null) {
                        // Deletes the file at APK_PATH so it is not offered for installation after
                        // the failure.
                        appAPKFile.delete();
                    }
                    UITools.Toast("下载失败");
                    break;
            }
        }
    };

}
