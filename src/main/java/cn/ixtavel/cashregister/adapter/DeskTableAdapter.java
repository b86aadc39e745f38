/*
 * Shows the desk areas (DeskGroupInfo) as tabs and tracks which one is selected. A tap moves the
 * selection, redraws every tab so only the new one carries the selected colour, then tells the
 * listener the new index so the owner can load that area's desks.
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
import cn.ixtavel.cashregister.bean.DeskGroupInfo;

import java.util.List;

/**
 * The desk areas as tabs; the selected one is coloured, and a tap reports its index.
 */
public class DeskTableAdapter extends RecyclerView.Adapter<DeskTableAdapter.TableHolder> {
    private Context context;
    private List<DeskGroupInfo> deskGroupInfoList;
    private DeskTableChangeListener listener;
    /**
     * Starts at 0, so the first area shows as selected until a tap.
     */
    private int selectedIndex;

    public interface DeskTableChangeListener {
        void deskTableChange(int newSelectedTableIndex);
    }

    /**
     * The listener must not be null; a tap calls it without a check.
     */
    public DeskTableAdapter(Context context, List<DeskGroupInfo> deskGroupInfoList, DeskTableChangeListener listener) {
        this.context = context;
        this.deskGroupInfoList = deskGroupInfoList;
        this.listener = listener;
    }

    @Override
    public TableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TableHolder(LayoutInflater.from(context).inflate(R.layout.item_desk_table, parent, false));
    }

    @Override
    public void onBindViewHolder(final TableHolder holder, int position) {
        holder.tvName.setText(deskGroupInfoList.get(position).getGroupName());
        // Compared against the stored index rather than a flag in the data, so only one tab can be
        // coloured at a time.
        boolean selected = position == selectedIndex;
        holder.tvName.setTextColor(ContextCompat.getColor(context, selected ? R.color.d_tab_selected : R.color.d_text));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab tapped most recently becomes the selection. A tap on the tab that is
                // already selected still redraws and still calls the listener.
                selectedIndex = holder.getAdapterPosition();
                // A full redraw is needed because the tab losing its colour can be anywhere in the
                // list.
                notifyDataSetChanged();
                listener.deskTableChange(selectedIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no tabs.
        return deskGroupInfoList == null ? 0 : deskGroupInfoList.size();
    }

    static class TableHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        TableHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_desk_table_name);
        }
    }
}
