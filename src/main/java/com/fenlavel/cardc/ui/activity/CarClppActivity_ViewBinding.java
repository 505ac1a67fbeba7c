/*
 * Binds the title text, back image and user text of a CarClppActivity to its fields, with no click
 * handling, and nulls them again in unbind. The one-argument constructor searches the decor view,
 * so the layout must be set first. Any missing id or wrong view type throws during construction.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class CarClppActivity_ViewBinding implements Unbinder {
  private CarClppActivity target;

  public CarClppActivity_ViewBinding(CarClppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarClppActivity_ViewBinding(CarClppActivity target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
  }

  @Override
  public void unbind() {
    CarClppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
  }
}
