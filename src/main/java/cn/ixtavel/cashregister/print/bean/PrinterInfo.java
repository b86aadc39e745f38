package cn.ixtavel.cashregister.print.bean;

import java.util.ArrayList;

/**
 * A network printer as the user set it up. address is "host:port" as entered in the app.
 */
public class PrinterInfo {
    public static final int TYPE_CUSTOM = 0;   // 前台: receipts and the cash box
    public static final int TYPE_KITCHEN = 1;  // 后厨: kitchen slips

    public long id;
    public String name = "";
    public String address = "";
    public int type = TYPE_CUSTOM;
    public int paper = 48;            // characters per line: 32 (58mm), 42 (76mm), 48 (80mm)
    public int kitchenCount = 1;
    public int customCount = 1;
    public int takeoutCustomCount = 1;
    public boolean preOrder = true;   // prints the pre-settlement receipt
    /** Dish types the kitchen printer prints; null = all. */
    public ArrayList<DishTypePrintConfig> dishTypes;
    /** Last connection check; not stored. */
    public boolean connected;

    public boolean isPrintDishType(String dishTypeName) {
        if (dishTypes == null) {
            return true;
        }
        for (DishTypePrintConfig config : dishTypes) {
            if (config.getDishTypeName().equals(dishTypeName)) {
                return config.isSelected();
            }
        }
        return true;
    }
}
