/*
 * Connects the cash-register cart detail fragment to its layout using the ButterKnife library. The
 * constructor looks up each required view in the inflated source view, casts it to the field's
 * widget type and stores it on the fragment. It gives eleven of those views a debounced click
 * listener that calls the fragment's single onViewClicked method. unbind reverses this: it clears
 * the fragment's view fields, detaches the listeners and drops every reference it held, and it may
 * run only once per binding.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.NoScrollListView;
import cn.ixtavel.cashregister.view.autolayout.QNScrollView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Implements Unbinder so the fragment can keep this object and release the whole layout binding
 * with one call when its view is destroyed.
 */
public class DishCartDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here to detect a second call.
   */
  private DishCartDetailFragment target;

  /**
   * These eleven fields keep the raw views that received click listeners, so unbind can reach them
   * after the fragment's own fields are cleared. Views bound without a click handler need no field
   * here.
   */
  private View backBtnView;
  private View deskLlView;
  private View llDeskSameOrderView;
  private View imgHumanNumRefundView;
  private View imgHumanNumPlusView;
  private View imgCheckView;
  private View rlDeskSameOrderView;
  private View rlRemarkView;
  private View btnSureView;
  private View llBackView;
  private View llBackCView;

  /**
   * Runs on the UI thread with the fragment's inflated root as source. Each lookup throws at once
   * if an id is missing from the layout or the view has the wrong class, so a layout change that
   * drops or retypes a view fails here rather than later as a null or cast error. The text
   * argument only names the field or method in that error message.
   */
  @UiThread
  public DishCartDetailFragment_ViewBinding(final DishCartDetailFragment target, View source) {
    this.target = target;

    View view;
    // Views with a click handler follow a four-step pattern: find the view once, cast it into the
    // fragment field, keep the uncast view in this binding, then attach the listener. The view is
    // found once and used for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier click's handling
    // has finished and the next main-thread frame has posted its re-enable. Because that flag is
    // shared by all debounced listeners, two quick taps on different buttons run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same fragment method with the clicked view, so
        // onViewClicked must branch on that view's id to tell which control was pressed.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call. No raw view is kept for them because unbind has no listener to remove.
    target.deskTxt = Utils.findRequiredViewAsType(source, R.id.desk_txt, "field 'deskTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.desk_ll, "field 'deskLl' and method 'onViewClicked'");
    target.deskLl = Utils.castView(view, R.id.desk_ll, "field 'deskLl'", LinearLayout.class);
    deskLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dealtypeAndTime = Utils.findRequiredViewAsType(source, R.id.dealtype_and_time, "field 'dealtypeAndTime'", TextView.class);
    target.imgNewOrderCheck = Utils.findRequiredViewAsType(source, R.id.img_new_order_check, "field 'imgNewOrderCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_desk_same_order, "field 'llDeskSameOrder' and method 'onViewClicked'");
    target.llDeskSameOrder = Utils.castView(view, R.id.ll_desk_same_order, "field 'llDeskSameOrder'", LinearLayout.class);
    llDeskSameOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtHuman = Utils.findRequiredViewAsType(source, R.id.txt_human, "field 'txtHuman'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_human_num_refund, "field 'imgHumanNumRefund' and method 'onViewClicked'");
    target.imgHumanNumRefund = Utils.castView(view, R.id.img_human_num_refund, "field 'imgHumanNumRefund'", ImageView.class);
    imgHumanNumRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_human_num_plus, "field 'imgHumanNumPlus' and method 'onViewClicked'");
    target.imgHumanNumPlus = Utils.castView(view, R.id.img_human_num_plus, "field 'imgHumanNumPlus'", ImageView.class);
    imgHumanNumPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtHumanNum = Utils.findRequiredViewAsType(source, R.id.txt_human_num, "field 'txtHumanNum'", TextView.class);
    target.sameTxt = Utils.findRequiredViewAsType(source, R.id.same_txt, "field 'sameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onViewClicked'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
    imgCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desk_same_order, "field 'rlDeskSameOrder' and method 'onViewClicked'");
    target.rlDeskSameOrder = Utils.castView(view, R.id.rl_desk_same_order, "field 'rlDeskSameOrder'", RelativeLayout.class);
    rlDeskSameOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddDish = Utils.findRequiredViewAsType(source, R.id.ll_add_dish, "field 'llAddDish'", LinearLayout.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", QNScrollView.class);
    target.rcDishList = Utils.findRequiredViewAsType(source, R.id.rc_dish_list, "field 'rcDishList'", SwipeMenuRecyclerView.class);
    target.orderSameTxt = Utils.findRequiredViewAsType(source, R.id.order_same_txt, "field 'orderSameTxt'", TextView.class);
    target.llOrderDish = Utils.findRequiredViewAsType(source, R.id.ll_order_dish, "field 'llOrderDish'", LinearLayout.class);
    target.lvOrderDishList = Utils.findRequiredViewAsType(source, R.id.lv_order_dish_list, "field 'lvOrderDishList'", NoScrollListView.class);
    target.llAddDishOrder = Utils.findRequiredViewAsType(source, R.id.ll_add_dish_order, "field 'llAddDishOrder'", LinearLayout.class);
    target.lvAddDishList = Utils.findRequiredViewAsType(source, R.id.lv_add_dish_list, "field 'lvAddDishList'", NoScrollListView.class);
    target.llRefundDish = Utils.findRequiredViewAsType(source, R.id.ll_refund_dish, "field 'llRefundDish'", LinearLayout.class);
    target.lvRefundDishList = Utils.findRequiredViewAsType(source, R.id.lv_refund_dish_list, "field 'lvRefundDishList'", NoScrollListView.class);
    // vLineButtom is the only binding left as a plain View with no cast, so any view class placed
    // at that id is accepted.
    target.vLineButtom = Utils.findRequiredView(source, R.id.v_line_buttom, "field 'vLineButtom'");
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rlRemark' and method 'onViewClicked'");
    target.rlRemark = Utils.castView(view, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dishNum = Utils.findRequiredViewAsType(source, R.id.dish_num, "field 'dishNum'", TextView.class);
    target.totalAndPayPrice = Utils.findRequiredViewAsType(source, R.id.total_and_pay_price, "field 'totalAndPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
    // Here the field name (orderNo) and the layout id (txt_orderno) differ. Error messages quote
    // the field name, so look up the id in this line when tracing a failure.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'orderNo'", TextView.class);
    target.llChangeNum = Utils.findRequiredViewAsType(source, R.id.ll_change_num, "field 'llChangeNum'", LinearLayout.class);
    target.txtDealNum = Utils.findRequiredViewAsType(source, R.id.txt_deal_num, "field 'txtDealNum'", TextView.class);
    target.txtHumanPro = Utils.findRequiredViewAsType(source, R.id.txt_human_pro, "field 'txtHumanPro'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.txtAddDish = Utils.findRequiredViewAsType(source, R.id.txt_add_dish, "field 'txtAddDish'", TextView.class);
    target.txtWeighTips = Utils.findRequiredViewAsType(source, R.id.txt_weigh_tips, "field 'txtWeighTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field and the four layout fields below use underscored names on the fragment. The
    // strings must match those names so that error messages point to the right member.
    view = Utils.findRequiredView(source, R.id.ll_back_c, "field 'll_back_c' and method 'onViewClicked'");
    target.ll_back_c = Utils.castView(view, R.id.ll_back_c, "field 'll_back_c'", LinearLayout.class);
    llBackCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.second_top_layout = Utils.findRequiredViewAsType(source, R.id.second_top_layout, "field 'second_top_layout'", RelativeLayout.class);
    target.no_desk_top = Utils.findRequiredViewAsType(source, R.id.no_desk_top, "field 'no_desk_top'", RelativeLayout.class);
    target.desk_top_layout = Utils.findRequiredViewAsType(source, R.id.desk_top_layout, "field 'desk_top_layout'", RelativeLayout.class);
    target.bottom_btn_layout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'bottom_btn_layout'", LinearLayout.class);
    // Binding ends with the last lookup. No listener is attached after it, so the eleven listener
    // views above are the full set that unbind detaches.
    target.txtTopTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'txtTopTitle'", TextView.class);
  }

  /**
   * Must be called at most once; a second call throws IllegalStateException. Subclasses overriding
   * it must call super, which CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    DishCartDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the field nulling below, so the binding is marked
    // spent even if a later step throws.
    this.target = null;

    // Clearing every bound field keeps the fragment from holding the destroyed view hierarchy.
    // After this, fragment code that touches these fields before a new binding gets null.
    target.backBtn = null;
    target.deskTxt = null;
    target.deskLl = null;
    target.dealtypeAndTime = null;
    target.imgNewOrderCheck = null;
    target.llDeskSameOrder = null;
    target.txtHuman = null;
    target.imgHumanNumRefund = null;
    target.imgHumanNumPlus = null;
    target.txtHumanNum = null;
    target.sameTxt = null;
    target.imgCheck = null;
    target.rlDeskSameOrder = null;
    target.llAddDish = null;
    target.scView = null;
    target.rcDishList = null;
    target.orderSameTxt = null;
    target.llOrderDish = null;
    target.lvOrderDishList = null;
    target.llAddDishOrder = null;
    target.lvAddDishList = null;
    target.llRefundDish = null;
    target.lvRefundDishList = null;
    target.vLineButtom = null;
    target.txtRemark = null;
    target.rlRemark = null;
    target.dishNum = null;
    target.totalAndPayPrice = null;
    target.btnSure = null;
    target.llButtom = null;
    target.orderNo = null;
    target.llChangeNum = null;
    target.txtDealNum = null;
    target.txtHumanPro = null;
    target.llTotal = null;
    target.txtAddDish = null;
    target.txtWeighTips = null;
    target.llBack = null;
    target.ll_back_c = null;
    target.second_top_layout = null;
    target.no_desk_top = null;
    target.desk_top_layout = null;
    target.bottom_btn_layout = null;
    target.txtTopTitle = null;

    // The anonymous listeners capture the target parameter. Detaching them stops a view that
    // outlives unbind from keeping the fragment reachable, and stops it from calling onViewClicked
    // on an unbound fragment. Nulling each field then drops this binding's own reference to the
    // view.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    deskLlView.setOnClickListener(null);
    deskLlView = null;
    llDeskSameOrderView.setOnClickListener(null);
    llDeskSameOrderView = null;
    imgHumanNumRefundView.setOnClickListener(null);
    imgHumanNumRefundView = null;
    imgHumanNumPlusView.setOnClickListener(null);
    imgHumanNumPlusView = null;
    imgCheckView.setOnClickListener(null);
    imgCheckView = null;
    rlDeskSameOrderView.setOnClickListener(null);
    rlDeskSameOrderView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llBackCView.setOnClickListener(null);
    llBackCView = null;
  }
}
