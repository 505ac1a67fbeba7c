/*
 * Connects LoginActivity's twelve view fields to views found by id in a layout tree. Five of them
 * (tv_set, tvForgetPassword, tvRegister, btnLogin, cpright) have their clicks sent to the
 * activity's single onClick. The constructor fails fast through ButterKnife's Utils, which throws
 * with the quoted description when a view is absent or has the wrong type. Views with click
 * listeners are also kept in this object so that unbind can detach the listeners. unbind clears
 * every field and may run only once per binding.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvSetView;
  private View tvForgetPasswordView;
  private View tvRegisterView;
  private View btnLoginView;
  private View cprightView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous click listeners below can call back into it.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.imgLoginBg = Utils.findRequiredViewAsType(source, R.id.img_login_bg, "field 'imgLoginBg'", ImageView.class);
    // The field name edit_sever and the resource id edit_severs differ, so renaming either one
    // needs this lookup changed too.
    target.edit_sever = Utils.findRequiredViewAsType(source, R.id.edit_severs, "field 'edit_sever'", EditText.class);
    // These two are looked up without a type and stored as plain Views, so no cast check applies
    // to them.
    target.dvdLinesSevers = Utils.findRequiredView(source, R.id.dvd_lines_severs, "field 'dvdLinesSevers'");
    target.edit_user = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'edit_user'", EditText.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
    target.viewLineLogin = Utils.findRequiredView(source, R.id.view_line_login, "field 'viewLineLogin'");

    // One local variable is reused for every clickable view. The per-view fields keep each
    // reference for unbind after the local has been overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tv_set' and method 'onClick'");
    target.tv_set = Utils.castView(view, R.id.tv_set, "field 'tv_set'", TextView.class);
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The login control is cast to Button, while the other clickable views are TextViews, so a
    // layout change to its widget type makes this cast throw.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.cpright, "field 'cpright' and method 'onClick'");
    target.cpright = Utils.castView(view, R.id.cpright, "field 'cpright'", TextView.class);
    cprightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The welcome layout is bound last and must be a RelativeLayout in the inflated tree.
    target.layoutWellcom = Utils.findRequiredViewAsType(source, R.id.layout_wellcom, "field 'layoutWellcom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLoginBg = null;
    target.edit_sever = null;
    target.dvdLinesSevers = null;
    target.edit_user = null;
    target.edit_pwd = null;
    target.viewLineLogin = null;
    target.tv_set = null;
    target.tvForgetPassword = null;
    target.tvRegister = null;
    target.btnLogin = null;
    target.cpright = null;
    target.layoutWellcom = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and with them
    // the activity, reachable.
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    cprightView.setOnClickListener(null);
    cprightView = null;
  }
}
