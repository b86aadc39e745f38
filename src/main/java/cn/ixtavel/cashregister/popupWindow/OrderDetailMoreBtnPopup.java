/*
 * A dropdown menu of order actions for an order-detail screen: refund dish, cancel order, add
 * order, print to kitchen and free dish. The constructor binds the row views, measures the content
 * and calls setView, which shows or hides each row and its divider. That choice depends on the
 * order's source, status and pay flag, the login free-dish setting and two constructor flags.
 * showPopupWindow derives a vertical offset from how many rows stayed visible, and showUp2 is a
 * second way to place the menu, above an anchor. A tap on a row either reports a code to
 * commonListener or prints directly, then dismisses, and every dismissal calls
 * ichangeBtnWhenPopupDismiss.update().
 */
package cn.ixtavel.cashregister.popupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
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
import cn.ixtavel.cashregister.listener.CommonUpdateListener;
import cn.ixtavel.cashregister.utils.CommonUtils;
import cn.ixtavel.cashregister.utils.ControlPrintUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;
import cn.ixtavel.cashregister.view.OnePXHeightView;

import com.zhy.autolayout.utils.AutoUtils;

public class OrderDetailMoreBtnPopup extends BasePopupWindow implements View.OnTouchListener {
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
    @BindView(R.id.txt_print_kitchen)
    TextView txt_print_kitchen;
    @BindView(R.id.print_kitchen_line)
    View print_kitchen_line;
    @BindView(R.id.cancel_order_line)
    OnePXHeightView cancelOrderLine;
    @BindView(R.id.txt_free_dish)
    TextView txtFreeDish;
    /**
     * Natural size of the content, measured in the constructor; only showUp2 reads these two
     * values.
     */
    private int popupHeight;
    private int popupWidth;
    private OrderInfo mOrder;
    private CommonListener<Integer> commonListener;
    private CommonUpdateListener ichangeBtnWhenPopupDismiss;
    /**
     * When true, the add-order row is hidden for qualifying orders whose pay flag is not "01"; see
     * the end of setView.
     */
    private boolean isShowAddDish;
    private boolean mIsCanCancelOrder;
    private LoginValueUtils loginValueUtils;


    public OrderDetailMoreBtnPopup( Context context, int styleId,
                                   OrderInfo orderInfo, CommonListener<Integer> commonListener,
                                   CommonUpdateListener ichangeBtnWhenPopupDismiss,
                                   boolean isShowAddDish, boolean isCanCancelOrder) {
        super(context,styleId);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        mOrder = orderInfo;
        this.commonListener = commonListener;
        mContext = context;
        this.ichangeBtnWhenPopupDismiss = ichangeBtnWhenPopupDismiss;
        this.isShowAddDish = isShowAddDish;
        this.mIsCanCancelOrder = isCanCancelOrder;
        loginValueUtils = new LoginValueUtils();
        // Binding must come before setView, which dereferences every bound row.
        ButterKnife.bind(this, view);
        // A spec of 0 is UNSPECIFIED with size 0, so the content reports its natural size; this
        // runs before setView hides rows, so the stored size counts every row.
        view.measure(0, 0);
        popupHeight = view.getMeasuredHeight();
        popupWidth = view.getMeasuredWidth();
        // Touches on the content that no row consumes reach onTouch and dismiss the menu.
        view.setOnTouchListener(this);
        setView();
    }


    @Override
    public int getContentId() {
        return R.layout.popup_order_detail_more_btn;
    }

