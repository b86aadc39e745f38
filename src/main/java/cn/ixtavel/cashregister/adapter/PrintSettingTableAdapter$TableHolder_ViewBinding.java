/*
 * Sets the holder's tab label field from its row view, and clears it again on unbind.
 */
package cn.ixtavel.cashregister.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class PrintSettingTableAdapter$TableHolder_ViewBinding implements Unbinder {
  private PrintSettingTableAdapter.TableHolder target;

  @UiThread
  public PrintSettingTableAdapter$TableHolder_ViewBinding(PrintSettingTableAdapter.TableHolder target, View source) {
    this.target = target;

    // Fails with an exception naming field 'tvTableName' when the row layout lacks that id or the
    // view is not a TextView.
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSettingTableAdapter.TableHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTableName = null;
  }
}
