package cn.ixtavel.cashregister.print.bean;

import java.util.ArrayList;

/**
 * The dish types known to the printer database, each with its print flag.
 */
public class DishTypePrintConfigResult {
    private ArrayList<DishTypePrintConfig> dishTypePrintConfig;

    public DishTypePrintConfigResult(ArrayList<DishTypePrintConfig> dishTypePrintConfig) {
        this.dishTypePrintConfig = dishTypePrintConfig;
    }

    public ArrayList<DishTypePrintConfig> getDishTypePrintConfig() {
        return dishTypePrintConfig;
    }
}
