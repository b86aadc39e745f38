/*
 * Tests the settings pages reached from MainActivity's 更多 tab through the real UI. setUp builds
 * the activity, clicks the tab labelled 更多 and keeps its MoreFragment. open clicks a menu row and
 * finds by tag the page added as a child fragment. click, confirmName and dialogView act on views
 * or on the latest dialog, then run the main looper. Persistence is checked by leaving a page
 * through its back button and reopening it. The reset tests seed every store through keepSomething
 * and then check allEmpty and the order list.
 */
package cn.ixtavel.cashregister.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;


import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.activity.MainActivity;
import cn.ixtavel.cashregister.activity.SyncDataActivity;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.DeskGroupInfo;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.fragment.MoreFragment;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings pages as MainActivity's "更多" page opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Kept so that tearDown can destroy the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MoreFragment more;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ViewGroup tabs = activity.findViewById(R.id.ll_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Clicks every tab whose text equals 更多; each child of ll_tabs must be a TextView for
            // the cast to hold.
            if ("更多".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) {
                more = (MoreFragment) f;
            }
        }
        // Runs the work queued by the tab click before any test starts.
        idle();
    }

    /** Pages stay on the EventBus until their views go, so each test's activity is destroyed. */
    @After
    public void tearDown() {
        controller.destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after the click so that the resulting fragment transactions and dialogs exist before
     * the next lookup.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private View menu() {
        return more.getView().findViewById(R.id.ll_more);
    }

    /**
     * Returns null if the row's page was not added under that tag.
     */
    private Fragment open(int row, String page) {
        click(menu(), row);
        return more.getChildFragmentManager().findFragmentByTag(page);
    }

    /** Types name into the open add-name dialog and confirms. */
    private static void confirmName(String name) {
        // Acts on whichever dialog was shown last, so it must follow the click that opens the name
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_desk_area_name)).setText(name);
        click(dialog.getWindow().getDecorView(), R.id.right_tv);
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void everyRowOpensItsPageAndBackReturnsToMenu() {
        int[] rows = {R.id.rl_business_mode, R.id.rl_desk_setting, R.id.rl_reserve_setting,
                R.id.rl_general_setting, R.id.rl_print_setting, R.id.rl_customer_display};
        String[] pages = {"BusinessSettingFragment", "DeskSettingFragment", "BookSettingFragment",
                "GeneralSettingFragment", "PrintSettingFragment", "CustomerDisplayFragment"};
        for (int i = 0; i < rows.length; i++) {
            Fragment page = open(rows[i], pages[i]);
            // Each page must be added and visible while the menu is hidden; its back button must
            // restore the menu and leave no back-stack entries.
            assertTrue(pages[i], page != null && page.isVisible());
            assertEquals(View.GONE, menu().getVisibility());
            click(page.getView(), R.id.tv_back);
            assertEquals(pages[i], View.VISIBLE, menu().getVisibility());
            assertEquals(0, more.getChildFragmentManager().getBackStackEntryCount());
        }

        // The new-message page inside the general settings: system back closes only it.
        Fragment general = open(R.id.rl_general_setting, "GeneralSettingFragment");
        click(general.getView(), R.id.rl_new_msg_setting);
        Fragment msg = general.getChildFragmentManager().findFragmentByTag("NewMessageSettingFragment");
        // Toggling the new-order sound row stores "1" under new_order_sound in the preferences.
        click(msg.getView(), R.id.rl_new_order_sound);
        assertEquals("1", PreferenceUtils.getInstance(activity).get("new_order_sound"));
        // The first system back closes only the new-message page and shows the general settings
        // again; the second returns to the menu.
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, general.getView().findViewById(R.id.ll_general_setting).getVisibility());
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, menu().getVisibility());

        click(menu(), R.id.rl_sync_data);
        // The sync row starts SyncDataActivity, read from the next started intent, and the logout
        // row finishes MainActivity.
        assertEquals(SyncDataActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(menu(), R.id.tv_loginOut);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void businessSettingsAreReadBackAfterReopening() {
        Fragment page = open(R.id.rl_business_mode, "BusinessSettingFragment");
        click(page.getView(), R.id.rl_pay_way);
        Fragment payWay = page.getChildFragmentManager().findFragmentByTag("CustomerPayWayFragment");
        click(payWay.getView(), R.id.btn_add_pay_way);
        // The added pay way becomes the one the business page shows.
        confirmName("支付宝");
        click(payWay.getView(), R.id.tv_back);
        assertEquals("支付宝", text(page, R.id.tv_pay_way));

        click(page.getView(), R.id.rl_cashRegister_Mode);
        click(dialogView(), R.id.ll_eat_first);
        // The mode dialog is dismissed here by the test before the next row is clicked.
        ShadowDialog.getLatestDialog().dismiss();
        click(page.getView(), R.id.rl_get_money_way);
        click(dialogView(), R.id.ll_b_c);
        click(page.getView(), R.id.rl_erase_zero_setting_way);
        click(dialogView(), 3); // the third way, 抹角
        click(dialogView(), R.id.right_tv);
        click(page.getView(), R.id.rl_distinguish_desk);
        // Turning on table distinction shows the reserve row in the menu, and switching cashier
        // mode relabels the menu's get-money-way text.
        assertEquals(View.VISIBLE, menu().findViewById(R.id.rl_reserve_setting).getVisibility());
        click(page.getView(), R.id.switch_cashier_mode);
        assertEquals("桌台点餐模式", ((TextView) menu().findViewById(R.id.tv_get_money_way)).getText().toString());
        click(page.getView(), R.id.tv_back);

        // After leaving and reopening the page, each choice made above must be shown again.
        page = open(R.id.rl_business_mode, "BusinessSettingFragment");
        assertEquals("支付宝", text(page, R.id.tv_pay_way));
        assertEquals("餐后结账", text(page, R.id.tv_cashRegister_Mode));
        assertEquals("商家扫码收款", text(page, R.id.tv_get_money_way));
        assertEquals("抹角", text(page, R.id.erase_zero_tv));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.desk_order_setting_layout).getVisibility());
    }

    @Test
    public void deskAreaAndDeskAreAddedReadBackAndBadNamesRefused() {
        Fragment page = open(R.id.rl_desk_setting, "DeskSettingFragment");
        click(page.getView(), R.id.tv_add_area);
        // A blank name is refused with a toast; no new dialog opens, so the next confirmName acts
        // on the same latest dialog.
        confirmName(" ");
        assertEquals("请输入区域名称", ShadowToast.getTextOfLatestToast());
        confirmName("大厅");
        click(page.getView(), R.id.tv_add_area);
        // A second area with the same name is refused, and the test closes that dialog itself.
        confirmName("大厅");
        assertEquals("该区域已存在", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        click(page.getView(), R.id.tv_add_desk);
        confirmName("A01");
        click(page.getView(), R.id.tv_back);

        page = open(R.id.rl_desk_setting, "DeskSettingFragment");
        // The area list and the desk grid yield the names themselves as items, each at the first
        // position.
        assertEquals("大厅", ((AdapterView<?>) page.getView().findViewById(R.id.lv_desk_area)).getItemAtPosition(0));
        assertEquals("A01", ((AdapterView<?>) page.getView().findViewById(R.id.gv_desk)).getItemAtPosition(0));
    }

    /**
     * Puts one item into each store the reset must clear: a preference, login info, a desk area
     * and an order. It then posts updateList so that the order list shows the order.
     */
    private void keepSomething() {
        PreferenceUtils.getInstance(activity).save("customer_pay_way", "现金");
        new LoginValueUtils().saveInfosByMap(Collections.singletonMap("user_name", "店长"));
        DBManager.getDaoSession().getDeskGroupInfoDao().insert(new DeskGroupInfo(null, "g1", "大厅", 0));
        OrderInfo order = new OrderInfo();
        order.setOrderId("o1");
        OrderService.saveNewOrder(order);
        EventBus.getDefault().post(new EventBusMsg("updateList"));
    }

    private int ordersListed() {
        // Counts the rows in MainActivity's order list adapter.
        return ((PullToRefreshListView) activity.findViewById(R.id.order_list_lv)).getRefreshableView().getAdapter().getCount();
    }

    /**
     * True only when both preference files and the desk area table are empty; the order table is
     * checked through ordersListed instead.
     */
    private boolean allEmpty() {
        return GlobalContext.getInstance().getSharedPreferences("cashregister", Context.MODE_PRIVATE).getAll().isEmpty()
                && GlobalContext.getInstance().getSharedPreferences("login_info", Context.MODE_PRIVATE).getAll().isEmpty()
                && DBManager.getDaoSession().getDeskGroupInfoDao().count() == 0;
    }

    @Test
    public void resetNowLeavesPreferencesAndTablesEmpty() {
        keepSomething();
        Fragment page = open(R.id.rl_general_setting, "GeneralSettingFragment");
        assertEquals(1, ordersListed());
        click(page.getView(), R.id.rl_reset);
        // left_tv resets at once, without an upload.
        click(dialogView(), R.id.left_tv);
        assertTrue(allEmpty());
        assertEquals(0, ordersListed());
    }

    @Test
    public void resetAfterUploadWipesOnlyWhenTheUploadSucceeded() {
        keepSomething();
        Fragment page = open(R.id.rl_general_setting, "GeneralSettingFragment");
        click(page.getView(), R.id.rl_reset);
        click(dialogView(), R.id.right_tv);
        // right_tv instead starts an activity for result with request code 3, and the result
        // decides whether the wipe happens.
        ShadowActivity.IntentForResult upload = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, upload.requestCode);
        // A failed upload leaves all data in place; the same result delivered again with isSuccess
        // true wipes it.
        shadowOf(activity).receiveResult(upload.intent, Activity.RESULT_OK, new Intent().putExtra("isSuccess", false));
        idle();
        assertFalse(allEmpty());
        shadowOf(activity).receiveResult(upload.intent, Activity.RESULT_OK, new Intent().putExtra("isSuccess", true));
        idle();
        assertTrue(allEmpty());
    }
}
