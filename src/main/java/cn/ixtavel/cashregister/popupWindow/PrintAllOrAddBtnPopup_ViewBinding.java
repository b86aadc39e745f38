/*
 * Binds three clickable text views and two plain views from the popup's layout onto fields of the
 * popup, and sends clicks on the three text views to its single onViewClicked handler through
 * debouncing listeners. The constructor looks up each view by id and casts it. It also keeps its
 * own reference to each clickable view so that unbind can detach the listeners later. unbind
 * clears the target's fields and those listeners, and it can run only once, because a second call
 * throws.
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

public class PrintAllOrAddBtnPopup_ViewBinding implements Unbinder {
  private PrintAllOrAddBtnPopup target;

  /**
   * Kept only so unbind can remove the click listener from the refund-dish view; the next two
   * fields do the same for the cancel-order and add-order views.
   */
  private View view2131166553;

  private View view2131166504;

  private View view2131166500;

  @UiThread
  public PrintAllOrAddBtnPopup_ViewBinding(PrintAllOrAddBtnPopup target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the id, so a missing view shows up at bind
    // time instead of as a null field later.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so unbind only nulls them.
    target.add_order_line = Utils.findRequiredView(source, R.id.add_order_line, "field 'add_order_line'");
    target.refund_dish_line = Utils.findRequiredView(source, R.id.refund_dish_line, "field 'refund_dish_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintAllOrAddBtnPopup target = this.target;
    // Clearing target first makes any later call reach this throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRefundDish = null;
    target.txtCancelOrder = null;
    target.txtAddOrder = null;
    target.add_order_line = null;
    target.refund_dish_line = null;

    view2131166553.setOnClickListener(null);
    view2131166553 = null;
    view2131166504.setOnClickListener(null);
    view2131166504 = null;
    view2131166500.setOnClickListener(null);
    view2131166500 = null;
  }
}
