/*
 * Connects the settings fragment's views to its fields and click handlers using ButterKnife, then
 * disconnects them again. The constructor looks up each view in the inflated layout by id, stores
 * it on the fragment, and attaches a click listener that calls a handler method on the fragment.
 * Clickable views are also kept in this object's own fields so that unbind can remove their
 * listeners later. The constructor must run after the layout exists. unbind must be called at most
 * once, because a second call throws.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.autolayout.QNRelativeLayout;

public class BusinessSettingFragment_ViewBinding implements Unbinder {
  private BusinessSettingFragment target;

  /**
   * These fields keep each clickable view only so unbind can detach its listener. The erase-zero
   * row and the leave-store row are kept only here, because the fragment has no fields for them.
   */
  private View tvBackView;
  private View rlDistinguishDeskView;
  private View rlPayWayView;
  private View cbDistinguishDeskView;
  private View tvGetMoneyWayView;
  private View rlGetMoneyWayView;
  private View rlCashRegisterModeView;
  private View switchCashierModeView;
  private View cbFreeDishView;
  private View rlFreeDishView;
  private View rlEraseZeroSettingWayView;
  private View rlCashRegisterLeaveStoreSetingView;

  /**
   * Every lookup is required: a missing id stops construction with an exception, so the fragment
   * is never left partly bound without it being noticed.
   */
  @UiThread
  public BusinessSettingFragment_ViewBinding(final BusinessSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source. The
    // description string names both the field and the handler, so the error message points to the
    // binding that failed.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'back'");
    // castView checks the found view against TextView and throws if the layout uses a different
    // widget type for this id.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops further clicks on any view that uses it until the main
    // thread runs the re-enable step it posts. A quick double tap therefore calls back() only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_distinguish_desk, "field 'rlDistinguishDesk' and method 'distinguishDesk'");
    target.rlDistinguishDesk = Utils.castView(view, R.id.rl_distinguish_desk, "field 'rlDistinguishDesk'", RelativeLayout.class);
    rlDistinguishDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distinguishDesk();
      }
    });
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    // The pay-way row, the cash-register-mode row and the erase-zero row all call gotoPayWay. The
    // clicked view passed as p0 is the only thing in the call that tells these three rows apart.
    view = Utils.findRequiredView(source, R.id.rl_pay_way, "field 'rlPayWay' and method 'gotoPayWay'");
    target.rlPayWay = Utils.castView(view, R.id.rl_pay_way, "field 'rlPayWay'", RelativeLayout.class);
    rlPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through instead of discarding it, unlike the other handlers
        // here.
        target.gotoPayWay(p0);
      }
    });
    target.llBusinessMode = Utils.findRequiredViewAsType(source, R.id.ll_business_mode, "field 'llBusinessMode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_distinguish_desk, "field 'cbDistinguishDesk' and method 'cbClick'");
    target.cbDistinguishDesk = Utils.castView(view, R.id.cb_distinguish_desk, "field 'cbDistinguishDesk'", CheckBox.class);
    cbDistinguishDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbClick();
      }
    });
    // The text and the row around it are bound to the same selectGetMoneyWay handler, so tapping
    // either one has the same effect.
    view = Utils.findRequiredView(source, R.id.tv_get_money_way, "field 'tvGetMoneyWay' and method 'selectGetMoneyWay'");
    target.tvGetMoneyWay = Utils.castView(view, R.id.tv_get_money_way, "field 'tvGetMoneyWay'", TextView.class);
    tvGetMoneyWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGetMoneyWay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_get_money_way, "field 'rlGetMoneyWay' and method 'selectGetMoneyWay'");
    // This row is cast to QNRelativeLayout rather than a plain RelativeLayout. The fragment field
    // therefore has to be of a compatible type, or castView throws.
    target.rlGetMoneyWay = Utils.castView(view, R.id.rl_get_money_way, "field 'rlGetMoneyWay'", QNRelativeLayout.class);
    rlGetMoneyWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGetMoneyWay();
      }
    });
    target.tvCashRegisterMode = Utils.findRequiredViewAsType(source, R.id.tv_cashRegister_Mode, "field 'tvCashRegisterMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cashRegister_Mode, "field 'rlCashRegisterMode' and method 'gotoPayWay'");
    target.rlCashRegisterMode = Utils.castView(view, R.id.rl_cashRegister_Mode, "field 'rlCashRegisterMode'", QNRelativeLayout.class);
    rlCashRegisterModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPayWay(p0);
      }
    });
    target.erase_zero_tv = Utils.findRequiredViewAsType(source, R.id.erase_zero_tv, "field 'erase_zero_tv'", TextView.class);
    target.tvLeaveStoreSeting = Utils.findRequiredViewAsType(source, R.id.tv_LeaveStoreSeting, "field 'tvLeaveStoreSeting'", TextView.class);
    target.desk_order_setting_layout = Utils.findRequiredViewAsType(source, R.id.desk_order_setting_layout, "field 'desk_order_setting_layout'", LinearLayout.class);
    target.cashier_mode_iv = Utils.findRequiredViewAsType(source, R.id.cashier_mode_iv, "field 'cashier_mode_iv'", ImageView.class);
    target.cashier_mode_tv = Utils.findRequiredViewAsType(source, R.id.cashier_mode_tv, "field 'cashier_mode_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_cashier_mode, "field 'switch_cashier_mode' and method 'switchCashierMode'");
    target.switch_cashier_mode = Utils.castView(view, R.id.switch_cashier_mode, "field 'switch_cashier_mode'", TextView.class);
    switchCashierModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCashierMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_free_dish, "field 'cbFreeDish' and method 'cbFreeDishClicked'");
    target.cbFreeDish = Utils.castView(view, R.id.cb_free_dish, "field 'cbFreeDish'", CheckBox.class);
    cbFreeDishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbFreeDishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_free_dish, "field 'rlFreeDish' and method 'clickedRlFreeDish'");
    target.rlFreeDish = Utils.castView(view, R.id.rl_free_dish, "field 'rlFreeDish'", QNRelativeLayout.class);
    rlFreeDishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedRlFreeDish();
      }
    });
    // This row is bound only for its click, with no fragment field, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.rl_erase_zero_setting_way, "method 'gotoPayWay'");
    rlEraseZeroSettingWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPayWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cashRegister_LeaveStoreSeting, "method 'leaveStoreSeting'");
    rlCashRegisterLeaveStoreSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leaveStoreSeting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local variable and clears this.target first. A second unbind then finds
    // null and throws instead of running the clearing steps again.
    BusinessSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the destroyed view tree.
    target.tvBack = null;
    target.ivTriangle = null;
    target.rlDistinguishDesk = null;
    target.tvPayWay = null;
    target.rlPayWay = null;
    target.llBusinessMode = null;
    target.cbDistinguishDesk = null;
    target.tvGetMoneyWay = null;
    target.rlGetMoneyWay = null;
    target.tvCashRegisterMode = null;
    target.rlCashRegisterMode = null;
    target.erase_zero_tv = null;
    target.tvLeaveStoreSeting = null;
    target.desk_order_setting_layout = null;
    target.cashier_mode_iv = null;
    target.cashier_mode_tv = null;
    target.switch_cashier_mode = null;
    target.cbFreeDish = null;
    target.rlFreeDish = null;

    // Removing each listener breaks the link from the views back to the fragment held by the
    // anonymous listeners. The view fields are then cleared as well.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlDistinguishDeskView.setOnClickListener(null);
    rlDistinguishDeskView = null;
    rlPayWayView.setOnClickListener(null);
    rlPayWayView = null;
    cbDistinguishDeskView.setOnClickListener(null);
    cbDistinguishDeskView = null;
    tvGetMoneyWayView.setOnClickListener(null);
    tvGetMoneyWayView = null;
    rlGetMoneyWayView.setOnClickListener(null);
    rlGetMoneyWayView = null;
    rlCashRegisterModeView.setOnClickListener(null);
    rlCashRegisterModeView = null;
    switchCashierModeView.setOnClickListener(null);
    switchCashierModeView = null;
    cbFreeDishView.setOnClickListener(null);
    cbFreeDishView = null;
    rlFreeDishView.setOnClickListener(null);
    rlFreeDishView = null;
    rlEraseZeroSettingWayView.setOnClickListener(null);
    rlEraseZeroSettingWayView = null;
    rlCashRegisterLeaveStoreSetingView.setOnClickListener(null);
    rlCashRegisterLeaveStoreSetingView = null;
  }
}
