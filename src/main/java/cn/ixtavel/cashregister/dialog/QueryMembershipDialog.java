/*
 * Drives a phone lookup. The keypad or the field builds the phone, search sends it to the server,
 * and the reply either fills the member panel through showMember or shows a warning. member holds
 * the last member found and is what the confirm buttons check: sure or right_tv hands it to the
 * listener only while the field still shows that member's phone, and otherwise searches again.
 * showMember(null) starts the dialog with the panel hidden, and it clears member after the phone
 * is deleted or an unknown phone comes back.
 */
package cn.ixtavel.cashregister.dialog;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.MemberInfo;
import cn.ixtavel.cashregister.http.QNHttp;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.UITools;

/**
 * @description：查询会员对话框. The phone is typed on the keypad and looked up on the cloud server
 * (GET /member/query); the member found and its privilege (grade, coupons) are shown, and sure
 * hands the member to the listener. An unknown phone warns and keeps the dialog open.
 */
public class QueryMembershipDialog extends ShowInCenterDialog {
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.keyboard_layout)
    LinearLayout keyboard_layout;
    @BindView(R.id.warn_label_tv)
    TextView warn_label_tv;
    @BindView(R.id.member_iv)
    ImageView member_iv;
    @BindView(R.id.member_msg_tv)
    TextView member_msg_tv;
    @BindView(R.id.member_privilege_tv)
    TextView member_privilege_tv;
    @BindView(R.id.privilege_count_tv)
    TextView privilege_count_tv;
    @BindView(R.id.search_layout)
    RelativeLayout search_layout;
    @BindView(R.id.btn_layout)
    LinearLayout btn_layout;

    private CommonListener<MemberInfo> listener;
    /**
     * Null until a lookup succeeds; a failed request leaves the previous value in place.
     */
    private MemberInfo member;

    public QueryMembershipDialog(Context context, CommonListener<MemberInfo> listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_query_membership);
        // Binding must follow setContentView, and showMember must follow binding because it
        // touches the bound views.
        ButterKnife.bind(this);
        showMember(null);
    }

    @OnClick({R.id.phone_et, R.id.search_layout, R.id.img_delete, R.id.sure_tv, R.id.left_tv, R.id.right_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_et:
                // Tapping the field swaps the button row for the keypad; a successful lookup swaps
                // them back.
                btn_layout.setVisibility(View.GONE);
                keyboard_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.search_layout:
                search();
                break;
            case R.id.img_delete:
                phone_et.setText("");
                showMember(null);
                break;
            case R.id.left_tv:
                dismiss();
                break;
            case R.id.sure_tv:
            case R.id.right_tv:
                String phone = phone_et.getText().toString();
                // Comparing phones stops a member being confirmed after the number was edited. For
                // example, after finding the member for 123 and deleting a digit to leave 12, sure
                // searches again instead of confirming.
                if (member != null && phone.equals(member.getPhone())) {
                    if (listener != null) {
                        listener.response(member);
                    }
                    dismiss();
                } else {
                    search();
                }
                break;
        }
    }

    /**
     * Digits (and the dot) are added to the phone, delete_tv removes the last one;
     * entry_coupons_tv (查询) searches.
     */
    @OnClick({R.id.entry_coupons_tv, R.id.num_one_tv, R.id.num_two_tv, R.id.num_three_tv, R.id.num_four_tv,
            R.id.num_five_tv, R.id.num_six_tv, R.id.num_seven_tv, R.id.num_eight_tv, R.id.num_nine_tv,
            R.id.num_zero_tv, R.id.dot_tv, R.id.delete_tv})
    public void onKeyBoardClick(View v) {
        if (v.getId() == R.id.entry_coupons_tv) {
            search();
            return;
        }
        // Delete on an empty field does nothing. Any other key appends its own label, so the key's
        // text is what goes into the phone.
        int len = phone_et.length();
        if (v.getId() == R.id.delete_tv) {
            if (len > 0) {
                phone_et.getText().delete(len - 1, len);
            }
        } else {
            phone_et.append(((TextView) v).getText());
        }
    }

    private void search() {
        final String phone = phone_et.getText().toString();
        // Empty input is rejected here, without sending a request.
        if (TextUtils.isEmpty(phone)) {
            warn("请输入会员手机号");
            return;
        }
        // The phone is URL-encoded, so whatever the keys typed stays inside the query value.
        QNHttp.request("/member/query?phone=" + Uri.encode(phone), null, MemberInfo.class,
                new CommonListener<MemberInfo>() {
                    @Override
                    public void response(MemberInfo info) {
                        // A failed request keeps the panel and member as they were; only an
                        // unknown phone clears them.
                        if (info == null) {
                            warn("查询失败，请检查网络");
                        } else if (!"00".equals(info.getReturnCode())) {
                            showMember(null);
                            warn("未查询到该会员");
                        } else {
                            showMember(info);
                        }
                    }
                }, null);
    }

    private void warn(String msg) {
        warn_label_tv.setText(msg);
        warn_label_tv.setVisibility(View.VISIBLE);
        UITools.Toast(msg);
    }

    private void showMember(MemberInfo info) {
        member = info;
        int shown = info == null ? View.GONE : View.VISIBLE;
        member_iv.setVisibility(shown);
        member_msg_tv.setVisibility(shown);
        member_privilege_tv.setVisibility(shown);
        privilege_count_tv.setVisibility(shown);
        if (info != null) {
            // A found member hides any earlier warning and the keypad and brings back the buttons.
            // With null, only the four member views are hidden, and the warning and keypad stay as
            // they are.
            warn_label_tv.setVisibility(View.GONE);
            keyboard_layout.setVisibility(View.GONE);
            btn_layout.setVisibility(View.VISIBLE);
            member_msg_tv.setText(info.getName() + "  " + info.getPhone());
            member_privilege_tv.setText(info.getLevel());
            privilege_count_tv.setText("优惠券 " + info.getCouponList().size() + " 张");
        }
    }
}
