/*
 * Shows the installed version, asks UpdateUtils for the latest release, and lets the user either
 * install a package that is already present or download one through DownLoadService once storage
 * permission is granted. Three sources post Messages to one Handler, which rewrites the download
 * button on the main thread: the version-check result, the bound service's progress listener and
 * EventBus messages. The handler field also works as a liveness flag, because onDestroyView nulls
 * it and late callbacks skip posting when it is null. versionInfo is set only when a newer version
 * is reported, and both the download click and the handler's version case read it.
 */
package cn.ixtavel.cashregister.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.bean.VersionInfo;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.service.DownLoadService;
import cn.ixtavel.cashregister.utils.UITools;
import cn.ixtavel.cashregister.utils.UpdateUtils;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

//检查更新界面
@RuntimePermissions
public class CheckToUpDateFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_update)
    ImageView ivUpdate;
    @BindView(R.id.check_process)
    ImageView check_process;
    @BindView(R.id.tv_check_download)
    TextView tvCheckDownload;
    @BindView(R.id.tv_no_version_now)
    TextView tv_no_version_now;
    @BindView(R.id.tv_version_now)
    TextView tvVersionNow;
    @BindView(R.id.ll_business_mode)
    QNLinearLayout llBusinessMode;

    //更新信息
    private VersionInfo versionInfo;
    /**
     * Assigned when the download service connects and cleared on disconnect; it is used only to
     * attach the progress listener.
     */
    private DownLoadService.DownBinder downBinder;
    /**
     * True from the bindService call in downApk until onDestroyView unbinds, so the connection is
     * unbound at most once.
     */
    private boolean isConed;
    /**
     * Message code for download progress; code 0 carries the version-check result.
     */
    private static final int UPDATE_PROGRESS = 1;

    /**
     * Created in initHander before the version check starts and set to null in onDestroyView;
     * callbacks test it for null before posting.
     */
    private Handler handler;
    @BindView(R.id.ll_check_have_new)
    QNLinearLayout ll_check_have_new;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_check_update, null);
        unbinder = ButterKnife.bind(this, inflate);

        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvVersionNow.setText("e点餐收银v" + UpdateUtils.getVersionName(getContext()));
        // The handler must exist before checkNewVersion, because the response returns early while
        // handler is null.
        initHander();
        UpdateUtils.checkNewVersion(new CommonListener<VersionInfo>() {
            @Override
            public void response(VersionInfo info) {//获取最新版本信息，有新版本时显示
                // A null info or an already destroyed view ends the callback without touching the
                // UI.
                if (info == null || handler == null) return;
                // A newer version is stored for the click handler and announced with message 0;
                // otherwise the checking panel is swapped for llBusinessMode.
                if (UpdateUtils.isNewer(info.getNewVersion())) {
                    versionInfo = info;
                    handler.sendEmptyMessage(0);
                } else {
                    ll_check_have_new.setVisibility(View.GONE);
                    llBusinessMode.setVisibility(View.VISIBLE);
                }
            }
        });
        // Plays an animated asset in check_process while the check is pending.
        Glide.with(this).load("file:///android_asset/check_new.gif").into(check_process);
        // Starts with the checking panel visible and llBusinessMode hidden.
        if (ll_check_have_new != null && llBusinessMode != null) {
            ll_check_have_new.setVisibility(View.VISIBLE);
            llBusinessMode.setVisibility(View.GONE);
        }
        return inflate;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Queued messages are dropped and the handler is nulled so pending or late updates do not
        // reach views that unbind has just cleared.
        handler.removeMessages(UPDATE_PROGRESS);
        handler.removeMessages(0);
        handler = null;
        EventBus.getDefault().unregister(this);
        // Unbinds only if downApk bound the service, since unbindService throws for a connection
        // that was never bound.
        if (isConed) {
            getContext().unbindService(con);
            isConed = false;
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_check_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back://点击返回更新界面
                ((GeneralSettingFragment) getParentFragment()).update();
                break;
            case R.id.tv_check_download://立即更新
                if (versionInfo != null) {//已有更新信息
                    String tempPriority = "";
                    // An empty or null forceUpdate is read as priority 0; for example "" gives 0
                    // and "1" gives 1 before parseInt.
                    if (TextUtils.isEmpty(versionInfo.getForceUpdate())) {
                        tempPriority = "0";
                    } else {
                        tempPriority = versionInfo.getForceUpdate();
                    }
                    //判断是否存在安装包或者已经安装了新版本
                    if (UpdateUtils.isInstanll(Integer.parseInt(tempPriority), getContext(), true)) {
                        UpdateUtils.install(UpdateUtils.APK_PATH, getContext());
                    } else {//申请权限
                        CheckToUpDateFragmentPermissionsDispatcher.downApkWithPermissionCheck(this);
                    }

                } else {//请求失败
                    // versionInfo stays null until a newer version has been reported.
                    UITools.Toast("网络异常");
                }

                break;
        }
    }

    @NeedsPermission(value = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void downApk() {
        tvCheckDownload.setText("下载中...");
        // gotoDownload builds the service Intent from versionInfo; BIND_AUTO_CREATE creates the
        // service if needed and leads to con.onServiceConnected.
        Intent intent = UpdateUtils.gotoDownload(getContext(), versionInfo, true);
        getContext().bindService(intent, con, Activity.BIND_AUTO_CREATE);
        isConed = true;
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestPermissionDenied() {
        UITools.makeToast("申请权限失败", getActivity());
    }


    /**
     * On connection, registers a listener that turns each progress value into an UPDATE_PROGRESS
     * message, so the handler applies it on the main thread.
     */
    private ServiceConnection con = new ServiceConnection() {
        @Override//获得downBinder对象
        public void onServiceConnected(ComponentName name, IBinder service) {
            downBinder = (DownLoadService.DownBinder) service;
            if (downBinder != null)//设置引用，更新UI
                downBinder.getBinder().setListener(new CommonListener<Integer>() {
                    @Override
                    public void response(Integer integer) {
                        Message msg = new Message();
                        msg.what = UPDATE_PROGRESS;
                        // arg1 carries the progress value; the handler treats 100 as done and -1
                        // as failed.
                        msg.arg1 = integer;
                        if (handler != null)
                            handler.sendMessage(msg);
                    }
                });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downBinder = null;
        }
    };

    //利用handler在主线程更新UI
    public void initHander() {
        // A Handler built without a Looper uses the current thread's; initHander runs from
        // onCreateView on the main thread, so handleMessage may touch views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0://获取版本号
                        tvCheckDownload.setVisibility(View.VISIBLE);
                        // Replaces the installed version number with the new one.
                        tvVersionNow.setText("e点餐收银v" + versionInfo.getNewVersion());
                        ivUpdate.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.have_new_version));
                        String tempPriority = "";
                        if (TextUtils.isEmpty(versionInfo.getForceUpdate())) {
                            tempPriority = "0";
                        } else {
                            tempPriority = versionInfo.getForceUpdate();
                        }
                        //判断是否已有新版下载
                        if (GlobalContext.updateApkStatus != 1) {
                            if (UpdateUtils.isInstanll(Integer.parseInt(tempPriority), getContext(), true)) {
                                tvCheckDownload.setText("安装");
                            } else {
                                tvCheckDownload.setText("立即更新");
                            }
                        } else {
                            tvCheckDownload.setText("下载中...");
                        }

                        break;
                    case UPDATE_PROGRESS://设置下载进度
                        // 100 re-enables the button for install and saves versionInfo; -1
                        // re-enables it for another try; any other value disables it so a second
                        // download cannot start.
                        if (msg.arg1 == 100) {
                            tvCheckDownload.setText("安装");
                            tvCheckDownload.setEnabled(true);
                            //获取新版本信息，保存到本地
                            UpdateUtils.saveUpdateMsg(versionInfo);
                        } else if (msg.arg1 == -1) {
                            tvCheckDownload.setText("立即更新");
                            tvCheckDownload.setEnabled(true);
                        } else {
                            tvCheckDownload.setText("下载中...");
                            tvCheckDownload.setEnabled(false);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher route the result to downApk, the denied handler or the never-ask
        // handler.
        CheckToUpDateFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showWhyWrite(PermissionRequest request) {
        String[] locationDialogMsgs = new String[]{getString(R.string.storage_permission_warn),
                "取消",
                "知道了"};
        // Passes the pending request so the dialog can continue or cancel it.
        UITools.showPermissionDialog(getHoldingActivity(), request, false, null, locationDialogMsgs, "请授权e点餐收银存储图片权限");

    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void gotoSettingWrite() {
        String[] locationDialogMsgs = new String[]{getString(R.string.storage_permission_warn_again),
                "取消",
                "去设置"};
        // No request is passed here, because the system prompt will no longer be shown.
        UITools.showPermissionDialog(getHoldingActivity(), null, true, null, locationDialogMsgs, "请授权e点餐收银存储图片权限");
    }


    @Subscribe
    public void downFinish(EventBusMsg msg) {
        // "finish" goes through the handler as progress 100 to get the same install state as a
        // completed download; "failed" resets the button directly.
        if ("finish".equals(msg.getMsgType())) {
            Message msgs = new Message();
            msgs.what = UPDATE_PROGRESS;
            msgs.arg1 = 100;
            if (handler != null)
                handler.sendMessage(msgs);
        } else if ("failed".equals(msg.getMsgType())) {
            tvCheckDownload.setText("立即更新");
            tvCheckDownload.setEnabled(true);
        }
    }


}
