/*
 * Shows a fixed column of three tabs, one of them selected. A tap stores the new position, redraws
 * every tab so the colours swap, then gives the position to the listener, which switches the page
 * on the right. The tab names come from a constant array, so the adapter has no data to set.
 */
package cn.ixtavel.cashregister.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtavel.cashregister.R;

/**
 * The tabs on the left of 打印设置. Position 0, 1, 2 = 通用设置, 打印机管理, 打印失败.
 */
public class PrintSettingTableAdapter extends RecyclerView.Adapter<PrintSettingTableAdapter.TableHolder> {
    /**
     * The array order sets the positions the listener receives; reordering it changes which page
     * each position opens.
     */
    private static final String[] TABLES = {"通用设置", "打印机管理", "打印失败"};
    private Context context;
    private PrintSettingTableChangeListener listener;
    /**
     * Starts at 0, so 通用设置 is shown as selected before any tap.
     */
    private int currentSelectedTablePosition = 0;

    /**
     * The listener must not be null; a tap calls it without a check.
     */
    public PrintSettingTableAdapter(Context context, PrintSettingTableChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public TableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TableHolder(LayoutInflater.from(context).inflate(R.layout.item_print_setting_table, parent, false));
    }

    @Override
    public void onBindViewHolder(final TableHolder holder, int position) {
        boolean selected = position == currentSelectedTablePosition;
        holder.tvTableName.setText(TABLES[position]);
        // The selected tab's colours are swapped: its background is p_tab_selected, and p_row, the
        // background of the other tabs, becomes its text colour.
        holder.tvTableName.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.p_tab_selected : R.color.p_row));
        holder.tvTableName.setTextColor(ContextCompat.getColor(context, selected ? R.color.p_row : R.color.p_text));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab tapped most recently becomes the selection. A tap on the
                // already-selected tab still redraws and still calls the listener.
                currentSelectedTablePosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                listener.printSettingTableChange(currentSelectedTablePosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always three, the length of TABLES.
        return TABLES.length;
    }

    public interface PrintSettingTableChangeListener {
        void printSettingTableChange(int currentSelectedTablePosition);
    }

    static class TableHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_table_name)
        TextView tvTableName;

        TableHolder(View itemView) {
            super(itemView);
            // Fills tvTableName from the row view through the holder's view binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
