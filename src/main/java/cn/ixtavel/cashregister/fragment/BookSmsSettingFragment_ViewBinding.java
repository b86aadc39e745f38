/*
 * Connects BookSmsSettingFragment's fields and click handling to its inflated layout, which has
 * three message sections (success, remind and welcome) plus an outer settings layout. Each
 * section's text, description, note, scroll, warning and layout views are looked up by id and
 * assigned to the fragment, and any missing or mistyped view throws. The edit views, the remind
 * and welcome buttons and tv_back all get debouncing listeners that call the fragment's single
 * onClick, which must tell them apart by view id. unbind nulls every field, detaches those
 * listeners and throws if called twice.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class BookSmsSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the binding as released.
   */
  private BookSmsSettingFragment target;

  /**
   * Only views given a click listener are kept, six in all, so unbind can detach each one.
   */
  private View successSmsEditView;

  private View remindSmsBtnView;

  private View remindSmsEditView;

  private View welcomeSmsBtnView;

  private View welcomeSmsEditView;

  private View tvBackView;

  @UiThread
  public BookSmsSettingFragment_ViewBinding(final BookSmsSettingFragment target, View source) {
    this.target = target;

    // In the success section only the edit view takes clicks, and unlike the other two sections it
    // has no button field.
    target.success_sms_text = Utils.findRequiredViewAsType(source, R.id.success_sms_text, "field 'success_sms_text'", TextView.class);
    target.success_sms_description_text = Utils.findRequiredViewAsType(source, R.id.success_sms_description_text, "field 'success_sms_description_text'", TextView.class);
    target.success_sms_description_note = Utils.findRequiredViewAsType(source, R.id.success_sms_description_note, "field 'success_sms_description_note'", TextView.class);
    target.success_sms_description_layout = Utils.findRequiredViewAsType(source, R.id.success_sms_description_layout, "field 'success_sms_description_layout'", LinearLayout.class);
    View view;
    // Looked up untyped for the listener, then cast to TextView; a view of another type throws
    // with this description.
    view = Utils.findRequiredView(source, R.id.success_sms_edit, "field 'success_sms_edit' and method 'onClick'");
    target.success_sms_edit = Utils.castView(view, R.id.success_sms_edit, "field 'success_sms_edit'", TextView.class);
    successSmsEditView = view;
    // The clicked view is passed through, so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.success_sms_scroll = Utils.findRequiredViewAsType(source, R.id.success_sms_scroll, "field 'success_sms_scroll'", ScrollView.class);
    target.success_sms_warn = Utils.findRequiredViewAsType(source, R.id.success_sms_warn, "field 'success_sms_warn'", TextView.class);
    target.success_sms_layout = Utils.findRequiredViewAsType(source, R.id.success_sms_layout, "field 'success_sms_layout'", LinearLayout.class);
    // The remind section has an extra time text and a second description, which the other sections
    // lack.
    target.remind_sms_text = Utils.findRequiredViewAsType(source, R.id.remind_sms_text, "field 'remind_sms_text'", TextView.class);
    target.remind_sms_description_text = Utils.findRequiredViewAsType(source, R.id.remind_sms_description_text, "field 'remind_sms_description_text'", TextView.class);
    target.remind_sms_time_text = Utils.findRequiredViewAsType(source, R.id.remind_sms_time_text, "field 'remind_sms_time_text'", TextView.class);
    // The field name remind_sms_description_text2 maps to the id remind_sms_description_text_2,
    // and the error description uses the field name.
    target.remind_sms_description_text2 = Utils.findRequiredViewAsType(source, R.id.remind_sms_description_text_2, "field 'remind_sms_description_text2'", TextView.class);
    target.remind_sms_description_note = Utils.findRequiredViewAsType(source, R.id.remind_sms_description_note, "field 'remind_sms_description_note'", TextView.class);
    // Cast to Button, so this id must be a Button in the layout or binding throws.
    view = Utils.findRequiredView(source, R.id.remind_sms_btn, "field 'remind_sms_btn' and method 'onClick'");
    target.remind_sms_btn = Utils.castView(view, R.id.remind_sms_btn, "field 'remind_sms_btn'", Button.class);
    remindSmsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_sms_edit, "field 'remind_sms_edit' and method 'onClick'");
    target.remind_sms_edit = Utils.castView(view, R.id.remind_sms_edit, "field 'remind_sms_edit'", TextView.class);
    remindSmsEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remind_sms_scroll = Utils.findRequiredViewAsType(source, R.id.remind_sms_scroll, "field 'remind_sms_scroll'", ScrollView.class);
    target.remind_sms_warn = Utils.findRequiredViewAsType(source, R.id.remind_sms_warn, "field 'remind_sms_warn'", TextView.class);
    target.remind_sms_layout = Utils.findRequiredViewAsType(source, R.id.remind_sms_layout, "field 'remind_sms_layout'", LinearLayout.class);
    // The welcome section mirrors the remind section's button and edit pair but has no time text.
    target.welcome_sms_text = Utils.findRequiredViewAsType(source, R.id.welcome_sms_text, "field 'welcome_sms_text'", TextView.class);
    target.welcome_sms_description_text = Utils.findRequiredViewAsType(source, R.id.welcome_sms_description_text, "field 'welcome_sms_description_text'", TextView.class);
    target.welcome_sms_description_note = Utils.findRequiredViewAsType(source, R.id.welcome_sms_description_note, "field 'welcome_sms_description_note'", TextView.class);
    view = Utils.findRequiredView(source, R.id.welcome_sms_btn, "field 'welcome_sms_btn' and method 'onClick'");
    target.welcome_sms_btn = Utils.castView(view, R.id.welcome_sms_btn, "field 'welcome_sms_btn'", Button.class);
    welcomeSmsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_sms_edit, "field 'welcome_sms_edit' and method 'onClick'");
    target.welcome_sms_edit = Utils.castView(view, R.id.welcome_sms_edit, "field 'welcome_sms_edit'", TextView.class);
    welcomeSmsEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.welcome_sms_scroll = Utils.findRequiredViewAsType(source, R.id.welcome_sms_scroll, "field 'welcome_sms_scroll'", ScrollView.class);
    target.welcome_sms_warn = Utils.findRequiredViewAsType(source, R.id.welcome_sms_warn, "field 'welcome_sms_warn'", TextView.class);
    target.welcome_sms_layout = Utils.findRequiredViewAsType(source, R.id.welcome_sms_layout, "field 'welcome_sms_layout'", LinearLayout.class);
    // The outer layout that holds the three sections is bound as a field only, with no listener.
    target.sms_setting_layout = Utils.findRequiredViewAsType(source, R.id.sms_setting_layout, "field 'sms_setting_layout'", LinearLayout.class);
    // tv_back is bound only for its click and shares onClick with the section views, unlike the
    // host screen, where tv_back calls back().
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    BookSmsSettingFragment target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound.
    target.success_sms_text = null;
    target.success_sms_description_text = null;
    target.success_sms_description_note = null;
    target.success_sms_description_layout = null;
    target.success_sms_edit = null;
    target.success_sms_scroll = null;
    target.success_sms_warn = null;
    target.success_sms_layout = null;
    target.remind_sms_text = null;
    target.remind_sms_description_text = null;
    target.remind_sms_time_text = null;
    target.remind_sms_description_text2 = null;
    target.remind_sms_description_note = null;
    target.remind_sms_btn = null;
    target.remind_sms_edit = null;
    target.remind_sms_scroll = null;
    target.remind_sms_warn = null;
    target.remind_sms_layout = null;
    target.welcome_sms_text = null;
    target.welcome_sms_description_text = null;
    target.welcome_sms_description_note = null;
    target.welcome_sms_btn = null;
    target.welcome_sms_edit = null;
    target.welcome_sms_scroll = null;
    target.welcome_sms_warn = null;
    target.welcome_sms_layout = null;
    target.sms_setting_layout = null;

    // Detaching each listener releases its reference to target, whose fields are already cleared.
    successSmsEditView.setOnClickListener(null);
    successSmsEditView = null;
    remindSmsBtnView.setOnClickListener(null);
    remindSmsBtnView = null;
    remindSmsEditView.setOnClickListener(null);
    remindSmsEditView = null;
    welcomeSmsBtnView.setOnClickListener(null);
    welcomeSmsBtnView = null;
    welcomeSmsEditView.setOnClickListener(null);
    welcomeSmsEditView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
