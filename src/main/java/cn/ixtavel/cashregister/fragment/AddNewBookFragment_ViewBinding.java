/*
 * Binds the views of one fragment screen by looking each one up by id under a source view, casting
 * it to the declared widget type and storing it in a field of the fragment. It also attaches
 * listeners that forward user actions to the fragment's handler methods. The constructor does all
 * of this in one pass on the UI thread, and unbind reverses it by nulling the fragment's view
 * fields and detaching every listener it set. The two calls must happen in that order, and unbind
 * may run only once per instance.
 */
package cn.ixtavel.cashregister.fragment;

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

/**
 * Implements ButterKnife's Unbinder, so a holder of this object can release the bindings through
 * the interface alone without knowing the fragment type.
 */
public class AddNewBookFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null here means the bindings are
   * already released.
   */
  private AddNewBookFragment target;

  /**
   * Each view2131… field keeps a view that received a listener, so unbind can remove that listener
   * later. Views bound only to a fragment field, such as input_tel_et, get no field here because
   * there is nothing to detach.
   */
  private View view2131165648;

  private View view2131165897;

  private View view2131165898;

  private View view2131165542;

  private View view2131165543;

  private View view2131166090;

  private View view2131165231;

  private View view2131165501;

  private View view2131165506;

  private View view2131165440;

  private View view2131166094;

  private View view2131165653;

  private View view2131165360;

  private View view2131166273;

  private View view2131166221;

  private View view2131165937;

  private View view2131165939;

  private View view2131165942;

  private View view2131165938;

  private View view2131165934;

  private View view2131165941;

  private View view2131165943;

  private View view2131165935;

  private View view2131165944;

  private View view2131165940;

  private View view2131165936;

  @UiThread
  public AddNewBookFragment_ViewBinding(final AddNewBookFragment target, View source) {
    this.target = target;

    // Reused scratch variable. It holds each found view long enough to cast it, store it and
    // attach listeners before the next lookup overwrites it.
    View view;
    // The description string appears only in the exception message if the view is missing. It
    // names both the field and the two handlers so that such a failure points at everything tied
    // to this view.
    view = Utils.findRequiredView(source, R.id.input_name, "field 'input_name_et', method 'onClickInputName', and method 'inputNameEt'");
    target.input_name_et = Utils.castView(view, R.id.input_name, "field 'input_name_et'", EditText.class);
    view2131165648 = view;
    // The click on the name input goes to onClickInputName, which takes no argument. This handler
    // serves this view alone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInputName();
      }
    });
    // The focus listener's p1 is hasFocus: true when the field gains focus and false when it loses
    // it. inputNameEt therefore runs on both transitions, once per change.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.inputNameEt(p1);
      }
    });
    // This and the gender views that follow pass the clicked view p0 to a shared onClick. The
    // fragment must tell the sources apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.male_iv, "field 'male_iv' and method 'onClick'");
    target.male_iv = Utils.castView(view, R.id.male_iv, "field 'male_iv'", ImageView.class);
    view2131165897 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
    // re-enables them, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.male_tv, "field 'male_tv' and method 'onClick'");
    target.male_tv = Utils.castView(view, R.id.male_tv, "field 'male_tv'", TextView.class);
    view2131165898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.female_iv, "field 'female_iv' and method 'onClick'");
    target.female_iv = Utils.castView(view, R.id.female_iv, "field 'female_iv'", ImageView.class);
    view2131165542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.female_tv, "field 'female_tv' and method 'onClick'");
    target.female_tv = Utils.castView(view, R.id.female_tv, "field 'female_tv'", TextView.class);
    view2131165543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used here because
    // this view gets no listener and so needs no scratch reference.
    target.input_tel_et = Utils.findRequiredViewAsType(source, R.id.input_tel_et, "field 'input_tel_et'", EditText.class);
    // The two image views on either side of eating_num_tv both route to the shared onClick.
    view = Utils.findRequiredView(source, R.id.reduction_iv, "field 'reduction_iv' and method 'onClick'");
    target.reduction_iv = Utils.castView(view, R.id.reduction_iv, "field 'reduction_iv'", ImageView.class);
    view2131166090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain field. Any text it shows is set by the fragment, not by anything in this
    // class.
    target.eating_num_tv = Utils.findRequiredViewAsType(source, R.id.eating_num_tv, "field 'eating_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'add_iv' and method 'onClick'");
    target.add_iv = Utils.castView(view, R.id.add_iv, "field 'add_iv'", ImageView.class);
    view2131165231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eating_time_year_tv = Utils.findRequiredViewAsType(source, R.id.eating_time_year_tv, "field 'eating_time_year_tv'", TextView.class);
    // For layout containers, the whole RelativeLayout row is the click target, so a tap anywhere
    // in the row reaches onClick with the layout as p0.
    view = Utils.findRequiredView(source, R.id.eating_date_layout, "field 'eating_date_layout' and method 'onClick'");
    target.eating_date_layout = Utils.castView(view, R.id.eating_date_layout, "field 'eating_date_layout'", RelativeLayout.class);
    view2131165501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eating_time_hours_tv = Utils.findRequiredViewAsType(source, R.id.eating_time_hours_tv, "field 'eating_time_hours_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.eating_time_layout, "field 'eating_time_layout' and method 'onClick'");
    target.eating_time_layout = Utils.castView(view, R.id.eating_time_layout, "field 'eating_time_layout'", RelativeLayout.class);
    view2131165506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Label and message text views in the desk row are plain fields. Only the enclosing
    // desk_info_layout receives clicks.
    target.desk_label_tv = Utils.findRequiredViewAsType(source, R.id.desk_label_tv, "field 'desk_label_tv'", TextView.class);
    target.desk_msg_tv = Utils.findRequiredViewAsType(source, R.id.desk_msg_tv, "field 'desk_msg_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.desk_info_layout, "field 'desk_info_layout' and method 'onClick'");
    target.desk_info_layout = Utils.castView(view, R.id.desk_info_layout, "field 'desk_info_layout'", RelativeLayout.class);
    view2131165440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remark_msg_tv = Utils.findRequiredViewAsType(source, R.id.remark_msg_tv, "field 'remark_msg_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remark_layout, "field 'remark_layout' and method 'onClick'");
    target.remark_layout = Utils.castView(view, R.id.remark_layout, "field 'remark_layout'", RelativeLayout.class);
    view2131166094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // is_choose_iv shares the same onClick path as the row layouts and buttons.
    view = Utils.findRequiredView(source, R.id.is_choose_iv, "field 'is_choose_iv' and method 'onClick'");
    target.is_choose_iv = Utils.castView(view, R.id.is_choose_iv, "field 'is_choose_iv'", ImageView.class);
    view2131165653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container layouts that are bound without listeners are plain fields the fragment can show,
    // hide or fill.
    target.book_info_layout = Utils.findRequiredViewAsType(source, R.id.book_info_layout, "field 'book_info_layout'", LinearLayout.class);
    // cancel_tv and sure_tv both use the shared onClick. The fragment separates them by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onClick'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    view2131165360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sure_tv' and method 'onClick'");
    target.sure_tv = Utils.castView(view, R.id.sure_tv, "field 'sure_tv'", TextView.class);
    view2131166273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
    // Some fields use camelCase and others use underscores. The string in each lookup quotes the
    // fragment field name exactly as declared.
    target.eatingTimeLabelTv = Utils.findRequiredViewAsType(source, R.id.eating_time_label_tv, "field 'eatingTimeLabelTv'", TextView.class);
    target.remarkLabelTv = Utils.findRequiredViewAsType(source, R.id.remark_label_tv, "field 'remarkLabelTv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // seeMsgTv is the last view in this pass that routes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.see_msg_tv, "field 'seeMsgTv' and method 'onClick'");
    target.seeMsgTv = Utils.castView(view, R.id.see_msg_tv, "field 'seeMsgTv'", TextView.class);
    view2131166221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name_* text views route to onNameClick with the clicked view, a separate handler from
    // onClick. The fragment can read which entry was tapped from p0.
    view = Utils.findRequiredView(source, R.id.name_li_tv, "field 'name_li_tv' and method 'onNameClick'");
    target.name_li_tv = Utils.castView(view, R.id.name_li_tv, "field 'name_li_tv'", TextView.class);
    view2131165937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_wang_tv, "field 'name_wang_tv' and method 'onNameClick'");
    target.name_wang_tv = Utils.castView(view, R.id.name_wang_tv, "field 'name_wang_tv'", TextView.class);
    view2131165939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_zhang_tv, "field 'name_zhang_tv' and method 'onNameClick'");
    target.name_zhang_tv = Utils.castView(view, R.id.name_zhang_tv, "field 'name_zhang_tv'", TextView.class);
    view2131165942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_liu_tv, "field 'name_liu_tv' and method 'onNameClick'");
    target.name_liu_tv = Utils.castView(view, R.id.name_liu_tv, "field 'name_liu_tv'", TextView.class);
    view2131165938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_chen_tv, "field 'name_chen_tv' and method 'onNameClick'");
    target.name_chen_tv = Utils.castView(view, R.id.name_chen_tv, "field 'name_chen_tv'", TextView.class);
    view2131165934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_yang_tv, "field 'name_yang_tv' and method 'onNameClick'");
    target.name_yang_tv = Utils.castView(view, R.id.name_yang_tv, "field 'name_yang_tv'", TextView.class);
    view2131165941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    // The id passed here is R.id.name_zhao, while the field is name_zhao_tv. The lookup and the
    // cast must use the same id, as both lines do.
    view = Utils.findRequiredView(source, R.id.name_zhao, "field 'name_zhao_tv' and method 'onNameClick'");
    target.name_zhao_tv = Utils.castView(view, R.id.name_zhao, "field 'name_zhao_tv'", TextView.class);
    view2131165943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_huang_tv, "field 'name_huang_tv' and method 'onNameClick'");
    target.name_huang_tv = Utils.castView(view, R.id.name_huang_tv, "field 'name_huang_tv'", TextView.class);
    view2131165935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_zhou_tv, "field 'name_zhou_tv' and method 'onNameClick'");
    target.name_zhou_tv = Utils.castView(view, R.id.name_zhou_tv, "field 'name_zhou_tv'", TextView.class);
    view2131165944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_wu_tv, "field 'name_wu_tv' and method 'onNameClick'");
    target.name_wu_tv = Utils.castView(view, R.id.name_wu_tv, "field 'name_wu_tv'", TextView.class);
    view2131165940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    // A click on the enclosing name_layout calls disNameLayout with no argument. This is separate
    // from the onNameClick handler of the entries inside it.
    view = Utils.findRequiredView(source, R.id.name_layout, "field 'name_layout' and method 'disNameLayout'");
    target.name_layout = Utils.castView(view, R.id.name_layout, "field 'name_layout'", LinearLayout.class);
    view2131165936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disNameLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local so that it can be cleared before the fragment's fields are
    // reset through the local copy.
    AddNewBookFragment target = this.target;
    // A second call finds target null and throws. For example, calling unbind twice fails on the
    // second call and leaves nothing half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the resets means a repeated call is rejected even if one of the
    // steps below throws.
    this.target = null;

    // Nulling every bound field means any later use of these fields by the fragment sees null
    // rather than views from a released layout.
    target.input_name_et = null;
    target.male_iv = null;
    target.male_tv = null;
    target.female_iv = null;
    target.female_tv = null;
    target.input_tel_et = null;
    target.reduction_iv = null;
    target.eating_num_tv = null;
    target.add_iv = null;
    target.eating_time_year_tv = null;
    target.eating_date_layout = null;
    target.eating_time_hours_tv = null;
    target.eating_time_layout = null;
    target.desk_label_tv = null;
    target.desk_msg_tv = null;
    target.desk_info_layout = null;
    target.remark_msg_tv = null;
    target.remark_layout = null;
    target.is_choose_iv = null;
    target.book_info_layout = null;
    target.cancel_tv = null;
    target.sure_tv = null;
    target.bottom_layout = null;
    target.no_data_layout = null;
    target.eatingTimeLabelTv = null;
    target.remarkLabelTv = null;
    target.title_tv = null;
    target.seeMsgTv = null;
    target.name_li_tv = null;
    target.name_wang_tv = null;
    target.name_zhang_tv = null;
    target.name_liu_tv = null;
    target.name_chen_tv = null;
    target.name_yang_tv = null;
    target.name_zhao_tv = null;
    target.name_huang_tv = null;
    target.name_zhou_tv = null;
    target.name_wu_tv = null;
    target.name_layout = null;

    // Removing each listener drops the anonymous classes that captured the fragment, so the views
    // no longer hold a path back to it.
    view2131165648.setOnClickListener(null);
    // The name input is the only view given a focus listener, so it is the only one needing this
    // second reset.
    view2131165648.setOnFocusChangeListener(null);
    // Each view2131… field is set to null after its listener is removed, so this object also stops
    // referencing the views.
    view2131165648 = null;
    view2131165897.setOnClickListener(null);
    view2131165897 = null;
    view2131165898.setOnClickListener(null);
    view2131165898 = null;
    view2131165542.setOnClickListener(null);
    view2131165542 = null;
    view2131165543.setOnClickListener(null);
    view2131165543 = null;
    view2131166090.setOnClickListener(null);
    view2131166090 = null;
    view2131165231.setOnClickListener(null);
    view2131165231 = null;
    view2131165501.setOnClickListener(null);
    view2131165501 = null;
    view2131165506.setOnClickListener(null);
    view2131165506 = null;
    view2131165440.setOnClickListener(null);
    view2131165440 = null;
    view2131166094.setOnClickListener(null);
    view2131166094 = null;
    view2131165653.setOnClickListener(null);
    view2131165653 = null;
    view2131165360.setOnClickListener(null);
    view2131165360 = null;
    view2131166273.setOnClickListener(null);
    view2131166273 = null;
    view2131166221.setOnClickListener(null);
    view2131166221 = null;
    // The name_* entries had only click listeners, so clearing the click listener is enough for
    // each of them.
    view2131165937.setOnClickListener(null);
    view2131165937 = null;
    view2131165939.setOnClickListener(null);
    view2131165939 = null;
    view2131165942.setOnClickListener(null);
    view2131165942 = null;
    view2131165938.setOnClickListener(null);
    view2131165938 = null;
    view2131165934.setOnClickListener(null);
    view2131165934 = null;
    view2131165941.setOnClickListener(null);
    view2131165941 = null;
    view2131165943.setOnClickListener(null);
    view2131165943 = null;
    view2131165935.setOnClickListener(null);
    view2131165935 = null;
    view2131165944.setOnClickListener(null);
    view2131165944 = null;
    view2131165940.setOnClickListener(null);
    view2131165940 = null;
    // name_layout is the last view detached. After this, every view that received a listener in
    // the constructor has had it removed.
    view2131165936.setOnClickListener(null);
    view2131165936 = null;
  }
}
