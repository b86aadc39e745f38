/*
 * Shows a list of income detail beans in a three-column grid, with a close icon that dismisses the
 * dialog.
 */
package cn.ixtavel.cashregister.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.adapter.CurrentJoinAdapter;
import cn.ixtavel.cashregister.bean.IncomeDetialBean;

import java.util.List;

public class IncomeDetailDialog extends ShowInCenterDialog {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rc_pay_detail)
    RecyclerView rcPayDetail;

    private List<IncomeDetialBean> incomeDetialBeans;
    private Context context;

    public IncomeDetailDialog(@NonNull Context context, List<IncomeDetialBean> incomeDetialBeans) {
        super(context);

        this.incomeDetialBeans = incomeDetialBeans;
        // The no-title request precedes setContentView, and binding follows it so that rcPayDetail
        // exists before the adapter and layout manager are attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_detail);
        ButterKnife.bind(this);
        // The CurrentJoinAdapter is built from the constructor's context and list, and the grid
        // lays its items out three per row.
        CurrentJoinAdapter adapter = new CurrentJoinAdapter(context, incomeDetialBeans);
        rcPayDetail.setAdapter(adapter);
        rcPayDetail.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }
}
