package cn.ixtavel.cashregister.bean;

/**
 * One booking SMS template. subType: "601" 预约成功 (booking success), "602" 到店提醒 (arrival
 * reminder), "603" 欢迎提示 (welcome); content is the template text; status "0" stops sending it
 * (602 and 603 can be switched); remindHour: how many hours before the booked time 602 is sent.
 */
public class CareSMSInfo {
    private String subType;
    private String content;
    private String status;
    private String remindHour;

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemindHour() {
        return remindHour;
    }

    public void setRemindHour(String remindHour) {
        this.remindHour = remindHour;
    }
}
