package cn.ixtavel.cashregister.bean;

/**
 * One booking as entered on AddNewBookFragment and kept by the cloud server. sex: "1" 先生, "2"
 * 女士; eatTime "yyyy-MM-dd HH:mm"; isSendSms "1" sends the booking-success SMS (subType 601).
 * Only written by the app (Gson sends the fields).
 */
public class BookInfo {
    private String phone;
    private String name;
    private String sex;
    private int personNum;
    private String eatTime;
    private String deskId;
    private String deskNo;
    private String remark;
    private String isSendSms;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public void setEatTime(String eatTime) {
        this.eatTime = eatTime;
    }

    public void setDeskId(String deskId) {
        this.deskId = deskId;
    }

    public void setDeskNo(String deskNo) {
        this.deskNo = deskNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIsSendSms(String isSendSms) {
        this.isSendSms = isSendSms;
    }
}
