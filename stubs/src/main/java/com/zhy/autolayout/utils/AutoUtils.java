package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for AndroidAutoLayout's AutoUtils (com.zhy:autolayout), with only the members the app
 * calls. It scales a size given in design pixels of a 1280 x 800 landscape design to pixels of
 * the current screen; the "Bigger" forms round away from zero.
 */
public class AutoUtils {
    private static final int DESIGN_WIDTH = 1280;
    private static final int DESIGN_HEIGHT = 800;

    public static int getPercentWidthSizeBigger(int val) {
        return scaleUp(val, screen().widthPixels, DESIGN_WIDTH);
    }

    public static int getPercentHeightSizeBigger(int val) {
        return scaleUp(val, screen().heightPixels, DESIGN_HEIGHT);
    }

    public static int getPercentHeightSize(int val) {
        return (int) ((long) val * screen().heightPixels / DESIGN_HEIGHT);
    }

    private static int scaleUp(int val, int screenSize, int designSize) {
        long res = (long) val * screenSize;
        long q = res / designSize;
        return (int) (res % designSize == 0 ? q : q + Long.signum(res));
    }

    private static DisplayMetrics screen() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
