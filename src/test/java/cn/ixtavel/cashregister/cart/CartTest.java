/*
 * Drives the cart page in MainActivity against a local cloud server seeded with a three-dish menu,
 * one desk and shop remark options. A kitchen printer is set up with automatic kitchen printing.
 * Tests add dishes through the menu row and the weigh and option dialogs, set remarks and a desk,
 * and place new orders or add to stored ones. They then check the stored order through
 * OrderService and greenDAO, and the tickets at the printer. A stored order enters the cart
 * through an EventBus message, and a new order through the open-order button.
 */
package cn.ixtavel.cashregister.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.activity.MainActivity;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.greendao.OrderInfoDao;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.print.QNPrinterSetting;
import cn.ixtavel.cashregister.print.bean.DishDetail;
import cn.ixtavel.cashregister.print.bean.PrinterInfo;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.PreferenceUtils;
import cn.ixtavel.cashregister.view.TagGroup;

import com.google.gson.JsonParser;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.cloud.CloudServer;
import stubs.printer.PrinterStandIn;

/** 点餐 in MainActivity against the stand-in server (menu, desks) and a kitchen printer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class CartTest {
    private CloudServer server;
    private final PrinterStandIn printer = new PrinterStandIn();
    private MainActivity activity;
    private ViewPager pager;
    private View cart;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer(null);
        // Prices are in cents. d1 costs 2800 and has two spice options, d2 costs 9800 and is sold
        // by weight, and d3 costs 200.
        server.put("menu", JsonParser.parseString("["
                + "{\"dishId\":\"d1\",\"dishName\":\"宫保鸡丁\",\"dishGroupId\":\"c1\",\"dishGroupName\":\"热菜\",\"price\":2800,"
                + "\"unit\":\"份\",\"isWeigh\":false,\"props\":\"辣度:微辣|中辣\"},"
                + "{\"dishId\":\"d2\",\"dishName\":\"清蒸鲈鱼\",\"dishGroupId\":\"c1\",\"dishGroupName\":\"热菜\",\"price\":9800,"
                + "\"unit\":\"斤\",\"isWeigh\":true},"
                + "{\"dishId\":\"d3\",\"dishName\":\"米饭\",\"dishGroupId\":\"c2\",\"dishGroupName\":\"主食\",\"price\":200,\"unit\":\"碗\"}]"));
        server.put("deskGroups", JsonParser.parseString("[{\"groupId\":\"g1\",\"groupName\":\"大厅\",\"deskList\":"
                + "[{\"deskId\":\"t1\",\"deskNo\":\"A1\"}]}]"));
        // Gives the remark dialog two option rows: serving order, with the single entry s1, and
        // the abstinence tags separated by |.
        server.put("orderRemark", JsonParser.parseString("{\"servingList\":[{\"id\":\"s1\",\"servingInfo\":\"先上\"}],"
                + "\"abstinence\":\"不要葱|少辣\"}"));
        // All data is put before start, so the first requests already see it.
        server.start(0);
        PreferenceUtils.getInstance(GlobalContext.getInstance()).save("server_address", "http://127.0.0.1:" + server.getPort());
        new LoginValueUtils().saveInfosByMap(Collections.singletonMap("is_distinguish_table", "1"));
        PrinterInfo kitchen = new PrinterInfo();
        kitchen.type = PrinterInfo.TYPE_KITCHEN;
        kitchen.address = "127.0.0.1:" + printer.start(0);
        QNPrinterDB.savePrinter(kitchen);
        // Kitchen auto-printing is set to "1", which the tests rely on for kitchen tickets to
        // print without a tap.
        QNPrinterSetting.setAutoPrintKitchen("1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.vp_main);
        // Item 1 of the main pager is the cart page, and its root view is kept for lookups by id.
        cart = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
    }

    @After
    public void tearDown() {
        server.stop();
        printer.stop();
    }

    /**
     * Polls up to 300 times with 10 ms sleeps, about three seconds. Each round idles the main
     * looper, so work posted from other threads gets handled.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the menu's dish row (ll_add_dish: a title, then the dishes d1, d2, d3). */
    private void tapDish(int index) throws Exception {
        final ViewGroup menu = (ViewGroup) cart.findViewById(R.id.ll_add_dish);
        // The menu fills from the server, so the test waits for the title plus all three dishes.
        // Adding 1 to the index skips the title.
        waitFor(() -> menu.getChildCount() == 4);
        click(menu.getChildAt(index + 1));
    }

    /**
     * Finds the one order whose source is "100", as orders placed in these tests get, then reloads
     * it with its dishes through OrderService. greenDAO's unique fails if more than one order
     * matches.
     */
    private OrderInfo tillOrder() {
        OrderInfo order = DBManager.getDaoSession().getOrderInfoDao().queryBuilder()
                .where(OrderInfoDao.Properties.OrderSource.eq("100")).unique();
        return OrderService.getOrderInfo(order.getOrderId());
    }

    @Test
    public void newOrderGetsDishesRemarkAndDeskThenIsPlacedAndPrinted() throws Exception {
        // The open-order button switches the pager to the cart, which is page 1.
        click(activity.findViewById(R.id.img_open_order));
        assertEquals(1, pager.getCurrentItem());

        tapDish(1);
        Dialog weigh = ShadowDialog.getLatestDialog();
        ((EditText) weigh.findViewById(R.id.input_et)).setText("1.5");
        click(weigh.findViewById(R.id.right_tv));
        tapDish(0);
        Dialog choice = ShadowDialog.getLatestDialog();
        // Picks the second option tag for d1, which is 中辣.
        click(((ViewGroup) choice.findViewById(R.id.tag_children)).getChildAt(1));
        click(choice.findViewById(R.id.txt_sure));

        click(cart.findViewById(R.id.rl_remark));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.other_remark_et)).setText("少盐");
        click(remark.findViewById(R.id.right_tv));

        click(cart.findViewById(R.id.desk_ll));
        final RecyclerView grid = (RecyclerView) cart.findViewById(R.id.rv_desk_status);
        waitFor(() -> grid.getAdapter() != null);
        // The grid is measured and laid out by hand so that a view holder exists for adapter
        // position 0.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 400);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        click(cart.findViewById(R.id.btn_sure_change_desk));
        assertEquals("大厅 A1", ((TextView) cart.findViewById(R.id.desk_txt)).getText().toString());
        // 2800 + 14700 = 17500 cents, shown as ¥175.00.
        assertEquals("合计：¥175.00", ((TextView) cart.findViewById(R.id.total_and_pay_price)).getText().toString());

        click(cart.findViewById(R.id.btn_sure));
        OrderInfo order = tillOrder();
        assertEquals(2800 + 14700, order.getSummaryPrice());
        assertEquals(OrderInfo.STATUS_CONFIRMED, order.getOrderStatus());
        assertEquals("少盐", order.getRemark());
        assertEquals("A1", order.getDeskNo());
        assertEquals(2, order.getOrderDishList().size());
        // Dishes are listed in the order they were added, so the weighed fish comes first and d1
        // with its option second.
        assertEquals(1.5, order.getOrderDishList().get(0).getWeight(), 0.001);
        assertEquals("中辣", order.getOrderDishList().get(1).getProps());
        // Placing the order also writes its id onto the desk record.
        assertEquals(order.getOrderId(), DBManager.getDaoSession().getDeskInfoDao().loadAll().get(0).getOrderId());
        // The kitchen ticket prints asynchronously, so the test waits for the ticket title before
        // checking its lines.
        waitFor(() -> printer.getText().contains("制作单"));
        assertTrue(printer.getText().contains("清蒸鲈鱼"));
        assertTrue(printer.getText().contains("少盐"));
        // The cart is emptied after the order is placed.
        assertEquals("共0个菜", ((TextView) cart.findViewById(R.id.dish_num)).getText().toString());
    }

    /** Opens the stored order L1 (one 米饭) in the cart to add to it. */
    private void openStoredOrder() {
        OrderInfo stored = new OrderInfo();
        stored.setOrderId("L1");
        stored.setOrderNo("7");
        stored.setSummaryPrice(200);
        stored.setCreateTime("2026-01-01 12:00:00");
        // One rice at 200 cents is the stored order's only dish.
        stored.getOrderDishList().add(new DishDetail(null, null, "d3", "米饭", "c2", "主食", 200, 1, 0, "碗", "", false, 0, 0));
        OrderService.saveNewOrder(stored);
        // The cart page loads the order with the given id on this message. Idling afterwards runs
        // any main-thread work it posts.
        EventBus.getDefault().post(new EventBusMsg("open_order_in_cart").setMsgContent("L1"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shopRemarkLabelsAreOfferedStoredOnTheOrderAndShownAgain() throws Exception {
        openStoredOrder();
        final ViewGroup menu = (ViewGroup) cart.findViewById(R.id.ll_add_dish);
        waitFor(() -> menu.getChildCount() == 4);
        click(cart.findViewById(R.id.rl_remark));
        Dialog remark = ShadowDialog.getLatestDialog();
        ViewGroup props = (ViewGroup) remark.findViewById(R.id.ll_props);
        // Two option rows come from orderRemark: serving first, then the abstinence tags.
        assertEquals(2, props.getChildCount());
        click(((ViewGroup) props.getChildAt(0).findViewById(R.id.tag_children)).getChildAt(0));
        click(((ViewGroup) props.getChildAt(1).findViewById(R.id.tag_children)).getChildAt(0));
        ((EditText) remark.findViewById(R.id.other_remark_et)).setText("少盐");
        click(remark.findViewById(R.id.right_tv));
        // The serving choice stays out of the remark text and is stored as servingId. The
        // abstinence tag leads the remark, followed by the free text.
        assertEquals("不要葱、少盐", OrderService.getOrderInfo("L1").getRemark());
        assertEquals("s1", OrderService.getOrderInfo("L1").getServingId());

        click(cart.findViewById(R.id.rl_remark));
        remark = ShadowDialog.getLatestDialog();
        // Reopening splits the remark back apart: only the free text returns to the field, and the
        // tag is checked again.
        assertEquals("少盐", ((EditText) remark.findViewById(R.id.other_remark_et)).getText().toString());
        props = (ViewGroup) remark.findViewById(R.id.ll_props);
        assertEquals("不要葱", ((TagGroup) props.getChildAt(1).findViewById(R.id.tag_children)).getCheckedTagsStr());

        ((EditText) remark.findViewById(R.id.other_remark_et)).setText("少盐 多醋");
        click(remark.findViewById(R.id.txt_package));
        click(remark.findViewById(R.id.right_tv));
        // The package flag appends 打包 after the free text, and a space inside the free text is
        // kept.
        assertEquals("不要葱、少盐 多醋、打包", OrderService.getOrderInfo("L1").getRemark());
        click(cart.findViewById(R.id.rl_remark));
        remark = ShadowDialog.getLatestDialog();
        // 打包 is not put back into the free-text field when the dialog reopens.
        assertEquals("少盐 多醋", ((EditText) remark.findViewById(R.id.other_remark_et)).getText().toString());
    }

    @Test
    public void addedDishesGoInANewBatchAndOnlyTheyPrintOnRequest() throws Exception {
        openStoredOrder();
        // The stored order's dishes show in their own section when the order is opened in the
        // cart.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_order_dish).getVisibility());

        tapDish(2);
        tapDish(2);
        // Only the newly added dishes count toward the cart total: 2 x 200 = 400 cents.
        assertEquals("合计：¥4.00", ((TextView) cart.findViewById(R.id.total_and_pay_price)).getText().toString());
        click(cart.findViewById(R.id.btn_sure));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Placing with a stored order open shows a popup, and the test takes its txt_cancel_order
        // entry. The asserts below show the additions are still saved.
        click(popup.getContentView().findViewById(R.id.txt_cancel_order));

        OrderInfo order = OrderService.getOrderInfo("L1");
        // 200 already stored plus 400 added.
        assertEquals(600, order.getSummaryPrice());
        // The added rice becomes a separate line in batch 1 with count 2, not merged into the
        // first rice.
        assertEquals(1, order.getOrderDishList().get(1).getBatchNo());
        assertEquals(2, order.getOrderDishList().get(1).getCount());
        waitFor(() -> printer.getText().contains("加菜单"));
        // Only the additions ticket prints, with no full kitchen ticket.
        assertFalse(printer.getText().contains("制作单"));
    }

    @Test
    public void swipedDishIsDeleted() throws Exception {
        tapDish(2);
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.rc_dish_list);
        // An exact width lets the rows lay out, so the swipe menu has a size to open to.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 600, 400);
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(0);
        // A duration of 0 opens the menu, and computeScroll applies the scroll at once, so the
        // menu button can be clicked.
        row.smoothOpenRightMenu(0);
        row.computeScroll();
        click(((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0));
        assertEquals("共0个菜", ((TextView) cart.findViewById(R.id.dish_num)).getText().toString());
    }

    @Test
    public void emptyCartPlacesNothing() {
        click(cart.findViewById(R.id.btn_sure));
        // No order is written when the cart is empty.
        assertEquals(0, DBManager.getDaoSession().getOrderInfoDao().count());
    }
}
