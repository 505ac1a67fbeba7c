/*
 * Binds the record list and its refresh layout from a source view into
 * MaintenanceQueryStateActivity, without listeners. unbind nulls both fields and throws if called
 * twice.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.widget.RefreshLayout;

public class MaintenanceQueryStateActivity_ViewBinding implements Unbinder {
  private MaintenanceQueryStateActivity target;

  public MaintenanceQueryStateActivity_ViewBinding(MaintenanceQueryStateActivity target) {
    // Uses the window's decor view, so both ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceQueryStateActivity_ViewBinding(MaintenanceQueryStateActivity target,
      View source) {
    this.target = target;

    // Throws if either id is missing or the view is of the wrong class, including a refresh layout
    // that is not this RefreshLayout.
    target.listQueryResult = Utils.findRequiredViewAsType(source, R.id.list_query_result, "field 'listQueryResult'", ListView.class);
    target.layoutQueryResult = Utils.findRequiredViewAsType(source, R.id.layout_query_result, "field 'layoutQueryResult'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaintenanceQueryStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listQueryResult = null;
    target.layoutQueryResult = null;
  }
}
