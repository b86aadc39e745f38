/*
 * Exercises the desk picker, the customer pay-way page and the remark dialog under Robolectric
 * against a local CloudServer stub. Each test checks both what the screen shows and what lands in
 * the local order and desk store or in preferences. setUp seeds one desk group holding desks A1
 * and A2 on the stub, stores the stub's address under "server_address", and saves order L2, which
 * the desk and remark tests act on. show() swaps a fragment into the activity content and drains
 * the main looper. pickDesk() builds on show() to seat or move L2, and waits through
 * CloudSyncTest.waitFor for the picker's callback.
 */
package cn.ixtavel.cashregister.db;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.DeskInfo;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.greendao.DeskInfoDao;
import cn.ixtavel.cashregister.db.service.DishOrderService;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.dialog.RemarkDialog;
import cn.ixtavel.cashregister.fragment.ChangeDeskFragment;
import cn.ixtavel.cashregister.fragment.CustomerPayWayFragment;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.cloud.CloudServer;

import static cn.ixtavel.cashregister.http.CloudSyncTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeskPayWayRemarkTest {
    private CloudServer server;
    private FragmentActivity activity;
    private PreferenceUtils prefs;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer(null);
        // Desk order matters: the tests expect t1/A1 at grid position 0 and t2/A2 at position 1.
        server.put("deskGroups", JsonParser.parseString("[{\"groupId\":\"g1\",\"groupName\":\"大厅\",\"deskList\":"
                + "[{\"deskId\":\"t1\",\"deskNo\":\"A1\"},{\"deskId\":\"t2\",\"deskNo\":\"A2\"}]}]"));
        server.start(0);
        prefs = PreferenceUtils.getInstance(GlobalContext.getInstance());
        // The port is only known after start(), so the address is built from getPort() here.
        prefs.save("server_address", "http://127.0.0.1:" + server.getPort());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderInfo order = new OrderInfo();
        order.setOrderId("L2");
        // Saved before every test, so the desk picker and the remark dialog both find an existing
        // order L2.
        OrderService.saveNewOrder(order);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void show(Fragment fragment) {
        // commitNow runs the transaction synchronously, and idle() then runs anything posted to
        // the main thread, so the fragment's views exist before a caller looks them up.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DeskInfo desk(String deskNo) {
        // greenDAO's unique() gives null when no desk has that number and throws when more than
        // one does.
        return DBManager.getDaoSession().getDeskInfoDao().queryBuilder()
                .where(DeskInfoDao.Properties.DeskNo.eq(deskNo)).unique();
    }

    /**
     * Opens ChangeDeskFragment for L2 with the given mode string, taps the desk at position and
     * confirms. Every listener call is appended to picked, which the caller owns and may reuse
     * across calls, so it can count callbacks.
     */
    private ChangeDeskFragment pickDesk(String from, int position, final List<Object> picked) throws Exception {
        ChangeDeskFragment fragment = ChangeDeskFragment.newInstance(from);
        fragment.setOrderId("L2");
        fragment.setChangeDeskListener(new CommonListener() {
            @Override
            public void response(Object o) {
                picked.add(o);
            }
        });
        show(fragment);
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rv_desk_status);
        // The adapter is attached only once the desks have loaded, so it is polled for rather than
        // read straight away.
        waitFor(() -> grid.getAdapter() != null);
        // The grid gets no layout pass on its own here; measuring and laying it out at 600x400
        // creates the view holders that findViewHolderForAdapterPosition needs, otherwise it
        // returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 400);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The count is taken before confirming so the wait is for this call's callback. On the
        // second call picked already holds one entry, so waiting for a non-empty list would pass
        // at once.
        final int before = picked.size();
        click(R.id.btn_sure_change_desk);
        // waitFor gives up silently after about 3 s, so callers still assert the size afterwards.
        waitFor(() -> picked.size() > before);
        return fragment;
    }

    @Test
    public void changeDeskSeatsOrderThenMovesIt() throws Exception {
        List<Object> picked = new ArrayList<>();
        // Mode "0" at position 0 seats L2 at A1: the order becomes confirmed, A1 turns dining and
        // the stub's "seats" object gains L2.
        pickDesk("0", 0, picked);
        assertEquals(1, picked.size());
        OrderInfo order = OrderService.getOrderInfo("L2");
        assertEquals(OrderInfo.STATUS_CONFIRMED, order.getOrderStatus());
        assertEquals("A1", order.getDeskNo());
        assertEquals(DeskInfo.STATUS_DINING, desk("A1").getStatus());
        assertTrue(((JsonObject) server.get("seats")).has("L2"));

        // Mode "1" at position 1 moves the seated order to A2, which frees A1 and gives A2 the
        // order id.
        pickDesk("1", 1, picked);
        assertEquals(2, picked.size());
        assertEquals("A2", OrderService.getOrderInfo("L2").getDeskNo());
        assertEquals(DeskInfo.STATUS_FREE, desk("A1").getStatus());
        assertEquals("L2", desk("A2").getOrderId());
    }

    /**
     * Returns "" while the holder is not yet created, so the method can be polled inside waitFor
     * without a NullPointerException.
     */
    private static String statusText(RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 400);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.tv_desk_status)).getText().toString();
    }

    @Test
    public void bookedDeskShownWhenBookingIsOn() throws Exception {
        // Bookings are only shown with "is_open_book" set to "1". The stub books t2, which sits at
        // position 1.
        prefs.save("is_open_book", "1");
        server.put("bookings", JsonParser.parseString("[{\"deskId\":\"t2\"}]"));
        show(ChangeDeskFragment.newInstance("0"));
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rv_desk_status);
        // Bookings arrive after the adapter is set, so the wait is on the label itself and not
        // just on the adapter.
        waitFor(() -> grid.getAdapter() != null && "已预订".equals(statusText(grid, 1)));
        assertEquals("已预订", statusText(grid, 1));
        assertEquals("空闲", statusText(grid, 0));
    }

    /**
     * Taps the add button, types into the newest dialog and confirms. The dialog is returned
     * because a refused name shows up only as the dialog staying open.
     */
    private Dialog addPayWay(String name) {
        click(R.id.btn_add_pay_way);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_desk_area_name)).setText(name);
        dialog.findViewById(R.id.right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void payWayAddedRefusedAndDeleted() throws Exception {
        prefs.save("customer_pay_way", "现金");
        CustomerPayWayFragment page = new CustomerPayWayFragment();
        show(page);
        // An empty name and a duplicate of the saved way are both refused. The new name closes the
        // dialog and is appended, comma-separated, to the stored list.
        assertTrue(addPayWay("").isShowing());
        assertTrue(addPayWay("现金").isShowing());
        assertFalse(addPayWay("支付宝").isShowing());
        assertEquals("现金,支付宝", prefs.get("customer_pay_way"));
        // Both slots start as "x", so assertNull only passes if addPayWay called back
        // synchronously with null for the duplicate and for the empty name.
        final Object[] answer = {"x", "x"};
        DishOrderService.addPayWay("支付宝", o -> answer[0] = o);
        DishOrderService.addPayWay("", o -> answer[1] = o);
        assertNull(answer[0]);
        assertNull(answer[1]);

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_pay_way);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete_pay_way).performClick();
        // The left button of the confirm dialog is the one that deletes.
        ShadowDialog.getLatestDialog().findViewById(R.id.left_tv).performClick();
        assertEquals("支付宝", prefs.get("customer_pay_way"));
        assertEquals(1, list.getAdapter().getItemCount());
        // Detaching and re-attaching rebuilds the page's view, so the later count comes from a
        // freshly built list and not from the adapter edited in place.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        list = (RecyclerView) activity.findViewById(R.id.rv_pay_way);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void remarkDialogSavesRemarkForOrder() {
        final String[] back = {null};
        RemarkDialog dialog = new RemarkDialog(activity, "0", "L2", "", (remark, servingId, plain) -> back[0] = remark);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.other_remark_et)).setText("少辣");
        dialog.findViewById(R.id.txt_package).performClick();
        dialog.findViewById(R.id.right_tv).performClick();
        // The typed remark comes first and the package option is joined after it with "、". The
        // callback receives "", not the joined text.
        assertEquals("少辣、打包", OrderService.getOrderInfo("L2").getRemark());
        assertEquals("", back[0]);
        assertFalse(dialog.isShowing());
    }
}
