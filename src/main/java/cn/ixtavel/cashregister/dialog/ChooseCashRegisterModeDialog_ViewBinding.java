/*
 * Connects ChooseCashRegisterModeDialog's four view fields to its layout and attaches debounced
 * click listeners to the two mode rows. unbind clears the fields and detaches both listeners, and
 * a second call throws.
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

public class ChooseCashRegisterModeDialog_ViewBinding implements Unbinder {
  private ChooseCashRegisterModeDialog target;

  /**
   * Holds the ll_eat_first row so unbind can detach its listener; the next field holds
   * ll_pay_first.
   */
  private View view2131624283;

  private View view2131624285;

  @UiThread
  public ChooseCashRegisterModeDialog_ViewBinding(ChooseCashRegisterModeDialog target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCashRegisterModeDialog_ViewBinding(final ChooseCashRegisterModeDialog target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw with the field name in the message when an id is missing or has
    // another view type.
    target.ivEatFirst = Utils.findRequiredViewAsType(source, R.id.iv_eat_first, "field 'ivEatFirst'", ImageView.class);
    // Clicking ll_eat_first calls chooseEatFirst, and clicking ll_pay_first calls choosePayFirst,
    // each through a debounced listener.
    view = Utils.findRequiredView(source, R.id.ll_eat_first, "field 'llEatFirst' and method 'chooseEatFirst'");
    target.llEatFirst = Utils.castView(view, R.id.ll_eat_first, "field 'llEatFirst'", QNLinearLayout.class);
    view2131624283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseEatFirst();
      }
    });
    target.ivPayFirst = Utils.findRequiredViewAsType(source, R.id.iv_pay_first, "field 'ivPayFirst'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_first, "field 'llPayFirst' and method 'choosePayFirst'");
    target.llPayFirst = Utils.castView(view, R.id.ll_pay_first, "field 'llPayFirst'", QNLinearLayout.class);
    view2131624285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePayFirst();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCashRegisterModeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.ivEatFirst = null;
    target.llEatFirst = null;
    target.ivPayFirst = null;
    target.llPayFirst = null;

    // Detaching the listeners stops the rows from holding the dialog through the captured target.
    view2131624283.setOnClickListener(null);
    view2131624283 = null;
    view2131624285.setOnClickListener(null);
    view2131624285 = null;
  }
}
