/*
 * Connects EditBookTimeFragment to its layout in the form ButterKnife.bind expects. The
 * constructor fills the two time text views and routes taps on four views to the single onClick,
 * which switches on the view id. unbind reverses both steps.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class EditBookTimeFragment_ViewBinding implements Unbinder {
  private EditBookTimeFragment target;

  /**
   * Each of the four view fields keeps one clicked view so that unbind can take its listener off
   * again.
   */
  private View view2131166311;

  private View view2131166312;

  private View view2131166313;

  private View view2131166314;

  @UiThread
  public EditBookTimeFragment_ViewBinding(final EditBookTimeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
    // or the view there is of another type.
    target.book_start_tv = Utils.findRequiredViewAsType(source, R.id.book_start_tv, "field 'book_start_tv'", TextView.class);
    target.book_end_tv = Utils.findRequiredViewAsType(source, R.id.book_end_tv, "field 'book_end_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_time_back_tv, "method 'onClick'");
    view2131166311 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the re-enable posted by the
    // previous tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_start_layout, "method 'onClick'");
    view2131166312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_end_layout, "method 'onClick'");
    view2131166313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_time_save_tv, "method 'onClick'");
    view2131166314 = view;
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
    EditBookTimeFragment target = this.target;
    // A second unbind throws instead of clearing again; nulling the fields means the fragment
    // holds no views after its view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.book_start_tv = null;
    target.book_end_tv = null;

    view2131166311.setOnClickListener(null);
    view2131166311 = null;
    view2131166312.setOnClickListener(null);
    view2131166312 = null;
    view2131166313.setOnClickListener(null);
    view2131166313 = null;
    view2131166314.setOnClickListener(null);
    view2131166314 = null;
  }
}
