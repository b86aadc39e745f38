package cn.ixtavel.cashregister.utils;

import cn.ixtavel.cashregister.application.GlobalContext;

/**
 * Switches read from the settings.
 */
public class Constant {

    /** Whether booking (预约) is on: setting "is_open_book" is "1". */
    public static boolean isOpenBook() {
        return "1".equals(PreferenceUtils.getInstance(GlobalContext.getInstance()).get("is_open_book"));
    }
}
