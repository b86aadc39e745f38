/*
 * Robolectric tests of app helpers: money formatting from fen, back-press handling by visible
 * child fragments, mode flags read from saved settings, the check-out mode dialog's pay-first
 * choice, shift-time comparison, and merging of add-order dish lines. The tests rely on defaults:
 * settings start unset and the dish table starts empty. Dialog results are caught through small
 * arrays that the callbacks write.
 */
package cn.ixtavel.cashregister.utils;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.application.BackHandlerHelper;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.DishInfo;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.dialog.ChooseCashRegisterModeDialog;
import cn.ixtavel.cashregister.print.bean.DishDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FoundationUtilsTest {

    /**
     * Counts its onBackPressed calls and always consumes the press.
     */
    public static class BackFragment extends Fragment implements BackHandlerHelper.FragmentBackListener {
        int backs;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare view is enough for the fragment to be added, shown and hidden.
            return new View(getContext());
        }

        @Override
        public boolean onBackPressed() {
            backs++;
            return true;
        }
    }

    @Test
    public void formatTotalGivesYuanWithTwoDecimals() {
        // Fen to yuan with two decimals: 1250 gives "12.50", 5 gives "0.05", and the sign is kept.
        assertEquals("12.50", OrderHelpUtils.formatTotal(1250));
        assertEquals("0.05", OrderHelpUtils.formatTotal(5));
        assertEquals("-25.00", OrderHelpUtils.formatTotal(-2500));
        assertEquals("6.00", OrderHelpUtils.formatTotal(1200 * 0.5));
        // 600.5 fen is 6.005 yuan and comes out "6.01", so this half rounds up.
        assertEquals("6.01", OrderHelpUtils.formatTotal(600.5));
        assertEquals("0.00", OrderHelpUtils.formatTotal(0.00));
    }

    @Test
    public void visibleChildConsumesBackUntilHidden() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BackFragment child = new BackFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, child).commitNow();

        // The helper calls onBackPressed on the visible child, which is why backs becomes 1.
        assertTrue(BackHandlerHelper.isChildConsumeBack(activity.getSupportFragmentManager()));
        assertEquals(1, child.backs);

        activity.getSupportFragmentManager().beginTransaction().hide(child).commitNow();
        // A hidden child is skipped: false is returned and backs stays 1.
        assertFalse(BackHandlerHelper.isChildConsumeBack(activity.getSupportFragmentManager()));
        assertEquals(1, child.backs);
    }

    @Test
    public void orderModeAndBookingFollowSavedSettings() {
        assertFalse(CommonUtils.isDeskOrderMode());
        assertFalse(Constant.isOpenBook());
        // order_mode is saved through saveExchangeSetting, while is_open_book goes straight into
        // PreferenceUtils.
        CommonUtils.saveExchangeSetting("order_mode", "1");
        PreferenceUtils.getInstance(GlobalContext.getInstance()).save("is_open_book", "1");
        assertTrue(CommonUtils.isDeskOrderMode());
        assertTrue(Constant.isOpenBook());
        CommonUtils.saveExchangeSetting("order_mode", "0");
        assertFalse(CommonUtils.isDeskOrderMode());
    }

    /**
     * Shows the mode dialog and taps pay-first; got[0] is what the callback received (null when it
     * was never called), and got[1] is the dialog.
     */
    private static Object[] tapPayFirst() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Object[] got = new Object[2];
        ChooseCashRegisterModeDialog dialog = new ChooseCashRegisterModeDialog(activity, o -> got[0] = o);
        dialog.show();
        dialog.findViewById(R.id.ll_pay_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        got[1] = dialog;
        return got;
    }

    @Test
    public void payFirstIsRefusedWhileTheMenuHasAWeighedDish() {
        // One dish in the table, a weighed one as the test name says, is enough for pay-first to
        // be refused.
        DBManager.getDaoSession().getDishInfoDao().insert(
                new DishInfo(null, "d9", "鲈鱼", "g1", "鱼", 1200, "斤", true, "", ""));
        // The callback never runs, and the check-out mode stays the empty string.
        assertNull(tapPayFirst()[0]);
        assertEquals("", new LoginValueUtils().getCheckOutMode());
    }

    @Test
    public void payFirstIsChosenWhenNoDishIsWeighed() {
        Object[] got = tapPayFirst();
        ChooseCashRegisterModeDialog dialog = (ChooseCashRegisterModeDialog) got[1];
        // "0" reaches the callback, is saved both as the check-out mode and as payMode, and the
        // dialog closes.
        assertEquals("0", got[0]);
        assertEquals("0", new LoginValueUtils().getCheckOutMode());
        assertEquals("0", CommonUtils.getExchangeSetting("payMode"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void orderCreatedBeforeShiftStartIsOverAccountTime() {
        PreferenceUtils.getInstance(GlobalContext.getInstance()).save("shift_start_time", "2026-12-16 08:00:00");
        OrderInfo order = new OrderInfo();
        order.setCreateTime("2026-12-16 07:59:59");
        // One second before the shift start counts as over; exactly at the start does not, so the
        // comparison is strict.
        assertTrue(OrderHelpUtils.isOverAccountTime(order));
        order.setCreateTime("2026-12-16 08:00:00");
        assertFalse(OrderHelpUtils.isOverAccountTime(order));
    }

    @Test
    public void addOrdersMergeSameDishLines() {
        OrderInfo first = new OrderInfo();
        OrderInfo second = new OrderInfo();
        first.getOrderDishList().add(dish("d1", 2));
        second.getOrderDishList().add(dish("d1", 3));
        second.getOrderDishList().add(dish("d2", 1));
        // With true, lines with the same dishId are summed: d1 gives 2 + 3 = 5 and d2 stays apart,
        // 2 lines; the first order's own line keeps its count of 2; with false, all 3 lines are
        // kept.
        List<DishDetail> merged = CommonUtils.mergeAddOrderDish(Arrays.asList(first, second), true);
        assertEquals(2, merged.size());
        assertEquals(5, merged.get(0).getCount());
        assertEquals(2, first.getOrderDishList().get(0).getCount());
        assertEquals(3, CommonUtils.mergeAddOrderDish(Arrays.asList(first, second), false).size());
    }

    private static DishDetail dish(String dishId, int count) {
        DishDetail dish = new DishDetail();
        dish.setDishId(dishId);
        dish.setPrice(1200);
        dish.setCount(count);
        return dish;
    }
}
