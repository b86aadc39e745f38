package cn.ixtavel.cashregister.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ixtavel.cashregister.application.GlobalContext;

/**
 * The shop's data fetched from the cloud (e.g. the order remarks as JSON), in the SharedPreferences
 * file "ent_infomation".
 */
public class EntInfomationPreferenceUtils {

    private static SharedPreferences preferences() {
        return GlobalContext.getInstance().getSharedPreferences("ent_infomation", Context.MODE_PRIVATE);
    }

    public static void saveOrderRemarkToLocal(String key, String json) {
        preferences().edit().putString(key, json).apply();
    }

    /**
     * @return the saved JSON, or "{}" (an empty object) when nothing was saved
     */
    public static String getOrderRemarkfromLocal(String key) {
        return preferences().getString(key, "{}");
    }
}
