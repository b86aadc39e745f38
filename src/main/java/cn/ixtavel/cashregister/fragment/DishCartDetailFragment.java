/*
 * Keeps the cart's state in fields (addToOrder, cartDishes, the desk, person count, remark and
 * serving id), and every change to that state ends in refresh(), which redraws the page from those
 * fields and pushes the cart to the customer display. onCreateView binds the views, registers for
 * events and loads the menu, and refresh() does nothing until it has run, so state set earlier
 * only shows at the next redraw. A menu row tap goes through addDish and addLine into cartDishes.
 * placeOrder writes either a new order or an extra batch on the stored order, posts the list
 * events and resets with openNewOrder.
 */
package cn.ixtavel.cashregister.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.adapter.OrderDishAdapter;
import cn.ixtavel.cashregister.application.BackHandlerHelper;
import cn.ixtavel.cashregister.bean.BaseInfo;
import cn.ixtavel.cashregister.bean.DeskInfo;
import cn.ixtavel.cashregister.bean.DishInfo;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.service.MenuService;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.dialog.ChoicePropOrSubDishDialog;
import cn.ixtavel.cashregister.dialog.FillWeightDialog;
import cn.ixtavel.cashregister.dialog.RemarkDialog;
import cn.ixtavel.cashregister.hardware.ManufactureUtils;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.listener.RemarkCallBackListener;
import cn.ixtavel.cashregister.popupWindow.PrintAllOrAddBtnPopup;
import cn.ixtavel.cashregister.print.QNPrinterSetting;
import cn.ixtavel.cashregister.print.bean.DishDetail;
import cn.ixtavel.cashregister.utils.ControlPrintUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;
import cn.ixtavel.cashregister.utils.UITools;
import cn.ixtavel.cashregister.view.NoScrollListView;
import cn.ixtavel.cashregister.view.autolayout.QNScrollView;

/**
 * 点餐: the cart of a new order (or of dishes added to a stored order), with the menu beside it.
 * addDish(DishInfo) puts a dish in (asking the weight or the props first), openNewOrder() and
 * openOrder(orderId) start the cart; the "open_order_in_cart" event (content: an orderId, or none
 * for a new order) does the same and brings this page to the front. btn_sure stores the order
 * (OrderService) and prints the kitchen slip when QNPrinterSetting.getAutoPrintKitchen() is on.
 */
