/*
 * Drives the app's sync paths against the CloudServer stub. A guest order posted over HTTP to the
 * stub is pulled into the local store by AutoSyncDataService. SyncDataActivity uploads a local
 * order and reports success, or failure once the stub is down. setUp seeds a one-dish menu and one
 * desk and stores the stub's address under "server_address", and tearDown stops the stub. waitFor
 * is public and static because the other test classes poll background work with it.
 */
package cn.ixtavel.cashregister.http;

import android.app.Activity;
import android.os.Looper;

import cn.ixtavel.cashregister.activity.SyncDataActivity;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.sync.AutoSyncDataService;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer(null);
        server.put("menu", JsonParser.parseString("[{\"dishId\":\"d1\",\"dishName\":\"宫保鸡丁\","
                + "\"dishGroupName\":\"热菜\",\"price\":2800,\"unit\":\"份\"}]"));
        server.put("deskGroups", JsonParser.parseString("[{\"groupId\":\"g1\",\"groupName\":\"大厅\","
                + "\"deskList\":[{\"deskId\":\"t1\",\"deskNo\":\"A1\"}]}]"));
        server.start(0);
        PreferenceUtils.getInstance(GlobalContext.getInstance()).save("server_address",
                "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 300 times with 10 ms sleeps, about 3 s in all. It drains the main looper on each
     * turn so results posted from worker threads get delivered. It returns without failing on
     * timeout, so callers must assert the outcome themselves.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void guestOrderPlacedOnlineReachesLocalStore() throws Exception {
        // Plays the guest's phone by posting the order straight to the stub, bypassing the app.
        HttpURLConnection phone = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort()
                + "/guest/order").openConnection();
        phone.setDoOutput(true);
        try (OutputStream out = phone.getOutputStream()) {
            out.write("{\"deskId\":\"t1\",\"phone\":\"13800000000\",\"dishes\":[{\"dishId\":\"d1\",\"count\":2}]}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        // The "\A" delimiter matches only at the start of input, so next() returns the whole
        // response body, whose orderId is then read.
        final String orderId = JsonParser.parseString(new Scanner(phone.getInputStream(), "UTF-8")
                .useDelimiter("\\A").next()).getAsJsonObject().get("orderId").getAsString();

        // One start command is enough to make the service fetch the waiting guest order.
        Robolectric.buildService(AutoSyncDataService.class).create().startCommand(0, 1);
        waitFor(() -> OrderService.getOrderInfo(orderId) != null);

        OrderInfo order = OrderService.getOrderInfo(orderId);
        // Two portions at 2800 give 2 × 2800 = 5600.
        assertEquals(5600, order.getSummaryPrice());
        assertEquals(OrderInfo.STATUS_NEW, order.getOrderStatus());
        assertEquals("102", order.getOrderSource());
        assertEquals("A1", order.getDeskNo());
        assertEquals("宫保鸡丁", order.getOrderDishList().get(0).getDishName());
        assertEquals(2, order.getOrderDishList().get(0).getCount());
    }

    @Test
    public void syncDataActivityUploadsAndReportsSuccessOrFailure() throws Exception {
        OrderInfo order = new OrderInfo();
        order.setOrderId("L1");
        order.setSummaryPrice(1200);
        OrderService.saveNewOrder(order);

        assertTrue(runSyncActivity());
        // A successful run leaves L1 in the stub's "orders" object and sets the local upload flag
        // to 1.
        assertTrue(((JsonObject) server.get("orders")).has("L1"));
        assertEquals(1, OrderService.getOrderInfo("L1").getUploadFlag());

        // With the stub stopped, the same run must report failure.
        server.stop();
        assertFalse(runSyncActivity());
    }

    private boolean runSyncActivity() throws InterruptedException {
        // The activity finishes itself when the sync ends, so the test waits for isFinishing.
        final Activity activity = Robolectric.buildActivity(SyncDataActivity.class, SyncDataActivity.newIntent(3))
                .setup().get();
        waitFor(activity::isFinishing);
        // The result code is RESULT_OK either way; success or failure is carried only by the
        // "isSuccess" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getBooleanExtra("isSuccess", false);
    }
}
