/*
 * Connects OrderDetailMoreBtnPopup's fields and clicks to its content view. The constructor looks
 * up nine views by id, casts the five clickable rows to TextView and the free-dish divider to
 * OnePXHeightView, and routes each row's click to target.onViewClicked. unbind undoes this once:
 * it clears the target's fields and the row listeners, and a second call throws.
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
import cn.ixtavel.cashregister.view.OnePXHeightView;

public class OrderDetailMoreBtnPopup_ViewBinding implements Unbinder {
  private OrderDetailMoreBtnPopup target;

  /**
   * These five fields hold the clickable rows so unbind can remove their listeners; the other
   * views are only written into the target.
   */
  private View view2131166553;

  private View view2131166504;

  private View view2131166500;

  private View view2131166544;

  private View view2131166515;

  @UiThread
  public OrderDetailMoreBtnPopup_ViewBinding(final OrderDetailMoreBtnPopup target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if source lacks the id, and
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_refund_dish, "field 'txtRefundDish' and method 'onViewClicked'");
    target.txtRefundDish = Utils.castView(view, R.id.txt_refund_dish, "field 'txtRefundDish'", TextView.class);
    view2131166553 = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts after a click
    // has run, so a fast double tap reports only once.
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
    // Divider views need no cast and get no listener, so they are stored only on the target.
    target.add_order_line = Utils.findRequiredView(source, R.id.add_order_line, "field 'add_order_line'");
    target.refund_dish_line = Utils.findRequiredView(source, R.id.refund_dish_line, "field 'refund_dish_line'");
    view = Utils.findRequiredView(source, R.id.txt_print_kitchen, "field 'txt_print_kitchen' and method 'onViewClicked'");
    target.txt_print_kitchen = Utils.castView(view, R.id.txt_print_kitchen, "field 'txt_print_kitchen'", TextView.class);
    view2131166544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.print_kitchen_line = Utils.findRequiredView(source, R.id.print_kitchen_line, "field 'print_kitchen_line'");
    // findRequiredViewAsType checks that the free-dish divider really is an OnePXHeightView.
    target.cancelOrderLine = Utils.findRequiredViewAsType(source, R.id.cancel_order_line, "field 'cancelOrderLine'", OnePXHeightView.class);
    view = Utils.findRequiredView(source, R.id.txt_free_dish, "field 'txtFreeDish' and method 'onViewClicked'");
    target.txtFreeDish = Utils.castView(view, R.id.txt_free_dish, "field 'txtFreeDish'", TextView.class);
    view2131166515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailMoreBtnPopup target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRefundDish = null;
    target.txtCancelOrder = null;
    target.txtAddOrder = null;
    target.add_order_line = null;
    target.refund_dish_line = null;
    target.txt_print_kitchen = null;
    target.print_kitchen_line = null;
    target.cancelOrderLine = null;
    target.txtFreeDish = null;

    // Listeners are detached so the rows can no longer call into the popup after unbinding.
    view2131166553.setOnClickListener(null);
    view2131166553 = null;
    view2131166504.setOnClickListener(null);
    view2131166504 = null;
    view2131166500.setOnClickListener(null);
    view2131166500 = null;
    view2131166544.setOnClickListener(null);
    view2131166544 = null;
    view2131166515.setOnClickListener(null);
    view2131166515 = null;
  }
}
