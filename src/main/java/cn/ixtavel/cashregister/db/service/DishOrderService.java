package cn.ixtavel.cashregister.db.service;

import android.text.TextUtils;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.listener.OnRequestListener;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An order's remark, and the shop's own pay ways (setting "customer_pay_way", names separated by
 * commas).
 */
public class DishOrderService {
    private static final String KEY_PAY_WAY = "customer_pay_way";

    /**
     * Saves the remark (without the serving text) and the serving label's id on the order.
     * onRequest(false) when there is no such order.
     */
    public static void SetValue(String orderId, String remark, String servingId, OnRequestListener listener) {
        OrderInfo order = OrderService.getOrderInfo(orderId);
        if (order == null) {
            listener.onRequest(false);
            return;
        }
        order.setRemark(remark);
        order.setServingId(servingId);
        order.setUploadFlag(0);
        DBManager.getDaoSession().getOrderInfoDao().update(order);
        listener.onRequest(true);
    }

    /**
     * Adds a pay way. The listener gets the name, or null when the name is empty, holds a comma
     * or is there already.
     */
    public static void addPayWay(String name, CommonListener listener) {
        List<String> payWays = getPayWays();
        if (TextUtils.isEmpty(name) || name.contains(",") || payWays.contains(name)) {
            listener.response(null);
            return;
        }
        payWays.add(name);
        savePayWays(payWays);
        listener.response(name);
    }

    /**
     * Deletes a pay way. The listener gets the name, or null when it is not there.
     */
    public static void deletePayWay(String payWay, CommonListener listener) {
        List<String> payWays = getPayWays();
        if (!payWays.remove(payWay)) {
            listener.response(null);
            return;
        }
        savePayWays(payWays);
        listener.response(payWay);
    }

    private static List<String> getPayWays() {
        String saved = PreferenceUtils.getInstance(GlobalContext.getInstance()).get(KEY_PAY_WAY);
        List<String> payWays = new ArrayList<>();
        if (!TextUtils.isEmpty(saved)) {
            payWays.addAll(Arrays.asList(saved.split(",")));
        }
        return payWays;
    }

    private static void savePayWays(List<String> payWays) {
        PreferenceUtils.getInstance(GlobalContext.getInstance()).save(KEY_PAY_WAY, TextUtils.join(",", payWays));
    }
}
