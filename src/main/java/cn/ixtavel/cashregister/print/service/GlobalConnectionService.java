package cn.ixtavel.cashregister.print.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.ixtavel.cashregister.print.QNPrinterManager;

/**
 * Started again and again by GlobalContext's polling alarm: each start checks the connection to
 * every saved printer, so the printer list shows which are reachable.
 */
public class GlobalConnectionService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                QNPrinterManager.getInstance().autoConnect();
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
