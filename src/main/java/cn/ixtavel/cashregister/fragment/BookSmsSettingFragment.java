/*
 * Loads the booking SMS templates from the server, keys them by subType in smsInfoMap and shows
 * each template's text, a warning when it has no content, and for 602 and 603 an on/off label
 * taken from its status. smsInfoMap is the one piece of state shared by loading, showing, editing
 * and switching, and getSms fills any gap with an empty template so those steps always have an
 * object to work on. Templates load when the view is created and again whenever the back stack
 * changes while this fragment is the one in its container. The back-stack listener is added in
 * onCreateView and removed in onDestroyView, so each created view registers it once.
 */
package cn.ixtavel.cashregister.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The three booking SMS templates as the server keeps them: 预约成功 (601), 到店提醒 (602) and
 * 欢迎提示 (603). Edit hands the template to changeFragmentListener (BookSettingFragment opens the
 * edit page); the buttons switch sending of 602 and 603 on or off.
 */
public class BookSmsSettingFragment extends BaseFragment {

    @BindView(R.id.success_sms_text)
    TextView success_sms_text;
    @BindView(R.id.success_sms_description_text)
    TextView success_sms_description_text;
    @BindView(R.id.success_sms_description_note)
    TextView success_sms_description_note;
    @BindView(R.id.success_sms_description_layout)
    LinearLayout success_sms_description_layout;
    @BindView(R.id.success_sms_edit)
    TextView success_sms_edit;
    @BindView(R.id.success_sms_scroll)
    ScrollView success_sms_scroll;
    @BindView(R.id.success_sms_warn)
    TextView success_sms_warn;
    @BindView(R.id.success_sms_layout)
    LinearLayout success_sms_layout;
    @BindView(R.id.remind_sms_text)
    TextView remind_sms_text;
    @BindView(R.id.remind_sms_description_text)
    TextView remind_sms_description_text;
    @BindView(R.id.remind_sms_time_text)
    TextView remind_sms_time_text;
    @BindView(R.id.remind_sms_description_text_2)
    TextView remind_sms_description_text2;
    @BindView(R.id.remind_sms_description_note)
    TextView remind_sms_description_note;
    @BindView(R.id.remind_sms_btn)
    Button remind_sms_btn;
    @BindView(R.id.remind_sms_edit)
    TextView remind_sms_edit;
    @BindView(R.id.remind_sms_scroll)
    ScrollView remind_sms_scroll;
    @BindView(R.id.remind_sms_warn)
    TextView remind_sms_warn;
    @BindView(R.id.remind_sms_layout)
    LinearLayout remind_sms_layout;
    @BindView(R.id.welcome_sms_text)
    TextView welcome_sms_text;
    @BindView(R.id.welcome_sms_description_text)
    TextView welcome_sms_description_text;
    @BindView(R.id.welcome_sms_description_note)
    TextView welcome_sms_description_note;
    @BindView(R.id.welcome_sms_btn)
    Button welcome_sms_btn;
    @BindView(R.id.welcome_sms_edit)
    TextView welcome_sms_edit;
    @BindView(R.id.welcome_sms_scroll)
    ScrollView welcome_sms_scroll;
    @BindView(R.id.welcome_sms_warn)
    TextView welcome_sms_warn;
    @BindView(R.id.welcome_sms_layout)
    LinearLayout welcome_sms_layout;
    @BindView(R.id.sms_setting_layout)
    LinearLayout sms_setting_layout;

    /**
     * Must be set before an edit link is tapped, because onClick calls it with no null check.
     */
    private CommonListener<CareSMSInfo> changeFragmentListener;
    /**
     * The templates by subType. One the server does not have yet is an empty one of that subType.
     */
    private Map<String, CareSMSInfo> smsInfoMap = new HashMap<>();

