/*
 * Shows a settings screen with the device's Wi-Fi IP address, a new-version badge, rows that open
 * child screens for update checking and message settings, and a reset that wipes all local data. A
 * child screen is added into fl_fragment on the child back stack while the llGeneralSetting list
 * is hidden; update() and onBackPressed pop it and show the list again. Reset either clears data
 * at once or first starts SyncDataActivity with request code 3, whose result comes back as an
 * EventBus OnActivityResultEvent. The receiver and the EventBus subscription are set up in
 * onCreateView and released in onDestroyView, so each view creation must be paired with a
 * destruction.
 */
package cn.ixtavel.cashregister.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.activity.SyncDataActivity;
import cn.ixtavel.cashregister.application.BackHandlerHelper;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.bean.EventBusBean.OnActivityResultEvent;
import cn.ixtavel.cashregister.bean.VersionInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.greendao.DaoMaster;
import cn.ixtavel.cashregister.dialog.SmallerCommonDialog;
import cn.ixtavel.cashregister.http.httpRequest.LoginHttpRequest;
import cn.ixtavel.cashregister.print.service.GlobalConnectionService;
import cn.ixtavel.cashregister.receiver.HaveNewVersionReceiver;
import cn.ixtavel.cashregister.server.GGMOServerManager;
import cn.ixtavel.cashregister.server.udp.UdpServer;
import cn.ixtavel.cashregister.server.udp.WifiUtils;
import cn.ixtavel.cashregister.sync.AutoSyncDataService;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.PreferenceUtils;
import cn.ixtavel.cashregister.utils.UpdateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralSettingFragment extends BaseFragment implements BackHandlerHelper.FragmentBackListener{
    @BindView(R.id.txt_ip)
    TextView txtIp;
    @BindView(R.id.iv_have_new_version)
    ImageView ivHaveNewVersion;
    @BindView(R.id.ll_general_setting)
    LinearLayout llGeneralSetting;
    private HaveNewVersionReceiver haveNewVersionReceiver;
    VersionInfo versionInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root element's layout parameters from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_general_setting, null);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for a fragment whose view was recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The receiver keeps the badge current on later broadcasts, and isLocalHaveNewVersion sets
        // its starting state from the stored version.
        registerCheckHaveNewVersionReceiver();
        isLocalHaveNewVersion();
        String ip = WifiUtils.getIpAddress(GlobalContext.getInstance());
        txtIp.setText(ip);
        return view;
    }

    @OnClick(R.id.rl_check_update)
    public void checkUpdate(){
        llGeneralSetting.setVisibility(View.GONE);
        replaceFragmentItem(new CheckToUpDateFragment());
    }

    @OnClick(R.id.rl_new_msg_setting)
    public void newMsgSetting(){
        llGeneralSetting.setVisibility(View.GONE);
        replaceFragmentItem(new NewMessageSettingFragment());
    }

    @OnClick(R.id.rl_reset)
    public void reset(){
        // Button index 0 ("立即抹掉", erase now) wipes immediately; index 1 ("上传后抹掉", erase after
        // upload) starts the upload and defers the wipe to onActivityResult; any other value does
        // nothing.
        new SmallerCommonDialog(getHoldingActivity(), new SmallerCommonDialog.ButtonClickedListener() {
            @Override
            public void onCancelOrConfirm(int cancelOrConfirm) {
                if(cancelOrConfirm==0){
                    //这里是点击了“立即抹掉”
                    clearUserData();
                }else if(cancelOrConfirm==1){
                    //“上传后抹掉”
                    getActivity().startActivityForResult(SyncDataActivity.newIntent(3), 3);
                }
            }
        }, "营业数据还未上传至云端", "如果现在抹掉，存储在您设备上的数据将会丢失，\n建议上传后再抹掉", "立即抹掉", "上传后抹掉",true,false).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResult(OnActivityResultEvent resultEvent) {
        // Only events addressed to this class's simple name with request code 3, the code used in
        // reset, are handled; events for other screens are ignored.
        if (resultEvent.getTargetName().equals(GeneralSettingFragment.class.getSimpleName()) && resultEvent.getRequestCode() == 3) {
            if (resultEvent.getResultCode() == Activity.RESULT_OK) {
                Intent data = resultEvent.getData();
                // Data is wiped only when the upload reports isSuccess true; a missing extra,
                // false, a null intent or a cancelled result leaves everything in place.
                if (data != null && data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", false)) {
                    clearUserData();
                }
            }
        }
    }

    /**
     * Runs in a fixed order: resets the device login, stops the cache server and the UDP service,
     * stops each background service both as a polling job and as a running service, deletes login
     * values and preferences, rebuilds the database, then resets GlobalContext.
     */
    public void clearUserData(){
        //清除用户登录信息
        LoginHttpRequest.restoreDevice();
        //关闭缓冲服务器
        GGMOServerManager.getInstance().stopServer();
        //关闭udp服务
        UdpServer.getInstance().close();
        GlobalContext.getInstance().stopPollingService(GlobalContext.getInstance(), AutoSyncDataService.class);
        GlobalContext.getInstance().stopService(new Intent(GlobalContext.getInstance(), AutoSyncDataService.class));
        GlobalContext.getInstance().stopPollingService(GlobalContext.getInstance(), GlobalConnectionService.class);
        GlobalContext.getInstance().stopService(new Intent(GlobalContext.getInstance(), GlobalConnectionService.class));
        //清除用户名等退出信息
        new LoginValueUtils().deleteAllInfos(true);
        //清除sharedPrefrence
        new PreferenceUtils(GlobalContext.getInstance()).deletePreferences();
        //重建数据库
        DaoMaster master = DBManager.getDaoMaster();
        // With ifExists set, dropping skips tables that are absent; with ifNotExists set, creating
        // skips tables that already exist. The result is the full schema with no rows.
        DaoMaster.dropAllTables(master.getDatabase(), true);
        DaoMaster.createAllTables(master.getDatabase(), true);
        GlobalContext.getInstance().reset();
    }

    /**
     * Uses add rather than replace, so the child sits on top of fl_fragment and is removed by
     * popping the back stack; the class's simple name serves as both tag and back-stack entry
     * name.
     */
    public void replaceFragmentItem(BaseFragment fragment){
        if(fragment!=null){
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment,fragment,fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
        // The list is hidden even when fragment is null, and onBackPressed then treats the screen
        // as showing a child.
        llGeneralSetting.setVisibility(View.GONE);
    }

    private void registerCheckHaveNewVersionReceiver() {
        haveNewVersionReceiver = new HaveNewVersionReceiver();
        haveNewVersionReceiver.setListener(new HaveNewVersionReceiver.HaveNewVersionListener() {
            @Override
            public void onHaveNewVersion(int haveNewVersion) {
                // A value of 1 shows the badge; any other value hides it.
                if (haveNewVersion == 1) {
                    ivHaveNewVersion.setVisibility(View.VISIBLE);
                } else {
                    ivHaveNewVersion.setVisibility(View.GONE);
                }
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(HaveNewVersionReceiver.ACTION);
        // Registered on the host activity, so onDestroyView must unregister this same instance
        // through the activity.
        getActivity().registerReceiver(haveNewVersionReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        //注销监听新版本的广播
        getActivity().unregisterReceiver(haveNewVersionReceiver);
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void update() {
        llGeneralSetting.setVisibility(View.VISIBLE);
        // Pops only the top child entry; with two children stacked the list would show while one
        // child remains.
        getChildFragmentManager().popBackStack();
    }

    @OnClick(R.id.tv_back)
    public void back(){
        // This fragment does not handle leaving itself; whatever subscribes to this message string
        // decides what happens.
        EventBus.getDefault().post(new EventBusMsg("more_fragment_back_event"));
    }

    @Override
    public boolean onBackPressed() {
        // A hidden list means a child screen is showing, so the press is consumed by popping it;
        // returning false lets the host handle the back press.
        if(llGeneralSetting.getVisibility()==View.GONE){
            update();
            return true;
        }
        return false;
    }

    /**
     * 判断本地是否有新版本
     */
    public void isLocalHaveNewVersion() {
        // 取出下载的新版本号. It is compared part by part with the installed version, so a stored
        // "1.1" is newer than an installed "1.0.1" and shows the badge; nothing stored counts as 0.
        String downVersioncode = UpdateUtils.getUpdateMsg("version_code");
        if (UpdateUtils.isNewer(downVersioncode)) {
            // The badge view is checked for null before the show branch only.
            if (ivHaveNewVersion != null) {
                ivHaveNewVersion.setVisibility(View.VISIBLE);
            }
        } else {
            ivHaveNewVersion.setVisibility(View.GONE);
        }
    }
}
