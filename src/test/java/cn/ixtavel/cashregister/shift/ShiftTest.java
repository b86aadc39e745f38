/*
 * Checks the shift handover page and the customer display. paidOrder writes a paid order together
 * with one payment row. shiftFiguresPayDetailAndHandover seeds three paid orders and one open
 * order after a stored shift start. It then reads the amounts CurrentJoinFragemnt shows, the
 * per-way totals in IncomeDetailDialog and the result of a handover. page builds MainActivity on
 * first use and finds a fragment by class, and customerText reads the Presentation shown on a
 * secondary display.
 */
package cn.ixtavel.cashregister.shift;

import android.app.Dialog;
import android.app.Presentation;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.activity.MainActivity;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.bean.OrderPayInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.dialog.HandoverDialog;
import cn.ixtavel.cashregister.dialog.IncomeDetailDialog;
import cn.ixtavel.cashregister.fragment.CurrentJoinFragemnt;
import cn.ixtavel.cashregister.fragment.CustomerDisplayFragment;
import cn.ixtavel.cashregister.fragment.MoreFragment;
import cn.ixtavel.cashregister.hardware.ManufactureUtils;
import cn.ixtavel.cashregister.print.bean.DishDetail;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShiftTest {
    /**
     * Built lazily by page and reused for the rest of the test.
     */
    private MainActivity activity;

    private <T extends Fragment> T page(Class<T> cls) {
        activity = activity != null ? activity : Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        // Fails with the simple name of the class that was not found.
        throw new AssertionError(cls.getSimpleName());
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins the texts of several views, so an amount split across views, such as an integer and a
     * decimal part, is compared as one string.
     */
    private static String text(View root, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(((TextView) root.findViewById(id)).getText());
        return s.toString();
    }

    /**
     * Amounts are in fen; each order gets one payment record for the full amount under the given
     * way.
     */
    private static void paidOrder(String id, int fen, String way) {
        OrderInfo order = new OrderInfo();
        order.setOrderId(id);
        order.setOrderStatus(OrderInfo.STATUS_PAID);
        order.setPayFlag("01");
        order.setSummaryPrice(fen);
        order.setPayPrice(fen);
        order.setCreateTime("2020-01-01 12:00:00");
        order.setPayTime("2020-01-01 12:30:00");
        DBManager.getDaoSession().getOrderInfoDao().insert(order);
        DBManager.getDaoSession().getOrderPayInfoDao().insert(new OrderPayInfo(null, id, way, fen, order.getPayTime()));
    }

    @Test
    public void shiftFiguresPayDetailAndHandover() {
        PreferenceUtils prefs = PreferenceUtils.getInstance(GlobalContext.getInstance());
        // The shift start lies before every seeded order, so all of them fall inside the shift.
        prefs.save("shift_start_time", "2020-01-01 08:00:00");
        new LoginValueUtils().saveInfosByMap(Collections.singletonMap("user_name", "小王"));
        paidOrder("o1", 5000, "现金");
        paidOrder("o2", 7000, "现金");
        paidOrder("o3", 4550, "银行卡");
        // Confirmed but unpaid, so it counts only among the unpaid orders.
        OrderInfo open = new OrderInfo();
        open.setOrderId("o4");
        open.setOrderStatus(OrderInfo.STATUS_CONFIRMED);
        open.setSummaryPrice(3000);
        open.setCreateTime("2020-01-01 13:00:00");
        DBManager.getDaoSession().getOrderInfoDao().insert(open);

        View v = page(CurrentJoinFragemnt.class).getView();
        assertEquals("小王", text(v, R.id.tv_current_account));
        assertEquals("3", text(v, R.id.tv_order_have_pay_count));
        // Paid total is 5000 + 7000 + 4550 = 16550 fen, shown as 165.50; the open order gives 1
        // unpaid order worth 30.00.
        assertEquals("165.50", text(v, R.id.tv_order_have_pay_int_count, R.id.tv_order_have_pay_float_money));
        assertEquals("1|30.00", text(v, R.id.txt_no_pay_count) + "|" + text(v, R.id.tv_no_pay_amount, R.id.tv_no_pay_float));
        // Cash is 5000 + 7000 = 12000 fen, and with no stored balance the drawer shows the same
        // 120.00.
        assertEquals("120.00", text(v, R.id.tv_cash_int, R.id.tv_float_money));
        assertEquals("120.00", text(v, R.id.tv_money_in_box, R.id.tv_money_in_box_float));

        click(v, R.id.ll_pay_detail);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail instanceof IncomeDetailDialog);
        RecyclerView rc = detail.findViewById(R.id.rc_pay_detail);
        // Measuring and laying out the list gives it child views to read, one row per pay way.
        rc.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), 0);
        rc.layout(0, 0, 900, 600);
        assertEquals(2, rc.getChildCount());
        // Each row shows way, amount and order count: cash 120.00 from two orders, bank card 45.50
        // from one.
        assertEquals("现金120.002单", text(rc.getChildAt(0), R.id.tv_income_pay_way, R.id.tv_income_amount, R.id.tv_income_count));
        assertEquals("银行卡45.501单", text(rc.getChildAt(1), R.id.tv_income_pay_way, R.id.tv_income_amount, R.id.tv_income_count));

        click(v, R.id.tv_begin_change);
        // left_join_dialog in the confirm dialog opens the handover dialog.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.left_join_dialog);
        Dialog handover = ShadowDialog.getLatestDialog();
        assertTrue(handover instanceof HandoverDialog);
        ((TextView) handover.findViewById(R.id.ed_cash_balance)).setText("50");
        // Entering 50 against 120.00 of cash leaves a balance of 70.00.
        assertEquals("70.00", text(handover.getWindow().getDecorView(), R.id.money_balance));
        click(handover.getWindow().getDecorView(), R.id.right_tv);

        // Confirming stores the 70.00 balance as 7000 fen, starts a new shift, clears the paid
        // count and carries 70.00 into the next shift's drawer.
        assertEquals("7000", prefs.get("shift_cash_balance"));
        assertNotEquals("2020-01-01 08:00:00", prefs.get("shift_start_time"));
        assertEquals("0", text(v, R.id.tv_order_have_pay_count));
        assertEquals("70.00", text(v, R.id.tv_cash_balance_money, R.id.tv_cash_balance_float));
        assertEquals("70.00", text(v, R.id.tv_money_in_box, R.id.tv_money_in_box_float));
    }

    private static String customerText() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof Presentation && d.isShowing()) {
                // The presentation must sit on a display other than the default one.
                assertNotEquals(Display.DEFAULT_DISPLAY, ((Presentation) d).getDisplay().getDisplayId());
                return ((TextView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
            }
        }
        // null means no customer presentation is showing.
        return null;
    }

    @Test
    public void orderOnSecondDisplayFollowsSwitches() {
        // Adds the secondary display that the customer presentation needs.
        ShadowDisplayManager.addDisplay("w480dp-h320dp");
        MoreFragment more = page(MoreFragment.class);
        click(more.getView(), R.id.rl_customer_display);
        View s = null;
        for (Fragment f : more.getChildFragmentManager().getFragments()) {
            if (f instanceof CustomerDisplayFragment) s = f.getView();
        }
        OrderInfo order = new OrderInfo();
        order.setSummaryPrice(5600);
        // Unit price 2800 fen times 2 matches the summary of 5600 fen, shown as ¥56.00.
        order.getOrderDishList().add(new DishDetail(null, null, "d1", "宫保鸡丁", null, null, 2800, 2, 0, "份", "", false, 0, 0));
        ManufactureUtils.showOrderOnCustomer(order);
        // Nothing is shown until order info is switched on.
        assertNull(customerText());

        click(s, R.id.rl_show_order_info);
        assertEquals("宫保鸡丁  x2", customerText());
        click(s, R.id.rl_show_dish_info);
        // Switching on dish info appends the line price and a total line.
        assertEquals("宫保鸡丁  x2  ¥56.00\n合计：¥56.00", customerText());
        click(s, R.id.rl_show_order_info);
        // Switching order info off again hides the presentation, even with dish info still on.
        assertNull(customerText());
    }
}
