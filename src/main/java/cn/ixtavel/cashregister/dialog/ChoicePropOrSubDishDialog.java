/*
 * Builds a full-window dialog where the cashier picks one option per property group of a dish and
 * unticks unwanted set dishes, then gets the choice back as one string. The constructor turns the
 * dish's props and subDishes strings into TagGroups and a multi-choice list, kept in tagGroups and
 * subDishes. onViewClicked reads both back in that order. A section is hidden when its string is
 * empty, and the divider shows only when both sections are there.
 */
package cn.ixtavel.cashregister.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.DishInfo;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.view.NoScrollListView;
import cn.ixtavel.cashregister.view.TagGroup;

/**
 * 选择规格/套餐: one TagGroup per property group of the dish (one option each, the first
 * preselected) and the set dish's dishes (all checked at first). txt_sure hands the choice back as
 * text, the options and then the kept set dishes joined by "、" ("微辣、少糖、米饭").
 */
public class ChoicePropOrSubDishDialog extends ShowInCenterDialog {
    @BindView(R.id.sc_content)
    ScrollView scContent;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_prop)
    TextView txtProp;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.ll_props)
    LinearLayout llProps;
    @BindView(R.id.line_divider)
    View lineDivider;
    @BindView(R.id.sub_dish_list)
    NoScrollListView subDishList;
    @BindView(R.id.sub_dish_ll)
    LinearLayout subDishLl;
    @BindView(R.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R.id.line_buttom)
    View lineButtom;
    @BindView(R.id.txt_sure)
    TextView txtSure;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Called at most once, only from txt_sure, with the joined text.
     */
    private CommonListener<String> listener;
    /**
     * One entry per property group, in the order of the props string, so the result lists options
     * group by group.
     */
    private List<TagGroup> tagGroups = new ArrayList<>();
    /**
     * List positions match these indexes, which onViewClicked uses to read which set dishes are
     * checked.
     */
    private List<String> subDishes = new ArrayList<>();

    public ChoicePropOrSubDishDialog(Context context, DishInfo dish, CommonListener<String> listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choice_prop_or_sub_dish);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must come after setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);
        txtName.setText(dish.getDishName());
        boolean hasProps = !TextUtils.isEmpty(dish.getProps());
        boolean hasSubDishes = !TextUtils.isEmpty(dish.getSubDishes());
        // When a dish has both, the title asks for 规格.
        txtProp.setText(hasProps ? "请选择规格" : "请选择套餐菜品");
        if (hasProps) {
            // "辣度:微辣|中辣;甜度:少糖|正常": a group name, then its options.
            for (String group : dish.getProps().split(";")) {
                // "辣度:微辣|中辣" gives name "辣度" and options "微辣|中辣". A group with no colon yields a
                // single piece, which is used both as the title and as the option list.
                String[] nameAndOptions = group.split(":");
                View propView = LayoutInflater.from(context).inflate(R.layout.props_layout_remark, llProps, false);
                ((TextView) propView.findViewById(R.id.tag_parent)).setText(nameAndOptions[0]);
                TagGroup tagGroup = (TagGroup) propView.findViewById(R.id.tag_children);
                // Takes the last piece, so for "a:b:c" the options come from "c". "微辣|中辣" becomes
                // two tags.
                tagGroup.setTags(Arrays.asList(nameAndOptions[nameAndOptions.length - 1].split("\\|")));
                // Single choice, not cancelable, with the first option preselected, so every group
                // always contributes exactly one option.
                tagGroup.setMultiselect(false);
                tagGroup.setIsCancelable(false);
                tagGroup.setCheckTag(0);
                tagGroups.add(tagGroup);
                llProps.addView(propView);
            }
        }
        llProps.setVisibility(hasProps ? View.VISIBLE : View.GONE);
        lineDivider.setVisibility(hasProps && hasSubDishes ? View.VISIBLE : View.GONE);
        subDishLl.setVisibility(hasSubDishes ? View.VISIBLE : View.GONE);
        if (hasSubDishes) {
            // "米饭|汤" gives two rows.
            subDishes.addAll(Arrays.asList(dish.getSubDishes().split("\\|")));
            subDishList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, subDishes));
            subDishList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            // Everything starts checked, so confirming without touching the list keeps every set
            // dish.
            for (int i = 0; i < subDishes.size(); i++) {
                subDishList.setItemChecked(i, true);
            }
        }
    }

    @OnClick({R.id.txt_sure, R.id.dialog_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_sure:
                List<String> chosen = new ArrayList<>();
                for (TagGroup tagGroup : tagGroups) {
                    chosen.add(tagGroup.getCheckedTagsStr());
                }
                for (int i = 0; i < subDishes.size(); i++) {
                    if (subDishList.isItemChecked(i)) {
                        chosen.add(subDishes.get(i));
                    }
                }
                // Example: options 微辣 and 少糖 with 汤 unchecked from "米饭|汤" give "微辣、少糖、米饭". With
                // nothing to join, the listener gets an empty string.
                listener.response(TextUtils.join("、", chosen));
                dismiss();
                break;
            // Closes without calling the listener.
            case R.id.dialog_root:
                dismiss();
                break;
        }
    }
}
