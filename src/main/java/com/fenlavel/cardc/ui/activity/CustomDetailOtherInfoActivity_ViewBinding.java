/*
 * Connects CustomDetailOtherInfoActivity to its layout: the constructor finds each required view
 * by id, casts it and stores it in the activity's fields, and attaches the back icon's click
 * handler. The unbind method reverses this by clearing those fields and detaching the listener.
 * Each instance can be unbound only once; a second call throws.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class CustomDetailOtherInfoActivity_ViewBinding implements Unbinder {
  private CustomDetailOtherInfoActivity target;

  private View ivBackView;

  public CustomDetailOtherInfoActivity_ViewBinding(CustomDetailOtherInfoActivity target) {
    // With no source view given, lookups start at the window's decor view, which contains the
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDetailOtherInfoActivity_ViewBinding(final CustomDetailOtherInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the iv_back field and the click listener, and the error text
    // names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclickEvent'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The view is kept so that unbind can remove the listener after the activity's field has been
    // cleared.
    ivBackView = view;
    // The butterknife DebouncingOnClickListener drops further clicks that come in right after one
    // it has just handled, so a fast double tap on back calls onclickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickEvent(p0);
      }
    });
    target.tvXingzhi = Utils.findRequiredViewAsType(source, R.id.tv_xingzhi, "field 'tvXingzhi'", TextView.class);
    target.tvKehuzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_kehuzhuangtai, "field 'tvKehuzhuangtai'", TextView.class);
    target.tvXinxilaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_xinxilaiyuan, "field 'tvXinxilaiyuan'", TextView.class);
    target.tvShangjijieduan = Utils.findRequiredViewAsType(source, R.id.tv_shangjijieduan, "field 'tvShangjijieduan'", TextView.class);
    target.tvKehumiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_kehumiaoshu, "field 'tvKehumiaoshu'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local first because the field is set to null before the views are
    // released.
    CustomDetailOtherInfoActivity target = this.target;
    // A second unbind finds target already null and fails, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_back = null;
    target.tvXingzhi = null;
    target.tvKehuzhuangtai = null;
    target.tvXinxilaiyuan = null;
    target.tvShangjijieduan = null;
    target.tvKehumiaoshu = null;

    // Removing the listener frees the anonymous click handler, which holds a reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
