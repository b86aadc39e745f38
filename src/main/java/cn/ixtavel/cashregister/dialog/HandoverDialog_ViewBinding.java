/*
 * Connects HandoverDialog's annotated fields to the views of its layout, routes the clicks of six
 * views to its onClick method, and undoes both in unbind. ButterKnife.bind(this) in the dialog
 * reaches the one-argument constructor, which delegates to the two-argument one that does the
 * lookups. Each clickable view is also kept in one of the six view fields so unbind can detach its
 * listener. Binding can only succeed after the dialog's content view is set, and unbind may run
 * only once.
 */
package cn.ixtavel.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.MoneyEditText;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;

public class HandoverDialog_ViewBinding implements Unbinder {
  private HandoverDialog target;

  private View view2131166535;

  private View view2131165729;

  private View view2131166116;

  private View view2131166472;

  private View view2131166463;

  private View view2131165396;

  @UiThread
  public HandoverDialog_ViewBinding(HandoverDialog target) {
    // Searches from the dialog window's decor view, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandoverDialog_ViewBinding(final HandoverDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.edCashBalance = Utils.findRequiredViewAsType(source, R.id.ed_cash_balance, "field 'edCashBalance'", MoneyEditText.class);
    // For views that are both fields and click targets, the lookup is split into findRequiredView
    // and castView, so the same View can be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_open_money_box, "field 'txtOpenMoneyBox' and method 'onClick'");
    target.txtOpenMoneyBox = Utils.castView(view, R.id.txt_open_money_box, "field 'txtOpenMoneyBox'", TextView.class);
    view2131166535 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap reaches onClick once; onClick then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", QNLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_tv, "field 'leftTv' and method 'onClick'");
    target.leftTv = Utils.castView(view, R.id.left_tv, "field 'leftTv'", TextView.class);
    view2131165729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131166116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_cash = Utils.findRequiredViewAsType(source, R.id.text_cash, "field 'text_cash'", TextView.class);
    target.money_balance = Utils.findRequiredViewAsType(source, R.id.money_balance, "field 'money_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_takeAll, "field 'tv_takeAll' and method 'onClick'");
    target.tv_takeAll = Utils.castView(view, R.id.tv_takeAll, "field 'tv_takeAll'", TextView.class);
    view2131166472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rounding, "field 'tv_rounding' and method 'onClick'");
    target.tv_rounding = Utils.castView(view, R.id.tv_rounding, "field 'tv_rounding'", TextView.class);
    view2131166463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", QNLinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", QNLinearLayout.class);
    // The close view is looked up only for its click listener; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131165396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandoverDialog target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve bound fields are nulled so the dialog no longer holds the views.
    target.titleTv = null;
    target.edCashBalance = null;
    target.txtOpenMoneyBox = null;
    target.contentLayout = null;
    target.leftTv = null;
    target.rightTv = null;
    target.text_cash = null;
    target.money_balance = null;
    target.tv_takeAll = null;
    target.tv_rounding = null;
    target.btnLayout = null;
    target.llRoot = null;

    // Each stored click view has its listener removed before its reference is dropped, so the
    // views no longer call back into the dialog.
    view2131166535.setOnClickListener(null);
    view2131166535 = null;
    view2131165729.setOnClickListener(null);
    view2131165729 = null;
    view2131166116.setOnClickListener(null);
    view2131166116 = null;
    view2131166472.setOnClickListener(null);
    view2131166472 = null;
    view2131166463.setOnClickListener(null);
    view2131166463 = null;
    view2131165396.setOnClickListener(null);
    view2131165396 = null;
  }
}
