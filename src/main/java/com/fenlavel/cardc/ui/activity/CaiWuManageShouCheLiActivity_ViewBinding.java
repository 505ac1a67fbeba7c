/*
 * Connects CaiWuManageShouCheLiActivity's fields to views looked up by id under a root view.
 * Clicks on the back image and on the first dropdown go to the activity's onViewClicked(View)
 * through debouncing listeners. Those two listener views are also kept here, so that unbind(),
 * which may run only once, can null the activity's fields and then detach their listeners.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dropDown.DropdownButton;
import com.fenlavel.cardc.view.SingleLayoutListView;

public class CaiWuManageShouCheLiActivity_ViewBinding implements Unbinder {
  private CaiWuManageShouCheLiActivity target;

  private View imageBackClickView;

  private View dropBtn1ClickView;

  public CaiWuManageShouCheLiActivity_ViewBinding(CaiWuManageShouCheLiActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CaiWuManageShouCheLiActivity_ViewBinding(final CaiWuManageShouCheLiActivity target,
      View source) {
    this.target = target;

    View view;
    // Both click handlers call the same onViewClicked, so the activity must tell them apart by the
    // passed view. A missing or wrongly typed id throws here at bind time.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etSearch'", EditText.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dropBtn1, "field 'mDropBtnPinPai' and method 'onViewClicked'");
    target.mDropBtnPinPai = Utils.castView(view, R.id.dropBtn1, "field 'mDropBtnPinPai'", DropdownButton.class);
    dropBtn1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dropBtn2 to dropBtn4 are bound as fields only; this class attaches no click listener to
    // them.
    target.mDropBtnSKStatus = Utils.findRequiredViewAsType(source, R.id.dropBtn2, "field 'mDropBtnSKStatus'", DropdownButton.class);
    target.mDropBtnOwner = Utils.findRequiredViewAsType(source, R.id.dropBtn3, "field 'mDropBtnOwner'", DropdownButton.class);
    target.mDropBtnFilters = Utils.findRequiredViewAsType(source, R.id.dropBtn4, "field 'mDropBtnFilters'", DropdownButton.class);
    target.txtTotals = Utils.findRequiredViewAsType(source, R.id.txt_totals, "field 'txtTotals'", TextView.class);
    target.mCaiwuList = Utils.findRequiredViewAsType(source, R.id.caiwu_list, "field 'mCaiwuList'", SingleLayoutListView.class);
    target.rlRelative = Utils.findRequiredViewAsType(source, R.id.rl_relative, "field 'rlRelative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CaiWuManageShouCheLiActivity target = this.target;
    // A second unbind() call throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.txtUser = null;
    target.etSearch = null;
    target.layoutTitle = null;
    target.mDropBtnPinPai = null;
    target.mDropBtnSKStatus = null;
    target.mDropBtnOwner = null;
    target.mDropBtnFilters = null;
    target.txtTotals = null;
    target.mCaiwuList = null;
    target.rlRelative = null;

    // Removing the listeners drops their captured reference to the activity. Both click-view
    // fields are non-null here, because the constructor either sets both or throws.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    dropBtn1ClickView.setOnClickListener(null);
    dropBtn1ClickView = null;
  }
}
