package cn.ixtavel.cashregister.bean.EventBusBean;

/**
 * An EventBus message: a type string and an optional content (e.g. an order id).
 */
public class EventBusMsg {
    private String msgType;
    private String msgContent;

    public EventBusMsg(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public EventBusMsg setMsgContent(String msgContent) {
        this.msgContent = msgContent;
        return this;
    }
}
