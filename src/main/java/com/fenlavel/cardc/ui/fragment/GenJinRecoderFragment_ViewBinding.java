/*
 * Binds the fragment's recyclerView field to the R.id.recyclerView view on construction, failing
 * if the layout lacks it; unbind() sets the field back to null.
 */
package com.fenlavel.cardc.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class GenJinRecoderFragment_ViewBinding implements Unbinder {
  private GenJinRecoderFragment target;

  public GenJinRecoderFragment_ViewBinding(GenJinRecoderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenJinRecoderFragment target = this.target;
    // A second unbind() throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
