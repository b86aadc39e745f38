package cn.ixtavel.cashregister.view.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The app's RelativeLayout container, used in layouts under this name.
 */
public class QNRelativeLayout extends RelativeLayout {
    public QNRelativeLayout(Context context) {
        super(context);
    }

    public QNRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
