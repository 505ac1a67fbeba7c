/*
 * ButterKnife binding for GuJiaActivity, created when the activity calls ButterKnife.bind. The
 * constructors look up each annotated id in the given root view, cast it and store it in the
 * activity's field. The six ids named in the activity's @OnClick also get a listener that forwards
 * to target.onClick. Lookups go through Utils.findRequiredView, which throws with the quoted field
 * description when an id is missing, so binding must follow setting the content view. unbind
 * clears the activity fields and the listeners, and it may run once.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class GuJiaActivity_ViewBinding implements Unbinder {
  private GuJiaActivity target;

  /**
   * References to the six clickable views, kept only so unbind can remove their listeners.
   */
  private View ivBackView;
  private View txtUserView;
  private View rlPinpaiView;
  private View rlRiqiView;
  private View rlSuozaidiView;
  private View btnGucheView;

  /**
   * Binds against the window's decor view, so every id in the activity layout is reachable from
   * one root.
   */
  public GuJiaActivity_ViewBinding(GuJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuJiaActivity_ViewBinding(final GuJiaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps. The tapped View is passed on so
    // the activity's switch can pick the branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    txtUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.ivPinpai = Utils.findRequiredViewAsType(source, R.id.iv_pinpai, "field 'ivPinpai'", ImageView.class);
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pinpai, "field 'rlPinpai' and method 'onClick'");
    target.rlPinpai = Utils.castView(view, R.id.rl_pinpai, "field 'rlPinpai'", RelativeLayout.class);
    rlPinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivRiqi = Utils.findRequiredViewAsType(source, R.id.iv_riqi, "field 'ivRiqi'", ImageView.class);
    target.tvRiqi = Utils.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tvRiqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_riqi, "field 'rlRiqi' and method 'onClick'");
    target.rlRiqi = Utils.castView(view, R.id.rl_riqi, "field 'rlRiqi'", RelativeLayout.class);
    rlRiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSuozaidi1 = Utils.findRequiredViewAsType(source, R.id.tv_suozaidi1, "field 'tvSuozaidi1'", TextView.class);
    target.ivSuozaidi = Utils.findRequiredViewAsType(source, R.id.iv_suozaidi, "field 'ivSuozaidi'", ImageView.class);
    target.tvSuozaidi = Utils.findRequiredViewAsType(source, R.id.tv_suozaidi, "field 'tvSuozaidi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_suozaidi, "field 'rlSuozaidi' and method 'onClick'");
    target.rlSuozaidi = Utils.castView(view, R.id.rl_suozaidi, "field 'rlSuozaidi'", RelativeLayout.class);
    rlSuozaidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etGongli = Utils.findRequiredViewAsType(source, R.id.et_gongli, "field 'etGongli'", EditText.class);
    target.llLl = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'llLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_guche, "field 'btnGuche' and method 'onClick'");
    target.btnGuche = Utils.castView(view, R.id.btn_guche, "field 'btnGuche'", Button.class);
    btnGucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuJiaActivity target = this.target;
    // target doubles as the bound flag: it is nulled before anything else, so a second unbind
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.txt_user = null;
    target.txt_title = null;
    target.ivPinpai = null;
    target.tvPinpai = null;
    target.rlPinpai = null;
    target.ivRiqi = null;
    target.tvRiqi = null;
    target.rlRiqi = null;
    target.tvSuozaidi1 = null;
    target.ivSuozaidi = null;
    target.tvSuozaidi = null;
    target.rlSuozaidi = null;
    target.etGongli = null;
    target.llLl = null;
    target.btnGuche = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference, so
    // the views no longer lead back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtUserView.setOnClickListener(null);
    txtUserView = null;
    rlPinpaiView.setOnClickListener(null);
    rlPinpaiView = null;
    rlRiqiView.setOnClickListener(null);
    rlRiqiView = null;
    rlSuozaidiView.setOnClickListener(null);
    rlSuozaidiView = null;
    btnGucheView.setOnClickListener(null);
    btnGucheView = null;
  }
}
