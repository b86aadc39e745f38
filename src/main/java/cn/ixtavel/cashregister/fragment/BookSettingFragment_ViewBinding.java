/*
 * Connects BookSettingFragment's annotated fields and click handlers to its inflated layout, and
 * later disconnects them. The constructor fills each field from the source view, throwing if a
 * required id is missing or has the wrong type, and attaches debouncing click listeners that
 * forward to onClick or back. Views that got listeners are kept in fields so unbind can detach
 * them. unbind clears everything and may run only once per binding.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class BookSettingFragment_ViewBinding implements Unbinder {
  private BookSettingFragment target;

  /**
   * Views that hold click listeners, kept only so unbind can remove them.
   */
  private View bookSmsLayoutView;

  private View bookTimeLayoutView;

  private View openBookLayoutView;

  private View backLayoutView;

  private View tvBackView;

  @UiThread
  public BookSettingFragment_ViewBinding(final BookSettingFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when this id is absent from the
    // layout.
    target.left_arrow_iv01 = Utils.findRequiredViewAsType(source, R.id.left_arrow_iv01, "field 'left_arrow_iv01'", ImageView.class);
    target.book_sms_tv = Utils.findRequiredViewAsType(source, R.id.book_sms_tv, "field 'book_sms_tv'", TextView.class);
    target.line_view01 = Utils.findRequiredView(source, R.id.line_view01, "field 'line_view01'");
    target.left_arrow_iv02 = Utils.findRequiredViewAsType(source, R.id.left_arrow_iv02, "field 'left_arrow_iv02'", ImageView.class);
    target.book_time_tv = Utils.findRequiredViewAsType(source, R.id.book_time_tv, "field 'book_time_tv'", TextView.class);
    target.line_view02 = Utils.findRequiredView(source, R.id.line_view02, "field 'line_view02'");
    target.right_layout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'right_layout'", FrameLayout.class);
    View view;
    // Found once as a plain View to attach the listener, then cast for the typed field; a view of
    // another type throws with the given description.
    view = Utils.findRequiredView(source, R.id.open_book_layout, "field 'open_book_layout' and method 'onClick'");
    target.open_book_layout = Utils.castView(view, R.id.open_book_layout, "field 'open_book_layout'", RelativeLayout.class);
    openBookLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive before its pending re-enable runs, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_sms_layout, "field 'book_sms_layout' and method 'onClick'");
    target.book_sms_layout = Utils.castView(view, R.id.book_sms_layout, "field 'book_sms_layout'", LinearLayout.class);
    bookSmsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_time_layout, "field 'book_time_layout' and method 'onClick'");
    target.book_time_layout = Utils.castView(view, R.id.book_time_layout, "field 'book_time_layout'", LinearLayout.class);
    bookTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_auto_print_custom = Utils.findRequiredViewAsType(source, R.id.cb_auto_print_custom, "field 'cb_auto_print_custom'", CheckBox.class);
    // back_layout has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back forwards to back() instead of onClick, though both post the same event.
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
    BookSettingFragment target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_arrow_iv01 = null;
    target.book_sms_tv = null;
    target.line_view01 = null;
    target.left_arrow_iv02 = null;
    target.book_time_tv = null;
    target.line_view02 = null;
    target.right_layout = null;
    target.open_book_layout = null;
    target.book_sms_layout = null;
    target.book_time_layout = null;
    target.cb_auto_print_custom = null;

    // Removing the listeners drops their references to target, whose fields were nulled above.
    bookSmsLayoutView.setOnClickListener(null);
    bookSmsLayoutView = null;
    bookTimeLayoutView.setOnClickListener(null);
    bookTimeLayoutView = null;
    openBookLayoutView.setOnClickListener(null);
    openBookLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
