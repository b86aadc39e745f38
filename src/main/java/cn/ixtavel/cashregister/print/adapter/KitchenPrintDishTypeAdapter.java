/*
 * Shows dish-type print configs as checkable rows in a RecyclerView. setData swaps in the caller's
 * list and redraws. Each tap writes the new flag straight into that config object, so the caller
 * reads the choices back from its own list without any callback.
 */
package cn.ixtavel.cashregister.print.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.print.bean.DishTypePrintConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per dish type; tapping a row flips that same object's selected flag.
 */
public class KitchenPrintDishTypeAdapter extends RecyclerView.Adapter<KitchenPrintDishTypeAdapter.DishTypeHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called.
     */
    private List<DishTypePrintConfig> data = new ArrayList<>();

    public KitchenPrintDishTypeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DishTypePrintConfig> data) {
        // The list is held by reference, not copied, which is what lets taps reach the caller's
        // objects.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public DishTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DishTypeHolder(LayoutInflater.from(context).inflate(R.layout.item_kitchen_dish_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final DishTypeHolder holder, int position) {
        final DishTypePrintConfig config = data.get(position);
        holder.tvDishTypeName.setText(config.getDishTypeName());
        holder.cbDishType.setChecked(config.isSelected());
        // A fresh listener is set on every bind and captures this position's config. A recycled
        // holder therefore never toggles the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                config.setSelected(!config.isSelected());
                // The checkbox is refreshed from the model after the flip, which keeps the view
                // and the flag in step.
                holder.cbDishType.setChecked(config.isSelected());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class DishTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dish_type_name)
        TextView tvDishTypeName;
        @BindView(R.id.cb_dish_type)
        CheckBox cbDishType;

        DishTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
