/*
 * Reads and writes print switches and options as strings through PreferenceUtils, on the
 * application context held by GlobalContext. Each call fetches the store afresh; nothing is cached
 * here. The boolean getters treat only the exact string "1" as on, so their setters need "1" or
 * "0". The two option getters fall back to "0".
 */
package cn.ixtavel.cashregister.print;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

/**
 * The shared print switches, kept in the app settings as "1" or "0".
 */
public class QNPrinterSetting {
    /**
     * These are the keys under which each option is stored. Renaming one leaves any value saved
     * under the old key unreachable.
     */
    private static final String KEY_AUTO_PRINT_KITCHEN = "auto_print_kitchen";
    private static final String KEY_AUTO_PRINT_CUSTOM = "auto_print_custom";
    private static final String KEY_AUTO_KITCHEN_AFTER_CHANGE_DESK = "auto_kitchen_after_change_desk";
    private static final String KEY_AUTO_PRINT_REDUCE_PAPER = "auto_print_reduce_paper";
    private static final String KEY_PRINT_TEXT_SIZE = "print_text_size";
    private static final String KEY_PRINT_KITCHEN_FORMAT = "print_kitchen_format";

    private static String get(String key) {
        return PreferenceUtils.getInstance(GlobalContext.getInstance()).get(key);
    }

    private static void save(String key, String value) {
        PreferenceUtils.getInstance(GlobalContext.getInstance()).save(key, value);
    }

    /**
     * Any stored value other than "1", such as "true" or "on", reads as false.
     */
    public static boolean getAutoPrintKitchen() {
        return "1".equals(get(KEY_AUTO_PRINT_KITCHEN));
    }

    public static void setAutoPrintKitchen(String value) {
        save(KEY_AUTO_PRINT_KITCHEN, value);
    }

    public static boolean getAutoPrintCustom() {
        return "1".equals(get(KEY_AUTO_PRINT_CUSTOM));
    }

    public static void setAutoPrintCustom(String value) {
        save(KEY_AUTO_PRINT_CUSTOM, value);
    }

    //换台后是否自动打制作单
    public static boolean getAutoKitchenAfterChangeDesk() {
        return "1".equals(get(KEY_AUTO_KITCHEN_AFTER_CHANGE_DESK));
    }

    public static void setAutoKitchenAfterChangeDesk(String value) {
        save(KEY_AUTO_KITCHEN_AFTER_CHANGE_DESK, value);
    }

    public static boolean getKeyAutoPrintReducePaper() {
        return "1".equals(get(KEY_AUTO_PRINT_REDUCE_PAPER));
    }

    /**
     * This writes under the same key constant its getter reads, so the value should be "1" or "0"
     * for the getter to see it as intended.
     */
    public static void setKeyAutoPrintReducePaper(String value) {
        save(KEY_AUTO_PRINT_REDUCE_PAPER, value);
    }

    /**
     * "0" 标准, "1" 大; "0" until set.
     */
    public static String getPrintTextSize() {
        String value = get(KEY_PRINT_TEXT_SIZE);
        // An empty stored string is also mapped to "0", so a cleared setting reads as the standard
        // size.
        return value.isEmpty() ? "0" : value;
    }

    public static void setPrintTextSize(String value) {
        save(KEY_PRINT_TEXT_SIZE, value);
    }

    /**
     * "0" 标准 (one slip per order), "1" 一菜一单 (one slip per dish); "0" until set.
     */
    public static String getPrintKitchenFormat() {
        String value = get(KEY_PRINT_KITCHEN_FORMAT);
        // This uses the same fallback as the text size. Any other value, such as "2", is returned
        // unchanged for the caller to interpret.
        return value.isEmpty() ? "0" : value;
    }

    public static void setPrintKitchenFormat(String value) {
        save(KEY_PRINT_KITCHEN_FORMAT, value);
    }
}
