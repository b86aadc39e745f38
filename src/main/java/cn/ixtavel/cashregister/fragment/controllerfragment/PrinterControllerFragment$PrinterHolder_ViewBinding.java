/*
 * Connects a printer row's name, info and state labels to the holder's fields when the row is
 * created, and clears them on unbind.
 */
package cn.ixtavel.cashregister.fragment.controllerfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class PrinterControllerFragment$PrinterHolder_ViewBinding implements Unbinder {
  private PrinterControllerFragment.PrinterHolder target;

  @UiThread
  public PrinterControllerFragment$PrinterHolder_ViewBinding(PrinterControllerFragment.PrinterHolder target, View source) {
    this.target = target;

    // Throws at row creation if item_printer lacks one of these ids or the view is not a TextView.
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    target.tvPrinterInfo = Utils.findRequiredViewAsType(source, R.id.tv_printer_info, "field 'tvPrinterInfo'", TextView.class);
    target.tvPrinterState = Utils.findRequiredViewAsType(source, R.id.tv_printer_state, "field 'tvPrinterState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterControllerFragment.PrinterHolder target = this.target;
    // The target is dropped before the fields are nulled, so a second unbind throws rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrinterName = null;
    target.tvPrinterInfo = null;
    target.tvPrinterState = null;
  }
}
