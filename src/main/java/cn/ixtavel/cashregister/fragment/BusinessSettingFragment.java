/*
 * Shows the business-mode settings, each read from its store when the view is built and written
 * back as soon as it changes. Values come from PreferenceUtils, LoginValueUtils and CommonUtils'
 * exchange settings. erase-zero and leave-store keep the index of the chosen option as a string,
 * and optionText/optionIndex turn that index back into a label. Checkbox rows save "1" or "0", and
 * changes to desk distinction and order mode are posted on EventBus for other screens. The pay-way
 * page is a child fragment: while it is open the settings list is hidden, and both closing it and
 * the back key run closePayWay, which shows the list again and rereads every value.
 */
package cn.ixtavel.cashregister.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.application.BackHandlerHelper;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.dialog.ChooseCashRegisterModeDialog;
import cn.ixtavel.cashregister.dialog.ChooseGetMoneyWay;
import cn.ixtavel.cashregister.dialog.CommonDialog;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.CommonUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.PreferenceUtils;
import cn.ixtavel.cashregister.view.autolayout.QNRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 生意模式: pay ways, cash-register mode, get-money way, erase zero, leave store, distinguish desks,
 * free dish and the cashier/desk order mode. Each label shows the saved value. The pay-way page
 * opens in fl_fragment while llBusinessMode is hidden.
 */
