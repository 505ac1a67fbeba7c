/*
 * Connects the view with id dropBtn2 to the fragment's onClick through a debouncing click
 * listener. unbind removes that listener and drops both references. A second call to unbind throws
 * IllegalStateException.
 */
package com.fenlavel.cardc.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class PiFaCheFragment_ViewBinding implements Unbinder {
  private PiFaCheFragment target;

  /**
   * Holds the bound button so that unbind can remove its listener.
   */
  private View view7f0901a4;

  public PiFaCheFragment_ViewBinding(final PiFaCheFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dropBtn2, "method 'onClick'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
  }
}
