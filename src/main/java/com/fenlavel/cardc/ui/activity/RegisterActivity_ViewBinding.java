/*
 * Assigns RegisterActivity's annotated view fields from its layout and forwards clicks from six
 * views to the activity's onClick. Each clickable view is kept in a field so unbind can detach its
 * listener later. unbind nulls the activity's bound fields and may run only once. Each lookup by
 * id throws, with the given description naming the field or method, if the view is missing.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

/**
 * Description : RegisterActivity_ViewBinding
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, so a second unbind throws instead of repeating the work.
   */
  private RegisterActivity target;

  /**
   * These six fields hold the views given click listeners, so unbind can remove those listeners.
   */
  private View view7f0500a2;
  private View view7f0500b3;
  private View view7f05013d;
  private View view7f0500e6;
  private View view7f0500b2;
  private View view7f0500ac;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0500a2 = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs, so rapid taps
    // trigger onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    view7f0500b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code_r, "field 'tv_get_code_r' and method 'onClick'");
    target.tv_get_code_r = Utils.castView(view, R.id.tv_get_code_r, "field 'tv_get_code_r'", TextView.class);
    view7f05013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_company_name = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'edit_company_name'", MultiAutoCompleteTextView.class);
    target.edit_relation_man = Utils.findRequiredViewAsType(source, R.id.edit_relation_man, "field 'edit_relation_man'", EditText.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
    target.edit_confirm = Utils.findRequiredViewAsType(source, R.id.edit_confirm, "field 'edit_confirm'", EditText.class);
    target.edit_phone_number_r = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_r, "field 'edit_phone_number_r'", EditText.class);
    target.edit_confirm_code = Utils.findRequiredViewAsType(source, R.id.edit_confirm_code, "field 'edit_confirm_code'", EditText.class);
    // tv_query_company gets only a click listener and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_query_company, "method 'onClick'");
    view7f0500e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chaxungongsi, "method 'onClick'");
    view7f0500b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cheshangtongxieyi, "method 'onClick'");
    view7f0500ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    RegisterActivity target = this.target;
    // This guard makes a second call fail instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.btn_register = null;
    target.tv_get_code_r = null;
    target.edit_company_name = null;
    target.edit_relation_man = null;
    target.edit_pwd = null;
    target.edit_confirm = null;
    target.edit_phone_number_r = null;
    target.edit_confirm_code = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view field is cleared.
    view7f0500a2.setOnClickListener(null);
    view7f0500a2 = null;
    view7f0500b3.setOnClickListener(null);
    view7f0500b3 = null;
    view7f05013d.setOnClickListener(null);
    view7f05013d = null;
    view7f0500e6.setOnClickListener(null);
    view7f0500e6 = null;
    view7f0500b2.setOnClickListener(null);
    view7f0500b2 = null;
    view7f0500ac.setOnClickListener(null);
    view7f0500ac = null;
  }
}
