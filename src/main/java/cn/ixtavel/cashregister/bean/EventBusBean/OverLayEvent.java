package cn.ixtavel.cashregister.bean.EventBusBean;

/**
 * Asks the foreground activity to show a prompt over its page, e.g. "dialog_for_update_app_low".
 */
public class OverLayEvent {
    private String msgType;
    private String msgContent;

    public OverLayEvent(String msgType, String msgContent) {
        this.msgType = msgType;
        this.msgContent = msgContent;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }
}
