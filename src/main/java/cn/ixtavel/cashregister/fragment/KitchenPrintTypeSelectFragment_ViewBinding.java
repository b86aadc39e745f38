/*
 * Connects KitchenPrintTypeSelectFragment's annotated fields and click methods to views in its
 * inflated layout, and undoes that. The back and select views are looked up once, then serve both
 * as fields and as click targets, and the recycler view is a field only. Missing ids or wrong view
 * types throw; a second unbind throws IllegalStateException.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class KitchenPrintTypeSelectFragment_ViewBinding implements Unbinder {
  private KitchenPrintTypeSelectFragment target;

  private View view2131166336;

  private View view2131166465;

  @UiThread
  public KitchenPrintTypeSelectFragment_ViewBinding(final KitchenPrintTypeSelectFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and castView throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'back'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131166336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onSelectAllCkicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view2131166465 = view;
    // Debouncing drops further taps until the first has been handled, so the all or none toggle
    // flips once per quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAllCkicked();
      }
    });
    target.dishTypeRv = Utils.findRequiredViewAsType(source, R.id.rv_dish_type, "field 'dishTypeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenPrintTypeSelectFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvSelect = null;
    target.dishTypeRv = null;

    // Listeners are detached so taps after unbinding cannot reach the fragment through its cleared
    // fields.
    view2131166336.setOnClickListener(null);
    view2131166336 = null;
    view2131166465.setOnClickListener(null);
    view2131166465 = null;
  }
}