public class DishCartDetailFragment extends BaseFragment implements BackHandlerHelper.FragmentBackListener {
    /**
     * Every bound view is set by ButterKnife.bind in onCreateView and cleared in onDestroyView, so
     * these fields may be used only while unbinder is non-null.
     */
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.desk_txt)
    TextView deskTxt;
    @BindView(R.id.desk_ll)
    LinearLayout deskLl;
    @BindView(R.id.dealtype_and_time)
    TextView dealtypeAndTime;
    @BindView(R.id.img_new_order_check)
    ImageView imgNewOrderCheck;
    @BindView(R.id.ll_desk_same_order)
    LinearLayout llDeskSameOrder;
    @BindView(R.id.txt_human)
    TextView txtHuman;
    @BindView(R.id.img_human_num_refund)
    ImageView imgHumanNumRefund;
    @BindView(R.id.img_human_num_plus)
    ImageView imgHumanNumPlus;
    @BindView(R.id.txt_human_num)
    TextView txtHumanNum;
    @BindView(R.id.same_txt)
    TextView sameTxt;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.rl_desk_same_order)
    RelativeLayout rlDeskSameOrder;
    @BindView(R.id.ll_add_dish)
    LinearLayout llAddDish;
    @BindView(R.id.sc_view)
    QNScrollView scView;
    @BindView(R.id.rc_dish_list)
    SwipeMenuRecyclerView rcDishList;
    @BindView(R.id.order_same_txt)
    TextView orderSameTxt;
    @BindView(R.id.ll_order_dish)
    LinearLayout llOrderDish;
    @BindView(R.id.lv_order_dish_list)
    NoScrollListView lvOrderDishList;
    @BindView(R.id.ll_add_dish_order)
    LinearLayout llAddDishOrder;
    @BindView(R.id.lv_add_dish_list)
    NoScrollListView lvAddDishList;
    @BindView(R.id.ll_refund_dish)
    LinearLayout llRefundDish;
    @BindView(R.id.lv_refund_dish_list)
    NoScrollListView lvRefundDishList;
    @BindView(R.id.v_line_buttom)
    View vLineButtom;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.dish_num)
    TextView dishNum;
    @BindView(R.id.total_and_pay_price)
    TextView totalAndPayPrice;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.txt_orderno)
    TextView orderNo;
    @BindView(R.id.ll_change_num)
    LinearLayout llChangeNum;
    @BindView(R.id.txt_deal_num)
    TextView txtDealNum;
    @BindView(R.id.txt_human_pro)
    TextView txtHumanPro;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.txt_add_dish)
    TextView txtAddDish;
    @BindView(R.id.txt_weigh_tips)
    TextView txtWeighTips;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_back_c)
    LinearLayout ll_back_c;
    @BindView(R.id.second_top_layout)
    RelativeLayout second_top_layout;
    @BindView(R.id.no_desk_top)
    RelativeLayout no_desk_top;
    @BindView(R.id.desk_top_layout)
    RelativeLayout desk_top_layout;
    @BindView(R.id.bottom_btn_layout)
    LinearLayout bottom_btn_layout;
    @BindView(R.id.txt_top_title)
    TextView txtTopTitle;

    /**
     * Non-null only between onCreateView and onDestroyView; refresh, the menu sync callback and
     * onEvent test it to tell whether the views exist.
     */
    private Unbinder unbinder;
    /** The stored order the cart adds to (加菜); null for a new order. */
    private OrderInfo addToOrder;
    /**
     * Set by openNewOrder to L followed by the millisecond clock value, and used as the new
     * order's id in placeOrder.
     */
    private String newOrderId;
    private String newOrderNo;
    private String openTime;
    /**
     * Lines not yet stored: for a new order they become its dish list, for an add-on they are
     * inserted with the next batch number; CartAdapter and the swipe-to-delete position both index
     * this list directly.
     */
    private final List<DishDetail> cartDishes = new ArrayList<>();
    /**
     * Never below 1, because the minus button stops at 1 and openNewOrder resets it to 1.
     */
    private int personNum = 1;
    /**
     * Null while no desk is chosen; only element 0 is shown and tested for the dining status.
     */
    private List<DeskInfo> deskList;
    /**
     * Remark and serving id for a new order only; an add-on's remark lives on the stored order.
     */
    private String remark = "";
    private String servingId = "";
    /** 同桌新开单: a desk where another order is dining may be chosen. */
    private boolean isSameDeskNewOrder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dish_cart_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so onEvent only runs while the views
        // exist.
        EventBus.getDefault().register(this);
        rcDishList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turned off so the dish list moves with the surrounding scroll view instead of scrolling
        // on its own.
        rcDishList.setNestedScrollingEnabled(false);
        // Swiping a dish shows 删除, which takes it out of the cart.
        rcDishList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                rightMenu.addMenuItem(new SwipeMenuItem(getActivity()).setText("删除").setTextColor(Color.WHITE)
                        .setBackgroundColor(Color.parseColor("#e04040")).setWidth(160)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        rcDishList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                // The adapter position equals the index in cartDishes, because CartAdapter draws
                // that list in order.
                cartDishes.remove(menuBridge.getAdapterPosition());
                refresh();
            }
        });
        rcDishList.setAdapter(new CartAdapter());
        // A view rebuilt while an add-on is open keeps that order and just redraws; otherwise a
        // fresh order is started.
        if (addToOrder == null) {
            openNewOrder();
        } else {
            refresh();
        }
        // The stored menu is shown at once, then replaced when syncMenu answers.
        showMenu(MenuService.getMenu());
        MenuService.syncMenu(new CommonListener<List<DishInfo>>() {
            @Override
            public void response(List<DishInfo> menu) {
                // The answer can arrive after the view is gone, hence the unbinder test; a null
                // menu keeps the stored one.
                if (menu != null && unbinder != null) {
                    showMenu(menu);
                }
            }
        }, getTagCanCancelRequest());
        return view;
    }

    /**
     * Starts an empty new order (the cart is dropped).
     */
    public void openNewOrder() {
        addToOrder = null;
        Date now = new Date();
        newOrderId = "L" + now.getTime();
        // Ten digits: month, day, hour, minute and second of the opening moment.
        newOrderNo = new SimpleDateFormat("MMddHHmmss", Locale.CHINA).format(now);
        openTime = new SimpleDateFormat("HH:mm", Locale.CHINA).format(now);
        cartDishes.clear();
        personNum = 1;
        deskList = null;
        remark = "";
        servingId = "";
        isSameDeskNewOrder = false;
        refresh();
    }

    /**
     * Opens the stored order to add dishes to it (加菜); a new order when there is no such order.
     */
    public void openOrder(String orderId) {
        // An id that is not stored falls back to a new order instead of leaving addToOrder null in
        // an add-on state.
        OrderInfo order = OrderService.getOrderInfo(orderId);
        if (order == null) {
            openNewOrder();
            return;
        }
        addToOrder = order;
        // The cart holds only the dishes to add; the order's stored dishes are listed separately
        // by refresh.
        cartDishes.clear();
        refresh();
    }

    /**
     * Puts a menu dish in the cart: a weighed dish after its weight (FillWeightDialog), a dish with
     * props or a set dish after the choice (ChoicePropOrSubDishDialog), any other straight in.
     */
    public void addDish(final DishInfo dish) {
        // A weighed dish is never merged, and its line keeps the weight given in the dialog with a
        // count of 1.
        if (dish.isWeigh()) {
            new FillWeightDialog(getActivity(), new CommonListener<Double>() {
                @Override
                public void response(Double weight) {
                    addLine(dish, weight, "");
                }
            }, dish.getDishName(), dish.getPrice(), dish.getUnit()).show();
        } else if (!TextUtils.isEmpty(dish.getProps()) || !TextUtils.isEmpty(dish.getSubDishes())) {
            // The dialog's answer is the chosen props string, which becomes part of the merge key
            // in addLine.
            new ChoicePropOrSubDishDialog(getActivity(), dish, new CommonListener<String>() {
                @Override
                public void response(String props) {
                    addLine(dish, 0, props);
                }
            }).show();
        } else {
            addLine(dish, 0, "");
        }
    }

    private void addLine(DishInfo dish, double weight, String props) {
        // The same dish with the same props counts up one line; weighed dishes each keep their own.
        if (!dish.isWeigh()) {
            // Example: tapping a plain dish twice adds a line with count 1, then finds it and
            // makes the count 2; the same dish with other props gets its own line.
            for (DishDetail line : cartDishes) {
                if (line.getDishId().equals(dish.getDishId()) && props.equals(line.getProps())) {
                    line.setCount(line.getCount() + 1);
                    refresh();
                    return;
                }
            }
        }
        // A new line always starts at count 1 in the normal status, without order id or batch,
        // which placeOrder fills in for an add-on.
        cartDishes.add(new DishDetail(null, null, dish.getDishId(), dish.getDishName(), dish.getDishGroupId(),
                dish.getDishGroupName(), dish.getPrice(), 1, weight, dish.getUnit(), props, dish.isWeigh(), 0,
                DishDetail.STATUS_NORMAL));
        refresh();
    }

    private void showMenu(List<DishInfo> menu) {
        // Keeps the first child and drops the earlier menu rows, so the synced menu replaces the
        // stored one instead of being appended to it.
        llAddDish.removeViews(1, llAddDish.getChildCount() - 1);
        for (final DishInfo dish : menu) {
            TextView row = new TextView(getActivity());
            row.setPadding(24, 16, 24, 16);
            row.setTextSize(16);
            row.setText(dish.getDishName() + "  ¥" + OrderHelpUtils.formatTotal(dish.getPrice()) + "/" + dish.getUnit());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addDish(dish);
                }
            });
            llAddDish.addView(row);
        }
    }

    private static int lineTotal(DishDetail dish) {
        // Weighed lines round price times weight, e.g. 1250 × 0.37 = 462.5 → 463; other lines use
        // price times count, e.g. 1500 × 2 = 3000.
        return dish.isWeigh() ? (int) Math.round(dish.getPrice() * dish.getWeight()) : dish.getPrice() * dish.getCount();
    }

    private void refresh() {
        // Without views nothing is drawn; the state stays in the fields for the next refresh.
        if (unbinder == null) {
            return;
        }
        boolean isAdd = addToOrder != null;
        // One of three headers shows: the add-on header, the desk header when tables are
        // distinguished, or the no-desk header.
        boolean isDesk = new LoginValueUtils().getIsDistinguishTable();
        second_top_layout.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        desk_top_layout.setVisibility(!isAdd && isDesk ? View.VISIBLE : View.GONE);
        no_desk_top.setVisibility(!isAdd && !isDesk ? View.VISIBLE : View.GONE);
        llChangeNum.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        txtHumanNum.setText(String.valueOf(personNum));
        imgNewOrderCheck.setSelected(isSameDeskNewOrder);
        imgCheck.setSelected(isSameDeskNewOrder);
        dealtypeAndTime.setText("堂食 " + openTime);
        txtDealNum.setText("单号：" + newOrderNo);
        // Only the first chosen desk is named.
        deskTxt.setText(deskList == null ? "选择桌位"
                : OrderHelpUtils.getDesk(deskList.get(0).getGroupName(), deskList.get(0).getDeskNo()));
        // Shown when the chosen desk already has a dining order: this one is opened beside it.
        rlDeskSameOrder.setVisibility(!isAdd && deskList != null
                && deskList.get(0).getStatus() == DeskInfo.STATUS_DINING ? View.VISIBLE : View.GONE);
        sameTxt.setText("该桌已有订单，同桌新开单");
        // The stored order's dishes are split three ways: refunded ones whatever their batch,
        // batch 0 as first ordered, later batches as added; e.g. a batch 2 dish that is not
        // refunded goes to added.
        List<DishDetail> ordered = new ArrayList<>();
        List<DishDetail> added = new ArrayList<>();
        List<DishDetail> refunded = new ArrayList<>();
        if (isAdd) {
            orderNo.setText("单号：" + addToOrder.getOrderNo());
            txtTopTitle.setText("加菜 " + OrderHelpUtils.getDesk(addToOrder.getDeskType(), addToOrder.getDeskNo()));
            for (DishDetail dish : addToOrder.getOrderDishList()) {
                (dish.getStatus() == DishDetail.STATUS_REFUNDED ? refunded : dish.getBatchNo() == 0 ? ordered : added).add(dish);
            }
        }
        showList(llOrderDish, lvOrderDishList, ordered);
        showList(llAddDishOrder, lvAddDishList, added);
        showList(llRefundDish, lvRefundDishList, refunded);
        // An add-on shows the remark saved on the stored order, a new order the one kept here.
        String shownRemark = isAdd ? addToOrder.getRemark() : remark;
        txtRemark.setText(shownRemark == null ? "" : shownRemark);
        // Only the cart's dishes count, so for an add-on the total is that of the dishes being
        // added, not of the whole order.
        int total = 0;
        boolean hasWeigh = false;
        for (DishDetail dish : cartDishes) {
            total += lineTotal(dish);
            hasWeigh |= dish.isWeigh();
        }
        dishNum.setText("共" + cartDishes.size() + "个菜");
        totalAndPayPrice.setText("合计：¥" + OrderHelpUtils.formatTotal(total));
        txtWeighTips.setVisibility(hasWeigh ? View.VISIBLE : View.GONE);
        btnSure.setText(isAdd ? "确认加菜" : "下单");
        rcDishList.getAdapter().notifyDataSetChanged();
        // The customer display (second screen) shows the cart's dishes and total.
        OrderInfo shown = new OrderInfo();
        shown.getOrderDishList().addAll(cartDishes);
        shown.setSummaryPrice(total);
        ManufactureUtils.showOrderOnCustomer(shown);
    }

    private void showList(View box, NoScrollListView list, List<DishDetail> dishes) {
        // Each section is hidden when it has no dishes, and gets a new adapter on every refresh.
        box.setVisibility(dishes.isEmpty() ? View.GONE : View.VISIBLE);
        list.setAdapter(new OrderDishAdapter(getActivity(), dishes));
    }

    @OnClick({R.id.back_btn, R.id.desk_ll, R.id.ll_desk_same_order, R.id.img_human_num_refund, R.id.img_human_num_plus,
            R.id.img_check, R.id.rl_desk_same_order, R.id.rl_remark, R.id.btn_sure, R.id.ll_back, R.id.ll_back_c})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
            case R.id.ll_back:
            case R.id.ll_back_c:
                // Leaving an add-on returns to the order list page, where its detail is still open.
                boolean wasAdd = addToOrder != null;
                // wasAdd is read first because openNewOrder clears addToOrder.
                openNewOrder();
                if (wasAdd) {
                    // The page's view sits directly in the ViewPager; the previous page is shown,
                    // never going below index 0.
                    ViewPager pager = (ViewPager) getView().getParent();
                    pager.setCurrentItem(Math.max(pager.getCurrentItem() - 1, 0), false);
                }
                break;
            case R.id.desk_ll:
                openChangeDesk();
                break;
            case R.id.ll_desk_same_order:
            case R.id.img_check:
            case R.id.rl_desk_same_order:
                // The flag also decides the mode passed to the desk picker in openChangeDesk.
                isSameDeskNewOrder = !isSameDeskNewOrder;
                refresh();
                break;
            case R.id.img_human_num_refund:
                // The count stays at 1 when minus is tapped at 1.
                if (personNum > 1) {
                    personNum--;
                }
                refresh();
                break;
            case R.id.img_human_num_plus:
                personNum++;
                refresh();
                break;
            case R.id.rl_remark:
                // A stored order's remark is saved on it by the dialog; a new order's is kept here.
                String orderId = addToOrder == null ? null : addToOrder.getOrderId();
                // A null remark is passed to the dialog as an empty string.
                String current = addToOrder == null ? remark : addToOrder.getRemark();
                new RemarkDialog(getActivity(), "1", orderId, current == null ? "" : current, new RemarkCallBackListener() {
                    @Override
                    public void callbackRemark(String remarkWithServing, String id, String remarkWithoutServing) {
                        // For a new order the plain remark and the returned id are kept for
                        // placeOrder.
                        if (addToOrder == null) {
                            remark = remarkWithoutServing;
                            servingId = id;
                        } else {
                            // The dialog saved the remark on the stored order, so it is reloaded
                            // to show the saved value.
                            addToOrder = OrderService.getOrderInfo(addToOrder.getOrderId());
                        }
                        refresh();
                    }
                }).show();
                break;
            case R.id.btn_sure:
                placeOrder();
                break;
        }
    }

    private void openChangeDesk() {
        // Mode 2 is passed when the same-desk option is on, otherwise mode 0.
        ChangeDeskFragment changeDeskFragment = ChangeDeskFragment.newInstance(isSameDeskNewOrder ? "2" : "0");
        changeDeskFragment.setChangeDeskListener(new CommonListener() {
            @Override
            public void response(Object o) {
                // The picker page is popped whether or not a desk came back; a null answer keeps
                // the previous desk.
                getChildFragmentManager().popBackStack();
                if (o != null) {
                    // The answer is copied into a new list held by this fragment.
                    deskList = new ArrayList<>((List<DeskInfo>) o);
                    refresh();
                }
            }
        });
        addFragmentInStackByChildManager(R.id.fl_cart, changeDeskFragment);
    }

    private void placeOrder() {
        // An empty cart stores nothing and only shows a toast.
        if (cartDishes.isEmpty()) {
            UITools.Toast("请先点菜");
            return;
        }
        int total = 0;
        for (DishDetail dish : cartDishes) {
            total += lineTotal(dish);
        }
        final OrderInfo order;
        boolean isAdd = addToOrder != null;
        if (isAdd) {
            // Reloaded from the database so the batch number and total build on what is stored
            // now.
            order = OrderService.getOrderInfo(addToOrder.getOrderId());
            // The next batch is one past the highest stored batch, e.g. dishes in batches 0 and 1
            // give batch 2; an order with no dishes gives 0.
            int batchNo = 0;
            for (DishDetail dish : order.getOrderDishList()) {
                batchNo = Math.max(batchNo, dish.getBatchNo() + 1);
            }
            for (DishDetail dish : cartDishes) {
                dish.setOrderId(order.getOrderId());
                dish.setBatchNo(batchNo);
            }
            // All the cart's lines go into the database in one transaction, and the order's total
            // then grows by the cart's total.
            DBManager.getDaoSession().getDishDetailDao().insertInTx(cartDishes);
            order.setSummaryPrice(order.getSummaryPrice() + total);
            order.setUploadFlag(0);
            DBManager.getDaoSession().getOrderInfoDao().update(order);
        } else {
            // Placed at the till, so it is confirmed at once.
            order = new OrderInfo();
            order.setOrderId(newOrderId);
            order.setOrderNo(newOrderNo);
            order.setOrderSource("100");
            order.setOrderStatus(OrderInfo.STATUS_CONFIRMED);
            order.setPersonNum(personNum);
            order.setRemark(remark);
            order.setServingId(servingId);
            order.setSummaryPrice(total);
            order.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            order.setOrderDishList(new ArrayList<>(cartDishes));
            OrderService.saveNewOrder(order);
            // A seat is saved only when a desk was chosen; any return code other than 00 shows a
            // failure toast.
            if (deskList != null) {
                OrderService.saveSeatInfo(order.getOrderId(), "", "", deskList, getActivity(), false, new CommonListener() {
                    @Override
                    public void response(Object o) {
                        if (!"00".equals(((BaseInfo) o).getReturnCode())) {
                            UITools.Toast("入座失败");
                        }
                    }
                });
            }
        }
        // The order is read back from the database, so printing sees the stored order with its
        // dishes.
        final OrderInfo placed = OrderService.getOrderInfo(order.getOrderId());
        if (QNPrinterSetting.getAutoPrintKitchen()) {
            if (isAdd) {
                // 全单 (0) prints all the order's dishes, 加单 (1) only the ones just added.
                new PrintAllOrAddBtnPopup(getActivity(), 0, new CommonListener<Integer>() {
                    @Override
                    public void response(Integer code) {
                        // Code 0 prints the whole order, code 1 only the new batch; a new order
                        // always prints whole.
                        ControlPrintUtils.manualPrintKitchen(placed, code == 0, code == 1);
                    }
                }).showPopupWindow(btnSure);
            } else {
                ControlPrintUtils.manualPrintKitchen(placed, true, false);
            }
        }
        UITools.Toast(isAdd ? "加菜成功" : "下单成功");
        // The order detail page is told which order changed; every placement also refreshes the
        // order list.
        if (isAdd) {
            EventBus.getDefault().post(new EventBusMsg("update_order_detail").setMsgContent(order.getOrderId()));
        }
        EventBus.getDefault().post(new EventBusMsg("updateList"));
        // The cart is reset, so the next dishes start a new order.
        openNewOrder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Other event types are ignored, as is any event that comes while the views are gone.
        if (unbinder == null || !"open_order_in_cart".equals(msg.getMsgType())) {
            return;
        }
        // No content means a new order; otherwise the content is the id of the order to add to.
        if (msg.getMsgContent() == null) {
            openNewOrder();
        } else {
            openOrder(msg.getMsgContent());
        }
        // The pager is the parent of each page's view; this page is brought to the front.
        ViewPager pager = (ViewPager) getView().getParent();
        // The page is found by comparing each pager item with this fragment by identity.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (((FragmentPagerAdapter) pager.getAdapter()).getItem(i) == this) {
                pager.setCurrentItem(i, false);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is passed to popChildPage, and its result tells the back handler whether the press
        // was used here.
        return popChildPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and setting unbinder to null mark the views as gone for refresh, onEvent
        // and the menu callback.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        unbinder = null;
    }

    /** The cart's dish lines, drawn like the order detail's (OrderDishAdapter). */
    private class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around each
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_order_dish, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each row is filled by passing the holder's view to OrderDishAdapter.getView as the
            // convert view for that position, so cart lines look like the order detail's.
            new OrderDishAdapter(getActivity(), cartDishes).getView(position, holder.itemView, null);
        }

        @Override
        public int getItemCount() {
            return cartDishes.size();
        }
    }
}
