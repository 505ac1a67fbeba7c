/*
 * Connects a car follow-up record screen to its layout: the activity is given references to its
 * text fields, inputs, toggles, rows and a record list, and taps on twelve of those views are
 * routed to the activity's single onClick(View). Construction does all lookups and listener wiring
 * in one pass. unbind() undoes it, clearing the activity's view fields and removing the listeners
 * it attached. unbind() may run only once per binding, and the activity's view fields stay filled
 * only between construction and unbind().
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.view.MyListView;

/**
 * Implements ButterKnife's Unbinder so the activity can keep the returned object and call unbind()
 * when its views go away.
 */
public class CarGenJinRecordAddActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(); a null value marks the binding as
   * already released.
   */
  private CarGenJinRecordAddActivity target;

  /**
   * Each of these fields holds one view that got a click listener, kept only so unbind() can
   * detach that listener later; views with no click handler are not stored here.
   */
  private View view2131558645;

  private View view2131558870;

  private View view2131559022;

  private View view2131559023;

  private View view2131559029;

  private View view2131559034;

  private View view2131559035;

  private View view2131559036;

  private View view2131559037;

  private View view2131559038;

  private View view2131559039;

  private View view2131559040;

  /**
   * Uses the window's decor view as the search root, so every ID must be found somewhere in the
   * activity's content view. It should therefore run after the layout is set.
   */
  public CarGenJinRecordAddActivity_ViewBinding(CarGenJinRecordAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup against source and assigns each result straight into a field of target, so
   * target's fields must be visible from this package.
   */
  public CarGenJinRecordAddActivity_ViewBinding(final CarGenJinRecordAddActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: set by findRequiredView, cast into the target field, stored
    // in a view... field, then given its listener.
    View view;
    // A required lookup: ButterKnife fails here with an exception naming the field in the quoted
    // text if the ID is absent or the view is of another type. This applies to each lookup below
    // as well.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // Clickable views are first found as plain View and then cast, because the same object also
    // takes a listener and is kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131558645 = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier debounced
    // click has been re-enabled, so two fast taps, even on different views here, reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick, so the activity must tell them apart
        // by the view passed in, most likely by its ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    view2131558870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found without a listener: the car name is only shown, and taps on it are ignored by this
    // binding.
    target.txtCarname = Utils.findRequiredViewAsType(source, R.id.txt_carname, "field 'txtCarname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_genjin_time, "field 'rlGenJinTime' and method 'onClick'");
    target.rlGenJinTime = Utils.castView(view, R.id.rl_genjin_time, "field 'rlGenJinTime'", RelativeLayout.class);
    view2131559029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text and image fields belong to rows that are bound as clickable further down; only
    // the rows themselves take taps.
    target.txtGj = Utils.findRequiredViewAsType(source, R.id.txt_gj, "field 'txtGj'", TextView.class);
    target.txtLx = Utils.findRequiredViewAsType(source, R.id.txt_lx, "field 'txtLx'", TextView.class);
    target.txtJd = Utils.findRequiredViewAsType(source, R.id.txt_jd, "field 'txtJd'", TextView.class);
    target.imgJd = Utils.findRequiredViewAsType(source, R.id.img_jd, "field 'imgJd'", ImageView.class);
    target.etCaigou = Utils.findRequiredViewAsType(source, R.id.et_caigou, "field 'etCaigou'", EditText.class);
    target.etBiaopai = Utils.findRequiredViewAsType(source, R.id.et_biaopai, "field 'etBiaopai'", EditText.class);
    target.etWangluo = Utils.findRequiredViewAsType(source, R.id.et_wangluo, "field 'etWangluo'", EditText.class);
    target.etXiaoshou = Utils.findRequiredViewAsType(source, R.id.et_xiaoshou, "field 'etXiaoshou'", EditText.class);
    target.txtRksj = Utils.findRequiredViewAsType(source, R.id.txt_rksj, "field 'txtRksj'", TextView.class);
    target.imgRksj = Utils.findRequiredViewAsType(source, R.id.img_rksj, "field 'imgRksj'", ImageView.class);
    target.txtSgry = Utils.findRequiredViewAsType(source, R.id.txt_sgry, "field 'txtSgry'", TextView.class);
    target.imgSgry = Utils.findRequiredViewAsType(source, R.id.img_sgry, "field 'imgSgry'", ImageView.class);
    target.txtZbzt = Utils.findRequiredViewAsType(source, R.id.txt_zbzt, "field 'txtZbzt'", TextView.class);
    target.imgZbzt = Utils.findRequiredViewAsType(source, R.id.img_zbzt, "field 'imgZbzt'", ImageView.class);
    // Two containers, llIfshow here and llIfshow2 below, are bound only as fields; any showing or
    // hiding of them is left to the activity.
    target.llIfshow = Utils.findRequiredViewAsType(source, R.id.ll_ifshow, "field 'llIfshow'", LinearLayout.class);
    target.tvGenJinContenTitle = Utils.findRequiredViewAsType(source, R.id.tv_genjincontent_title, "field 'tvGenJinContenTitle'", TextView.class);
    target.etGenjincontent = Utils.findRequiredViewAsType(source, R.id.et_genjincontent, "field 'etGenjincontent'", EditText.class);
    // The checkbox's click goes to onClick like the others; its checked state changes on its own,
    // and onClick may read it.
    view = Utils.findRequiredView(source, R.id.cb_ifremind, "field 'cbIfremind' and method 'onClick'");
    target.cbIfremind = Utils.castView(view, R.id.cb_ifremind, "field 'cbIfremind'", CheckBox.class);
    view2131559022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tx, "field 'txtTx' and method 'onClick'");
    target.txtTx = Utils.castView(view, R.id.txt_tx, "field 'txtTx'", TextView.class);
    view2131559023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image is clickable as well as its surrounding row rlTx, so a tap on either one reaches
    // onClick with a different view.
    view = Utils.findRequiredView(source, R.id.img_tixing, "field 'imgTixing' and method 'onClick'");
    target.imgTixing = Utils.castView(view, R.id.img_tixing, "field 'imgTixing'", ImageView.class);
    view2131559038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRemindcontent = Utils.findRequiredViewAsType(source, R.id.et_remindcontent, "field 'etRemindcontent'", EditText.class);
    target.llIfshow2 = Utils.findRequiredViewAsType(source, R.id.ll_ifshow2, "field 'llIfshow2'", LinearLayout.class);
    // The field name rlLx differs from the ID rl_connect_lx; the quoted text uses the field name,
    // so errors point to the Java field.
    view = Utils.findRequiredView(source, R.id.rl_connect_lx, "field 'rlLx' and method 'onClick'");
    target.rlLx = Utils.castView(view, R.id.rl_connect_lx, "field 'rlLx'", RelativeLayout.class);
    view2131559035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shangji_jd, "field 'rlJd' and method 'onClick'");
    target.rlJd = Utils.castView(view, R.id.rl_shangji_jd, "field 'rlJd'", RelativeLayout.class);
    view2131559036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rksj, "field 'rlRksj' and method 'onClick'");
    target.rlRksj = Utils.castView(view, R.id.rl_rksj, "field 'rlRksj'", RelativeLayout.class);
    view2131559037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sgry, "field 'rlSgry' and method 'onClick'");
    target.rlSgry = Utils.castView(view, R.id.rl_sgry, "field 'rlSgry'", RelativeLayout.class);
    view2131559039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zbzt, "field 'rlZbzt' and method 'onClick'");
    target.rlZbzt = Utils.castView(view, R.id.rl_zbzt, "field 'rlZbzt'", RelativeLayout.class);
    view2131559040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tx, "field 'rlTx' and method 'onClick'");
    target.rlTx = Utils.castView(view, R.id.rl_tx, "field 'rlTx'", RelativeLayout.class);
    view2131559034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field and ID both spell histtory; changing one without the other breaks this lookup.
    target.ll_histtory_genjin = Utils.findRequiredViewAsType(source, R.id.ll_histtory_genjin, "field 'll_histtory_genjin'", LinearLayout.class);
    // The list is cast to the app's own MyListView, so the layout must declare that class for this
    // ID, not a plain ListView.
    target.listRecord = Utils.findRequiredViewAsType(source, R.id.list_record, "field 'listRecord'", MyListView.class);
  }

  @Override
  public void unbind() {
    CarGenJinRecordAddActivity target = this.target;
    // A second call to unbind() fails here instead of silently doing nothing, because target was
    // nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the binding itself no longer refers to the activity.
    this.target = null;

    // Every field set in the constructor is nulled, including ones with no listener, so the
    // activity does not hold views after teardown.
    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.txtCarname = null;
    target.rlGenJinTime = null;
    target.txtGj = null;
    target.txtLx = null;
    target.txtJd = null;
    target.imgJd = null;
    target.etCaigou = null;
    target.etBiaopai = null;
    target.etWangluo = null;
    target.etXiaoshou = null;
    target.txtRksj = null;
    target.imgRksj = null;
    target.txtSgry = null;
    target.imgSgry = null;
    target.txtZbzt = null;
    target.imgZbzt = null;
    target.llIfshow = null;
    target.tvGenJinContenTitle = null;
    target.etGenjincontent = null;
    target.cbIfremind = null;
    target.txtTx = null;
    target.imgTixing = null;
    target.etRemindcontent = null;
    target.llIfshow2 = null;
    target.rlLx = null;
    target.rlJd = null;
    target.rlRksj = null;
    target.rlSgry = null;
    target.rlZbzt = null;
    target.rlTx = null;
    target.ll_histtory_genjin = null;
    target.listRecord = null;

    // Each stored view loses its listener, because that listener refers to target and would
    // otherwise keep the activity reachable through the view.
    view2131558645.setOnClickListener(null);
    view2131558645 = null;
    view2131558870.setOnClickListener(null);
    view2131558870 = null;
    view2131559029.setOnClickListener(null);
    view2131559029 = null;
    view2131559022.setOnClickListener(null);
    view2131559022 = null;
    view2131559023.setOnClickListener(null);
    view2131559023 = null;
    view2131559038.setOnClickListener(null);
    view2131559038 = null;
    view2131559035.setOnClickListener(null);
    view2131559035 = null;
    view2131559036.setOnClickListener(null);
    view2131559036 = null;
    view2131559037.setOnClickListener(null);
    view2131559037 = null;
    view2131559039.setOnClickListener(null);
    view2131559039 = null;
    view2131559040.setOnClickListener(null);
    view2131559040 = null;
    // The listeners are removed in a different order from the one they were added in; no step
    // depends on the order, since each view is handled on its own.
    view2131559034.setOnClickListener(null);
    view2131559034 = null;
  }
}
