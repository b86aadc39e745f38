package cn.ixtavel.cashregister.view.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The app's LinearLayout container, used in layouts under this name.
 */
public class QNLinearLayout extends LinearLayout {
    public QNLinearLayout(Context context) {
        super(context);
    }

    public QNLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
