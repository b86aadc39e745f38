/*
 * Connects GeneralPrintSettingFragment to its layout by finding each required view by id,
 * assigning it to the fragment's field and attaching a click listener that calls the matching
 * fragment method. The construction and unbind steps work as a pair. Every view that has a
 * listener is also kept in one of the view… fields, so unbind can detach each listener after
 * clearing the fragment's view fields.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.autolayout.QNRelativeLayout;

public class GeneralPrintSettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, and that null is what makes a second
   * unbind call fail.
   */
  private GeneralPrintSettingFragment target;

  /**
   * view2131165369 and the nine fields after it each hold one view that received a click listener,
   * kept only so unbind can remove that listener.
   */
  private View view2131165369;

  private View view2131165370;

  private View view2131166409;

  private View view2131166408;

  private View view2131166127;

  private View view2131165371;

  private View view2131165372;

  private View view2131166128;

  private View view2131166121;

  private View view2131166120;

  /**
   * Runs on the UI thread. Any id missing from the layout makes the lookup throw, and a view of
   * the wrong class makes the cast throw, so a layout mismatch fails here instead of later when a
   * field is used.
   */
  @UiThread
  public GeneralPrintSettingFragment_ViewBinding(final GeneralPrintSettingFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_auto_print_custom, "field 'autoPrintCustomCb' and method 'onAutoPrintCustomChecked'");
    target.autoPrintCustomCb = Utils.castView(view, R.id.cb_auto_print_custom, "field 'autoPrintCustomCb'", CheckBox.class);
    view2131165369 = view;
    // The debouncing wrapper swallows repeated taps that come in quick succession, so one tap
    // produces one call to onAutoPrintCustomChecked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoPrintCustomChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_auto_print_kitchen, "field 'autoPrintKitchenCb' and method 'onAutoPrintKitchenChecked'");
    target.autoPrintKitchenCb = Utils.castView(view, R.id.cb_auto_print_kitchen, "field 'autoPrintKitchenCb'", CheckBox.class);
    view2131165370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoPrintKitchenChecked();
      }
    });
    // The size label is both a bound field and a click target that opens the size picker; showing
    // the per-dish format makes it non-clickable.
    view = Utils.findRequiredView(source, R.id.tv_kitchen_size, "field 'kitchenSizeTv' and method 'kitchenTextSizeClicked'");
    target.kitchenSizeTv = Utils.castView(view, R.id.tv_kitchen_size, "field 'kitchenSizeTv'", TextView.class);
    view2131166409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kitchenTextSizeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kitchen_format, "field 'kitchenFormatTv' and method 'kitchenFormatClicked'");
    target.kitchenFormatTv = Utils.castView(view, R.id.tv_kitchen_format, "field 'kitchenFormatTv'", TextView.class);
    view2131166408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kitchenFormatClicked();
      }
    });
    // The arrow image has no click handler, so it is only assigned to the fragment and not kept
    // for unbinding.
    target.iv_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'iv_right_arrow'", ImageView.class);
    // The row layout is bound as a field, and its click goes to
    // clickAutoPrintKitchenAfterChangeDesk, which flips the nested checkbox itself.
    view = Utils.findRequiredView(source, R.id.rl_control_print_after_change_desk, "field 'llControlPrintAfterChangeDesk' and method 'clickAutoPrintKitchenAfterChangeDesk'");
    target.llControlPrintAfterChangeDesk = Utils.castView(view, R.id.rl_control_print_after_change_desk, "field 'llControlPrintAfterChangeDesk'", QNRelativeLayout.class);
    view2131166127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAutoPrintKitchenAfterChangeDesk();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_control_print_after_change_desk, "field 'cbControlPrintAfterChangeDesk' and method 'onAutoPrintKitchenAfterChangeDeskChecked'");
    target.cbControlPrintAfterChangeDesk = Utils.castView(view, R.id.cb_control_print_after_change_desk, "field 'cbControlPrintAfterChangeDesk'", CheckBox.class);
    view2131165371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoPrintKitchenAfterChangeDeskChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_control_print_reduce_dish, "field 'cbControlPrintReduceDish' and method 'onAutoPrintReduceDishChecked'");
    target.cbControlPrintReduceDish = Utils.castView(view, R.id.cb_control_print_reduce_dish, "field 'cbControlPrintReduceDish'", CheckBox.class);
    view2131165372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoPrintReduceDishChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_control_print_reduce_dish, "field 'llControlPrintReduceDish' and method 'clickAutoPrintReduceDish'");
    target.llControlPrintReduceDish = Utils.castView(view, R.id.rl_control_print_reduce_dish, "field 'llControlPrintReduceDish'", QNRelativeLayout.class);
    view2131166128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAutoPrintReduceDish();
      }
    });
    // The two auto-print rows are not fragment fields; they are looked up only to attach the
    // row-click handlers and are kept here so those handlers can be removed.
    view = Utils.findRequiredView(source, R.id.rl_auto_print_kitchen, "method 'clickAutoPrintKitchen'");
    view2131166121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAutoPrintKitchen();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auto_print_custom, "method 'clickAutoPrintCustome'");
    view2131166120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAutoPrintCustome();
      }
    });
  }

  /**
   * Subclasses that override this must call it, because it is the only place that clears the
   * fragment's view fields and removes the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    GeneralPrintSettingFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released even while the
    // fragment object stays alive.
    target.autoPrintCustomCb = null;
    target.autoPrintKitchenCb = null;
    target.kitchenSizeTv = null;
    target.kitchenFormatTv = null;
    target.iv_right_arrow = null;
    target.llControlPrintAfterChangeDesk = null;
    target.cbControlPrintAfterChangeDesk = null;
    target.cbControlPrintReduceDish = null;
    target.llControlPrintReduceDish = null;

    // Removing each listener breaks the link from the view back to the fragment that the anonymous
    // listeners hold through target.
    view2131165369.setOnClickListener(null);
    view2131165369 = null;
    view2131165370.setOnClickListener(null);
    view2131165370 = null;
    view2131166409.setOnClickListener(null);
    view2131166409 = null;
    view2131166408.setOnClickListener(null);
    view2131166408 = null;
    view2131166127.setOnClickListener(null);
    view2131166127 = null;
    view2131165371.setOnClickListener(null);
    view2131165371 = null;
    view2131165372.setOnClickListener(null);
    view2131165372 = null;
    view2131166128.setOnClickListener(null);
    view2131166128 = null;
    view2131166121.setOnClickListener(null);
    view2131166121 = null;
    view2131166120.setOnClickListener(null);
    view2131166120 = null;
  }
}
