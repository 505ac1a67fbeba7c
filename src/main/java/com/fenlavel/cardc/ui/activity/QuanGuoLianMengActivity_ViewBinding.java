/*
 * Looks up the views of a QuanGuoLianMengActivity under a root view and stores them in the
 * activity's fields. Clicks on tv_pifacheyuan, tv_xunche and tv_back all go to the activity's one
 * onClick. The constructor does the lookups and attaches three listeners, keeping each clickable
 * view so that unbind can detach it. unbind nulls the activity's fields and removes those
 * listeners. It can succeed only once, because it clears the target reference it checks on entry.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class QuanGuoLianMengActivity_ViewBinding implements Unbinder {
  private QuanGuoLianMengActivity target;

  /**
   * Kept only so unbind can remove the listener on tv_pifacheyuan; the next two fields do the same
   * for tv_xunche and tv_back.
   */
  private View view7f0801bc;

  private View view7f0801e2;

  private View view7f08012f;

  public QuanGuoLianMengActivity_ViewBinding(QuanGuoLianMengActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public QuanGuoLianMengActivity_ViewBinding(final QuanGuoLianMengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_pifacheyuan, "field 'tvPifacheyuan' and method 'onClick'");
    target.tvPifacheyuan = Utils.castView(view, R.id.tv_pifacheyuan, "field 'tvPifacheyuan'", TextView.class);
    view7f0801bc = view;
    // All three listeners call the same onClick, which picks its action by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xunche, "field 'tvXunche' and method 'onClick'");
    target.tvXunche = Utils.castView(view, R.id.tv_xunche, "field 'tvXunche'", TextView.class);
    view7f0801e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment container is looked up only as a field and gets no listener.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f08012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuanGuoLianMengActivity target = this.target;
    // A null target shows unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPifacheyuan = null;
    target.tvXunche = null;
    target.fragment = null;
    target.tvBack = null;

    // Detaching each listener releases the activity that the anonymous listeners captured.
    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
    view7f0801e2.setOnClickListener(null);
    view7f0801e2 = null;
    view7f08012f.setOnClickListener(null);
    view7f08012f = null;
  }
}
