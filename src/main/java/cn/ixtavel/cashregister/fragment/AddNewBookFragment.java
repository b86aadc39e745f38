/*
 * Holds one booking form whose state lives partly in fields (personNum, eatTime, deskInfo) and
 * partly in the views. Gender is the selected state of the icons, the SMS flag is is_choose_iv,
 * and the date, time and remark are the shown texts. saveBook reads both kinds to build a BookInfo
 * and posts it, and a success resets the form through resetView, as cancel does. A receiver
 * registered while the view exists re-checks whether booking is on and swaps the form for the
 * empty-state layout. Picking a desk opens a child ChangeDeskFragment in book_desk_container,
 * which is removed again once it answers.
 */
package cn.ixtavel.cashregister.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.BaseInfo;
import cn.ixtavel.cashregister.bean.BookInfo;
import cn.ixtavel.cashregister.bean.CareSMSInfo;
import cn.ixtavel.cashregister.bean.DeskInfo;
import cn.ixtavel.cashregister.http.httpRequest.BookingHttpRequest;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.popupWindow.RemarkPopupWindow;
import cn.ixtavel.cashregister.utils.Constant;
import cn.ixtavel.cashregister.utils.UITools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The booking page: phone, name (a surname row helps), gender, guests, date and time, desk
 * (ChangeDeskFragment from "2"), remark (RemarkPopupWindow); sure stores the booking at the
 * server. While booking is off ("is_open_book") only no_data_layout shows.
 */
public class AddNewBookFragment extends BaseFragment {

