/*
 * Gives a ViewPager one page for each fragment in a list, in list order.
 */
package cn.ixtavel.cashregister.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one per fragment of the list, in its order.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragmentList;

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance. FragmentPagerAdapter asks only when no fragment is
        // already attached for the position, so each fragment is hosted once and kept afterwards.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
