/*
 * Turns IncomeDetialBean entries into rows showing the pay way name, its formatted amount and its
 * order count. The adapter holds the caller's list itself, so changes to it show only after the
 * caller notifies the adapter.
 */
package cn.ixtavel.cashregister.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.IncomeDetialBean;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;

import java.util.List;

/**
 * The shift's income per pay way (IncomeDetailDialog's grid): the way, its amount and its number
 * of orders. The list is the caller's own and is shown as it is.
 */
public class CurrentJoinAdapter extends RecyclerView.Adapter<CurrentJoinAdapter.IncomeHolder> {
    private Context context;
    private List<IncomeDetialBean> incomeDetialBeans;

    public CurrentJoinAdapter(Context context, List<IncomeDetialBean> incomeDetialBeans) {
        this.context = context;
        this.incomeDetialBeans = incomeDetialBeans;
    }

    @Override
    public IncomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IncomeHolder(LayoutInflater.from(context).inflate(R.layout.item_income_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(IncomeHolder holder, int position) {
        IncomeDetialBean bean = incomeDetialBeans.get(position);
        holder.tvPayWay.setText(bean.getPayWayName());
        // The amount goes through OrderHelpUtils.formatTotal, the same formatting the order
        // screens use for totals.
        holder.tvAmount.setText(OrderHelpUtils.formatTotal(bean.getAmount()));
        // The count is followed by 单, so 12 orders show as 12单.
        holder.tvCount.setText(bean.getOrderCount() + "单");
    }

    @Override
    public int getItemCount() {
        // The list must not be null; unlike the desk adapters, there is no null check.
        return incomeDetialBeans.size();
    }

    static class IncomeHolder extends RecyclerView.ViewHolder {
        TextView tvPayWay;
        TextView tvAmount;
        TextView tvCount;

        IncomeHolder(View itemView) {
            super(itemView);
            tvPayWay = (TextView) itemView.findViewById(R.id.tv_income_pay_way);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_income_amount);
            tvCount = (TextView) itemView.findViewById(R.id.tv_income_count);
        }
    }
}
