/*
 * Connects DeskSettingFragment to its layout: the constructor finds each required view under
 * source, puts the area list and desk grid into the fragment's fields, and attaches listeners that
 * pass a tapped area row's position to showDesks and the add-area, add-desk and back taps to their
 * methods. The views that carry listeners are kept here so that unbind() can detach those
 * listeners and clear the fragment's fields, and a second unbind() throws.
 */
package cn.ixtavel.cashregister.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class DeskSettingFragment_ViewBinding implements Unbinder {
  private DeskSettingFragment target;

  private View view2131165612;

  private View view2131166301;

  private View view2131166302;

  private View view2131166336;

  @UiThread
  public DeskSettingFragment_ViewBinding(final DeskSettingFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException, quoting the description string, when
    // the id is not under source, so a layout without this list fails at bind time.
    view = Utils.findRequiredView(source, R.id.lv_desk_area, "field 'lvDeskArea' and method 'showDesks'");
    target.lvDeskArea = Utils.castView(view, R.id.lv_desk_area, "field 'lvDeskArea'", ListView.class);
    view2131165612 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.showDesks(p2);
      }
    });
    target.gvDesk = Utils.findRequiredViewAsType(source, R.id.gv_desk, "field 'gvDesk'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_area, "method 'addArea'");
    view2131166301 = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap runs addArea only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_desk, "method 'addDesk'");
    view2131166302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDesk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    view2131166336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeskSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDeskArea = null;
    target.gvDesk = null;

    ((AdapterView<?>) view2131165612).setOnItemClickListener(null);
    view2131165612 = null;
    view2131166301.setOnClickListener(null);
    view2131166301 = null;
    view2131166302.setOnClickListener(null);
    view2131166302 = null;
    view2131166336.setOnClickListener(null);
    view2131166336 = null;
  }
}
