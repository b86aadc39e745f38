/*
 * Finds left_join_dialog and right_join_dialog, stores them in the dialog's fields, and sends taps
 * on both to its onClick. DebouncingOnClickListener drops a tap arriving before the previous one
 * has been handled. unbind clears the fields and listeners, and a second call throws.
 */
package cn.ixtavel.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class ExchangeJoinDialog_ViewBinding implements Unbinder {
  private ExchangeJoinDialog target;

  /**
   * Kept so unbind can remove the left button's listener. The next field does the same for the
   * right button.
   */
  private View view2131165712;

  private View view2131166088;

  @UiThread
  public ExchangeJoinDialog_ViewBinding(ExchangeJoinDialog target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeJoinDialog_ViewBinding(final ExchangeJoinDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the view is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.left_join_dialog, "field 'leftJoinDialog' and method 'onClick'");
    target.leftJoinDialog = Utils.castView(view, R.id.left_join_dialog, "field 'leftJoinDialog'", TextView.class);
    view2131165712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_join_dialog, "field 'rightJoinDialog' and method 'onClick'");
    target.rightJoinDialog = Utils.castView(view, R.id.right_join_dialog, "field 'rightJoinDialog'", TextView.class);
    view2131166088 = view;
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
    ExchangeJoinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftJoinDialog = null;
    target.rightJoinDialog = null;

    view2131165712.setOnClickListener(null);
    view2131165712 = null;
    view2131166088.setOnClickListener(null);
    view2131166088 = null;
  }
}
