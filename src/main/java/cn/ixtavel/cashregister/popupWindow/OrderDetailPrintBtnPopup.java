/*
 * A two-choice print menu built on the order-detail more-button layout. setView hides the
 * add-order row and relabels the refund row "制作单" and the cancel row "小票". A tap on either row
 * reports 0 or 1 to commonListener and dismisses the menu. showPopupWindow computes a dropdown
 * offset from the rows left visible, and a down touch that reaches the content's listener also
 * dismisses.
 */
package cn.ixtavel.cashregister.popupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.listener.CommonListener;

import com.zhy.autolayout.utils.AutoUtils;

public class OrderDetailPrintBtnPopup extends BasePopupWindow implements  View.OnTouchListener {
    private Context mContext;
    @BindView(R.id.txt_refund_dish)
    TextView txtRefundDish;
    @BindView(R.id.txt_cancel_order)
    TextView txtCancelOrder;
    @BindView(R.id.txt_add_order)
    TextView txtAddOrder;
    @BindView(R.id.add_order_line)
    View add_order_line;
    @BindView(R.id.refund_dish_line)
    View refund_dish_line;

    private int popupHeight;
    private int popupWidth;
    private OrderInfo mOrder;
    private CommonListener<Integer> commonListener;


    public OrderDetailPrintBtnPopup(Context context, int styleId, OrderInfo orderInfo,
                                    CommonListener<Integer> commonListener) {
        super(context,styleId);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mOrder = orderInfo;
        this.commonListener = commonListener;
        mContext = context;
        // Rows must be bound before setView relabels them.
        ButterKnife.bind(this, view);
        view.measure(0, 0);
        popupHeight = view.getMeasuredHeight();
        popupWidth = view.getMeasuredWidth();
        view.setOnTouchListener(this);
        setView();
    }


    @Override
    public int getContentId() {
        // Same layout as OrderDetailMoreBtnPopup; setView adapts it to two rows.
        return R.layout.popup_order_detail_more_btn;
    }

    public void setView() {
        txtAddOrder.setVisibility(View.GONE);
        add_order_line.setVisibility(View.GONE);// 线
        // The relabelled rows keep their refund and cancel ids, so their clicks still arrive under
        // those ids in onViewClicked.
        txtRefundDish.setText("制作单");
        txtCancelOrder.setText("小票");
    }



    @Override
    public void showPopupWindow(View root) {
        // -283 is the offset with three rows visible, and each hidden row adds 65. setView hides
        // add-order, so the usual result is -218 before AutoUtils scaling. At -88 all three rows
        // are hidden and nothing is shown.
        int paddingBtm = -283;
        if (txtAddOrder.getVisibility() == View.GONE) {
            paddingBtm += 65;
        }
        if (txtCancelOrder.getVisibility() == View.GONE) {
            paddingBtm += 65;
        }
        if (txtRefundDish.getVisibility() == View.GONE) {
            paddingBtm += 65;
        }
        if(!isShowing()&&paddingBtm!=-88) {
        showAsDropDown(root, AutoUtils.getPercentWidthSizeBigger(-23), AutoUtils.getPercentHeightSizeBigger(paddingBtm));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.txt_refund_dish, R.id.txt_cancel_order, R.id.txt_add_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_refund_dish:
                // 0 is the "制作单" row; 1, below, is the "小票" row.
                commonListener.response(0);
                dismiss();
                break;
            case R.id.txt_cancel_order:
                commonListener.response(1);
                dismiss();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        // Returning false lets the view's own touch handling run after the dismiss.
        return false;
    }


}
