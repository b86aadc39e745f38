/*
 * Drives the offline checkout page for one stored order, k1, which has five dishes at 2570 for
 * 12850 cents. It runs against a local cloud server holding one member and one coupon, plus a
 * local receipt printer. open builds MainActivity and adds the checkout page over its content.
 * Tests then go through discounts, member lookup, coupons, keypad payments, other pay ways and the
 * scan-to-pay dialog, checking the shown amounts, the stored order and its pay records. The
 * get_money_way login setting and the print settings are stored before open in the tests that need
 * them.
 */
package cn.ixtavel.cashregister.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.activity.MainActivity;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.bean.OrderPayInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.greendao.OrderInfoDao;
import cn.ixtavel.cashregister.db.service.DishOrderService;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.fragment.CurrentJoinFragemnt;
import cn.ixtavel.cashregister.fragment.OfflineCheckOutFragment;
import cn.ixtavel.cashregister.hardware.QRCodeScreenUtil;
import cn.ixtavel.cashregister.print.QNPrinterSetting;
import cn.ixtavel.cashregister.print.bean.DishDetail;
import cn.ixtavel.cashregister.print.bean.PrinterInfo;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;
import cn.ixtavel.cashregister.utils.CommonUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.cloud.CloudServer;
import stubs.printer.PrinterStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class CheckOutTest {
    private CloudServer server;
    private PrinterStandIn printer = new PrinterStandIn();
    private View page;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer(null);
        // The member and coupon data use lenient JSON with unquoted keys and single quotes, which
        // Gson's parser accepts.
        server.put("members", JsonParser.parseString("[{memberId:m1,name:'张三',phone:'13800000000',level:'金卡会员'}]"));
        // The coupon takes 1250 off orders of at least 10000 and is tied to the seeded member's
        // phone.
        server.put("coupons", JsonParser.parseString("[{couponId:c1,couponName:'券A',code:'1',amount:1250,"
                + "minAmount:10000,isShare:true,phone:'13800000000'}]"));
        server.start(0);
        PreferenceUtils.getInstance(GlobalContext.getInstance()).save("server_address", "http://127.0.0.1:" + server.getPort());
        PrinterInfo p = new PrinterInfo();
        p.address = "localhost:" + printer.start(0);
        QNPrinterDB.savePrinter(p);
        OrderInfo order = new OrderInfo();
        order.setOrderId("k1");
        order.setOrderNo("1001");
        order.setOrderStatus(OrderInfo.STATUS_SERVED);
        // 5 x 2570 = 12850, which matches the single dish line.
        order.setSummaryPrice(12850);
        order.setCreateTime("2026-12-16 12:30:00");
        order.getOrderDishList().add(new DishDetail(null, "k1", "d1", "宫保鸡丁", "c1", "热菜", 2570, 5, 0, "份", null, false, 0, 0));
        OrderService.saveNewOrder(order);
    }

    @After
    public void tearDown() {
        server.stop();
        printer.stop();
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow attaches the page synchronously, so its views exist when open returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, OfflineCheckOutFragment.newInstance("k1")).commitNow();
        // The root view of the window holding sure_layout gives access to every control on the
        // page.
        page = activity.findViewById(R.id.sure_layout).getRootView();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Up to 300 tries of a 10 ms sleep plus an idle, about three seconds. The last check fails the
     * test if the condition never held.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static List<OrderPayInfo> pays() {
        return DBManager.getDaoSession().getOrderPayInfoDao().loadAll();
    }

    @Test
    public void discountMemberCouponAndEraseZeroGiveThePayable() throws Exception {
        // The erase-zero setting is stored before open, so the page reads it when it starts.
        CommonUtils.saveExchangeSetting("erase_zero_way", "2");
        open();
        click(page, R.id.preferential_shop_layout);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.input_discount_et)).setText("8.8");
        click(d.getWindow().getDecorView(), R.id.right_tv);
        click(page, R.id.member_preferential_layout);
        final View member = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) member.findViewById(R.id.phone_et)).setText("13800000000");
        click(member, R.id.search_layout);
        // The member lookup goes to the server, so the test waits for the member block to show.
        waitFor(() -> member.findViewById(R.id.member_msg_tv).getVisibility() == View.VISIBLE);
        assertEquals("金卡会员", text(member, R.id.member_privilege_tv));
        click(member, R.id.right_tv);
        click(page, R.id.choose_coupons_iv);
        final View coupons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        final RecyclerView share = coupons.findViewById(R.id.share_rv);
        // The coupon is shareable and fits the order, so it appears under share_rv once loaded.
        waitFor(() -> share.getChildCount() == 1);
        share.getChildAt(0).performClick();
        click(coupons, R.id.right_tv);
        // 128.50 x 0.88 = 113.08, less the 12.50 coupon = 100.58, 抹角 drops the 0.58.
        assertEquals("100", text(page, R.id.need_income_tv));
        assertEquals(".00", text(page, R.id.need_income_decimal_tv));
        assertEquals("-0.58", text(page, R.id.zero_privileges_tv));
        // The total saving is 28.50 = 15.42 discount + 12.50 coupon + 0.58 erased, which is 128.50
        // less 100.00.
        assertEquals("-28.50", text(page, R.id.sale_detail_tv));
    }

    @Test
    public void partCashPartCardChecksOutWithChangeAndPrints() throws Exception {
        // With get_money_way stored as "0", sure_layout checks out straight from the keypad
        // instead of opening the scan dialog seen in the last test.
        new LoginValueUtils().saveInfosByMap(Collections.singletonMap("get_money_way", "0"));
        QNPrinterSetting.setAutoPrintCustom("1");
        open();
        click(page, R.id.money_layout);
        // The keys 1, 0, 0 enter 100 in cash.
        for (int key : new int[]{R.id.num_one_tv, R.id.num_zero_tv, R.id.num_zero_tv}) {
            click(page, key);
        }
        click(page, R.id.bank_card_layout);
        click(page, R.id.num_three_tv);
        click(page, R.id.num_zero_tv);
        // 100 cash + 30 card = 130.00 against 128.50, which leaves 1.50 change.
        assertEquals("实收 130.00  找零 1.50", text(page, R.id.come_in_detail_tv));
        click(page, R.id.sure_layout);
        assertEquals("结账成功！找零1.50元", ShadowToast.getTextOfLatestToast());
        OrderInfo order = OrderService.getOrderInfo("k1");
        assertEquals(OrderInfo.STATUS_PAID, order.getOrderStatus());
        assertEquals("01", order.getPayFlag());
        assertEquals(0, DBManager.getDaoSession().getOrderInfoDao().queryBuilder()
                .where(OrderInfoDao.Properties.OrderStatus.eq(OrderInfo.STATUS_SERVED)).count());
        assertEquals("现金", pays().get(0).getPayWay());
        // Cash is stored net of change: 10000 - 150 = 9850 cents. The card's 3000 is stored as
        // entered.
        assertEquals(9850, pays().get(0).getAmount());
        assertEquals(3000, pays().get(1).getAmount());
        // Customer auto-printing is on, so the receipt reaches the printer asynchronously.
        waitFor(() -> printer.getText().contains("宫保鸡丁"));
    }

    @Test
    public void otherPayIsStoredUnderTheChosenShopPayWayAndListedAtTheShift() throws Exception {
        new LoginValueUtils().saveInfosByMap(Collections.singletonMap("get_money_way", "0"));
        // Adds a shop pay way with an empty callback, so the picker's first entry is this one.
        DishOrderService.addPayWay("美团券", o -> { });
        open();
        click(page, R.id.money_layout);
        click(page, R.id.num_one_tv);
        click(page, R.id.num_zero_tv);
        click(page, R.id.num_zero_tv);
        click(page, R.id.other_payway_layout);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ViewGroup) picker.findViewById(R.id.content_layout)).getChildAt(0).performClick();
        assertEquals("美团券", text(page, R.id.other_pay_way_tv));
        // The keys 2, 8, ., 5 enter 28.5, the rest of 128.50 after the 100.00 cash.
        for (int key : new int[]{R.id.num_two_tv, R.id.num_eight_tv, R.id.dot_tv, R.id.num_five_tv}) {
            click(page, key);
        }
        click(page, R.id.sure_layout);
        assertEquals("美团券", pays().get(1).getPayWay());
        // Stored in cents as 2850 under the chosen pay way's name.
        assertEquals(2850, pays().get(1).getAmount());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CurrentJoinFragemnt) {
                // Opens the pay detail dialog from the shift page.
                click(f.getView(), R.id.ll_pay_detail);
            }
        }
        RecyclerView rc = ShadowDialog.getLatestDialog().findViewById(R.id.rc_pay_detail);
        // Measured and laid out by hand so the list creates its rows. Row 1 is the second payment.
        rc.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), 0);
        rc.layout(0, 0, 900, 600);
        assertEquals("美团券", text(rc.getChildAt(1), R.id.tv_income_pay_way));
    }

    @Test
    public void emptyDiscountAndUnknownPhoneKeepTheDialogOpen() throws Exception {
        open();
        click(page, R.id.preferential_shop_layout);
        Dialog discount = ShadowDialog.getLatestDialog();
        // Confirming with no discount entered shows a toast and leaves the dialog open.
        click(discount.getWindow().getDecorView(), R.id.right_tv);
        assertTrue(discount.isShowing());
        assertEquals("请选择折扣", ShadowToast.getTextOfLatestToast());
        click(page, R.id.member_preferential_layout);
        final Dialog member = ShadowDialog.getLatestDialog();
        ((TextView) member.findViewById(R.id.phone_et)).setText("13900000000");
        click(member.getWindow().getDecorView(), R.id.right_tv);
        // The server has no member with this number, so the reply shows a warning and the dialog
        // stays open.
        waitFor(() -> member.findViewById(R.id.warn_label_tv).getVisibility() == View.VISIBLE);
        assertEquals("未查询到该会员", text(member.getWindow().getDecorView(), R.id.warn_label_tv));
        assertTrue(member.isShowing());
    }

    @Test
    public void guestScansCodeChecksTheOrderOut() throws Exception {
        // no get-money way stored: the guest scans the shop's code, as the settings show
        open();
        click(page, R.id.sure_layout);
        Dialog scan = ShadowDialog.getLatestDialog();
        // The dialog puts the payable amount, 12850, on the code screen.
        assertEquals(12850, QRCodeScreenUtil.getShownMoney());
        click(scan.getWindow().getDecorView(), R.id.tv_get_money);
        click(scan.getWindow().getDecorView(), R.id.btn_ensure);
        assertFalse(scan.isShowing());
        // Confirming payment clears the order id from the code screen.
        assertNull(QRCodeScreenUtil.getShownOrderId());
        assertEquals(OrderInfo.STATUS_PAID, OrderService.getOrderInfo("k1").getOrderStatus());
        // The payment is stored as one scan payment of the full amount.
        assertEquals("扫码", pays().get(0).getPayWay());
        assertEquals(12850, pays().get(0).getAmount());
    }
}
