package cn.ixtavel.cashregister.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText for amounts. Typing that would make the amount larger than MAX_VALUE is refused.
 */
public class MoneyEditText extends EditText {
    private int MAX_VALUE = Integer.MAX_VALUE;

    public MoneyEditText(Context context) {
        this(context, null);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                try {
                    if (Double.parseDouble(result) > MAX_VALUE) {
                        return dest.subSequence(dstart, dend);
                    }
                } catch (NumberFormatException e) {
                    // Not a number yet (e.g. "" or "."): the watchers of the dialogs deal with it.
                }
                return null;
            }
        }});
    }

    public void setMAX_VALUE(int MAX_VALUE) {
        this.MAX_VALUE = MAX_VALUE;
    }
}
