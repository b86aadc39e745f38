/*
 * Reads six print settings into a map, turning the four switches into "1"/"0" and keeping text
 * size and kitchen format as stored strings, then posts the map to "/print/config".
 */
package cn.ixtavel.cashregister.sync.task;

import cn.ixtavel.cashregister.bean.BaseInfo;
import cn.ixtavel.cashregister.http.QNHttp;
import cn.ixtavel.cashregister.print.QNPrinterSetting;

import java.util.HashMap;
import java.util.Map;

/**
 * Uploads the general print settings as they are now ("1"/"0" switches, size and kitchen format).
 */
public class PrintConfigSyncDataTask {

    public void startSync() {
        Map<String, String> config = new HashMap<>();
        config.put("autoPrintKitchen", QNPrinterSetting.getAutoPrintKitchen() ? "1" : "0");
        config.put("autoPrintCustom", QNPrinterSetting.getAutoPrintCustom() ? "1" : "0");
        config.put("autoKitchenAfterChangeDesk", QNPrinterSetting.getAutoKitchenAfterChangeDesk() ? "1" : "0");
        config.put("autoPrintReducePaper", QNPrinterSetting.getKeyAutoPrintReducePaper() ? "1" : "0");
        config.put("printTextSize", QNPrinterSetting.getPrintTextSize());
        config.put("printKitchenFormat", QNPrinterSetting.getPrintKitchenFormat());
        // Both trailing arguments are null, so the reply goes unhandled here, whether it succeeds
        // or fails.
        QNHttp.request("/print/config", config, BaseInfo.class, null, null);
    }
}
