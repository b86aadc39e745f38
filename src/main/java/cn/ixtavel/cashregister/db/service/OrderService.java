package cn.ixtavel.cashregister.db.service;

import android.content.Context;
import android.text.TextUtils;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.BaseInfo;
import cn.ixtavel.cashregister.bean.DeskInfo;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.bean.OrderPayInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.greendao.DeskInfoDao;
import cn.ixtavel.cashregister.db.greendao.DishDetailDao;
import cn.ixtavel.cashregister.db.greendao.OrderInfoDao;
import cn.ixtavel.cashregister.fragment.NewMessageSettingFragment;
import cn.ixtavel.cashregister.http.httpRequest.OrderHttpRequest;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.print.bean.DishDetail;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Orders in the local store (conventions in OrderInfo's comment). Answers come through the
 * listener on the caller's thread unless a request to the server is involved.
 */
public class OrderService {

    /**
     * The order with its dishes, or null when there is none.
     */
    public static OrderInfo getOrderInfo(String orderId) {
        OrderInfo order = DBManager.getDaoSession().getOrderInfoDao().queryBuilder()
                .where(OrderInfoDao.Properties.OrderId.eq(orderId)).unique();
        if (order != null) {
            order.setOrderDishList(DBManager.getDaoSession().getDishDetailDao().queryBuilder()
                    .where(DishDetailDao.Properties.OrderId.eq(orderId))
                    .orderAsc(DishDetailDao.Properties.BatchNo, DishDetailDao.Properties.Id).list());
        }
        return order;
    }

    /**
     * Saves a new order and its dishes (an order already stored under the same orderId is kept
     * as it is). Returns false when it was there already.
     */
    public static boolean saveNewOrder(OrderInfo order) {
        if (getOrderInfo(order.getOrderId()) != null) {
            return false;
        }
        order.setId(null);
        DBManager.getDaoSession().getOrderInfoDao().insert(order);
        for (DishDetail dish : order.getOrderDishList()) {
            dish.setId(null);
            dish.setOrderId(order.getOrderId());
            DBManager.getDaoSession().getDishDetailDao().insert(dish);
        }
        return true;
    }

    /**
     * The guest has scanned the shop's code and paid: the order becomes paid (status 3, payFlag
     * "01") with this pay type and payment id, its desks are freed. payAmount is the amount taken
     * in fen, "" = the whole payable amount. The listener gets the order, or null when there is no
     * such order.
     */
    public static void handleCSanBHasGetMoney(String orderId, String paymentId, String payType, String payAmount,
                                              CommonListener listener, Context context) {
        OrderInfo order = getOrderInfo(orderId);
        if (order == null) {
            listener.response(null);
            return;
        }
        order.setOrderStatus(OrderInfo.STATUS_PAID);
        order.setPayFlag("01");
        order.setPayType(payType);
        order.setPaymentId(paymentId);
        order.setPayPrice(TextUtils.isEmpty(payAmount) ? order.getSummaryPrice() - order.getPayDiscount()
                : Integer.parseInt(payAmount));
        order.setPayTime(now());
        order.setUploadFlag(0);
        DBManager.getDaoSession().getOrderInfoDao().update(order);
        DBManager.getDaoSession().getOrderPayInfoDao().insert(new OrderPayInfo(null, orderId, "扫码",
                order.getPayPrice(), order.getPayTime()));
        freeDesks(orderId);
        EventBus.getDefault().post(new EventBusMsg("update_order_detail").setMsgContent(orderId));
        EventBus.getDefault().post(new EventBusMsg("updateList"));
        listener.response(order);
    }

    /**
     * Checks the order out at the till: paid (status 3, payFlag "01"), payDiscount = discount,
     * coupons and erased change in fen, payPrice = summaryPrice - payDiscount, one ORDER_PAY_INFO
     * row per way in pays (way name → fen, cash net of change), its desks freed. Returns the
     * order, or null when there is no such order or it is paid or cancelled already.
     */
    public static OrderInfo checkOut(String orderId, int payDiscount, Map<String, Integer> pays) {
        OrderInfo order = getOrderInfo(orderId);
        if (order == null || order.getOrderStatus() == OrderInfo.STATUS_PAID
                || order.getOrderStatus() == OrderInfo.STATUS_CANCELLED) {
            return null;
        }
        order.setOrderStatus(OrderInfo.STATUS_PAID);
        order.setPayFlag("01");
        order.setPayDiscount(payDiscount);
        order.setPayPrice(order.getSummaryPrice() - payDiscount);
        order.setPayType(TextUtils.join(",", pays.keySet()));
        order.setPayTime(now());
        order.setUploadFlag(0);
        DBManager.getDaoSession().getOrderInfoDao().update(order);
        for (Map.Entry<String, Integer> pay : pays.entrySet()) {
            DBManager.getDaoSession().getOrderPayInfoDao().insert(new OrderPayInfo(null, orderId, pay.getKey(),
                    pay.getValue(), order.getPayTime()));
        }
        freeDesks(orderId);
        EventBus.getDefault().post(new EventBusMsg("update_order_detail").setMsgContent(orderId));
        EventBus.getDefault().post(new EventBusMsg("updateList"));
        return order;
    }

    /**
     * Seats the order at the desks (they become 1001 dining with this orderId); a new order (0)
     * becomes confirmed (1). isChangeDesk first frees the desks the order had. personNum and
     * remark replace the order's own unless "". Answer: BaseInfo "00", or "03" when the order is
     * missing, paid or cancelled.
     */
    public static void saveSeatInfo(String orderId, String personNum, String remark, List<DeskInfo> deskList,
                                    Context context, boolean isChangeDesk, CommonListener listener) {
        OrderInfo order = getOrderInfo(orderId);
        if (order == null || order.getOrderStatus() == OrderInfo.STATUS_PAID
                || order.getOrderStatus() == OrderInfo.STATUS_CANCELLED) {
            listener.response(new BaseInfo("03", "订单已失效"));
            return;
        }
        if (isChangeDesk) {
            freeDesks(orderId);
        }
        DeskInfoDao deskDao = DBManager.getDaoSession().getDeskInfoDao();
        for (DeskInfo selected : deskList) {
            DeskInfo desk = deskDao.queryBuilder().where(DeskInfoDao.Properties.DeskId.eq(selected.getDeskId())).unique();
            if (desk != null) {
                desk.setStatus(DeskInfo.STATUS_DINING);
                desk.setOrderId(orderId);
                deskDao.update(desk);
            }
        }
        DeskInfo first = deskList.get(0);
        order.setDeskId(first.getDeskId());
        order.setDeskNo(first.getDeskNo());
        order.setDeskType(first.getGroupName());
        if (!TextUtils.isEmpty(personNum)) {
            order.setPersonNum(Integer.parseInt(personNum));
        }
        if (!TextUtils.isEmpty(remark)) {
            order.setRemark(remark);
        }
        if (order.getOrderStatus() == OrderInfo.STATUS_NEW) {
            order.setOrderStatus(OrderInfo.STATUS_CONFIRMED);
        }
        order.setUploadFlag(0);
        DBManager.getDaoSession().getOrderInfoDao().update(order);
        listener.response(new BaseInfo("00", ""));
    }

    /**
     * Fetches the guest orders placed online since the last fetch and stores them with their
     * dishes (already stored ones are skipped). The listener gets the newly stored orders, or null
     * when the server could not be reached.
     */
    public static void fetchOnlineOrders(final CommonListener<List<OrderInfo>> listener) {
        OrderHttpRequest.getOnlineOrders(new CommonListener<List<OrderInfo>>() {
            @Override
            public void response(List<OrderInfo> orders) {
                if (orders == null) {
                    if (listener != null) {
                        listener.response(null);
                    }
                    return;
                }
                List<OrderInfo> saved = new ArrayList<>();
                for (OrderInfo order : orders) {
                    // It came from the server, so the server has it already.
                    order.setUploadFlag(1);
                    if (saveNewOrder(order)) {
                        saved.add(order);
                    }
                }
                if (saved.size() > 0) {
                    EventBus.getDefault().post(new EventBusMsg("updateList"));
                    NewMessageSettingFragment.alertNewOrder(GlobalContext.getInstance());
                }
                if (listener != null) {
                    listener.response(saved);
                }
            }
        }, null);
    }

    /**
     * Orders not yet uploaded (uploadFlag 0), each with its dishes.
     */
    public static List<OrderInfo> getNotUploadedOrders() {
        List<OrderInfo> orders = DBManager.getDaoSession().getOrderInfoDao().queryBuilder()
                .where(OrderInfoDao.Properties.UploadFlag.eq(0)).list();
        for (OrderInfo order : orders) {
            order.setOrderDishList(getOrderInfo(order.getOrderId()).getOrderDishList());
        }
        return orders;
    }

    /**
     * Marks the orders uploaded.
     */
    public static void setUploaded(List<OrderInfo> orders) {
        // Only the flag is written, so a change made meanwhile is not overwritten by the old copy.
        for (OrderInfo order : orders) {
            DBManager.getDaoSession().getDatabase().execSQL("UPDATE " + OrderInfoDao.TABLENAME + " SET "
                    + OrderInfoDao.Properties.UploadFlag.columnName + " = 1 WHERE "
                    + OrderInfoDao.Properties.Id.columnName + " = ?", new Object[]{order.getId()});
        }
    }

    /**
     * Frees the desks the order is seated at.
     */
    public static void freeDesks(String orderId) {
        DeskInfoDao deskDao = DBManager.getDaoSession().getDeskInfoDao();
        List<DeskInfo> desks = deskDao.queryBuilder().where(DeskInfoDao.Properties.OrderId.eq(orderId)).list();
        for (DeskInfo desk : desks) {
            desk.setStatus(DeskInfo.STATUS_FREE);
            desk.setOrderId(null);
        }
        deskDao.updateInTx(desks);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
