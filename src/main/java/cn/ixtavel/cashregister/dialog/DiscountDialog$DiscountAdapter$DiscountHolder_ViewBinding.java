/*
 * Looks up discount_count_tv in a discount row's view and stores it in that row holder's field. It
 * throws if the view is missing. unbind clears the field.
 */
package cn.ixtavel.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class DiscountDialog$DiscountAdapter$DiscountHolder_ViewBinding implements Unbinder {
  private DiscountDialog.DiscountAdapter.DiscountHolder target;

  @UiThread
  public DiscountDialog$DiscountAdapter$DiscountHolder_ViewBinding(DiscountDialog.DiscountAdapter.DiscountHolder target, View source) {
    this.target = target;

    target.discount_count_tv = Utils.findRequiredViewAsType(source, R.id.discount_count_tv, "field 'discount_count_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountDialog.DiscountAdapter.DiscountHolder target = this.target;
    // The target is cleared below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discount_count_tv = null;
  }
}
