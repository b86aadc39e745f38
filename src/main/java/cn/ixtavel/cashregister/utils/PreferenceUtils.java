package cn.ixtavel.cashregister.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app settings, kept in the SharedPreferences file "cashregister".
 */
public class PreferenceUtils {
    private final SharedPreferences preferences;

    public PreferenceUtils(Context context) {
        preferences = context.getSharedPreferences("cashregister", Context.MODE_PRIVATE);
    }

    public static PreferenceUtils getInstance(Context context) {
        return new PreferenceUtils(context);
    }

    public void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * @return the saved value, "" when there is none
     */
    public String get(String key) {
        return preferences.getString(key, "");
    }

    /**
     * 清除sharedPrefrence
     */
    public void deletePreferences() {
        preferences.edit().clear().apply();
    }
}
