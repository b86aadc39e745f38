/*
 * Supplies the arrival-reminder SMS page. newInstance packs the template into the arguments
 * through withSms, and getTitle gives the header that EditSmsFragment shows.
 */
package cn.ixtavel.cashregister.fragment;

import cn.ixtavel.cashregister.bean.CareSMSInfo;

/**
 * Edits the 到店提醒短信 template (subType 602).
 */
public class EditArriveSmsFragment extends EditSmsFragment {

    public static EditArriveSmsFragment newInstance(CareSMSInfo careSMSInfo) {
        return withSms(new EditArriveSmsFragment(), careSMSInfo);
    }

    @Override
    protected String getTitle() {
        return "< 到店提醒短信";
    }
}
