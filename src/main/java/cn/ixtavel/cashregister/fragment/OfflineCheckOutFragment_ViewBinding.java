/*
 * Connects the offline checkout fragment to its inflated layout. The constructor looks up each
 * view by resource id under the given root and stores it in the matching fragment field. It also
 * attaches debounced click listeners that forward to one of three fragment handlers: onClick,
 * onKeyBoardClick or deleteIvOnclick. Every view that gets a listener is also kept in a private
 * field here, because some of them have no fragment field and unbind must reach each one to detach
 * it. Create one instance per inflated view hierarchy and call unbind exactly once when that
 * hierarchy is torn down, since a second call throws.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.MoneyEditText;
import cn.ixtavel.cashregister.view.autolayout.QNLinearLayout;
import cn.ixtavel.cashregister.view.autolayout.QNRelativeLayout;

/**
 * An instance serves one fragment and one view root, and its only mutable state is the target
 * reference plus the listener-bearing views below.
 */
public class OfflineCheckOutFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind treats null as "already cleared", so
   * this reference doubles as the instance's lifecycle flag.
   */
  private OfflineCheckOutFragment target;

  /**
   * Each View field from here down holds a view that received a click listener in the constructor.
   * There are 29 in all, one per registration, and unbind needs every one of them to remove its
   * listener.
   */
  private View preferentialShopLayout;

  private View memberPreferentialLayout;

  private View saleLayout;

  private View eraseZeroTv;

  private View printPreOrderTv;

  private View chooseCouponsIv;

  private View couponsLabelTv;

  private View moneyLayout;

  private View bankCardLayout;

  private View wxZfbLayout;

  private View otherPayWayLayout;

  private View sureLayout;

  /**
   * The fragment gets no field for this view, so this reference is the only one the binding keeps
   * for detaching its listener.
   */
  private View discountSettingIv;

  /**
   * Twelve keypad views (ten digits, the dot and the delete key) are stored only here, and all of
   * them forward to onKeyBoardClick.
   */
  private View numOneTv;

  private View numFourTv;

  private View numSevenTv;

  private View dotTv;

  private View numTwoTv;

  private View numFiveTv;

  private View numEightTv;

  private View numZeroTv;

  private View numThreeTv;

  private View numSixTv;

  private View numNineTv;

  private View deleteTv;

  /**
   * These four icons forward to deleteIvOnclick and, like the keypad views, have no counterpart
   * field on the fragment.
   */
  private View cashDeleteIv;

  private View zwDeleteIv;

  private View blankDeleteIv;

  private View otherPayDeleteIv;

  /**
   * Lookups search only beneath source, and every lookup is required. A missing id or a view of
   * the wrong class throws IllegalStateException, using the quoted description in its message.
   * Such a throw partway through leaves the earlier fragment fields assigned and their listeners
   * attached, and no instance exists to unbind them. The annotation marks this as main-thread
   * work, as with any view access.
   */
  @UiThread
  public OfflineCheckOutFragment_ViewBinding(final OfflineCheckOutFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Fetching it as a plain View lets the same
    // reference be cast into the fragment's typed field and also kept here untyped for unbind.
    View view;
    // Lookup and cast happen in one call. The "field '...'" text is used only when building an
    // error message and has no effect on a successful bind.
    target.total_amount_tv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'total_amount_tv'", TextView.class);
    target.total_amount_decimal_tv = Utils.findRequiredViewAsType(source, R.id.total_amount_decimal_tv, "field 'total_amount_decimal_tv'", TextView.class);
    target.shop_preferential_tv = Utils.findRequiredViewAsType(source, R.id.shop_preferential_tv, "field 'shop_preferential_tv'", TextView.class);
    target.preferential_shop_detail_tv = Utils.findRequiredViewAsType(source, R.id.preferential_shop_detail_tv, "field 'preferential_shop_detail_tv'", TextView.class);
    // The description names both the field and the handler, so a failure message lists everything
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.preferential_shop_layout, "field 'preferential_shop_layout' and method 'onClick'");
    target.preferential_shop_layout = Utils.castView(view, R.id.preferential_shop_layout, "field 'preferential_shop_layout'", LinearLayout.class);
    preferentialShopLayout = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, using a flag shared by all instances that is re-armed on the next main-loop pass.
    // Two quick taps, even on different debounced views, therefore reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so the view keeps the
        // fragment reachable until unbind sets the listener to null.
        target.onClick(p0);
      }
    });
    target.member_tv = Utils.findRequiredViewAsType(source, R.id.member_tv, "field 'member_tv'", TextView.class);
    target.member_preferential_detail_tv = Utils.findRequiredViewAsType(source, R.id.member_preferential_detail_tv, "field 'member_preferential_detail_tv'", TextView.class);
    target.member_preferential_money_tv = Utils.findRequiredViewAsType(source, R.id.member_preferential_money_tv, "field 'member_preferential_money_tv'", TextView.class);
    // Same three-step pattern as above: an untyped lookup, a cast into the typed fragment field,
    // then a local copy for unbind.
    view = Utils.findRequiredView(source, R.id.member_preferential_layout, "field 'member_preferential_layout' and method 'onClick'");
    target.member_preferential_layout = Utils.castView(view, R.id.member_preferential_layout, "field 'member_preferential_layout'", LinearLayout.class);
    memberPreferentialLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only texts need just the typed lookup and are never stored here, because they have
    // no listener to remove.
    target.sale_tv = Utils.findRequiredViewAsType(source, R.id.sale_tv, "field 'sale_tv'", TextView.class);
    target.sale_detail_tv = Utils.findRequiredViewAsType(source, R.id.sale_detail_tv, "field 'sale_detail_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sale_layout, "field 'sale_layout' and method 'onClick'");
    target.sale_layout = Utils.castView(view, R.id.sale_layout, "field 'sale_layout'", LinearLayout.class);
    saleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rmb_unit_label = Utils.findRequiredViewAsType(source, R.id.rmb_unit_label, "field 'rmb_unit_label'", TextView.class);
    target.need_income_tv = Utils.findRequiredViewAsType(source, R.id.need_income_tv, "field 'need_income_tv'", TextView.class);
    target.need_income_decimal_tv = Utils.findRequiredViewAsType(source, R.id.need_income_decimal_tv, "field 'need_income_decimal_tv'", TextView.class);
    // A plain TextView is clickable here. It shares the fragment's single onClick handler, which
    // receives this exact view as its argument.
    view = Utils.findRequiredView(source, R.id.erase_zero_tv, "field 'erase_zero_tv' and method 'onClick'");
    target.erase_zero_tv = Utils.castView(view, R.id.erase_zero_tv, "field 'erase_zero_tv'", TextView.class);
    eraseZeroTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Routed to the same onClick as the layouts above, so one handler serves every tappable row in
    // this screen. It receives the tapped view, which lets it tell them apart.
    view = Utils.findRequiredView(source, R.id.print_pre_order_tv, "field 'print_pre_order_tv' and method 'onClick'");
    target.print_pre_order_tv = Utils.castView(view, R.id.print_pre_order_tv, "field 'print_pre_order_tv'", TextView.class);
    printPreOrderTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the coupon icon and the coupon label below forward to onClick, so tapping either one
    // reaches the handler with a different view argument.
    view = Utils.findRequiredView(source, R.id.choose_coupons_iv, "field 'choose_coupons_iv' and method 'onClick'");
    target.choose_coupons_iv = Utils.castView(view, R.id.choose_coupons_iv, "field 'choose_coupons_iv'", ImageView.class);
    chooseCouponsIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupons_label_tv, "field 'coupons_label_tv' and method 'onClick'");
    target.coupons_label_tv = Utils.castView(view, R.id.coupons_label_tv, "field 'coupons_label_tv'", TextView.class);
    couponsLabelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coupons_name_tv = Utils.findRequiredViewAsType(source, R.id.coupons_name_tv, "field 'coupons_name_tv'", TextView.class);
    target.preferential_count_tv = Utils.findRequiredViewAsType(source, R.id.preferential_count_tv, "field 'preferential_count_tv'", TextView.class);
    target.total_need_income_tv = Utils.findRequiredViewAsType(source, R.id.total_need_income_tv, "field 'total_need_income_tv'", TextView.class);
    target.total_need_income_decimal_tv = Utils.findRequiredViewAsType(source, R.id.total_need_income_decimal_tv, "field 'total_need_income_decimal_tv'", TextView.class);
    // The next four RelativeLayouts are bound with listeners in the same way. If any one is absent
    // from the layout, binding stops at that point.
    view = Utils.findRequiredView(source, R.id.money_layout, "field 'money_layout' and method 'onClick'");
    target.money_layout = Utils.castView(view, R.id.money_layout, "field 'money_layout'", RelativeLayout.class);
    moneyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card_layout, "field 'bank_card_layout' and method 'onClick'");
    target.bank_card_layout = Utils.castView(view, R.id.bank_card_layout, "field 'bank_card_layout'", RelativeLayout.class);
    bankCardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_zfb_layout, "field 'wx_zfb_layout' and method 'onClick'");
    target.wx_zfb_layout = Utils.castView(view, R.id.wx_zfb_layout, "field 'wx_zfb_layout'", RelativeLayout.class);
    wxZfbLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The resource id is other_payway_layout, while the field and the description use
    // other_pay_way_layout. An error message for this lookup therefore names the field, not the
    // id.
    view = Utils.findRequiredView(source, R.id.other_payway_layout, "field 'other_pay_way_layout' and method 'onClick'");
    target.other_pay_way_layout = Utils.castView(view, R.id.other_payway_layout, "field 'other_pay_way_layout'", RelativeLayout.class);
    otherPayWayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to other_pay_way_detail_tv, views are bound into fields only, with no listeners.
    // unbind clears them on the fragment and has nothing to detach.
    target.need_come_in_tv = Utils.findRequiredViewAsType(source, R.id.need_come_in_tv, "field 'need_come_in_tv'", TextView.class);
    target.come_in_detail_tv = Utils.findRequiredViewAsType(source, R.id.come_in_detail_tv, "field 'come_in_detail_tv'", TextView.class);
    target.total_cost_tv = Utils.findRequiredViewAsType(source, R.id.total_cost_tv, "field 'total_cost_tv'", TextView.class);
    target.need_receive_tv = Utils.findRequiredViewAsType(source, R.id.need_receive_tv, "field 'need_receive_tv'", TextView.class);
    target.shop_preferential_cash_tv = Utils.findRequiredViewAsType(source, R.id.shop_preferential_cash_tv, "field 'shop_preferential_cash_tv'", TextView.class);
    target.coupon_preferential_cash_tv = Utils.findRequiredViewAsType(source, R.id.coupon_preferential_cash_tv, "field 'coupon_preferential_cash_tv'", TextView.class);
    target.erase_zero_cash_tv = Utils.findRequiredViewAsType(source, R.id.erase_zero_cash_tv, "field 'erase_zero_cash_tv'", TextView.class);
    target.actual_receive_tv = Utils.findRequiredViewAsType(source, R.id.actual_receive_tv, "field 'actual_receive_tv'", TextView.class);
    target.go_on_check_out_layout = Utils.findRequiredViewAsType(source, R.id.go_on_check_out_layout, "field 'go_on_check_out_layout'", LinearLayout.class);
    target.other_pay_way_tv = Utils.findRequiredViewAsType(source, R.id.other_pay_way_tv, "field 'other_pay_way_tv'", TextView.class);
    target.tv_check_out = Utils.findRequiredViewAsType(source, R.id.tv_check_out, "field 'tv_check_out'", TextView.class);
    // The found view must be an instance of QNRelativeLayout (or a subclass). A plain
    // RelativeLayout under this id would fail the cast and throw.
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", QNRelativeLayout.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", QNLinearLayout.class);
    target.show_coupons_layout = Utils.findRequiredViewAsType(source, R.id.show_coupons_layout, "field 'show_coupons_layout'", QNLinearLayout.class);
    // The field is named erase_zero_layout, but it is filled from the erase_zero_privilege_layout
    // id, so a search for the field name in the layout XML will not find it.
    target.erase_zero_layout = Utils.findRequiredViewAsType(source, R.id.erase_zero_privilege_layout, "field 'erase_zero_layout'", QNLinearLayout.class);
    target.privilege_layout = Utils.findRequiredViewAsType(source, R.id.privilege_layout, "field 'privilege_layout'", QNLinearLayout.class);
    target.privilege_name_tv = Utils.findRequiredViewAsType(source, R.id.privilege_name_tv, "field 'privilege_name_tv'", TextView.class);
    target.privilege_count_tv = Utils.findRequiredViewAsType(source, R.id.privilege_count_tv, "field 'privilege_count_tv'", TextView.class);
    target.coupon_count_tv = Utils.findRequiredViewAsType(source, R.id.coupon_count_tv, "field 'coupon_count_tv'", TextView.class);
    target.zero_privileges_tv = Utils.findRequiredViewAsType(source, R.id.zero_privileges_tv, "field 'zero_privileges_tv'", TextView.class);
    // All four entry fields must be MoneyEditText in the layout, because the typed lookup rejects
    // a plain EditText.
    target.input_cash_et = Utils.findRequiredViewAsType(source, R.id.input_cash_et, "field 'input_cash_et'", MoneyEditText.class);
    target.zw_pay_et = Utils.findRequiredViewAsType(source, R.id.zw_pay_et, "field 'zw_pay_et'", MoneyEditText.class);
    target.blank_pay_et = Utils.findRequiredViewAsType(source, R.id.blank_pay_et, "field 'blank_pay_et'", MoneyEditText.class);
    target.other_pay_et = Utils.findRequiredViewAsType(source, R.id.other_pay_et, "field 'other_pay_et'", MoneyEditText.class);
    target.other_pay_layout = Utils.findRequiredViewAsType(source, R.id.other_pay_layout, "field 'other_pay_layout'", QNRelativeLayout.class);
    target.blank_pay_layout = Utils.findRequiredViewAsType(source, R.id.blank_pay_layout, "field 'blank_pay_layout'", QNRelativeLayout.class);
    target.zw_pay_layout = Utils.findRequiredViewAsType(source, R.id.zw_pay_layout, "field 'zw_pay_layout'", QNRelativeLayout.class);
    target.cash_pay_layout = Utils.findRequiredViewAsType(source, R.id.cash_pay_layout, "field 'cash_pay_layout'", QNRelativeLayout.class);
    target.still_need_pay_tv = Utils.findRequiredViewAsType(source, R.id.still_need_pay_tv, "field 'still_need_pay_tv'", TextView.class);
    target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", QNLinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.no_pay_way_tv = Utils.findRequiredViewAsType(source, R.id.no_pay_way_tv, "field 'no_pay_way_tv'", TextView.class);
    // Twelve views whose field names follow their ids (line_01 to line01 and so on) are all
    // required to be TextView instances, even though nothing here reads their text.
    target.line01 = Utils.findRequiredViewAsType(source, R.id.line_01, "field 'line01'", TextView.class);
    target.line0 = Utils.findRequiredViewAsType(source, R.id.line_0, "field 'line0'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line2'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line_3, "field 'line3'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line_4, "field 'line4'", TextView.class);
    target.line5 = Utils.findRequiredViewAsType(source, R.id.line_5, "field 'line5'", TextView.class);
    target.line6 = Utils.findRequiredViewAsType(source, R.id.line_6, "field 'line6'", TextView.class);
    target.line07 = Utils.findRequiredViewAsType(source, R.id.line_07, "field 'line07'", TextView.class);
    target.line08 = Utils.findRequiredViewAsType(source, R.id.line_08, "field 'line08'", TextView.class);
    target.line09 = Utils.findRequiredViewAsType(source, R.id.line_09, "field 'line09'", TextView.class);
    target.line10 = Utils.findRequiredViewAsType(source, R.id.line_10, "field 'line10'", TextView.class);
    target.line11 = Utils.findRequiredViewAsType(source, R.id.line_11, "field 'line11'", TextView.class);
    target.other_pay_way_detail_tv = Utils.findRequiredViewAsType(source, R.id.other_pay_way_detail_tv, "field 'other_pay_way_detail_tv'", TextView.class);
    // Bound after the display-only group, so a missing display view above would throw before this
    // listener is ever attached.
    view = Utils.findRequiredView(source, R.id.sure_layout, "field 'sure_layout' and method 'onClick'");
    target.sure_layout = Utils.castView(view, R.id.sure_layout, "field 'sure_layout'", QNLinearLayout.class);
    sureLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only image view with no listener, so it is cleared in unbind with the other fragment
    // fields.
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    // The description names only the handler, because the fragment has no field for this view. The
    // lookup is untyped, and the view is never cast.
    view = Utils.findRequiredView(source, R.id.discount_setting_iv, "method 'onClick'");
    discountSettingIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each keypad key forwards the tapped view itself, so a single onKeyBoardClick can work out
    // which digit, dot or delete key fired from that argument.
    view = Utils.findRequiredView(source, R.id.num_one_tv, "method 'onKeyBoardClick'");
    numOneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_four_tv, "method 'onKeyBoardClick'");
    numFourTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_seven_tv, "method 'onKeyBoardClick'");
    numSevenTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
      }
    });
    // The dot key sits between digit keys in this sequence. The order of these lookups only sets
    // which missing key would be reported first, since every key is wired identically.
    view = Utils.findRequiredView(source, R.id.dot_tv, "method 'onKeyBoardClick'");
    dotTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_two_tv, "method 'onKeyBoardClick'");
    numTwoTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_five_tv, "method 'onKeyBoardClick'");
    numFiveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_eight_tv, "method 'onKeyBoardClick'");
    numEightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_zero_tv, "method 'onKeyBoardClick'");
    numZeroTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_three_tv, "method 'onKeyBoardClick'");
    numThreeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_six_tv, "method 'onKeyBoardClick'");
    numSixTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_nine_tv, "method 'onKeyBoardClick'");
    numNineTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
      }
    });
    // The delete key goes to onKeyBoardClick like the digits, unlike the four delete icons below,
    // which have their own handler.
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onKeyBoardClick'");
    deleteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
      }
    });
    // The four delete icons share deleteIvOnclick and are told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.cash_delete_iv, "method 'deleteIvOnclick'");
    cashDeleteIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteIvOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zw_delete_iv, "method 'deleteIvOnclick'");
    zwDeleteIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteIvOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_delete_iv, "method 'deleteIvOnclick'");
    blankDeleteIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteIvOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_pay_delete_iv, "method 'deleteIvOnclick'");
    otherPayDeleteIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteIvOnclick(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and detaches every listener attached in the
   * constructor. Subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    OfflineCheckOutFragment target = this.target;
    // A second call, or a call after the reference was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset, so the check above rejects any later call even though the
    // local copy is still used below.
    this.target = null;

    // Nulling the fragment fields stops the fragment from keeping the old view hierarchy
    // reachable. Views that were never given a fragment field, such as the keypad keys, are not
    // listed here.
    target.total_amount_tv = null;
    target.total_amount_decimal_tv = null;
    target.shop_preferential_tv = null;
    target.preferential_shop_detail_tv = null;
    target.preferential_shop_layout = null;
    target.member_tv = null;
    target.member_preferential_detail_tv = null;
    target.member_preferential_money_tv = null;
    target.member_preferential_layout = null;
    target.sale_tv = null;
    target.sale_detail_tv = null;
    target.sale_layout = null;
    target.rmb_unit_label = null;
    target.need_income_tv = null;
    target.need_income_decimal_tv = null;
    target.erase_zero_tv = null;
    target.print_pre_order_tv = null;
    target.choose_coupons_iv = null;
    target.coupons_label_tv = null;
    target.coupons_name_tv = null;
    target.preferential_count_tv = null;
    target.total_need_income_tv = null;
    target.total_need_income_decimal_tv = null;
    target.money_layout = null;
    target.bank_card_layout = null;
    target.wx_zfb_layout = null;
    target.other_pay_way_layout = null;
    target.need_come_in_tv = null;
    target.come_in_detail_tv = null;
    target.total_cost_tv = null;
    target.need_receive_tv = null;
    target.shop_preferential_cash_tv = null;
    target.coupon_preferential_cash_tv = null;
    target.erase_zero_cash_tv = null;
    target.actual_receive_tv = null;
    target.go_on_check_out_layout = null;
    target.other_pay_way_tv = null;
    target.tv_check_out = null;
    target.llDiscount = null;
    target.llCount = null;
    target.show_coupons_layout = null;
    target.erase_zero_layout = null;
    target.privilege_layout = null;
    target.privilege_name_tv = null;
    target.privilege_count_tv = null;
    target.coupon_count_tv = null;
    target.zero_privileges_tv = null;
    target.input_cash_et = null;
    target.zw_pay_et = null;
    target.blank_pay_et = null;
    target.other_pay_et = null;
    target.other_pay_layout = null;
    target.blank_pay_layout = null;
    target.zw_pay_layout = null;
    target.cash_pay_layout = null;
    target.still_need_pay_tv = null;
    target.keyboard_layout = null;
    target.scroll_view = null;
    target.no_pay_way_tv = null;
    target.line01 = null;
    target.line0 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;
    target.line6 = null;
    target.line07 = null;
    target.line08 = null;
    target.line09 = null;
    target.line10 = null;
    target.line11 = null;
    target.other_pay_way_detail_tv = null;
    target.sure_layout = null;
    target.iv01 = null;

    // Each listener's captured target still points at the fragment, so removing the listener drops
    // that last path from view to fragment. On a fully constructed instance every field here is
    // non-null, because the constructor assigned all of them or threw.
    preferentialShopLayout.setOnClickListener(null);
    preferentialShopLayout = null;
    memberPreferentialLayout.setOnClickListener(null);
    memberPreferentialLayout = null;
    saleLayout.setOnClickListener(null);
    saleLayout = null;
    eraseZeroTv.setOnClickListener(null);
    eraseZeroTv = null;
    printPreOrderTv.setOnClickListener(null);
    printPreOrderTv = null;
    chooseCouponsIv.setOnClickListener(null);
    chooseCouponsIv = null;
    couponsLabelTv.setOnClickListener(null);
    couponsLabelTv = null;
    moneyLayout.setOnClickListener(null);
    moneyLayout = null;
    bankCardLayout.setOnClickListener(null);
    bankCardLayout = null;
    wxZfbLayout.setOnClickListener(null);
    wxZfbLayout = null;
    otherPayWayLayout.setOnClickListener(null);
    otherPayWayLayout = null;
    sureLayout.setOnClickListener(null);
    sureLayout = null;
    // This is the only reference to the discount setting view, so this line alone clears its
    // listener.
    discountSettingIv.setOnClickListener(null);
    discountSettingIv = null;
    // Keypad keys are cleared in the order they were bound. After this, taps on them no longer
    // reach onKeyBoardClick.
    numOneTv.setOnClickListener(null);
    numOneTv = null;
    numFourTv.setOnClickListener(null);
    numFourTv = null;
    numSevenTv.setOnClickListener(null);
    numSevenTv = null;
    dotTv.setOnClickListener(null);
    dotTv = null;
    numTwoTv.setOnClickListener(null);
    numTwoTv = null;
    numFiveTv.setOnClickListener(null);
    numFiveTv = null;
    numEightTv.setOnClickListener(null);
    numEightTv = null;
    numZeroTv.setOnClickListener(null);
    numZeroTv = null;
    numThreeTv.setOnClickListener(null);
    numThreeTv = null;
    numSixTv.setOnClickListener(null);
    numSixTv = null;
    numNineTv.setOnClickListener(null);
    numNineTv = null;
    deleteTv.setOnClickListener(null);
    deleteTv = null;
    // Last come the four delete icons, after which no view under source still holds a listener set
    // by this binding.
    cashDeleteIv.setOnClickListener(null);
    cashDeleteIv = null;
    zwDeleteIv.setOnClickListener(null);
    zwDeleteIv = null;
    blankDeleteIv.setOnClickListener(null);
    blankDeleteIv = null;
    otherPayDeleteIv.setOnClickListener(null);
    otherPayDeleteIv = null;
  }
}
