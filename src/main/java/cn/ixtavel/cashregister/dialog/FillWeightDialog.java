/*
 * Shows an item's name and unit price, lets the user type a weight, and keeps a live price preview
 * as they type. The constructor stores the values that onCreate later writes to the views. The
 * text watcher limits the weight to DECIMAL_COUNT decimals and recomputes the preview. The confirm
 * button checks the weight and passes it to the listener as a Double before dismissing.
 */
package cn.ixtavel.cashregister.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;
import cn.ixtavel.cashregister.utils.UITools;

import java.text.DecimalFormat;

public class FillWeightDialog extends Dialog {


    private static final int INTEGER_COUNT = 6;
    private static final int DECIMAL_COUNT = 3;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_unitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.unit_label_tv)
    TextView unitLabelTv;
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    /**
     * Receives the confirmed weight; when null, confirming only closes the dialog.
     */
    private CommonListener<Double> listener;
    private Context context;
    private String name;
    private int unitPrice;
    private String dishUnit;

    private DecimalFormat decimalFormat = new DecimalFormat("######0.00");

    public FillWeightDialog(Context context, CommonListener<Double> listener, String name, int unitPrice,
                            String dishUnit) {
        super(context);
        // The no-title feature must be requested before setContentView, and ButterKnife.bind must
        // follow setContentView so the annotated views exist to bind.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fill_weight);
        getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
        this.context = context;
        this.listener = listener;
        this.name = name;
        this.unitPrice = unitPrice;
        this.dishUnit = dishUnit;
    }

    /**
     * Runs on first show, after the constructor has stored name, unitPrice and dishUnit, so the
     * labels come from those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvName.setText(name);
        tvUnitPrice.setText(OrderHelpUtils.formatTotal(unitPrice) + "/" + dishUnit);
        unitLabelTv.setText(dishUnit);
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A lone dot typed as the first character is cleared, so the field never starts
                // with a decimal point.
                if (start == 0 && s.toString().equals(".") && count == 1) {
                    inputEt.setText("");
                } else if (s.toString().contains(".")) {
                    String[] text = s.toString().split("\\.");
                    if (text.length >= 2 && text[1].length() > DECIMAL_COUNT) { //必须要先把.分割的数判断不等于空
                        // With more than DECIMAL_COUNT digits after the dot, the last character is
                        // dropped. For example, 1.2345 splits into 1 and 2345, four digits exceed
                        // three, and the field becomes 1.234 with the cursor at 5. This setText
                        // call runs the watcher again on the shortened text.
                        inputEt.setText(s.subSequence(0, s.toString().length() - 1));
                        inputEt.setSelection(s.toString().length() - 1);
                    }
                }

                // Reads the field again instead of s, so the preview uses the text after any
                // trimming above.
                String weight = inputEt.getText().toString();
                if (!TextUtils.isEmpty(weight)) {
                    // The int unitPrice is multiplied by the weight, so a weight of 0.5 previews
                    // unitPrice * 0.5 formatted; an empty field clears the preview.
                    tvPrice.setText("￥" + OrderHelpUtils.formatTotal(unitPrice * Double.parseDouble(weight)));
                } else {
                    tvPrice.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.left_tv, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                dismiss();
                break;
            case R.id.right_tv:
                // Confirm rejects an empty field, and also any weight that parses to zero such as
                // 0 or 0.000, with a toast and leaves the dialog open.
                if (TextUtils.isEmpty(inputEt.getText().toString())) {
                    UITools.makeToast("请输入重量", context);
                    return;
                }
                if (Double.parseDouble(inputEt.getText().toString()) == 0) {
                    UITools.makeToast("重量不能为0", context);
                    return;
                }

                if (listener != null) {
                    listener.response(Double.parseDouble(inputEt.getText().toString()));
                }
                dismiss();
                break;
        }
    }


}
