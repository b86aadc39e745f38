package cn.ixtavel.cashregister.listener;

/**
 * Tells the caller to refresh its own state, e.g. when a popup closes.
 */
public interface CommonUpdateListener {
    void update();
}
