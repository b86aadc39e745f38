/*
 * Wires MoreFragment's annotated view fields to views in the inflated layout and routes clicks on
 * nine views to its setting method; ButterKnife.bind in onCreateView creates it. The constructor
 * looks up each required view, fails fast if one is missing or of the wrong type, and attaches a
 * debouncing listener. unbind reverses this by clearing every field and listener. It may run only
 * once, because the second call finds no target.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.autolayout.QNRelativeLayout;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  /**
   * Held only so unbind can detach the listener from each view.
   */
  private View rlReserveSettingView;
  private View rlCustomerDisplayView;
  private View rlDeskSettingView;
  private View rlBusinessModeView;
  private View rlPrintSettingView;
  private View rlSyncDataView;
  private View rlOpenBoxView;
  private View tvLoginOutView;
  private View rlGeneralSettingView;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    // Throws with this field name in the message if the id is absent from the layout or the view
    // is not a LinearLayout.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", FrameLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.ivHaveNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_have_new_version, "field 'ivHaveNewVersion'", ImageView.class);
    View view;
    // This view is both a bound field and a click target, so it is found once and then cast, and
    // the description names both uses.
    view = Utils.findRequiredView(source, R.id.rl_reserve_setting, "field 'rl_reserve_setting' and method 'setting'");
    target.rl_reserve_setting = Utils.castView(view, R.id.rl_reserve_setting, "field 'rl_reserve_setting'", RelativeLayout.class);
    rlReserveSettingView = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls setting only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setting(clickedView);
      }
    });
    target.tv_get_money_way = Utils.findRequiredViewAsType(source, R.id.tv_get_money_way, "field 'tv_get_money_way'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_customer_display, "field 'rlCustomerDisplay' and method 'setting'");
    target.rlCustomerDisplay = Utils.castView(view, R.id.rl_customer_display, "field 'rlCustomerDisplay'", QNRelativeLayout.class);
    rlCustomerDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setting(clickedView);
      }
    });
    // Views without a field get only a listener; the local reference exists for unbind.
    view = Utils.findRequiredView(source, R.id.rl_desk_setting, "method 'setting'");
    rlDeskSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setting(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_mode, "method 'setting'");
    rlBusinessModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setting(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_print_setting, "method 'setting'");
    rlPrintSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setting(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sync_data, "method 'setting'");
    rlSyncDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setting(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_box, "method 'setting'");
    rlOpenBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setting(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginOut, "method 'setting'");
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setting(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_general_setting, "method 'setting'");
    rlGeneralSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setting(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that any later call hits the check above.
    this.target = null;

    target.llMore = null;
    target.flItem = null;
    target.tvUserName = null;
    target.ivHaveNewVersion = null;
    target.rl_reserve_setting = null;
    target.tv_get_money_way = null;
    target.rlCustomerDisplay = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    rlReserveSettingView.setOnClickListener(null);
    rlReserveSettingView = null;
    rlCustomerDisplayView.setOnClickListener(null);
    rlCustomerDisplayView = null;
    rlDeskSettingView.setOnClickListener(null);
    rlDeskSettingView = null;
    rlBusinessModeView.setOnClickListener(null);
    rlBusinessModeView = null;
    rlPrintSettingView.setOnClickListener(null);
    rlPrintSettingView = null;
    rlSyncDataView.setOnClickListener(null);
    rlSyncDataView = null;
    rlOpenBoxView.setOnClickListener(null);
    rlOpenBoxView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    rlGeneralSettingView.setOnClickListener(null);
    rlGeneralSettingView = null;
  }
}
