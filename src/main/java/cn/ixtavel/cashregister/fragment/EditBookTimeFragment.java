/*
 * Loads the booking start and end times from the server into two text views when the view is made.
 * Each time can be changed with a 24-hour time picker, and save sends both texts back. The two
 * text views are the only state: the picker reads its starting time from them, and save reads
 * whatever they show at that moment, including before the load has answered.
 */
package cn.ixtavel.cashregister.fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.BaseInfo;
import cn.ixtavel.cashregister.http.httpRequest.BookingHttpRequest;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.UITools;

import java.util.Locale;
import java.util.Map;

/**
 * The hours in which bookings are taken ("HH:mm" start and end), read from and saved at the
 * server.
 */
public class EditBookTimeFragment extends BaseFragment {

    @BindView(R.id.book_start_tv)
    TextView book_start_tv;
    @BindView(R.id.book_end_tv)
    TextView book_end_tv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_book_time, container, false);
        ButterKnife.bind(this, view);
        BookingHttpRequest.getBookTime(new CommonListener<Map<String, String>>() {
            @Override
            public void response(Map<String, String> bookTime) {
                // The answer can arrive after the view is gone; a null getView() then skips the
                // update, and a null map leaves both texts as they are.
                if (bookTime != null && getView() != null) {
                    book_start_tv.setText(bookTime.get("startTime"));
                    book_end_tv.setText(bookTime.get("endTime"));
                }
            }
        }, getTagCanCancelRequest());
        return view;
    }

    @OnClick({R.id.book_time_back_tv, R.id.book_start_layout, R.id.book_end_layout, R.id.book_time_save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.book_time_back_tv:
                getFragmentManager().popBackStack();
                break;
            case R.id.book_start_layout:
                pickTime(book_start_tv);
                break;
            case R.id.book_end_layout:
                pickTime(book_end_tv);
                break;
            case R.id.book_time_save_tv:
                // Sends the two texts exactly as shown; a null reply or any return code other than
                // "00" gives the failure toast.
                BookingHttpRequest.saveBookTime(book_start_tv.getText().toString(), book_end_tv.getText().toString(),
                        new CommonListener<BaseInfo>() {
                            @Override
                            public void response(BaseInfo baseInfo) {
                                if (baseInfo != null && "00".equals(baseInfo.getReturnCode())) {
                                    UITools.Toast("保存成功");
                                } else {
                                    UITools.Toast("保存失败，请检查网络");
                                }
                            }
                        }, getTagCanCancelRequest());
                break;
        }
    }

    private void pickTime(final TextView timeTv) {
        String[] time = timeTv.getText().toString().split(":");
        // Text that does not split into exactly two parts on ':' (for example empty, before the
        // load answers) opens the picker at 09:00.
        int hour = time.length == 2 ? Integer.parseInt(time[0]) : 9;
        int minute = time.length == 2 ? Integer.parseInt(time[1]) : 0;
        // The final true argument makes the picker 24-hour, which matches the HH:mm text it edits.
        new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
                // Zero padding writes hour 9 and minute 5 as "09:05", the two-part form pickTime
                // splits again, and the fixed locale keeps the digits from following the device
                // locale.
                timeTv.setText(String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minuteOfHour));
            }
        }, hour, minute, true).show();
    }
}
