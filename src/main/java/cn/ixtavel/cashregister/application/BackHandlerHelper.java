package cn.ixtavel.cashregister.application;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Offers the back key to the child fragments of a FragmentManager.
 */
public class BackHandlerHelper {

    /**
     * A fragment that may handle the back key itself.
     */
    public interface FragmentBackListener {
        /**
         * @return true when back was consumed, false to let the host handle it
         */
        boolean onBackPressed();
    }

    /**
     * Offers back to each visible child fragment that implements FragmentBackListener.
     *
     * @return true when one of them consumed it
     */
    public static boolean isChildConsumeBack(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.isVisible() && fragment instanceof FragmentBackListener
                    && ((FragmentBackListener) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
