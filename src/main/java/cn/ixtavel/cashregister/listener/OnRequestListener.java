package cn.ixtavel.cashregister.listener;

/**
 * Whether a request succeeded.
 */
public interface OnRequestListener {
    void onRequest(boolean isRequestOk);
}
