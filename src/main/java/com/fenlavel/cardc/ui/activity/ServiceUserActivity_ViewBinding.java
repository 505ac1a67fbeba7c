/*
 * Binds ServiceUserActivity's views. The constructor looks up each required view in the given
 * root, assigns it to the activity's field, and routes iv_back and tv_call clicks to the
 * activity's onClick through debouncing listeners. unbind clears those fields and listeners; it
 * works once, and a second call throws. The one-argument constructor uses the window's decor view
 * as root, so it must run after the content view is set.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.view.CircleImageView;

public class ServiceUserActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private ServiceUserActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;
  private View tvCallView;

  public ServiceUserActivity_ViewBinding(ServiceUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceUserActivity_ViewBinding(final ServiceUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView checks that the view is an ImageView and throws with the description if it is not.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.xiaoShouGuWen = Utils.findRequiredViewAsType(source, R.id.xiao_shou_gu_wen, "field 'xiaoShouGuWen'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.serviceTel = Utils.findRequiredViewAsType(source, R.id.service_tel, "field 'serviceTel'", TextView.class);
    target.serviceKouhao = Utils.findRequiredViewAsType(source, R.id.service_kouhao, "field 'serviceKouhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceUserActivity target = this.target;
    // Calling unbind twice throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.txt_title = null;
    target.txt_user = null;
    target.imgUser = null;
    target.xiaoShouGuWen = null;
    target.mobile = null;
    target.serviceTel = null;
    target.serviceKouhao = null;
    target.tvCall = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
