/*
 * Lays out a kitchen slip into the ESC/POS buffer inherited from BaseFormat. Call formatContent
 * once, then getPrintBytes.
 */
package cn.ixtavel.cashregister.print.dataformat;

import cn.ixtavel.cashregister.print.bean.DishDetail;
import cn.ixtavel.cashregister.print.bean.PrintData;
import cn.ixtavel.cashregister.print.utils.PrintComparatorSortDish;
import cn.ixtavel.cashregister.print.utils.PrintComparatorSortGroup;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Kitchen slip (制作单): order and table, then the given dishes under their group names, groups and
 * dishes sorted as on the receipt; counts only, no prices.
 */
public class KitchenFormat extends BaseFormat {
    private final List<DishDetail> dishes;
    private final String title;

    public KitchenFormat(int fontSize, int usePaper, PrintData printData, List<DishDetail> dishes, String title) {
        super(fontSize, usePaper, printData);
        // Copied so that the sorts below leave the caller's list in its original order.
        this.dishes = new ArrayList<>(dishes);
        this.title = title;
    }

    @Override
    public void formatContent() {
        // The title prints centred at double width and height.
        writeLine(title, 2, 4);
        writeEnter();
        writeLine("单号：" + printData.getOrderNo());
        // The table line appears only when getIsDistinguishTable returns true at the moment of
        // formatting.
        if (new LoginValueUtils().getIsDistinguishTable()) {
            writeLine("桌号：" + OrderHelpUtils.getDesk(printData.getDeskType(), printData.getDeskNo()));
        }
        String createTime = printData.getFirstOrder().getCreateTime();
        // Keeps the first 16 characters, so a "yyyy-MM-dd HH:mm:ss" time prints as "yyyy-MM-dd
        // HH:mm". createTime must not be null.
        writeLine("下单时间：" + (createTime.length() > 16 ? createTime.substring(0, 16) : createTime));
        writeDividerLine("=");
        // Sorting before grouping matters here. The LinkedHashMap keeps first-seen order, so the
        // headings come out in the group comparator's order.
        Collections.sort(dishes, new PrintComparatorSortGroup());
        Map<String, List<DishDetail>> groups = new LinkedHashMap<>();
        for (DishDetail dish : dishes) {
            if (!groups.containsKey(dish.getDishGroupName())) {
                groups.put(dish.getDishGroupName(), new ArrayList<DishDetail>());
            }
            groups.get(dish.getDishGroupName()).add(dish);
        }
        for (String groupName : groups.keySet()) {
            writeLine("【" + groupName + "】");
            List<DishDetail> groupDishes = groups.get(groupName);
            Collections.sort(groupDishes, new PrintComparatorSortDish());
            for (DishDetail dish : groupDishes) {
                // With usePaper 48, the name is padded to 40 columns and "x2" is right-aligned in
                // the last 8. A name wider than 40 is not cut, so it pushes the count further
                // along the line. Size 3 only doubles the height, so these widths stay the same.
                writeLine(fillSpaceByPos(dishName(dish), 1, usePaper - 8) + fillSpaceByPos("x" + dishCount(dish), 3, 8),
                        1, fontSize == 4 ? 3 : 0);
            }
        }
        String remark = printData.getFirstOrder().getRemark();
        if (remark != null && !remark.isEmpty()) {
            writeDividerLine("-");
            writeLine("备注：" + remark);
        }
        // Two blank lines feed paper after the last printed line.
        writeEnter();
        writeEnter();
    }
}
