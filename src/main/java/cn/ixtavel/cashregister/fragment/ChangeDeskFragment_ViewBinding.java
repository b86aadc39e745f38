/*
 * Connects the desk-picking fragment's two RecyclerViews and its confirm button by id, and routes
 * confirm and cancel clicks to changeDesk and cancel through ButterKnife's debounced listener.
 * unbind clears the fragment's fields and both listeners, and throws if it is called a second
 * time.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class ChangeDeskFragment_ViewBinding implements Unbinder {
  private ChangeDeskFragment target;

  private View btnSureChangeDeskView;
  private View btnCancelView;

  @UiThread
  public ChangeDeskFragment_ViewBinding(final ChangeDeskFragment target, View source) {
    this.target = target;

    View view;
    target.rvDeskTable = Utils.findRequiredViewAsType(source, R.id.rv_desk_table, "field 'rvDeskTable'", RecyclerView.class);
    target.rvDeskStatus = Utils.findRequiredViewAsType(source, R.id.rv_desk_status, "field 'rvDeskStatus'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure_change_desk, "field 'btnSureChangeDesk' and method 'changeDesk'");
    target.btnSureChangeDesk = Utils.castView(view, R.id.btn_sure_change_desk, "field 'btnSureChangeDesk'", Button.class);
    btnSureChangeDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDesk();
      }
    });
    // The cancel button has no field on the fragment and is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDeskFragment target = this.target;
    // Because this.target is cleared before the other steps, a repeated unbind fails here instead
    // of trying to clear listeners that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDeskTable = null;
    target.rvDeskStatus = null;
    target.btnSureChangeDesk = null;

    btnSureChangeDeskView.setOnClickListener(null);
    btnSureChangeDeskView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
