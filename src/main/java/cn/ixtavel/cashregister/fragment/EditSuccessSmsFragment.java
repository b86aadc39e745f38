/*
 * Supplies the booking-success SMS page. newInstance stores the template JSON through withSms, and
 * getTitle sets the header that EditSmsFragment shows.
 */
package cn.ixtavel.cashregister.fragment;

import cn.ixtavel.cashregister.bean.CareSMSInfo;

/**
 * Edits the 预约成功短信 template (subType 601).
 */
public class EditSuccessSmsFragment extends EditSmsFragment {

    public static EditSuccessSmsFragment newInstance(CareSMSInfo careSMSInfo) {
        return withSms(new EditSuccessSmsFragment(), careSMSInfo);
    }

    @Override
    protected String getTitle() {
        return "< 预约成功短信";
    }
}
