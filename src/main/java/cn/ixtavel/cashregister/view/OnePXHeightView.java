package cn.ixtavel.cashregister.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A divider line exactly one pixel high, whatever the layout asks for.
 */
public class OnePXHeightView extends View {
    public OnePXHeightView(Context context) {
        super(context);
    }

    public OnePXHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 1);
    }
}