public class BusinessSettingFragment extends BaseFragment implements BackHandlerHelper.FragmentBackListener {
    /**
     * The position in each array is the stored value: "0" is 不抹零, "1" is 抹分, "2" is 抹角.
     */
    static final String[] ERASE_ZERO_WAYS = {"不抹零", "抹分", "抹角"};
    static final String[] LEAVE_STORE_WAYS = {"手动清台", "结账后自动清台"};

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;
    @BindView(R.id.rl_distinguish_desk)
    RelativeLayout rlDistinguishDesk;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.rl_pay_way)
    RelativeLayout rlPayWay;
    @BindView(R.id.ll_business_mode)
    LinearLayout llBusinessMode;
    @BindView(R.id.cb_distinguish_desk)
    CheckBox cbDistinguishDesk;
    @BindView(R.id.tv_get_money_way)
    TextView tvGetMoneyWay;
    @BindView(R.id.rl_get_money_way)
    QNRelativeLayout rlGetMoneyWay;
    @BindView(R.id.tv_cashRegister_Mode)
    TextView tvCashRegisterMode;
    @BindView(R.id.rl_cashRegister_Mode)
    QNRelativeLayout rlCashRegisterMode;
    @BindView(R.id.erase_zero_tv)
    TextView erase_zero_tv;
    @BindView(R.id.tv_LeaveStoreSeting)
    TextView tvLeaveStoreSeting;
    @BindView(R.id.desk_order_setting_layout)
    LinearLayout desk_order_setting_layout;
    @BindView(R.id.cashier_mode_iv)
    ImageView cashier_mode_iv;
    @BindView(R.id.cashier_mode_tv)
    TextView cashier_mode_tv;
    @BindView(R.id.switch_cashier_mode)
    TextView switch_cashier_mode;
    @BindView(R.id.cb_free_dish)
    CheckBox cbFreeDish;
    @BindView(R.id.rl_free_dish)
    QNRelativeLayout rlFreeDish;

    private LoginValueUtils loginValueUtils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from the XML are not applied
        // against a container.
        View view = inflater.inflate(R.layout.fragment_business_setting, null);
        ButterKnife.bind(this, view);
        loginValueUtils = new LoginValueUtils();
        initView();
        return view;
    }

    private void initView() {
        String payWay = PreferenceUtils.getInstance(getActivity()).get("customer_pay_way");
        // Pay ways are stored comma-separated; "现金,微信" shows as "现金、微信", and an empty or missing
        // value shows 未设置.
        tvPayWay.setText(TextUtils.isEmpty(payWay) ? "未设置" : payWay.replace(",", "、"));
        setCashRegisterModeText(loginValueUtils.getCheckOutMode());
        setGetMoneyWayText(loginValueUtils.getMoneyWay());
        erase_zero_tv.setText(optionText(ERASE_ZERO_WAYS, CommonUtils.getExchangeSetting("erase_zero_way")));
        tvLeaveStoreSeting.setText(optionText(LEAVE_STORE_WAYS, CommonUtils.getExchangeSetting("leave_store_setting")));
        cbDistinguishDesk.setChecked(loginValueUtils.getIsDistinguishTable());
        cbFreeDish.setChecked("1".equals(loginValueUtils.getFreeDish()));
        setOrderModeView();
    }

    private void setCashRegisterModeText(String checkOutMode) {
        // Only "1" is 餐后结账; any other value, including null, shows 餐前结账.
        tvCashRegisterMode.setText("1".equals(checkOutMode) ? "餐后结账" : "餐前结账");
    }

    private void setGetMoneyWayText(String moneyWay) {
        // Only "0" is 商家扫码收款; any other value shows 顾客扫码付款.
        tvGetMoneyWay.setText("0".equals(moneyWay) ? "商家扫码收款" : "顾客扫码付款");
    }

    /**
     * The value is the option's index; anything else shows the first option.
     */
    private static String optionText(String[] options, String value) {
        // optionText(ERASE_ZERO_WAYS, "2") gives 抹角, while "5", "" or null give 不抹零.
        return options[optionIndex(options, value)];
    }

    private static int optionIndex(String[] options, String value) {
        for (int i = 0; i < options.length; i++) {
            // Comparing strings is null-safe and exact, so a value like " 1" matches no option and
            // falls back to index 0.
            if (String.valueOf(i).equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Desk-only settings are shown in desk order mode only.
     */
    private void setOrderModeView() {
        boolean deskMode = CommonUtils.isDeskOrderMode();
        cashier_mode_tv.setText(deskMode ? "桌台点餐模式" : "收银台点餐模式");
        switch_cashier_mode.setText(deskMode ? "切换为收银台点餐模式" : "切换为桌台点餐模式");
        desk_order_setting_layout.setVisibility(deskMode ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.rl_pay_way, R.id.rl_cashRegister_Mode, R.id.rl_erase_zero_setting_way})
    public void gotoPayWay(View v) {
        switch (v.getId()) {
            case R.id.rl_pay_way:
                // The page gets the pay ways saved now, so it opens with them selected.
                CustomerPayWayFragment payWayFragment = CustomerPayWayFragment.newIntent(
                        PreferenceUtils.getInstance(getActivity()).get("customer_pay_way"));
                payWayFragment.setListener(new CommonListener() {
                    @Override
                    public void response(Object o) {
                        closePayWay();
                    }
                });
                // Hiding the list is what onBackPressed checks to know the pay-way page is open,
                // so this must happen whenever the page is added.
                llBusinessMode.setVisibility(View.GONE);
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fl_fragment, payWayFragment, CustomerPayWayFragment.class.getSimpleName())
                        .addToBackStack(CustomerPayWayFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
                break;
            case R.id.rl_cashRegister_Mode:
                // The dialog passes back the chosen mode as a String, and only the label is
                // updated here.
                new ChooseCashRegisterModeDialog(getActivity(), new CommonListener() {
                    @Override
                    public void response(Object o) {
                        setCashRegisterModeText((String) o);
                    }
                }).show();
                break;
            case R.id.rl_erase_zero_setting_way:
                chooseOption("抹零方式", ERASE_ZERO_WAYS, "erase_zero_way", erase_zero_tv);
                break;
        }
    }

    /**
     * Shows the pay-way page's result: the list again and the saved pay ways.
     */
    private void closePayWay() {
        // Popping the child back stack removes the pay-way page; initView then rereads every
        // setting, not only the pay ways.
        getChildFragmentManager().popBackStack();
        llBusinessMode.setVisibility(View.VISIBLE);
        initView();
    }

    @OnClick({R.id.tv_get_money_way, R.id.rl_get_money_way})
    public void selectGetMoneyWay() {
        new ChooseGetMoneyWay(getActivity(), new CommonListener() {
            @Override
            public void response(Object o) {
                setGetMoneyWayText((String) o);
            }
        }).show();
    }

    @OnClick(R.id.rl_cashRegister_LeaveStoreSeting)
    public void leaveStoreSeting() {
        chooseOption("离店设置", LEAVE_STORE_WAYS, "leave_store_setting", tvLeaveStoreSeting);
    }

    /**
     * One choice among options in a CommonDialog; "确定" saves the chosen index under key.
     */
    private void chooseOption(String title, final String[] options, final String key, final TextView label) {
        final RadioGroup group = new RadioGroup(getActivity());
        for (int i = 0; i < options.length; i++) {
            RadioButton button = new RadioButton(getActivity());
            // Button ids are the option index plus one, so 抹角 (index 2) gets id 3. The confirm
            // handler subtracts one to get the index back.
            button.setId(i + 1);
            button.setText(options[i]);
            button.setTextColor(0xFF1F1F1F);
            group.addView(button);
        }
        // Preselects the saved option; an unknown or missing value selects the first option.
        group.check(optionIndex(options, CommonUtils.getExchangeSetting(key)) + 1);
        final CommonDialog dialog = new CommonDialog(getActivity(), title,
                "取消", Color.DKGRAY, getActivity().getResources().getDrawable(R.drawable.selector_btn_white),
                "确定", Color.WHITE, getActivity().getResources().getDrawable(R.drawable.button_rect_blue_selector),
                group);
        dialog.setClickListener(new CommonListener() {
            @Override
            public void response(Object o) {
                // Only the right button ("确定") saves. Any other click closes the dialog and keeps
                // the old value.
                if ("RIGHT".equals(o)) {
                    // Id 3 becomes the value "2", which is saved and shown as 抹角.
                    String value = String.valueOf(group.getCheckedRadioButtonId() - 1);
                    CommonUtils.saveExchangeSetting(key, value);
                    label.setText(optionText(options, value));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Tapping the row flips the checkbox, then saves as a tap on the checkbox does.
     */
    @OnClick(R.id.rl_distinguish_desk)
    public void distinguishDesk() {
        // The checkbox is flipped before cbClick because cbClick saves whatever isChecked returns.
        cbDistinguishDesk.setChecked(!cbDistinguishDesk.isChecked());
        cbClick();
    }

    @OnClick(R.id.cb_distinguish_desk)
    public void cbClick() {
        // Saves "1" or "0", then posts "update_first_table" so subscribers can refresh their desk
        // view.
        saveLoginValue("is_distinguish_table", cbDistinguishDesk.isChecked());
        EventBus.getDefault().post(new EventBusMsg("update_first_table"));
    }

    @OnClick(R.id.rl_free_dish)
    public void clickedRlFreeDish() {
        cbFreeDish.setChecked(!cbFreeDish.isChecked());
        cbFreeDishClicked();
    }

    @OnClick(R.id.cb_free_dish)
    public void cbFreeDishClicked() {
        // initView reads this back as checked only when it equals "1".
        saveLoginValue("free_dish", cbFreeDish.isChecked());
    }

    private void saveLoginValue(String key, boolean on) {
        Map<String, String> map = new HashMap<>();
        map.put(key, on ? "1" : "0");
        loginValueUtils.saveInfosByMap(map);
    }

    @OnClick(R.id.switch_cashier_mode)
    public void switchCashierMode() {
        // Saves "0" when the current mode is desk mode and "1" otherwise, then redraws the labels
        // from isDeskOrderMode and tells subscribers through "update_order_mode".
        CommonUtils.saveExchangeSetting("order_mode", CommonUtils.isDeskOrderMode() ? "0" : "1");
        setOrderModeView();
        EventBus.getDefault().post(new EventBusMsg("update_order_mode"));
    }

    @OnClick(R.id.tv_back)
    public void back() {
        // The fragment does not pop itself; the event is left to whatever subscribes to it.
        EventBus.getDefault().post(new EventBusMsg("more_fragment_back_event"));
    }

    /**
     * Returning true tells BackHandlerHelper the back key was handled here; false leaves it to the
     * host.
     */
    @Override
    public boolean onBackPressed() {
        // A hidden list means the pay-way page is open; back closes it.
        if (llBusinessMode.getVisibility() == View.GONE) {
            closePayWay();
            return true;
        }
        return false;
    }
}
