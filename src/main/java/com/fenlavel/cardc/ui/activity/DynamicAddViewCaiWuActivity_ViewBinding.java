/*
 * Connects the activity's eight view fields to the views with matching ids and clears them all on
 * unbind. Each lookup fails at bind time, naming the field, when the id is missing or the view has
 * another type.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class DynamicAddViewCaiWuActivity_ViewBinding implements Unbinder {
  private DynamicAddViewCaiWuActivity target;

  public DynamicAddViewCaiWuActivity_ViewBinding(DynamicAddViewCaiWuActivity target) {
    // Searches the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicAddViewCaiWuActivity_ViewBinding(DynamicAddViewCaiWuActivity target,
      View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
    target.addProjectsInfoView = Utils.findRequiredViewAsType(source, R.id.ll_addView, "field 'addProjectsInfoView'", LinearLayout.class);
    target.btnAddItem = Utils.findRequiredViewAsType(source, R.id.btn_addItem, "field 'btnAddItem'", TextView.class);
    target.tvClpp = Utils.findRequiredViewAsType(source, R.id.tv_clpp, "field 'tvClpp'", TextView.class);
    target.tvNbbh = Utils.findRequiredViewAsType(source, R.id.tv_nbbh, "field 'tvNbbh'", TextView.class);
    target.tvXslc = Utils.findRequiredViewAsType(source, R.id.tv_xslc, "field 'tvXslc'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicAddViewCaiWuActivity target = this.target;
    // unbind may run only once: a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a failed or repeated unbind never touches the activity
    // twice.
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.addProjectsInfoView = null;
    target.btnAddItem = null;
    target.tvClpp = null;
    target.tvNbbh = null;
    target.tvXslc = null;
  }
}
