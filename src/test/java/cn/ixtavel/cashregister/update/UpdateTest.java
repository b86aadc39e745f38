/*
 * Drives MainActivity's update page through real clicks against a local CloudServer on a free
 * port. setUp writes a 300 KiB temp APK, stores its path under "apkFile", saves the server's
 * address as the app's "server_address", mounts external storage and grants write permission, so
 * each test only has to put a "version" entry and open the page. HTTP answers arrive on server
 * threads, so tests step the main looper with waitFor until the expected state shows. They then
 * assert on labels, new-version badges, the downloaded file, started install intents and unbound
 * services. tearDown destroys the activity, stops the server and deletes the download along with
 * its directories.
 */
package cn.ixtavel.cashregister.update;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.activity.MainActivity;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.VersionInfo;
import cn.ixtavel.cashregister.fragment.MoreFragment;
import cn.ixtavel.cashregister.service.CheckIsHaveDownloadLastestVersionService;
import cn.ixtavel.cashregister.utils.PreferenceUtils;
import cn.ixtavel.cashregister.utils.UpdateUtils;

import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.cloud.CloudServer;
import stubs.signin.SignInStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update page as MainActivity opens it (更多 → 常规设置 → 检查更新) against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private CloudServer server;
    private File apk;
    private View root;
    /**
     * Assigned by openUpdatePage or directly by a test; tearDown calls destroy on it, so every
     * test must build an activity.
     */
    private ActivityController<MainActivity> host;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer(null);
        // Port 0 lets the JDK pick a free port, which getPort reads back below.
        server.start(0);
        apk = File.createTempFile("new", ".apk");
        // 300 * 1024 = 307200 bytes, all 7; the first test compares the downloaded file with these
        // bytes.
        byte[] bytes = new byte[300 * 1024];
        Arrays.fill(bytes, (byte) 7);
        Files.write(apk.toPath(), bytes);
        server.put("apkFile", new JsonPrimitive(apk.getPath()));
        PreferenceUtils.getInstance(GlobalContext.getInstance()).save("server_address",
                "http://127.0.0.1:" + server.getPort());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(GlobalContext.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cleared in tearDown so the property does not carry over to later tests in the same JVM.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.bindRealServices");
        host.destroy();
        server.stop();
        apk.delete();
        // Deepest path first, because File.delete removes a directory only once it is empty; the
        // paths are relative to the working directory.
        for (String p : new String[]{"mnt/sdcard/ggsy/download/ggsy.apk", "mnt/sdcard/ggsy/download",
                "mnt/sdcard/ggsy", "mnt/sdcard", "mnt"}) {
            new File(p).delete();
        }
    }

    /**
     * Builds a fresh MainActivity each time, keeps its decor view as root for lookups, then opens
     * general settings and check update; click idles the looper between the two, so the first page
     * exists before the second id is looked up.
     */
    private void openUpdatePage(String newest) throws Exception {
        // Builds, for example, {"newVersion":"1.1.0","forceUpdate":"0"}; forceUpdate is always "0"
        // here.
        server.put("version", JsonParser.parseString("{\"newVersion\":\"" + newest + "\",\"forceUpdate\":\"0\"}"));
        root = (host = Robolectric.buildActivity(MainActivity.class).setup()).get().getWindow().getDecorView();
        click(R.id.rl_general_setting);
        click(R.id.rl_check_update);
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        // Runs only the work already posted; answers that come later from the server are what
        // waitFor is for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 1500 rounds; when idle each round sleeps 2 ms, so about 3 s at most.
        waitFor(done, 1500);
    }

    /**
     * Never fails by itself: after the rounds run out it just returns, and the caller's asserts
     * report what state was reached.
     */
    private static void waitFor(BooleanSupplier done, int rounds) throws InterruptedException {
        // one main-thread task at a time, so states between the messages can be seen
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                // Idle main thread: pause briefly so server and download threads can post their
                // results.
                Thread.sleep(2);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /** Visibility of every new-version badge (MoreFragment's and GeneralSettingFragment's). */
    private List<Integer> badges(View v, List<Integer> out) {
        // Depth-first walk that appends the visibility of each view with this id, in tree order,
        // to the shared out list.
        if (v.getId() == R.id.iv_have_new_version) {
            out.add(v.getVisibility());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                badges(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void newerVersionIsShownDownloadedAndInstalled() throws Exception {
        openUpdatePage("1.1.0");
        waitFor(() -> text(R.id.tv_version_now).endsWith("1.1.0"));
        assertEquals("e点餐收银v1.1.0", text(R.id.tv_version_now));
        assertEquals("立即更新", text(R.id.tv_check_download));
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE), badges(root, new ArrayList<>()));

        View button = root.findViewById(R.id.tv_check_download);
        button.performClick();
        // An array so the lambda can write it; |= latches, so once the button was seen disabled it
        // stays true after it is enabled again as "安装".
        boolean[] inProgress = {false};//进度消息把按钮设为"下载中..."且不可点
        // The |= is evaluated first on every round, so a disabled state is recorded on the round
        // it appears even while the rest of the condition is still false.
        waitFor(() -> (inProgress[0] |= !button.isEnabled()) && text(R.id.tv_check_download).equals("安装")
                && shadowOf(GlobalContext.getInstance()).peekNextStartedActivity() != null);
        assertTrue(inProgress[0]);
        assertEquals("安装", text(R.id.tv_check_download));
        assertArrayEquals(Files.readAllBytes(apk.toPath()),
                Files.readAllBytes(new File(UpdateUtils.APK_PATH).toPath()));
        // After a finished download the offered version is saved as version_code.
        assertEquals("1.1.0", UpdateUtils.getUpdateMsg("version_code"));
        // Takes the intent that the wait above only peeked at.
        Intent install = shadowOf(GlobalContext.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install URI uses the app's FileProvider authority rather than a file path.
        assertEquals("cn.ixtavel.cashregister.fileprovider", install.getData().getAuthority());

        FragmentManager pages = null;
        // The page sits two levels deep: MoreFragment, then GeneralSettingFragment in its child
        // manager, then its own child manager; with no MoreFragment, pages stays null and the
        // lookup below throws.
        for (Fragment f : host.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) {
                pages = f.getChildFragmentManager().findFragmentByTag("GeneralSettingFragment").getChildFragmentManager();
            }
        }
        Fragment page = pages.findFragmentByTag("CheckToUpDateFragment");
        pages.beginTransaction().detach(page).commitNow();
        pages.beginTransaction().attach(page).commitNow();
        pages.beginTransaction().detach(page).commitNow();//视图再建再毁，下载服务只解绑一次
        // Counts the unbinds recorded on the application; the view was destroyed twice, and a
        // second unbind would make this 2.
        assertEquals(1, shadowOf(GlobalContext.getInstance()).getUnboundServiceConnections().size());
    }

    @Test
    public void noNewerVersionShowsNoBadge() throws Exception {
        // Saved version, installed versionName and the server's offer are all 1.1.0, so nothing is
        // newer.
        VersionInfo installed = new VersionInfo();//下载的 1.1.0 已经装上
        installed.setNewVersion("1.1.0");
        UpdateUtils.saveUpdateMsg(installed);
        shadowOf(GlobalContext.getInstance().getPackageManager())
                .getInternalMutablePackageInfo(GlobalContext.getInstance().getPackageName()).versionName = "1.1.0";
        openUpdatePage("1.1.0");
        // The business-mode row becoming visible is the sign the page has applied the version
        // answer.
        waitFor(() -> root.findViewById(R.id.ll_business_mode).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_business_mode).getVisibility());
        assertEquals(Arrays.asList(View.GONE, View.GONE), badges(root, new ArrayList<>()));
        assertEquals("e点餐收银v1.1.0", text(R.id.tv_version_now));
    }

    @Test
    public void serverDownSaysNetworkError() throws Exception {
        // Stopped before the page opens, so the version request cannot connect.
        server.stop();
        openUpdatePage("1.1.0");
        // The condition is always false, so exactly 100 rounds run, giving the failed request time
        // to reach the main thread.
        waitFor(() -> false, 100);//请求失败
        click(R.id.tv_check_download);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadedForcedVersionIsPromptedAndInstalled() throws Exception {
        new File(UpdateUtils.APK_PATH).getParentFile().mkdirs();
        Files.write(new File(UpdateUtils.APK_PATH).toPath(), new byte[10]);
        VersionInfo info = new VersionInfo();
        info.setNewVersion("1.1.0");
        info.setForceUpdate("1");
        UpdateUtils.saveUpdateMsg(info);
        // Gson's lenient parser accepts these unquoted keys and values.
        server.put("shop", JsonParser.parseString("{id:E1,userName:u,name:n,address:a,phone:p}"));
        SignInStandIn.signIn(server);
        host = Robolectric.buildActivity(MainActivity.class).setup();
        // Only created, not started; the test then waits for the dialog to appear.
        ServiceController<CheckIsHaveDownloadLastestVersionService> polling =
                Robolectric.buildService(CheckIsHaveDownloadLastestVersionService.class).create();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        polling.destroy();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The left button of the prompt starts installation of the file at APK_PATH.
        prompt.findViewById(R.id.left_tv).performClick();
        Intent install = shadowOf(GlobalContext.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
