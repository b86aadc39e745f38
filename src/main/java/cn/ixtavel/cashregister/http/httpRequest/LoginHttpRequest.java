package cn.ixtavel.cashregister.http.httpRequest;

import cn.ixtavel.cashregister.bean.BaseInfo;
import cn.ixtavel.cashregister.http.QNHttp;
import cn.ixtavel.cashregister.utils.LoginValueUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests about this device's login at the cloud server.
 */
public class LoginHttpRequest {

    /**
     * Tells the server this device gives up its shop login (before a local wipe). The request is
     * built at once, so the wipe that follows does not change what is sent or where.
     */
    public static void restoreDevice() {
        Map<String, String> body = new HashMap<>();
        body.put("entId", new LoginValueUtils().getEntId());
        body.put("userName", new LoginValueUtils().getUserName());
        QNHttp.request("/device/restore", body, BaseInfo.class, null, null);
    }
}
