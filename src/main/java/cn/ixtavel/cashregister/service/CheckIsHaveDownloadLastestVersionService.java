/*
 * Polls for a pending app update every ten minutes and asks the foreground UI to show an update
 * dialog. A Timer thread reads the stored update priority and decides whether an optional or a
 * forced prompt is due. It then sends a message to the Handler, which posts an OverLayEvent on
 * EventBus only while the app is in the foreground. The poll counter and the static priority carry
 * over from one run to the next. The timer lives from onCreate until onDestroy.
 */
package cn.ixtavel.cashregister.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.EventBusBean.OverLayEvent;
import cn.ixtavel.cashregister.utils.CommonUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.UpdateUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：轮询程序，检查是否有新版本
 */
public class CheckIsHaveDownloadLastestVersionService extends Service {

    // 非强制更新
    public static final int PRIORITY_LOW = 0;
    // 强制更新
    public static final int PRIORITY_HIGHT = 1;
    public static final String VERSION_NOT_NOTIF_KEY = "NO_UPDATE_VERSION";

    private Context context;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Static, so other code can read the priority parsed by the latest poll; every timer run
     * rewrites it.
     */
    public static int priority = PRIORITY_LOW;
    // 消息 1 表示非强制更新提示，其余表示强制更新提示
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // In the background the prompt is dropped, not queued; a later poll raises it again.
            if(CommonUtils.isForeground(GlobalContext.getInstance())){
                if(msg.what == 1){
                    EventBus.getDefault().post(new OverLayEvent("dialog_for_update_app_low", ""));
                }else{
                    EventBus.getDefault().post(new OverLayEvent("dialog_for_update_app_high", ""));
                }
            }
        }
    };
    /**
     * Cycles through 1..6 and is touched only by the Timer thread.
     */
    private int pollCount = 0;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // An absent or empty stored priority counts as an optional update.
                String msgPriority = UpdateUtils.getUpdateMsg("priority");
                if (!TextUtils.isEmpty(msgPriority))
                    priority = Integer.parseInt(msgPriority);
                else
                    priority = PRIORITY_LOW;
                // 非强制更新每两次轮询提示一次，计数到 6 时归零
                pollCount++;
                // For an optional update, prompts fall on counts 2 and 4, and count 6 resets
                // without a prompt, so a prompt comes at about 20 and 40 minutes of each hour.
                if(pollCount == 6){
                    pollCount = 0;
                }else{
                    if(pollCount % 2 == 0 && priority == PRIORITY_LOW){
                        if (UpdateUtils.isInstanll(PRIORITY_LOW, CheckIsHaveDownloadLastestVersionService.this)) {
                            if (!TextUtils.isEmpty(new LoginValueUtils().getEntId())) {
                                Message msg = handler.obtainMessage();
                                msg.what = 1;
                                handler.sendMessage(msg);
                            }
                        }
                    }
                }
                // Forced updates ignore the counter and are checked on every poll, including the
                // reset poll.
                if (priority == PRIORITY_HIGHT) {// 需要强制更新
                    if (UpdateUtils.isInstanll(PRIORITY_HIGHT, CheckIsHaveDownloadLastestVersionService.this)) {
                        if (!TextUtils.isEmpty(new LoginValueUtils().getEntId())) {
                            Message msg = handler.obtainMessage();
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }
                    }
                }
            }
        };
        // The first run comes after 10 ms, then one every 600000 ms (ten minutes).
        timer.schedule(timerTask, 10, 1000 * 60 * 10);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further runs, and purge removes cancelled tasks from the timer queue.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

}
