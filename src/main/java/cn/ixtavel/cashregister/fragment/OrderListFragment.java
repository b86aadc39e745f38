/*
 * Lists stored orders for one status at a time and keeps the tab counts in step with the current
 * search. loadList is the single redraw: it counts each status through query, which joins the
 * status to the optional search text, and then fills the adapter for currentStatus. Tab clicks and
 * the search dialog change currentStatus or searchKey and call loadList. Pull-to-refresh fetches
 * online orders and redraws on success, and updateList events, such as those from the detail
 * page's saves, also redraw it. Tapping a row opens that order's detail as a child page in
 * fl_order_list.
 */
package cn.ixtavel.cashregister.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.adapter.OrderListAdapter;
import cn.ixtavel.cashregister.application.BackHandlerHelper;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.greendao.OrderInfoDao;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.dialog.CommonDialog;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.CommonUtils;
import cn.ixtavel.cashregister.utils.UITools;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 订单: the orders of the local store by status tab (layout_01..05 = orderStatus 0..4), newest
 * first, narrowed by a search on order number, desk or phone. Pulling the list down fetches the
 * guests' online orders from the server. An order opens in OrderDetailFragment over this page.
 */
public class OrderListFragment extends BaseFragment implements BackHandlerHelper.FragmentBackListener {
    /**
     * Indexed by status in loadList, so its order must match the status values 0 to 4 that the
     * loop uses.
     */
    private static final String[] TAB_NAMES = {"待确认", "已确认", "待结账", "已结账", "已取消"};

