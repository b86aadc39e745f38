/*
 * Connects one failed-print row's title, detail text and reprint button to the holder's fields
 * when the row view is created, and clears them again on unbind.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class PrintFailFragment$FailHolder_ViewBinding implements Unbinder {
  private PrintFailFragment.FailHolder target;

  @UiThread
  public PrintFailFragment$FailHolder_ViewBinding(PrintFailFragment.FailHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the stated
    // class, so a layout change fails here rather than later.
    target.tvFailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fail_title, "field 'tvFailTitle'", TextView.class);
    target.tvFailInfo = Utils.findRequiredViewAsType(source, R.id.tv_fail_info, "field 'tvFailInfo'", TextView.class);
    target.btnReprint = Utils.findRequiredViewAsType(source, R.id.btn_reprint, "field 'btnReprint'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintFailFragment.FailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFailTitle = null;
    target.tvFailInfo = null;
    target.btnReprint = null;
  }
}