    @BindView(R.id.input_name)
    EditText input_name_et;
    @BindView(R.id.male_iv)
    ImageView male_iv;
    @BindView(R.id.male_tv)
    TextView male_tv;
    @BindView(R.id.female_iv)
    ImageView female_iv;
    @BindView(R.id.female_tv)
    TextView female_tv;
    @BindView(R.id.input_tel_et)
    EditText input_tel_et;
    @BindView(R.id.reduction_iv)
    ImageView reduction_iv;
    @BindView(R.id.eating_num_tv)
    TextView eating_num_tv;
    @BindView(R.id.add_iv)
    ImageView add_iv;
    @BindView(R.id.eating_time_year_tv)
    TextView eating_time_year_tv;
    @BindView(R.id.eating_date_layout)
    RelativeLayout eating_date_layout;
    @BindView(R.id.eating_time_hours_tv)
    TextView eating_time_hours_tv;
    @BindView(R.id.eating_time_layout)
    RelativeLayout eating_time_layout;
    @BindView(R.id.desk_label_tv)
    TextView desk_label_tv;
    @BindView(R.id.desk_msg_tv)
    TextView desk_msg_tv;
    @BindView(R.id.desk_info_layout)
    RelativeLayout desk_info_layout;
    @BindView(R.id.remark_msg_tv)
    TextView remark_msg_tv;
    @BindView(R.id.remark_layout)
    RelativeLayout remark_layout;
    @BindView(R.id.is_choose_iv)
    ImageView is_choose_iv;
    @BindView(R.id.book_info_layout)
    LinearLayout book_info_layout;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.sure_tv)
    TextView sure_tv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;
    @BindView(R.id.eating_time_label_tv)
    TextView eatingTimeLabelTv;
    @BindView(R.id.remark_label_tv)
    TextView remarkLabelTv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.see_msg_tv)
    TextView seeMsgTv;
    @BindView(R.id.name_li_tv)
    TextView name_li_tv;
    @BindView(R.id.name_wang_tv)
    TextView name_wang_tv;
    @BindView(R.id.name_zhang_tv)
    TextView name_zhang_tv;
    @BindView(R.id.name_liu_tv)
    TextView name_liu_tv;
    @BindView(R.id.name_chen_tv)
    TextView name_chen_tv;
    @BindView(R.id.name_yang_tv)
    TextView name_yang_tv;
    @BindView(R.id.name_zhao)
    TextView name_zhao_tv;
    @BindView(R.id.name_huang_tv)
    TextView name_huang_tv;
    @BindView(R.id.name_zhou_tv)
    TextView name_zhou_tv;
    @BindView(R.id.name_wu_tv)
    TextView name_wu_tv;
    @BindView(R.id.name_layout)
    LinearLayout name_layout;

    /**
     * Never below 1, because the minus button stops there; the plus button has no upper limit.
     */
    private int personNum;
    /**
     * Holds date and time together. Seconds and milliseconds from the moment of reset remain in
     * it, but only the formatted text, down to minutes, reaches the booking.
     */
    private Calendar eatTime;
    /**
     * Null until a desk is picked; saveBook then leaves the booking's desk fields unset.
     */
    private DeskInfo deskInfo;
    /**
     * Kept so the listener removes the same instance that was added.
     */
    private ChangeDeskFragment changeDeskFragment;

    /**
     * BookSettingFragment sends "is_open_book_fun" when booking is switched on or off.
     */
    private BroadcastReceiver openBookReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showOpenBook();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_new_book, container, false);
        ButterKnife.bind(this, view);
        // The flag is available from API 33 and tells the system the receiver takes no broadcasts
        // from other apps.
        if (Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(openBookReceiver, new IntentFilter("is_open_book_fun"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(openBookReceiver, new IntentFilter("is_open_book_fun"));
        }
        // resetView runs even while booking is off, so the hidden form is ready if the receiver
        // later switches it on.
        showOpenBook();
        resetView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in onCreateView, so each new view registers once and
        // the receiver does not outlive the view.
        getContext().unregisterReceiver(openBookReceiver);
    }

    private void showOpenBook() {
        // The setting is read afresh on each call, so a broadcast shows its current value.
        boolean isOpen = Constant.isOpenBook();
        no_data_layout.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        book_info_layout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        bottom_layout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty form: 先生, one guest, now as the time, no desk, no remark, SMS on.
     */
    private void resetView() {
        input_tel_et.setText("");
        input_name_et.setText("");
        name_layout.setVisibility(View.GONE);
        // Gender has no field of its own; the selected state of the two icons is the value
        // saveBook reads.
        setSex(true);
        personNum = 1;
        eating_num_tv.setText(String.valueOf(personNum));
        // Starts at the present moment; the pickers later change only the date part, or only the
        // hour and minute, of this same instance.
        eatTime = Calendar.getInstance();
        showEatTime();
        deskInfo = null;
        desk_msg_tv.setText("");
        remark_msg_tv.setText("");
        // Selected means the booking SMS is sent.
        is_choose_iv.setSelected(true);
    }

    private void setSex(boolean isMale) {
        male_iv.setSelected(isMale);
        female_iv.setSelected(!isMale);
    }

    private void showEatTime() {
        // saveBook sends these two texts joined by a space, so changing either pattern changes the
        // time that is sent.
        eating_time_year_tv.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(eatTime.getTime()));
        eating_time_hours_tv.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(eatTime.getTime()));
    }

    @OnClick(R.id.input_name)
    public void onClickInputName() {
        // A tap shows the surname row even when the field already has focus, a case in which the
        // focus listener would not fire.
        name_layout.setVisibility(View.VISIBLE);
    }

    @OnFocusChange(R.id.input_name)
    public void inputNameEt(boolean hasFocus) {
        // Leaving the field hides the row, so it does not stay open over the form.
        name_layout.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    /**
     * A surname button puts its surname into the name field.
     */
    @OnClick({R.id.name_li_tv, R.id.name_wang_tv, R.id.name_zhang_tv, R.id.name_liu_tv, R.id.name_chen_tv,
            R.id.name_yang_tv, R.id.name_zhao, R.id.name_huang_tv, R.id.name_zhou_tv, R.id.name_wu_tv})
    public void onNameClick(View view) {
        // Replaces the whole field with the surname instead of adding to it, then moves the cursor
        // to the end so the given name can follow.
        input_name_et.setText(((TextView) view).getText());
        input_name_et.setSelection(input_name_et.getText().length());
        name_layout.setVisibility(View.GONE);
    }

    /**
     * A tap on the row's background closes it without choosing a surname.
     */
    @OnClick(R.id.name_layout)
    public void disNameLayout() {
        name_layout.setVisibility(View.GONE);
    }

    @OnClick({R.id.male_iv, R.id.male_tv, R.id.female_iv, R.id.female_tv, R.id.reduction_iv, R.id.add_iv,
            R.id.eating_date_layout, R.id.eating_time_layout, R.id.desk_info_layout, R.id.remark_layout,
            R.id.is_choose_iv, R.id.cancel_tv, R.id.sure_tv, R.id.see_msg_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.male_iv:
            case R.id.male_tv:
                setSex(true);
                break;
            case R.id.female_iv:
            case R.id.female_tv:
                setSex(false);
                break;
            case R.id.reduction_iv:
                // One guest is the minimum; the count is redrawn even when it is unchanged.
                if (personNum > 1) {
                    personNum--;
                }
                eating_num_tv.setText(String.valueOf(personNum));
                break;
            case R.id.add_iv:
                personNum++;
                eating_num_tv.setText(String.valueOf(personNum));
                break;
            case R.id.eating_date_layout:
                // The dialog opens on the date held in eatTime. DatePicker's month is 0-based like
                // Calendar.MONTH, so it is passed through unchanged both ways.
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Only the year, month and day change; the time already chosen stays.
                        eatTime.set(year, month, day);
                        showEatTime();
                    }
                }, eatTime.get(Calendar.YEAR), eatTime.get(Calendar.MONTH), eatTime.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.eating_time_layout:
                // true selects a 24-hour clock, matching the HH:mm text.
                new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // HOUR_OF_DAY takes 0 to 23, the range the 24-hour picker gives.
                        eatTime.set(Calendar.HOUR_OF_DAY, hour);
                        eatTime.set(Calendar.MINUTE, minute);
                        showEatTime();
                    }
                }, eatTime.get(Calendar.HOUR_OF_DAY), eatTime.get(Calendar.MINUTE), true).show();
                break;
            case R.id.desk_info_layout:
                showChangeDesk();
                break;
            case R.id.remark_layout:
                // A new popup each time, so it asks the server for the current tags.
                RemarkPopupWindow remarkPopupWindow = new RemarkPopupWindow(getActivity(), 0);
                remarkPopupWindow.setListener(new CommonListener<String>() {
                    @Override
                    public void response(String remark) {
                        remark_msg_tv.setText(remark);
                    }
                });
                remarkPopupWindow.showPopupWindow(remark_layout);
                break;
            case R.id.is_choose_iv:
                is_choose_iv.setSelected(!is_choose_iv.isSelected());
                break;
            case R.id.see_msg_tv: // 预约成功短信的内容
                // Tagged through getTagCanCancelRequest, so leaving the page cancels the request.
                BookingHttpRequest.getCareSMS(new CommonListener<List<CareSMSInfo>>() {
                    @Override
                    public void response(List<CareSMSInfo> list) {
                        if (list == null) {
                            UITools.Toast("获取短信模板失败");
                            return;
                        }
                        for (CareSMSInfo info : list) {
                            // The first template of sub-type 601 is shown; if there is none, the
                            // loop ends and a notice says no text is set.
                            if ("601".equals(info.getSubType())) {
                                UITools.Toast(info.getContent());
                                return;
                            }
                        }
                        UITools.Toast("暂未设置短信内容");
                    }
                }, getTagCanCancelRequest());
                break;
            case R.id.cancel_tv:
                // Cancel only clears the form; nothing is sent.
                resetView();
                break;
            case R.id.sure_tv:
                saveBook();
                break;
        }
    }

    /**
     * Desks are picked in ChangeDeskFragment from "2" (a plain confirm: a dining desk may be
     * chosen too), laid over the form until it answers.
     */
    private void showChangeDesk() {
        changeDeskFragment = ChangeDeskFragment.newInstance("2");
        changeDeskFragment.setChangeDeskListener(new CommonListener() {
            @Override
            public void response(Object object) {
                // The answer is taken as a list of desks and only the first is used; a null or
                // empty list keeps the earlier desk.
                List<DeskInfo> desks = (List<DeskInfo>) object;
                if (desks != null && desks.size() > 0) {
                    deskInfo = desks.get(0);
                    desk_msg_tv.setText(deskInfo.getGroupName() + " " + deskInfo.getDeskNo());
                }
                // The fragment is removed and the container hidden on every answer, including one
                // with no desk chosen.
                getChildFragmentManager().beginTransaction().remove(changeDeskFragment).commit();
                getView().findViewById(R.id.book_desk_container).setVisibility(View.GONE);
            }
        });
        // The container is made visible before the add so the desk page shows over the form; the
        // listener hides it again.
        getView().findViewById(R.id.book_desk_container).setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction().add(R.id.book_desk_container, changeDeskFragment).commit();
    }

    private void saveBook() {
        // Phone is the only field checked; the name may be empty and the desk may be absent.
        String phone = input_tel_et.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UITools.Toast("请输入手机号");
            return;
        }
        BookInfo bookInfo = new BookInfo();
        bookInfo.setPhone(phone);
        bookInfo.setName(input_name_et.getText().toString().trim());
        // 1 for male and 2 for female, taken from the icon state that setSex sets.
        bookInfo.setSex(male_iv.isSelected() ? "1" : "2");
        bookInfo.setPersonNum(personNum);
        // The time sent is the two shown texts joined by a space, in yyyy-MM-dd HH:mm form.
        bookInfo.setEatTime(eating_time_year_tv.getText() + " " + eating_time_hours_tv.getText());
        if (deskInfo != null) {
            bookInfo.setDeskId(deskInfo.getDeskId());
            bookInfo.setDeskNo(deskInfo.getDeskNo());
        }
        bookInfo.setRemark(remark_msg_tv.getText().toString());
        // 1 asks for the SMS and 0 does not, following is_choose_iv.
        bookInfo.setIsSendSms(is_choose_iv.isSelected() ? "1" : "0");
        BookingHttpRequest.addBook(bookInfo, new CommonListener<BaseInfo>() {
            @Override
            public void response(BaseInfo baseInfo) {
                // Success needs return code 00. Any other code, or a null reply, gives the same
                // network-failure toast and keeps the form filled so the user can send it again.
                if (baseInfo != null && "00".equals(baseInfo.getReturnCode())) {
                    UITools.Toast("预约成功");
                    resetView();
                } else {
                    UITools.Toast("预约失败，请检查网络");
                }
            }
        }, getTagCanCancelRequest());
    }
}
