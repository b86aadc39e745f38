/*
 * Binds the two row views of a dish-type holder by id, and clears them again on unbind. The
 * constructor runs once per holder, and unbind may run at most once.
 */
package cn.ixtavel.cashregister.print.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class KitchenPrintDishTypeAdapter$DishTypeHolder_ViewBinding implements Unbinder {
  private KitchenPrintDishTypeAdapter.DishTypeHolder target;

  @UiThread
  public KitchenPrintDishTypeAdapter$DishTypeHolder_ViewBinding(KitchenPrintDishTypeAdapter.DishTypeHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout lacks the id or the view has another
    // type. Its message carries the quoted field name.
    target.tvDishTypeName = Utils.findRequiredViewAsType(source, R.id.tv_dish_type_name, "field 'tvDishTypeName'", TextView.class);
    target.cbDishType = Utils.findRequiredViewAsType(source, R.id.cb_dish_type, "field 'cbDishType'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenPrintDishTypeAdapter.DishTypeHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDishTypeName = null;
    target.cbDishType = null;
  }
}
