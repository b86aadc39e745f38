/*
 * Lets the user pick between an eat-first and a pay-first checkout mode, stored as "1" and "0"
 * under check_out_mode. initView marks the stored mode. Each choice updates the two icons,
 * persists the mode through LoginValueUtils and CommonUtils.saveExchangeSetting only when it
 * differs, and passes the code to the listener. Pay-first first asks
 * CommonUtils.isHaveWeightableDish and is refused, with a notice dialog, when that check reports
 * true. Eat-first leaves the dialog open, while the pay-first path dismisses it once the check
 * answers.
 */
package cn.ixtavel.cashregister.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.CommonUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class ChooseCashRegisterModeDialog extends ShowInCenterDialog {
    @BindView(R.id.iv_eat_first)
    ImageView ivEatFirst;
    @BindView(R.id.ll_eat_first)
    QNLinearLayout llEatFirst;
    @BindView(R.id.iv_pay_first)
    ImageView ivPayFirst;
    @BindView(R.id.ll_pay_first)
    QNLinearLayout llPayFirst;
    /**
     * May be null; both choice handlers check it before calling.
     */
    private CommonListener mListener;

    public ChooseCashRegisterModeDialog(@NonNull Context context, CommonListener listener) {
        super(context);
        mListener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_cash_register_mode);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String checkOutMode = new LoginValueUtils().getCheckOutMode();
        // Any stored value other than "1", including null, shows pay-first as selected.
        if ("1".equals(checkOutMode)) {
            ivEatFirst.setImageResource(R.mipmap.icon_eat_first_select);
            ivPayFirst.setImageResource(R.mipmap.icon_pay_first_unselect);
        } else {
            ivEatFirst.setImageResource(R.mipmap.icon_eat_first_unselect);
            ivPayFirst.setImageResource(R.mipmap.icon_pay_first_select);
        }
    }

    @OnClick(R.id.ll_eat_first)
    public void chooseEatFirst() {
        ivEatFirst.setImageResource(R.mipmap.icon_eat_first_select);
        ivPayFirst.setImageResource(R.mipmap.icon_pay_first_unselect);
        // TextUtils.equals tolerates a null stored mode; when the mode is already "1" nothing is
        // written, but the listener is still told.
        if (!TextUtils.equals(new LoginValueUtils().getCheckOutMode(), "1")) {
            Map<String, String> map = new HashMap<>();
            map.put("check_out_mode", "1");
            new LoginValueUtils().saveInfosByMap(map);
            CommonUtils.saveExchangeSetting("payMode", "1");
        }
        if (mListener != null) {
            mListener.response("1");
        }
    }

    @OnClick(R.id.ll_pay_first)
    public void choosePayFirst() {
        ivEatFirst.setImageResource(R.mipmap.icon_eat_first_unselect);
        ivPayFirst.setImageResource(R.mipmap.icon_pay_first_select);
        // The icons switch before the check answers, and all remaining work, including dismiss,
        // waits in its callback.
        CommonUtils.isHaveWeightableDish(new CommonListener<Boolean>() {
            @Override
            public void response(Boolean aBoolean) {
                // A null result counts as no weighable dish, so the switch to "0" goes ahead.
                if (aBoolean != null && aBoolean) {
                    SmallerCommonDialog dialog = new SmallerCommonDialog(getContext(),
                            null, "提示", "您的菜单中包含称重菜品，仅支持餐后结账模式，需要下架称重菜品后才能切换模式",
                            "知道了", Color.WHITE, getContext().getResources().getDrawable(R.drawable.button_rect_blue_selector));
                    dialog.show();
                } else {
                    if (!TextUtils.equals(new LoginValueUtils().getCheckOutMode(), "0")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("check_out_mode", "0");
                        new LoginValueUtils().saveInfosByMap(map);
                        CommonUtils.saveExchangeSetting("payMode", "0");
                    }
                    if (mListener != null) {
                        mListener.response("0");
                    }
                }
                // Runs in both branches, so a refused switch also closes this dialog behind the
                // notice.
                dismiss();
            }
        });
    }
}
