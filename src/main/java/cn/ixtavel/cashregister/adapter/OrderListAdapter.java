/*
 * Displays orders as rows showing the desk (or 未入座 when none), order number, total and creation
 * time. setData swaps in a new list and redraws. Row views are reused when the list supplies one.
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
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders of OrderListFragment's list: desk (or 未入座), order number, total and time.
 */
public class OrderListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts as an empty list, so the list view can ask for a count before setData has been
     * called.
     */
    private List<OrderInfo> orderList = new ArrayList<>();

    public OrderListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself instead of a copy; a null list would make getCount fail.
     */
    public void setData(List<OrderInfo> orderList) {
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public OrderInfo getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids do not follow an order when the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every text on the row is set again below, so a reused row shows nothing from its
        // previous order.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false);
        }
        OrderInfo order = orderList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_order_desk)).setText(TextUtils.isEmpty(order.getDeskNo())
                ? "未入座" : OrderHelpUtils.getDesk(order.getDeskType(), order.getDeskNo()));
        ((TextView) convertView.findViewById(R.id.tv_order_no)).setText("单号：" + order.getOrderNo());
        ((TextView) convertView.findViewById(R.id.tv_order_price)).setText("¥" + OrderHelpUtils.formatTotal(order.getSummaryPrice()));
        ((TextView) convertView.findViewById(R.id.tv_order_time)).setText(order.getCreateTime());
        return convertView;
    }
}
