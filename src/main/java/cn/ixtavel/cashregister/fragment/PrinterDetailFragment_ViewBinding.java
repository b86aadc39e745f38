/*
 * Binds the views of the printer-detail layout onto fields of PrinterDetailFragment and wires each
 * clickable one to its own no-argument handler on that fragment. The constructor looks up every
 * required id in the source view and casts it to the field's type. It also stores each clickable
 * view here and attaches a DebouncingOnClickListener that calls the matching target method. Two
 * views, the printer image and the status text, share onSettingClick; every other clickable view
 * has a distinct handler. unbind may be called once: it nulls all 23 target fields, then removes
 * the 13 listeners and releases its own references.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;

public class PrinterDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null in unbind, which relies on null to detect a repeated unbind.
   */
  private PrinterDetailFragment target;

  /**
   * This and the following View fields exist only so unbind can remove listeners after the
   * target's fields are nulled.
   */
  private View tvBackView;

  private View printerImvView;

  private View printerStatusTvView;

  private View printTestBtView;

  private View tvKitchenCountView;

  private View tvKitchenTypeView;

  private View tvPreOrderView;

  private View tvCustomCountView;

  private View tvTakeoutCustomCountView;

  private View buttonDeleteView;

  private View buttonSaveView;

  private View paperTvView;

  private View tvPrinterTypeView;

  @UiThread
  public PrinterDetailFragment_ViewBinding(final PrinterDetailFragment target, View source) {
    this.target = target;

    // Looked up once, then cast, so the typed field and the click source are the same view; the
    // description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onBackClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Handlers here take no View argument, so each view is tied to exactly one fragment method
        // rather than a shared switch on id.
        target.onBackClick();
      }
    });
    // The printer image and the status text below both call onSettingClick, so tapping either does
    // the same thing.
    view = Utils.findRequiredView(source, R.id.im_printer, "field 'printerImv' and method 'onSettingClick'");
    target.printerImv = Utils.castView(view, R.id.im_printer, "field 'printerImv'", ImageView.class);
    printerImvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printer_status, "field 'printerStatusTv' and method 'onSettingClick'");
    target.printerStatusTv = Utils.castView(view, R.id.tv_printer_status, "field 'printerStatusTv'", TextView.class);
    printerStatusTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print_test, "field 'printTestBT' and method 'onPrintTestClick'");
    // bt_print_test is cast to TextView, so the layout may declare a TextView or any subclass such
    // as Button there.
    target.printTestBT = Utils.castView(view, R.id.bt_print_test, "field 'printTestBT'", TextView.class);
    printTestBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintTestClick();
      }
    });
    // Display and input fields with no listener; unbind only nulls them.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.printerName = Utils.findRequiredViewAsType(source, R.id.printer_name, "field 'printerName'", TextView.class);
    target.etPrinterName = Utils.findRequiredViewAsType(source, R.id.et_printer_name, "field 'etPrinterName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_kitchen_count, "field 'tvKitchenCount' and method 'onSelectKitchenCountClick'");
    target.tvKitchenCount = Utils.castView(view, R.id.tv_kitchen_count, "field 'tvKitchenCount'", TextView.class);
    tvKitchenCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectKitchenCountClick();
      }
    });
    // Only the kitchen-count text is clickable; its icon is bound without a listener.
    target.ivKitchenCount = Utils.findRequiredViewAsType(source, R.id.iv_kitchen_count, "field 'ivKitchenCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_kitchen_type, "field 'tvKitchenType' and method 'onSelectKitchenTypeClick'");
    target.tvKitchenType = Utils.castView(view, R.id.tv_kitchen_type, "field 'tvKitchenType'", TextView.class);
    tvKitchenTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectKitchenTypeClick();
      }
    });
    target.ivKitchenType = Utils.findRequiredViewAsType(source, R.id.iv_kitchen_type, "field 'ivKitchenType'", ImageView.class);
    // Tapping the pre-order text calls preOrder; the ll_pre_order container next to it is bound
    // without a click.
    view = Utils.findRequiredView(source, R.id.tv_pre_order, "field 'tvPreOrder' and method 'preOrder'");
    target.tvPreOrder = Utils.castView(view, R.id.tv_pre_order, "field 'tvPreOrder'", TextView.class);
    tvPreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preOrder();
      }
    });
    target.llPreOrder = Utils.findRequiredViewAsType(source, R.id.ll_pre_order, "field 'llPreOrder'", LinearLayout.class);
    // tv_custom_count and tv_takeout_custom_count are separate views with separate handlers,
    // though they follow the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_custom_count, "field 'tvCustomCount' and method 'onSelectCustomCountClick'");
    target.tvCustomCount = Utils.castView(view, R.id.tv_custom_count, "field 'tvCustomCount'", TextView.class);
    tvCustomCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCustomCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_takeout_custom_count, "field 'tvTakeoutCustomCount' and method 'onSelectTakeoutCustomCountClick'");
    target.tvTakeoutCustomCount = Utils.castView(view, R.id.tv_takeout_custom_count, "field 'tvTakeoutCustomCount'", TextView.class);
    tvTakeoutCustomCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTakeoutCustomCountClick();
      }
    });
    // Delete and save are Buttons calling deletePrinter and onSaveClick respectively.
    view = Utils.findRequiredView(source, R.id.button_delete, "field 'buttonDelete' and method 'deletePrinter'");
    target.buttonDelete = Utils.castView(view, R.id.button_delete, "field 'buttonDelete'", Button.class);
    buttonDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onSaveClick'");
    target.buttonSave = Utils.castView(view, R.id.button_save, "field 'buttonSave'", Button.class);
    buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // The paper text opens onSelectPaper; txt_width, bound later, has no listener.
    view = Utils.findRequiredView(source, R.id.tv_paper, "field 'paperTv' and method 'onSelectPaper'");
    target.paperTv = Utils.castView(view, R.id.tv_paper, "field 'paperTv'", TextView.class);
    paperTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPaper();
      }
    });
    // ll_custom_count must be declared as QNLinearLayout in the layout, or the cast throws here.
    target.llCustomCount = Utils.findRequiredViewAsType(source, R.id.ll_custom_count, "field 'llCustomCount'", QNLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_printer_type, "field 'tvPrinterType' and method 'onSetPrinterTypeClicked'");
    target.tvPrinterType = Utils.castView(view, R.id.tv_printer_type, "field 'tvPrinterType'", TextView.class);
    tvPrinterTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetPrinterTypeClicked();
      }
    });
    target.txtWidth = Utils.findRequiredViewAsType(source, R.id.txt_width, "field 'txtWidth'", TextView.class);
    target.keyCustomNum = Utils.findRequiredViewAsType(source, R.id.key_custom_num, "field 'keyCustomNum'", TextView.class);
    // Any missing or mistyped id throws at its own lookup, so fields after it stay unassigned and
    // the target is only partly bound.
    target.llTakeoutCustomCount = Utils.findRequiredViewAsType(source, R.id.ll_takeout_custom_count, "field 'llTakeoutCustomCount'", QNLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw IllegalStateException instead
    // of running again.
    PrinterDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the released view hierarchy be freed while the fragment object
    // persists.
    target.tvBack = null;
    target.printerImv = null;
    target.printerStatusTv = null;
    target.printTestBT = null;
    target.tvDeviceName = null;
    target.printerName = null;
    target.etPrinterName = null;
    target.tvKitchenCount = null;
    target.ivKitchenCount = null;
    target.tvKitchenType = null;
    target.ivKitchenType = null;
    target.tvPreOrder = null;
    target.llPreOrder = null;
    target.tvCustomCount = null;
    target.tvTakeoutCustomCount = null;
    target.buttonDelete = null;
    target.buttonSave = null;
    target.paperTv = null;
    target.llCustomCount = null;
    target.tvPrinterType = null;
    target.txtWidth = null;
    target.keyCustomNum = null;
    target.llTakeoutCustomCount = null;

    // Every anonymous listener holds the final target, so each is removed to stop the views
    // keeping the fragment reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    printerImvView.setOnClickListener(null);
    printerImvView = null;
    printerStatusTvView.setOnClickListener(null);
    printerStatusTvView = null;
    printTestBtView.setOnClickListener(null);
    printTestBtView = null;
    tvKitchenCountView.setOnClickListener(null);
    tvKitchenCountView = null;
    tvKitchenTypeView.setOnClickListener(null);
    tvKitchenTypeView = null;
    tvPreOrderView.setOnClickListener(null);
    tvPreOrderView = null;
    tvCustomCountView.setOnClickListener(null);
    tvCustomCountView = null;
    tvTakeoutCustomCountView.setOnClickListener(null);
    tvTakeoutCustomCountView = null;
    buttonDeleteView.setOnClickListener(null);
    buttonDeleteView = null;
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
    paperTvView.setOnClickListener(null);
    paperTvView = null;
    tvPrinterTypeView.setOnClickListener(null);
    tvPrinterTypeView = null;
  }
}
