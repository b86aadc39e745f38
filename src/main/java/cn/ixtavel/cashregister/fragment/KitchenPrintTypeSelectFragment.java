/*
 * Lets the user tick which dish types are sent to the kitchen printer and passes the list back
 * when leaving. The list comes from the "data" argument set by newInstant, or from QNPrinterDB
 * when that argument is null. The select-all label switches between "全选" (select all) and "全不选"
 * (select none), and its current text decides what the next tap does. Changes are made in place on
 * the fragment's list, which back hands to the listener registered through setOnCallBack.
 */
package cn.ixtavel.cashregister.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.print.adapter.KitchenPrintDishTypeAdapter;
import cn.ixtavel.cashregister.print.bean.DishTypePrintConfig;
import cn.ixtavel.cashregister.print.bean.DishTypePrintConfigResult;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;
import cn.ixtavel.cashregister.utils.UITools;

import java.util.ArrayList;

public class KitchenPrintTypeSelectFragment extends BaseFragment {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rv_dish_type)
    RecyclerView dishTypeRv;
    Unbinder unbinder;
    private KitchenPrintDishTypeAdapter dishTypeAdapter = null;
    private ArrayList<DishTypePrintConfig> mDishTypePrintConfigs;
    private CommonListener listener;

    public static KitchenPrintTypeSelectFragment newInstant(ArrayList<DishTypePrintConfig> dishTypePrintConfigs) {
        KitchenPrintTypeSelectFragment fragment = new KitchenPrintTypeSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", dishTypePrintConfigs);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kitchen_print_type_select, null);
        unbinder = ButterKnife.bind(this, rootView);
        // This is null when the caller passed null, which makes loadData fall back to the printer
        // database.
        mDishTypePrintConfigs=getArguments().getParcelableArrayList("data");
        initView();
        loadData();
        return rootView;
    }

    private void initView() {
        // On the database path the list is still null here, so the label starts as "全选" until
        // loadData recomputes it.
        if (isAllSelect()) {
            tvSelect.setText("全不选");
        } else {
            tvSelect.setText("全选");
        }
        dishTypeAdapter = new KitchenPrintDishTypeAdapter(getActivity());
        dishTypeRv.setAdapter(dishTypeAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        dishTypeRv.setLayoutManager(linearLayoutManager);
    }

    private boolean isAllSelect() {
        // A null or empty list counts as not all selected, so the label offers "全选". Example: with
        // three configs where one is unticked, the loop returns false at that config.
        if (mDishTypePrintConfigs == null || mDishTypePrintConfigs.size() == 0) {
            return false;
        }
        for (DishTypePrintConfig dishTypePrintConfig : mDishTypePrintConfigs) {
            if (!dishTypePrintConfig.isSelected()) {
                return false;
            }
        }
        return true;
    }

    private void loadData() {
        if(mDishTypePrintConfigs!=null){
            dishTypeAdapter.setData(mDishTypePrintConfigs);
        }else{
            // 未传入配置时从本地打印库读取
            DishTypePrintConfigResult dishTypePrintConfigResult = QNPrinterDB.getPrintDishSettingInfo();
            // A null result only shows the toast "菜品信息异常" (dish info error); the list stays null,
            // so select-all does nothing and back passes null.
            if (dishTypePrintConfigResult != null) {
                mDishTypePrintConfigs = dishTypePrintConfigResult.getDishTypePrintConfig();
                dishTypeAdapter.setData(mDishTypePrintConfigs);
                if (isAllSelect()) {
                    tvSelect.setText("全不选");
                } else {
                    tvSelect.setText("全选");
                }
            }else{
                UITools.Toast("菜品信息异常");
            }
        }
    }

    @OnClick(R.id.tv_back)
    public void back(){
        if(listener!=null){
            // The listener receives the current list with every toggle made here, or null when
            // nothing was loaded.
            listener.response(mDishTypePrintConfigs);
        }
        // Pops the back stack of the manager that holds this fragment, closing it.
        getFragmentManager().popBackStack();
    }
    @OnClick(R.id.tv_select)
    void onSelectAllCkicked() {
        if (mDishTypePrintConfigs == null || mDishTypePrintConfigs.size() == 0) {
            return;
        }
        // The label text chooses the action: "全选" ticks every config and flips the label to "全不选",
        // and any other text unticks them all and flips it back.
        if (tvSelect.getText().toString().equals("全选")) {
            for (DishTypePrintConfig dishTypePrintConfig : mDishTypePrintConfigs) {
                dishTypePrintConfig.setSelected(true);
            }
            tvSelect.setText("全不选");
        } else {
            for (DishTypePrintConfig dishTypePrintConfig : mDishTypePrintConfigs) {
                dishTypePrintConfig.setSelected(false);
            }
            tvSelect.setText("全选");
        }
        // The same list is set again so the adapter redraws the changed ticks.
        dishTypeAdapter.setData(mDishTypePrintConfigs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the superclass has torn down the view.
        unbinder.unbind();
    }
    public void setOnCallBack(CommonListener listener) {
        // Must be set before back is tapped for the result to be delivered; it can be left unset.
        this.listener = listener;
    }
}
