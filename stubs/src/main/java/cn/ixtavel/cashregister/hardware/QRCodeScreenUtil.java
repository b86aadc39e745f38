package cn.ixtavel.cashregister.hardware;

/**
 * Stand-in for the till's QR-code screen: the small guest-facing display that shows the shop's
 * pay code with the amount while the guest scans and pays. Nothing is drawn; it records what the
 * screen would show (the order and the amount in fen) until it is turned off.
 */
public class QRCodeScreenUtil {
    private static String shownOrderId;
    private static int shownMoney;

    /** Shows the pay code for the order with the amount (fen) to pay. */
    public static synchronized void showPayQRCode(String orderId, int money) {
        shownOrderId = orderId;
        shownMoney = money;
    }

    public static synchronized void turnOffQRCodeScreen() {
        shownOrderId = null;
        shownMoney = 0;
    }

    /** The order whose pay code is on the screen, null when the screen is off. */
    public static synchronized String getShownOrderId() {
        return shownOrderId;
    }

    public static synchronized int getShownMoney() {
        return shownMoney;
    }
}
