/*
 * Wires a RemarkPopupWindow to its content view. The free-text remark field and the label list are
 * stored on the target, and both the close icon and the confirm text send clicks to the same
 * onClick, passing the clicked view. unbind clears the fields and both listeners, and may run only
 * once.
 */
package cn.ixtavel.cashregister.popupWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class RemarkPopupWindow_ViewBinding implements Unbinder {
  private RemarkPopupWindow target;

  /**
   * Held so that unbind can detach the close icon's listener.
   */
  private View view2131165617;

  /**
   * Held so that unbind can detach the confirm text's listener.
   */
  private View view2131166273;

  @UiThread
  public RemarkPopupWindow_ViewBinding(final RemarkPopupWindow target, View source) {
    this.target = target;

    View view;
    target.other_remark_et = Utils.findRequiredViewAsType(source, R.id.other_remark_et, "field 'other_remark_et'", EditText.class);
    target.remark_label_rv = Utils.findRequiredViewAsType(source, R.id.remark_label_rv, "field 'remark_label_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view2131165617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onClick'");
    view2131166273 = view;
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
    RemarkPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.other_remark_et = null;
    target.remark_label_rv = null;

    view2131165617.setOnClickListener(null);
    view2131165617 = null;
    view2131166273.setOnClickListener(null);
    view2131166273 = null;
  }
}
