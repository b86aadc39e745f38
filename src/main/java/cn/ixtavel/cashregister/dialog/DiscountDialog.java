/*
 * Lets the user pick or type a discount from 0 to 10 with one decimal, then reports it and saves
 * it. The constructor binds the views, builds the item listener, then the preset grid and input
 * watcher, and blocks the system keyboard so only the on-screen keypad edits the field. Tapping a
 * preset fills the field with its value over ten. Tapping the field swaps the grid for the keypad,
 * whose keys reach the field as key presses. Either confirm button parses the text, passes it to
 * the discount listener, stores it in preferences and closes the dialog.
 */
package cn.ixtavel.cashregister.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.print.iterface.TextWatcher;
import cn.ixtavel.cashregister.utils.PreferenceUtils;
import cn.ixtavel.cashregister.utils.UITools;
import cn.ixtavel.cashregister.view.MoneyEditText;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * @description：折扣对话框
 * @fileName: DiscountDialog.java
 */
public class DiscountDialog extends ShowInCenterDialog {

    /**
     * Bound views stay null until ButterKnife.bind runs in the constructor, so nothing may touch
     * them before that call.
     */
    @BindView(R.id.input_discount_et)
    MoneyEditText discount_et;
    @BindView(R.id.discount_rv)
    RecyclerView discount_rv;
    @BindView(R.id.btn_layout)
    LinearLayout btn_layout;  //底部的按钮布局
    @BindView(R.id.keyboard_layout)
    LinearLayout keyboard_layout;//键盘布局

    /**
     * Receives the raw preset value from the adapter, for example 85; built in initListener.
     */
    private CommonListener<Integer> onItemClickListener;
    /**
     * Set through setOnDiscountListener and may stay null, in which case confirming only saves the
     * value.
     */
    private CommonListener<Double> onDiscountListener;

    private List<Integer> discountList;
    /**
     * Last confirmed discount, written only by the two confirm buttons.
     */
    private double discount;
    private Context context;

    /**
     * Index n holds the key code for digit n for 0 to 9, index 10 is delete and index 11 is the
     * decimal point; onClickKeyBoard picks keys by these positions.
     */
    private int[] keyNum = {KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5,
            KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_PERIOD};


    public DiscountDialog(Context context,double currentDiscount) {
        super(context);
        this.context = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.item_dialog_discount);
        ButterKnife.bind(this);
        // Must run before initView, which hands onItemClickListener to the adapter; in the other
        // order the adapter would hold null and preset taps would do nothing.
        initListener();
        // Zero counts as no discount, so the field stays empty. The watcher is attached only later
        // in initView, so this preset text is shown as given, without the one-decimal trim or the
        // cap of 10.
        if(currentDiscount!=0){
            discount_et.setText(currentDiscount +"");
            discount_et.setSelection(discount_et.getText().length());
        }
        initView();

        //屏蔽软件键盘
        if (Build.VERSION.SDK_INT <= 10) {
            discount_et.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                final Class<EditText> cls = EditText.class;
                final Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(discount_et, false);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }

    public void initListener() {
        onItemClickListener = new CommonListener<Integer>() {
            @Override
            public void response(Integer integer) {
                // Presets are whole tenths, so 88 becomes "8.8"; this setText passes through the
                // text watcher like typed input.
                discount_et.setText(integer / 10.0 + "");
            }
        };
    }


