/*
 * Connects OrderDetailPrintBtnPopup's three rows and two dividers to the content view and routes
 * row clicks to target.onViewClicked. unbind clears those fields and listeners once; calling it
 * again throws IllegalStateException.
 */
package cn.ixtavel.cashregister.popupWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class OrderDetailPrintBtnPopup_ViewBinding implements Unbinder {
  private OrderDetailPrintBtnPopup target;

  /**
   * These three fields hold the row views only so unbind can detach their listeners.
   */
  private View view2131166553;

  private View view2131166504;

  private View view2131166500;

  @UiThread
  public OrderDetailPrintBtnPopup_ViewBinding(final OrderDetailPrintBtnPopup target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a TextView, raises an exception whose message names the
    // field and method.
    view = Utils.findRequiredView(source, R.id.txt_refund_dish, "field 'txtRefundDish' and method 'onViewClicked'");
    target.txtRefundDish = Utils.castView(view, R.id.txt_refund_dish, "field 'txtRefundDish'", TextView.class);
    view2131166553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel_order, "field 'txtCancelOrder' and method 'onViewClicked'");
    target.txtCancelOrder = Utils.castView(view, R.id.txt_cancel_order, "field 'txtCancelOrder'", TextView.class);
    view2131166504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_order, "field 'txtAddOrder' and method 'onViewClicked'");
    target.txtAddOrder = Utils.castView(view, R.id.txt_add_order, "field 'txtAddOrder'", TextView.class);
    view2131166500 = view;
    // The add-order row also gets a listener, matching the id list in the popup's @OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.add_order_line = Utils.findRequiredView(source, R.id.add_order_line, "field 'add_order_line'");
    target.refund_dish_line = Utils.findRequiredView(source, R.id.refund_dish_line, "field 'refund_dish_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailPrintBtnPopup target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRefundDish = null;
    target.txtCancelOrder = null;
    target.txtAddOrder = null;
    target.add_order_line = null;
    target.refund_dish_line = null;

    // Detaching listeners stops the rows from calling into the popup after unbinding.
    view2131166553.setOnClickListener(null);
    view2131166553 = null;
    view2131166504.setOnClickListener(null);
    view2131166504 = null;
    view2131166500.setOnClickListener(null);
    view2131166500 = null;
  }
}
