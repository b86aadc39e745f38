package cn.ixtavel.cashregister.listener;

/**
 * The chosen remark: full text with the serving, the serving id, and the text without the serving.
 */
public interface RemarkCallBackListener {
    void callbackRemark(String remarkWithServing, String servingId, String remarkWithoutServing);
}
