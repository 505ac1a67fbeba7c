/*
 * Connects CarDetailShangYongCheActivity's @BindView fields and its onClick handler to the views
 * of a layout. The constructor finds each id in the source view, checks its type and assigns it
 * into the activity. Only the back arrow gets a click listener, a DebouncingOnClickListener that
 * forwards to target.onClick. unbind clears every field and that one listener, and may run only
 * once.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class CarDetailShangYongCheActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private CarDetailShangYongCheActivity target;

  /**
   * Saved so unbind can remove the listener after the activity's iv_back field has been nulled.
   */
  private View ivBackView;

  public CarDetailShangYongCheActivity_ViewBinding(CarDetailShangYongCheActivity target) {
    // Searches from the decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CarDetailShangYongCheActivity_ViewBinding(final CarDetailShangYongCheActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException naming the field if the id is absent or the view is of
    // another type.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // The message names both the field and the method because this single view backs both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // After a click, further clicks on this or any other debounced view are ignored until a
    // re-enable posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining twelve views are display-only and get no listener.
    target.txtSycShengYanDate = Utils.findRequiredViewAsType(source, R.id.txt_sycShengYanDate, "field 'txtSycShengYanDate'", TextView.class);
    target.txtSycYinYunDate = Utils.findRequiredViewAsType(source, R.id.txt_sycYinYunDate, "field 'txtSycYinYunDate'", TextView.class);
    target.txtSycJiDuShengYanDate = Utils.findRequiredViewAsType(source, R.id.txt_sycJiDuShengYanDate, "field 'txtSycJiDuShengYanDate'", TextView.class);
    target.txtSycWaiLangSize = Utils.findRequiredViewAsType(source, R.id.txt_sycWaiLangSize, "field 'txtSycWaiLangSize'", TextView.class);
    target.txtSycNeiXiangsize = Utils.findRequiredViewAsType(source, R.id.txt_sycNeiXiangsize, "field 'txtSycNeiXiangsize'", TextView.class);
    target.txtSycAllWeight = Utils.findRequiredViewAsType(source, R.id.txt_sycAllWeight, "field 'txtSycAllWeight'", TextView.class);
    target.txtSycheConfirmWeight = Utils.findRequiredViewAsType(source, R.id.txt_sycheConfirmWeight, "field 'txtSycheConfirmWeight'", TextView.class);
    target.txtSycEngineType = Utils.findRequiredViewAsType(source, R.id.txt_sycEngineType, "field 'txtSycEngineType'", TextView.class);
    target.txtSycEngineKW = Utils.findRequiredViewAsType(source, R.id.txt_sycEngineKW, "field 'txtSycEngineKW'", TextView.class);
    target.txtSycEngineMaLi = Utils.findRequiredViewAsType(source, R.id.txt_sycEngineMaLi, "field 'txtSycEngineMaLi'", TextView.class);
    target.txtSycLunTaiGuiGe = Utils.findRequiredViewAsType(source, R.id.txt_sycLunTaiGuiGe, "field 'txtSycLunTaiGuiGe'", TextView.class);
    target.txtSycLunTaiNum = Utils.findRequiredViewAsType(source, R.id.txt_sycLunTaiNum, "field 'txtSycLunTaiNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CarDetailShangYongCheActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txtSycShengYanDate = null;
    target.txtSycYinYunDate = null;
    target.txtSycJiDuShengYanDate = null;
    target.txtSycWaiLangSize = null;
    target.txtSycNeiXiangsize = null;
    target.txtSycAllWeight = null;
    target.txtSycheConfirmWeight = null;
    target.txtSycEngineType = null;
    target.txtSycEngineKW = null;
    target.txtSycEngineMaLi = null;
    target.txtSycLunTaiGuiGe = null;
    target.txtSycLunTaiNum = null;

    // Detaching through the saved view drops the listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
