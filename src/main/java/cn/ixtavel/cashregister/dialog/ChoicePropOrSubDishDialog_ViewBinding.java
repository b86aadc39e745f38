/*
 * Connects fourteen view fields of ChoicePropOrSubDishDialog to its layout and sends clicks on
 * txt_sure and dialog_root to the same onViewClicked method. Because both listeners pass the
 * clicked view, that method has to tell the two sources apart by the view it receives. unbind
 * clears the fields and detaches both listeners, and it may run only once per binding.
 */
package cn.ixtavel.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.view.NoScrollListView;

public class ChoicePropOrSubDishDialog_ViewBinding implements Unbinder {
  private ChoicePropOrSubDishDialog target;

  /**
   * Kept only so unbind can detach listeners: this one holds dialog_root, and the next holds
   * txt_sure.
   */
  private View view2131624100;

  private View view2131624347;

  @UiThread
  public ChoicePropOrSubDishDialog_ViewBinding(ChoicePropOrSubDishDialog target) {
    // The one-argument form searches the dialog window's decor view, which only contains these ids
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicePropOrSubDishDialog_ViewBinding(final ChoicePropOrSubDishDialog target,
      View source) {
    this.target = target;

    View view;
    target.scContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'scContent'", ScrollView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtProp = Utils.findRequiredViewAsType(source, R.id.txt_prop, "field 'txtProp'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // lineTop, lineDivider and lineButtom use findRequiredView with no type check, so any View
    // subclass with these ids is accepted.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.llProps = Utils.findRequiredViewAsType(source, R.id.ll_props, "field 'llProps'", LinearLayout.class);
    target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
    target.subDishList = Utils.findRequiredViewAsType(source, R.id.sub_dish_list, "field 'subDishList'", NoScrollListView.class);
    target.subDishLl = Utils.findRequiredViewAsType(source, R.id.sub_dish_ll, "field 'subDishLl'", LinearLayout.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.lineButtom = Utils.findRequiredView(source, R.id.line_buttom, "field 'lineButtom'");
    // txt_sure is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.txt_sure, "field 'txtSure' and method 'onViewClicked'");
    target.txtSure = Utils.castView(view, R.id.txt_sure, "field 'txtSure'", TextView.class);
    view2131624347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // dialog_root gets a listener but no field; its view reaches onViewClicked as p0, the same way
    // txt_sure does.
    view = Utils.findRequiredView(source, R.id.dialog_root, "method 'onViewClicked'");
    view2131624100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicePropOrSubDishDialog target = this.target;
    // A cleared target means unbind already ran; failing here avoids calling setOnClickListener on
    // the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scContent = null;
    target.txtName = null;
    target.txtProp = null;
    target.rlTop = null;
    target.lineTop = null;
    target.llProps = null;
    target.lineDivider = null;
    target.subDishList = null;
    target.subDishLl = null;
    target.llMiddle = null;
    target.lineButtom = null;
    target.txtSure = null;
    target.llButtom = null;
    target.rlRoot = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the dialog.
    view2131624347.setOnClickListener(null);
    view2131624347 = null;
    view2131624100.setOnClickListener(null);
    view2131624100 = null;
  }
}
