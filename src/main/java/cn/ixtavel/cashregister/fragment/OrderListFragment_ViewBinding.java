/*
 * Binds the views of the order-list layout onto fields of OrderListFragment and routes their
 * clicks back to it, then undoes all of this in unbind. The constructor finds each required id in
 * the source view, casts it to the field's type and stores it on the target. Each clickable view
 * is also kept here and given a DebouncingOnClickListener that calls target.onClick with the
 * clicked View. That means the fragment must tell the eight clickable views apart by id. unbind
 * may run only once: it nulls every target field, detaches all eight listeners and drops its own
 * references.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrderListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null and treats a null value as proof
   * that bindings were already cleared.
   */
  private OrderListFragment target;

  /**
   * Kept apart from the target's field so unbind can still reach this view and remove its listener
   * after the target's fields have been nulled.
   */
  private View imgOpenOrderView;

  private View layout01View;

  private View layout02View;

  private View layout03View;

  private View layout04View;

  private View layout05View;

  private View searchIvView;

  /**
   * search_iv and c_search_iv have no field on the target, so this reference and searchIvView are
   * the only handles used to clear their listeners.
   */
  private View cSearchIvView;

  @UiThread
  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not the given
    // class; the quoted text names the field in that error.
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
    // line_xx fields stay plain View, so only the lookup can fail, never a cast.
    target.line_01 = Utils.findRequiredView(source, R.id.line_01, "field 'line_01'");
    target.arrow_iv_01 = Utils.findRequiredViewAsType(source, R.id.arrow_iv_01, "field 'arrow_iv_01'", ImageView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.line_02 = Utils.findRequiredView(source, R.id.line_02, "field 'line_02'");
    target.arrow_iv_02 = Utils.findRequiredViewAsType(source, R.id.arrow_iv_02, "field 'arrow_iv_02'", ImageView.class);
    target.tv_03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv_03'", TextView.class);
    target.line_03 = Utils.findRequiredView(source, R.id.line_03, "field 'line_03'");
    target.arrow_iv_03 = Utils.findRequiredViewAsType(source, R.id.arrow_iv_03, "field 'arrow_iv_03'", ImageView.class);
    target.tv_04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv_04'", TextView.class);
    target.line_04 = Utils.findRequiredView(source, R.id.line_04, "field 'line_04'");
    target.arrow_iv_04 = Utils.findRequiredViewAsType(source, R.id.arrow_iv_04, "field 'arrow_iv_04'", ImageView.class);
    target.tv_05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv_05'", TextView.class);
    target.line_05 = Utils.findRequiredView(source, R.id.line_05, "field 'line_05'");
    target.arrow_iv_05 = Utils.findRequiredViewAsType(source, R.id.arrow_iv_05, "field 'arrow_iv_05'", ImageView.class);
    // The view is looked up once and then cast, so the same instance serves as both the typed
    // field and the click source; the description names both so a failure reports either use.
    View view = Utils.findRequiredView(source, R.id.img_open_order, "field 'img_open_order' and method 'onClick'");
    target.img_open_order = Utils.castView(view, R.id.img_open_order, "field 'img_open_order'", ImageView.class);
    imgOpenOrderView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here forwards to the same target.onClick(View), so adding a
        // clickable view means adding a case for its id there.
        target.onClick(p0);
      }
    });
    // layout_01 to layout_05 repeat the img_open_order pattern: typed RelativeLayout field, stored
    // reference, shared onClick.
    view = Utils.findRequiredView(source, R.id.layout_01, "field 'layout_01' and method 'onClick'");
    target.layout_01 = Utils.castView(view, R.id.layout_01, "field 'layout_01'", RelativeLayout.class);
    layout01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_02, "field 'layout_02' and method 'onClick'");
    target.layout_02 = Utils.castView(view, R.id.layout_02, "field 'layout_02'", RelativeLayout.class);
    layout02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_03, "field 'layout_03' and method 'onClick'");
    target.layout_03 = Utils.castView(view, R.id.layout_03, "field 'layout_03'", RelativeLayout.class);
    layout03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_04, "field 'layout_04' and method 'onClick'");
    target.layout_04 = Utils.castView(view, R.id.layout_04, "field 'layout_04'", RelativeLayout.class);
    layout04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_05, "field 'layout_05' and method 'onClick'");
    target.layout_05 = Utils.castView(view, R.id.layout_05, "field 'layout_05'", RelativeLayout.class);
    layout05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five are display-only bindings with no listener, so unbind only nulls them.
    target.rl_order_list = Utils.findRequiredViewAsType(source, R.id.rl_order_list, "field 'rl_order_list'", RelativeLayout.class);
    target.order_list_lv = Utils.findRequiredViewAsType(source, R.id.order_list_lv, "field 'order_list_lv'", PullToRefreshListView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.c_mode_top_layout = Utils.findRequiredViewAsType(source, R.id.c_mode_top_layout, "field 'c_mode_top_layout'", LinearLayout.class);
    // Bound only for its click; the description mentions no field because the target has none for
    // this view.
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onClick'");
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_search_iv, "method 'onClick'");
    cSearchIvView = view;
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
    // The field is copied and then cleared first, so a second unbind call throws
    // IllegalStateException instead of touching the views again.
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the old view hierarchy be freed while the fragment
    // object itself stays alive.
    target.tv_01 = null;
    target.line_01 = null;
    target.arrow_iv_01 = null;
    target.tv_02 = null;
    target.line_02 = null;
    target.arrow_iv_02 = null;
    target.tv_03 = null;
    target.line_03 = null;
    target.arrow_iv_03 = null;
    target.tv_04 = null;
    target.line_04 = null;
    target.arrow_iv_04 = null;
    target.tv_05 = null;
    target.line_05 = null;
    target.arrow_iv_05 = null;
    target.img_open_order = null;
    target.layout_01 = null;
    target.layout_02 = null;
    target.layout_03 = null;
    target.layout_04 = null;
    target.layout_05 = null;
    target.rl_order_list = null;
    target.order_list_lv = null;
    target.noDataLayout = null;
    target.top_layout = null;
    target.c_mode_top_layout = null;

    // Each anonymous listener holds the final target, so leaving it on a view would keep the
    // fragment reachable from that view.
    imgOpenOrderView.setOnClickListener(null);
    imgOpenOrderView = null;
    layout01View.setOnClickListener(null);
    layout01View = null;
    layout02View.setOnClickListener(null);
    layout02View = null;
    layout03View.setOnClickListener(null);
    layout03View = null;
    layout04View.setOnClickListener(null);
    layout04View = null;
    layout05View.setOnClickListener(null);
    layout05View = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    cSearchIvView.setOnClickListener(null);
    cSearchIvView = null;
  }
}
