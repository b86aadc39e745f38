/*
 * Lists the payment-method names held in the customer_pay_way preference and lets the user add or
 * delete entries through confirmation dialogs. payWayList is shared state: the adapter displays
 * it, and the add and delete callbacks change it in place only after DishOrderService reports a
 * non-null result, then tell the adapter to redraw. Deletion starts in the adapter, which calls
 * deleteListener with a row position, while adding starts from the add button. The back button
 * does nothing itself except call the listener given to setListener.
 */
package cn.ixtavel.cashregister.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.adapter.CustomerPayWayAdapter;
import cn.ixtavel.cashregister.db.service.DishOrderService;
import cn.ixtavel.cashregister.dialog.CommonDialog;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.PreferenceUtils;
import cn.ixtavel.cashregister.utils.UITools;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomerPayWayFragment extends BaseFragment {

    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;

    /**
     * The same list object is given to the adapter, so what the screen shows is whatever this list
     * holds after each notifyDataSetChanged.
     */
    private List<String> payWayList = new ArrayList<>();
    private String payWay;
    private LayoutInflater layoutInflater;
    /**
     * Built by initListener and handed to the adapter; it expects an Integer row position.
     */
    private CommonListener deleteListener;
    private CommonListener listener;
    private CustomerPayWayAdapter customerPayWayAdapter;

    /**
     * Creates the fragment with the given value stored under the argument key payWay.
     */
    public static CustomerPayWayFragment newIntent(String payWay) {
        CustomerPayWayFragment c = new CustomerPayWayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("payWay", payWay);
        c.setArguments(bundle);
        return c;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_pay_way, null);
        unbinder = ButterKnife.bind(this, view);
        // Kept for addPayWay, which inflates the add-dialog content with it.
        layoutInflater = LayoutInflater.from(getActivity());

        // The preference holds comma-separated names. For example, "a,b" gives two entries and
        // "a,b," also gives two, since split drops trailing empties. "a,,b" keeps an empty middle
        // entry, and an empty or missing value leaves the list empty. A view made again on the same
        // fragment starts from an empty list, so no entry is listed twice.
        payWay = PreferenceUtils.getInstance(getActivity()).get("customer_pay_way");
        payWayList.clear();
        if (!TextUtils.isEmpty(payWay)) {
            payWayList.addAll(Arrays.asList(payWay.split(",")));
        }

        // initListener must run first because the adapter takes deleteListener at construction and
        // would otherwise receive null.
        initListener();
        customerPayWayAdapter = new CustomerPayWayAdapter(deleteListener, payWayList);
        rvPayWay.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPayWay.setAdapter(customerPayWayAdapter);
        return view;
    }

    private void initListener() {
        deleteListener = new CommonListener() {
            @Override
            public void response(Object o) {
                // The adapter passes the row index boxed as an Object. The name is read now so the
                // prompt text and the delete request both use the entry shown at the time of the
                // tap.
                final int position = (int) o;
                final String payWay = payWayList.get(position);
                TextView textView = new TextView(getActivity());
                textView.setText("确定要删除[" + payWay + "]的支付方式吗？");
                textView.setTextColor(0xFF1F1F1F);
                textView.setTextSize(AutoUtils.getPercentHeightSize(24));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(layoutParams);
                textView.setGravity(Gravity.CENTER);
                // In this dialog the first button is labelled for deletion and the second for
                // backing out. The callback below treats LEFT as the delete choice, the reverse of
                // the add dialog.
                final CommonDialog dialog = new CommonDialog(getActivity(), "提示",
                        "删除", Color.WHITE, getActivity().getResources().getDrawable(R.drawable.button_rect_red_selector),
                        "我再想想", Color.DKGRAY, getActivity().getResources().getDrawable(R.drawable.selector_btn_white),
                        textView);
                dialog.setClickListener(new CommonListener() {
                    @Override
                    public void response(Object o) {
                        String str = (String) o;
                        if ("LEFT".equals(str)) {
                            DishOrderService.deletePayWay(payWay, new CommonListener() {
                                @Override
                                public void response(Object o) {
                                    // A null result counts as failure: the toast shows and the
                                    // dialog stays open for another try or a cancel. On success,
                                    // the entry at the captured position is removed and the dialog
                                    // closes.
                                    if (o != null) {
                                        UITools.Toast("删除成功");
                                        payWayList.remove(position);
                                        customerPayWayAdapter.notifyDataSetChanged();
                                        dialog.dismiss();
                                    } else {
                                        UITools.Toast("删除失败");
                                    }
                                }
                            });
                        } else {
                            dialog.dismiss();
                        }
                    }
                });

                dialog.show();
            }
        };
    }

    @OnClick(R.id.btn_add_pay_way)
    public void addPayWay() {
        // Builds a name-entry dialog from the desk-area layout and relabels its caption. On
        // confirm, the name is checked before DishOrderService is asked to add it.
        LinearLayout child = (LinearLayout) layoutInflater.inflate(R.layout.dialog_add_desk_area, null);

        TextView tvName = (TextView) child.findViewById(R.id.tv_name);
        tvName.setText("名称");

        final EditText tvDeskAreaName = (EditText) child.findViewById(R.id.tv_desk_area_name);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins are scaled by AutoUtils so spacing follows screen size.
        params.setMargins(AutoUtils.getPercentWidthSizeBigger(24), AutoUtils.getPercentHeightSizeBigger(74), AutoUtils.getPercentWidthSizeBigger(24), 0);
        child.setLayoutParams(params);

        // Here the right button confirms; the callback acts only on RIGHT and treats anything else
        // as a cancel.
        final CommonDialog addPayWayDialog = new CommonDialog(getActivity(), "添加支付方式",
                "取消", Color.DKGRAY, getActivity().getResources().getDrawable(R.drawable.selector_btn_white),
                "确定", Color.WHITE, getActivity().getResources().getDrawable(R.drawable.button_rect_blue_selector),
                child);
        addPayWayDialog.setClickListener(new CommonListener() {
            @Override
            public void response(Object o) {
                String str = (String) o;
                if ("RIGHT".equals(str)) {
                    final String addName = tvDeskAreaName.getText().toString();
                    // Empty input and a name already in the list each show a toast and return
                    // without dismissing, so the user can correct the text. The duplicate check is
                    // an exact, case-sensitive match: with the list [Cash], Cash is rejected but
                    // cash is accepted.
                    if (TextUtils.isEmpty(addName)) {
                        UITools.Toast("请输入支付方式");
                        return;
                    }
                    for (String name : payWayList) {
                        if (addName.equals(name)) {
                            UITools.Toast("该支付方式已存在");
                            return;
                        }
                    }
                    DishOrderService.addPayWay(addName, new CommonListener() {
                        @Override
                        public void response(Object o) {
                            // The list grows only after a non-null service result, so the display
                            // keeps step with what the service accepted; on failure the dialog
                            // stays open.
                            if (o != null) {
                                UITools.Toast("添加成功");
                                payWayList.add(addName);
                                customerPayWayAdapter.notifyDataSetChanged();
                                addPayWayDialog.dismiss();
                            } else {
                                UITools.Toast("添加失败");
                            }
                        }
                    });
                } else {
                    addPayWayDialog.dismiss();
                }
            }
        });
        addPayWayDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references and listeners bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_back)
    public void back() {
        // With no listener set, back has no effect.
        if (listener != null) {
            listener.response(null);
        }
    }

    public void setListener(CommonListener listener) {
        this.listener = listener;
    }
}
