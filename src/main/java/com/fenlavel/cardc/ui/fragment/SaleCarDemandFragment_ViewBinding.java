/*
 * Finds the two RecyclerViews by id and stores them in the fragment's fields. ButterKnife's
 * required lookup fails if either view is missing from the layout. unbind nulls both fields and
 * throws IllegalStateException if it is called a second time.
 */
package com.fenlavel.cardc.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class SaleCarDemandFragment_ViewBinding implements Unbinder {
  private SaleCarDemandFragment target;

  public SaleCarDemandFragment_ViewBinding(SaleCarDemandFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable before this.target is cleared, so its fields can
    // still be nulled afterwards.
    SaleCarDemandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;
  }
}
