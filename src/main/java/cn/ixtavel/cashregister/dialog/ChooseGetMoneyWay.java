/*
 * Shows a two-option dialog for choosing how money is collected and marks the stored choice when
 * it opens. On a tap it saves the new choice under get_money_way, calls PushUtils.sendPush(12290),
 * reports the choice to an optional listener and closes. The ll_b_c option is the string "0" and
 * the ll_c_b option is "1".
 */
package cn.ixtavel.cashregister.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.server.constant.PushUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 *收款选择
 */
public class ChooseGetMoneyWay extends ShowInCenterDialog {

    /**
     * May be null; both click handlers check before calling it.
     */
    private CommonListener mListener;

    @BindView(R.id.ll_b_c)
    QNLinearLayout llBC;
    @BindView(R.id.ll_c_b)
    QNLinearLayout llCB;
    @BindView(R.id.iv_b_c)
    ImageView ivBC;
    @BindView(R.id.iv_c_b)
    ImageView ivCB;


    public ChooseGetMoneyWay(@NonNull Context context , CommonListener listener) {
        super(context);
        mListener = listener;
        // The no-title feature has to be requested before setContentView, and bind must follow
        // setContentView so the views exist; initView comes last because it writes to the bound
        // image views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_get_money_way);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        String moneyWay = new LoginValueUtils().getMoneyWay();
        // Only "0" selects the ll_b_c icon; any other stored value, null included, shows ll_c_b as
        // selected.
        if("0".equals(moneyWay)){
            ivBC.setImageResource(R.mipmap.icon_scan_b_c_select);
            ivCB.setImageResource(R.mipmap.icon_scan_c_b_not_select);
        }else {
            ivBC.setImageResource(R.mipmap.icon_scan_b_c_not_select);
            ivCB.setImageResource(R.mipmap.icon_scan_c_b_select);
        }

    }

    @OnClick(R.id.ll_b_c)
    public void bc(){
        ivBC.setImageResource(R.mipmap.icon_scan_b_c_select);
        ivCB.setImageResource(R.mipmap.icon_scan_c_b_not_select);

        // The map holds a single key, so only get_money_way is written.
        Map<String,String> preferenceMap = new HashMap<>();
        preferenceMap.put("get_money_way","0");

        new LoginValueUtils().saveInfosByMap(preferenceMap);
        PushUtils.sendPush(12290);

        // With no listener the choice is still saved and the dialog still closes.
        if(mListener != null){
            mListener.response("0");
        }

        dismiss();
    }
    @OnClick(R.id.ll_c_b)
    public void cb(){
        ivBC.setImageResource(R.mipmap.icon_scan_b_c_not_select);
        ivCB.setImageResource(R.mipmap.icon_scan_c_b_select);

        Map<String,String> preferenceMap = new HashMap<>();
        preferenceMap.put("get_money_way","1");

        new LoginValueUtils().saveInfosByMap(preferenceMap);
        PushUtils.sendPush(12290);

        if(mListener != null){
            mListener.response("1");
        }

        dismiss();

    }

}
