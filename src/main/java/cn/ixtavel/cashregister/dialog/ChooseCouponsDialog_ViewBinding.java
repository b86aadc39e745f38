/*
 * Looks up the views of a ChooseCouponsDialog by id inside a source view, stores most of them in
 * the dialog's fields, and attaches click listeners that forward to the dialog's onClick or
 * onKeyBoardClick. The constructor does every lookup at once. It fails fast if a required view is
 * missing or has the wrong type. unbind later nulls those dialog fields and detaches each listener
 * it attached. Every clickable view is also kept in a field of this class, so unbind can reach it
 * even when the dialog has no field for it, as with the keypad keys and the left_tv and sure_tv
 * buttons.
 */
package cn.ixtavel.cashregister.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixtavel.cashregister.R;

public class ChooseCouponsDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value is what makes a second
   * unbind call fail.
   */
  private ChooseCouponsDialog target;

  /**
   * Each view field below keeps one clickable view found in the constructor so that unbind can
   * remove its listener; none of them is read anywhere else in this class.
   */
  private View view2131165417;

  private View view2131166116;

  private View view2131165619;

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

  private View view2131165729;

  private View view2131166273;

  @UiThread
  public ChooseCouponsDialog_ViewBinding(ChooseCouponsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCouponsDialog_ViewBinding(final ChooseCouponsDialog target, View source) {
    this.target = target;

    // Reused for every lookup that also needs a listener, holding the raw view between the find,
    // the cast into the field and the setOnClickListener call.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, so a layout mismatch surfaces here rather than as a null later.
    target.coupons_layout = Utils.findRequiredViewAsType(source, R.id.coupons_layout, "field 'coupons_layout'", ScrollView.class);
    target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", LinearLayout.class);
    target.btn_layout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btn_layout'", LinearLayout.class);
    // The view is found untyped first so the same instance can be cast into the EditText field and
    // also given a click listener; castView throws if it is not an EditText.
    view = Utils.findRequiredView(source, R.id.coupons_code_et, "field 'coupons_code_et' and method 'onClick'");
    target.coupons_code_et = Utils.castView(view, R.id.coupons_code_et, "field 'coupons_code_et'", EditText.class);
    view2131165417 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // it after the previous one, so a fast double tap reaches onClick once; doClick receives the
    // clicked view, which lets the shared onClick tell its buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.share_rv = Utils.findRequiredViewAsType(source, R.id.share_rv, "field 'share_rv'", RecyclerView.class);
    target.single_label_tv = Utils.findRequiredViewAsType(source, R.id.single_label_tv, "field 'single_label_tv'", TextView.class);
    target.multiple_label_tv = Utils.findRequiredViewAsType(source, R.id.multiple_label_tv, "field 'multiple_label_tv'", TextView.class);
    target.unshare_rv = Utils.findRequiredViewAsType(source, R.id.unshare_rv, "field 'unshare_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    view2131166116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onClick'");
    target.img_delete = Utils.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
    view2131165619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.show_warn_tv = Utils.findRequiredViewAsType(source, R.id.show_warn_tv, "field 'show_warn_tv'", TextView.class);
    // entry_coupons_tv is the one view wired to two handlers and has no dialog field.
    // onKeyBoardClick runs before onClick, so anything the keyboard handler changes is already in
    // place when onClick runs.
    view = Utils.findRequiredView(source, R.id.entry_coupons_tv, "method 'onKeyBoardClick' and method 'onClick'");
    view2131165517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
        target.onClick(p0);
      }
    });
    // The digit, dot and delete keys below are bound only to onKeyBoardClick and get no dialog
    // field, so the dialog sees them only as the view passed to that handler.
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
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onKeyBoardClick'");
    view2131165434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardClick(p0);
      }
    });
    // left_tv and sure_tv go only to onClick and, like the keypad keys, are stored only in this
    // class.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onClick'");
    view2131165729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onClick'");
    view2131166273 = view;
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
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // dialog's views while this binding already counts as cleared.
    ChooseCouponsDialog target = this.target;
    // A second call finds target null and throws, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the views held by the dialog; dialog code that touches them
    // after unbind gets a NullPointerException.
    target.coupons_layout = null;
    target.keyboard_layout = null;
    target.btn_layout = null;
    target.coupons_code_et = null;
    target.share_rv = null;
    target.single_label_tv = null;
    target.multiple_label_tv = null;
    target.unshare_rv = null;
    target.right_tv = null;
    target.no_data_layout = null;
    target.img_delete = null;
    target.show_warn_tv = null;

    // Removing each listener drops the anonymous listener's reference to the dialog, and nulling
    // the field drops this binding's reference to the view.
    view2131165417.setOnClickListener(null);
    view2131165417 = null;
    view2131166116.setOnClickListener(null);
    view2131166116 = null;
    view2131165619.setOnClickListener(null);
    view2131165619 = null;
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
    view2131165729.setOnClickListener(null);
    view2131165729 = null;
    view2131166273.setOnClickListener(null);
    view2131166273 = null;
  }
}
