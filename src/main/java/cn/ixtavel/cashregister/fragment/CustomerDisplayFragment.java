/*
 * Shows two customer-display switches: whether to show the order and whether to show dish prices.
 * Each change is saved both through LoginValueUtils, as the text 1 or 0, and through
 * ManufactureUtils, as a boolean. The dish-price row is hidden while order display is off, and
 * turning order display off also turns dish prices off. The back button only posts an event on the
 * default EventBus.
 */
package cn.ixtavel.cashregister.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.hardware.ManufactureUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.view.autolayout.QNRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class CustomerDisplayFragment extends BaseFragment {
    @BindView(R.id.cb_show_dish_info)
    CheckBox cbShowDishInfo;
    @BindView(R.id.cb_show_order_info)
    CheckBox cbShowOrderInfo;
    @BindView(R.id.rl_show_dish_info)
    QNRelativeLayout rlShowDishInfo;

    private LoginValueUtils loginValueUtils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_pay_setting, null);
        // Binding must happen before initView, since the checkbox and row fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);
        loginValueUtils = new LoginValueUtils();
        initView();
        return view;
    }

    private void initView() {
        cbShowOrderInfo.setChecked(loginValueUtils.isShowOrderOnCustomer());
        cbShowDishInfo.setChecked(loginValueUtils.isShowDishPriceOnCustomer());
        // On first display the dish-price row is hidden when order display is off; otherwise no
        // visibility call is made and the layout's default applies.
        if (!cbShowOrderInfo.isChecked()) {
            rlShowDishInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the row toggles the checkbox by hand and then runs the same save path that a direct
     * checkbox tap uses.
     */
    @OnClick(R.id.rl_show_order_info)
    void clickRlShowOrderInfo() {
        cbShowOrderInfo.setChecked(!cbShowOrderInfo.isChecked());
        clickCbShowOrderInfo();
    }

    /**
     * A CheckBox flips its own checked state before its click listener runs, so isChecked here
     * already reflects the new choice, and both stores are written from it.
     */
    @OnClick(R.id.cb_show_order_info)
    void clickCbShowOrderInfo() {
        loginValueUtils.setIsShowOrderOnCustomer(cbShowOrderInfo.isChecked() ? "1" : "0");
        ManufactureUtils.setIsShowOrderOnCustomer(cbShowOrderInfo.isChecked());
        if (!cbShowOrderInfo.isChecked()) {
            rlShowDishInfo.setVisibility(View.GONE);
            // If dish prices were on, clickRlShowDishInfo unchecks and saves them, so dish prices
            // cannot stay enabled while order display is off.
            if (cbShowDishInfo.isChecked())
                clickRlShowDishInfo();
        } else {
            rlShowDishInfo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.rl_show_dish_info)
    void clickRlShowDishInfo() {
        cbShowDishInfo.setChecked(!cbShowDishInfo.isChecked());
        clickCbShowDishInfo();
    }

    @OnClick(R.id.cb_show_dish_info)
    void clickCbShowDishInfo() {
        loginValueUtils.setIsShowDishPriceOnCustomer(cbShowDishInfo.isChecked() ? "1" : "0");
        ManufactureUtils.setIsShowPriceOnCustomer(cbShowDishInfo.isChecked());
    }

    @OnClick(R.id.tv_back)
    public void back() {
        // Only posts the event; this method does not remove or hide the fragment itself.
        EventBus.getDefault().post(new EventBusMsg("more_fragment_back_event"));
    }
}
