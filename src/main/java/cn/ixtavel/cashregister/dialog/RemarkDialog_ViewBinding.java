/*
 * Connects RemarkDialog's annotated fields to its layout and routes right_tv clicks to
 * RemarkDialog.onClick, and unbind undoes both. All lookups are required, so binding fails if any
 * of the six ids is missing. Only right_tv gets a listener, and it is kept in view2131166116 for
 * removal. A second unbind throws IllegalStateException.
 */
package cn.ixtavel.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class RemarkDialog_ViewBinding implements Unbinder {
    private RemarkDialog target;

    private View view2131166116;

    @UiThread
    public RemarkDialog_ViewBinding(RemarkDialog target) {
        // The dialog's decor view is the lookup root, so content must be set first, as
        // RemarkDialog's constructor does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemarkDialog_ViewBinding(final RemarkDialog target, View source) {
        this.target = target;

        View view;
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.cancel_dialog_iv = Utils.findRequiredViewAsType(source, R.id.cancel_dialog_iv, "field 'cancel_dialog_iv'", ImageView.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
        target.left_tv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'left_tv'", TextView.class);
        // right_tv is both a field and the confirm button, so the same view is cast for the field
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
        target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
        view2131166116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The btn_layout view is stored in the field named bottom_layout.
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'bottom_layout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RemarkDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.cancel_dialog_iv = null;
        target.content_layout = null;
        target.left_tv = null;
        target.right_tv = null;
        target.bottom_layout = null;

        // Removing the listener drops its reference to the dialog.
        view2131166116.setOnClickListener(null);
        view2131166116 = null;
    }
}
