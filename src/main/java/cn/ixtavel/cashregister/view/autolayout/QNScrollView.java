package cn.ixtavel.cashregister.view.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The app's ScrollView container, used in layouts under this name.
 */
public class QNScrollView extends ScrollView {
    public QNScrollView(Context context) {
        super(context);
    }

    public QNScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
