package cn.ixtavel.cashregister.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import cn.ixtavel.cashregister.application.GlobalContext;

/**
 * What the login and the shop's settings left behind, in the SharedPreferences file "login_info".
 * Values are strings; "" when absent.
 */
public class LoginValueUtils {
    private final SharedPreferences preferences;

    public LoginValueUtils() {
        preferences = GlobalContext.getInstance().getSharedPreferences("login_info", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return preferences.getString(key, "");
    }

    private void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveInfosByMap(Map<String, String> map) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /**
     * 清除用户名等退出信息; with false the user name is kept.
     */
    public void deleteAllInfos(boolean isDeleteUserName) {
        String userName = get("user_name");
        preferences.edit().clear().apply();
        if (!isDeleteUserName) {
            save("user_name", userName);
        }
    }

    /** "1" = eat first, anything else = pay first. */
    public String getCheckOutMode() {
        return get("check_out_mode");
    }

    /** "0" = b scans c, anything else = c scans b. */
    public String getMoneyWay() {
        return get("get_money_way");
    }

    public String getUserName() {
        return get("user_name");
    }

    public String getEntId() {
        return get("ent_id");
    }

    public boolean getIsDistinguishTable() {
        return "1".equals(get("is_distinguish_table"));
    }

    /** "1" = free dish (免单) allowed. */
    public String getFreeDish() {
        return get("free_dish");
    }

    /** "1" = print the payment QR code. */
    public String getcScanB() {
        return get("c_scan_b");
    }

    public boolean isShowOrderOnCustomer() {
        return "1".equals(get("is_show_order_on_customer"));
    }

    public void setIsShowOrderOnCustomer(String value) {
        save("is_show_order_on_customer", value);
    }

    public boolean isShowDishPriceOnCustomer() {
        return "1".equals(get("is_show_dish_price_on_customer"));
    }

    public void setIsShowDishPriceOnCustomer(String value) {
        save("is_show_dish_price_on_customer", value);
    }
}
