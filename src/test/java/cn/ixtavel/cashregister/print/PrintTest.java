/*
 * Drives printing end to end under Robolectric. Each test starts a local printer server in setUp
 * and saves printers whose address points at it, either through QNPrinterDB or through the
 * settings UI. It then triggers printing through ControlPrintUtils, ManufactureUtils or the print
 * settings pages. Finally it reads back the printed text and the cut and kick counts that the
 * server records. Results arrive asynchronously, so they are polled with waitFor, which runs the
 * main looper's queued work between polls. The UI helpers search the view held in page, so
 * openMore or openTab must run before click.
 */
package cn.ixtavel.cashregister.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.activity.MainActivity;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.fragment.MoreFragment;
import cn.ixtavel.cashregister.hardware.ManufactureUtils;
import cn.ixtavel.cashregister.print.bean.DishDetail;
import cn.ixtavel.cashregister.print.bean.DishTypePrintConfig;
import cn.ixtavel.cashregister.print.bean.PrinterInfo;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;
import cn.ixtavel.cashregister.utils.ControlPrintUtils;
import cn.ixtavel.cashregister.view.IDeviceView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.printer.PrinterStandIn;

/**
 * Runs in a landscape 1280x800 dp configuration, so the activity inflates the resources for that
 * screen size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class PrintTest {
    /**
     * Replaced in failedPrintIsListedAndReprintedWhenPrinterIsBack, so tearDown stops whichever
     * server the field holds last.
     */
    private PrinterStandIn printer = new PrinterStandIn();
    /**
     * Host and port of the running server; every saved printer uses it, so several printers feed
     * one shared text stream and shared counters.
     */
    private String address;
    /**
     * Root view that click searches; openMore sets it to the 更多 page and openTab narrows it to the
     * print settings page.
     */
    private View page;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for a free port; the value start returns is what the address carries.
        address = "localhost:" + printer.start(0);
    }

    @After
    public void tearDown() {
        printer.stop();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about five seconds), and idles the main looper each
     * round so posted UI work and callbacks run. The final assertion fails the test if the
     * condition never became true.
     */
    private void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /** The 更多 page of the app. */
    private Fragment openMore() {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached and have views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) {
                page = f.getView();
                return f;
            }
        }
        throw new AssertionError("no more page");
    }

    /** 打印设置 opened from 更多, on tab 0 通用设置, 1 打印机管理 or 2 打印失败. */
    private void openTab(int tab) {
        Fragment more = openMore();
        click(R.id.rl_print_setting);
        // The print settings page is a child fragment of the 更多 page, found by tag once the row
        // click has been processed.
        page = more.getChildFragmentManager().findFragmentByTag("PrintSettingFragment").getView();
        ((RecyclerView) page.findViewById(R.id.rv_print_setting)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores a printer at the server's address and returns it so the caller can change and save it
     * again; the name only encodes the paper width.
     */
    private PrinterInfo savePrinter(int type, int paper) {
        PrinterInfo p = new PrinterInfo();
        p.name = "P" + paper;
        p.address = address;
        p.type = type;
        p.paper = paper;
        QNPrinterDB.savePrinter(p);
        return p;
    }

    private static DishDetail dish(String id, String name, String groupId, String group, int price, int count) {
        // Only id, name, group id, group name, price in fen and count vary; every dish belongs to
        // order o1.
        return new DishDetail(null, "o1", id, name, groupId, group, price, count, 0, null, null, false, 0, 0);
    }

    /**
     * Fixed order whose summary price of 10000 fen prints as ￥100.00; dishes are appended in the
     * order given.
     */
    private static OrderInfo order(DishDetail... dishes) {
        OrderInfo order = new OrderInfo();
        order.setOrderId("o1");
        order.setOrderNo("1001");
        order.setCreateTime("2026-12-16 12:30:00");
        order.setSummaryPrice(10000);
        for (DishDetail d : dishes) {
            order.getOrderDishList().add(d);
        }
        return order;
    }

    @Test
    public void printerAddedByAddressAndSavedIsListed() throws Exception {
        openTab(1);
        ((EditText) page.findViewById(R.id.et_printer_address)).setText(address);
        click(R.id.btn_add_printer);
        ((EditText) page.findViewById(R.id.et_printer_name)).setText("收银台");
        click(R.id.button_save);
        RecyclerView list = page.findViewById(R.id.rv_printer);
        // The adapter count updates at once, but row views exist only after layout, hence the wait
        // before reading the name.
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("收银台", ((TextView) list.getChildAt(0).findViewById(R.id.tv_printer_name)).getText().toString());
        assertEquals(address, QNPrinterDB.getPrinters().get(0).address);
    }

    @Test
    public void testPrintReachesPrinter() throws Exception {
        // Saved before the tab opens so that the printer list loads it.
        savePrinter(PrinterInfo.TYPE_CUSTOM, 48);
        openTab(1);
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.rv_printer)).getChildCount() == 1);
        ((RecyclerView) page.findViewById(R.id.rv_printer)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.bt_print_test);
        // A test print counts as done once its heading text has arrived and the paper was cut
        // exactly once.
        waitFor(() -> printer.getText().contains("打印测试") && printer.getCutCount() == 1);
        assertTrue(printer.getText().contains("地址：" + address));
    }

    @Test
    public void kitchenSlipPrintsDishesGroupedAndSorted() throws Exception {
        // Kitchen printer on 32-column paper whose config turns the 酒水 group off; it is saved
        // twice, first to exist and then with its dish types.
        PrinterInfo kitchen = savePrinter(PrinterInfo.TYPE_KITCHEN, 32);
        kitchen.dishTypes = new ArrayList<>();
        kitchen.dishTypes.add(new DishTypePrintConfig("酒水", false));
        QNPrinterDB.savePrinter(kitchen);
        // Dishes are passed out of order: group g2 comes before g1, and within each group the
        // higher dish id comes first.
        ControlPrintUtils.manualPrintKitchen(order(dish("d3", "鱼香肉丝", "g2", "热菜", 2800, 1),
                dish("d5", "皮蛋豆腐", "g1", "凉菜", 1200, 1), dish("d9", "啤酒", "g3", "酒水", 800, 2),
                dish("d1", "宫保鸡丁", "g2", "热菜", 3200, 2), dish("d2", "拍黄瓜", "g1", "凉菜", 1000, 1)), true, false);
        waitFor(() -> printer.getCutCount() == 1);
        String text = printer.getText();
        // Expected in strictly increasing positions: the g1 header, then d2 and d5, then the g2
        // header, then d1 and d3. A missing string gives -1 and fails the check.
        int[] at = {text.indexOf("【凉菜】"), text.indexOf("拍黄瓜"), text.indexOf("皮蛋豆腐"),
                text.indexOf("【热菜】"), text.indexOf("宫保鸡丁"), text.indexOf("鱼香肉丝")};
        for (int i = 0; i < at.length; i++) {
            assertTrue(text, at[i] >= 0 && (i == 0 || at[i] > at[i - 1]));
        }
        // Only 宫保鸡丁 and 啤酒 have a count of 2, so with 啤酒 absent the x2 must come from 宫保鸡丁.
        assertTrue(text.contains("x2") && !text.contains("啤酒"));
    }

    @Test
    public void preOrderReceiptTotalsFitEachPaperWidth() throws Exception {
        int[] papers = {32, 42, 48};
        for (int paper : papers) {
            // All three printers share one address, so a single print job yields three receipts in
            // one text stream and three cuts.
            savePrinter(PrinterInfo.TYPE_CUSTOM, paper);
        }
        // Dishes total 3200 x 2 + 3600 = 10000 fen and the discount is 1500, so every receipt must
        // show ￥100.00, ￥-15.00 and ￥85.00.
        ControlPrintUtils.printPreOrder(order(dish("d1", "宫保鸡丁", "g2", "热菜", 3200, 2),
                dish("d2", "拍黄瓜", "g1", "凉菜", 3600, 1)), 1500);
        waitFor(() -> printer.getCutCount() == 3);
        // Text before the first 预结单 heading is dropped, so indexes 1 to 3 hold the three receipt
        // bodies in whatever order they were printed.
        String[] receipts = printer.getText().split("预结单");
        Charset gbk = Charset.forName("GBK");
        int[] widths = new int[3];
        for (int i = 0; i < 3; i++) {
            String receipt = receipts[i + 1];
            // The width is the length from the first = through the first = that ends a line, e.g.
            // 32 on the narrowest paper.
            widths[i] = receipt.substring(receipt.indexOf("="), receipt.indexOf("=\n") + 1).length();
            String[] expected = {"合计：", "￥100.00", "优惠：", "￥-15.00", "应付：", "￥85.00"};
            for (int j = 0; j < 6; j += 2) {
                String line = receipt.split(expected[j], 2)[1].split("\n")[0];
                // Label plus padded value must fill the width in GBK bytes, where Chinese
                // characters take two bytes. The 应付 line fills only half, so on 32-column paper it
                // is 16 bytes, 6 of them the label.
                assertEquals(j == 4 ? widths[i] / 2 : widths[i], (expected[j] + line).getBytes(gbk).length);
                assertEquals(expected[j + 1], line.trim());
            }
        }
        // Sorting makes the comparison independent of print order; papers is already ascending.
        Arrays.sort(widths);
        assertArrayEquals(papers, widths);
    }

    @Test
    public void failedPrintIsListedAndReprintedWhenPrinterIsBack() throws Exception {
        // The saved printer keeps this port, so the server has to come back on the same one.
        savePrinter(PrinterInfo.TYPE_CUSTOM, 32);
        int port = printer.getPort();
        printer.stop();
        openTab(2);
        // With the server down this print should add one entry to the open 打印失败 tab.
        ControlPrintUtils.printPreOrder(order(dish("d1", "宫保鸡丁", "g2", "热菜", 3200, 2)), 0);
        RecyclerView list = page.findViewById(R.id.rv_print_fail);
        waitFor(() -> list.getChildCount() == 1);
        // The new server replaces the field so that tearDown stops it.
        printer = new PrinterStandIn();
        printer.start(port);
        list.getChildAt(0).findViewById(R.id.btn_reprint).performClick();
        waitFor(() -> printer.getText().contains("宫保鸡丁"));
        // After a successful reprint the empty-state view shows and no stored failure remains.
        waitFor(() -> page.findViewById(R.id.tv_no_fail).getVisibility() == View.VISIBLE);
        assertTrue(QNPrinterDB.getPrintFails().isEmpty());
    }

    @Test
    public void cashBoxRowKicksDrawerOnReceiptPrinter() throws Exception {
        // A one-element array lets the anonymous listener hand back the last toast.
        final String[] toast = new String[1];
        ManufactureUtils.openCashBox(new IDeviceView() {
            @Override
            public void displayInfo(String msg) {
            }

            @Override
            public void toast(String msg) {
                toast[0] = msg;
            }
        });
        // With no printer saved, opening the cash box only reports through a toast.
        assertEquals("未设置前台打印机", toast[0]);
        // Both printers use the same address, so the kick count covers kicks from either one.
        savePrinter(PrinterInfo.TYPE_KITCHEN, 32);
        savePrinter(PrinterInfo.TYPE_CUSTOM, 48);
        openMore();
        click(R.id.rl_open_box);
        waitFor(() -> printer.getKickCount() == 1);
    }
}
