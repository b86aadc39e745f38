package cn.ixtavel.cashregister.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.sync.task.OrderSyncDataTask;

import java.util.List;

/**
 * Started again and again by GlobalContext.startPollingService: each start uploads the orders not
 * yet uploaded and fetches the guest orders placed online into the local store, then stops.
 */
public class AutoSyncDataService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new OrderSyncDataTask().startSync(new CommonListener<Boolean>() {
            @Override
            public void response(Boolean uploaded) {
                OrderService.fetchOnlineOrders(new CommonListener<List<OrderInfo>>() {
                    @Override
                    public void response(List<OrderInfo> orders) {
                        stopSelf(startId);
                    }
                });
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
