/*
 * Supplies the welcome SMS page. newInstance stores the template JSON through withSms, and
 * getTitle sets the header that EditSmsFragment shows.
 */
package cn.ixtavel.cashregister.fragment;

import cn.ixtavel.cashregister.bean.CareSMSInfo;

/**
 * Edits the 欢迎短信 template (subType 603).
 */
public class EditWelcomeSmsFragment extends EditSmsFragment {

    public static EditWelcomeSmsFragment newInstance(CareSMSInfo careSMSInfo) {
        return withSms(new EditWelcomeSmsFragment(), careSMSInfo);
    }

    @Override
    protected String getTitle() {
        return "< 欢迎短信";
    }
}
