/*
 * Displays an order's dishes as rows showing the name with props, the quantity and the line price.
 * Weighed dishes are shown by weight and priced by weight; all others are shown and priced by
 * count. Row views are reused when the list supplies one.
 */
package cn.ixtavel.cashregister.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.print.bean.DishDetail;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;

import java.util.List;

/**
 * Dish lines of OrderDetailFragment (ordered, added or refunded): name with props, count (or
 * weight) and the line's price.
 */
public class OrderDishAdapter extends BaseAdapter {
    private Context mContext;
    private List<DishDetail> dishList;

    public OrderDishAdapter(Context context, List<DishDetail> dishList) {
        mContext = context;
        this.dishList = dishList;
    }

    @Override
    public int getCount() {
        // The list must not be null.
        return dishList.size();
    }

    @Override
    public DishDetail getItem(int position) {
        return dishList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row that has scrolled off is reused as convertView, and every text on it is set again
        // below, so no value from the old row is left over.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_dish, parent, false);
        }
        DishDetail dish = dishList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_dish_name)).setText(TextUtils.isEmpty(dish.getProps())
                ? dish.getDishName() : dish.getDishName() + "（" + dish.getProps() + "）");
        // A missing unit becomes an empty string, so a weighed dish shows its weight alone rather
        // than a null unit.
        String unit = dish.getUnit() == null ? "" : dish.getUnit();
        ((TextView) convertView.findViewById(R.id.tv_dish_count)).setText(dish.isWeigh()
                ? dish.getWeight() + unit : "x" + dish.getCount());
        ((TextView) convertView.findViewById(R.id.tv_dish_price)).setText("¥" + OrderHelpUtils.formatTotal(dish.isWeigh()
                ? dish.getPrice() * dish.getWeight() : (double) dish.getPrice() * dish.getCount()));
        return convertView;
    }
}
