/*
 * Keeps the checkout figures in fields and recomputes them all in refresh. refresh runs after
 * every input change: each dialog callback, the erase toggle, choosing or deleting a pay row, and
 * any text change in the four pay inputs through the watchers added in onCreateView. PAY_WAYS,
 * payInputs and payRows share one index order (cash, 微信/支付宝, bank card, other), and choosePayWay,
 * deleteIvOnclick and checkOut all rely on it. The keypad writes only into currentEt, which
 * choosePayWay sets, and checkOut reads payable and totalOff as the last refresh left them.
 * Completion runs through afterCheckOut, reached directly from checkOut or, in the scan flow, from
 * onEvent once the order shows as paid.
 */
package cn.ixtavel.cashregister.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.CouponInfo;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.bean.MemberInfo;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.dialog.CScanBGetMoneyDialog;
import cn.ixtavel.cashregister.dialog.ChooseCouponsDialog;
import cn.ixtavel.cashregister.dialog.DiscountDialog;
import cn.ixtavel.cashregister.dialog.PickerDialog;
import cn.ixtavel.cashregister.dialog.QueryMembershipDialog;
import cn.ixtavel.cashregister.hardware.QRCodeScreenUtil;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.print.QNPrinterSetting;
import cn.ixtavel.cashregister.print.iterface.TextWatcher;
import cn.ixtavel.cashregister.utils.CommonUtils;
import cn.ixtavel.cashregister.utils.ControlPrintUtils;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;
import cn.ixtavel.cashregister.utils.PreferenceUtils;
import cn.ixtavel.cashregister.utils.UITools;
import cn.ixtavel.cashregister.view.MoneyEditText;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;
import cn.ixtavel.cashregister.view.autolayout.QNRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @description：结账 (checking one order out at the till). Opened for one order with
 * {@link #newInstance(String)} as a child page. Payable = total - shop discount (DiscountDialog)
 * - coupons (ChooseCouponsDialog, the member's from QueryMembershipDialog or by code) - erased
 * change (business setting "erase_zero_way": "1" 抹分 drops the fen, "2" 抹角 the jiao;
 * erase_zero_tv switches it off and on). Amounts in fen. The cash, 微信/支付宝, bank card and
 * other inputs are filled on the keypad; change comes out of the cash. 其他 takes one of the
 * shop's own pay ways (setting "customer_pay_way") when there are any, and its pay row is stored
 * under that name. sure_layout checks the order out through OrderService.checkOut, or, when the
 * get-money way is not "0" (the guest scans the shop's code), shows the code on the QR-code
 * screen and waits in CScanBGetMoneyDialog. The receipt is printed when auto print is on, then the page closes.
 */
public class OfflineCheckOutFragment extends BaseFragment {
    @BindView(R.id.total_amount_tv)
    TextView total_amount_tv;
    @BindView(R.id.total_amount_decimal_tv)
    TextView total_amount_decimal_tv;
    @BindView(R.id.shop_preferential_tv)
    TextView shop_preferential_tv;
    @BindView(R.id.preferential_shop_detail_tv)
    TextView preferential_shop_detail_tv;
    @BindView(R.id.preferential_shop_layout)
    LinearLayout preferential_shop_layout;
    @BindView(R.id.member_tv)
    TextView member_tv;
    @BindView(R.id.member_preferential_detail_tv)
    TextView member_preferential_detail_tv;
    @BindView(R.id.member_preferential_money_tv)
    TextView member_preferential_money_tv;
    @BindView(R.id.member_preferential_layout)
    LinearLayout member_preferential_layout;
    @BindView(R.id.sale_tv)
    TextView sale_tv;
    @BindView(R.id.sale_detail_tv)
    TextView sale_detail_tv;
    @BindView(R.id.sale_layout)
    LinearLayout sale_layout;
    @BindView(R.id.rmb_unit_label)
    TextView rmb_unit_label;
    @BindView(R.id.need_income_tv)
    TextView need_income_tv;
    @BindView(R.id.need_income_decimal_tv)
    TextView need_income_decimal_tv;
    @BindView(R.id.erase_zero_tv)
    TextView erase_zero_tv;
    @BindView(R.id.print_pre_order_tv)
    TextView print_pre_order_tv;
    @BindView(R.id.choose_coupons_iv)
    ImageView choose_coupons_iv;
    @BindView(R.id.coupons_label_tv)
    TextView coupons_label_tv;
    @BindView(R.id.coupons_name_tv)
    TextView coupons_name_tv;
    @BindView(R.id.preferential_count_tv)
    TextView preferential_count_tv;
    @BindView(R.id.total_need_income_tv)
    TextView total_need_income_tv;
    @BindView(R.id.total_need_income_decimal_tv)
    TextView total_need_income_decimal_tv;
    @BindView(R.id.money_layout)
    RelativeLayout money_layout;
    @BindView(R.id.bank_card_layout)
    RelativeLayout bank_card_layout;
    @BindView(R.id.wx_zfb_layout)
    RelativeLayout wx_zfb_layout;
    @BindView(R.id.other_payway_layout)
    RelativeLayout other_pay_way_layout;
    @BindView(R.id.need_come_in_tv)
    TextView need_come_in_tv;
    @BindView(R.id.come_in_detail_tv)
    TextView come_in_detail_tv;
    @BindView(R.id.total_cost_tv)
    TextView total_cost_tv;
    @BindView(R.id.need_receive_tv)
    TextView need_receive_tv;
    @BindView(R.id.shop_preferential_cash_tv)
    TextView shop_preferential_cash_tv;
    @BindView(R.id.coupon_preferential_cash_tv)
    TextView coupon_preferential_cash_tv;
    @BindView(R.id.erase_zero_cash_tv)
    TextView erase_zero_cash_tv;
    @BindView(R.id.actual_receive_tv)
    TextView actual_receive_tv;
    @BindView(R.id.go_on_check_out_layout)
    LinearLayout go_on_check_out_layout;
    @BindView(R.id.other_pay_way_tv)
    TextView other_pay_way_tv;
    @BindView(R.id.tv_check_out)
    TextView tv_check_out;
    @BindView(R.id.ll_discount)
    QNRelativeLayout llDiscount;
    @BindView(R.id.ll_count)
    QNLinearLayout llCount;
    @BindView(R.id.show_coupons_layout)
    QNLinearLayout show_coupons_layout;
    @BindView(R.id.erase_zero_privilege_layout)
    QNLinearLayout erase_zero_layout;
    @BindView(R.id.privilege_layout)
    QNLinearLayout privilege_layout;
    @BindView(R.id.privilege_name_tv)
    TextView privilege_name_tv;
    @BindView(R.id.privilege_count_tv)
    TextView privilege_count_tv;
    @BindView(R.id.coupon_count_tv)
    TextView coupon_count_tv;
    @BindView(R.id.zero_privileges_tv)
    TextView zero_privileges_tv;
    @BindView(R.id.input_cash_et)
    MoneyEditText input_cash_et;
    @BindView(R.id.zw_pay_et)
    MoneyEditText zw_pay_et;
    @BindView(R.id.blank_pay_et)
    MoneyEditText blank_pay_et;
    @BindView(R.id.other_pay_et)
    MoneyEditText other_pay_et;
    @BindView(R.id.other_pay_layout)
    QNRelativeLayout other_pay_layout;
    @BindView(R.id.blank_pay_layout)
    QNRelativeLayout blank_pay_layout;
    @BindView(R.id.zw_pay_layout)
    QNRelativeLayout zw_pay_layout;
    @BindView(R.id.cash_pay_layout)
    QNRelativeLayout cash_pay_layout;
    @BindView(R.id.still_need_pay_tv)
    TextView still_need_pay_tv;
    @BindView(R.id.keyboard_layout)
    QNLinearLayout keyboard_layout;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.no_pay_way_tv)
    TextView no_pay_way_tv;
    @BindView(R.id.line_01)
    TextView line01;
    @BindView(R.id.line_0)
    TextView line0;
    @BindView(R.id.line_2)
    TextView line2;
    @BindView(R.id.line_3)
    TextView line3;
    @BindView(R.id.line_4)
    TextView line4;
    @BindView(R.id.line_5)
    TextView line5;
    @BindView(R.id.line_6)
    TextView line6;
    @BindView(R.id.line_07)
    TextView line07;
    @BindView(R.id.line_08)
    TextView line08;
    @BindView(R.id.line_09)
    TextView line09;
    @BindView(R.id.line_10)
    TextView line10;
    @BindView(R.id.line_11)
    TextView line11;
    @BindView(R.id.other_pay_way_detail_tv)
    TextView other_pay_way_detail_tv;
    @BindView(R.id.sure_layout)
    QNLinearLayout sure_layout;
    @BindView(R.id.iv_01)
    ImageView iv01;

    private static final String[] PAY_WAYS = {"现金", "微信/支付宝", "银行卡", "其他"};
    private Unbinder unbinder;
    /**
     * Null when the id was not found; refresh and onClick then return at once, so the page does
     * nothing.
     */
    private OrderInfo order;
    /**
     * In 折 out of 10, so 8.5 charges 85%; 0, 10 or any value outside the open range (0, 10) means
     * no discount.
     */
    private double discount;
    private MemberInfo member;
    /**
     * couponPool holds the queried member's coupons; coupons is the chosen subset whose amounts
     * refresh adds up.
     */
    private List<CouponInfo> couponPool = new ArrayList<>();
    private List<CouponInfo> coupons = new ArrayList<>();
    /**
     * Starts on, so erasing applies by default whenever the business setting names a way.
     */
    private boolean isEraseZero = true;
    /**
     * Null until a pay row is chosen, and again once that row is deleted; the keypad refuses input
     * while it is null.
     */
    private MoneyEditText currentEt;
    private CScanBGetMoneyDialog scanDialog;
    /**
     * Set by refresh and read by the coupon dialog, the pre-order print and checkOut, so those use
     * the figures of the last refresh.
     */
    private int afterDiscount;
    private int totalOff;
    private int payable;

    /**
     * The id is looked up in the local order store in onCreateView, not here.
     */
    public static OfflineCheckOutFragment newInstance(String orderId) {
        OfflineCheckOutFragment fragment = new OfflineCheckOutFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_check_out, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The page covers its parent's content: taps must not fall through to it.
        view.setClickable(true);
        // Registered before the missing-order check so that the unregister in onDestroyView always
        // has a matching register.
        EventBus.getDefault().register(this);
        order = OrderService.getOrderInfo(getArguments().getString("orderId"));
        if (order == null) {
            UITools.Toast("订单不存在");
            return view;
        }
        // Every change in a pay input, whether from the keypad or a delete, recomputes the totals.
        for (MoneyEditText et : payInputs()) {
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    refresh();
                }
            });
        }
        // Any get-money way other than "0" turns the button into 扫码收款, matching the branch that
        // checkOut takes.
        if (!"0".equals(new LoginValueUtils().getMoneyWay())) {
            tv_check_out.setText("扫码收款");
        }
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Both arrays are rebuilt from the bound fields on each call, in PAY_WAYS order, so index i
     * means the same pay way in all three.
     */
    private MoneyEditText[] payInputs() {
        return new MoneyEditText[]{input_cash_et, zw_pay_et, blank_pay_et, other_pay_et};
    }

    private View[] payRows() {
        return new View[]{cash_pay_layout, zw_pay_layout, blank_pay_layout, other_pay_layout};
    }

    /**
     * Parses yuan text into fen: empty text or a lone "." (dot typed first) gives 0, "12." gives
     * 1200, and rounding turns 0.57 × 100 = 56.99999999999999 into 57 rather than truncating it to
     * 56.
     */
    private static int fen(TextView tv) {
        String s = tv.getText().toString();
        return TextUtils.isEmpty(s) || ".".equals(s) ? 0 : (int) Math.round(Double.parseDouble(s) * 100);
    }

    private static String money(int fen) {
        return OrderHelpUtils.formatTotal(fen);
    }

    /** "97.50" shown as "97" and ".50". */
    private static void split(TextView yuan, TextView decimal, int fen) {
        // Needs a dot in the formatted text, since both substrings are cut at its index.
        String s = money(fen);
        yuan.setText(s.substring(0, s.indexOf(".")));
        decimal.setText(s.substring(s.indexOf(".")));
    }

    private void refresh() {
        if (order == null) {
            return;
        }
        // Worked example in fen: a total of 9842 at discount 9 gives afterDiscount round(8857.8) =
        // 8858, and a 500 coupon leaves 8358. Way "1" (unit 10) then erases 8 for a payable of
        // 8350, while way "2" (unit 100) erases 58 for 8300, and totalOff is then 9842 - 8300 =
        // 1542.
        int total = order.getSummaryPrice();
        // Discount 0 is the unset value and 10 is full price, so both fall outside the open range
        // and leave the total unchanged.
        boolean hasDiscount = discount > 0 && discount < 10;
        afterDiscount = hasDiscount ? (int) Math.round(total * discount / 10) : total;
        int couponSum = 0;
        StringBuilder names = new StringBuilder();
        for (CouponInfo c : coupons) {
            couponSum += c.getAmount();
            names.append(names.length() > 0 ? "、" : "").append(c.getCouponName());
        }
        // Coupons cannot take the amount below zero: their sum is capped at the discounted total,
        // so erasing always works on a non-negative rest.
        int couponOff = Math.min(couponSum, afterDiscount);
        String way = CommonUtils.getExchangeSetting("erase_zero_way");
        // Any other value, or a missing setting, gives unit 1, which erases nothing and hides
        // erase_zero_tv.
        int unit = "1".equals(way) ? 10 : "2".equals(way) ? 100 : 1;
        // The remainder modulo the unit is the fen (unit 10), or the jiao and fen (unit 100),
        // below the step; turning isEraseZero off keeps them.
        int eraseOff = isEraseZero ? (afterDiscount - couponOff) % unit : 0;
        payable = afterDiscount - couponOff - eraseOff;
        totalOff = total - payable;
        int paid = 0;
        boolean anyWay = false;
        // paid adds up all four inputs whether or not their rows are visible; anyWay only records
        // whether at least one row is shown.
        for (int i = 0; i < PAY_WAYS.length; i++) {
            paid += fen(payInputs()[i]);
            anyWay |= payRows()[i].getVisibility() == View.VISIBLE;
        }
        // Change never goes below zero here; a shortfall is shown separately as 还需支付.
        int change = Math.max(paid - payable, 0);

        split(total_amount_tv, total_amount_decimal_tv, total);
        preferential_shop_detail_tv.setText(hasDiscount ? discount + "折" : "无折扣");
        shop_preferential_tv.setText("-" + money(total - afterDiscount));
        llDiscount.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        privilege_layout.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        privilege_name_tv.setText("整单" + discount + "折");
        privilege_count_tv.setText("-" + money(total - afterDiscount));
        member_tv.setText(member == null ? "会员" : member.getName());
        member_preferential_detail_tv.setText(member == null ? "点击查询会员" : member.getLevel() + " " + member.getPhone());
        member_preferential_money_tv.setText(member == null ? "" : "优惠券" + couponPool.size() + "张");
        coupons_name_tv.setText(coupons.isEmpty() ? "未使用" : names.toString());
        preferential_count_tv.setText("-" + money(couponOff));
        coupon_count_tv.setText(coupons.size() + "张");
        show_coupons_layout.setVisibility(coupons.isEmpty() ? View.GONE : View.VISIBLE);
        erase_zero_tv.setVisibility(unit == 1 ? View.GONE : View.VISIBLE);
        // When erasing is off, the button names the way that would switch it back on.
        erase_zero_tv.setText(isEraseZero ? "取消抹零" : "1".equals(way) ? "抹分" : "抹角");
        erase_zero_layout.setVisibility(eraseOff > 0 ? View.VISIBLE : View.GONE);
        zero_privileges_tv.setText("-" + money(eraseOff));
        sale_detail_tv.setText("-" + money(totalOff));
        split(need_income_tv, need_income_decimal_tv, payable);
        split(total_need_income_tv, total_need_income_decimal_tv, payable);
        total_cost_tv.setText(money(total));
        need_receive_tv.setText(money(payable));
        shop_preferential_cash_tv.setText(money(total - afterDiscount));
        coupon_preferential_cash_tv.setText(money(couponOff));
        erase_zero_cash_tv.setText(money(eraseOff));
        actual_receive_tv.setText(money(paid));
        need_come_in_tv.setText("应收 " + money(payable));
        come_in_detail_tv.setText("实收 " + money(paid) + (change > 0 ? "  找零 " + money(change) : ""));
        still_need_pay_tv.setText("还需支付 " + money(Math.max(payable - paid, 0)));
        // The go-on-paying hint shows only between nothing paid and fully paid, for example 5000
        // of 8300.
        go_on_check_out_layout.setVisibility(paid > 0 && paid < payable ? View.VISIBLE : View.GONE);
        no_pay_way_tv.setVisibility(anyWay ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.preferential_shop_layout, R.id.member_preferential_layout, R.id.sale_layout, R.id.erase_zero_tv,
            R.id.print_pre_order_tv, R.id.choose_coupons_iv, R.id.coupons_label_tv, R.id.money_layout,
            R.id.bank_card_layout, R.id.wx_zfb_layout, R.id.other_payway_layout, R.id.sure_layout,
            R.id.discount_setting_iv})
    public void onClick(View v) {
        // Without an order, no dialog, print or checkout may run.
        if (order == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.preferential_shop_layout:
            case R.id.discount_setting_iv:
                // The dialog starts from the current discount; its answer replaces that discount
                // and the totals are recomputed.
                new DiscountDialog(getActivity(), discount).setOnDiscountListener(new CommonListener<Double>() {
                    @Override
                    public void response(Double d) {
                        discount = d;
                        refresh();
                    }
                }).show();
                break;
            case R.id.member_preferential_layout:
                new QueryMembershipDialog(getActivity(), new CommonListener<MemberInfo>() {
                    @Override
                    public void response(MemberInfo m) {
                        member = m;
                        // Choosing a member takes that member's coupons as the pool and drops
                        // earlier choices, which may have come from another member.
                        couponPool = new ArrayList<>(m.getCouponList());
                        coupons = new ArrayList<>();
                        refresh();
                    }
                }).show();
                break;
            case R.id.choose_coupons_iv:
            case R.id.coupons_label_tv:
                // The dialog gets the pool, the current choice and afterDiscount from the last
                // refresh; the list it answers replaces the choice outright.
                new ChooseCouponsDialog(getActivity(), couponPool, coupons, afterDiscount, new CommonListener<List<CouponInfo>>() {
                    @Override
                    public void response(List<CouponInfo> list) {
                        coupons = list;
                        refresh();
                    }
                }).show();
                break;
            case R.id.sale_layout:
                // Only expands or collapses the breakdown; no figure changes.
                llCount.setVisibility(llCount.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.erase_zero_tv:
                isEraseZero = !isEraseZero;
                refresh();
                break;
            case R.id.print_pre_order_tv:
                // Prints with totalOff as the last refresh left it.
                ControlPrintUtils.printPreOrder(order, totalOff);
                break;
            case R.id.money_layout:
                choosePayWay(0);
                break;
            case R.id.wx_zfb_layout:
                choosePayWay(1);
                break;
            case R.id.bank_card_layout:
                choosePayWay(2);
                break;
            case R.id.other_payway_layout:
                // A comma-separated list of the shop's pay ways; when it is empty, the plain 其他
                // row opens with its current label.
                String shopPayWays = PreferenceUtils.getInstance(getActivity()).get("customer_pay_way");
                if (TextUtils.isEmpty(shopPayWays)) {
                    choosePayWay(3);
                    break;
                }
                // The picker lists the ways and starts at the name already chosen; that name, kept
                // in other_pay_way_tv, becomes the pay row's key at checkout.
                PickerDialog picker = new PickerDialog(getActivity(), "其他支付方式", shopPayWays.split(","),
                        other_pay_way_tv.getText().toString());
                picker.setListener(new CommonListener<String>() {
                    @Override
                    public void response(String payWay) {
                        other_pay_way_tv.setText(payWay);
                        other_pay_way_detail_tv.setText(PAY_WAYS[3]);
                        choosePayWay(3);
                    }
                });
                picker.show();
                break;
            case R.id.sure_layout:
                checkOut();
                break;
        }
    }

    /**
     * Showing a row again keeps any amount already typed in it; the keypad then writes to that
     * row's input.
     */
    private void choosePayWay(int i) {
        payRows()[i].setVisibility(View.VISIBLE);
        currentEt = payInputs()[i];
        refresh();
    }

    /**
     * Digits and the dot are added to the chosen pay input (two decimals at most);
     * delete_tv removes the last one.
     */
    @OnClick({R.id.num_one_tv, R.id.num_two_tv, R.id.num_three_tv, R.id.num_four_tv, R.id.num_five_tv,
            R.id.num_six_tv, R.id.num_seven_tv, R.id.num_eight_tv, R.id.num_nine_tv, R.id.num_zero_tv,
            R.id.dot_tv, R.id.delete_tv})
    public void onKeyBoardClick(View v) {
        if (currentEt == null) {
            UITools.Toast("请选择支付方式");
            return;
        }
        String text = currentEt.getText().toString();
        // Deleting from the Editable fires the text watcher, so refresh runs without a direct
        // call.
        if (v.getId() == R.id.delete_tv) {
            if (text.length() > 0) {
                currentEt.getText().delete(text.length() - 1, text.length());
            }
        } else if (v.getId() == R.id.dot_tv ? !text.contains(".")
                : !text.contains(".") || text.length() - text.indexOf(".") <= 2) {
            // A dot is taken only when none is present, and a digit only when there is no dot or
            // fewer than two decimals: "12.5" gives 4 - 2 = 2 and takes one more digit, while
            // "12.55" gives 3 and refuses it. The key's own label text is what gets appended.
            currentEt.append(((TextView) v).getText());
        }
    }

    @OnClick({R.id.cash_delete_iv, R.id.zw_delete_iv, R.id.blank_delete_iv, R.id.other_pay_delete_iv})
    public void deleteIvOnclick(View v) {
        // ids follows the same index order as payInputs and payRows.
        int[] ids = {R.id.cash_delete_iv, R.id.zw_delete_iv, R.id.blank_delete_iv, R.id.other_pay_delete_iv};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == v.getId()) {
                // Clearing the text already triggers refresh through the watcher, but it does so
                // before the row is hidden.
                payInputs()[i].setText("");
                payRows()[i].setVisibility(View.GONE);
                if (currentEt == payInputs()[i]) {
                    currentEt = null;
                }
            }
        }
        // This second refresh sees the hidden row, so no_pay_way_tv matches the rows that are
        // left.
        refresh();
    }

    private void checkOut() {
        // The scan path uses none of the typed amounts; it shows payable as a QR code and leaves
        // completion to onEvent.
        if (!"0".equals(new LoginValueUtils().getMoneyWay())) {
            // The guest scans the shop's code: the discounts are kept on the order so that
            // handleCSanBHasGetMoney takes summaryPrice - payDiscount.
            order.setPayDiscount(totalOff);
            DBManager.getDaoSession().getOrderInfoDao().update(order);
            QRCodeScreenUtil.showPayQRCode(order.getOrderId(), payable);
            // Kept in a field so that onEvent can tell a scan payment is awaited and close the
            // dialog.
            scanDialog = new CScanBGetMoneyDialog(getActivity(), order.getOrderId(), order.getPaymentId(), payable);
            scanDialog.show();
            return;
        }
        // Recomputed from the inputs instead of taken from refresh, and compared against payable
        // as refresh last set it.
        int paid = 0;
        for (MoneyEditText et : payInputs()) {
            paid += fen(et);
        }
        int change = paid - payable;
        if (change < 0) {
            UITools.Toast("还需支付" + money(-change) + "元");
            return;
        }
        // Change must come from cash: with payable 8300, cash 5000 and 微信/支付宝 4000, the change of
        // 700 is allowed, but 9000 by card alone is refused.
        if (change > fen(input_cash_et)) {
            UITools.Toast("只有现金可以找零");
            return;
        }
        // A LinkedHashMap keeps the pay rows in PAY_WAYS order.
        Map<String, Integer> pays = new LinkedHashMap<>();
        for (int i = 0; i < PAY_WAYS.length; i++) {
            // Cash is booked net of change, so the example above records 现金 4300 and 微信/支付宝 4000;
            // rows that come to 0 are left out.
            int amount = fen(payInputs()[i]) - (i == 0 ? change : 0);
            if (amount > 0) {
                pays.put(i == 3 ? other_pay_way_tv.getText().toString() : PAY_WAYS[i], amount);
            }
        }
        // A null result is treated as failure and leaves the page and its inputs as they are.
        OrderInfo paidOrder = OrderService.checkOut(order.getOrderId(), totalOff, pays);
        if (paidOrder == null) {
            UITools.Toast("结账失败");
            return;
        }
        UITools.Toast(change > 0 ? "结账成功！找零" + money(change) + "元" : "结账成功！");
        afterCheckOut(paidOrder);
    }

    /**
     * The guest-scans-code payment was confirmed (OrderService.handleCSanBHasGetMoney posts this).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Acts only on an update for this order while the scan dialog is open, so updates to other
        // orders, or one arriving after the dialog has closed, change nothing.
        if ("update_order_detail".equals(msg.getMsgType()) && order != null
                && order.getOrderId().equals(msg.getMsgContent()) && scanDialog != null && scanDialog.isShowing()) {
            OrderInfo paidOrder = OrderService.getOrderInfo(order.getOrderId());
            // The event alone is not enough: the stored order must show STATUS_PAID before
            // checkOutSuccess and afterCheckOut run.
            if (paidOrder.getOrderStatus() == OrderInfo.STATUS_PAID) {
                scanDialog.checkOutSuccess();
                afterCheckOut(paidOrder);
            }
        }
    }

    private void afterCheckOut(OrderInfo paidOrder) {
        // The paid order replaces the local copy, so its stored payDiscount is the figure the
        // receipt uses.
        order = paidOrder;
        if (QNPrinterSetting.getAutoPrintCustom()) {
            // The receipt takes the discount stored on the paid order, not the page's totalOff.
            ControlPrintUtils.printPreOrder(paidOrder, paidOrder.getPayDiscount());
        }
        // getFragmentManager() is null once the fragment is detached, and with an empty back stack
        // there is nothing to pop.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        }
    }
}
