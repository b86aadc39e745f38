package cn.ixtavel.cashregister.server.constant;

import cn.ixtavel.cashregister.server.GGMOServerManager;

/**
 * Sends a push code to every device connected to the local push server (GGMOServerManager).
 */
public class PushUtils {

    public static void sendPush(int code) {
        GGMOServerManager.getInstance().push(code);
    }
}
