/*
 * Hosts the booking settings screen: a left menu of rows and a right container where child
 * fragments are stacked. onCreateView binds the views, then initListener builds two callbacks,
 * then initData creates the SMS-list and booking-time child fragments and wires the SMS list to
 * the first callback. Picking a message in that list opens one of three editors in the right
 * container, and each editor gets the second callback so it can pop itself. The open-booking
 * switch is stored as "1" or "0" under "is_open_book" and followed by a broadcast, and back
 * presses first unwind the child fragments.
 */
package cn.ixtavel.cashregister.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.application.BackHandlerHelper;
import cn.ixtavel.cashregister.bean.CareSMSInfo;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.Constant;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class BookSettingFragment extends BaseFragment implements BackHandlerHelper.FragmentBackListener {

    /**
     * Created once in initData and reused on every click of its row, so the listener set on it
     * there stays attached.
     */
    private BookSmsSettingFragment bookSmsSettingFragment;
    private EditBookTimeFragment editBookTimeFragment;

    /**
     * Each editor field holds only the latest instance, because a new one is built on every
     * selection.
     */
    private EditArriveSmsFragment editArriveSmsFragment;
    private EditSuccessSmsFragment editSuccessSmsFragment;
    private EditWelcomeSmsFragment editWelcomeSmsFragment;

    /**
     * Receives the message picked in the SMS list and decides which editor to open.
     */
    private CommonListener<CareSMSInfo> changeFragmentListener;
    /**
     * Handed to every editor so it can report back; only the value 0 has an effect.
     */
    private CommonListener<Integer> backFragmentListener;

    /********* 左侧布局控件 **********/
    @BindView(R.id.book_sms_layout)
    LinearLayout book_sms_layout;
    @BindView(R.id.left_arrow_iv01)
    ImageView left_arrow_iv01;
    @BindView(R.id.book_sms_tv)
    TextView book_sms_tv;
    @BindView(R.id.line_view01)
    View line_view01;
    @BindView(R.id.book_time_layout)
    LinearLayout book_time_layout;
    @BindView(R.id.left_arrow_iv02)
    ImageView left_arrow_iv02;
    @BindView(R.id.book_time_tv)
    TextView book_time_tv;
    @BindView(R.id.line_view02)
    View line_view02;

    /********* 右侧布局控件 **********/

    @BindView(R.id.right_layout)
    FrameLayout right_layout;

    /********* 右侧布局控件 . 开启预约、自动打印小票 **********/
    @BindView(R.id.open_book_layout)
    RelativeLayout open_book_layout;
    @BindView(R.id.cb_auto_print_custom)
    CheckBox cb_auto_print_custom;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_book_setting, null);
        ButterKnife.bind(this, view);
        // initListener must run before initData, which hands changeFragmentListener to the SMS
        // list; in the other order that list would receive null.
        initListener();
        initData();
        return view;
    }

    public void initListener() {
        changeFragmentListener = new CommonListener<CareSMSInfo>() {
            @Override
            public void response(CareSMSInfo careSMSInfo) {
                // The subtype string selects the editor, with the constant first so a null subtype
                // falls through without an exception; an unknown subtype opens nothing.
                if ("602".equals(careSMSInfo.getSubType())) { // 到店提醒
                    editArriveSmsFragment = EditArriveSmsFragment.newInstance(careSMSInfo);
                    // The field is read when a selection happens, and by then initListener has
                    // already assigned it further down.
                    editArriveSmsFragment.setBackFragmentListener(backFragmentListener);
                    addFragmentInStackByChildManager(R.id.right_layout, editArriveSmsFragment);
                } else if ("601".equals(careSMSInfo.getSubType())) { // 预约成功
                    editSuccessSmsFragment = EditSuccessSmsFragment.newInstance(careSMSInfo);
                    editSuccessSmsFragment.setBackFragmentListener(backFragmentListener);
                    addFragmentInStackByChildManager(R.id.right_layout, editSuccessSmsFragment);
                } else if ("603".equals(careSMSInfo.getSubType())) { // 欢迎提示
                    editWelcomeSmsFragment = EditWelcomeSmsFragment.newInstance(careSMSInfo);
                    editWelcomeSmsFragment.setBackFragmentListener(backFragmentListener);
                    addFragmentInStackByChildManager(R.id.right_layout, editWelcomeSmsFragment);
                }
            }
        };
        backFragmentListener = new CommonListener<Integer>() {
            @Override
            public void response(Integer integer) {
                // Only 0 pops one entry of the child back stack; any other value is ignored.
                if (integer == 0) {    // 0, 返回上一页
                    getChildFragmentManager().popBackStack();
                }
            }
        };
    }

    public void initData() {
        // 开启预约、自动打印小票
        cb_auto_print_custom.setChecked(Constant.isOpenBook());
        // Both child fragments exist before any row click, so onClick never passes null to the
        // container.
        editBookTimeFragment = new EditBookTimeFragment();
        bookSmsSettingFragment = new BookSmsSettingFragment();
        bookSmsSettingFragment.setChangeFragmentListener(changeFragmentListener);
        // The listener is attached only after the initial check state is set, so restoring it
        // writes no preference and sends no broadcast.
        cb_auto_print_custom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores "1" when checked and "0" when not, then sends the "is_open_book_fun"
                // broadcast with no extras.
                PreferenceUtils.getInstance(getContext()).save("is_open_book", isChecked ? "1" : "0");
                getContext().sendBroadcast(new Intent("is_open_book_fun"));
            }
        });
    }

    @OnClick({R.id.open_book_layout, R.id.book_sms_layout, R.id.book_time_layout, R.id.back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout: // 返回按键
                EventBus.getDefault().post(new EventBusMsg("more_fragment_back_event"));
                break;
            case R.id.open_book_layout: // 切换开启预约
                // Tapping the whole row flips the box. Since the state always changes, setChecked
                // fires the change listener above, and this branch then saves the value read after
                // the flip, e.g. a checked box becomes unchecked and "0" is stored.
                cb_auto_print_custom.setChecked(!cb_auto_print_custom.isChecked());
                PreferenceUtils.getInstance(getContext()).save("is_open_book", cb_auto_print_custom.isChecked() ? "1" : "0");
                getContext().sendBroadcast(new Intent("is_open_book_fun"));
                break;
            case R.id.book_sms_layout: // 预约短信
                // Passes the same instance created in initData on every click rather than a fresh
                // one.
                addFragmentInStackByChildManager(R.id.right_layout, bookSmsSettingFragment);
                break;
            case R.id.book_time_layout: // 预约时间
                addFragmentInStackByChildManager(R.id.right_layout, editBookTimeFragment);
                break;
        }
    }

    /**
     * Position 0 highlights the SMS row; any other value highlights the time row. The selected row
     * gets the tab color, white text and a visible line and arrow, and the other row gets the dark
     * background, divider-colored text and hidden marks.
     */
    public void setLeftLayout(int position) {
        if (position == 0) {
            book_sms_layout.setBackgroundColor(getResources().getColor(R.color.order_list_tab_select));
            book_sms_tv.setTextColor(getResources().getColor(R.color.white));
            line_view01.setVisibility(View.VISIBLE);
            left_arrow_iv01.setVisibility(View.VISIBLE);

            book_time_layout.setBackgroundColor(getResources().getColor(R.color.black_1));
            book_time_tv.setTextColor(getResources().getColor(R.color.list_divider_bg));
            line_view02.setVisibility(View.GONE);
            left_arrow_iv02.setVisibility(View.GONE);
        } else {
            book_sms_layout.setBackgroundColor(getResources().getColor(R.color.black_1));
            book_sms_tv.setTextColor(getResources().getColor(R.color.list_divider_bg));
            line_view01.setVisibility(View.GONE);
            left_arrow_iv01.setVisibility(View.GONE);

            book_time_layout.setBackgroundColor(getResources().getColor(R.color.order_list_tab_select));
            book_time_tv.setTextColor(getResources().getColor(R.color.white));
            line_view02.setVisibility(View.VISIBLE);
            left_arrow_iv02.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the same event as the back_layout case in onClick.
     */
    @OnClick(R.id.tv_back)
    public void back() {
        EventBus.getDefault().post(new EventBusMsg("more_fragment_back_event"));
    }

    @Override
    public boolean onBackPressed() {
        // Lookups use each class's simple name as the tag, so they only match fragments added
        // under that tag. Editors are checked first, then the SMS list, then the time screen. Each
        // hit pops one back stack entry and returns true to consume the press. When none is found
        // it returns false and the press is left to the caller.
        if (getChildFragmentManager().findFragmentByTag(EditArriveSmsFragment.class.getSimpleName()) != null
                || getChildFragmentManager().findFragmentByTag(EditSuccessSmsFragment.class.getSimpleName()) != null
                || getChildFragmentManager().findFragmentByTag(EditWelcomeSmsFragment.class.getSimpleName()) != null) {
            getChildFragmentManager().popBackStack();
            return true;
        } else if (getChildFragmentManager().findFragmentByTag(BookSmsSettingFragment.class.getSimpleName()) != null) {
            getChildFragmentManager().popBackStack();
            return true;
        } else if (getChildFragmentManager().findFragmentByTag(EditBookTimeFragment.class.getSimpleName()) != null) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

}
