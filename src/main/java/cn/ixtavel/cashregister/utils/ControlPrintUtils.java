package cn.ixtavel.cashregister.utils;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.greendao.DishDetailDao;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.print.QNPrinterManager;
import cn.ixtavel.cashregister.print.QNPrinterSetting;
import cn.ixtavel.cashregister.print.bean.DishDetail;
import cn.ixtavel.cashregister.print.bean.PrintData;
import cn.ixtavel.cashregister.print.bean.PrinterInfo;
import cn.ixtavel.cashregister.print.dataformat.BaseFormat;
import cn.ixtavel.cashregister.print.dataformat.FormatA;
import cn.ixtavel.cashregister.print.dataformat.KitchenFormat;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What the app prints, sent to the printers set up in 打印设置. Jobs that do not get through are
 * kept under 打印失败 for reprinting.
 * <p>
 * Receipt for checkout: {@code ControlPrintUtils.printPreOrder(OrderInfo order, int payDiscount)}
 * prints the pre-settlement receipt (预结单, FormatA) on every 前台 printer whose 预结单 switch is on,
 * in its paper width and copy count. order needs its dishes (getOrderDishList(), all batches; loaded
 * from the store when empty), summaryPrice in fen; payDiscount is the discount in fen.
 * Shop name, address and phone come from the settings "ent_name", "ent_address", "ent_phone".
 */
public class ControlPrintUtils {
    /** Feed and full cut after each slip. */
    private static final byte[] CUT = {0x1D, 0x56, 0x42, 0x00};

    public static void printPreOrder(OrderInfo order, int payDiscount) {
        List<DishDetail> dishes = getDishes(order);
        PrintData printData = buildPrintData(order, dishes);
        printData.setPayDiscount(payDiscount);
        for (PrinterInfo printer : QNPrinterDB.getPrinters()) {
            if (printer.type == PrinterInfo.TYPE_CUSTOM && printer.preOrder) {
                FormatA format = new FormatA(0, printer.paper, printData);
                format.formatContent();
                send(printer, "预结单 " + order.getOrderNo(), format, printer.customCount);
            }
        }
    }

    /**
     * Kitchen slips for the order on every 后厨 printer, each with only the dish types it prints.
     * isAllDish: all the order's dishes, or only the latest added batch. isAddOrder: titled 加菜单
     * instead of 制作单. The format setting 一菜一单 prints one slip per dish, and the size setting
     * 大 prints the dishes double height.
     */
    public static void manualPrintKitchen(OrderInfo order, boolean isAllDish, boolean isAddOrder) {
        List<DishDetail> dishes = getDishes(order);
        if (!isAllDish) {
            int lastBatch = 0;
            for (DishDetail dish : dishes) {
                lastBatch = Math.max(lastBatch, dish.getBatchNo());
            }
            List<DishDetail> added = new ArrayList<>();
            for (DishDetail dish : dishes) {
                if (dish.getBatchNo() == lastBatch) {
                    added.add(dish);
                }
            }
            dishes = added;
        }
        PrintData printData = buildPrintData(order, dishes);
        String title = isAddOrder ? "加菜单" : "制作单";
        int fontSize = "0".equals(QNPrinterSetting.getPrintTextSize()) ? 0 : 4;
        boolean onePerDish = "1".equals(QNPrinterSetting.getPrintKitchenFormat());
        for (PrinterInfo printer : QNPrinterDB.getPrinters()) {
            if (printer.type != PrinterInfo.TYPE_KITCHEN) {
                continue;
            }
            List<DishDetail> printerDishes = new ArrayList<>();
            for (DishDetail dish : dishes) {
                if (printer.isPrintDishType(dish.getDishGroupName())) {
                    printerDishes.add(dish);
                }
            }
            if (printerDishes.isEmpty()) {
                continue;
            }
            if (onePerDish) {
                for (DishDetail dish : printerDishes) {
                    List<DishDetail> one = new ArrayList<>();
                    one.add(dish);
                    KitchenFormat format = new KitchenFormat(4, printer.paper, printData, one, title);
                    format.formatContent();
                    send(printer, title + " " + order.getOrderNo() + " " + dish.getDishName(), format, printer.kitchenCount);
                }
            } else {
                KitchenFormat format = new KitchenFormat(fontSize, printer.paper, printData, printerDishes, title);
                format.formatContent();
                send(printer, title + " " + order.getOrderNo(), format, printer.kitchenCount);
            }
        }
    }

