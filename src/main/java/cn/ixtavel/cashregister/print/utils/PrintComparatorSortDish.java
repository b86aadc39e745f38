package cn.ixtavel.cashregister.print.utils;

import cn.ixtavel.cashregister.print.bean.DishDetail;

import java.util.Comparator;

/**
 * Orders the dishes of one group by dish id (the menu's order), then by name.
 */
public class PrintComparatorSortDish implements Comparator<DishDetail> {
    @Override
    public int compare(DishDetail a, DishDetail b) {
        int c = PrintComparatorSortGroup.compareText(a.getDishId(), b.getDishId());
        return c != 0 ? c : PrintComparatorSortGroup.compareText(a.getDishName(), b.getDishName());
    }
}
