/*
 * Wires a QueryMembershipDialog to its layout. It looks up required views, stores them in the
 * dialog's fields, and attaches click listeners that forward to the dialog's onClick or
 * onKeyBoardClick. Construction must happen on the UI thread after the dialog's content is in
 * place, because every lookup is required and fails when a view is absent. Each view that receives
 * a listener is also kept in a private viewNNN field, since unbind needs those references to
 * detach the listeners later. unbind undoes everything once, and a second call throws
 * IllegalStateException.
 */
package cn.ixtavel.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class QueryMembershipDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled in. unbind sets it to null, and that null also marks the
     * bindings as already cleared.
     */
    private QueryMembershipDialog target;

    /**
     * One field per view that gets a click listener, 19 in all, held only so unbind can remove the
     * listener. Views bound only as plain fields are not kept here.
     */
    private View view2131166026;
    private View view2131166214;
    private View view2131165619;
    private View view2131166273;
    private View view2131165729;
    private View view2131166116;

    private View view2131165517;
    private View view2131165968;
    private View view2131165966;
    private View view2131165970;

    private View view2131165483;
    private View view2131165973;
    private View view2131165965;
    private View view2131165964;

    private View view2131165974;
    private View view2131165972;
    private View view2131165971;
    private View view2131165967;

    private View view2131165434;

    @UiThread
    public QueryMembershipDialog_ViewBinding(QueryMembershipDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog must already have
        // a window with its content set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every view here uses a required lookup. A missing id or a view of the wrong class stops the
     * binding with an exception whose message includes the description string passed in, such as
     * "field 'phone_et' and method 'onClick'".
     */
    @UiThread
    public QueryMembershipDialog_ViewBinding(final QueryMembershipDialog target, View source) {
        this.target = target;

        View view;
        // phone_et is both a field and a click target. The view is fetched untyped first, then
        // cast for the field, and the same reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.phone_et, "field 'phone_et' and method 'onClick'");
        target.phone_et = Utils.castView(view, R.id.phone_et, "field 'phone_et'", EditText.class);
        view2131166026 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has finished
        // with an earlier debounced click, so a quick double tap reaches the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six views bound to onClick share this one entry point and pass in the
                // clicked view.
                target.onClick(p0);
            }
        });

        // These six views are only assigned to fields and get no listener, so no reference is
        // stored for unbind.
        target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", LinearLayout.class);
        target.warn_label_tv = Utils.findRequiredViewAsType(source, R.id.warn_label_tv, "field 'warn_label_tv'", TextView.class);
        target.member_iv = Utils.findRequiredViewAsType(source, R.id.member_iv, "field 'member_iv'", ImageView.class);
        target.member_msg_tv = Utils.findRequiredViewAsType(source, R.id.member_msg_tv, "field 'member_msg_tv'", TextView.class);
        target.member_privilege_tv = Utils.findRequiredViewAsType(source, R.id.member_privilege_tv, "field 'member_privilege_tv'", TextView.class);
        target.privilege_count_tv = Utils.findRequiredViewAsType(source, R.id.privilege_count_tv, "field 'privilege_count_tv'", TextView.class);

        // search_layout is both a field and an onClick target, handled the same way as phone_et.
        view = Utils.findRequiredView(source, R.id.search_layout, "field 'search_layout' and method 'onClick'");
        target.search_layout = Utils.castView(view, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
        view2131166214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // btn_layout is a field only, with no listener.
        target.btn_layout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btn_layout'", LinearLayout.class);

        // img_delete has a click handler but no field in the dialog. Only the stored view refers
        // to it here.
        view = Utils.findRequiredView(source, R.id.img_delete, "method 'onClick'");
        view2131165619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // sure_tv, left_tv and right_tv have no dialog field; they only forward clicks to onClick.
        view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onClick'");
        view2131166273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.left_tv, "method 'onClick'");
        view2131165729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
        view2131166116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // From here on, 13 keypad views all forward to onKeyBoardClick with the pressed view:
        // entry_coupons_tv, the ten digit keys, dot_tv and delete_tv. The order in which they are
        // bound has no effect.
        view = Utils.findRequiredView(source, R.id.entry_coupons_tv, "method 'onKeyBoardClick'");
        view2131165517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyBoardClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.num_one_tv, "method 'onKeyBoardClick'");
        view2131165968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyBoardClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.num_four_tv, "method 'onKeyBoardClick'");
        view2131165966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyBoardClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.num_seven_tv, "method 'onKeyBoardClick'");
        view2131165970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyBoardClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.dot_tv, "method 'onKeyBoardClick'");
        view2131165483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyBoardClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.num_two_tv, "method 'onKeyBoardClick'");
        view2131165973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyBoardClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.num_five_tv, "method 'onKeyBoardClick'");
        view2131165965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyBoardClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.num_eight_tv, "method 'onKeyBoardClick'");
        view2131165964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyBoardClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.num_zero_tv, "method 'onKeyBoardClick'");
        view2131165974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyBoardClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.num_three_tv, "method 'onKeyBoardClick'");
        view2131165972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyBoardClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.num_six_tv, "method 'onKeyBoardClick'");
        view2131165971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyBoardClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.num_nine_tv, "method 'onKeyBoardClick'");
        view2131165967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyBoardClick(p0);
            }
        });

        // delete_tv goes to onKeyBoardClick like the digit keys, not to onClick.
        view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onKeyBoardClick'");
        view2131165434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyBoardClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target to a local lets the field be cleared first while the dialog's fields stay
        // reachable through the copy.
        QueryMembershipDialog target = this.target;
        // Guards against a second unbind, since after the first call target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the dialog's view fields means the dialog no longer holds references to its
        // views.
        target.phone_et = null;
        target.keyboard_layout = null;
        target.warn_label_tv = null;
        target.member_iv = null;
        target.member_msg_tv = null;
        target.member_privilege_tv = null;
        target.privilege_count_tv = null;
        target.search_layout = null;
        target.btn_layout = null;


        // Each stored view has its listener removed, because the anonymous listener captures the
        // dialog, and then the view field is cleared. All 19 stored views are handled, including
        // img_delete and the keypad keys that have no dialog field.
        view2131166026.setOnClickListener(null);
        view2131166026 = null;
        view2131166214.setOnClickListener(null);
        view2131166214 = null;
        view2131165619.setOnClickListener(null);
        view2131165619 = null;
        view2131166273.setOnClickListener(null);
        view2131166273 = null;
        view2131165729.setOnClickListener(null);
        view2131165729 = null;
        view2131166116.setOnClickListener(null);
        view2131166116 = null;
        view2131165517.setOnClickListener(null);
        view2131165517 = null;
        view2131165968.setOnClickListener(null);
        view2131165968 = null;
        view2131165966.setOnClickListener(null);
        view2131165966 = null;
        view2131165970.setOnClickListener(null);
        view2131165970 = null;
        view2131165483.setOnClickListener(null);
        view2131165483 = null;
        view2131165973.setOnClickListener(null);
        view2131165973 = null;
        view2131165965.setOnClickListener(null);
        view2131165965 = null;
        view2131165964.setOnClickListener(null);
        view2131165964 = null;
        view2131165974.setOnClickListener(null);
        view2131165974 = null;
        view2131165972.setOnClickListener(null);
        view2131165972 = null;
        view2131165971.setOnClickListener(null);
        view2131165971 = null;
        view2131165967.setOnClickListener(null);
        view2131165967 = null;
        view2131165434.setOnClickListener(null);
        view2131165434 = null;
    }
}
