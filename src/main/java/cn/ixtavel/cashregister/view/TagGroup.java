/*
 * Builds one TextView per tag text and keeps a list of checked flags indexed like the views, which
 * setChecked updates together with the view's colours. Taps go through onTagClicked, which applies
 * the multiselect and cancelable rules; setCheckTag and setMultiSelectCheckTag set the state from
 * code without them. onMeasure and onLayout walk the children with the same wrapping rule, so the
 * measured size fits where the tags are placed.
 */
package cn.ixtavel.cashregister.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in rows that wrap. With multiselect off, checking a tag unchecks the others; with
 * it on, each tag toggles on its own. A checked tag can be unchecked by a second tap only when the
 * group is cancelable. getCheckedTagsStr joins the checked tags with "|", the separator the saved
 * remarks use.
 */
public class TagGroup extends ViewGroup {
    /**
     * Fill of a checked tag; unchecked tags use the bg_frame_1dp drawable.
     */
    private static final int CHECKED_BG = Color.parseColor("#32b16c");
    /**
     * Pixels, not dp, between tags in a row and between rows.
     */
    private static final int SPACING = 12;

    private List<TextView> tagViews = new ArrayList<>();
    /**
     * Same length as tagViews; checked.get(i) is the state of tagViews.get(i).
     */
    private List<Boolean> checked = new ArrayList<>();
    private boolean isMultiselect;
    private boolean isCancelable;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces all tags and starts them unchecked; the multiselect and cancelable settings are
     * kept.
     */
    public void setTags(List<String> tags) {
        removeAllViews();
        tagViews.clear();
        checked.clear();
        for (String tag : tags) {
            final TextView tv = new TextView(getContext());
            tv.setText(tag);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setPadding(24, 10, 24, 10);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(tagViews.indexOf(tv));
                }
            });
            tagViews.add(tv);
            // The flag is added first because setChecked calls checked.set on this index, which
            // would throw otherwise.
            checked.add(false);
            addView(tv);
            setChecked(tagViews.size() - 1, false);
        }
    }

    public void setMultiselect(boolean isMultiselect) {
        this.isMultiselect = isMultiselect;
    }

    public void setIsCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    /**
     * Checks only the tag at index; -1 (or any index outside the tags) leaves none checked.
     */
    public void setCheckTag(int index) {
        // Ignores isMultiselect, so it also clears other checks in a multiselect group.
        for (int i = 0; i < tagViews.size(); i++) {
            setChecked(i, i == index);
        }
    }

    /**
     * Checks the tag with this text, leaving the others as they are.
     */
    public void setMultiSelectCheckTag(String tag) {
        for (int i = 0; i < tagViews.size(); i++) {
            // Every tag with equal text is checked, so duplicate texts are checked together; text
            // not among the tags checks nothing.
            if (tagViews.get(i).getText().toString().equals(tag)) {
                setChecked(i, true);
            }
        }
    }

    public String getCheckedTagsStr() {
        StringBuilder sb = new StringBuilder();
        // Joins in tag order, not tap order: tags A, B, C with A and C checked give "A|C"; none
        // checked gives "".
        for (int i = 0; i < tagViews.size(); i++) {
            if (checked.get(i)) {
                if (sb.length() > 0) {
                    sb.append("|");
                }
                sb.append(tagViews.get(i).getText());
            }
        }
        return sb.toString();
    }

    private void onTagClicked(int index) {
        // A tap on a checked tag does nothing unless the group is cancelable, so a single-select
        // group then keeps one tag checked once chosen.
        if (checked.get(index)) {
            if (isCancelable) {
                setChecked(index, false);
            }
        } else if (isMultiselect) {
            setChecked(index, true);
        } else {
            // Single-select: checks this tag and unchecks every other.
            setCheckTag(index);
        }
    }

    private void setChecked(int index, boolean isChecked) {
        checked.set(index, isChecked);
        TextView tv = tagViews.get(index);
        if (isChecked) {
            tv.setBackgroundColor(CHECKED_BG);
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackgroundResource(R.drawable.bg_frame_1dp);
            tv.setTextColor(Color.parseColor("#1f1f1f"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width sets no limit, so all tags stay on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 keeps a tag wider than the row from opening an empty row first; e.g. maxWidth
            // 300 and widths 120 and 200: x becomes 132, 132 + 200 > 300, so the second tag wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + SPACING;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + SPACING;
            // Drops the spacing after the last tag so the width counts only the gaps between tags.
            usedWidth = Math.max(usedWidth, x - SPACING);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Height is the top of the last row plus that row's height; with no children both sizes
        // are 0.
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the width actually given, which can differ from the width in the measure
        // spec.
        int maxWidth = r - l;
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + SPACING;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + SPACING;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
