/*
 * Shows an amount to collect with a two-step confirmation that the money was received, and reports
 * that confirmation for the given order and payment. The constructor stores the amount and ids,
 * sets the layout, binds the views with ButterKnife and splits the formatted amount across two
 * text views. Tapping tv_get_money swaps in the confirm panel, btn_cancel swaps it back, and
 * btn_ensure calls OrderService.handleCSanBHasGetMoney. Every dismiss also turns off the QR code
 * screen.
 */
package cn.ixtavel.cashregister.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.hardware.QRCodeScreenUtil;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;
import cn.ixtavel.cashregister.utils.UITools;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;

public class CScanBGetMoneyDialog extends ShowInCenterDialog {
    @BindView(R.id.tv_money_one)
    TextView tvMoneyOne;
    @BindView(R.id.tv_money_two)
    TextView tvMoneyTwo;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_get_money)
    TextView tvGetMoney;
    @BindView(R.id.ll_pay_by_self)
    QNLinearLayout llPayBySelf;
    @BindView(R.id.ll_ensure_again)
    LinearLayout llEnsureAgain;
    private int money;
    private String orderId;
    private String paymentId;

    public CScanBGetMoneyDialog(@NonNull Context context, String orderId, String paymentId, int money) {
        super(context);
        this.money = money;
        this.orderId = orderId;
        this.paymentId = paymentId;
        // requestWindowFeature has to run before setContentView, and ButterKnife.bind after it,
        // because binding looks the views up in the installed layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_c_scan_b_get_money);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String pay = OrderHelpUtils.formatTotal(money);
        // The split needs a "." in the formatted text: for "12.50" the first view gets "12" and
        // the second ".50", while with no dot indexOf returns -1 and substring throws.
        tvMoneyOne.setText(pay.substring(0, pay.indexOf(".")));
        tvMoneyTwo.setText(pay.substring(pay.indexOf(".")));
        llMoney.setVisibility(View.VISIBLE);
    }

    public String getPaymentId() {
        return paymentId;
    }

    @OnClick(R.id.tv_get_money)
    public void hasGetMoney() {
        llPayBySelf.setVisibility(View.GONE);
        llEnsureAgain.setVisibility(View.VISIBLE);
        tvGetMoney.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_ensure)
    public void ensureGetMoney() {
        OrderService.handleCSanBHasGetMoney(orderId, paymentId, "1000", "", new CommonListener() {
            @Override
            public void response(Object data) {
                // Only a null response is treated as failure; any other response leaves the dialog
                // open until checkOutSuccess is called.
                if (data == null) {
                    UITools.Toast("结账失败");
                }
            }
        }, getContext());
    }

    @Override
    public void dismiss() {
        // Turning the QR screen off here covers checkOutSuccess and any other path that closes the
        // dialog through dismiss.
        super.dismiss();
        QRCodeScreenUtil.turnOffQRCodeScreen();
    }

    @OnClick(R.id.btn_cancel)
    public void cancelGetMoney() {
        llEnsureAgain.setVisibility(View.GONE);
        llPayBySelf.setVisibility(View.VISIBLE);
        tvGetMoney.setVisibility(View.VISIBLE);
    }

    public void checkOutSuccess() {
        UITools.Toast("结账成功！");
        dismiss();
    }
}
