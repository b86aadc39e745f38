/*
 * Binds a list of DeskInfo to grid cells that show each desk's number and a state label, coloured
 * by that state. The adapter keeps no selection of its own; it reads the selected flag from each
 * DeskInfo. A tap hands the cell's position to the listener, and the owner then changes the list's
 * flags and rebinds, for example with setData.
 */
package cn.ixtavel.cashregister.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.DeskInfo;

import java.util.List;

/**
 * The desks of one area as a grid: number and state, coloured by state (selected, dining, booked,
 * free). A tap reports the position; the fragment decides what may be selected.
 */
public class ChangeDeskAdapter extends RecyclerView.Adapter<ChangeDeskAdapter.DeskHolder> {
    private Context context;
    private List<DeskInfo> deskList;
    private String from;
    private OnDeskClickListener deskClickListener;

    public interface OnDeskClickListener {
        void singleClick(int position);
    }

    public ChangeDeskAdapter(Context context, List<DeskInfo> deskList) {
        this.context = context;
        this.deskList = deskList;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setDeskClickListener(OnDeskClickListener deskClickListener) {
        this.deskClickListener = deskClickListener;
    }

    /**
     * Replaces the whole list and redraws every cell, so changes to selected flags show at once.
     */
    public void setData(List<DeskInfo> deskList) {
        this.deskList = deskList;
        notifyDataSetChanged();
    }

    @Override
    public DeskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeskHolder(LayoutInflater.from(context).inflate(R.layout.item_desk_status, parent, false));
    }

    @Override
    public void onBindViewHolder(final DeskHolder holder, int position) {
        DeskInfo desk = deskList.get(position);
        holder.tvDeskNo.setText(desk.getDeskNo());
        int color;
        // Checks run in order and the first match wins. A desk that is both selected and dining
        // shows 已选 in the selected colour. Any status other than dining or booked counts as free.
        if (desk.isSelected()) {
            color = R.color.d_desk_selected;
            holder.tvStatus.setText("已选");
        } else if (desk.getStatus() == DeskInfo.STATUS_DINING) {
            color = R.color.d_desk_dining;
            holder.tvStatus.setText("就餐中");
        } else if (desk.getStatus() == DeskInfo.STATUS_BOOKED) {
            color = R.color.d_desk_booked;
            holder.tvStatus.setText("已预订");
        } else {
            color = R.color.d_desk_free;
            holder.tvStatus.setText("空闲");
        }
        // The branches hold colour resource ids; ContextCompat turns the id into the colour value
        // that setBackgroundColor needs.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, color));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing.
                if (deskClickListener != null) {
                    // The position is read at tap time, not captured at bind time, so it stays
                    // correct when items move without a rebind.
                    deskClickListener.singleClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero cells instead of failing.
        return deskList == null ? 0 : deskList.size();
    }

    static class DeskHolder extends RecyclerView.ViewHolder {
        TextView tvDeskNo;
        TextView tvStatus;

        DeskHolder(View itemView) {
            super(itemView);
            tvDeskNo = (TextView) itemView.findViewById(R.id.tv_desk_no);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_desk_status);
        }
    }
}
