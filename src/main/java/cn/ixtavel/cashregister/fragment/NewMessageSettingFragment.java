package cn.ixtavel.cashregister.fragment;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

/**
 * 新消息设置: whether a new guest order alerts with a sound, saved as "new_order_sound" "1"/"0".
 * Opened by GeneralSettingFragment, whose update() closes it again.
 */
public class NewMessageSettingFragment extends BaseFragment {
    @BindView(R.id.cb_new_order_sound)
    CheckBox cbNewOrderSound;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_message_setting, null);
        ButterKnife.bind(this, view);
        cbNewOrderSound.setChecked("1".equals(PreferenceUtils.getInstance(getActivity()).get("new_order_sound")));
        return view;
    }

    /**
     * Tapping the row flips the checkbox, then saves as a tap on the checkbox does.
     */
    @OnClick(R.id.rl_new_order_sound)
    void clickRlNewOrderSound() {
        cbNewOrderSound.setChecked(!cbNewOrderSound.isChecked());
        clickCbNewOrderSound();
    }

    @OnClick(R.id.cb_new_order_sound)
    void clickCbNewOrderSound() {
        PreferenceUtils.getInstance(getActivity()).save("new_order_sound", cbNewOrderSound.isChecked() ? "1" : "0");
    }

    @OnClick(R.id.tv_back)
    public void back() {
        if (getParentFragment() instanceof GeneralSettingFragment) {
            ((GeneralSettingFragment) getParentFragment()).update();
        }
    }

    /**
     * Called where a new guest order arrives: plays the notification sound when the setting is on.
     */
    public static void alertNewOrder(Context context) {
        if (!"1".equals(PreferenceUtils.getInstance(context).get("new_order_sound"))) {
            return;
        }
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
