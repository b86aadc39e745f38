package cn.ixtavel.cashregister.application;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.print.service.GlobalConnectionService;
import cn.ixtavel.cashregister.server.GGMOServerManager;
import cn.ixtavel.cashregister.server.udp.UdpServer;
import cn.ixtavel.cashregister.service.CheckIsHaveDownloadLastestVersionService;
import cn.ixtavel.cashregister.sync.AutoSyncDataService;

import org.greenrobot.eventbus.EventBus;

/**
 * The Application. It starts the polling services and the local servers, and stops them again
 * through stopPollingService and reset.
 */
public class GlobalContext extends Application {

    private static GlobalContext instance;
    // 1 while an APK download runs, 0 otherwise (written by DownLoadTask)
    public static int updateApkStatus = 0;

    public static GlobalContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        startPollingService(this, 10 * 60, CheckIsHaveDownloadLastestVersionService.class);
        startPollingService(this, 5 * 60, AutoSyncDataService.class);
        startPollingService(this, 60, GlobalConnectionService.class);
        GGMOServerManager.getInstance().startServer();
        UdpServer.getInstance().start();
    }

    /**
     * Starts the service now and again every {@code seconds} through the AlarmManager.
     */
    public void startPollingService(Context context, int seconds, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startService(intent);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + seconds * 1000L,
                seconds * 1000L, pollingIntent(context, cls));
    }

    /**
     * Cancels the repeating start of the service. The caller stops a running one with stopService.
     */
    public void stopPollingService(Context context, Class<?> cls) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pollingIntent(context, cls));
    }

    private PendingIntent pollingIntent(Context context, Class<?> cls) {
        return PendingIntent.getService(context, 0, new Intent(context, cls),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Last step of a wipe: entities cached by the open session are dropped, so nothing read before
     * the tables were recreated is served again, and the order list reloads ("updateList").
     */
    public void reset() {
        DBManager.getDaoSession().clear();
        updateApkStatus = 0;
        EventBus.getDefault().post(new EventBusMsg("updateList"));
    }
}
