/*
 * Assigns each BindView field of CheckRecordActivity by looking up its id in a root view, and
 * clears every one of them on unbind.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class CheckRecordActivity_ViewBinding implements Unbinder {
  private CheckRecordActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run, as it does
   * in onCreate.
   */
  public CheckRecordActivity_ViewBinding(CheckRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckRecordActivity_ViewBinding(CheckRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.sksnsk = Utils.findRequiredViewAsType(source, R.id.sksnsk, "field 'sksnsk'", ImageView.class);
    target.imgUp = Utils.findRequiredViewAsType(source, R.id.img_up, "field 'imgUp'", ImageView.class);
    target.btnLijipay = Utils.findRequiredViewAsType(source, R.id.btn_lijipay1, "field 'btnLijipay'", Button.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
    target.txtBrand = Utils.findRequiredViewAsType(source, R.id.txt_brand, "field 'txtBrand'", TextView.class);
    target.rlChoosebrand = Utils.findRequiredViewAsType(source, R.id.rl_choosebrand, "field 'rlChoosebrand'", RelativeLayout.class);
    target.xianshi1 = Utils.findRequiredViewAsType(source, R.id.xianshi1, "field 'xianshi1'", LinearLayout.class);
    target.beizhus = Utils.findRequiredViewAsType(source, R.id.beizhus, "field 'beizhus'", EditText.class);
  }

  @Override
  public void unbind() {
    CheckRecordActivity target = this.target;
    // unbind may be called once only; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.iv_back = null;
    target.txtUser = null;
    target.layoutTitle = null;
    target.sksnsk = null;
    target.imgUp = null;
    target.btnLijipay = null;
    target.layoutParent = null;
    target.txtBrand = null;
    target.rlChoosebrand = null;
    target.xianshi1 = null;
    target.beizhus = null;
  }
}
