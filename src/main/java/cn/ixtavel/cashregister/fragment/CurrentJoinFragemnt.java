/*
 * Shows the current shift's account, start time, duration, paid and unpaid order totals, income by
 * pay way and the cash in the box. It also opens the cash box, records cash taken out and hands
 * the shift over. initData is the one place that computes these figures, from the local greenDAO
 * tables and the shift preferences. It runs when the view is created, when the page becomes
 * visible, on "updateList" events and after every change, so moneyInBox and incomeDetialBeans
 * always hold the last run's results. Taking cash adds to "shift_cash_taken", and a handover
 * rewrites all three shift preferences. Amounts are kept in fen throughout and shown split into
 * yuan and a decimal part.
 */
package cn.ixtavel.cashregister.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.activity.MainActivity;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.bean.IncomeDetialBean;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.bean.OrderPayInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.greendao.OrderInfoDao;
import cn.ixtavel.cashregister.db.greendao.OrderPayInfoDao;
import cn.ixtavel.cashregister.dialog.ExchangeJoinDialog;
import cn.ixtavel.cashregister.dialog.HandoverDialog;
import cn.ixtavel.cashregister.dialog.IncomeDetailDialog;
import cn.ixtavel.cashregister.hardware.ManufactureUtils;
import cn.ixtavel.cashregister.listener.HandoverListener;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;
import cn.ixtavel.cashregister.utils.PreferenceUtils;
import cn.ixtavel.cashregister.utils.UITools;
import cn.ixtavel.cashregister.view.IDeviceView;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 交班 (the shift page). The shift runs from setting "shift_start_time" (today 00:00:00 when none
 * is recorded); "shift_cash_balance" is the cash left in the box when it began, "shift_cash_taken"
 * the cash taken out since (fen). Paid orders and income count by pay time, unpaid orders by
 * creation time, from that start. Money in the box = balance + cash income - cash taken.
 */
