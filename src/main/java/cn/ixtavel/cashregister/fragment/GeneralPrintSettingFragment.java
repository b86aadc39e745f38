/*
 * Shows and edits the shared kitchen-ticket print settings held in QNPrinterSetting: four on/off
 * options plus ticket font size and ticket format. The screen is filled from QNPrinterSetting when
 * the view is created and again whenever the "PrintFontSizeChange" broadcast arrives. Each user
 * change is written straight to QNPrinterSetting as a "1"/"0" string and then triggers a
 * PrintConfigSyncDataTask. Format and size are coupled: the per-dish format ("一菜一单") forces the
 * large size and disables the size picker.
 */
package cn.ixtavel.cashregister.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.dialog.PickerDialog;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.print.QNPrinterSetting;
import cn.ixtavel.cashregister.sync.task.PrintConfigSyncDataTask;
import cn.ixtavel.cashregister.view.autolayout.QNRelativeLayout;

public class GeneralPrintSettingFragment extends BaseFragment {

    @BindView(R.id.cb_auto_print_custom)
    CheckBox autoPrintCustomCb;
    @BindView(R.id.cb_auto_print_kitchen)
    CheckBox autoPrintKitchenCb;
    @BindView(R.id.tv_kitchen_size)
    TextView kitchenSizeTv;
    @BindView(R.id.tv_kitchen_format)
    TextView kitchenFormatTv;
    @BindView(R.id.iv_right_arrow)
    ImageView iv_right_arrow;
    @BindView(R.id.rl_control_print_after_change_desk)
    QNRelativeLayout llControlPrintAfterChangeDesk;
    @BindView(R.id.cb_control_print_after_change_desk)
    CheckBox cbControlPrintAfterChangeDesk;
    @BindView(R.id.cb_control_print_reduce_dish)
    CheckBox cbControlPrintReduceDish;
    @BindView(R.id.rl_control_print_reduce_dish)
    QNRelativeLayout llControlPrintReduceDish;
    /**
     * Receiver for the settings-changed broadcast; it stays null until registerAllSettingReceiver
     * runs, which is why unregistering checks for null.
     */
    private BroadcastReceiver allSettingReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_general_print_setting, null);
        // Binding must come first because initView and the receiver callback both use the bound
        // views; registering after initView means a broadcast can only re-render an already
        // populated screen.
        ButterKnife.bind(this, rootView);
        initView();
        registerAllSettingReceiver();
        return rootView;
    }

    /**
     * 注册接收总配置监听的广播
     */
    private void registerAllSettingReceiver() {
        allSettingReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The intent's contents are ignored; every broadcast simply re-reads all settings
                // and redraws the screen.
                showGlobalConfig();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.channelsoft.android.ggsj.PrintFontSizeChange");
        // The receiver is registered on the host activity rather than the fragment, so it has to
        // be unregistered through the activity in onDestroyView or the activity would keep
        // delivering to a destroyed view.
        getActivity().registerReceiver(allSettingReceiver, intentFilter);
    }

    /**
     * 取消注册接收接收总配置监听的广播
     */
    private void unRegisterAllSettingReceiver() {
        if (allSettingReceiver != null) {
            getActivity().unregisterReceiver(allSettingReceiver);
        }
    }

    /**
     * 展示全局统一配置的页面数据
     */
    public void showGlobalConfig() {
        boolean isAutoKitchen = QNPrinterSetting.getAutoPrintKitchen();
        autoPrintKitchenCb.setChecked(isAutoKitchen);
        boolean isAutoCustom = QNPrinterSetting.getAutoPrintCustom();
        autoPrintCustomCb.setChecked(isAutoCustom);
        boolean isAutoKitchenAfterChangeDesk = QNPrinterSetting.getAutoKitchenAfterChangeDesk();
        cbControlPrintAfterChangeDesk.setChecked(isAutoKitchenAfterChangeDesk);
        boolean isAutoPrintReduceDish = QNPrinterSetting.getKeyAutoPrintReducePaper();
        cbControlPrintReduceDish.setChecked(isAutoPrintReduceDish);
        String kitchenSize = QNPrinterSetting.getPrintTextSize();
        String kitchenFormat = QNPrinterSetting.getPrintKitchenFormat();
        // Only the exact string "0" shows the standard size; any other value, including null,
        // shows the large size.
        if ("0".equals(kitchenSize)) {
            kitchenSizeTv.setText("标准");
        } else {
            kitchenSizeTv.setText("大");
        }
        // Besides rendering, this normalises the stored format: "0" is rewritten as "0", and any
        // other value is stored back as "1". For example, a stored "2" is shown as per-dish and
        // saved as "1".
        if (kitchenFormat.equals("0")) {
            kitchenFormatTv.setText("标准");
            QNPrinterSetting.setPrintKitchenFormat("0");
            kitchenSizeTv.setFocusable(true);
            kitchenSizeTv.setClickable(true);
            iv_right_arrow.setVisibility(View.VISIBLE);
        } else {
            kitchenFormatTv.setText("一菜一单");
            QNPrinterSetting.setPrintKitchenFormat("1");
            // In per-dish mode the size label is forced to large and the size row is made
            // non-clickable with its arrow hidden; the stored font size itself is left unchanged
            // here.
            kitchenSizeTv.setText("大");
            kitchenSizeTv.setFocusable(false);
            kitchenSizeTv.setClickable(false);
            iv_right_arrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化界面数据
     */
    private void initView() {
        boolean isAutoKitchen = QNPrinterSetting.getAutoPrintKitchen();
        autoPrintKitchenCb.setChecked(isAutoKitchen);
        boolean isAutoCustom = QNPrinterSetting.getAutoPrintCustom();
        autoPrintCustomCb.setChecked(isAutoCustom);
        boolean isAutoKitchenAfterChangeDesk = QNPrinterSetting.getAutoKitchenAfterChangeDesk();
        cbControlPrintAfterChangeDesk.setChecked(isAutoKitchenAfterChangeDesk);
        boolean isAutoPrintReduceDish = QNPrinterSetting.getKeyAutoPrintReducePaper();
        cbControlPrintReduceDish.setChecked(isAutoPrintReduceDish);
        String kitchenSize = QNPrinterSetting.getPrintTextSize();
        String kitchenFormat = QNPrinterSetting.getPrintKitchenFormat();
        if ("0".equals(kitchenSize)) {
            kitchenSizeTv.setText("标准");
        } else {
            kitchenSizeTv.setText("大");
        }
        if (kitchenFormat.equals("0")) {
            kitchenFormatTv.setText("标准");
            QNPrinterSetting.setPrintKitchenFormat("0");
            kitchenSizeTv.setFocusable(true);
            kitchenSizeTv.setClickable(true);
            iv_right_arrow.setVisibility(View.VISIBLE);
        } else {
            kitchenFormatTv.setText("一菜一单");
            QNPrinterSetting.setPrintKitchenFormat("1");
            kitchenSizeTv.setText("大");
            kitchenSizeTv.setFocusable(false);
            kitchenSizeTv.setClickable(false);
            iv_right_arrow.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView ensures no broadcast arrives while the view is
        // being torn down.
        unRegisterAllSettingReceiver();
        super.onDestroyView();
    }

    @OnClick(R.id.rl_auto_print_kitchen)
    void clickAutoPrintKitchen() {
        // A tap on the row does not toggle the checkbox by itself, so the checked state is flipped
        // by hand before running the same save-and-sync path as a direct checkbox tap.
        autoPrintKitchenCb.setChecked(!autoPrintKitchenCb.isChecked());
        onAutoPrintKitchenChecked();
    }

    @OnClick(R.id.cb_auto_print_kitchen)
    void onAutoPrintKitchenChecked() {
        // When the checkbox itself is tapped, CheckBox has already toggled its state before the
        // click handler runs, so isChecked() here is the new value to store.
        if (autoPrintKitchenCb.isChecked()) {
            QNPrinterSetting.setAutoPrintKitchen("1");
        } else {
            QNPrinterSetting.setAutoPrintKitchen("0");
        }
        // Each change is synced immediately; toggling a box twice therefore starts two separate
        // syncs.
        syncPrintConfig();
    }

    //换台后是否自动打制作单
    @OnClick(R.id.rl_control_print_after_change_desk)
    void clickAutoPrintKitchenAfterChangeDesk() {
        cbControlPrintAfterChangeDesk.setChecked(!cbControlPrintAfterChangeDesk.isChecked());
        onAutoPrintKitchenAfterChangeDeskChecked();
    }

    //换台后是否自动打制作单
    @OnClick(R.id.cb_control_print_after_change_desk)
    void onAutoPrintKitchenAfterChangeDeskChecked() {
        if (cbControlPrintAfterChangeDesk.isChecked()) {
            QNPrinterSetting.setAutoKitchenAfterChangeDesk("1");
        } else {
            QNPrinterSetting.setAutoKitchenAfterChangeDesk("0");
        }
        syncPrintConfig();
    }

    @OnClick(R.id.rl_control_print_reduce_dish)
    void clickAutoPrintReduceDish() {
        cbControlPrintReduceDish.setChecked(!cbControlPrintReduceDish.isChecked());
        onAutoPrintReduceDishChecked();
    }

    @OnClick(R.id.cb_control_print_reduce_dish)
    void onAutoPrintReduceDishChecked() {
        if (cbControlPrintReduceDish.isChecked()) {
            QNPrinterSetting.setKeyAutoPrintReducePaper("1");
        } else {
            QNPrinterSetting.setKeyAutoPrintReducePaper("0");
        }
        syncPrintConfig();
    }

    /**
     * A new PrintConfigSyncDataTask is created for every call, so no task instance is shared
     * between changes.
     */
    private void syncPrintConfig() {
        new PrintConfigSyncDataTask().startSync();
    }

    @OnClick(R.id.rl_auto_print_custom)
    void clickAutoPrintCustome() {
        autoPrintCustomCb.setChecked(!autoPrintCustomCb.isChecked());
        onAutoPrintCustomChecked();
    }

    @OnClick(R.id.cb_auto_print_custom)
    void onAutoPrintCustomChecked() {
        if (autoPrintCustomCb.isChecked()) {
            QNPrinterSetting.setAutoPrintCustom("1");
        } else {
            QNPrinterSetting.setAutoPrintCustom("0");
        }
        syncPrintConfig();
    }

    @OnClick(R.id.tv_kitchen_size)
    void kitchenTextSizeClicked() {
        // The picker opens with the currently displayed size label as its preselected value.
        PickerDialog dialog = new PickerDialog(getContext(), "制作单字体大小", PickerDialog.KITCHEN_FONT, kitchenSizeTv.getText().toString().trim());
        dialog.setListener(new CommonListener<String>() {
            @Override
            public void response(String s) {
                // Selecting the value already shown does nothing: nothing is stored and no sync
                // starts.
                if (!s.equals(kitchenSizeTv.getText().toString().trim())) {
                    // "大" stores "1"; any other answer is treated as standard and stores "0".
                    if (s.equals("大")) {
                        kitchenSizeTv.setText("大");
                        QNPrinterSetting.setPrintTextSize("1");
                    } else {
                        kitchenSizeTv.setText("标准");
                        QNPrinterSetting.setPrintTextSize("0");
                    }
                    syncPrintConfig();
                }
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tv_kitchen_format)
    void kitchenFormatClicked() {
        PickerDialog dialog = new PickerDialog(getContext(), "制作单格式", PickerDialog.KITCHEN_FORMAT, kitchenFormatTv.getText().toString().trim());
        dialog.setListener(new CommonListener<String>() {
            @Override
            public void response(String s) {
                if (!s.equals(kitchenFormatTv.getText().toString())) {
                    // Selecting per-dish stores format "1" and size "1" together, then locks the
                    // size row, which matches how showGlobalConfig renders format "1".
                    if (s.equals("一菜一单")) {
                        kitchenFormatTv.setText("一菜一单");
                        QNPrinterSetting.setPrintKitchenFormat("1");
                        QNPrinterSetting.setPrintTextSize("1");
                        kitchenSizeTv.setText("大");
                        kitchenSizeTv.setFocusable(false);
                        kitchenSizeTv.setClickable(false);
                        iv_right_arrow.setVisibility(View.INVISIBLE);
                    } else {
                        // Switching back to standard only re-enables the size row; the size that
                        // was forced to large stays as it was, both stored and displayed.
                        kitchenFormatTv.setText("标准");
                        QNPrinterSetting.setPrintKitchenFormat("0");
                        kitchenSizeTv.setFocusable(true);
                        kitchenSizeTv.setClickable(true);
                        iv_right_arrow.setVisibility(View.VISIBLE);
                    }
                    syncPrintConfig();
                }
            }
        });
        dialog.show();
    }

}
