/*
 * Wires a PrinterControllerFragment to its layout: the constructor looks up the address field, the
 * no-printer text and the printer list in source, stores them on the target and hooks the add
 * button to addPrinter; unbind undoes all of it once.
 */
package cn.ixtavel.cashregister.fragment.controllerfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class PrinterControllerFragment_ViewBinding implements Unbinder {
  private PrinterControllerFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the add button.
   */
  private View btnAddPrinterView;

  @UiThread
  public PrinterControllerFragment_ViewBinding(final PrinterControllerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another view type, so a layout
    // change shows up here at bind time.
    target.etPrinterAddress = Utils.findRequiredViewAsType(source, R.id.et_printer_address, "field 'etPrinterAddress'", EditText.class);
    target.tvNoPrinter = Utils.findRequiredViewAsType(source, R.id.tv_no_printer, "field 'tvNoPrinter'", TextView.class);
    target.rvPrinter = Utils.findRequiredViewAsType(source, R.id.rv_printer, "field 'rvPrinter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_printer, "method 'addPrinter'");
    btnAddPrinterView = view;
    // Butter Knife's debouncing listener drops a click that comes in while an earlier one is still
    // being handled, so a double tap calls addPrinter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPrinter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterControllerFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrinterAddress = null;
    target.tvNoPrinter = null;
    target.rvPrinter = null;

    btnAddPrinterView.setOnClickListener(null);
    btnAddPrinterView = null;
  }
}