    @BindView(R.id.tv_01)
    TextView tv_01;
    @BindView(R.id.line_01)
    View line_01;
    @BindView(R.id.arrow_iv_01)
    ImageView arrow_iv_01;
    @BindView(R.id.tv_02)
    TextView tv_02;
    @BindView(R.id.line_02)
    View line_02;
    @BindView(R.id.arrow_iv_02)
    ImageView arrow_iv_02;
    @BindView(R.id.tv_03)
    TextView tv_03;
    @BindView(R.id.line_03)
    View line_03;
    @BindView(R.id.arrow_iv_03)
    ImageView arrow_iv_03;
    @BindView(R.id.tv_04)
    TextView tv_04;
    @BindView(R.id.line_04)
    View line_04;
    @BindView(R.id.arrow_iv_04)
    ImageView arrow_iv_04;
    @BindView(R.id.tv_05)
    TextView tv_05;
    @BindView(R.id.line_05)
    View line_05;
    @BindView(R.id.arrow_iv_05)
    ImageView arrow_iv_05;
    @BindView(R.id.img_open_order)
    ImageView img_open_order;
    @BindView(R.id.layout_01)
    RelativeLayout layout_01;
    @BindView(R.id.layout_02)
    RelativeLayout layout_02;
    @BindView(R.id.layout_03)
    RelativeLayout layout_03;
    @BindView(R.id.layout_04)
    RelativeLayout layout_04;
    @BindView(R.id.layout_05)
    RelativeLayout layout_05;
    @BindView(R.id.rl_order_list)
    RelativeLayout rl_order_list;
    @BindView(R.id.order_list_lv)
    PullToRefreshListView order_list_lv;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.c_mode_top_layout)
    LinearLayout c_mode_top_layout;

    private Unbinder unbinder;
    private OrderListAdapter adapter;
    //当前选中的订单状态
    private int currentStatus = OrderInfo.STATUS_NEW;
    /**
     * Empty means no text filter. Otherwise it holds the trimmed text from the search dialog,
     * which is kept across tab changes and prefilled when the dialog reopens.
     */
    private String searchKey = "";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Desk-ordering mode picks which of the two top bars is shown; the other is hidden.
        boolean isDeskMode = CommonUtils.isDeskOrderMode();
        top_layout.setVisibility(isDeskMode ? View.VISIBLE : View.GONE);
        c_mode_top_layout.setVisibility(isDeskMode ? View.GONE : View.VISIBLE);
        adapter = new OrderListAdapter(getActivity());
        ListView listView = order_list_lv.getRefreshableView();
        listView.setAdapter(adapter);
        // Only the row's order id is passed on, and the detail page rereads that order from the
        // database.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                addFragmentInStackByChildManager(R.id.fl_order_list,
                        OrderDetailFragment.newInstance(adapter.getItem(position).getOrderId()));
            }
        });
        order_list_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                fetchOnlineOrders();
            }
        });
        EventBus.getDefault().register(this);
        loadList();
        return view;
    }

    private void fetchOnlineOrders() {
        OrderService.fetchOnlineOrders(new CommonListener<List<OrderInfo>>() {
            @Override
            public void response(List<OrderInfo> orders) {
                // The callback may arrive after the view is unbound, when ButterKnife has cleared
                // the field; it then does nothing.
                if (order_list_lv == null) {
                    return;
                }
                // The pull spinner is stopped before the result is checked, so a failure does not
                // leave it running.
                order_list_lv.onRefreshComplete();
                // A null list means the fetch failed. A non-null list is not shown directly; the
                // page is rebuilt from the local store instead.
                if (orders == null) {
                    UITools.Toast("获取线上订单失败，请检查网络");
                    return;
                }
                loadList();
            }
        });
    }

    /**
     * Shows the orders of the chosen tab that match the search, and each tab's count.
     */
    private void loadList() {
        TextView[] tabs = {tv_01, tv_02, tv_03, tv_04, tv_05};
        View[] lines = {line_01, line_02, line_03, line_04, line_05};
        ImageView[] arrows = {arrow_iv_01, arrow_iv_02, arrow_iv_03, arrow_iv_04, arrow_iv_05};
        // Each of the five statuses is counted with the same search filter, so a tab with 3
        // matches reads 待确认(3) and a tab with 0 shows the bare name.
        for (int status = 0; status < tabs.length; status++) {
            long count = query(status).count();
            tabs[status].setText(count > 0 ? TAB_NAMES[status] + "(" + count + ")" : TAB_NAMES[status]);
            boolean selected = status == currentStatus;
            tabs[status].setTextColor(selected ? getResources().getColor(R.color.o_select) : Color.DKGRAY);
            lines[status].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            arrows[status].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        // Only the selected tab's rows are loaded, ordered by CreateTime descending; an empty
        // result shows the no-data layout.
        List<OrderInfo> orders = query(currentStatus).orderDesc(OrderInfoDao.Properties.CreateTime).list();
        adapter.setData(orders);
        noDataLayout.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns a new builder on each call that matches orderStatus to status. With a search key it
     * also adds an OR of order number, desk number and phone containing the key, which greenDAO
     * ANDs with the status condition. The key "12" becomes the pattern "%12%", which matches an
     * order number such as A123.
     */
    private QueryBuilder<OrderInfo> query(int status) {
        QueryBuilder<OrderInfo> builder = DBManager.getDaoSession().getOrderInfoDao().queryBuilder()
                .where(OrderInfoDao.Properties.OrderStatus.eq(status));
        if (!TextUtils.isEmpty(searchKey)) {
            String like = "%" + searchKey + "%";
            builder.whereOr(OrderInfoDao.Properties.OrderNo.like(like), OrderInfoDao.Properties.DeskNo.like(like),
                    OrderInfoDao.Properties.Phone.like(like));
        }
        return builder;
    }

    /**
     * The field starts with the current key. Only the "RIGHT" button applies the trimmed text and
     * reloads, and empty text clears the filter; either button closes the dialog.
     */
    private void showSearchDialog() {
        final EditText editText = new EditText(getActivity());
        editText.setHint("单号、桌号或手机号");
        editText.setText(searchKey);
        final CommonDialog dialog = new CommonDialog(getActivity(), "搜索订单",
                "取消", Color.DKGRAY, getActivity().getResources().getDrawable(R.drawable.selector_btn_white),
                "搜索", Color.WHITE, getActivity().getResources().getDrawable(R.drawable.button_rect_blue_selector),
                editText);
        dialog.setClickListener(new CommonListener() {
            @Override
            public void response(Object o) {
                if ("RIGHT".equals(o)) {
                    searchKey = editText.getText().toString().trim();
                    loadList();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.img_open_order, R.id.layout_01, R.id.layout_02, R.id.layout_03, R.id.layout_04, R.id.layout_05,
            R.id.search_iv, R.id.c_search_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Posted without content; the detail page's add-dishes action posts the same type with
            // an order id.
            case R.id.img_open_order:
                //新开单，在点餐页进行
                EventBus.getDefault().post(new EventBusMsg("open_order_in_cart"));
                break;
            // Each tab sets currentStatus and redraws; the search key is kept.
            case R.id.layout_01:
                currentStatus = OrderInfo.STATUS_NEW;
                loadList();
                break;
            case R.id.layout_02:
                currentStatus = OrderInfo.STATUS_CONFIRMED;
                loadList();
                break;
            case R.id.layout_03:
                currentStatus = OrderInfo.STATUS_SERVED;
                loadList();
                break;
            case R.id.layout_04:
                currentStatus = OrderInfo.STATUS_PAID;
                loadList();
                break;
            case R.id.layout_05:
                currentStatus = OrderInfo.STATUS_CANCELLED;
                loadList();
                break;
            case R.id.search_iv:
            case R.id.c_search_iv:
                showSearchDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Only updateList redraws, and only while the view is bound.
        if ("updateList".equals(msg.getMsgType()) && unbinder != null) {
            loadList();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Child fragments get the back press first through BackHandlerHelper; popChildPage runs
        // only when none of them consumed it.
        return BackHandlerHelper.isChildConsumeBack(getChildFragmentManager()) || popChildPage();
    }

    @Override
    public void onDestroyView() {
        // Unregisters and unbinds, then clears unbinder so that onEvent ignores later events.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        unbinder = null;
    }
}