    /**
     * Builds the nine presets, shows them three per row with spacing, and attaches the watcher
     * that limits what the field can hold.
     */
    public void initView() {
        discountList = new ArrayList<>();
        discountList.add(98);
        discountList.add(95);
        discountList.add(90);
        discountList.add(88);
        discountList.add(85);
        discountList.add(80);
        discountList.add(70);
        discountList.add(60);
        discountList.add(50);

        DiscountAdapter adapter = new DiscountAdapter(discountList, context, onItemClickListener);
        discount_rv.setAdapter(adapter);
        discount_rv.setLayoutManager(new GridLayoutManager(context, 3));
        discount_rv.addItemDecoration(new RvItemSpace());


        //限制输入
        discount_et.addTextChangedListener(new TextWatcher() {
            // Each setText inside this method calls it again with the new text, so every
            // correction is checked once more before the field settles.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Input is trimmed to one digit after the point, so "9.55" becomes "9.5". setText
                // re-enters this watcher with the trimmed text, which then passes. A lone point is
                // cleared, so the field never holds just ".".
                if (".".equals(s.toString())) {
                    discount_et.setText("");
                    return;
                }
                // Example: "9.55" has 4 - 1 - 1 = 2 digits after the point, which is more than 1,
                // so it is cut to its first indexOf(".") + 2 = 3 characters. Text containing "-"
                // skips this cut.
                if (s.toString().contains(".")) {
                    //小数点后最多保留一位
                    if (s.length() - 1 - s.toString().indexOf(".") > 1 && !s.toString().contains("-")) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);
                        discount_et.setText(s);
                        discount_et.setSelection(discount_et.getText().length());
                    }
                }
                //折扣不能超过10
                if (!TextUtils.isEmpty(s.toString()) && Double.parseDouble(s.toString()) > 10) {
                    discount_et.setText(s.subSequence(0, s.toString().length() - 1));
                    discount_et.setSelection(discount_et.getText().length());
                }
            }
        });



    }

    /**
     * 折扣监听
     */
    public DiscountDialog setOnDiscountListener(CommonListener<Double> onDiscountListener){
        this.onDiscountListener = onDiscountListener;
        return this;
    }

    /**
     * sure_tv is also wired to onClickKeyBoard, and onClick runs first.
     */
    @OnClick({R.id.left_tv, R.id.right_tv, R.id.img_delete,R.id.sure_tv,R.id.input_discount_et})
    public void onClick(View v) {

        switch (v.getId()) {
            // Tapping the field hides the presets and the button row and shows the keypad; show
            // reverses this.
            case R.id.input_discount_et:
                btn_layout.setVisibility(View.GONE);
                keyboard_layout.setVisibility(View.VISIBLE);
                discount_rv.setVisibility(View.GONE);
                break;
            case R.id.img_delete:
                discount_et.setText("");
                break;
            case R.id.left_tv:    //取消
                dismiss();
                break;
            // right_tv and sure_tv do the same work and differ only in the toast shown for an
            // empty field, in which case the dialog stays open. Text such as "9." parses as 9.0.
            case R.id.right_tv:
                if (TextUtils.isEmpty(discount_et.getText().toString())) {
                    UITools.Toast("请选择折扣");
                    return;
                }
                discount = Double.parseDouble(discount_et.getText().toString());
                if (onDiscountListener != null) {
                    onDiscountListener.response(discount);
                }
                // Saved as text under "privilege_discount" after the listener has been called.
                PreferenceUtils.getInstance(context).save("privilege_discount",discount+"");
                dismiss();
                break;
            case R.id.sure_tv:
                if (TextUtils.isEmpty(discount_et.getText().toString())) {
                    UITools.Toast("请输入折扣");
                    return;
                }
                discount = Double.parseDouble(discount_et.getText().toString());
                if (onDiscountListener != null) {
                    onDiscountListener.response(discount);
                }
                PreferenceUtils.getInstance(context).save("privilege_discount",discount+"");
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        btn_layout.setVisibility(View.VISIBLE);
        keyboard_layout.setVisibility(View.GONE);
        discount_rv.setVisibility(View.VISIBLE);
    }

    /**
     * 适配器
     */
    class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.DiscountHolder> {
        private List<Integer> discountList;
        private Context context;
        private CommonListener<Integer> listener;

        public DiscountAdapter(List<Integer> discountList, Context context, CommonListener<Integer> listener) {
            this.discountList = discountList;
            this.context = context;
            this.listener = listener;
        }

        /**
         * These setters only swap the stored reference; the new value is read on the next bind or
         * count.
         */
        public void setDiscountList(List<Integer> discountList) {
            this.discountList = discountList;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setListener(CommonListener<Integer> listener) {
            this.listener = listener;
        }

        @Override
        public DiscountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the layout attributes on the item layout's root are
            // not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_discount, null);
            DiscountHolder holder = new DiscountHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(DiscountHolder holder, final int position) {
            // For example, 95 shows as "9.5".
            holder.discount_count_tv.setText(discountList.get(position) / 10.0 + "");
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the stored integer, not the shown text; the dialog's listener
                        // divides it by ten.
                        listener.response(discountList.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows no items instead of failing.
            return discountList == null ? 0 : discountList.size();
        }

        /**
         * Keeps the item root as the click target and binds the text view inside it.
         */
        class DiscountHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.discount_count_tv)
            TextView discount_count_tv;
            View view;

            public DiscountHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                view = itemView;
            }
        }
    }

    /**
     * 列表项间距
     */
    public class RvItemSpace extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = 12;
            outRect.right = 10;
        }
    }


    /**
     * sure_tv is listed here, but the switch has no case for it, so on that button only onClick
     * acts.
     */
    @OnClick({R.id.num_one_tv, R.id.num_two_tv, R.id.num_three_tv,
            R.id.num_four_tv, R.id.num_five_tv, R.id.num_six_tv,
            R.id.num_seven_tv, R.id.num_eight_tv, R.id.num_nine_tv,
            R.id.delete_tv, R.id.num_zero_tv, R.id.dot_tv,R.id.sure_tv})
    public void onClickKeyBoard(View v) {

        KeyEvent event;

        // Each key is sent as an ACTION_DOWN event straight to the field's onKeyDown, so it edits
        // at the cursor like a hardware key and the text watcher still limits the result.
        switch (v.getId()) {
            case R.id.num_one_tv:
                event = new KeyEvent(KeyEvent.ACTION_DOWN, keyNum[1]);
                discount_et.onKeyDown(keyNum[1], event);
                break;
            case R.id.num_two_tv:
                event = new KeyEvent(KeyEvent.ACTION_DOWN, keyNum[2]);
                discount_et.onKeyDown(keyNum[2], event);
                break;
            case R.id.num_three_tv:
                event = new KeyEvent(KeyEvent.ACTION_DOWN, keyNum[3]);
                discount_et.onKeyDown(keyNum[3], event);
                break;
            case R.id.num_four_tv:
                event = new KeyEvent(KeyEvent.ACTION_DOWN, keyNum[4]);
                discount_et.onKeyDown(keyNum[4], event);
                break;
            case R.id.num_five_tv:
                event = new KeyEvent(KeyEvent.ACTION_DOWN, keyNum[5]);
                discount_et.onKeyDown(keyNum[5], event);
                break;
            case R.id.num_six_tv:
                event = new KeyEvent(KeyEvent.ACTION_DOWN, keyNum[6]);
                discount_et.onKeyDown(keyNum[6], event);
                break;
            case R.id.num_seven_tv:
                event = new KeyEvent(KeyEvent.ACTION_DOWN, keyNum[7]);
                discount_et.onKeyDown(keyNum[7], event);
                break;
            case R.id.num_eight_tv:
                event = new KeyEvent(KeyEvent.ACTION_DOWN, keyNum[8]);
                discount_et.onKeyDown(keyNum[8], event);
                break;
            case R.id.num_nine_tv:
                event = new KeyEvent(KeyEvent.ACTION_DOWN, keyNum[9]);
                discount_et.onKeyDown(keyNum[9], event);
                break;
            case R.id.delete_tv:
                event = new KeyEvent(KeyEvent.ACTION_DOWN, keyNum[10]);
                discount_et.onKeyDown(keyNum[10], event);
                break;
            case R.id.num_zero_tv:
                event = new KeyEvent(KeyEvent.ACTION_DOWN, keyNum[0]);
                discount_et.onKeyDown(keyNum[0], event);
                break;
            case R.id.dot_tv:
                event = new KeyEvent(KeyEvent.ACTION_DOWN, keyNum[11]);
                discount_et.onKeyDown(keyNum[11], event);
                break;

        }
    }

}
