/*
 * Wires the views of DynamicAddViewZhengBeiActivity's layout into its fields and routes four
 * views' clicks to its onClick handlers, then undoes all of it in unbind. The constructor looks up
 * each view by id under a source view and casts it to the field's type. For the four clickable
 * views it also keeps a private reference so unbind can detach the listener. Construction needs
 * the layout already inflated, since every lookup is required and fails when an id is absent, and
 * unbind may run only once.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class DynamicAddViewZhengBeiActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private DynamicAddViewZhengBeiActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the three View fields below serve
   * the same purpose.
   */
  private View imgBackView;

  private View rlZhengbeiStatusView;

  private View btnAddItemView;

  private View btnSaveView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  public DynamicAddViewZhengBeiActivity_ViewBinding(DynamicAddViewZhengBeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicAddViewZhengBeiActivity_ViewBinding(final DynamicAddViewZhengBeiActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgZhengbeiCarPic = Utils.findRequiredViewAsType(source, R.id.img_zhengbei_car_pic, "field 'imgZhengbeiCarPic'", ImageView.class);
    target.tvNbbh = Utils.findRequiredViewAsType(source, R.id.tv_nbbh, "field 'tvNbbh'", TextView.class);
    target.tvCarClpp = Utils.findRequiredViewAsType(source, R.id.tv_car_clpp, "field 'tvCarClpp'", TextView.class);
    target.tvCarDate = Utils.findRequiredViewAsType(source, R.id.tv_car_date, "field 'tvCarDate'", TextView.class);
    target.tvCarKucunInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_kucun_info, "field 'tvCarKucunInfo'", TextView.class);
    // The view with id ll_addView is bound to a field with a different name, addProjectsInfoView,
    // so searches by id won't find the field.
    target.addProjectsInfoView = Utils.findRequiredViewAsType(source, R.id.ll_addView, "field 'addProjectsInfoView'", LinearLayout.class);
    target.tvZhengbeiStatus = Utils.findRequiredViewAsType(source, R.id.tv_zhengbei_status, "field 'tvZhengbeiStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhengbei_status, "field 'rlZhengbeiStatus' and method 'onClick'");
    target.rlZhengbeiStatus = Utils.castView(view, R.id.rl_zhengbei_status, "field 'rlZhengbeiStatus'", RelativeLayout.class);
    rlZhengbeiStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addItem, "field 'btnAddItem' and method 'onClick'");
    target.btnAddItem = Utils.castView(view, R.id.btn_addItem, "field 'btnAddItem'", TextView.class);
    btnAddItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three views, the save button calls the no-argument onClick overload, so
        // the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicAddViewZhengBeiActivity target = this.target;
    // This guard makes a second unbind throw instead of writing to fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgZhengbeiCarPic = null;
    target.tvNbbh = null;
    target.tvCarClpp = null;
    target.tvCarDate = null;
    target.tvCarKucunInfo = null;
    target.addProjectsInfoView = null;
    target.tvZhengbeiStatus = null;
    target.rlZhengbeiStatus = null;
    target.btnAddItem = null;
    target.btnSave = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // references the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlZhengbeiStatusView.setOnClickListener(null);
    rlZhengbeiStatusView = null;
    btnAddItemView.setOnClickListener(null);
    btnAddItemView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
