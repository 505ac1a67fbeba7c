/*
 * Finds six views of ClxhChooseActivity under the source view and assigns them to its fields. It
 * sets no listeners, so unbind only nulls the fields and its own target.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class ClxhChooseActivity_ViewBinding implements Unbinder {
  private ClxhChooseActivity target;

  public ClxhChooseActivity_ViewBinding(ClxhChooseActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set first; any
    // missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  public ClxhChooseActivity_ViewBinding(ClxhChooseActivity target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.recyclerViewCx = Utils.findRequiredViewAsType(source, R.id.recyclerView_cx, "field 'recyclerViewCx'", RecyclerView.class);
    target.recyclerViewXh = Utils.findRequiredViewAsType(source, R.id.recyclerView_xh, "field 'recyclerViewXh'", RecyclerView.class);
    target.progressBar112 = Utils.findRequiredViewAsType(source, R.id.progressBar112, "field 'progressBar112'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ClxhChooseActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so code that runs later must not touch them.
    target.txt_title = null;
    target.txt_user = null;
    target.iv_back = null;
    target.recyclerViewCx = null;
    target.recyclerViewXh = null;
    target.progressBar112 = null;
  }
}
