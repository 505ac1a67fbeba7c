/*
 * Binds the views of MaintenanceQueryActivity into its fields and routes clicks on four views to
 * the activity's single OnClick method. The constructor looks up each id under a source view,
 * assigns the typed view to the target, and keeps a reference to every clickable view. unbind
 * reverses this: it nulls the target's fields, removes the click listeners, and refuses to run a
 * second time.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

/**
 * The target field doubles as the bound or unbound marker: it is set by the constructor and
 * cleared by unbind.
 */
public class MaintenanceQueryActivity_ViewBinding implements Unbinder {
  private MaintenanceQueryActivity target;

  /**
   * These views are kept only so unbind can detach their listeners after the target's own fields
   * have been nulled.
   */
  private View item1View;
  private View imgPhotoView;
  private View btnCostQueryView;
  private View txtUserView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public MaintenanceQueryActivity_ViewBinding(MaintenanceQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceQueryActivity_ViewBinding(final MaintenanceQueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string goes into that
    // error message; castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.item1, "field 'item1' and method 'OnClick'");
    target.item1 = Utils.castView(view, R.id.item1, "field 'item1'", LinearLayout.class);
    item1View = view;
    // The debouncing listener drops rapid repeat clicks and then passes the clicked view on, so
    // the shared OnClick receives whichever view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'OnClick'");
    target.imgPhoto = Utils.castView(view, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    imgPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cost_query, "field 'btnCostQuery' and method 'OnClick'");
    target.btnCostQuery = Utils.castView(view, R.id.btn_cost_query, "field 'btnCostQuery'", Button.class);
    btnCostQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These three views have no click handler, so each is found and cast in one step and no extra
    // reference is kept.
    target.editBz = Utils.findRequiredViewAsType(source, R.id.edit_bz, "field 'editBz'", EditText.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", ScrollView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // txt_user is bound only for its click: the activity has no field for it, so unbind clears
    // just its listener.
    view = Utils.findRequiredView(source, R.id.txt_user, "method 'OnClick'");
    txtUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceQueryActivity target = this.target;
    // Calling unbind twice throws, because target is already null from the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item1 = null;
    target.imgPhoto = null;
    target.btnCostQuery = null;
    target.editBz = null;
    target.layoutParent = null;
    target.tvInfo = null;

    // Detaching the listeners drops the anonymous listeners, each of which holds the activity,
    // from views that may outlive it.
    item1View.setOnClickListener(null);
    item1View = null;
    imgPhotoView.setOnClickListener(null);
    imgPhotoView = null;
    btnCostQueryView.setOnClickListener(null);
    btnCostQueryView = null;
    txtUserView.setOnClickListener(null);
    txtUserView = null;
  }
}
