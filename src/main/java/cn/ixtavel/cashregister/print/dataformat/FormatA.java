/*
 * Lays out a pre-settlement receipt as text lines. It holds the shop header, the order number with
 * an optional table number, the order time, a three-column dish table, totals with an optional
 * discount, the shop address and phone, and an optional payment QR code. The constructor picks the
 * column widths from the paper width in characters and the font size, and writeDishField uses them
 * for every dish row. Dishes of the first order, and the merged dishes of added orders, are each
 * sorted by group, bucketed by group name in first-seen order, and sorted within each group before
 * printing. Added dishes print under their own heading. Output goes through BaseFormat's write
 * methods in the order formatContent calls them.
 */
package cn.ixtavel.cashregister.print.dataformat;

import android.text.TextUtils;

import cn.ixtavel.cashregister.print.bean.DishDetail;
import cn.ixtavel.cashregister.print.bean.PrintData;
import cn.ixtavel.cashregister.print.utils.PrintComparatorSortDish;
import cn.ixtavel.cashregister.print.utils.PrintComparatorSortGroup;
import cn.ixtavel.cashregister.utils.CommonUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FormatA extends BaseFormat {

    /**
     * Column widths in characters; they stay 0 for any paper width other than 32, 42 or 48.
     */
    private int dishItem_width = 0;
    private int dishAmount_width = 0;
    private int dishSumPrice_width = 0;

    public FormatA(int fontSize, int usePaper, PrintData printData) {
        super(fontSize, usePaper, printData);
        // In each case the three widths add up to the paper width. For 32: 18+4+10 = 32, or
        // 12+8+12 = 32 at font size 4.
        if (usePaper == 32) {
            dishItem_width = 18;
            dishAmount_width = 4;
            dishSumPrice_width = 10;
            // Font size 4 narrows the item column and widens quantity and amount, keeping the sum
            // at 32.
            if (fontSize == 4) {
                dishItem_width = 12;
                dishAmount_width = 8;
                dishSumPrice_width = 12;
            }
        } else if (usePaper == 48) {
            // For 48: 36+4+8 = 48, or 24+8+16 = 48 at font size 4.
            dishItem_width = 36;
            dishAmount_width = 4;
            dishSumPrice_width = 8;
            if (fontSize == 4) {
                dishItem_width = 24;
                dishAmount_width = 8;
                dishSumPrice_width = 16;
            }
        } else if (usePaper == 42) {
            // For 42: 30+4+8 = 42, or 18+8+16 = 42 at font size 4.
            dishItem_width = 30;
            dishAmount_width = 4;
            dishSumPrice_width = 8;
            if (fontSize == 4) {
                dishItem_width = 18;
                dishAmount_width = 8;
                dishSumPrice_width = 16;
            }
        }
    }

    public void writeColumnName() {
        // Each heading is fitted to the same width as its column in the dish rows, so headings and
        // rows line up.
        String dishItemName = fillSpaceByPos("项目", 1, dishItem_width);
        String dishAmountName = fillSpaceByPos("数量", 2, dishAmount_width);
        String dishSumName = fillSpaceByPos("金额", 3, dishSumPrice_width);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(dishItemName).append(dishAmountName).append(dishSumName);
        writeLine(stringBuilder.toString());
    }

    public void writeDishField() {
        if (printData.getFirstOrder() != null && printData.getFirstOrder().getOrderDishList() != null) {
            // A LinkedHashMap keeps groups in insertion order, which after the group sort below is
            // sorted group order.
            Map<String, List<DishDetail>> tempMap = new LinkedHashMap<>();
            List<DishDetail> allDish = printData.getFirstOrder().getOrderDishList();
            PrintComparatorSortGroup printComparatorSortGroup = new PrintComparatorSortGroup();
            // Sorts the order's own dish list in place.
            Collections.sort(allDish, printComparatorSortGroup);
            for (DishDetail dishDetail : allDish) {
                // A group name seen for the first time gets a new list, and later dishes with that
                // name join it.
                if (tempMap.size() == 0) {
                    List<DishDetail> tempList = new ArrayList<>();
                    tempList.add(dishDetail);
                    tempMap.put(dishDetail.getDishGroupName(), tempList);
                } else if (tempMap.keySet().contains(dishDetail.getDishGroupName())) {
                    tempMap.get(dishDetail.getDishGroupName()).add(dishDetail);
                } else {
                    List<DishDetail> tempList = new ArrayList<>();
                    tempList.add(dishDetail);
                    tempMap.put(dishDetail.getDishGroupName(), tempList);
                }
            }
            for (String groupName : tempMap.keySet()) {
                List<DishDetail> eachGroupDishList = tempMap.get(groupName);
                PrintComparatorSortDish printComparatorSortDish = new PrintComparatorSortDish();
                // Dishes are sorted within each group before they are printed.
                Collections.sort(eachGroupDishList, printComparatorSortDish);
                for (DishDetail dish : eachGroupDishList) {
                    writeDish(dish, dishItem_width, dishAmount_width, dishSumPrice_width);
                }
            }
        }

        // Added orders print only when at least one exists, boxed by divider lines under their own
        // heading.
        if (printData.getAddOrderList() != null && printData.getAddOrderList().size() > 0) {
            this.writeDividerLine("-");
            this.writeLine("加菜");
            this.writeDividerLine("-");
            // Dishes of all added orders are combined by CommonUtils into one list, which is then
            // grouped exactly like the first order.
            List<DishDetail> dishDetails = CommonUtils.mergeAddOrderDish(printData.getAddOrderList(), true);
            Map<String, List<DishDetail>> tempMap = new LinkedHashMap<>();
            PrintComparatorSortGroup printComparatorSortGroup = new PrintComparatorSortGroup();
            Collections.sort(dishDetails, printComparatorSortGroup);
            for (DishDetail dishDetail : dishDetails) {
                if (tempMap.size() == 0) {
                    List<DishDetail> tempList = new ArrayList<>();
                    tempList.add(dishDetail);
                    tempMap.put(dishDetail.getDishGroupName(), tempList);
                } else if (tempMap.keySet().contains(dishDetail.getDishGroupName())) {
                    tempMap.get(dishDetail.getDishGroupName()).add(dishDetail);
                } else {
                    List<DishDetail> tempList = new ArrayList<>();
                    tempList.add(dishDetail);
                    tempMap.put(dishDetail.getDishGroupName(), tempList);
                }
            }
            for (String groupName : tempMap.keySet()) {
                List<DishDetail> eachGroupDishList = tempMap.get(groupName);
                PrintComparatorSortDish printComparatorSortDish = new PrintComparatorSortDish();
                Collections.sort(eachGroupDishList, printComparatorSortDish);
                for (DishDetail dish : eachGroupDishList) {
                    writeDish(dish, dishItem_width, dishAmount_width, dishSumPrice_width);
                }
            }
        }
    }

    private void writePayWay(String payType) {
        if (!TextUtils.isEmpty(payType)) {
            writeDividerLine("-");
            writeLine("支付方式:" + payType, 3, 3);
        }
    }

    @Override
    public void formatContent() {
        writeLine(printData.getEntName(), 2, 4);
        writeLine("预结单", 2, 4);
        writeEnter();
        String orderNo = "单号：" + printData.getOrderNo();
        LoginValueUtils loginValueUtils = new LoginValueUtils();
        // The table number is appended only when the login setting distinguishes tables, e.g.
        // "单号：X 桌号：Y".
        if (loginValueUtils.getIsDistinguishTable()) {
            String deskNo = "桌号：" + OrderHelpUtils.getDesk(printData.getDeskType(), printData.getDeskNo());
            orderNo = orderNo + " " + deskNo;
        }
        writeLine(orderNo);
        // Keeps the first 16 characters of the creation time, dropping seconds from a 19-character
        // timestamp. It needs a non-null first order and a time of at least 16 characters, since
        // neither is checked here.
        writeLine("下单时间：" + printData.getFirstOrder().getCreateTime().substring(0, 16));
        writeDividerLine("=");
        writeColumnName();
        writeDividerLine("=");
        writeDishField();
        writeDividerLine("=");
        // Amounts are in fen.
        writeLine("合计：", "￥" + OrderHelpUtils.formatTotal(printData.getSummaryPriceByFen()));
        // The discount line appears only when the discount is non-zero.
        if (printData.getPayDiscount() != 0) {
            writeLine("优惠：", "￥-" + OrderHelpUtils.formatTotal(printData.getPayDiscount()));
        }
        // Payable is total minus discount, e.g. 5000 − 500 = 4500 fen.
        writeLine("应付：", "￥" + OrderHelpUtils.formatTotal(printData.getSummaryPriceByFen() - printData.getPayDiscount()), 4);

        writeDividerLine("=");
        // The address is fitted to the full paper width.
        writeLine(fillSpaceByPos("本店地址：" + printData.getEntAddress(), 1, usePaper));
        writeLine("电话号码：" + printData.getEntPhone());
        // The payment QR code prints only when this login setting is "1".
        if ("1".equals(new LoginValueUtils().getcScanB())) {
            writeEnter();
            this.writeQRCode(printData.getQRCodeString(), "打开微信、咕咕、支付宝扫码支付", 3);
        }
        // Three blank lines end the receipt.
        writeEnter();
        writeEnter();
        writeEnter();
    }
}
