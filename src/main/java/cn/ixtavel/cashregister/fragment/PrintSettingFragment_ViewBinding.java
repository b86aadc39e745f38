/*
 * Looks up the print settings screen's RecyclerView and ControlScrollViewPager for
 * PrintSettingFragment and makes the tv_back view call its back method; unbind clears the fields
 * and that click listener.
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
import cn.ixtavel.cashregister.view.ControlScrollViewPager;

public class PrintSettingFragment_ViewBinding implements Unbinder {
  private PrintSettingFragment target;

  /**
   * Holds the back view only so unbind can remove its click listener and drop the reference.
   */
  private View view2131166421;

  @UiThread
  public PrintSettingFragment_ViewBinding(final PrintSettingFragment target, View source) {
    this.target = target;

    View view;
    target.rvPrintSetting = Utils.findRequiredViewAsType(source, R.id.rv_print_setting, "field 'rvPrintSetting'", RecyclerView.class);
    // Throws if the view is absent from the layout or is not a ControlScrollViewPager.
    target.vpPrintSetting = Utils.findRequiredViewAsType(source, R.id.vp_print_setting, "field 'vpPrintSetting'", ControlScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    view2131166421 = view;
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
    PrintSettingFragment target = this.target;
    // Unbinding twice throws; the target is cleared first so the fields are nulled exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrintSetting = null;
    target.vpPrintSetting = null;

    view2131166421.setOnClickListener(null);
    view2131166421 = null;
  }
}
