/*
 * Connects an OrderDetailFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id in the given root, casts it to the expected widget
 * class and stores it in a field of the fragment. It also attaches a click listener to eight
 * views, and each listener forwards the click to the fragment's single onViewClicked method.
 * unbind undoes both steps by nulling the fragment's view fields and removing those listeners, and
 * it can succeed only once per instance.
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

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value here means the bindings are already
   * cleared, which unbind uses to reject a second call.
   */
  private OrderDetailFragment target;

  /**
   * Each of the eight view fields keeps a clickable view so unbind can later remove its listener,
   * even where the fragment keeps no field for that view.
   */
  private View llBackView;

  private View deskLlView;

  private View rlRemarkView;

  private View imgBtnMoreView;

  private View imgBtnPrintView;

  private View btnSureView;

  private View llBackCView;

  private View backBtnView;

  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both stored and clickable is looked up once with findRequiredView and then
    // cast, so the same instance serves as the fragment field and as the listener target.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.ll_back, "field 'backBtn'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // a second tap on any bound view is ignored until the main thread has finished with the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clicks arrive at the same handler with the clicked view as p0, so the fragment has
        // to tell the buttons apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the class
    // check in one call.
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
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.imgOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.img_order_pay_status, "field 'imgOrderPayStatus'", ImageView.class);
    target.txtHumanNum = Utils.findRequiredViewAsType(source, R.id.txt_human_num, "field 'txtHumanNum'", TextView.class);
    target.txtHumanNumUnit = Utils.findRequiredViewAsType(source, R.id.txt_human_num_unit, "field 'txtHumanNumUnit'", TextView.class);
    // The declared class must match the widget in the layout; if the layout uses a plain ListView
    // here, the cast check fails when the binding is built.
    target.lvDishList = Utils.findRequiredViewAsType(source, R.id.lv_dish_list, "field 'lvDishList'", NoScrollListView.class);
    target.llOrderDish = Utils.findRequiredViewAsType(source, R.id.ll_order_dish, "field 'llOrderDish'", LinearLayout.class);
    target.lvOrderDishList = Utils.findRequiredViewAsType(source, R.id.lv_order_dish_list, "field 'lvOrderDishList'", NoScrollListView.class);
    target.llRefundDish = Utils.findRequiredViewAsType(source, R.id.ll_refund_dish, "field 'llRefundDish'", LinearLayout.class);
    target.lvRefundDishList = Utils.findRequiredViewAsType(source, R.id.lv_refund_dish_list, "field 'lvRefundDishList'", NoScrollListView.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
    target.txtCancelReason = Utils.findRequiredViewAsType(source, R.id.txt_cancel_reason, "field 'txtCancelReason'", TextView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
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
    view = Utils.findRequiredView(source, R.id.img_btn_more, "field 'imgBtnMore' and method 'onViewClicked'");
    target.imgBtnMore = Utils.castView(view, R.id.img_btn_more, "field 'imgBtnMore'", ImageView.class);
    imgBtnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_print, "field 'imgBtnPrint' and method 'onViewClicked'");
    target.imgBtnPrint = Utils.castView(view, R.id.img_btn_print, "field 'imgBtnPrint'", ImageView.class);
    imgBtnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAboutOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_about_order_detail, "field 'llAboutOrderDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButtomBtn = Utils.findRequiredViewAsType(source, R.id.ll_buttom_btn, "field 'llButtomBtn'", RelativeLayout.class);
    target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.totalAndPayPriceLong = Utils.findRequiredViewAsType(source, R.id.total_and_pay_price_long, "field 'totalAndPayPriceLong'", TextView.class);
    target.second_top_layout = Utils.findRequiredViewAsType(source, R.id.second_top_layout, "field 'second_top_layout'", RelativeLayout.class);
    target.no_desk_time = Utils.findRequiredViewAsType(source, R.id.no_desk_time, "field 'no_desk_time'", TextView.class);
    target.order_no_tv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'order_no_tv'", TextView.class);
    target.no_desk_top = Utils.findRequiredViewAsType(source, R.id.no_desk_top, "field 'no_desk_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back_c, "field 'll_back_c' and method 'onViewClicked'");
    target.ll_back_c = Utils.castView(view, R.id.ll_back_c, "field 'll_back_c'", LinearLayout.class);
    llBackCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sure_layout = Utils.findRequiredViewAsType(source, R.id.sure_layout, "field 'sure_layout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", QNScrollView.class);
    // back_btn is bound only to the click handler and gets no fragment field, so backBtnView is
    // its only reference for removing the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any overriding unbind to call this one, or the fields and listeners stay
   * bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment is read into a local and the field is cleared before any other work, so a
    // repeated call finds null and throws instead of clearing twice.
    OrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields gets null, so it must not touch them
    // once unbind has run, for example after its view is destroyed.
    target.backBtn = null;
    target.deskTxt = null;
    target.deskLl = null;
    target.dealtypeAndTime = null;
    target.orderNo = null;
    target.imgOrderPayStatus = null;
    target.txtHumanNum = null;
    target.txtHumanNumUnit = null;
    target.lvDishList = null;
    target.llOrderDish = null;
    target.lvOrderDishList = null;
    target.llRefundDish = null;
    target.lvRefundDishList = null;
    target.txtReason = null;
    target.txtCancelReason = null;
    target.rlReason = null;
    target.txtRemark = null;
    target.rlRemark = null;
    target.dishNum = null;
    target.totalAndPayPrice = null;
    target.imgBtnMore = null;
    target.imgBtnPrint = null;
    target.llAboutOrderDetail = null;
    target.btnSure = null;
    target.llButtomBtn = null;
    target.llButtom = null;
    target.rlRoot = null;
    target.llRoot = null;
    target.noDataLayout = null;
    target.totalAndPayPriceLong = null;
    target.second_top_layout = null;
    target.no_desk_time = null;
    target.order_no_tv = null;
    target.no_desk_top = null;
    target.ll_back_c = null;
    target.sure_layout = null;
    target.scrollView = null;

    // Each listener object is an anonymous class that captures the fragment; removing the
    // listeners drops those references from the views, and the view fields are then nulled as
    // well.
    llBackView.setOnClickListener(null);
    llBackView = null;
    deskLlView.setOnClickListener(null);
    deskLlView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    imgBtnMoreView.setOnClickListener(null);
    imgBtnMoreView = null;
    imgBtnPrintView.setOnClickListener(null);
    imgBtnPrintView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llBackCView.setOnClickListener(null);
    llBackCView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
