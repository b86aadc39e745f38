/*
 * Binds the FillWeightDialog's views to its fields with ButterKnife and routes taps on left_tv and
 * right_tv to its onViewClicked, passing the tapped view so one handler can tell the two apart.
 * The constructor finds each view by id and fails at once if one is missing. unbind undoes this by
 * clearing the fields and detaching both listeners, and it may run only once per binding.
 */
package cn.ixtavel.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class FillWeightDialog_ViewBinding implements Unbinder {
  private FillWeightDialog target;

  /**
   * Kept so unbind can detach the left_tv listener; it is the same view that is stored in
   * target.leftTv.
   */
  private View view2131165729;

  private View view2131166116;

  @UiThread
  public FillWeightDialog_ViewBinding(FillWeightDialog target) {
    // With no explicit root, views are looked up in the dialog window's decor view, so the
    // dialog's content must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillWeightDialog_ViewBinding(final FillWeightDialog target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tvUnitPrice'", TextView.class);
    target.unitLabelTv = Utils.findRequiredViewAsType(source, R.id.unit_label_tv, "field 'unitLabelTv'", TextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_tv, "field 'leftTv' and method 'onViewClicked'");
    target.leftTv = Utils.castView(view, R.id.left_tv, "field 'leftTv'", TextView.class);
    view2131165729 = view;
    // DebouncingOnClickListener ignores a tap that follows too closely on an earlier one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131166116 = view;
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
    FillWeightDialog target = this.target;
    // A second unbind throws instead of passing silently, because the fields and listeners were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvUnitPrice = null;
    target.unitLabelTv = null;
    target.inputEt = null;
    target.tvPrice = null;
    target.leftTv = null;
    target.rightTv = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the dialog reachable.
    view2131165729.setOnClickListener(null);
    view2131165729 = null;
    view2131166116.setOnClickListener(null);
    view2131166116 = null;
  }
}