    /** A test page on one printer; listener hears whether it got through. */
    public static void printTest(final PrinterInfo printer, CommonListener<Boolean> listener) {
        BaseFormat format = new BaseFormat(0, printer.paper, null) {
            @Override
            public void formatContent() {
                writeLine("打印测试", 2, 4);
                writeDividerLine("-");
                writeLine("打印机：" + printer.name);
                writeLine("地址：" + printer.address);
                writeLine("纸宽：" + printer.paper + "字");
                writeEnter();
                writeEnter();
            }
        };
        format.formatContent();
        QNPrinterManager.getInstance().print(printer, "打印测试", withCut(format, 1), false, listener);
    }

    private static void send(PrinterInfo printer, String title, BaseFormat format, int copies) {
        QNPrinterManager.getInstance().print(printer, title, withCut(format, copies), true, null);
    }

    private static byte[] withCut(BaseFormat format, int copies) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bytes = format.getPrintBytes();
        for (int i = 0; i < Math.max(copies, 1); i++) {
            out.write(bytes, 0, bytes.length);
            out.write(CUT, 0, CUT.length);
        }
        return out.toByteArray();
    }

    /** The order's dishes without refunded ones; the dish types seen are kept for the kitchen printers. */
    private static List<DishDetail> getDishes(OrderInfo order) {
        List<DishDetail> all = order.getOrderDishList();
        if (all == null || all.isEmpty()) {
            all = DBManager.getDaoSession().getDishDetailDao().queryBuilder()
                    .where(DishDetailDao.Properties.OrderId.eq(order.getOrderId())).list();
        }
        List<DishDetail> dishes = new ArrayList<>();
        Set<String> groups = new LinkedHashSet<>();
        for (DishDetail dish : all) {
            if (dish.getStatus() != DishDetail.STATUS_REFUNDED) {
                dishes.add(dish);
                groups.add(dish.getDishGroupName());
            }
        }
        QNPrinterDB.saveDishTypes(groups);
        return dishes;
    }

    /** firstOrder carries batch 0; each later batch is one OrderInfo in addOrderList. */
    private static PrintData buildPrintData(OrderInfo order, List<DishDetail> dishes) {
        PreferenceUtils settings = PreferenceUtils.getInstance(GlobalContext.getInstance());
        PrintData printData = new PrintData();
        printData.setEntName(settings.get("ent_name"));
        printData.setEntAddress(settings.get("ent_address"));
        printData.setEntPhone(settings.get("ent_phone"));
        printData.setOrderNo(order.getOrderNo());
        printData.setDeskType(order.getDeskType());
        printData.setDeskNo(order.getDeskNo());
        printData.setSummaryPriceByFen(order.getSummaryPrice());
        printData.setQRCodeString(order.getOrderId());
        List<OrderInfo> batches = new ArrayList<>();
        for (DishDetail dish : dishes) {
            while (batches.size() <= dish.getBatchNo()) {
                OrderInfo batch = new OrderInfo();
                batch.setOrderId(order.getOrderId());
                batch.setOrderNo(order.getOrderNo());
                batch.setCreateTime(order.getCreateTime());
                batch.setRemark(order.getRemark());
                batch.setOrderDishList(new ArrayList<DishDetail>());
                batches.add(batch);
            }
            batches.get(dish.getBatchNo()).getOrderDishList().add(dish);
        }
        if (batches.isEmpty()) {
            batches.add(order);
        }
        printData.setFirstOrder(batches.remove(0));
        printData.setAddOrderList(batches);
        return printData;
    }
}
