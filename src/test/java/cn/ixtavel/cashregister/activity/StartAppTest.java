/*
 * Starts a local cloud server, seeded from the data file when that file exists, and a local
 * printer, each on a port the system picks. It then signs in against that server and stores a
 * receipt printer at the printer's port. The test starts MainActivity, checks its tabs and the
 * signed-in user's name, prints a pre-order ticket and waits for its header lines at the printer,
 * and finally draws the window into a PNG. Each test gets fresh servers, which the teardown stops.
 */
package cn.ixtavel.cashregister.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.print.bean.PrinterInfo;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;
import cn.ixtavel.cashregister.utils.ControlPrintUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.cloud.CloudServer;
import stubs.printer.PrinterStandIn;
import stubs.signin.SignInStandIn;

/**
 * The README's start: the stand-in cloud server and printer run on free local ports, the sign-in
 * stand-in signs in with the data file's shop and points the app at them, MainActivity starts, and
 * the main window is saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartAppTest {
    private CloudServer server;
    private final PrinterStandIn printer = new PrinterStandIn();

    @Before
    public void startStandIns() throws Exception {
        File data = new File("stubs/cloud-data.json");
        // The data file is optional, and null is passed when it is absent.
        server = new CloudServer(data.exists() ? data : null);
        server.start(0);
        // Sign-in comes after start, so the server is already listening.
        SignInStandIn.signIn(server);
        PrinterInfo receipt = new PrinterInfo();
        receipt.name = "前台";
        // start(0) returns the port the printer listens on, and that port becomes the printer's
        // address.
        receipt.address = "127.0.0.1:" + printer.start(0);
        QNPrinterDB.savePrinter(receipt);
    }

    @After
    public void stopStandIns() {
        server.stop();
        printer.stop();
    }

    @Test
    public void mainActivityShowsItsPages() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(5, activity.llTabs.getChildCount());
        assertEquals("收银员小王", ((TextView) activity.findViewById(R.id.tv_userName)).getText().toString());
        OrderInfo order = new OrderInfo();
        order.setOrderId("o1");
        order.setCreateTime("2026-12-16 12:30:00");
        ControlPrintUtils.printPreOrder(order, 0);
        // The ticket reaches the printer asynchronously. This loop polls up to 300 times at 10 ms,
        // about three seconds, until the phone line has arrived.
        for (int i = 0; i < 300 && !printer.getText().contains("电话号码：010-12345678"); i++) {
            Thread.sleep(10);
        }
        assertTrue(printer.getText().contains("好味小馆"));
        assertTrue(printer.getText().contains("本店地址：长安街1号"));
        assertTrue(printer.getText().contains("电话号码：010-12345678"));

        View root = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels. The bitmap takes the decor view's
        // laid-out size from the 800x480 dp configuration.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-window.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
    }
}
