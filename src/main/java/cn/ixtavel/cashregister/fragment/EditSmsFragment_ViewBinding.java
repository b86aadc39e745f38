/*
 * Binds the four views and two click targets of EditSmsFragment and routes both click targets to
 * onClick; unbind undoes all of it. The constructor's parameter is EditSmsFragment, so any
 * instance of a subclass is accepted.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

/**
 * Serves the three edit pages (ButterKnife looks up the binding of the nearest superclass).
 */
public class EditSmsFragment_ViewBinding implements Unbinder {
  private EditSmsFragment target;

  private View view2131166301;

  private View view2131166302;

  @UiThread
  public EditSmsFragment_ViewBinding(final EditSmsFragment target, View source) {
    this.target = target;

    View view;
    // The back text view is both a bound field and a click target, so it is found once, and
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.edit_sms_back_tv, "field 'edit_sms_back_tv' and method 'onClick'");
    target.edit_sms_back_tv = Utils.castView(view, R.id.edit_sms_back_tv, "field 'edit_sms_back_tv'", TextView.class);
    view2131166301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remind views are bound for every page, so the layout must contain them even where they
    // stay hidden.
    target.edit_sms_et = Utils.findRequiredViewAsType(source, R.id.edit_sms_et, "field 'edit_sms_et'", EditText.class);
    target.edit_sms_remind_layout = Utils.findRequiredViewAsType(source, R.id.edit_sms_remind_layout, "field 'edit_sms_remind_layout'", LinearLayout.class);
    target.edit_sms_remind_et = Utils.findRequiredViewAsType(source, R.id.edit_sms_remind_et, "field 'edit_sms_remind_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_sms_save_tv, "method 'onClick'");
    view2131166302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSmsFragment target = this.target;
    // Throws on a second call; nulling the fields lets the fragment drop its views once its view
    // is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_sms_back_tv = null;
    target.edit_sms_et = null;
    target.edit_sms_remind_layout = null;
    target.edit_sms_remind_et = null;

    // The listeners are taken off so that the views no longer refer back to the fragment.
    view2131166301.setOnClickListener(null);
    view2131166301 = null;
    view2131166302.setOnClickListener(null);
    view2131166302 = null;
  }
}
