/*
 * ButterKnife view binding for DealCarFragment. It sets recyclerView and tvCount from the inflated
 * view, and unbind sets them back to null.
 */
package com.fenlavel.cardc.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class DealCarFragment_ViewBinding implements Unbinder {
  private DealCarFragment target;

  public DealCarFragment_ViewBinding(DealCarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the expected type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DealCarFragment target = this.target;
    // Unbinding works only once. Clearing target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCount = null;
  }
}
