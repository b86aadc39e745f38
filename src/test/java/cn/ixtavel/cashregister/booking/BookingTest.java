/*
 * Drives the booking page and the booking SMS settings inside MainActivity against a local cloud
 * server. It checks what the server stores and how back navigation unwinds nested pages. setUp
 * points the app at the server, turns booking on, and seeds three remark tags and one hall desk
 * before the activity starts, so the pages load that data. UI actions go through click, which
 * idles the main looper afterwards. waitFor polls conditions while idling, so server replies can
 * land on the main thread.
 */
package cn.ixtavel.cashregister.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.activity.MainActivity;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.fragment.AddNewBookFragment;
import cn.ixtavel.cashregister.fragment.BookSettingFragment;
import cn.ixtavel.cashregister.fragment.BookSmsSettingFragment;
import cn.ixtavel.cashregister.fragment.EditWelcomeSmsFragment;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.Collections;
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class BookingTest {
    private CloudServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server starts without a data file, and setUp seeds only what these tests read.
        server = new CloudServer(null);
        server.start(0);
        PreferenceUtils preferences = PreferenceUtils.getInstance(GlobalContext.getInstance());
        // The server address and the booking flag are saved before the activity is built, so its
        // pages start with them.
        preferences.save("server_address", "http://127.0.0.1:" + server.getPort());
        preferences.save("is_open_book", "1");
        new LoginValueUtils().saveInfosByMap(
                Collections.singletonMap("is_distinguish_table", "1"));
        // The tags are kept in this order. The remark test picks indexes 0 and 2, which are 少辣 and
        // 生日.
        server.put("remarkTags", JsonParser.parseString("[\"少辣\",\"靠窗\",\"生日\"]"));
        server.put("deskGroups", JsonParser.parseString("[{\"groupId\":\"g1\",\"groupName\":\"大厅\",\"deskList\":"
                + "[{\"deskId\":\"d1\",\"deskNo\":\"A1\",\"seatNum\":4,\"status\":1000}]}]"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bookingIsStoredAtServerAsEntered() throws Exception {
        final View page = bookingPage().getView();
        ((EditText) page.findViewById(R.id.input_tel_et)).setText("13800138000");
        click(page, R.id.input_name);
        click(page, R.id.name_wang_tv);
        click(page, R.id.female_tv);
        // Three taps on the plus button bring the party size to the 4 asserted below, so the count
        // starts at 1.
        for (int i = 0; i < 3; i++) {
            click(page, R.id.add_iv);
        }
        click(page, R.id.eating_date_layout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 0 reaches the stored text as month 01.
        date.updateDate(2027, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(page, R.id.eating_time_layout);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(18, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        click(page, R.id.desk_info_layout);
        final RecyclerView desks = page.findViewById(R.id.rv_desk_status);
        // Desk rows arrive from the server after the click, so the test waits until the grid has
        // children before tapping the first row, the only desk, A1.
        waitFor(() -> desks.getChildCount() > 0);
        desks.getChildAt(0).performClick();
        click(page, R.id.btn_sure_change_desk);
        // The desk label joins the group name and the desk number with a space.
        assertEquals("大厅 A1", text(page, R.id.desk_msg_tv));

        click(page, R.id.remark_layout);
        // The remark picker is a PopupWindow, not a dialog, so it is found through the
        // application's shadow.
        final View popup = shadowOf(GlobalContext.getInstance()).getLatestPopupWindow().getContentView();
        final RecyclerView tags = popup.findViewById(R.id.remark_label_rv);
        waitFor(() -> tags.getChildCount() == 3);
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        ((EditText) popup.findViewById(R.id.other_remark_et)).setText("靠门");
        click(popup, R.id.sure_tv);
        // Checked tags come first in list order, then the free text, all joined with 、.
        assertEquals("少辣、生日、靠门", text(page, R.id.remark_msg_tv));

        click(page, R.id.sure_tv);
        // The booking reaches the server asynchronously, so the test polls the server's list until
        // it holds exactly one entry.
        waitFor(() -> server.list("bookings").size() == 1);
        JsonObject book = server.list("bookings").get(0).getAsJsonObject();
        assertEquals("13800138000", book.get("phone").getAsString());
        assertEquals("王", book.get("name").getAsString());
        // Choosing female_tv is stored as sex "2".
        assertEquals("2", book.get("sex").getAsString());
        assertEquals(4, book.get("personNum").getAsInt());
        // eatTime joins the picked date and time as yyyy-MM-dd HH:mm.
        assertEquals("2027-01-05 18:30", book.get("eatTime").getAsString());
        assertEquals("d1", book.get("deskId").getAsString());
        assertEquals("少辣、生日、靠门", book.get("remark").getAsString());
        // The success toast appears only after the reply, so it is polled too.
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void missingPhoneKeepsPageOpen() throws Exception {
        AddNewBookFragment fragment = bookingPage();
        ((EditText) fragment.getView().findViewById(R.id.input_name)).setText("李");
        click(fragment.getView(), R.id.sure_tv);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.isVisible());
        assertEquals("李", text(fragment.getView(), R.id.input_name));
        // The sleep followed by an idle gives any request time to reach the server, so the zero
        // count below means nothing was sent.
        Thread.sleep(200);
        idle();
        assertEquals(0, server.list("bookings").size());
    }

    @Test
    public void editedWelcomeSmsIsReadBackAfterReopening() throws Exception {
        BookSettingFragment settings = bookSetting();
        View sms = openSmsPage(settings);
        click(sms, R.id.welcome_sms_edit);
        Fragment edit = settings.getChildFragmentManager().findFragmentByTag("EditWelcomeSmsFragment");
        ((EditText) edit.getView().findViewById(R.id.edit_sms_et)).setText("欢迎光临，祝您用餐愉快");
        click(edit.getView(), R.id.edit_sms_save_tv);
        // Saving removes the edit page once the server replies, so the test waits for that before
        // pressing back.
        waitFor(() -> settings.getChildFragmentManager().findFragmentByTag("EditWelcomeSmsFragment") == null);
        // This back press leaves the SMS page, so opening it again reloads the welcome text from
        // the server.
        activity.onBackPressed();
        idle();

        sms = openSmsPage(settings);
        final TextView welcome = sms.findViewById(R.id.welcome_sms_text);
        waitFor(() -> "欢迎光临，祝您用餐愉快".equals(welcome.getText().toString()));
        JsonArray stored = server.list("careSms");
        // The entry the edit page stored at the server carries subType 603.
        assertEquals("603", stored.get(0).getAsJsonObject().get("subType").getAsString());
    }

    @Test
    public void backLeavesEditPageThenSmsPage() throws Exception {
        BookSettingFragment settings = bookSetting();
        click(openSmsPage(settings), R.id.welcome_sms_edit);
        FragmentManager children = settings.getChildFragmentManager();
        assertNotNull(children.findFragmentByTag(EditWelcomeSmsFragment.class.getSimpleName()));
        // Back pops child pages one at a time, newest first, and the settings page itself stays
        // visible.
        activity.onBackPressed();
        idle();
        assertNull(children.findFragmentByTag(EditWelcomeSmsFragment.class.getSimpleName()));
        assertNotNull(children.findFragmentByTag(BookSmsSettingFragment.class.getSimpleName()));
        activity.onBackPressed();
        idle();
        assertNull(children.findFragmentByTag(BookSmsSettingFragment.class.getSimpleName()));
        assertTrue(settings.isVisible());
    }

    /**
     * Returns the first AddNewBookFragment among the activity's top-level fragments, or fails the
     * test if none is attached.
     */
    private AddNewBookFragment bookingPage() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddNewBookFragment) {
                return (AddNewBookFragment) f;
            }
        }
        throw new AssertionError("no booking page");
    }

    /**
     * Finds the top-level page whose view holds rl_reserve_setting and taps that control. It then
     * returns the fragment tagged BookSettingFragment in that page's child manager.
     */
    private BookSettingFragment bookSetting() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.rl_reserve_setting) != null) {
                click(f.getView(), R.id.rl_reserve_setting);
                return (BookSettingFragment) f.getChildFragmentManager().findFragmentByTag("BookSettingFragment");
            }
        }
        throw new AssertionError("no settings page");
    }

    /**
     * Opens the SMS settings page and waits until success_sms_warn is visible, which is the sign
     * used here that its data has loaded.
     */
    private View openSmsPage(BookSettingFragment settings) throws Exception {
        click(settings.getView(), R.id.book_sms_layout);
        final View sms = settings.getChildFragmentManager().findFragmentByTag("BookSmsSettingFragment").getView();
        waitFor(() -> sms.findViewById(R.id.success_sms_warn).getVisibility() == View.VISIBLE);
        return sms;
    }

    /**
     * Idling after each click runs whatever the click posted before the next step reads the UI.
     */
    private void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * idleFor advances the main looper's clock by 50 ms and runs every task that becomes due,
     * which covers short delayed posts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Tries up to 200 rounds of a 10 ms sleep plus an idle, about two seconds or more. The final
     * assert fails the test if the condition never held.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.call());
    }
}
