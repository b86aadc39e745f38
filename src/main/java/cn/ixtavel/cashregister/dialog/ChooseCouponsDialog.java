/*
 * Lets the cashier pick coupons for a bill, working on a private copy of the earlier choice, so
 * nothing reaches the caller until the listener is called. refresh() rebuilds both lists from
 * coupons by isShare, and each row reads chosen and amount when drawn. choose() applies the
 * minimum and sharing rules for list taps and for code lookups alike. The keypad edits
 * coupons_code_et. Its 验证 key runs findCode, which matches the server reply by couponId to an
 * offered coupon before choosing it. left_tv closes without reporting.
 */
package cn.ixtavel.cashregister.dialog;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.CouponInfo;
import cn.ixtavel.cashregister.http.QNHttp;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：选择优惠券对话框. Shareable coupons (share_rv) may be chosen together; a
 * non-shareable one (unshare_rv) is used alone, so choosing it clears the others and the other way
 * round. A coupon code typed on the keypad is looked up on the cloud server (GET /coupon/code),
 * chosen, and added to the list only when it can be chosen. A coupon whose minAmount is above the
 * amount cannot be chosen. sure hands the chosen coupons to the listener.
 */
public class ChooseCouponsDialog extends ShowInCenterDialog {
    @BindView(R.id.coupons_layout)
    ScrollView coupons_layout;
    @BindView(R.id.keyboard_layout)
    LinearLayout keyboard_layout;
    @BindView(R.id.btn_layout)
    LinearLayout btn_layout;
    @BindView(R.id.coupons_code_et)
    EditText coupons_code_et;
    @BindView(R.id.share_rv)
    RecyclerView share_rv;
    @BindView(R.id.single_label_tv)
    TextView single_label_tv;
    @BindView(R.id.multiple_label_tv)
    TextView multiple_label_tv;
    @BindView(R.id.unshare_rv)
    RecyclerView unshare_rv;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.show_warn_tv)
    TextView show_warn_tv;

    /**
     * The caller's list itself, not a copy, so a coupon that findCode appends also shows up for
     * the caller.
     */
    private List<CouponInfo> coupons;
    /**
     * Membership checks use CouponInfo.equals through contains and remove.
     */
    private List<CouponInfo> chosen;
    /**
     * Compared against each coupon's minAmount, both in fen.
     */
    private int amount;
    /**
     * May be null. The dialog then closes without reporting.
     */
    private CommonListener<List<CouponInfo>> listener;

    /**
     * coupons: the ones on offer (a chosen coupon found by its code is added to this list);
     * chosen: those chosen before; amount: what is to pay before coupons, in fen.
     */
    public ChooseCouponsDialog(Context context, List<CouponInfo> coupons, List<CouponInfo> chosen, int amount,
                               CommonListener<List<CouponInfo>> listener) {
        super(context);
        this.coupons = coupons;
        // Copied, so taps and left_tv leave the caller's list as it was.
        this.chosen = new ArrayList<>(chosen);
        this.amount = amount;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_coupons);
        ButterKnife.bind(this);
        // Each RecyclerView needs a layout manager before it can show rows.
        share_rv.setLayoutManager(new LinearLayoutManager(context));
        unshare_rv.setLayoutManager(new LinearLayoutManager(context));
        refresh();
    }

    /**
     * Sets fresh adapters rather than notifying old ones, so every row re-reads chosen after each
     * change. A group's label shows only when that group has coupons. An empty coupons list shows
     * no_data_layout in place of the scroll view.
     */
    private void refresh() {
        List<CouponInfo> share = new ArrayList<>();
        List<CouponInfo> unshare = new ArrayList<>();
        for (CouponInfo c : coupons) {
            (c.isShare() ? share : unshare).add(c);
        }
        share_rv.setAdapter(new CouponAdapter(share));
        unshare_rv.setAdapter(new CouponAdapter(unshare));
        multiple_label_tv.setVisibility(share.isEmpty() ? View.GONE : View.VISIBLE);
        single_label_tv.setVisibility(unshare.isEmpty() ? View.GONE : View.VISIBLE);
        no_data_layout.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
        coupons_layout.setVisibility(coupons.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void choose(CouponInfo coupon) {
        // Tapping a chosen coupon unchooses it, with no minimum check, so it can always be
        // removed.
        if (chosen.remove(coupon)) {
            refresh();
            return;
        }
        // Example: minAmount 5000 with amount 4800 shows the warning and leaves the choice
        // unchanged. Equal amounts pass.
        if (coupon.getMinAmount() > amount) {
            warn("未满" + OrderHelpUtils.formatTotal(coupon.getMinAmount()) + "元，不可使用");
            return;
        }
        // Iterates over a copy because removing from chosen while looping over it would throw
        // ConcurrentModificationException. A non-shareable coupon clears everything, and a
        // shareable one clears only non-shareable ones. For example, {A, B} shareable plus
        // non-shareable C gives {C}, and then shareable D gives {D}.
        for (CouponInfo c : new ArrayList<>(chosen)) {
            if (!coupon.isShare() || !c.isShare()) {
                chosen.remove(c);
            }
        }
        chosen.add(coupon);
        // A successful choice hides an earlier warning. A failed one leaves its own warning
        // showing.
        show_warn_tv.setVisibility(View.GONE);
        refresh();
    }

    private void warn(String msg) {
        show_warn_tv.setText(msg);
        show_warn_tv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.coupons_code_et, R.id.right_tv, R.id.img_delete, R.id.entry_coupons_tv, R.id.left_tv, R.id.sure_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            // Swaps the buttons for the keypad. Only a successful lookup in findCode swaps them
            // back.
            case R.id.coupons_code_et:
                btn_layout.setVisibility(View.GONE);
                keyboard_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.img_delete:
                coupons_code_et.setText("");
                break;
            case R.id.entry_coupons_tv:
                findCode(coupons_code_et.getText().toString());
                break;
            // Closes without reporting, so the caller keeps its earlier choice.
            case R.id.left_tv:
                dismiss();
                break;
            case R.id.right_tv:
            // Both report this dialog's own chosen list, not the caller's.
            case R.id.sure_tv:
                if (listener != null) {
                    listener.response(chosen);
                }
                dismiss();
                break;
        }
    }

    /**
     * Digits and the dot are added to the code, delete_tv removes the last one.
     * entry_coupons_tv (验证) is left to onClick.
     */
    @OnClick({R.id.entry_coupons_tv, R.id.num_one_tv, R.id.num_two_tv, R.id.num_three_tv, R.id.num_four_tv,
            R.id.num_five_tv, R.id.num_six_tv, R.id.num_seven_tv, R.id.num_eight_tv, R.id.num_nine_tv,
            R.id.num_zero_tv, R.id.dot_tv, R.id.delete_tv})
    public void onKeyBoardClick(View v) {
        // Read before the edit. The delete range [len-1, len) drops only the last character and is
        // skipped when the field is empty.
        int len = coupons_code_et.length();
        if (v.getId() == R.id.delete_tv) {
            if (len > 0) {
                coupons_code_et.getText().delete(len - 1, len);
            }
        } else if (v.getId() != R.id.entry_coupons_tv) {
            // Appends the key's own label, so each key's text is what gets typed.
            coupons_code_et.append(((TextView) v).getText());
        }
    }

    private void findCode(String code) {
        // An empty code warns without sending a request.
        if (TextUtils.isEmpty(code)) {
            warn("请输入券码");
            return;
        }
        // The code is URL-encoded into the query, and the reply is parsed as a CouponInfo.
        QNHttp.request("/coupon/code?code=" + Uri.encode(code), null, CouponInfo.class,
                new CommonListener<CouponInfo>() {
                    @Override
                    public void response(CouponInfo coupon) {
                        // A null reply is shown as a network failure, and any returnCode other
                        // than "00" as an invalid code.
                        if (coupon == null || !"00".equals(coupon.getReturnCode())) {
                            warn(coupon == null ? "查询失败，请检查网络" : "券码无效");
                            return;
                        }
                        // Swaps in the offered coupon with the same couponId, so chosen and
                        // coupons hold the same object. With no break, the last match wins.
                        for (CouponInfo c : coupons) {
                            if (c.getCouponId().equals(coupon.getCouponId())) {
                                coupon = c;
                            }
                        }
                        // Code and keypad are cleared even when choose then refuses the coupon for
                        // its minimum.
                        coupons_code_et.setText("");
                        keyboard_layout.setVisibility(View.GONE);
                        btn_layout.setVisibility(View.VISIBLE);
                        // Removed first so choose() does not treat an already chosen coupon as a
                        // tap to unchoose it. Re-entering its code keeps it chosen.
                        chosen.remove(coupon);
                        choose(coupon);
                        // Added to the offered list only when choose kept it. The extra refresh is
                        // needed because choose refreshed before the coupon was in coupons.
                        if (chosen.contains(coupon) && !coupons.contains(coupon)) {
                            coupons.add(coupon);
                            refresh();
                        }
                    }
                }, null);
    }

    /**
     * One line per coupon: name and amount; chosen ones green, ones under their minimum grey.
     */
    class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Either the shareable or the non-shareable part of coupons, as split by refresh.
         */
        private List<CouponInfo> list;

        CouponAdapter(List<CouponInfo> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setPadding(24, 20, 24, 20);
            tv.setTextSize(18);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CouponInfo coupon = list.get(position);
            TextView tv = (TextView) holder.itemView;
            // Reads the dialog's current chosen list, so each bind shows the latest choice.
            boolean selected = chosen.contains(coupon);
            tv.setText((selected ? "✔ " : "") + coupon.getCouponName() + "  -" + OrderHelpUtils.formatTotal(coupon.getAmount()));
            tv.setBackgroundColor(selected ? getContext().getResources().getColor(R.color.k_selected) : Color.WHITE);
            // Chosen rows are white on k_selected. Others are grey when below their minimum, else
            // black. Grey rows still react, and choose then warns.
            tv.setTextColor(selected ? Color.WHITE : coupon.getMinAmount() > amount ? Color.GRAY : Color.BLACK);
            // Set on every bind, so a reused row acts on the coupon it now shows.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(coupon);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
