/*
 * Shows one SMS template for editing. withSms stores it as JSON in the arguments, and onCreateView
 * parses it back and fills the title from the subclass's getTitle, the text box and, for subType
 * "602" only, the reminder-hours row. Save writes the trimmed text, plus the hours for "602", into
 * that same object and posts it. The page leaves only through backFragmentListener, so that
 * listener must be set before back is tapped or a save succeeds.
 */
package cn.ixtavel.cashregister.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.BaseInfo;
import cn.ixtavel.cashregister.bean.CareSMSInfo;
import cn.ixtavel.cashregister.http.httpRequest.BookingHttpRequest;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.UITools;

import com.google.gson.Gson;

/**
 * Edits one booking SMS template (the arguments carry it as JSON under "sms") and saves it at the
 * server. Back, and a successful save, answer 0 to backFragmentListener (go back a page).
 */
public abstract class EditSmsFragment extends BaseFragment {

    @BindView(R.id.edit_sms_back_tv)
    TextView edit_sms_back_tv;
    @BindView(R.id.edit_sms_et)
    EditText edit_sms_et;
    @BindView(R.id.edit_sms_remind_layout)
    LinearLayout edit_sms_remind_layout;
    @BindView(R.id.edit_sms_remind_et)
    EditText edit_sms_remind_et;

    private CareSMSInfo careSMSInfo;
    private CommonListener<Integer> backFragmentListener;

    /**
     * Package-private and generic, so each subclass's newInstance gets its own type back without a
     * cast.
     */
    static <T extends EditSmsFragment> T withSms(T fragment, CareSMSInfo careSMSInfo) {
        Bundle argument = new Bundle();
        argument.putString("sms", new Gson().toJson(careSMSInfo));
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * The page title, e.g. "< 预约成功短信".
     */
    protected abstract String getTitle();

    public void setBackFragmentListener(CommonListener<Integer> backFragmentListener) {
        this.backFragmentListener = backFragmentListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_sms, container, false);
        ButterKnife.bind(this, view);
        // Reparsed from the arguments each time the view is made; saves change only this object,
        // never the arguments.
        careSMSInfo = new Gson().fromJson(getArguments().getString("sms"), CareSMSInfo.class);
        edit_sms_back_tv.setText(getTitle());
        edit_sms_et.setText(careSMSInfo.getContent());
        // Only the arrival reminder (602) has a time: hours before the booked time.
        if ("602".equals(careSMSInfo.getSubType())) {
            edit_sms_remind_layout.setVisibility(View.VISIBLE);
            edit_sms_remind_et.setText(careSMSInfo.getRemindHour());
        }
        return view;
    }

    @OnClick({R.id.edit_sms_back_tv, R.id.edit_sms_save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_sms_back_tv:
                // Leaving this way does not save, so unsaved text is dropped.
                backFragmentListener.response(0);
                break;
            case R.id.edit_sms_save_tv:
                // Trimmed so that a template of only spaces counts as empty and stops here with a
                // toast, before any request is made.
                String content = edit_sms_et.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    UITools.Toast("请输入短信内容");
                    return;
                }
                careSMSInfo.setContent(content);
                if ("602".equals(careSMSInfo.getSubType())) {
                    // Other subtypes keep the remindHour they arrived with.
                    careSMSInfo.setRemindHour(edit_sms_remind_et.getText().toString().trim());
                }
                BookingHttpRequest.saveCareSMS(careSMSInfo, new CommonListener<BaseInfo>() {
                    @Override
                    public void response(BaseInfo baseInfo) {
                        if (baseInfo != null && "00".equals(baseInfo.getReturnCode())) {
                            UITools.Toast("保存成功");
                            // The reply may arrive after the page is removed; isAdded() then skips
                            // the navigation, though the toast still shows.
                            if (isAdded()) {
                                backFragmentListener.response(0);
                            }
                        } else {
                            // A null reply or any code other than "00" keeps the page open with
                            // the edits in place.
                            UITools.Toast("保存失败，请检查网络");
                        }
                    }
                }, getTagCanCancelRequest());
                break;
        }
    }
}