    /**
     * When an edit page closes and this page is on top again the templates are reloaded, so a
     * saved edit shows.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // A null view means the fragment has been torn down. Reloading only when the fragment
            // found in this fragment's container is this one means stack changes that leave
            // another page on top cause no request.
            if (getView() != null && getFragmentManager().findFragmentById(getId()) == BookSmsSettingFragment.this) {
                loadSms();
            }
        }
    };

    public void setChangeFragmentListener(CommonListener<CareSMSInfo> changeFragmentListener) {
        this.changeFragmentListener = changeFragmentListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_sms_setting, container, false);
        ButterKnife.bind(this, view);
        // Paired with the removal in onDestroyView, so a fragment whose view is gone stops
        // reacting to stack changes.
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
        loadSms();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    private void loadSms() {
        BookingHttpRequest.getCareSMS(new CommonListener<List<CareSMSInfo>>() {
            @Override
            public void response(List<CareSMSInfo> list) {
                // The response can arrive after the view is destroyed, and then the bound views
                // are not touched.
                if (getView() == null) {
                    return;
                }
                // A null list means the request failed; the map and the screen keep the templates
                // from the last successful load.
                if (list == null) {
                    UITools.Toast("获取短信模板失败");
                    return;
                }
                // Clearing first drops templates the server no longer returns. If the list holds
                // two entries with the same subType, the later one wins.
                smsInfoMap.clear();
                for (CareSMSInfo info : list) {
                    smsInfoMap.put(info.getSubType(), info);
                }
                // 601 has no on/off button, so null is passed and showSms skips the label.
                showSms(getSms("601"), success_sms_text, success_sms_warn, null);
                showSms(getSms("602"), remind_sms_text, remind_sms_warn, remind_sms_btn);
                showSms(getSms("603"), welcome_sms_text, welcome_sms_warn, welcome_sms_btn);
                // A remind hour of "2" shows as "2小时"; an empty or null hour leaves the text
                // blank.
                remind_sms_time_text.setText(TextUtils.isEmpty(getSms("602").getRemindHour())
                        ? "" : getSms("602").getRemindHour() + "小时");
            }
        }, getTagCanCancelRequest());
    }

    /**
     * Never returns null. A missing subType gets a new empty template that is stored, so later
     * calls return the same object and a status set by switchSms stays in the map.
     */
    private CareSMSInfo getSms(String subType) {
        CareSMSInfo info = smsInfoMap.get(subType);
        if (info == null) {
            info = new CareSMSInfo();
            info.setSubType(subType);
            smsInfoMap.put(subType, info);
        }
        return info;
    }

    private void showSms(CareSMSInfo info, TextView text, TextView warn, Button btn) {
        text.setText(info.getContent());
        // The warning shows when the content is null or empty, so a template not yet created at
        // the server is flagged.
        warn.setVisibility(TextUtils.isEmpty(info.getContent()) ? View.VISIBLE : View.GONE);
        if (btn != null) {
            // Only "0" reads as off; any other status, including null, shows 已开启.
            btn.setText("0".equals(info.getStatus()) ? "已关闭" : "已开启");
        }
    }

    @OnClick({R.id.success_sms_edit, R.id.remind_sms_btn, R.id.remind_sms_edit, R.id.welcome_sms_btn,
            R.id.welcome_sms_edit, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.success_sms_edit:
                changeFragmentListener.response(getSms("601"));
                break;
            case R.id.remind_sms_edit:
                changeFragmentListener.response(getSms("602"));
                break;
            case R.id.welcome_sms_edit:
                changeFragmentListener.response(getSms("603"));
                break;
            case R.id.remind_sms_btn:
                switchSms(getSms("602"), remind_sms_btn);
                break;
            case R.id.welcome_sms_btn:
                switchSms(getSms("603"), welcome_sms_btn);
                break;
            case R.id.tv_back:
                getFragmentManager().popBackStack();
                break;
        }
    }

    /**
     * Turns sending of the template on or off at the server; the button shows the new state once
     * the server has it.
     */
    private void switchSms(final CareSMSInfo info, final Button btn) {
        // The new status is the opposite of what the button shows: "0" becomes "1", and anything
        // else, including null, becomes "0".
        final String status = "0".equals(info.getStatus()) ? "1" : "0";
        // A copy is sent, so the local template keeps its old status until the server confirms. If
        // the save fails, both the template and the button stay as they were.
        CareSMSInfo changed = new CareSMSInfo();
        changed.setSubType(info.getSubType());
        changed.setContent(info.getContent());
        changed.setRemindHour(info.getRemindHour());
        changed.setStatus(status);
        BookingHttpRequest.saveCareSMS(changed, new CommonListener<BaseInfo>() {
            @Override
            public void response(BaseInfo baseInfo) {
                // Only return code "00" counts as success; a null reply is treated as a failure.
                if (baseInfo != null && "00".equals(baseInfo.getReturnCode())) {
                    info.setStatus(status);
                    // The template's status is updated even when the view is gone, but the button
                    // is touched only while the view exists.
                    if (getView() != null) {
                        btn.setText("0".equals(status) ? "已关闭" : "已开启");
                    }
                } else {
                    UITools.Toast("保存失败，请检查网络");
                }
            }
        }, getTagCanCancelRequest());
    }
}
