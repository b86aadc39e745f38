package cn.ixtavel.cashregister.hardware;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;
import android.widget.TextView;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.print.QNPrinterManager;
import cn.ixtavel.cashregister.print.bean.PrinterInfo;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;
import cn.ixtavel.cashregister.print.bean.DishDetail;
import cn.ixtavel.cashregister.utils.CustomerUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;
import cn.ixtavel.cashregister.view.IDeviceView;

/**
 * The till's hardware: the cash box hangs on the receipt (前台) printer; the customer display is
 * Android's second display (CustomerUtils.getDisplay), showing the cart's open order through a
 * Presentation while "show order" is on, with its prices while "show price" is on too.
 */
public class ManufactureUtils {
    /** ESC p 0 25 250: pulse on drawer pin 2. */
    private static final byte[] OPEN_CASH_BOX = {0x1B, 0x70, 0x00, 0x19, (byte) 0xFA};
    private static boolean isShowOrderOnCustomer;
    private static boolean isShowPriceOnCustomer;
    /** The Application the two flags were first read for from the saved settings. */
    private static Context settingsOf;
    private static OrderInfo customerOrder;
    private static Presentation presentation;
    private static TextView customerText;

    /**
     * Sends the drawer kick to the first receipt printer; failures go to view.toast.
     */
    public static void openCashBox(final IDeviceView view) {
        for (PrinterInfo printer : QNPrinterDB.getPrinters()) {
            if (printer.type == PrinterInfo.TYPE_CUSTOM) {
                QNPrinterManager.getInstance().print(printer, "打开钱箱", OPEN_CASH_BOX, false, new CommonListener<Boolean>() {
                    @Override
                    public void response(Boolean ok) {
                        if (!ok) {
                            view.toast("钱箱打开失败，请检查前台打印机");
                        }
                    }
                });
                return;
            }
        }
        view.toast("未设置前台打印机");
    }

    public static void setIsShowOrderOnCustomer(boolean isShow) {
        isShowOrderOnCustomer = isShow;
        refreshCustomerDisplay();
    }

    public static void setIsShowPriceOnCustomer(boolean isShow) {
        isShowPriceOnCustomer = isShow;
        refreshCustomerDisplay();
    }

    /**
     * The cart calls this whenever its open order or its dishes change (null: no open order).
     */
    public static void showOrderOnCustomer(OrderInfo order) {
        customerOrder = order;
        refreshCustomerDisplay();
    }

    private static void refreshCustomerDisplay() {
        Context context = GlobalContext.getInstance();
        if (settingsOf != context) {
            settingsOf = context;
            LoginValueUtils loginValueUtils = new LoginValueUtils();
            isShowOrderOnCustomer = loginValueUtils.isShowOrderOnCustomer();
            isShowPriceOnCustomer = loginValueUtils.isShowDishPriceOnCustomer();
        }
        Display display = CustomerUtils.getDisplay(context);
        // A presentation of an earlier Application (each Robolectric test makes one) or of a
        // display gone is dropped.
        if (presentation != null && (display == null || !isShowOrderOnCustomer || customerOrder == null
                || presentation.getDisplay().getDisplayId() != display.getDisplayId()
                || presentation.getContext().getApplicationContext() != context)) {
            presentation.dismiss();
            presentation = null;
        }
        if (display == null || !isShowOrderOnCustomer || customerOrder == null) {
            return;
        }
        if (presentation == null) {
            presentation = new Presentation(context, display);
            customerText = new TextView(presentation.getContext());
            customerText.setTextSize(28);
            customerText.setPadding(32, 32, 32, 32);
            presentation.setContentView(customerText);
            presentation.show();
        }
        StringBuilder text = new StringBuilder(OrderHelpUtils.getDesk(customerOrder.getDeskType(), customerOrder.getDeskNo()));
        for (DishDetail dish : customerOrder.getOrderDishList()) {
            if (dish.getStatus() == DishDetail.STATUS_REFUNDED) {
                continue;
            }
            text.append('\n').append(dish.getDishName()).append("  ")
                    .append(dish.isWeigh() ? dish.getWeight() + (dish.getUnit() == null ? "" : dish.getUnit()) : "x" + dish.getCount());
            if (isShowPriceOnCustomer) {
                text.append("  ¥").append(dish.isWeigh() ? OrderHelpUtils.formatTotal(dish.getPrice() * dish.getWeight())
                        : OrderHelpUtils.formatTotal(dish.getPrice() * dish.getCount()));
            }
        }
        if (isShowPriceOnCustomer) {
            text.append("\n合计：¥").append(OrderHelpUtils.formatTotal(customerOrder.getSummaryPrice()));
        }
        customerText.setText(text.toString().trim());
    }
}
