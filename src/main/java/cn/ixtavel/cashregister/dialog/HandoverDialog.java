/*
 * Lets the user enter the cash taken at handover, pre-filled with the take amount, and keeps a
 * remainder label equal to the cash balance minus the typed amount. Amounts arrive as ints in
 * hundredths, as the watcher's multiply-by-100 shows. The constructor fills the views, then
 * attaches a watcher that normalises the text, caps it at a positive balance and recomputes the
 * remainder. The buttons report the typed and remainder strings to the listener with a true or
 * false flag, or refill the field with the whole balance or its whole-unit part.
 */
package cn.ixtavel.cashregister.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.hardware.ManufactureUtils;
import cn.ixtavel.cashregister.listener.HandoverListener;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;
import cn.ixtavel.cashregister.view.IDeviceView;
import cn.ixtavel.cashregister.view.MoneyEditText;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;

import java.math.BigDecimal;

public class HandoverDialog extends Dialog {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ed_cash_balance)
    MoneyEditText edCashBalance;
    @BindView(R.id.txt_open_money_box)
    TextView txtOpenMoneyBox;
    @BindView(R.id.content_layout)
    QNLinearLayout contentLayout;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.text_cash)
    TextView text_cash;
    @BindView(R.id.money_balance)
    TextView money_balance;
    @BindView(R.id.tv_takeAll)
    TextView tv_takeAll;
    @BindView(R.id.tv_rounding)
    TextView tv_rounding;
    @BindView(R.id.btn_layout)
    QNLinearLayout btnLayout;
    @BindView(R.id.ll_root)
    QNLinearLayout llRoot;
    private HandoverListener listener;
    /**
     * Copy of handoverCashBalance for the click handlers; the watcher reads the constructor
     * parameter, which holds the same value.
     */
    private int cash;
    Context context;

    public HandoverDialog(@NonNull Context context, int takeAmount, int handoverCashBalance, HandoverListener listener, String title, String left, String right) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.dialog_handover);
        ButterKnife.bind(this);
        titleTv.setText(title);
        leftTv.setText(left);
        rightTv.setText(right);
        cash = handoverCashBalance;
        edCashBalance.setMAX_VALUE(Integer.MAX_VALUE);
        // The prefill runs before the watcher is attached, so it does not trigger the watcher. The
        // remainder set two lines down stands as computed: balance 5000 and take 2000 give 3000,
        // formatted.
        edCashBalance.setText(OrderHelpUtils.formatTotal(takeAmount));
        edCashBalance.setSelection(edCashBalance.getText().toString().length());
        money_balance.setText(OrderHelpUtils.formatTotal(handoverCashBalance - takeAmount));
        text_cash.setText(OrderHelpUtils.formatTotal(handoverCashBalance));
        // With a negative balance the take-all and rounding shortcuts are hidden.
        if (cash < 0) {
            tv_takeAll.setVisibility(View.GONE);
            tv_rounding.setVisibility(View.GONE);
        } else {
            tv_takeAll.setVisibility(View.VISIBLE);
            tv_rounding.setVisibility(View.VISIBLE);
        }
        edCashBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text without a minus sign is cut to two decimals: in 12.345 the dot is at index
                // 2 and 6 - 1 - 2 = 3 digits follow, so it becomes 12.34.
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    if (!s.toString().contains("-")) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        edCashBalance.setText(s);
                        edCashBalance.setSelection(edCashBalance.getText().length());
                    }
                }
                // A bare dot becomes 0., which keeps the text parseable by BigDecimal below.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    edCashBalance.setText(s);
                    edCashBalance.setSelection(edCashBalance.getText().length());
                }
                // A leading zero followed by anything but a dot is cut back to the zero alone, so
                // 05 becomes 0.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edCashBalance.setText(s.subSequence(0, 1));
                        edCashBalance.setSelection(edCashBalance.getText().length());
                    }
                }
                // The remainder is recomputed only for text without a minus sign. The amount is
                // read back from the field after the rewrites above, and an empty field counts as
                // 0.
                if (!s.toString().contains("-")) {
                    BigDecimal typedAmount = new BigDecimal(!TextUtils.isEmpty(edCashBalance.getText().toString().trim()) ?
                            edCashBalance.getText().toString().trim() : "0");
                    typedAmount = typedAmount.multiply(BigDecimal.valueOf(100));
                    // Typed units are scaled by 100 to compare with the int balance. With balance
                    // 5000, typing 60 gives 6000, so the field resets to the full balance and the
                    // remainder to zero; typing 20.5 gives 2050 and a remainder of 2950. The cap
                    // applies only when the balance is positive.
                    if (typedAmount.intValue() > handoverCashBalance) {
                        if (handoverCashBalance > 0) {
                            edCashBalance.setText(OrderHelpUtils.formatTotal(handoverCashBalance));
                            edCashBalance.setSelection(edCashBalance.getText().toString().length());
                            money_balance.setText(OrderHelpUtils.formatTotal(0.00));
                            return;
                        }
                    }
                    money_balance.setText(OrderHelpUtils.formatTotal(handoverCashBalance - typedAmount.intValue()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        titleTv.requestFocus();
    }


    @Override
    public void show() {
        getWindow().setGravity(Gravity.CENTER);
        super.show();
    }

    @OnClick({R.id.close, R.id.left_tv, R.id.right_tv, R.id.txt_open_money_box,
            R.id.tv_takeAll, R.id.tv_rounding})
    public void onClick(View view) {
        if (listener != null) { //莫名其妙为空的时候不要崩了
            switch (view.getId()) {
                case R.id.close:
                    dismiss();
                    break;
                case R.id.left_tv:
                    // The left and right buttons both pass the trimmed field and remainder text as
                    // strings, false for left and true for right, then close the dialog.
                    listener.response(false, edCashBalance.getText().toString().trim(), money_balance.getText().toString().trim());
                    dismiss();
                    break;
                case R.id.right_tv:
                    listener.response(true, edCashBalance.getText().toString().trim(), money_balance.getText().toString().trim());
                    dismiss();
                    break;
                case R.id.txt_open_money_box:
                    //打开钱箱
                    ManufactureUtils.openCashBox(new IDeviceView() {
                        @Override
                        public void displayInfo(String info) {

                        }

                        @Override
                        public void toast(String msg) {

                        }
                    });

                    break;
                case R.id.tv_takeAll:
                    // Setting the text runs the watcher, which already yields a zero remainder for
                    // the full balance; the explicit zero follows it.
                    edCashBalance.setText(OrderHelpUtils.formatTotal(cash));
                    edCashBalance.setSelection(edCashBalance.getText().toString().length());
                    money_balance.setText(OrderHelpUtils.formatTotal(0.00));
                    break;
                case R.id.tv_rounding:
                    // Floors the formatted balance to a whole number. If formatTotal gives 123.45,
                    // the field becomes 123, and the watcher computes the remainder from 12300,
                    // leaving 45 hundredths of 12345.
                    String et_money = OrderHelpUtils.formatTotal(cash);
                    Double money = Double.parseDouble(!TextUtils.isEmpty(et_money) ? et_money : "0");
                    edCashBalance.setText((int) Math.floor(money) + "");
                    edCashBalance.setSelection(edCashBalance.getText().toString().length());
                    break;
                default:
                    break;
            }
        }

    }
}
