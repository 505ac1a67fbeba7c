/*
 * Generated ButterKnife binding that finds the activity's four views in its window, or in a given
 * root, and assigns them to its package-private fields. Clicks on iv_back and txt_user are routed
 * to onClick through debouncing listeners. unbind clears the fields and listeners and throws if it
 * is called twice.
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

public class Html5ActivityZhanBao_ViewBinding implements Unbinder {
  private Html5ActivityZhanBao target;

  private View ivBackView;

  private View txtUserView;

  public Html5ActivityZhanBao_ViewBinding(Html5ActivityZhanBao target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public Html5ActivityZhanBao_ViewBinding(final Html5ActivityZhanBao target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw, naming the field, when the id is absent or has the wrong
    // type.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    txtUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_weizhang, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    Html5ActivityZhanBao target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.mWebView = null;

    // The listener views are kept separately so their listeners can be removed once the fields are
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtUserView.setOnClickListener(null);
    txtUserView = null;
  }
}
