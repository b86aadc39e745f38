package cn.ixtavel.cashregister.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.OrderInfo;

/**
 * Order helpers. Amounts are in fen (hundredths of a yuan).
 */
public class OrderHelpUtils {

    /** e.g. 1250 gives "12.50", -2500 gives "-25.00". */
    public static String formatTotal(int fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2).toPlainString();
    }

    /** A fen amount with a fraction is rounded half up to whole fen, e.g. 600.5 gives "6.01". */
    public static String formatTotal(double fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The table as printed: the desk type (area) before the desk number, e.g. "大厅 A01"; just the
     * number when there is no type.
     */
    public static String getDesk(String deskType, String deskNo) {
        String no = deskNo == null ? "" : deskNo;
        return TextUtils.isEmpty(deskType) ? no : deskType + " " + no;
    }

    /**
     * Whether the order belongs to an account period already closed: it was created before the
     * current shift began (setting "shift_start_time", "yyyy-MM-dd HH:mm:ss"; today 00:00:00 when
     * no shift has been recorded).
     */
    public static boolean isOverAccountTime(OrderInfo order) {
        String shiftStart = PreferenceUtils.getInstance(GlobalContext.getInstance()).get("shift_start_time");
        if (TextUtils.isEmpty(shiftStart)) {
            Calendar today = Calendar.getInstance();
            shiftStart = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(today.getTime()) + " 00:00:00";
        }
        return !TextUtils.isEmpty(order.getCreateTime()) && order.getCreateTime().compareTo(shiftStart) < 0;
    }
}