    /**
     * 负责初始化
     */
    public void setView() {
        // 门店订单和排队订单的都不能退款
        if (!"100".equals(mOrder.getOrderSource()) && !"101".equals(mOrder.getOrderSource())
                && (mOrder.getOrderStatus() == OrderInfo.STATUS_SERVED
                || mOrder.getOrderStatus() == OrderInfo.STATUS_NEW
                || mOrder.getOrderStatus() == OrderInfo.STATUS_CONFIRMED)) {
            // First branch: a source other than "100" or "101" with status SERVED, NEW or
            // CONFIRMED. The cancel row follows the isCanCancelOrder flag. The free-dish row needs
            // the login value "1" and a pay flag other than "01". Refund stays offered until
            // OrderHelpUtils reports the accounting time as passed. The print-kitchen row is not
            // touched in this branch.
            if(mIsCanCancelOrder){  //允许取消的才能取消
                txtCancelOrder.setVisibility(View.VISIBLE);
            }else{
                txtCancelOrder.setVisibility(View.GONE);
            }
            //  判断当前是否能免单
            if(!"1".equals(loginValueUtils.getFreeDish())
                    ||mOrder.getOrderStatus()== OrderInfo.STATUS_PAID
                    || "01".equals(mOrder.getPayFlag())) {
                // Example: login value "1" but pay flag "01" hides the free-dish row;
                // cancelOrderLine serves as that row's divider.
                txtFreeDish.setVisibility(View.GONE);
                cancelOrderLine.setVisibility(View.GONE);//取消免单线
            }else {
                txtFreeDish.setVisibility(View.VISIBLE);
                cancelOrderLine.setVisibility(View.VISIBLE);
            }

            if (OrderHelpUtils.isOverAccountTime(mOrder)) {
                txtRefundDish.setVisibility(View.GONE);
                refund_dish_line.setVisibility(View.GONE);// 线
            } else {
                txtRefundDish.setVisibility(View.VISIBLE);
                refund_dish_line.setVisibility(View.VISIBLE);
            }
        } else if(!"100".equals(mOrder.getOrderSource())&&!"101".equals(mOrder.getOrderSource())
                &&mOrder.getOrderStatus() == OrderInfo.STATUS_PAID ) {
            // Second branch: a paid order from a source other than "100" or "101". Cancelling is
            // not offered, refund follows the accounting-time check, and kitchen printing is
            // hidden in desk-order mode or after the accounting time. The free-dish row is not
            // changed here.
            txtCancelOrder.setVisibility(View.GONE);
            if (OrderHelpUtils.isOverAccountTime(mOrder)) {
                txtRefundDish.setVisibility(View.GONE);
                refund_dish_line.setVisibility(View.GONE);// 线
            } else {
                txtRefundDish.setVisibility(View.VISIBLE);
                refund_dish_line.setVisibility(View.VISIBLE);
            }

            if(CommonUtils.isDeskOrderMode() || OrderHelpUtils.isOverAccountTime(mOrder)){
                print_kitchen_line.setVisibility(View.GONE);
                txt_print_kitchen.setVisibility(View.GONE);
            }else{
                print_kitchen_line.setVisibility(View.VISIBLE);
                txt_print_kitchen.setVisibility(View.VISIBLE);
            }
        }else  {
            // Every other case, including sources "100" and "101", hides cancel and refund and
            // leaves the free-dish and print-kitchen rows unchanged.
            txtCancelOrder.setVisibility(View.GONE);
            txtRefundDish.setVisibility(View.GONE);
            refund_dish_line.setVisibility(View.GONE);
        }
        // Add-order repeats the first branch's source and status test, but this check runs for
        // every order.
        if(!"100".equals(mOrder.getOrderSource())&&!"101".equals(mOrder.getOrderSource())
                &&(mOrder.getOrderStatus() == OrderInfo.STATUS_SERVED
                || mOrder.getOrderStatus() == OrderInfo.STATUS_NEW
                || mOrder.getOrderStatus() == OrderInfo.STATUS_CONFIRMED)){
            // The row is hidden when isShowAddDish is true and the pay flag is not "01"; with
            // isShowAddDish false, or with pay flag "01", it is shown.
            if ( isShowAddDish && !"01".equals(mOrder.getPayFlag())) {
                txtAddOrder.setVisibility(View.GONE);
                add_order_line.setVisibility(View.GONE);// 线
            }else {
                txtAddOrder.setVisibility(View.VISIBLE);
                add_order_line.setVisibility(View.VISIBLE);
            }
        }else {
            txtAddOrder.setVisibility(View.GONE);
            add_order_line.setVisibility(View.GONE);
        }
    }


    // 从下到上弹出,在View的正上方中间位置显示popwindow
    public void showUp2(View v) {
        // Example: an anchor at screen (100, 500) that is 200 wide, with popupWidth 160 and
        // popupHeight 300, gives x = 100 + 100 - 80 = 120 and y = 500 - 300 = 200, centring the
        // menu above the anchor.
        int[] locations = new int[2];
        v.getLocationOnScreen(locations);
        this.showAtLocation(v, Gravity.NO_GRAVITY, (locations[0] + v.getWidth() / 2) - popupWidth / 2,
                locations[1]-popupHeight );
    }

    /**
     *  负责动态显示不同状况的下拉
     */
    @Override
    public void showPopupWindow(View root) {
        // -413 is the offset with all five rows visible, and each hidden row adds 65; the result
        // is scaled by AutoUtils and used as the vertical dropdown offset. Example: with add-order
        // and cancel hidden, the offset is -413 + 130 = -283.
        int paddingBtm = -413;
        if (txtAddOrder.getVisibility() == View.GONE) {
            paddingBtm += 65;
        }
        if (txtCancelOrder.getVisibility() == View.GONE) {
            paddingBtm += 65;
        }
        if (txtRefundDish.getVisibility() == View.GONE) {
            paddingBtm += 65;
        }
        if (txt_print_kitchen.getVisibility() == View.GONE) {
            paddingBtm += 65;
        }
        if (txtFreeDish.getVisibility() == View.GONE) {
            paddingBtm += 65;
        }
        // -88 equals -413 + 5 × 65, so the menu is not shown when every row is hidden, nor when it
        // is already showing. The x offset is the negative left edge of the anchor's parent.
        if(!isShowing()&&paddingBtm!=-88) {
            showAsDropDown(root,-((View) root.getParent()).getLeft(), AutoUtils.getPercentHeightSizeBigger(paddingBtm));
        }
    }

    @Override
    public void dismiss() {
        // Row clicks, onTouch and any other call to dismiss all end here, so
        // ichangeBtnWhenPopupDismiss must be non-null.
        super.dismiss();
        ichangeBtnWhenPopupDismiss.update();
    }

    @OnClick({R.id.txt_refund_dish, R.id.txt_cancel_order, R.id.txt_add_order,R.id.txt_print_kitchen,R.id.txt_free_dish})
    public void onViewClicked(View view) {
        // Codes sent to commonListener: 0 for the refund row, 1 for cancel, 2 for add order and 3
        // for free dish; the kitchen-print row prints here and sends no code.
        switch (view.getId()) {
            case R.id.txt_refund_dish:
                commonListener.response(0);
                dismiss();
                break;
            case R.id.txt_cancel_order:
                commonListener.response(1);
                dismiss();
                break;
            case R.id.txt_add_order:
                commonListener.response(2);
                dismiss();
                break;
            case R.id.txt_print_kitchen:
                ControlPrintUtils.manualPrintKitchen(mOrder,true,false);
                dismiss();
                break;
            case R.id.txt_free_dish:
                commonListener.response(3);
                dismiss();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        // Returning true consumes the gesture, so nothing else acts on the touch that dismissed
        // the menu.
        return true;
    }


}
