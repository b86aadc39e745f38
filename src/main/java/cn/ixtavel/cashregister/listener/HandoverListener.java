package cn.ixtavel.cashregister.listener;

/**
 * Answer of the handover dialog: false = left button, true = right button, with the amount taken
 * and the remaining balance as shown.
 */
public interface HandoverListener {
    void response(boolean isRight, String takeAmount, String balance);
}
