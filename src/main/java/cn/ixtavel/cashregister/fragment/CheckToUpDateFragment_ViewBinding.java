/*
 * Connects CheckToUpDateFragment's annotated fields and its click method to views found under a
 * layout root, and undoes this in unbind. The constructor looks up each required view by id and
 * assigns it to the matching field. For tv_back and tv_check_download, it also keeps the view and
 * installs a debouncing listener that calls onViewClicked. unbind nulls the fields and listeners
 * and clears target, so a second call throws.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;

public class CheckToUpDateFragment_ViewBinding implements Unbinder {
  private CheckToUpDateFragment target;

  /**
   * Kept so unbind can detach the listener from the tv_back view.
   */
  private View view2131166336;

  /**
   * Kept so unbind can detach the listener from the tv_check_download view.
   */
  private View view2131166350;

  @UiThread
  public CheckToUpDateFragment_ViewBinding(final CheckToUpDateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, if the id is absent;
    // castView then checks the view type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131166336 = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivUpdate = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'ivUpdate'", ImageView.class);
    target.check_process = Utils.findRequiredViewAsType(source, R.id.check_process, "field 'check_process'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_download, "field 'tvCheckDownload' and method 'onViewClicked'");
    target.tvCheckDownload = Utils.castView(view, R.id.tv_check_download, "field 'tvCheckDownload'", TextView.class);
    view2131166350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_no_version_now = Utils.findRequiredViewAsType(source, R.id.tv_no_version_now, "field 'tv_no_version_now'", TextView.class);
    target.tvVersionNow = Utils.findRequiredViewAsType(source, R.id.tv_version_now, "field 'tvVersionNow'", TextView.class);
    target.llBusinessMode = Utils.findRequiredViewAsType(source, R.id.ll_business_mode, "field 'llBusinessMode'", QNLinearLayout.class);
    target.ll_check_have_new = Utils.findRequiredViewAsType(source, R.id.ll_check_have_new, "field 'll_check_have_new'", QNLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckToUpDateFragment target = this.target;
    // target serves as the bound flag, so null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivUpdate = null;
    target.check_process = null;
    target.tvCheckDownload = null;
    target.tv_no_version_now = null;
    target.tvVersionNow = null;
    target.llBusinessMode = null;
    target.ll_check_have_new = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbind.
    view2131166336.setOnClickListener(null);
    view2131166336 = null;
    view2131166350.setOnClickListener(null);
    view2131166350 = null;
  }
}
