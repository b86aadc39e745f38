/*
 * Shows the printers saved in QNPrinterDB with their live connection state and opens
 * PrinterDetailFragment over the list, either for a row's printer or for a new printer at a
 * checked address. The printers field is the list the adapter binds from; update reloads it and is
 * also called by the detail page on close. An "update_printer_status" event only rebinds the rows,
 * so each one re-reads its state from QNPrinterManager. Event registration spans onCreateView to
 * onDestroyView, and back presses are answered by popChildPage.
 */
package cn.ixtavel.cashregister.fragment.controllerfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.application.BackHandlerHelper;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.fragment.BaseFragment;
import cn.ixtavel.cashregister.fragment.PrinterDetailFragment;
import cn.ixtavel.cashregister.print.QNPrinterManager;
import cn.ixtavel.cashregister.print.bean.PrinterInfo;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;
import cn.ixtavel.cashregister.utils.UITools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打印机管理: the saved printers with their connection state; a printer is added by the address
 * (host:port) typed here, and a row opens its PrinterDetailFragment over the list.
 */
public class PrinterControllerFragment extends BaseFragment implements BackHandlerHelper.FragmentBackListener {
    @BindView(R.id.et_printer_address)
    EditText etPrinterAddress;
    @BindView(R.id.tv_no_printer)
    TextView tvNoPrinter;
    @BindView(R.id.rv_printer)
    RecyclerView rvPrinter;
    Unbinder unbinder;
    /**
     * Reassigned on each update; it starts empty so getItemCount is 0 until the first load.
     */
    private List<PrinterInfo> printers = new ArrayList<>();
    private PrinterAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_printer_controller, null);
        unbinder = ButterKnife.bind(this, view);
        adapter = new PrinterAdapter();
        rvPrinter.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPrinter.setAdapter(adapter);
        EventBus.getDefault().register(this);
        update();
        return view;
    }

    /**
     * Reloads the printers; may run before the view exists.
     */
    public void update() {
        // tvNoPrinter is touched only once the adapter exists, which onCreateView sets up after
        // binding.
        printers = QNPrinterDB.getPrinters();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            tvNoPrinter.setVisibility(printers.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMSG(EventBusMsg msg) {
        // No reload is needed: the saved list is unchanged, only connection states, which
        // onBindViewHolder reads anew.
        if ("update_printer_status".equals(msg.getMsgType()) && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_add_printer)
    void addPrinter() {
        String address = etPrinterAddress.getText().toString().trim();
        // A host of any characters but whitespace and colons, one colon, then one to five digits:
        // "kitchen:9100" passes, while "printer", "a b:80" and "host:123456" are refused.
        if (!address.matches("[^\\s:]+:\\d{1,5}")) {
            UITools.Toast("请输入打印机地址，格式为 主机:端口");
            return;
        }
        // Cleared only after the format passes, so a rejected entry stays for correction; nothing
        // is saved until the detail page saves.
        etPrinterAddress.setText("");
        openDetail(0, address);
    }

    private void openDetail(long printerId, String address) {
        // Id 0 marks a new printer for the detail page.
        addFragmentInStackByChildManager(R.id.fl_printer_detail, PrinterDetailFragment.newInstance(printerId, address));
    }

    @Override
    public boolean onBackPressed() {
        return popChildPage();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbinding, so no status event reaches an unbound list.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    class PrinterAdapter extends RecyclerView.Adapter<PrinterHolder> {
        @Override
        public PrinterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PrinterHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_printer, parent, false));
        }

        @Override
        public void onBindViewHolder(PrinterHolder holder, int position) {
            final PrinterInfo printer = printers.get(position);
            // Asked on every bind, which is why rebinding after a status event is enough to
            // refresh the labels.
            boolean connected = QNPrinterManager.getInstance().isConnected(printer.address);
            holder.tvPrinterName.setText(printer.name);
            // Any type other than kitchen is labelled 前台.
            holder.tvPrinterInfo.setText((printer.type == PrinterInfo.TYPE_KITCHEN ? "后厨" : "前台") + "  " + printer.address);
            holder.tvPrinterState.setText(connected ? "已连接" : "未连接");
            holder.tvPrinterState.setTextColor(ContextCompat.getColor(getActivity(), connected ? R.color.p_ok : R.color.p_fail));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The printer captured at bind time decides which detail page opens.
                    openDetail(printer.id, printer.address);
                }
            });
        }

        @Override
        public int getItemCount() {
            return printers.size();
        }
    }

    static class PrinterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_printer_name)
        TextView tvPrinterName;
        @BindView(R.id.tv_printer_info)
        TextView tvPrinterInfo;
        @BindView(R.id.tv_printer_state)
        TextView tvPrinterState;

        PrinterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
