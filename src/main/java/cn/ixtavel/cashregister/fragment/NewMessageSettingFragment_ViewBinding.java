/*
 * Binds NewMessageSettingFragment's checkbox field and three click targets: the checkbox goes to
 * clickCbNewOrderSound, its row to clickRlNewOrderSound and the back text to back. unbind clears
 * the field and all three listeners.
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

public class NewMessageSettingFragment_ViewBinding implements Unbinder {
  private NewMessageSettingFragment target;

  private View view2131165370;

  private View view2131165465;

  private View view2131166336;

  @UiThread
  public NewMessageSettingFragment_ViewBinding(final NewMessageSettingFragment target, View source) {
    this.target = target;

    View view;
    // A CheckBox flips its own checked state before its click listener runs, so
    // clickCbNewOrderSound saves the new state.
    view = Utils.findRequiredView(source, R.id.cb_new_order_sound, "field 'cbNewOrderSound' and method 'clickCbNewOrderSound'");
    target.cbNewOrderSound = Utils.castView(view, R.id.cb_new_order_sound, "field 'cbNewOrderSound'", CheckBox.class);
    view2131165370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCbNewOrderSound();
      }
    });
    // Taps on the row run clickRlNewOrderSound, which flips the box itself before saving.
    view = Utils.findRequiredView(source, R.id.rl_new_order_sound, "method 'clickRlNewOrderSound'");
    view2131165465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRlNewOrderSound();
      }
    });
    // tv_back calls back(), which acts only when the parent fragment is a GeneralSettingFragment.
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
    NewMessageSettingFragment target = this.target;
    // A second unbind throws; otherwise the field and all three listeners are cleared so the views
    // stop pointing at the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbNewOrderSound = null;

    view2131165370.setOnClickListener(null);
    view2131165370 = null;
    view2131165465.setOnClickListener(null);
    view2131165465 = null;
    view2131166336.setOnClickListener(null);
    view2131166336 = null;
  }
}
