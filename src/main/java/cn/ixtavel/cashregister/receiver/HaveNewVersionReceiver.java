/*
 * Hands the integer extra of each broadcast it gets to the one listener set through setListener;
 * without a listener the broadcast is dropped.
 */
package cn.ixtavel.cashregister.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收 "have.new.version" 广播，把附带的 "have_new_version"（1 表示有新版本）交给监听者
 */
public class HaveNewVersionReceiver extends BroadcastReceiver {

    public static final String ACTION = "have.new.version";
    public static final String EXTRA = "have_new_version";

    /**
     * Only one listener is held: setListener replaces the previous one, and passing null stops
     * forwarding.
     */
    private HaveNewVersionListener listener;

    public void setListener(HaveNewVersionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the extra reports 0, so it never reads as 1.
        if (listener != null)
            listener.onHaveNewVersion(intent.getIntExtra(EXTRA, 0));
    }

    public interface HaveNewVersionListener {
        void onHaveNewVersion(int haveNewVersion);
    }
}
