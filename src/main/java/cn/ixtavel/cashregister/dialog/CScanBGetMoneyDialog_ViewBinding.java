/*
 * Connects CScanBGetMoneyDialog's six view fields to views in its layout and routes clicks on
 * tv_get_money, btn_ensure and btn_cancel to hasGetMoney, ensureGetMoney and cancelGetMoney
 * through debouncing listeners. Each clicked view is kept in a field so that unbind can remove its
 * listener after clearing the dialog's fields.
 */
package cn.ixtavel.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;

public class CScanBGetMoneyDialog_ViewBinding implements Unbinder {
  private CScanBGetMoneyDialog target;

  /**
   * Holds the tv_get_money view so unbind can detach its listener; the next two fields do the same
   * for btn_ensure and btn_cancel.
   */
  private View view2131624255;

  private View view2131624283;

  private View view2131624285;

  @UiThread
  public CScanBGetMoneyDialog_ViewBinding(CScanBGetMoneyDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CScanBGetMoneyDialog_ViewBinding(final CScanBGetMoneyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.tvMoneyOne = Utils.findRequiredViewAsType(source, R.id.tv_money_one, "field 'tvMoneyOne'", TextView.class);
    target.tvMoneyTwo = Utils.findRequiredViewAsType(source, R.id.tv_money_two, "field 'tvMoneyTwo'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    // tv_get_money is both a field and a click target, so it is fetched once as a View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_money, "field 'tvGetMoney' and method 'hasGetMoney'");
    target.tvGetMoney = Utils.castView(view, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    view2131624255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hasGetMoney();
      }
    });
    target.llPayBySelf = Utils.findRequiredViewAsType(source, R.id.ll_pay_by_self, "field 'llPayBySelf'", QNLinearLayout.class);
    target.llEnsureAgain = Utils.findRequiredViewAsType(source, R.id.ll_ensure_again, "field 'llEnsureAgain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'ensureGetMoney'");
    view2131624283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ensureGetMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelGetMoney'");
    view2131624285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelGetMoney();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CScanBGetMoneyDialog target = this.target;
    // Clearing target first makes a second call fail with this message rather than with a null
    // pointer on the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneyOne = null;
    target.tvMoneyTwo = null;
    target.llMoney = null;
    target.tvGetMoney = null;
    target.llPayBySelf = null;
    target.llEnsureAgain = null;

    view2131624255.setOnClickListener(null);
    view2131624255 = null;
    view2131624283.setOnClickListener(null);
    view2131624283 = null;
    view2131624285.setOnClickListener(null);
    view2131624285 = null;
  }
}