public class CurrentJoinFragemnt extends BaseFragment {
    @BindView(R.id.tv_current_account)
    TextView tvCurrentAccount;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_current_long_time)
    TextView tvCurrentLongTime;
    @BindView(R.id.tv_order_have_pay_count)
    TextView tvOrderHavePayCount;
    @BindView(R.id.txt_no_pay_count)
    TextView txtNoPayCount;
    @BindView(R.id.tv_no_pay_amount)
    TextView tvNoPayAmount;
    @BindView(R.id.tv_no_pay_float)
    TextView tvNoPayFloat;
    @BindView(R.id.tv_order_have_pay_int_count)
    TextView tvOrderHavePayIntCount;
    @BindView(R.id.tv_order_have_pay_float_money)
    TextView tvOrderHavePayFloatMoney;
    @BindView(R.id.img_pay_detail)
    ImageView imgPayDetail;
    @BindView(R.id.tv_cash_int)
    TextView tvCashInt;
    @BindView(R.id.tv_float_money)
    TextView tvFloatMoney;
    @BindView(R.id.tv_cash_balance_money)
    TextView tvCashBalanceMoney;
    @BindView(R.id.tv_cash_balance_float)
    TextView tvCashBalanceFloat;
    @BindView(R.id.tv_this_cash_pay)
    TextView tvThisCashPay;
    @BindView(R.id.tv_this_cash_pay_float)
    TextView tvThisCashPayFloat;
    @BindView(R.id.tv_money_in_box)
    TextView tvMoneyInBox;
    @BindView(R.id.tv_money_in_box_float)
    TextView tvMoneyInBoxFloat;
    @BindView(R.id.txt_open_money_box)
    TextView txtOpenMoneyBox;
    @BindView(R.id.tv_begin_change)
    TextView tvBeginChange;
    @BindView(R.id.tv_save_cash)
    TextView tv_save_cash;
    @BindView(R.id.ll_bottom)
    QNLinearLayout llBottom;
    @BindView(R.id.ll_pay_detail)
    QNLinearLayout ll_pay_detail;

    /**
     * The pay-way name whose income counts as cash in the box.
     */
    private static final String CASH = "现金";
    /**
     * Used both to parse the shift start and to write a new one at handover, so the two always
     * agree on format.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private PreferenceUtils preferenceUtils;
    /**
     * Income per pay way from the last initData run; the pay-detail dialog shows this list.
     */
    private List<IncomeDetialBean> incomeDetialBeans = new ArrayList<>();
    /**
     * Cash in the box in fen from the last initData run; both HandoverDialogs are given it as the
     * amount available.
     */
    private int moneyInBox;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_join, null);
        ButterKnife.bind(this, view);
        preferenceUtils = PreferenceUtils.getInstance(getActivity());
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onCreateView; a null bound view means initData
        // would have nothing to write to.
        if (isVisibleToUser && tvCurrentAccount != null) {
            initData();
        }
    }

    /**
     * Checking out and placing orders post "updateList".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMSG(EventBusMsg eventBusMsg) {
        if ("updateList".equals(eventBusMsg.getMsgType())) {
            initData();
        }
    }

    private String getShiftStart() {
        String start = preferenceUtils.get("shift_start_time");
        if (TextUtils.isEmpty(start)) {
            // With no recorded start, the shift counts from midnight of the current day, e.g.
            // "<today> 00:00:00".
            start = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + " 00:00:00";
        }
        return start;
    }

    private int getFen(String key) {
        String value = preferenceUtils.get(key);
        // An unset key counts as 0 fen.
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    private void initData() {
        String start = getShiftStart();
        tvCurrentAccount.setText(new LoginValueUtils().getUserName());
        tvCurrentTime.setText(start);
        try {
            // A shift started 155 minutes ago shows as "2小时35分钟" (155 / 60 = 2, 155 % 60 = 35).
            long minutes = (System.currentTimeMillis() - timeFormat.parse(start).getTime()) / 60000;
            tvCurrentLongTime.setText(minutes / 60 + "小时" + minutes % 60 + "分钟");
        } catch (ParseException e) {
            tvCurrentLongTime.setText("");
        }
        OrderInfoDao orderDao = DBManager.getDaoSession().getOrderInfoDao();
        // Paid orders are those with status exactly STATUS_PAID and a pay time at or after the
        // start; their pay prices are summed.
        List<OrderInfo> paid = orderDao.queryBuilder().where(OrderInfoDao.Properties.OrderStatus.eq(OrderInfo.STATUS_PAID),
                OrderInfoDao.Properties.PayTime.ge(start)).list();
        int paidSum = 0;
        for (OrderInfo order : paid) {
            paidSum += order.getPayPrice();
        }
        // Statuses below STATUS_PAID count as unpaid and are summed by summary price, selected by
        // creation time.
        List<OrderInfo> unpaid = orderDao.queryBuilder().where(OrderInfoDao.Properties.OrderStatus.lt(OrderInfo.STATUS_PAID),
                OrderInfoDao.Properties.CreateTime.ge(start)).list();
        int unpaidSum = 0;
        for (OrderInfo order : unpaid) {
            unpaidSum += order.getSummaryPrice();
        }
        tvOrderHavePayCount.setText(String.valueOf(paid.size()));
        setMoney(tvOrderHavePayIntCount, tvOrderHavePayFloatMoney, paidSum);
        txtNoPayCount.setText(String.valueOf(unpaid.size()));
        setMoney(tvNoPayAmount, tvNoPayFloat, unpaidSum);

        // LinkedHashMap keeps pay ways in the order they are first met, which is the order the
        // detail dialog gets.
        Map<String, IncomeDetialBean> byWay = new LinkedHashMap<>();
        for (OrderPayInfo pay : DBManager.getDaoSession().getOrderPayInfoDao().queryBuilder()
                .where(OrderPayInfoDao.Properties.PayTime.ge(start)).list()) {
            IncomeDetialBean bean = byWay.get(pay.getPayWay());
            if (bean == null) {
                bean = new IncomeDetialBean(pay.getPayWay(), 0, 0);
                byWay.put(pay.getPayWay(), bean);
            }
            // Each payment record adds its amount and counts as one order for its way, so an order
            // paid two ways counts under both.
            bean.setAmount(bean.getAmount() + pay.getAmount());
            bean.setOrderCount(bean.getOrderCount() + 1);
        }
        incomeDetialBeans = new ArrayList<>(byWay.values());
        int cash = byWay.containsKey(CASH) ? byWay.get(CASH).getAmount() : 0;
        int balance = getFen("shift_cash_balance");
        int taken = getFen("shift_cash_taken");
        // A balance of 10000, cash income of 25050 and 5000 taken out give 30050 fen in the box.
        moneyInBox = balance + cash - taken;
        setMoney(tvCashInt, tvFloatMoney, cash);
        setMoney(tvCashBalanceMoney, tvCashBalanceFloat, balance);
        setMoney(tvThisCashPay, tvThisCashPayFloat, taken);
        setMoney(tvMoneyInBox, tvMoneyInBoxFloat, moneyInBox);
    }

    /** "120.50" shown as "120" and ".50". */
    private void setMoney(TextView intView, TextView floatView, int fen) {
        String total = OrderHelpUtils.formatTotal(fen);
        // The text before the dot becomes the large figure and the dot with what follows becomes
        // the small one.
        intView.setText(total.substring(0, total.indexOf('.')));
        floatView.setText(total.substring(total.indexOf('.')));
    }

    /** "50.00" gives 5000; an empty text 0. */
    private int toFen(String money) {
        // movePointRight(2).intValue drops digits past the second decimal, so "12.345" gives 1234.
        return TextUtils.isEmpty(money) ? 0 : new BigDecimal(money).movePointRight(2).intValue();
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_detail:
                new IncomeDetailDialog(getActivity(), incomeDetialBeans).show();
                break;
            case R.id.txt_open_money_box:
                // Only toasts from the device call are shown; displayInfo output is ignored.
                ManufactureUtils.openCashBox(new IDeviceView() {
                    @Override
                    public void displayInfo(String info) {

                    }

                    @Override
                    public void toast(String msg) {
                        UITools.Toast(msg);
                    }
                });
                break;
            case R.id.tv_save_cash:
                // Takes cash out of the box during the shift.
                initData();
                new HandoverDialog(getActivity(), 0, moneyInBox, new HandoverListener() {
                    @Override
                    public void response(boolean isRight, String takeAmount, String balance) {
                        if (isRight) {
                            // Adds to what was already taken: 5000 taken before plus "20.00" now
                            // saves 7000.
                            preferenceUtils.save("shift_cash_taken", String.valueOf(getFen("shift_cash_taken") + toFen(takeAmount)));
                            initData();
                        }
                    }
                }, "取出现金", "取消", "确定").show();
                break;
            case R.id.tv_begin_change:
                // 交班 (0) or 交班并退出 (1); then the cash to take out of the box.
                new ExchangeJoinDialog(getActivity(), new ExchangeJoinDialog.DialogButtonClickListener() {
                    @Override
                    public void clicked(int option) {
                        // Option 1 means log out after the handover.
                        handover(option == 1);
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the shift: the next one starts now with the cash left in the box as its balance.
     */
    private void handover(final boolean isExit) {
        // Recomputes first so the dialog starts from current totals.
        initData();
        new HandoverDialog(getActivity(), 0, moneyInBox, new HandoverListener() {
            @Override
            public void response(boolean isRight, String takeAmount, String balance) {
                if (!isRight) {
                    return;
                }
                // The new start is written in timeFormat so getShiftStart and the duration parse
                // read it back.
                preferenceUtils.save("shift_start_time", timeFormat.format(new Date()));
                // The balance text returned by the dialog becomes the next shift's starting cash,
                // in fen.
                preferenceUtils.save("shift_cash_balance", String.valueOf(toFen(balance)));
                preferenceUtils.save("shift_cash_taken", "0");
                initData();
                UITools.Toast("交班成功");
                if (isExit) {
                    ((MainActivity) getActivity()).exitLogin();
                }
            }
        }, "交班", "取消", "确认交班").show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so events stop reaching a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this);
    }
}
