/*
 * Shows one stored order, loaded by the id passed to newInstance, and edits it in place. loadOrder
 * reads the order from OrderService into mOrder and fills every view from it. The click handlers
 * and popups change mOrder or its dish rows, and saveOrder writes the order back and posts
 * update_order_detail and updateList. Those events come back through onEvent, which reloads this
 * page, so after each save the screen is redrawn from the database. The page listens on EventBus
 * from onCreateView to onDestroyView, and a null unbinder marks a destroyed view.
 */
package cn.ixtavel.cashregister.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.adapter.OrderDishAdapter;
import cn.ixtavel.cashregister.application.BackHandlerHelper;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.dialog.CommonDialog;
import cn.ixtavel.cashregister.dialog.RemarkDialog;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.listener.CommonUpdateListener;
import cn.ixtavel.cashregister.listener.RemarkCallBackListener;
import cn.ixtavel.cashregister.popupWindow.OrderDetailMoreBtnPopup;
import cn.ixtavel.cashregister.popupWindow.OrderDetailPrintBtnPopup;
import cn.ixtavel.cashregister.print.bean.DishDetail;
import cn.ixtavel.cashregister.utils.CommonUtils;
import cn.ixtavel.cashregister.utils.ControlPrintUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;
import cn.ixtavel.cashregister.utils.UITools;
import cn.ixtavel.cashregister.view.NoScrollListView;
import cn.ixtavel.cashregister.view.autolayout.QNScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One order of the local store (conventions in OrderInfo's comment): desk, time, number, guests,
 * its first, added and refunded dishes, cancel reason, remark and totals. More (refund a dish,
 * cancel, add dishes, free the order) and print (kitchen slip, receipt) act on it; the desk and
 * 确认入座 seat it or change its desk through ChangeDeskFragment, and 结账 opens OfflineCheckOutFragment,
 * both opened over this page.
 */
public class OrderDetailFragment extends BaseFragment implements BackHandlerHelper.FragmentBackListener {
    @BindView(R.id.ll_back)
    LinearLayout backBtn;
    @BindView(R.id.desk_txt)
    TextView deskTxt;
    @BindView(R.id.desk_ll)
    LinearLayout deskLl;
    @BindView(R.id.dealtype_and_time)
    TextView dealtypeAndTime;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.img_order_pay_status)
    ImageView imgOrderPayStatus;
    @BindView(R.id.txt_human_num)
    TextView txtHumanNum;
    @BindView(R.id.txt_human_num_unit)
    TextView txtHumanNumUnit;
    @BindView(R.id.lv_dish_list)
    NoScrollListView lvDishList;
    @BindView(R.id.ll_order_dish)
    LinearLayout llOrderDish;
    @BindView(R.id.lv_order_dish_list)
    NoScrollListView lvOrderDishList;
    @BindView(R.id.ll_refund_dish)
    LinearLayout llRefundDish;
    @BindView(R.id.lv_refund_dish_list)
    NoScrollListView lvRefundDishList;
    @BindView(R.id.txt_reason)
    TextView txtReason;
    @BindView(R.id.txt_cancel_reason)
    TextView txtCancelReason;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.dish_num)
    TextView dishNum;
    @BindView(R.id.total_and_pay_price)
    TextView totalAndPayPrice;
    @BindView(R.id.img_btn_more)
    ImageView imgBtnMore;
    @BindView(R.id.img_btn_print)
    ImageView imgBtnPrint;
    @BindView(R.id.ll_about_order_detail)
    LinearLayout llAboutOrderDetail;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.ll_buttom_btn)
    RelativeLayout llButtomBtn;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.total_and_pay_price_long)
    TextView totalAndPayPriceLong;
    @BindView(R.id.second_top_layout)
    RelativeLayout second_top_layout;
    @BindView(R.id.no_desk_time)
    TextView no_desk_time;
    @BindView(R.id.order_no_tv)
    TextView order_no_tv;
    @BindView(R.id.no_desk_top)
    RelativeLayout no_desk_top;
    @BindView(R.id.ll_back_c)
    LinearLayout ll_back_c;
    @BindView(R.id.sure_layout)
    LinearLayout sure_layout;
    @BindView(R.id.scrollView)
    QNScrollView scrollView;

    /**
     * Non-null only while the view is bound; onDestroyView sets it to null, and onEvent tests that
     * before reloading.
     */
    private Unbinder unbinder;
    /**
     * Read from the arguments under the same "orderId" key that newInstance stores it with.
     */
    private String orderId;
    /**
     * Replaced on every loadOrder call; the action handlers change this same instance before
     * saveOrder writes it.
     */
    private OrderInfo mOrder;
    //有桌台时显示桌台栏（可入座、换桌）
    private boolean isShowDesk;

    /**
     * Passes the id through the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static OrderDetailFragment newInstance(String orderId) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle argument = new Bundle();
        argument.putString("orderId", orderId);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        orderId = getArguments().getString("orderId");
        // Registered here and unregistered in onDestroyView, so events reach the page only while
        // its view exists.
        EventBus.getDefault().register(this);
        loadOrder();
        return view;
    }

    /**
     * Rebuilds the whole page from the database. It runs on create, after a remark edit and on
     * matching events, so it replaces adapters and resets every visibility rather than adding to
     * them.
     */
    private void loadOrder() {
        mOrder = OrderService.getOrderInfo(orderId);
        // An unknown id shows the empty layout and returns before isShowDesk and the views below
        // are set.
        if (mOrder == null) {
            llRoot.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The desk bar shows when the store separates tables, when desk-ordering mode is on, or
        // when the order already has a desk number; otherwise the compact top bar without a desk
        // is used.
        isShowDesk = new LoginValueUtils().getIsDistinguishTable() || CommonUtils.isDeskOrderMode()
                || !TextUtils.isEmpty(mOrder.getDeskNo());
        second_top_layout.setVisibility(isShowDesk ? View.VISIBLE : View.GONE);
        no_desk_top.setVisibility(isShowDesk ? View.GONE : View.VISIBLE);
        deskTxt.setText(TextUtils.isEmpty(mOrder.getDeskNo()) ? "未入座"
                : OrderHelpUtils.getDesk(mOrder.getDeskType(), mOrder.getDeskNo()));
        // Source "100" and "101" pick the store and queue labels; any other value, null included,
        // is labelled online.
        String source = "100".equals(mOrder.getOrderSource()) ? "门店订单"
                : "101".equals(mOrder.getOrderSource()) ? "排队订单" : "线上订单";
        dealtypeAndTime.setText(source + " " + mOrder.getCreateTime());
        no_desk_time.setText(mOrder.getCreateTime());
        orderNo.setText("单号：" + mOrder.getOrderNo());
        order_no_tv.setText("单号：" + mOrder.getOrderNo());
        // The paid stamp shows only for payFlag "01", the same test that isPaid uses below.
        imgOrderPayStatus.setVisibility("01".equals(mOrder.getPayFlag()) ? View.VISIBLE : View.GONE);
        txtHumanNum.setText(String.valueOf(mOrder.getPersonNum()));

        List<DishDetail> dishes = new ArrayList<>();
        List<DishDetail> addDishes = new ArrayList<>();
        List<DishDetail> refundDishes = new ArrayList<>();
        int count = 0;
        // Splits the rows into three lists. Refunded rows go to their own list whatever their
        // batch, batch 0 rows are the first order, and any other batch counts as added dishes.
        // Only non-refunded rows add to the portion count, and a weighed row counts as one
        // portion: rows of 3, 2 and one weighed give 6.
        for (DishDetail dish : mOrder.getOrderDishList()) {
            if (dish.getStatus() == DishDetail.STATUS_REFUNDED) {
                refundDishes.add(dish);
                continue;
            }
            (dish.getBatchNo() == 0 ? dishes : addDishes).add(dish);
            count += dish.isWeigh() ? 1 : dish.getCount();
        }
        lvDishList.setAdapter(new OrderDishAdapter(getActivity(), dishes));
        lvOrderDishList.setAdapter(new OrderDishAdapter(getActivity(), addDishes));
        lvRefundDishList.setAdapter(new OrderDishAdapter(getActivity(), refundDishes));
        // The added and refunded sections hide when they are empty, while the first-order list
        // always shows.
        llOrderDish.setVisibility(addDishes.isEmpty() ? View.GONE : View.VISIBLE);
        llRefundDish.setVisibility(refundDishes.isEmpty() ? View.GONE : View.VISIBLE);

        rlReason.setVisibility(mOrder.getOrderStatus() == OrderInfo.STATUS_CANCELLED ? View.VISIBLE : View.GONE);
        txtCancelReason.setText(mOrder.getCancelReason());
        txtRemark.setText(mOrder.getRemark());
        dishNum.setText("共" + count + "份");
        boolean isPaid = "01".equals(mOrder.getPayFlag());
        // Unpaid orders show only the total; paid ones instead show total, discount and amount
        // received in the long line.
        totalAndPayPrice.setText("合计：¥" + OrderHelpUtils.formatTotal(mOrder.getSummaryPrice()));
        totalAndPayPriceLong.setText("合计：¥" + OrderHelpUtils.formatTotal(mOrder.getSummaryPrice())
                + "  优惠：¥" + OrderHelpUtils.formatTotal(mOrder.getPayDiscount())
                + "  实收：¥" + OrderHelpUtils.formatTotal(mOrder.getPayPrice()));
        totalAndPayPrice.setVisibility(isPaid ? View.GONE : View.VISIBLE);
        totalAndPayPriceLong.setVisibility(isPaid ? View.VISIBLE : View.GONE);
        // 待确认的订单在这里确认入座，已确认、待结账的未付订单在这里结账
        boolean isNew = mOrder.getOrderStatus() == OrderInfo.STATUS_NEW;
        btnSure.setText(isNew ? "确认入座" : "结账");
        // The button shows for a new order, or for an unpaid order whose status is below
        // STATUS_PAID; a paid flag or any status from STATUS_PAID up hides it.
        sure_layout.setVisibility(isNew || (!isPaid && mOrder.getOrderStatus() < OrderInfo.STATUS_PAID)
                ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_back, R.id.desk_ll, R.id.rl_remark, R.id.img_btn_more, R.id.img_btn_print, R.id.btn_sure,
            R.id.ll_back_c, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.ll_back_c:
            case R.id.back_btn:
                getFragmentManager().popBackStack();
                break;
            case R.id.desk_ll:
                // The desk page gets "0" when the order has no desk yet and "1" when it has one.
                openChangeDesk(TextUtils.isEmpty(mOrder.getDeskNo()) ? "0" : "1");
                break;
            case R.id.btn_sure:
                // Any status other than new goes to checkout, which opens over this page in
                // rl_root.
                if (mOrder.getOrderStatus() != OrderInfo.STATUS_NEW) {
                    addFragmentInStackByChildManager(R.id.rl_root, OfflineCheckOutFragment.newInstance(orderId));
                } else if (isShowDesk) {
                    openChangeDesk("0");
                } else {
                    // 不分桌台：直接确认
                    mOrder.setOrderStatus(OrderInfo.STATUS_CONFIRMED);
                    saveOrder("确认订单成功");
                }
                break;
            case R.id.rl_remark:
                // A null remark is passed as empty text. When the dialog reports back, the page
                // reloads from the database rather than using the returned strings.
                new RemarkDialog(getActivity(), "1", orderId, mOrder.getRemark() == null ? "" : mOrder.getRemark(),
                        new RemarkCallBackListener() {
                            @Override
                            public void callbackRemark(String remarkWithServing, String servingId, String remarkWithoutServing) {
                                loadOrder();
                            }
                        }).show();
                break;
            case R.id.img_btn_more:
                // The button stays highlighted while the popup is open. The update callback clears
                // it and checks for null, because the view may already be unbound by then.
                imgBtnMore.setSelected(true);
                // 线上已付款的订单不能在收银台撤单
                new OrderDetailMoreBtnPopup(getActivity(), 0, mOrder, new CommonListener<Integer>() {
                    @Override
                    public void response(Integer code) {
                        onMoreAction(code);
                    }
                }, new CommonUpdateListener() {
                    @Override
                    public void update() {
                        if (imgBtnMore != null) {
                            imgBtnMore.setSelected(false);
                        }
                    }
                }, false, !"01".equals(mOrder.getPayFlag())).showPopupWindow(imgBtnMore);
                break;
            case R.id.img_btn_print:
                new OrderDetailPrintBtnPopup(getActivity(), 0, mOrder, new CommonListener<Integer>() {
                    @Override
                    public void response(Integer code) {
                        // Code 0 prints the kitchen slip; any other code prints the pre-settlement
                        // receipt with the current discount.
                        if (code == 0) {
                            ControlPrintUtils.manualPrintKitchen(mOrder, true, false);
                        } else {
                            ControlPrintUtils.printPreOrder(mOrder, mOrder.getPayDiscount());
                        }
                    }
                }).showPopupWindow(imgBtnPrint);
                break;
        }
    }

    /**
     * The more popup's codes: 0 refund a dish, 1 cancel the order, 2 add dishes in the cart, 3 free
     * the order (免单).
     */
    private void onMoreAction(int code) {
        switch (code) {
            case 0:
                chooseRefundDish();
                break;
            case 1:
                // The field is created here so that the confirm callback can read the reason typed
                // into it.
                final EditText reasonEt = new EditText(getActivity());
                reasonEt.setHint("请输入撤单原因");
                showConfirmDialog("撤单", reasonEt, new CommonListener() {
                    @Override
                    public void response(Object o) {
                        mOrder.setOrderStatus(OrderInfo.STATUS_CANCELLED);
                        // The reason is trimmed, so an empty field is saved as an empty reason.
                        mOrder.setCancelReason(reasonEt.getText().toString().trim());
                        // freeDesks runs before the save, both here and when the order is freed,
                        // the two actions that end an order.
                        OrderService.freeDesks(orderId);
                        saveOrder("撤单成功");
                    }
                });
                break;
            case 2:
                EventBus.getDefault().post(new EventBusMsg("open_order_in_cart").setMsgContent(orderId));
                break;
            case 3:
                TextView message = new TextView(getActivity());
                message.setText("确定免单？本单应收将记为0元");
                showConfirmDialog("免单", message, new CommonListener() {
                    @Override
                    public void response(Object o) {
                        // Freeing marks the order paid with the whole total as discount: a total
                        // of 88 becomes discount 88 and amount received 0, stamped with the
                        // current time as yyyy-MM-dd HH:mm:ss.
                        mOrder.setOrderStatus(OrderInfo.STATUS_PAID);
                        mOrder.setPayFlag("01");
                        mOrder.setPayType("免单");
                        mOrder.setPayDiscount(mOrder.getSummaryPrice());
                        mOrder.setPayPrice(0);
                        mOrder.setPayTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                        OrderService.freeDesks(orderId);
                        saveOrder("免单成功");
                    }
                });
                break;
        }
    }

    /**
     * Wraps CommonDialog with cancel on the left and confirm on the right. The dialog always
     * closes first, and sureListener runs only for the "RIGHT" response, with null as its
     * argument.
     */
    private void showConfirmDialog(String title, View content, final CommonListener sureListener) {
        final CommonDialog dialog = new CommonDialog(getActivity(), title,
                "取消", Color.DKGRAY, getActivity().getResources().getDrawable(R.drawable.selector_btn_white),
                "确定", Color.WHITE, getActivity().getResources().getDrawable(R.drawable.button_rect_blue_selector),
                content);
        dialog.setClickListener(new CommonListener() {
            @Override
            public void response(Object o) {
                dialog.dismiss();
                if ("RIGHT".equals(o)) {
                    sureListener.response(null);
                }
            }
        });
        dialog.show();
    }

    /**
     * Lists only non-refunded rows. dishes and names are filled together, so the tapped index
     * picks the same row in both. Weighed rows show no count; other rows show a count such as "
     * x2".
     */
    private void chooseRefundDish() {
        final List<DishDetail> dishes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (DishDetail dish : mOrder.getOrderDishList()) {
            if (dish.getStatus() != DishDetail.STATUS_REFUNDED) {
                dishes.add(dish);
                names.add(dish.getDishName() + (dish.isWeigh() ? "" : " x" + dish.getCount()));
            }
        }
        // When every row is refunded, or there are no rows, a toast shows instead of the dialog.
        if (dishes.isEmpty()) {
            UITools.Toast("没有可退的菜");
            return;
        }
        new AlertDialog.Builder(getActivity()).setTitle("选择退菜")
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        refundDish(dishes.get(which));
                    }
                }).show();
    }

    /**
     * Refunds one portion of the line (a weighed line whole): the refunded portion becomes a line of
     * its own with status refunded, and the order's totals drop by it.
     */
    private void refundDish(DishDetail dish) {
        // A non-weighed row with a count above 1 keeps count minus 1 and gains a refunded sibling
        // row of count 1 that copies its dish, price, unit, props and batch. A weighed row or a
        // row of count 1 is itself marked refunded. Refunding from a count of 3 leaves a row of 2
        // and a refunded row of 1.
        if (!dish.isWeigh() && dish.getCount() > 1) {
            dish.setCount(dish.getCount() - 1);
            DBManager.getDaoSession().getDishDetailDao().update(dish);
            DBManager.getDaoSession().getDishDetailDao().insert(new DishDetail(null, orderId, dish.getDishId(),
                    dish.getDishName(), dish.getDishGroupId(), dish.getDishGroupName(), dish.getPrice(), 1, 0,
                    dish.getUnit(), dish.getProps(), false, dish.getBatchNo(), DishDetail.STATUS_REFUNDED));
        } else {
            dish.setStatus(DishDetail.STATUS_REFUNDED);
            DBManager.getDaoSession().getDishDetailDao().update(dish);
        }
        // The total is recomputed from the order reread from the database, which already holds the
        // rows written above. Weighed rows add price times weight rounded, for example 40 x 1.25 =
        // 50; other rows add price times count.
        int summary = 0;
        for (DishDetail line : OrderService.getOrderInfo(orderId).getOrderDishList()) {
            if (line.getStatus() != DishDetail.STATUS_REFUNDED) {
                summary += line.isWeigh() ? (int) Math.round(line.getPrice() * line.getWeight()) : line.getPrice() * line.getCount();
            }
        }
        // The page then redraws from the database through the event that saveOrder posts.
        mOrder.setSummaryPrice(summary);
        // For a paid order, the amount received follows the new total less the existing discount,
        // floored at 0: a total of 50 with a discount of 60 gives 0.
        if ("01".equals(mOrder.getPayFlag())) {
            mOrder.setPayPrice(Math.max(0, summary - mOrder.getPayDiscount()));
        }
        saveOrder("退菜成功");
    }

    /**
     * Every edit path ends here. The upload flag is set to 0, the order row is updated and a toast
     * shows. Then update_order_detail for this id reloads this page, and updateList reloads the
     * order list and this page again.
     */
    private void saveOrder(String okMsg) {
        mOrder.setUploadFlag(0);
        DBManager.getDaoSession().getOrderInfoDao().update(mOrder);
        UITools.Toast(okMsg);
        EventBus.getDefault().post(new EventBusMsg("update_order_detail").setMsgContent(orderId));
        EventBus.getDefault().post(new EventBusMsg("updateList"));
    }

    /**
     * Opens the desk page over this one in rl_root; its listener pops the child back stack, which
     * closes the desk page when it reports back.
     */
    private void openChangeDesk(String from) {
        ChangeDeskFragment changeDeskFragment = ChangeDeskFragment.newInstance(from);
        changeDeskFragment.setOrderId(orderId);
        changeDeskFragment.setChangeDeskListener(new CommonListener() {
            @Override
            public void response(Object o) {
                getChildFragmentManager().popBackStack();
            }
        });
        addFragmentInStackByChildManager(R.id.rl_root, changeDeskFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Events can arrive after the view is gone; loadOrder touches bound views, so it is
        // skipped then.
        if (unbinder == null) {
            return;
        }
        // updateList always reloads; update_order_detail reloads only when it names this order or
        // names none.
        if ("updateList".equals(msg.getMsgType()) || ("update_order_detail".equals(msg.getMsgType())
                && (msg.getMsgContent() == null || orderId.equals(msg.getMsgContent())))) {
            loadOrder();
        }
    }

    @Override
    public boolean onBackPressed() {
        return popChildPage();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here ends the event window opened in onCreateView, and nulling unbinder
        // after unbind is what onEvent tests.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        unbinder = null;
    }
}
