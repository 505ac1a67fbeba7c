/*
 * Connects ZhanBaoActivity's title, back icon, user text and lvZhanbao list to its fields, in the
 * manner of ButterKnife's binder classes. The constructor finds each view by id under source and
 * routes clicks on iv_back and txt_user through debounced listeners to target.onClick. unbind()
 * clears the four fields and both listeners, and a second call throws.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.view.SingleLayoutListView;

public class ZhanBaoActivity_ViewBinding implements Unbinder {
  private ZhanBaoActivity target;

  private View view7f0902b5;

  /**
   * Kept only so unbind can detach the txt_user listener.
   */
  private View view7f0906cb;

  public ZhanBaoActivity_ViewBinding(ZhanBaoActivity target) {
    // Uses the window's decor view as the root, which finds the views only once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public ZhanBaoActivity_ViewBinding(final ZhanBaoActivity target, View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up untyped first, because the view is both cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    view7f0906cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvZhanbao = Utils.findRequiredViewAsType(source, R.id.lv_zhanbao, "field 'lvZhanbao'", SingleLayoutListView.class);
  }

  @Override
  public void unbind() {
    ZhanBaoActivity target = this.target;
    // Clearing target before the fields turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.lvZhanbao = null;

    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f0906cb.setOnClickListener(null);
    view7f0906cb = null;
  }
}
