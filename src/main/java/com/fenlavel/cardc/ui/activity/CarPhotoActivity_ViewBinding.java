/*
 * Binds a CarPhotoActivity's views to its fields and sends back-button clicks to its onClick, then
 * undoes both on unbind. The constructor looks up each view under the given root, failing if any
 * required id is absent, and keeps the back view so its listener can be removed later. unbind
 * works once; a second call throws.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.view.PagerSlidingTabStrip;

public class CarPhotoActivity_ViewBinding implements Unbinder {
  private CarPhotoActivity target;

  private View view7f0902b5;

  public CarPhotoActivity_ViewBinding(CarPhotoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CarPhotoActivity_ViewBinding(final CarPhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept because unbind needs this same view to detach the click listener.
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtUser1 = Utils.findRequiredViewAsType(source, R.id.txt_user1, "field 'txtUser1'", TextView.class);
    target.txtTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_title1, "field 'txtTitle1'", TextView.class);
    target.c5Tishi = Utils.findRequiredViewAsType(source, R.id.c5_tishi, "field 'c5Tishi'", ImageView.class);
    target.layoutTitle1 = Utils.findRequiredViewAsType(source, R.id.layout_title1, "field 'layoutTitle1'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CarPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.iv_back = null;
    target.txtUser1 = null;
    target.txtTitle1 = null;
    target.c5Tishi = null;
    target.layoutTitle1 = null;
    target.tabs = null;
    target.pager = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
  }
}
