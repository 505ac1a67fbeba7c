/*
 * Binds ChooseConfigsActivity's title, user, back and three re-select views from a source view
 * into the activity's fields, and routes clicks on the last five to the activity's onClick. unbind
 * undoes this: it clears the fields and the listeners and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class ChooseConfigsActivity_ViewBinding implements Unbinder {
  private ChooseConfigsActivity target;

  /**
   * Keeps the clickable views here because unbind has to remove their listeners after it has
   * already nulled the activity's fields.
   */
  private View txtUserView;
  private View ivBackView;
  private View tvReSelectView;
  private View tvReSelectPView;
  private View tvReSelectHView;

  public ChooseConfigsActivity_ViewBinding(ChooseConfigsActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseConfigsActivity_ViewBinding(final ChooseConfigsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the description string names
    // the field in that error.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    txtUserView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share target.onClick, which has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_select, "field 'tv_re_select' and method 'onClick'");
    target.tv_re_select = Utils.castView(view, R.id.tv_re_select, "field 'tv_re_select'", TextView.class);
    tvReSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_select_p, "field 'tv_re_select_p' and method 'onClick'");
    target.tv_re_select_p = Utils.castView(view, R.id.tv_re_select_p, "field 'tv_re_select_p'", TextView.class);
    tvReSelectPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_select_h, "field 'tv_re_select_h' and method 'onClick'");
    target.tv_re_select_h = Utils.castView(view, R.id.tv_re_select_h, "field 'tv_re_select_h'", TextView.class);
    tvReSelectHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseConfigsActivity target = this.target;
    // target is null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_user = null;
    target.iv_back = null;
    target.tv_re_select = null;
    target.tv_re_select_p = null;
    target.tv_re_select_h = null;

    // Removing the listeners drops the anonymous instances, which hold a reference to the
    // activity.
    txtUserView.setOnClickListener(null);
    txtUserView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvReSelectView.setOnClickListener(null);
    tvReSelectView = null;
    tvReSelectPView.setOnClickListener(null);
    tvReSelectPView = null;
    tvReSelectHView.setOnClickListener(null);
    tvReSelectHView = null;
  }
}
