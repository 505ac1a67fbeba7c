/*
 * Sets the activity's four view fields from views found by id and sends clicks on the back icon
 * and the right-hand label to the activity's onClick through debouncing listeners. The
 * one-argument constructor searches the window's decor view; unbind clears the fields, removes the
 * listeners and may run only once.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.view.ProgressWebView;

public class Html5ActivityHaiBao_ViewBinding implements Unbinder {
  private Html5ActivityHaiBao target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0902b5;

  private View view7f0906cb;

  public Html5ActivityHaiBao_ViewBinding(Html5ActivityHaiBao target) {
    this(target, target.getWindow().getDecorView());
  }

  public Html5ActivityHaiBao_ViewBinding(final Html5ActivityHaiBao target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if its id is missing from the layout or the
    // view has the wrong type.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    view7f0906cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_weizhang, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    Html5ActivityHaiBao target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.mWebView = null;

    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f0906cb.setOnClickListener(null);
    view7f0906cb = null;
  }
}
