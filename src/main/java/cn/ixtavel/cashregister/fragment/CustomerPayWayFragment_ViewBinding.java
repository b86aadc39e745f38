/*
 * Binds CustomerPayWayFragment's list view into its rvPayWay field. Clicks on the add button and
 * the back label go to addPayWay and back through debouncing listeners. Both clickable views are
 * stored so unbind can remove their listeners. unbind also clears rvPayWay and throws if called
 * twice.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class CustomerPayWayFragment_ViewBinding implements Unbinder {
  private CustomerPayWayFragment target;

  private View btnAddPayWayView;

  private View tvBackView;

  @UiThread
  public CustomerPayWayFragment_ViewBinding(final CustomerPayWayFragment target, View source) {
    this.target = target;

    View view;
    target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
    // The add button and back label have no fragment fields, so only their listeners are set and
    // the views kept here.
    view = Utils.findRequiredView(source, R.id.btn_add_pay_way, "method 'addPayWay'");
    btnAddPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPayWay();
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
    CustomerPayWayFragment target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPayWay = null;

    btnAddPayWayView.setOnClickListener(null);
    btnAddPayWayView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
