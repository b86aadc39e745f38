/*
 * Handles app updates: checkNewVersion asks the server for the newest version and broadcasts when
 * it is newer than the installed one, and gotoDownload builds the Intent for DownLoadService.
 * saveUpdateMsg records a version's number, priority and URL in the "update_info" preferences,
 * which isInstanll and showUpdatePrompt read together with the file at APK_PATH to decide whether
 * to offer an install. isNewer compares versions segment by segment as integers against the
 * installed versionName. install hands the package to the system installer, through a FileProvider
 * on Android 7 and later.
 */
package cn.ixtavel.cashregister.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.VersionInfo;
import cn.ixtavel.cashregister.dialog.SmallerCommonDialog;
import cn.ixtavel.cashregister.http.QNHttp;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.receiver.HaveNewVersionReceiver;
import cn.ixtavel.cashregister.service.DownLoadService;

import com.google.gson.Gson;

import java.io.File;

/**
 * 功能描述：版本更新工具，已下载版本的信息保存在 SharedPreferences "update_info"
 * （"version_code" 版本号如 1.1.0，"priority" 0 非强制 / 1 强制，"down_load_url"）
 */
public class UpdateUtils {

    /**
     * isInstanll checks this file and showUpdatePrompt installs it.
     */
    public static final String APK_PATH = "mnt/sdcard/ggsy/download/ggsy.apk";

    private static SharedPreferences preferences() {
        return GlobalContext.getInstance().getSharedPreferences("update_info", Context.MODE_PRIVATE);
    }

    /**
     * @return 保存的值，没有时为 ""
     */
    public static String getUpdateMsg(String key) {
        return preferences().getString(key, "");
    }

    public static void saveUpdateMsg(VersionInfo versionInfo) {
        // An empty forceUpdate is stored as "0", so "priority" holds "0" or what the server sent;
        // isInstanll compares it with String.valueOf(priority).
        preferences().edit()
                .putString("version_code", versionInfo.getNewVersion())
                .putString("priority", TextUtils.isEmpty(versionInfo.getForceUpdate()) ? "0" : versionInfo.getForceUpdate())
                .putString("down_load_url", versionInfo.getDownLoadUrl())
                .apply();
    }

    /**
     * 当前安装的版本号，如 "1.0.1"
     */
    public static String getVersionName(Context context) {
        // A missing own package gives "", which isNewer reads as version 0.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 是否比当前安装的版本新：逐段按整数比较，缺的段为 0，如 "1.1" 比 "1.0.1" 新，"1.0.10" 比 "1.0.9" 新；
     * 每段只看开头的数字，空值为 0
     */
    public static boolean isNewer(String version) {
        // A null or empty version splits into one empty segment worth 0, so it is never newer than
        // the installed version.
        String[] parts = (version == null ? "" : version).split("\\.");
        String[] installed = getVersionName(GlobalContext.getInstance()).split("\\.");
        // Runs over the longer array: "1.1" against "1.0.1" compares 1 with 1, then 1 with 0, and
        // returns true at the second segment.
        for (int i = 0; i < Math.max(parts.length, installed.length); i++) {
            int diff = Integer.compare(toCode(parts, i), toCode(installed, i));
            if (diff != 0) return diff > 0;
        }
        // Equal in every segment, e.g. "1.0" against "1.0.0", counts as not newer.
        return false;
    }

    private static int toCode(String[] parts, int i) {
        // The regex keeps only the leading digits, so "2-beta" gives 2 and "rc1" gives 0; a digit
        // run beyond int range makes parseInt throw NumberFormatException.
        String code = i < parts.length ? parts[i].replaceAll("^(\\d*).*$", "$1") : "";
        return TextUtils.isEmpty(code) ? 0 : Integer.parseInt(code);
    }

    /**
     * 向服务器获取最新版本信息，listener 在主线程收到它（请求失败为 null）；
     * 比当前版本新时发出 "have.new.version" 广播（附带 1）
     */
    public static void checkNewVersion(final CommonListener<VersionInfo> listener) {
        QNHttp.request("/version/newest", null, VersionInfo.class, new CommonListener<VersionInfo>() {
            @Override
            public void response(VersionInfo versionInfo) {
                // versionInfo is null when the request failed: nothing is broadcast, but the
                // listener is still called, so listener must not be null.
                if (versionInfo != null && isNewer(versionInfo.getNewVersion())) {
                    GlobalContext.getInstance().sendBroadcast(new Intent(HaveNewVersionReceiver.ACTION)
                            .putExtra(HaveNewVersionReceiver.EXTRA, 1));
                }
                listener.response(versionInfo);
            }
        }, null);
    }

    public static boolean isInstanll(int priority, Context context) {
        return isInstanll(priority, context, false);
    }

    /**
     * 是否已下载了比当前版本新的安装包；ignorePriority 为 false 时还要求它的更新级别等于 priority
     */
    public static boolean isInstanll(int priority, Context context, boolean ignorePriority) {
        // The saved "version_code" must also beat the installed version, so a package left over
        // from an update already installed is not offered again.
        if (!new File(APK_PATH).exists() || !isNewer(getUpdateMsg("version_code")))
            return false;
        // e.g. priority 1 matches only a saved "1".
        return ignorePriority || String.valueOf(priority).equals(getUpdateMsg("priority"));
    }

    public static void install(String apkPath, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because context may be a Service or the application context rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apk = new File(apkPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "cn.ixtavel.cashregister.fileprovider", apk);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * 绑定 DownLoadService 的 Intent，绑定时开始下载
     */
    public static Intent gotoDownload(Context context, VersionInfo versionInfo, boolean isAutoInstall) {
        Intent intent = new Intent(context, DownLoadService.class);
        // VersionInfo travels as a Gson JSON string, since the Intent carries it as a plain extra.
        intent.putExtra(DownLoadService.VERSION_INFO, new Gson().toJson(versionInfo));
        intent.putExtra(DownLoadService.AUTO_INSTALL, isAutoInstall);
        return intent;
    }

    /**
     * 轮询服务发现已下载新版本时（OverLayEvent "dialog_for_update_app_low"/"_high"）的提示：
     * 非强制更新可以"以后再说"，强制更新只有"立即安装"且不能关闭；点安装即安装已下载的安装包
     */
    public static SmallerCommonDialog showUpdatePrompt(final Context context, String msgType) {
        // Any other msgType, null included, gives the optional prompt.
        final boolean forced = "dialog_for_update_app_high".equals(msgType);
        SmallerCommonDialog.ButtonClickedListener listener = new SmallerCommonDialog.ButtonClickedListener() {
            @Override
            public void onCancelOrConfirm(int cancelOrConfirm) {
                // In the forced dialog any button installs; otherwise only cancelOrConfirm 1 does.
                if (forced || cancelOrConfirm == 1)
                    install(APK_PATH, context);
            }
        };
        SmallerCommonDialog dialog;
        if (forced) {
            dialog = new SmallerCommonDialog(context, listener, "发现新版本", "新版本需要强制更新，请立即安装",
                    "立即安装", Color.WHITE, new ColorDrawable(context.getResources().getColor(R.color.blue)));
            // Back cannot dismiss a forced update.
            dialog.setCancelable(false);
        } else {
            dialog = new SmallerCommonDialog(context, listener, "发现新版本", "新版本已下载完成，是否立即安装？",
                    "以后再说", "立即安装", true, false);
        }
        dialog.show();
        return dialog;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
