/*
 * Edits one PrinterInfo in memory and writes it to QNPrinterDB only on save. onCreateView finds
 * the saved printer by the id argument or starts a new one at the given address. Every picker
 * changes a field of that object and then redraws the whole page through showPrinter, the single
 * place that maps the object to the screen. Save and delete both end in close, which pops this
 * page and refreshes the list when the parent is PrinterControllerFragment.
 */
package cn.ixtavel.cashregister.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.fragment.controllerfragment.PrinterControllerFragment;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.print.QNPrinterManager;
import cn.ixtavel.cashregister.print.bean.DishTypePrintConfig;
import cn.ixtavel.cashregister.print.bean.DishTypePrintConfigResult;
import cn.ixtavel.cashregister.print.bean.PrinterInfo;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;
import cn.ixtavel.cashregister.utils.ControlPrintUtils;
import cn.ixtavel.cashregister.utils.UITools;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;

import java.util.ArrayList;

/**
 * One printer's settings, shown over the printer list: name, type (前台 receipts and cash box /
 * 后厨 kitchen slips), paper width, copies, the dish types a kitchen printer prints, test print,
 * save and delete. A printer id of 0 is a new printer at the given address.
 */
public class PrinterDetailFragment extends BaseFragment {
    /**
     * Paired by index with PAPER_NAMES: a stored paper of 42 shows as "76mm", and choosing "80mm"
     * stores 48.
     */
    private static final int[] PAPERS = {32, 42, 48};
    private static final String[] PAPER_NAMES = {"58mm", "76mm", "80mm"};
    /**
     * printer.type is used directly as an index into this array, so it has to be 0 or 1.
     */
    private static final String[] TYPES = {"前台", "后厨"};
    /**
     * The picked index plus one is the stored count: "3份" at index 2 stores 3.
     */
    private static final String[] COUNTS = {"1份", "2份", "3份", "4份", "5份"};

    TextView tvBack;
    ImageView printerImv;
    TextView printerStatusTv;
    TextView printTestBT;
    TextView tvDeviceName;
    TextView printerName;
    EditText etPrinterName;
    TextView tvKitchenCount;
    ImageView ivKitchenCount;
    TextView tvKitchenType;
    ImageView ivKitchenType;
    TextView tvPreOrder;
    LinearLayout llPreOrder;
    TextView tvCustomCount;
    TextView tvTakeoutCustomCount;
    Button buttonDelete;
    Button buttonSave;
    TextView paperTv;
    QNLinearLayout llCustomCount;
    TextView tvPrinterType;
    TextView txtWidth;
    TextView keyCustomNum;
    QNLinearLayout llTakeoutCustomCount;
    Unbinder unbinder;
    private View llKitchen;
    /**
     * The object every picker edits; nothing in it is saved until onSaveClick.
     */
    private PrinterInfo printer;

