/*
 * Connects ChooseGetMoneyWay's two option rows and their icons to its fields and sends each row's
 * click to bc or cb; unbind undoes both.
 */
package cn.ixtavel.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;

public class ChooseGetMoneyWay_ViewBinding implements Unbinder {
  private ChooseGetMoneyWay target;

  private View view2131165786;

  private View view2131165797;

  @UiThread
  public ChooseGetMoneyWay_ViewBinding(ChooseGetMoneyWay target) {
    // Searches the dialog window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGetMoneyWay_ViewBinding(final ChooseGetMoneyWay target, View source) {
    this.target = target;

    View view;
    // The row is found untyped so one instance serves as both the QNLinearLayout field and the
    // click target; a missing or wrongly typed view throws here.
    view = Utils.findRequiredView(source, R.id.ll_b_c, "field 'llBC' and method 'bc'");
    target.llBC = Utils.castView(view, R.id.ll_b_c, "field 'llBC'", QNLinearLayout.class);
    view2131165786 = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // it, so bc normally runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c_b, "field 'llCB' and method 'cb'");
    target.llCB = Utils.castView(view, R.id.ll_c_b, "field 'llCB'", QNLinearLayout.class);
    view2131165797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cb();
      }
    });
    target.ivBC = Utils.findRequiredViewAsType(source, R.id.iv_b_c, "field 'ivBC'", ImageView.class);
    target.ivCB = Utils.findRequiredViewAsType(source, R.id.iv_c_b, "field 'ivCB'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGetMoneyWay target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBC = null;
    target.llCB = null;
    target.ivBC = null;
    target.ivCB = null;

    // Detaching the listeners drops their captured reference to the dialog, and nulling the fields
    // drops this binding's reference to the rows.
    view2131165786.setOnClickListener(null);
    view2131165786 = null;
    view2131165797.setOnClickListener(null);
    view2131165797 = null;
  }
}
