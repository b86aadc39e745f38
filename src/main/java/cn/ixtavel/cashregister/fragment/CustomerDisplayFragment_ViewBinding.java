/*
 * Binds CustomerDisplayFragment's two checkboxes and its dish-price row into the fragment's
 * fields. Clicks on five views are wired to the fragment's handlers through debouncing listeners.
 * The order-display row and the back button get listeners only, with no field on the fragment.
 * Every clickable view is kept here so unbind can later remove its listener, after which a second
 * unbind throws.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.autolayout.QNRelativeLayout;

public class CustomerDisplayFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private CustomerDisplayFragment target;

  private View cbShowOrderInfoView;

  private View cbShowDishInfoView;

  private View rlShowDishInfoView;

  private View rlShowOrderInfoView;

  private View tvBackView;

  @UiThread
  public CustomerDisplayFragment_ViewBinding(final CustomerDisplayFragment target, View source) {
    this.target = target;

    View view;
    // The checkbox's own click calls clickCbShowOrderInfo, while the row at rl_show_order_info
    // calls clickRlShowOrderInfo, which toggles the checkbox by hand before calling the same
    // method.
    view = Utils.findRequiredView(source, R.id.cb_show_order_info, "field 'cbShowOrderInfo' and method 'clickCbShowOrderInfo'");
    target.cbShowOrderInfo = Utils.castView(view, R.id.cb_show_order_info, "field 'cbShowOrderInfo'", CheckBox.class);
    cbShowOrderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCbShowOrderInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_show_dish_info, "field 'cbShowDishInfo' and method 'clickCbShowDishInfo'");
    target.cbShowDishInfo = Utils.castView(view, R.id.cb_show_dish_info, "field 'cbShowDishInfo'", CheckBox.class);
    cbShowDishInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCbShowDishInfo();
      }
    });
    // The dish-price row is both a field, so the fragment can hide or show it, and a click target.
    view = Utils.findRequiredView(source, R.id.rl_show_dish_info, "field 'rlShowDishInfo' and method 'clickRlShowDishInfo'");
    target.rlShowDishInfo = Utils.castView(view, R.id.rl_show_dish_info, "field 'rlShowDishInfo'", QNRelativeLayout.class);
    rlShowDishInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRlShowDishInfo();
      }
    });
    // The description names only a method because the fragment has no field for this row; a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.rl_show_order_info, "method 'clickRlShowOrderInfo'");
    rlShowOrderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRlShowOrderInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDisplayFragment target = this.target;
    // The first unbind nulled target, so a second call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three views that are fragment fields are cleared here, but all five stored views
    // lose their listeners below.
    target.cbShowOrderInfo = null;
    target.cbShowDishInfo = null;
    target.rlShowDishInfo = null;

    cbShowOrderInfoView.setOnClickListener(null);
    cbShowOrderInfoView = null;
    cbShowDishInfoView.setOnClickListener(null);
    cbShowDishInfoView = null;
    rlShowDishInfoView.setOnClickListener(null);
    rlShowDishInfoView = null;
    rlShowOrderInfoView.setOnClickListener(null);
    rlShowOrderInfoView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
