package cn.ixtavel.cashregister.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;

/**
 * A small message dialog with one or two buttons. A tap closes it and reports the button's index
 * (0 = first, 1 = second) to the listener, if there is one.
 */
public class SmallerCommonDialog extends ShowInCenterDialog implements View.OnClickListener {
    private ButtonClickedListener listener;

    /**
     * One button, with the given text colour and background.
     */
    public SmallerCommonDialog(Context context, ButtonClickedListener listener, String title, String message,
                               String buttonText, int buttonTextColor, Drawable buttonBackground) {
        this(context, listener, title, message, buttonText, null);
        TextView button = (TextView) findViewById(R.id.left_tv);
        button.setTextColor(buttonTextColor);
        button.setBackground(buttonBackground);
    }

    /**
     * Two buttons; cancelable says whether back closes the dialog, canceledOnTouchOutside whether a
     * tap outside does.
     */
    public SmallerCommonDialog(Context context, ButtonClickedListener listener, String title, String message,
                               String firstText, String secondText, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context, listener, title, message, firstText, secondText);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    private SmallerCommonDialog(Context context, ButtonClickedListener listener, String title, String message,
                                String firstText, String secondText) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        TextView messageTv = new TextView(context);
        messageTv.setText(message);
        messageTv.setGravity(Gravity.CENTER);
        ((LinearLayout) findViewById(R.id.content_layout)).addView(messageTv);
        TextView first = (TextView) findViewById(R.id.left_tv);
        first.setText(firstText);
        first.setOnClickListener(this);
        TextView second = (TextView) findViewById(R.id.right_tv);
        if (secondText == null) {
            second.setVisibility(View.GONE);
        } else {
            second.setText(secondText);
            second.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onCancelOrConfirm(v.getId() == R.id.left_tv ? 0 : 1);
        }
    }

    public interface ButtonClickedListener {
        /**
         * cancelOrConfirm is 0 for the first button and 1 for the second.
         */
        void onCancelOrConfirm(int cancelOrConfirm);
    }
}
