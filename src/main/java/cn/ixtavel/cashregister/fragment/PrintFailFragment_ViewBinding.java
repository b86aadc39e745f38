/*
 * Looks up the failed-print screen's empty-state text and list view for the fragment, and wires
 * the reprint-all button to reprintAll; unbind undoes both.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class PrintFailFragment_ViewBinding implements Unbinder {
  private PrintFailFragment target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View btnReprintAllView;

  @UiThread
  public PrintFailFragment_ViewBinding(final PrintFailFragment target, View source) {
    this.target = target;

    View view;
    target.tvNoFail = Utils.findRequiredViewAsType(source, R.id.tv_no_fail, "field 'tvNoFail'", TextView.class);
    target.rvPrintFail = Utils.findRequiredViewAsType(source, R.id.rv_print_fail, "field 'rvPrintFail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reprint_all, "method 'reprintAll'");
    btnReprintAllView = view;
    // The debouncing listener drops repeat clicks that come before the previous one is handled, so
    // a quick double tap does not send every job twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reprintAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintFailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoFail = null;
    target.rvPrintFail = null;

    btnReprintAllView.setOnClickListener(null);
    btnReprintAllView = null;
  }
}
