/*
 * Binds the views of a HaiBaoActivityMarket screen into its fields and sends taps on five of them
 * to its onClick(View). The constructor finds each view under a source view and stores it in the
 * target's field. For each clickable view it also keeps its own reference, so the listener can be
 * removed later. unbind() undoes this by clearing every field it set and every listener it
 * attached, and it can run only once per binding.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class HaiBaoActivityMarket_ViewBinding implements Unbinder {
  private HaiBaoActivityMarket target;

  /**
   * Holds the back icon's view so unbind() can detach its listener after the target field is
   * cleared; the other four view fields do the same for their clickable views.
   */
  private View view7f0a0123;

  private View view7f0a018a;

  private View view7f0a01e0;

  private View view7f0a01e1;

  private View view7f0a01e3;

  public HaiBaoActivityMarket_ViewBinding(HaiBaoActivityMarket target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HaiBaoActivityMarket_ViewBinding(final HaiBaoActivityMarket target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has the wrong type, so a layout change fails here at bind time.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0a0123 = view;
    // The debouncing listener ignores taps on any debounced view until a runnable it posts to the
    // main thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    view7f0a018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechart, "field 'shareWechart' and method 'onClick'");
    target.shareWechart = Utils.castView(view, R.id.share_wechart, "field 'shareWechart'", TextView.class);
    view7f0a01e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_frinend, "field 'shareFrinend' and method 'onClick'");
    target.shareFrinend = Utils.castView(view, R.id.share_frinend, "field 'shareFrinend'", TextView.class);
    view7f0a01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_save, "field 'shareSave' and method 'onClick'");
    target.shareSave = Utils.castView(view, R.id.share_save, "field 'shareSave'", TextView.class);
    view7f0a01e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mShareImg = Utils.findRequiredViewAsType(source, R.id.img_haibao_share, "field 'mShareImg'", ImageView.class);
    target.rlHaibaoShare = Utils.findRequiredViewAsType(source, R.id.rl_haibao_share, "field 'rlHaibaoShare'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HaiBaoActivityMarket target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.shareWechart = null;
    target.shareFrinend = null;
    target.shareSave = null;
    target.llBottom = null;
    target.mShareImg = null;
    target.rlHaibaoShare = null;

    // Listeners are detached through the held views, not the target fields, because those fields
    // were set to null just above.
    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
    view7f0a018a.setOnClickListener(null);
    view7f0a018a = null;
    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
  }
}
