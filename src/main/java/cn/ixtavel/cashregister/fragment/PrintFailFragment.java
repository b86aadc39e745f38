/*
 * Lists the failed print jobs read from QNPrinterDB and lets each be sent again, one at a time or
 * all together, through QNPrinterManager. The list is loaded when the view is created and again
 * whenever an "update_print_fail" event arrives on the main thread. The adapter reads the shared
 * fails field on every bind, so a reload only has to swap that field and notify. EventBus
 * registration lasts from onCreateView to onDestroyView.
 */
package cn.ixtavel.cashregister.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.print.QNPrinterManager;
import cn.ixtavel.cashregister.print.bean.PrintFailInfo;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;
import cn.ixtavel.cashregister.utils.UITools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打印失败: the jobs that did not reach their printer; each can be sent again, and a job that gets
 * through leaves the list.
 */
public class PrintFailFragment extends BaseFragment {
    @BindView(R.id.tv_no_fail)
    TextView tvNoFail;
    @BindView(R.id.rv_print_fail)
    RecyclerView rvPrintFail;
    Unbinder unbinder;
    /**
     * Replaced wholesale by loadData; it starts empty so the adapter reports zero rows until the
     * first load.
     */
    private List<PrintFailInfo> fails = new ArrayList<>();
    private FailAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_print_fail, null);
        unbinder = ButterKnife.bind(this, view);
        adapter = new FailAdapter();
        rvPrintFail.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPrintFail.setAdapter(adapter);
        EventBus.getDefault().register(this);
        loadData();
        return view;
    }

    private void loadData() {
        // The adapter keeps no copy of its own, so reassigning this field and notifying is enough
        // to show the new rows; the empty-state text appears only when nothing failed.
        fails = QNPrinterDB.getPrintFails();
        adapter.notifyDataSetChanged();
        tvNoFail.setVisibility(fails.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMSG(EventBusMsg msg) {
        // Any other message type is ignored; a matching one reloads from the database rather than
        // patching the list.
        if ("update_print_fail".equals(msg.getMsgType())) {
            loadData();
        }
    }

    @OnClick(R.id.btn_reprint_all)
    void reprintAll() {
        // loadData reassigns the field, so this loop keeps walking the list it started with even
        // if a reload happens meanwhile; each job gets its own reprint call and its own failure
        // toast.
        for (PrintFailInfo fail : fails) {
            reprint(fail);
        }
    }

    private void reprint(PrintFailInfo fail) {
        // Only a failure is reported here; the list itself changes only through loadData.
        QNPrinterManager.getInstance().reprint(fail, new CommonListener<Boolean>() {
            @Override
            public void response(Boolean ok) {
                if (!ok) {
                    UITools.Toast("重打失败，请检查打印机");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views are unbound, so no event can reload into a RecyclerView
        // that has been released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    class FailAdapter extends RecyclerView.Adapter<FailHolder> {
        @Override
        public FailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FailHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_print_fail, parent, false));
        }

        @Override
        public void onBindViewHolder(FailHolder holder, int position) {
            // Held final so the click listener reprints the job this row showed when it was bound.
            final PrintFailInfo fail = fails.get(position);
            holder.tvFailTitle.setText(fail.title);
            // Printer name, address and creation time, joined by two spaces.
            holder.tvFailInfo.setText(fail.printerName + "  " + fail.address + "  " + fail.createTime);
            holder.btnReprint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reprint(fail);
                }
            });
        }

        @Override
        public int getItemCount() {
            return fails.size();
        }
    }

    static class FailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fail_title)
        TextView tvFailTitle;
        @BindView(R.id.tv_fail_info)
        TextView tvFailInfo;
        @BindView(R.id.btn_reprint)
        Button btnReprint;

        FailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
