/*
 * Binds the four view fields of LocalContactsActivity by looking up their ids in a source view,
 * which defaults to the window's decor view, and clears those fields again on unbind.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class LocalContactsActivity_ViewBinding implements Unbinder {
  private LocalContactsActivity target;

  public LocalContactsActivity_ViewBinding(LocalContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalContactsActivity_ViewBinding(LocalContactsActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or its view has a different type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.lvTongxunlu = Utils.findRequiredViewAsType(source, R.id.lv_tongxunlu, "field 'lvTongxunlu'", ListView.class);
  }

  @Override
  public void unbind() {
    LocalContactsActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.txt_user = null;
    target.txt_title = null;
    target.lvTongxunlu = null;
  }
}
