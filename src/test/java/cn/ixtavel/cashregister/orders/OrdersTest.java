/*
 * Drives the order list screen end to end: OrderListFragment runs in an AppCompatActivity and is
 * operated only through clicks, touches, popups and dialogs. Orders arrive either from a guest
 * POST to the CloudServer stub, fetched by a pull-to-refresh gesture, or from orders saved
 * straight into the local store. setUp also saves a kitchen printer whose address is a local
 * PrinterStandIn, so printed slips can be read back as text. Every click drains the main looper.
 * Network and print work are awaited with a waitFor that, unlike CloudSyncTest's, fails when the
 * condition never becomes true.
 */
package cn.ixtavel.cashregister.orders;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.DeskInfo;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.fragment.ChangeDeskFragment;
import cn.ixtavel.cashregister.fragment.OrderDetailFragment;
import cn.ixtavel.cashregister.fragment.OrderListFragment;
import cn.ixtavel.cashregister.http.CloudSyncTest;
import cn.ixtavel.cashregister.print.bean.PrinterInfo;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubs.cloud.CloudServer;
import stubs.printer.PrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private CloudServer server;
    private PrinterStandIn printer = new PrinterStandIn();
    private OrderListFragment list;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer(null);
        server.put("menu", JsonParser.parseString("[{\"dishId\":\"d1\",\"dishName\":\"宫保鸡丁\",\"dishGroupName\":\"热菜\","
                + "\"price\":2800,\"unit\":\"份\"},{\"dishId\":\"d2\",\"dishName\":\"米饭\",\"price\":200,\"unit\":\"碗\"}]"));
        server.put("deskGroups", JsonParser.parseString("[{\"groupId\":\"g1\",\"groupName\":\"大厅\","
                + "\"deskList\":[{\"deskId\":\"t1\",\"deskNo\":\"A1\"}]}]"));
        server.start(0);
        PreferenceUtils.getInstance(GlobalContext.getInstance()).save("server_address", "http://127.0.0.1:" + server.getPort());
        // The "is_distinguish_table" flag is saved before the fragment is created.
        new LoginValueUtils().saveInfosByMap(Collections.singletonMap("is_distinguish_table", "1"));
        PrinterInfo kitchen = new PrinterInfo();
        kitchen.name = "后厨";
        kitchen.type = PrinterInfo.TYPE_KITCHEN;
        kitchen.address = "localhost:" + printer.start(0);
        QNPrinterDB.savePrinter(kitchen);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new OrderListFragment();
        // commitNow attaches the fragment synchronously, so its view exists when the tests begin.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
    }

    @After
    public void tearDown() {
        server.stop();
        printer.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        CloudSyncTest.waitFor(done);
        // Turns a silent timeout into a failed assertion.
        assertTrue(done.getAsBoolean());
    }

    private View find(int id) {
        // The search starts from the root view so views of child fragments shown in the same
        // window are found too, such as the detail pane and the desk picker.
        return list.getView().getRootView().findViewById(id);
    }

    private void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends down at y=10, then move and up at y=300, all at x=50 and one timestamp: a 290-pixel
     * downward drag on the list, which the refresh relies on.
     */
    private void pull() {
        long t = SystemClock.uptimeMillis();
        View lv = find(R.id.order_list_lv);
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
    }

    private void clickPopupRow(int id) {
        // Popups are tracked by the shadow application, so the latest one is the popup the
        // previous click opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(id));
    }

    @Test
    public void guestOrderIsRefreshedSeatedRefundedCancelledAndPrinted() throws Exception {
        HttpURLConnection phone = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/guest/order").openConnection();
        phone.setDoOutput(true);
        try (OutputStream out = phone.getOutputStream()) {
            // The second dish carries no count.
            out.write("{\"phone\":\"13800000000\",\"personNum\":2,\"dishes\":[{\"dishId\":\"d1\",\"count\":2},{\"dishId\":\"d2\"}]}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, phone.getResponseCode());
        final ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) find(R.id.order_list_lv)).getRefreshableView();
        // Before any refresh there are no local orders, so the empty-state layout shows.
        assertEquals(View.VISIBLE, find(R.id.no_data_layout).getVisibility());

        pull();
        // The refresh brings in the one guest order, which is counted in the first tab.
        waitFor(() -> lv.getAdapter().getCount() == 1);
        assertEquals("待确认(1)", ((TextView) find(R.id.tv_01)).getText().toString());
        final OrderInfo order = (OrderInfo) lv.getAdapter().getItem(0);
        lv.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The item click opens the detail as a child fragment tagged "OrderDetailFragment".
        OrderDetailFragment detail = (OrderDetailFragment) list.getChildFragmentManager().findFragmentByTag("OrderDetailFragment");
        assertEquals("未入座", ((TextView) find(R.id.desk_txt)).getText().toString());
        assertEquals(2, ((ListView) find(R.id.lv_dish_list)).getAdapter().getCount());

        // 确认入座 at desk A1
        click(find(R.id.btn_sure));
        // While unseated, btn_sure opens the desk picker inside the detail's own child fragment
        // manager.
        final ChangeDeskFragment desks = (ChangeDeskFragment) detail.getChildFragmentManager().findFragmentByTag("ChangeDeskFragment");
        final RecyclerView grid = desks.getView().findViewById(R.id.rv_desk_status);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        // singleClick(0) selects the only desk directly, with no laid-out view holder needed.
        desks.singleClick(0);
        click(desks.getView().findViewById(R.id.btn_sure_change_desk));
        waitFor(() -> OrderService.getOrderInfo(order.getOrderId()).getOrderStatus() == OrderInfo.STATUS_CONFIRMED);
        // The extra idle lets the detail redraw after the status change seen in the store.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("大厅 A1", ((TextView) find(R.id.desk_txt)).getText().toString());
        assertEquals("已确认(1)", ((TextView) find(R.id.tv_02)).getText().toString());
        // 结账 opens the checkout over the detail
        click(find(R.id.btn_sure));
        assertTrue(detail.getChildFragmentManager().findFragmentByTag("OfflineCheckOutFragment") != null);
        assertTrue(detail.onBackPressed());
        shadowOf(Looper.getMainLooper()).idle();

        // refund one 宫保鸡丁 from the more popup
        click(find(R.id.img_btn_more));
        clickPopupRow(R.id.txt_refund_dish);
        AlertDialog refund = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 is the first dish. The total goes from 2 × 2800 + 200 = 5800 to 3000 after one
        // portion is refunded, so the dish posted without a count was taken as one.
        shadowOf(refund).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ListView) find(R.id.lv_refund_dish_list)).getAdapter().getCount());
        assertEquals(3000, OrderService.getOrderInfo(order.getOrderId()).getSummaryPrice());

        // kitchen slip from the print popup
        click(find(R.id.img_btn_print));
        clickPopupRow(R.id.txt_refund_dish);
        waitFor(() -> printer.getText().contains("米饭"));

        // cancel with a reason
        click(find(R.id.img_btn_more));
        clickPopupRow(R.id.txt_cancel_order);
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((EditText) ((LinearLayout) cancel.findViewById(R.id.content_layout)).getChildAt(0)).setText("客人离开");
        click(cancel.findViewById(R.id.right_tv));
        OrderInfo cancelled = OrderService.getOrderInfo(order.getOrderId());
        assertEquals(OrderInfo.STATUS_CANCELLED, cancelled.getOrderStatus());
        assertEquals("客人离开", ((TextView) find(R.id.txt_cancel_reason)).getText().toString());
        // Cancelling frees the desk; setUp created only A1, so loadAll().get(0) is that desk.
        assertEquals(DeskInfo.STATUS_FREE, DBManager.getDaoSession().getDeskInfoDao().loadAll().get(0).getStatus());
        assertEquals("已取消(1)", ((TextView) find(R.id.tv_05)).getText().toString());

        // back closes the detail
        assertTrue(list.onBackPressed());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void paidOrderPopupsOfferOnlyTheirRows() {
        // The paid order is saved directly, with no stub involved, and is then opened from the
        // layout_04 tab.
        OrderInfo order = new OrderInfo();
        order.setOrderId("p1");
        order.setOrderSource("102");
        order.setOrderStatus(OrderInfo.STATUS_PAID);
        order.setPayFlag("01");
        OrderService.saveNewOrder(order);
        click(find(R.id.layout_04));
        ((com.handmark.pulltorefresh.library.PullToRefreshListView) find(R.id.order_list_lv)).getRefreshableView()
                .performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        click(find(R.id.img_btn_more));
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // For this order the more popup shows the kitchen-print row and hides the free-dish row.
        assertEquals(View.VISIBLE, more.findViewById(R.id.txt_print_kitchen).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.txt_free_dish).getVisibility());
        click(find(R.id.img_btn_print));
        ViewGroup print = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Only visible TextView children count as offered rows; hidden rows and other views are
        // skipped.
        int rows = 0;
        for (int i = 0; i < print.getChildCount(); i++) {
            rows += print.getChildAt(i) instanceof TextView && print.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(2, rows);
    }

    @Test
    public void refreshWithoutServerTellsAndSearchNarrowsTheTab() throws Exception {
        // The stub is stopped first so the refresh fails and the failure toast is shown.
        server.stop();
        pull();
        waitFor(() -> "获取线上订单失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // Two paid orders on desks A1 and B2 are saved locally, so the tab lists both without any
        // network.
        for (String[] o : new String[][]{{"o1", "A1"}, {"o2", "B2"}}) {
            OrderInfo order = new OrderInfo();
            order.setOrderId(o[0]);
            order.setOrderNo(o[0]);
            order.setDeskNo(o[1]);
            order.setOrderStatus(OrderInfo.STATUS_PAID);
            OrderService.saveNewOrder(order);
        }
        click(find(R.id.layout_04));
        ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) find(R.id.order_list_lv)).getRefreshableView();
        assertEquals(2, lv.getAdapter().getCount());
        click(find(R.id.c_search_iv));
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) ((LinearLayout) search.findViewById(R.id.content_layout)).getChildAt(0)).setText("B2");
        // Searching for "B2" narrows the tab to order o2.
        click(search.findViewById(R.id.right_tv));
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("o2", ((OrderInfo) lv.getAdapter().getItem(0)).getOrderId());
    }
}
