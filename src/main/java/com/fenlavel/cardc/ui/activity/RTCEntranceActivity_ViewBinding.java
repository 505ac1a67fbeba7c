/*
 * Binds the activity's back view to target.onClickEvent through a debouncing listener, and unbind
 * later removes that listener and clears the references.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class RTCEntranceActivity_ViewBinding implements Unbinder {
  private RTCEntranceActivity target;

  private View entranceIcBackView;

  /**
   * Searches the whole window's decor view for the bound id.
   */
  public RTCEntranceActivity_ViewBinding(RTCEntranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RTCEntranceActivity_ViewBinding(final RTCEntranceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description names the method in that error.
    view = Utils.findRequiredView(source, R.id.entrance_ic_back, "method 'onClickEvent'");
    entranceIcBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listener captures target, so it must be detached too.
    entranceIcBackView.setOnClickListener(null);
    entranceIcBackView = null;
  }
}
