/*
 * Opens each dialog, plus one popup, straight from its constructor on a plain Activity and taps
 * its views as a user would. Each test then checks the value delivered to the callback, any
 * preference it saved, and whether it closed. Callbacks write into the shared got array, which has
 * three slots because HandoverDialog reports three values. tap() and open() drain the main looper
 * after every action, so dismissals and other posted work have run before the asserts.
 */
package cn.ixtavel.cashregister.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.popupWindow.PrintAllOrAddBtnPopup;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The foundation's dialogs opened from their own constructors, tapped as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationDialogsTest {
    private Activity activity;
    /**
     * JUnit builds a new instance for each test, so these slots start null in every test, which
     * assertNull(got[0]) relies on.
     */
    private final Object[] got = new Object[3];

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View v) {
        v.performClick();
        idle();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static <T extends Dialog> T open(T d) {
        d.show();
        idle();
        return d;
    }

    @Test
    public void exchangeJoinReportsTheTappedSideAndCloses() {
        ExchangeJoinDialog d = open(new ExchangeJoinDialog(activity, o -> got[0] = o));
        // The right side reports 1 and dismisses the dialog.
        tap(d.findViewById(R.id.right_join_dialog));
        assertEquals(1, got[0]);
        assertFalse(d.isShowing());
    }

    @Test
    public void fillWeightRefusesZeroThenReturnsTheWeight() {
        FillWeightDialog d = open(new FillWeightDialog(activity, w -> got[0] = w, "鲈鱼", 1200, "斤"));
        EditText input = d.findViewById(R.id.input_et);
        // A weight of 0 is refused: the dialog stays open and the callback is never called.
        input.setText("0");
        tap(d.findViewById(R.id.right_tv));
        assertTrue(d.isShowing());
        assertNull(got[0]);
        input.setText("0.5");
        // The price follows the input without a tap: 1200 × 0.5 = 600, shown divided by 100 as
        // ￥6.00.
        assertEquals("￥6.00", text(d, R.id.tv_price));
        tap(d.findViewById(R.id.right_tv));
        assertEquals(0.5, got[0]);
        assertFalse(d.isShowing());
    }

    @Test
    public void discountPresetConfirmedIsReportedAndSaved() {
        DiscountDialog d = open(new DiscountDialog(activity, 0).setOnDiscountListener(v -> got[0] = v));
        RecyclerView presets = d.findViewById(R.id.discount_rv);
        // Tapping the preset at position 4 copies 8.5 into the input. Confirming reports it as a
        // double and stores the string under "privilege_discount".
        tap(presets.findViewHolderForAdapterPosition(4).itemView);
        assertEquals("8.5", text(d, R.id.input_discount_et));
        tap(d.findViewById(R.id.right_tv));
        assertEquals(8.5, got[0]);
        assertEquals("8.5", PreferenceUtils.getInstance(activity).get("privilege_discount"));
        assertFalse(d.isShowing());
    }

    @Test
    public void discountKeypadTypesOneDecimalAtMost() {
        DiscountDialog d = open(new DiscountDialog(activity, 0).setOnDiscountListener(v -> got[0] = v));
        // Tapping the input field brings up the on-screen keypad.
        tap(d.findViewById(R.id.input_discount_et));
        assertEquals(View.VISIBLE, d.findViewById(R.id.keyboard_layout).getVisibility());
        // A dot on an empty field is ignored and leaves the text "".
        tap(d.findViewById(R.id.dot_tv));//空框里的小数点
        assertEquals("", text(d, R.id.input_discount_et));
        // The keys 9, dot, 5, 5 give "9.5": the second 5 is dropped because only one decimal digit
        // is accepted.
        for (int key : new int[]{R.id.num_nine_tv, R.id.dot_tv, R.id.num_five_tv, R.id.num_five_tv}) {
            tap(d.findViewById(key));
        }
        assertEquals("9.5", text(d, R.id.input_discount_et));
        tap(d.findViewById(R.id.sure_tv));
        assertEquals(9.5, got[0]);
    }

    @Test
    public void handoverTakeAllThenConfirm() {
        // The amounts are in hundredths. With 1000 and 5050 the balance first reads 40.50, that is
        // (5050 − 1000) / 100.
        HandoverDialog d = open(new HandoverDialog(activity, 1000, 5050,
                (isRight, take, balance) -> {
                    got[0] = isRight;
                    got[1] = take;
                    got[2] = balance;
                }, "交班", "取消", "确定"));
        assertEquals("40.50", text(d, R.id.money_balance));
        // After take-all the callback gets true, 50.50 taken (5050 / 100) and 0.00 left, both as
        // strings.
        tap(d.findViewById(R.id.tv_takeAll));
        tap(d.findViewById(R.id.right_tv));
        assertEquals(true, got[0]);
        assertEquals("50.50", got[1]);
        assertEquals("0.00", got[2]);
        assertFalse(d.isShowing());
    }

    @Test
    public void chooseGetMoneyWaySavesTheChoice() {
        ChooseGetMoneyWay d = open(new ChooseGetMoneyWay(activity, o -> got[0] = o));
        // This row reports "1" and stores it, so LoginValueUtils.getMoneyWay() reads it back.
        tap(d.findViewById(R.id.ll_c_b));
        assertEquals("1", got[0]);
        assertEquals("1", new LoginValueUtils().getMoneyWay());
        assertFalse(d.isShowing());
    }

    @Test
    public void chooseCashRegisterModeSavesEatFirst() {
        ChooseCashRegisterModeDialog d = open(new ChooseCashRegisterModeDialog(activity, o -> got[0] = o));
        // This row reports "1" and stores it as the check-out mode.
        tap(d.findViewById(R.id.ll_eat_first));
        assertEquals("1", got[0]);
        assertEquals("1", new LoginValueUtils().getCheckOutMode());
    }

    @Test
    public void commonDialogReportsSidesAndLeavesClosingToTheCaller() {
        CommonDialog d = open(new CommonDialog(activity, "提示", "删除", Color.WHITE,
                activity.getDrawable(R.drawable.button_rect_red_selector), "我再想想", Color.DKGRAY,
                activity.getDrawable(R.drawable.selector_btn_white), new TextView(activity)));
        // CommonDialog reports "LEFT" or "RIGHT" and never dismisses itself, so the caller must
        // close it.
        d.setClickListener(o -> got[0] = o);
        tap(d.findViewById(R.id.left_tv));
        assertEquals("LEFT", got[0]);
        tap(d.findViewById(R.id.right_tv));
        assertEquals("RIGHT", got[0]);
        assertTrue(d.isShowing());
    }

    @Test
    public void smallerCommonDialogReportsSecondButtonAndCloses() {
        SmallerCommonDialog d = open(new SmallerCommonDialog(activity, i -> got[0] = i, "营业数据还未上传至云端",
                "建议上传后再抹掉", "立即抹掉", "上传后抹掉", true, false));
        // The second button reports 1 and closes the dialog.
        tap(d.findViewById(R.id.right_tv));
        assertEquals(1, got[0]);
        assertFalse(d.isShowing());
    }

    @Test
    public void pickerDialogReportsTheTappedLabel() {
        PickerDialog d = new PickerDialog(activity, "制作单格式", PickerDialog.KITCHEN_FORMAT, "标准");
        // The listener is set before show so the tap is delivered. KITCHEN_FORMAT offers two rows,
        // and tapping one reports its label and closes the dialog.
        d.setListener(s -> got[0] = s);
        open(d);
        ViewGroup options = d.findViewById(R.id.content_layout);
        assertEquals(2, options.getChildCount());
        tap(options.getChildAt(1));
        assertEquals("一菜一单", got[0]);
        assertFalse(d.isShowing());
    }

    @Test
    public void printAllOrAddPopupReportsTheRow() {
        PrintAllOrAddBtnPopup popup = new PrintAllOrAddBtnPopup(activity, 0, i -> got[0] = i);
        popup.showPopupWindow(activity.findViewById(android.R.id.content));
        idle();
        assertTrue(popup.isShowing());
        // The cancel-order row reports index 1 and the popup dismisses itself.
        tap(popup.getContentView().findViewById(R.id.txt_cancel_order));
        assertEquals(1, got[0]);
        assertFalse(popup.isShowing());
    }
}
