/*
 * Binds XunCheXianSuoActivity's views for ButterKnife. The constructor looks up the required
 * container and back button in a root view, stores the container in the activity field and routes
 * back-button clicks to the activity's onClick. unbind undoes this once; a second call throws
 * IllegalStateException.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class XunCheXianSuoActivity_ViewBinding implements Unbinder {
  private XunCheXianSuoActivity target;

  private View ivBackView;

  public XunCheXianSuoActivity_ViewBinding(XunCheXianSuoActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public XunCheXianSuoActivity_ViewBinding(final XunCheXianSuoActivity target, View source) {
    this.target = target;

    View view;
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    // Throws if R.id.iv_back is absent, naming the bound method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so unbind can detach the listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    XunCheXianSuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
