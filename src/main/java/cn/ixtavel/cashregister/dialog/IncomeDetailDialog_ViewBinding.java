/*
 * Binds IncomeDetailDialog's close image and pay-detail list to its fields with ButterKnife, and
 * sends taps on the image to its no-argument onViewClicked. unbind clears both fields and the
 * image's listener, and it throws if called a second time.
 */
package cn.ixtavel.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class IncomeDetailDialog_ViewBinding implements Unbinder {
  private IncomeDetailDialog target;

  private View view2131165617;

  @UiThread
  public IncomeDetailDialog_ViewBinding(IncomeDetailDialog target) {
    // The dialog window's decor view is the lookup root, so the dialog's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailDialog_ViewBinding(final IncomeDetailDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131165617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, since img_close is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.rcPayDetail = Utils.findRequiredViewAsType(source, R.id.rc_pay_detail, "field 'rcPayDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.rcPayDetail = null;

    // Dropping the listener releases the anonymous class that holds target.
    view2131165617.setOnClickListener(null);
    view2131165617 = null;
  }
}
