/*
 * Connects a CurrentJoinFragemnt to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. Clicks on four of those views go to the
 * fragment's single onclick(View) method through debouncing listeners. The four clickable views
 * are also kept here so unbind can detach their listeners. Construction needs a fully inflated
 * layout on the UI thread, and unbind reverses it by clearing the fragment's view fields and
 * listeners, which may happen only once.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;

public class CurrentJoinFragemnt_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private CurrentJoinFragemnt target;

  /**
   * Kept only so unbind can remove the click listener; the fragment holds the same object, cast,
   * in txtOpenMoneyBox.
   */
  private View txtOpenMoneyBoxView;

  private View tvBeginChangeView;

  private View tvSaveCashView;

  private View llPayDetailView;

  @UiThread
  public CurrentJoinFragemnt_ViewBinding(final CurrentJoinFragemnt target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException naming the field if the id is absent
    // from source, so a layout missing any of these ids fails here rather than leaving a null
    // field for later code.
    target.tvCurrentAccount = Utils.findRequiredViewAsType(source, R.id.tv_current_account, "field 'tvCurrentAccount'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvCurrentLongTime = Utils.findRequiredViewAsType(source, R.id.tv_current_long_time, "field 'tvCurrentLongTime'", TextView.class);
    target.tvOrderHavePayCount = Utils.findRequiredViewAsType(source, R.id.tv_order_have_pay_count, "field 'tvOrderHavePayCount'", TextView.class);
    target.txtNoPayCount = Utils.findRequiredViewAsType(source, R.id.txt_no_pay_count, "field 'txtNoPayCount'", TextView.class);
    target.tvNoPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_amount, "field 'tvNoPayAmount'", TextView.class);
    target.tvNoPayFloat = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_float, "field 'tvNoPayFloat'", TextView.class);
    target.tvOrderHavePayIntCount = Utils.findRequiredViewAsType(source, R.id.tv_order_have_pay_int_count, "field 'tvOrderHavePayIntCount'", TextView.class);
    target.tvOrderHavePayFloatMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_have_pay_float_money, "field 'tvOrderHavePayFloatMoney'", TextView.class);
    target.imgPayDetail = Utils.findRequiredViewAsType(source, R.id.img_pay_detail, "field 'imgPayDetail'", ImageView.class);
    target.tvCashInt = Utils.findRequiredViewAsType(source, R.id.tv_cash_int, "field 'tvCashInt'", TextView.class);
    target.tvFloatMoney = Utils.findRequiredViewAsType(source, R.id.tv_float_money, "field 'tvFloatMoney'", TextView.class);
    target.tvCashBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance_money, "field 'tvCashBalanceMoney'", TextView.class);
    target.tvCashBalanceFloat = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance_float, "field 'tvCashBalanceFloat'", TextView.class);
    target.tvThisCashPay = Utils.findRequiredViewAsType(source, R.id.tv_this_cash_pay, "field 'tvThisCashPay'", TextView.class);
    target.tvThisCashPayFloat = Utils.findRequiredViewAsType(source, R.id.tv_this_cash_pay_float, "field 'tvThisCashPayFloat'", TextView.class);
    target.tvMoneyInBox = Utils.findRequiredViewAsType(source, R.id.tv_money_in_box, "field 'tvMoneyInBox'", TextView.class);
    target.tvMoneyInBoxFloat = Utils.findRequiredViewAsType(source, R.id.tv_money_in_box_float, "field 'tvMoneyInBoxFloat'", TextView.class);
    // For views that are both a field and a click target, the raw View is found first so the same
    // object can be cast into the field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_open_money_box, "field 'txtOpenMoneyBox' and method 'onclick'");
    target.txtOpenMoneyBox = Utils.castView(view, R.id.txt_open_money_box, "field 'txtOpenMoneyBox'", TextView.class);
    txtOpenMoneyBoxView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on a later main-thread
    // message, so a rapid double tap reaches onclick once. All four clickable views call the same
    // onclick, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin_change, "field 'tvBeginChange' and method 'onclick'");
    target.tvBeginChange = Utils.castView(view, R.id.tv_begin_change, "field 'tvBeginChange'", TextView.class);
    tvBeginChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The description strings here use the names tv_save_cash and ll_pay_detail exactly as the
    // fragment declares them; they appear only in the message thrown when a lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_save_cash, "field 'tv_save_cash' and method 'onclick'");
    target.tv_save_cash = Utils.castView(view, R.id.tv_save_cash, "field 'tv_save_cash'", TextView.class);
    tvSaveCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // llBottom is bound as a field only and gets no listener.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", QNLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_detail, "field 'll_pay_detail' and method 'onclick'");
    target.ll_pay_detail = Utils.castView(view, R.id.ll_pay_detail, "field 'll_pay_detail'", QNLinearLayout.class);
    llPayDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentJoinFragemnt target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // instead of acting on the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment instance outlive its view hierarchy without holding
    // references into it.
    target.tvCurrentAccount = null;
    target.tvCurrentTime = null;
    target.tvCurrentLongTime = null;
    target.tvOrderHavePayCount = null;
    target.txtNoPayCount = null;
    target.tvNoPayAmount = null;
    target.tvNoPayFloat = null;
    target.tvOrderHavePayIntCount = null;
    target.tvOrderHavePayFloatMoney = null;
    target.imgPayDetail = null;
    target.tvCashInt = null;
    target.tvFloatMoney = null;
    target.tvCashBalanceMoney = null;
    target.tvCashBalanceFloat = null;
    target.tvThisCashPay = null;
    target.tvThisCashPayFloat = null;
    target.tvMoneyInBox = null;
    target.tvMoneyInBoxFloat = null;
    target.txtOpenMoneyBox = null;
    target.tvBeginChange = null;
    target.tv_save_cash = null;
    target.llBottom = null;
    target.ll_pay_detail = null;

    // Each anonymous listener captures target, so removing them and dropping the stored views
    // leaves this binding with no path back to the fragment or its views.
    txtOpenMoneyBoxView.setOnClickListener(null);
    txtOpenMoneyBoxView = null;
    tvBeginChangeView.setOnClickListener(null);
    tvBeginChangeView = null;
    tvSaveCashView.setOnClickListener(null);
    tvSaveCashView = null;
    llPayDetailView.setOnClickListener(null);
    llPayDetailView = null;
  }
}
