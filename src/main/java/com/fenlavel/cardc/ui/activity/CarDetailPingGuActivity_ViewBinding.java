/*
 * Connects CarDetailPingGuActivity's @BindView fields and its onClick handler to the views of a
 * layout. The constructor looks up each id in the source view, casts it to the field's type and
 * assigns it directly into the activity's package-visible fields. The three clickable views also
 * get a DebouncingOnClickListener that forwards to target.onClick. unbind reverses this by nulling
 * the fields and detaching those listeners, and may be called only once per binding.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.widget.MyTextView;

public class CarDetailPingGuActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; a null value marks the binding as already cleared.
   */
  private CarDetailPingGuActivity target;

  /**
   * These three are kept so unbind can detach each listener from the view it was attached to, even
   * after the activity's own fields are nulled.
   */
  private View ivBackView;
  private View rlDetailPinGuGenJingBtnView;
  private View txtCallChezhuView;

  public CarDetailPingGuActivity_ViewBinding(CarDetailPingGuActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarDetailPingGuActivity_ViewBinding(final CarDetailPingGuActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or of another type, so a
    // layout change fails at bind time rather than at first use.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // The message names both the field and the method because this single view backs both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // After a click, further clicks on this or any other debounced view are ignored until a
    // re-enable posted to the main thread has run, so a fast double tap acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtCarPingguBaoJia = Utils.findRequiredViewAsType(source, R.id.txt_carPingguBaoJia, "field 'txtCarPingguBaoJia'", TextView.class);
    target.txtCarPingguZBYuSuan = Utils.findRequiredViewAsType(source, R.id.txt_carPingguZBYuSuan, "field 'txtCarPingguZBYuSuan'", TextView.class);
    target.txtCarPingguCarOwner = Utils.findRequiredViewAsType(source, R.id.txt_carPingguCarOwner, "field 'txtCarPingguCarOwner'", TextView.class);
    target.txtCarPingguCarPhone = Utils.findRequiredViewAsType(source, R.id.txt_carPingguCarPhone, "field 'txtCarPingguCarPhone'", TextView.class);
    target.tvDetailPinGuGenJingBtn = Utils.findRequiredViewAsType(source, R.id.tvDetailPinGuGenJingBtn, "field 'tvDetailPinGuGenJingBtn'", MyTextView.class);
    target.tvDetailPinGuGenJingJiLuNum = Utils.findRequiredViewAsType(source, R.id.tvDetailPinGuGenJingJiLuNum, "field 'tvDetailPinGuGenJingJiLuNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDetailPinGuGenJingBtn, "field 'rlDetailPinGuGenJingBtn' and method 'onClick'");
    target.rlDetailPinGuGenJingBtn = Utils.castView(view, R.id.rlDetailPinGuGenJingBtn, "field 'rlDetailPinGuGenJingBtn'", RelativeLayout.class);
    rlDetailPinGuGenJingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_call_chezhu, "field 'txtCallChezhu' and method 'onClick'");
    target.txtCallChezhu = Utils.castView(view, R.id.txt_call_chezhu, "field 'txtCallChezhu'", TextView.class);
    txtCallChezhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarDetailPingGuActivity target = this.target;
    // A second call fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txtCarPingguBaoJia = null;
    target.txtCarPingguZBYuSuan = null;
    target.txtCarPingguCarOwner = null;
    target.txtCarPingguCarPhone = null;
    target.tvDetailPinGuGenJingBtn = null;
    target.tvDetailPinGuGenJingJiLuNum = null;
    target.rlDetailPinGuGenJingBtn = null;
    target.txtCallChezhu = null;

    // Listeners are removed through the saved views, so those views stop holding the activity
    // through their listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlDetailPinGuGenJingBtnView.setOnClickListener(null);
    rlDetailPinGuGenJingBtnView = null;
    txtCallChezhuView.setOnClickListener(null);
    txtCallChezhuView = null;
  }
}
