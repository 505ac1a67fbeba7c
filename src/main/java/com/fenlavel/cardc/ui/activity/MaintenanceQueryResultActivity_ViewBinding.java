/*
 * Binds six view fields of MaintenanceQueryResultActivity from a source view and attaches no
 * listeners. unbind nulls those fields and throws if called a second time.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class MaintenanceQueryResultActivity_ViewBinding implements Unbinder {
  private MaintenanceQueryResultActivity target;

  /**
   * Uses the window's decor view as the root, so ids are found anywhere in the activity window.
   */
  public MaintenanceQueryResultActivity_ViewBinding(MaintenanceQueryResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceQueryResultActivity_ViewBinding(MaintenanceQueryResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class, so a layout
    // change surfaces at bind time.
    target.tvLastToShopTime = Utils.findRequiredViewAsType(source, R.id.tv_last_to_shop_time, "field 'tvLastToShopTime'", TextView.class);
    target.tvTotalMileage = Utils.findRequiredViewAsType(source, R.id.tv_total_mileage, "field 'tvTotalMileage'", TextView.class);
    target.tvNumberOfAccidents = Utils.findRequiredViewAsType(source, R.id.tv_number_of_accidents, "field 'tvNumberOfAccidents'", TextView.class);
    target.imgHas = Utils.findRequiredViewAsType(source, R.id.img_has, "field 'imgHas'", ImageView.class);
    target.imgGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'imgGroup'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenanceQueryResultActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLastToShopTime = null;
    target.tvTotalMileage = null;
    target.tvNumberOfAccidents = null;
    target.imgHas = null;
    target.imgGroup = null;
    target.tvDesc = null;
  }
}
