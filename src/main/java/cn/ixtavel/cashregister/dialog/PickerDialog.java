/*
 * Builds one centred TextView row per label inside the shared dialog_common layout and hides its
 * button row, so tapping a row is the only way to answer. The listener can be set after
 * construction, because each row reads the field only when tapped.
 */
package cn.ixtavel.cashregister.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.listener.CommonListener;

/**
 * Lets the user pick one label: of a kitchen-ticket setting, or one of the given labels. The
 * current label is shown checked; a tap reports the tapped label to the listener and closes the dialog.
 */
public class PickerDialog extends ShowInCenterDialog {
    /**
     * 制作单字体大小: 标准 / 大
     */
    public static final int KITCHEN_FONT = 0;
    /**
     * 制作单格式: 标准 / 一菜一单
     */
    public static final int KITCHEN_FORMAT = 1;

    private CommonListener<String> listener;

    public PickerDialog(Context context, String title, int mode, String currentValue) {
        // Any mode other than KITCHEN_FORMAT, KITCHEN_FONT included, gets the font labels; for
        // example, mode 1 gives 标准 and 一菜一单.
        this(context, title, mode == KITCHEN_FORMAT ? new String[]{"标准", "一菜一单"} : new String[]{"标准", "大"},
                currentValue);
    }

    public PickerDialog(Context context, String title, String[] labels, String currentValue) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        findViewById(R.id.btn_layout).setVisibility(View.GONE);
        LinearLayout content = (LinearLayout) findViewById(R.id.content_layout);
        for (final String label : labels) {
            TextView item = new TextView(context);
            // The match is exact. A null currentValue marks no row, and duplicate labels would
            // each be marked.
            item.setText(label.equals(currentValue) ? label + "  ✓" : label);
            item.setTextColor(label.equals(currentValue) ? Color.parseColor("#32b16c") : Color.DKGRAY);
            item.setGravity(Gravity.CENTER);
            // These padding values are raw pixels.
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.response(label);
                    }
                    // The label is reported before dismiss, and the dialog closes even when no
                    // listener is set.
                    dismiss();
                }
            });
            content.addView(item);
        }
    }

    public void setListener(CommonListener<String> listener) {
        this.listener = listener;
    }
}
