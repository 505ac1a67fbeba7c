/*
 * ButterKnife binding for MateCarListActivity. The constructor looks up each view by id in the
 * given root, casts it to its field's type and writes it into the activity's fields; unbind clears
 * those fields again.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.view.SingleLayoutListView;

public class MateCarListActivity_ViewBinding implements Unbinder {
  private MateCarListActivity target;

  public MateCarListActivity_ViewBinding(MateCarListActivity target) {
    // When no root is given, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public MateCarListActivity_ViewBinding(MateCarListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails and reports the quoted field name when the id is missing from
    // the layout or the view has another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'mListView'", SingleLayoutListView.class);
    target.rl_refresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rl_refresh'", RelativeLayout.class);
    target.tvNocarToast = Utils.findRequiredViewAsType(source, R.id.tv_nocar_toast, "field 'tvNocarToast'", TextView.class);
  }

  @Override
  public void unbind() {
    MateCarListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.txtTitle = null;
    target.txtUser = null;
    target.layoutTitle = null;
    target.mListView = null;
    target.rl_refresh = null;
    target.tvNocarToast = null;
  }
}
