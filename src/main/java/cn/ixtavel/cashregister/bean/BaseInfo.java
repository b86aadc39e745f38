package cn.ixtavel.cashregister.bean;

/**
 * The common answer of the cloud server: returnCode "00" = success, "03" = the order is no longer
 * valid, anything else = failed (returnMsg says why).
 */
public class BaseInfo {
    private String returnCode;
    private String returnMsg;

    public BaseInfo() {
    }

    public BaseInfo(String returnCode, String returnMsg) {
        this.returnCode = returnCode;
        this.returnMsg = returnMsg;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }
}
