/*
 * Builds a two-button dialog from dialog_common. The constructor fills the title, adds the
 * caller's content view to content_layout, and styles both buttons through setButton. setButton
 * also makes this dialog their click handler, so onClick passes each tap to the listener set by
 * setClickListener.
 */
package cn.ixtavel.cashregister.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.listener.CommonListener;

/**
 * A titled dialog around a caller's content view with two buttons. A tap reports "LEFT" or
 * "RIGHT" to the click listener; the caller decides when to dismiss.
 */
public class CommonDialog extends ShowInCenterDialog implements View.OnClickListener {
    /**
     * Null until setClickListener is called. Taps before then do nothing.
     */
    private CommonListener clickListener;

    public CommonDialog(Context context, String title, String leftText, int leftTextColor, Drawable leftBackground,
                        String rightText, int rightTextColor, Drawable rightBackground, View content) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        ((LinearLayout) findViewById(R.id.content_layout)).addView(content);
        // Both buttons go through the same setup, so they differ only in the values passed.
        setButton((TextView) findViewById(R.id.left_tv), leftText, leftTextColor, leftBackground);
        setButton((TextView) findViewById(R.id.right_tv), rightText, rightTextColor, rightBackground);
    }

    private void setButton(TextView button, String text, int textColor, Drawable background) {
        button.setText(text);
        button.setTextColor(textColor);
        button.setBackground(background);
        button.setOnClickListener(this);
    }

    public void setClickListener(CommonListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // Any view other than left_tv reports "RIGHT". Only the two buttons are registered
            // here.
            clickListener.response(v.getId() == R.id.left_tv ? "LEFT" : "RIGHT");
        }
    }
}
