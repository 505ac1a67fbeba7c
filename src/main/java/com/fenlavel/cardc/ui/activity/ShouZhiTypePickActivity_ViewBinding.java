/*
 * Wires ShouZhiTypePickActivity's view fields and back-arrow click for ButterKnife. The
 * constructor finds each required view under the source view, assigns it to the target and routes
 * back-arrow clicks to onClick. unbind nulls the fields and removes that listener; a second call
 * throws IllegalStateException.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class ShouZhiTypePickActivity_ViewBinding implements Unbinder {
  private ShouZhiTypePickActivity target;

  /**
   * Holds the back-arrow view so unbind can clear its click listener.
   */
  private View view7f0902b5;

  public ShouZhiTypePickActivity_ViewBinding(ShouZhiTypePickActivity target) {
    // The window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ShouZhiTypePickActivity_ViewBinding(final ShouZhiTypePickActivity target,
      View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0902b5 = view;
    // Clicks pass through DebouncingOnClickListener, which suppresses rapid repeats, before
    // reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLvFeiYongType = Utils.findRequiredViewAsType(source, R.id.mLvFeiYongType, "field 'mLvFeiYongType'", ListView.class);
  }

  @Override
  public void unbind() {
    ShouZhiTypePickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.mLvFeiYongType = null;

    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
  }
}
