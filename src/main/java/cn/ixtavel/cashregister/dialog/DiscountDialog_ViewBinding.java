/*
 * Connects the dialog's fields and click handlers to the views in its layout, and later takes them
 * apart. The constructor looks up each view by id, stores the four the dialog uses as fields, and
 * gives every clickable view a debouncing listener that calls onClick, onClickKeyBoard, or both
 * for sure_tv. Each clickable view is also kept in a field here so that unbind can remove its
 * listener. unbind may be called once; it clears the dialog's fields and every listener.
 */
package cn.ixtavel.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.MoneyEditText;

public class DiscountDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DiscountDialog target;

  /**
   * Each of these fields holds one clickable view between binding and unbind and is read only by
   * unbind.
   */
  private View view2131165645;

  private View view2131165729;

  private View view2131166116;

  private View view2131165619;

  private View view2131166273;

  private View view2131165968;

  private View view2131165966;

  private View view2131165970;

  private View view2131165483;

  private View view2131165973;

  private View view2131165965;

  private View view2131165964;

  private View view2131165974;

  private View view2131165972;

  private View view2131165971;

  private View view2131165967;

  private View view2131165434;

  /**
   * Searches from the dialog window's decor view, so setContentView must already have run or the
   * lookups find nothing.
   */
  @UiThread
  public DiscountDialog_ViewBinding(DiscountDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountDialog_ViewBinding(final DiscountDialog target, View source) {
    this.target = target;

    // Reused for each lookup below; each result is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // The description string names the field and method, for the error reported when a required
    // view is not found.
    view = Utils.findRequiredView(source, R.id.input_discount_et, "field 'discount_et' and method 'onClick'");
    target.discount_et = Utils.castView(view, R.id.input_discount_et, "field 'discount_et'", MoneyEditText.class);
    view2131165645 = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no click handler, so they are only assigned to the dialog and not
    // kept here.
    target.discount_rv = Utils.findRequiredViewAsType(source, R.id.discount_rv, "field 'discount_rv'", RecyclerView.class);
    target.btn_layout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btn_layout'", LinearLayout.class);
    target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onClick'");
    view2131165729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    view2131166116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'onClick'");
    view2131165619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One view with two handlers: onClick confirms and dismisses first, then onClickKeyBoard runs
    // with the same view and matches no case.
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onClick' and method 'onClickKeyBoard'");
    view2131166273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onClickKeyBoard(p0);
      }
    });
    // The keypad keys are wired in this order rather than digit order; the order has no effect
    // because each listener stands alone.
    view = Utils.findRequiredView(source, R.id.num_one_tv, "method 'onClickKeyBoard'");
    view2131165968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_four_tv, "method 'onClickKeyBoard'");
    view2131165966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_seven_tv, "method 'onClickKeyBoard'");
    view2131165970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dot_tv, "method 'onClickKeyBoard'");
    view2131165483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_two_tv, "method 'onClickKeyBoard'");
    view2131165973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_five_tv, "method 'onClickKeyBoard'");
    view2131165965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_eight_tv, "method 'onClickKeyBoard'");
    view2131165964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_zero_tv, "method 'onClickKeyBoard'");
    view2131165974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_three_tv, "method 'onClickKeyBoard'");
    view2131165972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_six_tv, "method 'onClickKeyBoard'");
    view2131165971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_nine_tv, "method 'onClickKeyBoard'");
    view2131165967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onClickKeyBoard'");
    view2131165434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyBoard(p0);
      }
    });
  }

  /**
   * Clears the dialog's four view fields first, then detaches each click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscountDialog target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the dialog's other state, such as its listeners and
    // discount, is left as it is.
    target.discount_et = null;
    target.discount_rv = null;
    target.btn_layout = null;
    target.keyboard_layout = null;

    // Each listener is removed before its field is nulled, because afterwards the view could no
    // longer be reached to detach it.
    view2131165645.setOnClickListener(null);
    view2131165645 = null;
    view2131165729.setOnClickListener(null);
    view2131165729 = null;
    view2131166116.setOnClickListener(null);
    view2131166116 = null;
    view2131165619.setOnClickListener(null);
    view2131165619 = null;
    view2131166273.setOnClickListener(null);
    view2131166273 = null;
    view2131165968.setOnClickListener(null);
    view2131165968 = null;
    view2131165966.setOnClickListener(null);
    view2131165966 = null;
    view2131165970.setOnClickListener(null);
    view2131165970 = null;
    view2131165483.setOnClickListener(null);
    view2131165483 = null;
    view2131165973.setOnClickListener(null);
    view2131165973 = null;
    view2131165965.setOnClickListener(null);
    view2131165965 = null;
    view2131165964.setOnClickListener(null);
    view2131165964 = null;
    view2131165974.setOnClickListener(null);
    view2131165974 = null;
    view2131165972.setOnClickListener(null);
    view2131165972 = null;
    view2131165971.setOnClickListener(null);
    view2131165971 = null;
    view2131165967.setOnClickListener(null);
    view2131165967 = null;
    view2131165434.setOnClickListener(null);
    view2131165434 = null;
  }
}