    /**
     * Pass id 0 with the typed address for a new printer, or a saved id to edit that printer.
     */
    public static PrinterDetailFragment newInstance(long printerId, String address) {
        PrinterDetailFragment fragment = new PrinterDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("printer_id", printerId);
        bundle.putString("address", address);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_printer_detail, null);
        unbinder = ButterKnife.bind(this, view);
        llKitchen = view.findViewById(R.id.ll_kitchen);
        long printerId = getArguments().getLong("printer_id");
        // If several saved printers shared the id, the last one would win; no match leaves printer
        // null.
        for (PrinterInfo saved : QNPrinterDB.getPrinters()) {
            if (saved.id == printerId) {
                printer = saved;
            }
        }
        // Covers id 0 and an id that is no longer saved: a fresh PrinterInfo at the passed
        // address, whose id stays 0 so the delete button is hidden.
        if (printer == null) {
            printer = new PrinterInfo();
            printer.address = getArguments().getString("address");
        }
        etPrinterName.setText(printer.name);
        buttonDelete.setVisibility(printer.id == 0 ? View.GONE : View.VISIBLE);
        showPrinter();
        return view;
    }

    private void showPrinter() {
        boolean kitchen = printer.type == PrinterInfo.TYPE_KITCHEN;
        tvDeviceName.setText(printer.address);
        tvPrinterType.setText(TYPES[printer.type]);
        // If the stored value matches none of PAPERS, the label keeps whatever text it already
        // had.
        for (int i = 0; i < PAPERS.length; i++) {
            if (PAPERS[i] == printer.paper) {
                paperTv.setText(PAPER_NAMES[i]);
            }
        }
        tvKitchenCount.setText(printer.kitchenCount + "份");
        int selected = 0;
        if (printer.dishTypes != null) {
            for (DishTypePrintConfig config : printer.dishTypes) {
                selected += config.isSelected() ? 1 : 0;
            }
        }
        // "全部" when nothing is configured or every type is ticked; with 5 configs and 3 ticked it
        // reads "已选3种". An empty list also reads "全部", since 0 equals its size.
        tvKitchenType.setText(printer.dishTypes == null || selected == printer.dishTypes.size() ? "全部" : "已选" + selected + "种");
        tvPreOrder.setText(printer.preOrder ? "开" : "关");
        tvCustomCount.setText(printer.customCount + "份");
        tvTakeoutCustomCount.setText(printer.takeoutCustomCount + "份");
        // Kitchen printers show the kitchen options; the other type shows pre-order and the two
        // customer copy counts instead.
        llKitchen.setVisibility(kitchen ? View.VISIBLE : View.GONE);
        llPreOrder.setVisibility(kitchen ? View.GONE : View.VISIBLE);
        llCustomCount.setVisibility(kitchen ? View.GONE : View.VISIBLE);
        llTakeoutCustomCount.setVisibility(kitchen ? View.GONE : View.VISIBLE);
        // This only asks QNPrinterManager for the current state; onSettingClick is the path that
        // calls checkConnect first.
        boolean connected = QNPrinterManager.getInstance().isConnected(printer.address);
        printerStatusTv.setText(connected ? "已连接" : "未连接，点击重新连接");
        printerStatusTv.setTextColor(ContextCompat.getColor(getActivity(), connected ? R.color.p_ok : R.color.p_fail));
    }

    /**
     * Shows items as a dialog list; the tapped index goes to listener, which updates printer, and
     * the page is then redrawn so the new value appears.
     */
    private void choose(String title, String[] items, final CommonListener<Integer> listener) {
        new AlertDialog.Builder(getActivity()).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.response(which);
                showPrinter();
            }
        }).show();
    }

    void onBackClick() {
        getFragmentManager().popBackStack();
    }

    void onSettingClick() {
        final String address = printer.address;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the redraw is posted back because views may only be
                // touched on the UI thread.
                QNPrinterManager.getInstance().checkConnect(address);
                printerStatusTv.post(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroyView sets unbinder to null, so a check that finishes after the
                        // page closed skips the redraw.
                        if (unbinder != null && printerStatusTv != null) {
                            showPrinter();
                        }
                    }
                });
            }
        }).start();
    }

    void onPrintTestClick() {
        // The typed name is copied into printer first so the test page uses it; this also changes
        // the in-memory name without saving.
        printer.name = etPrinterName.getText().toString().trim();
        ControlPrintUtils.printTest(printer, new CommonListener<Boolean>() {
            @Override
            public void response(Boolean ok) {
                UITools.Toast(ok ? "测试页已发送" : "打印机连接失败");
                if (printerStatusTv != null) {
                    showPrinter();
                }
            }
        });
    }

    void onSelectKitchenCountClick() {
        choose("制作单份数", COUNTS, new CommonListener<Integer>() {
            @Override
            public void response(Integer which) {
                printer.kitchenCount = which + 1;
            }
        });
    }

    void onSelectKitchenTypeClick() {
        ArrayList<DishTypePrintConfig> configs = null;
        DishTypePrintConfigResult all = QNPrinterDB.getPrintDishSettingInfo();
        if (all != null) {
            configs = all.getDishTypePrintConfig();
            for (DishTypePrintConfig config : configs) {
                config.setSelected(printer.isPrintDishType(config.getDishTypeName()));
            }
        }
        // The selector gets every dish type with its tick set from this printer, or null when no
        // dish settings are stored; it opens in the parent's fl_printer_detail container, so the
        // parent must be a BaseFragment.
        KitchenPrintTypeSelectFragment fragment = KitchenPrintTypeSelectFragment.newInstant(configs);
        fragment.setOnCallBack(new CommonListener<ArrayList<DishTypePrintConfig>>() {
            @Override
            public void response(ArrayList<DishTypePrintConfig> configs) {
                if (configs != null) {
                    // A null result keeps the old dish types; the page is redrawn either way.
                    printer.dishTypes = configs;
                }
                showPrinter();
            }
        });
        ((BaseFragment) getParentFragment()).addFragmentInStackByChildManager(R.id.fl_printer_detail, fragment);
    }

    void preOrder() {
        printer.preOrder = !printer.preOrder;
        showPrinter();
    }

    void onSelectCustomCountClick() {
        choose("客单份数", COUNTS, new CommonListener<Integer>() {
            @Override
            public void response(Integer which) {
                printer.customCount = which + 1;
            }
        });
    }

    void onSelectTakeoutCustomCountClick() {
        choose("外卖单份数", COUNTS, new CommonListener<Integer>() {
            @Override
            public void response(Integer which) {
                printer.takeoutCustomCount = which + 1;
            }
        });
    }

    void deletePrinter() {
        // The delete button is hidden for id 0, so this runs only for a saved printer.
        QNPrinterDB.deletePrinter(printer.id);
        UITools.Toast("已删除");
        close();
    }

    void onSaveClick() {
        printer.name = etPrinterName.getText().toString().trim();
        // An empty or all-space name stops the save with a toast and leaves the page open.
        if (printer.name.isEmpty()) {
            UITools.Toast("请输入打印机名称");
            return;
        }
        QNPrinterDB.savePrinter(printer);
        UITools.Toast("保存成功");
        close();
    }

    void onSelectPaper() {
        choose("纸张宽度", PAPER_NAMES, new CommonListener<Integer>() {
            @Override
            public void response(Integer which) {
                printer.paper = PAPERS[which];
            }
        });
    }

    void onSetPrinterTypeClicked() {
        choose("打印机类型", TYPES, new CommonListener<Integer>() {
            @Override
            public void response(Integer which) {
                printer.type = which;
            }
        });
    }

    private void close() {
        // The database write has already happened, so the parent's update reads the changed list.
        getFragmentManager().popBackStack();
        if (getParentFragment() instanceof PrinterControllerFragment) {
            ((PrinterControllerFragment) getParentFragment()).update();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Nulled so the worker started by onSettingClick can tell the view is gone.
        unbinder = null;
    }
}
