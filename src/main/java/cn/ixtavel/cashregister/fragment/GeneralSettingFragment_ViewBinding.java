/*
 * Connects GeneralSettingFragment's annotated view fields and click methods to views in its
 * inflated layout, and undoes that. The constructor looks up every view, failing if a required id
 * is missing or has the wrong type, and keeps each clickable view so unbind can detach its
 * listener. unbind may run once; a second call throws.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class GeneralSettingFragment_ViewBinding implements Unbinder {
  private GeneralSettingFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener; the field names are used as
   * they stand.
   */
  private View view2131166125;

  private View view2131166145;

  private View view2131166157;

  private View view2131166336;

  @UiThread
  public GeneralSettingFragment_ViewBinding(final GeneralSettingFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the view is missing or not an
    // ImageView.
    target.ivHaveNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_have_new_version, "field 'ivHaveNewVersion'", ImageView.class);
    target.llGeneralSetting = Utils.findRequiredViewAsType(source, R.id.ll_general_setting, "field 'llGeneralSetting'", LinearLayout.class);
    target.txtIp = Utils.findRequiredViewAsType(source, R.id.txt_ip, "field 'txtIp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'checkUpdate'");
    view2131166125 = view;
    // The debouncing listener drops further taps until the first has been handled, so rapid
    // repeated taps call checkUpdate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_msg_setting, "method 'newMsgSetting'");
    view2131166145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newMsgSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reset, "method 'reset'");
    view2131166157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    view2131166336 = view;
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
    GeneralSettingFragment target = this.target;
    // The null target marks bindings already cleared, which makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the fragment and its views are no longer held by this
    // object.
    this.target = null;

    target.ivHaveNewVersion = null;
    target.llGeneralSetting = null;
    target.txtIp = null;

    // Listeners are detached before the references are dropped, so a late click cannot reach the
    // unbound fragment.
    view2131166125.setOnClickListener(null);
    view2131166125 = null;
    view2131166145.setOnClickListener(null);
    view2131166145 = null;
    view2131166157.setOnClickListener(null);
    view2131166157 = null;
    view2131166336.setOnClickListener(null);
    view2131166336 = null;
  }
}
