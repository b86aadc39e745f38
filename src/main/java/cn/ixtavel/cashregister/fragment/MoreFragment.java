/*
 * Shows a settings menu whose entries either open a sub-screen as a child fragment in fl_item or
 * run an action directly: open the cash box, start data sync, or log out. Opening a sub-screen
 * hides the menu and pushes a child back-stack entry. A back press, homeStatus or a
 * "more_fragment_back_event" bus message pops that entry and shows the menu again. EventBus and
 * the new-version broadcast receiver are registered in onCreateView and released in onDestroyView,
 * so the two places must stay paired. The order-mode label and the reserve row are set at creation
 * and refreshed by later bus messages.
 */
package cn.ixtavel.cashregister.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.activity.MainActivity;
import cn.ixtavel.cashregister.activity.SyncDataActivity;
import cn.ixtavel.cashregister.application.BackHandlerHelper;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.bean.VersionInfo;
import cn.ixtavel.cashregister.hardware.ManufactureUtils;
import cn.ixtavel.cashregister.receiver.HaveNewVersionReceiver;
import cn.ixtavel.cashregister.utils.CommonUtils;
import cn.ixtavel.cashregister.utils.CustomerUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.UpdateUtils;
import cn.ixtavel.cashregister.view.IDeviceView;
import cn.ixtavel.cashregister.view.autolayout.QNRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreFragment extends LazyFragment implements BackHandlerHelper.FragmentBackListener {

    VersionInfo versionInfo;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_have_new_version)
    ImageView ivHaveNewVersion;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.fl_item)
    FrameLayout flItem;
    @BindView(R.id.rl_reserve_setting)
    RelativeLayout rl_reserve_setting;

    @BindView(R.id.tv_get_money_way)
    TextView tv_get_money_way;
    @BindView(R.id.rl_customer_display)
    QNRelativeLayout rlCustomerDisplay;
    /**
     * Kept so onDestroyView can unregister the same receiver instance that was registered.
     */
    private HaveNewVersionReceiver haveNewVersionReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, null);
        // Binding must come before initView and isLocalHaveNewVersion, because both write to bound
        // views.
        ButterKnife.bind(this, view);
        // EventBus throws if a subscriber registers twice, so a repeated onCreateView on the same
        // instance must skip this step.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        registerCheckHaveNewVersionReceiver();
        initView();
        isLocalHaveNewVersion();
        return view;
    }

    private void initView() {
        // The same ternary is repeated in handleMSG for "update_order_mode", so a change to the
        // labels or the condition must be made in both places.
        tv_get_money_way.setText(CommonUtils.isDeskOrderMode() ? "桌台点餐模式" : "收银台点餐模式");
        //用户信息
        String userName = new LoginValueUtils().getUserName();
        // An empty or null name leaves whatever text the layout gives the view.
        if (!TextUtils.isEmpty(userName)) {
            tvUserName.setText(userName);
        }

        //是否开启预订设置
        if (!new LoginValueUtils().getIsDistinguishTable()) {
            // The row appears only when table distinguishing is on; handleMSG repeats this check
            // when table data is updated.
            rl_reserve_setting.setVisibility(View.GONE);
        } else {
            rl_reserve_setting.setVisibility(View.VISIBLE);
        }
        //第二屏显示
        if (CustomerUtils.getDisplay(GlobalContext.getInstance()) != null) {
            // The row is only ever made visible here, never hidden, so without a second display
            // the layout's own visibility applies.
            rlCustomerDisplay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 监听检测新版本
     */
    private void registerCheckHaveNewVersionReceiver() {
        haveNewVersionReceiver = new HaveNewVersionReceiver();
        haveNewVersionReceiver.setListener(new HaveNewVersionReceiver.HaveNewVersionListener() {
            @Override
            public void onHaveNewVersion(int haveNewversion) {
                // Only the value 1 shows the badge; any other value, including 0 or a negative,
                // hides it.
                if (haveNewversion == 1) {
                    ivHaveNewVersion.setVisibility(View.VISIBLE);
                } else {
                    ivHaveNewVersion.setVisibility(View.GONE);
                }
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(HaveNewVersionReceiver.ACTION);
        // The receiver is registered on the host activity, so onDestroyView must unregister it on
        // that same activity.
        getActivity().registerReceiver(haveNewVersionReceiver, intentFilter);
    }

    /**
     * The generated binding attaches one listener per listed id, and each forwards to this method;
     * adding an id here also needs a matching layout view.
     */
    @OnClick({R.id.rl_sync_data, R.id.rl_business_mode, R.id.rl_desk_setting, R.id.rl_general_setting, R.id.rl_print_setting,
            R.id.rl_reserve_setting, R.id.rl_open_box, R.id.rl_customer_display, R.id.tv_loginOut})
    public void setting(View v) {
        switch (v.getId()) {
            case R.id.rl_business_mode://生意模式
                replaceFragmentItem(new BusinessSettingFragment());
                break;
            case R.id.rl_customer_display://第二屏设置
                replaceFragmentItem(new CustomerDisplayFragment());
                break;
            case R.id.rl_desk_setting://台位管理
                replaceFragmentItem(new DeskSettingFragment());
                break;
            case R.id.rl_reserve_setting://预定管理
                replaceFragmentItem(new BookSettingFragment());
                break;
            case R.id.rl_general_setting://常规设置
                replaceFragmentItem(new GeneralSettingFragment());
                break;
            case R.id.rl_print_setting://打印设置
                replaceFragmentItem(new PrintSettingFragment());
                break;
            case R.id.rl_open_box://打开钱箱
                // Both callbacks discard their message, so opening the box gives the user no
                // on-screen feedback either way.
                ManufactureUtils.openCashBox(new IDeviceView() {
                    @Override
                    public void displayInfo(String msg) {

                    }

                    @Override
                    public void toast(String msg) {

                    }
                });
                break;
            case R.id.rl_sync_data://数据同步
                getActivity().startActivity(SyncDataActivity.newIntent(2));
                break;
            case R.id.tv_loginOut: {
                // The cast relies on the host being MainActivity; getActivity() is null once the
                // fragment is detached, hence the check.
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) mainActivity.exitLogin();
            }
        }
    }

    /**
     * 订阅收到通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMSG(EventBusMsg eventBusMsg) {
        // Pops one child entry, which returns to the menu only when a single sub-screen is open.
        if ("more_fragment_back_event".equals(eventBusMsg.getMsgType())) {
            llMore.setVisibility(View.VISIBLE);
            getChildFragmentManager().popBackStack();
        } else if ("update_first_table_and_dialog".equals(eventBusMsg.getMsgType()) ||
                "update_first_table".equals(eventBusMsg.getMsgType())) {
            // Same visibility rule as in initView, rerun after the table data changes.
            if (!new LoginValueUtils().getIsDistinguishTable()) {
                rl_reserve_setting.setVisibility(View.GONE);
            } else {
                rl_reserve_setting.setVisibility(View.VISIBLE);
            }
        } else if ("update_order_mode".equals(eventBusMsg.getMsgType())) {
            tv_get_money_way.setText(CommonUtils.isDeskOrderMode() ? "桌台点餐模式" : "收银台点餐模式");
        }
    }


    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes both registrations made in onCreateView; the EventBus register there is guarded,
        // but this unregister is not.
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(haveNewVersionReceiver);
    }

    /**
     * 替换item布局
     *
     * @param fragment 替换fragment
     */
    public void replaceFragmentItem(BaseFragment fragment) {
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // The tag and the back-stack name are both the class's simple name. The fragment is
            // added rather than replaced, so the menu stays in the hierarchy and is hidden through
            // llMore instead.
            fragmentTransaction.add(R.id.fl_item, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            // Allows committing after state has been saved; the transaction may then be lost on
            // restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
        // Runs even when fragment is null, hiding the menu without opening anything.
        llMore.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        FragmentManager fragmentManager = getChildFragmentManager();
        //交给 Fragment 处理返回键事件
        if (BackHandlerHelper.isChildConsumeBack(fragmentManager)) {
            return true;
        }

        // With exactly one open sub-screen it is popped and the menu shown. With no entries, or
        // with several, false is returned and the host handles the press.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            fragmentManager.popBackStack();
            llMore.setVisibility(View.VISIBLE);

            return true;
        }

        return false;
    }

    @Override
    public void homeStatus() {
        // Resets to the menu view and pops one child entry.
        llMore.setVisibility(View.VISIBLE);
        getChildFragmentManager().popBackStack();
    }

    /**
     * 是否有新版本
     */
    public void isLocalHaveNewVersion() {
        // The stored version is compared part by part with the installed one, so a stored "1.1" is
        // newer than "1.0.1" and shows the badge. Nothing stored counts as version 0.
        String newversionCode = UpdateUtils.getUpdateMsg("version_code");
        if (UpdateUtils.isNewer(newversionCode)) {
            if (ivHaveNewVersion != null){
                ivHaveNewVersion.setVisibility(View.VISIBLE);
            }
        } else {
            ivHaveNewVersion.setVisibility(View.GONE);
        }
    }
}
