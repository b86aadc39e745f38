/*
 * Lists pay way names, each with a delete button. The adapter only reports which row was tapped;
 * removing the name from the shared list and notifying the adapter are left to the listener's
 * owner.
 */
package cn.ixtavel.cashregister.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.listener.CommonListener;

import java.util.List;

/**
 * One row per pay way name; its "删除" hands the row position (Integer) to the delete listener.
 * The list is the caller's own and is shown as it is.
 */
public class CustomerPayWayAdapter extends RecyclerView.Adapter<CustomerPayWayAdapter.PayWayHolder> {
    /**
     * Untyped CommonListener; the value it receives is always an Integer row position.
     */
    private CommonListener deleteListener;
    private List<String> payWayList;

    public CustomerPayWayAdapter(CommonListener deleteListener, List<String> payWayList) {
        this.deleteListener = deleteListener;
        this.payWayList = payWayList;
    }

    @Override
    public PayWayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context, so the adapter stores none of its own.
        return new PayWayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_way, parent, false));
    }

    @Override
    public void onBindViewHolder(final PayWayHolder holder, int position) {
        holder.tvName.setText(payWayList.get(position));
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so after earlier rows are deleted and notified
                // it still points at the tapped name.
                deleteListener.response(Integer.valueOf(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return payWayList.size();
    }

    static class PayWayHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDelete;

        PayWayHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_pay_way_name);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete_pay_way);
        }
    }
}
