package cn.ixtavel.cashregister.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.print.bean.PrinterInfo;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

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

/**
 * The README's start: the stand-in cloud server and printer run on free local ports, the app's
 * settings point at them, MainActivity starts, and the main window is saved as a PNG.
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
        server = new CloudServer(data.exists() ? data : null);
        server.start(0);
        PreferenceUtils.getInstance(GlobalContext.getInstance())
                .save("server_address", "http://127.0.0.1:" + server.getPort());
        PrinterInfo receipt = new PrinterInfo();
        receipt.name = "前台";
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
        assertTrue(activity.findViewById(R.id.ll_more) != null);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-window.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
    }
}
