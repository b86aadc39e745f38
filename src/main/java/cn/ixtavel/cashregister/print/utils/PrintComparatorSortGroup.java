package cn.ixtavel.cashregister.print.utils;

import cn.ixtavel.cashregister.print.bean.DishDetail;

import java.util.Comparator;

/**
 * Orders dishes by dish group (group id, then group name), so a slip prints group by group.
 */
public class PrintComparatorSortGroup implements Comparator<DishDetail> {
    @Override
    public int compare(DishDetail a, DishDetail b) {
        int c = compareText(a.getDishGroupId(), b.getDishGroupId());
        return c != 0 ? c : compareText(a.getDishGroupName(), b.getDishGroupName());
    }

    /** null sorts last. */
    static int compareText(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return a.compareTo(b);
    }
}
