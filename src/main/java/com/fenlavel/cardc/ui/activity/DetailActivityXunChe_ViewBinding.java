/*
 * Binds the views of a DetailActivityXunChe to its fields. Clicks on the back image, the user
 * label and the phone field are routed to the activity's onClick, and everything is released in
 * unbind. The three clickable views are also kept here, so unbind can detach their listeners
 * before dropping them. unbind may run only once.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.widget.MyTextView;

public class DetailActivityXunChe_ViewBinding implements Unbinder {
  private DetailActivityXunChe target;

  private View backClickView;

  private View userClickView;

  private View telClickView;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set.
   */
  public DetailActivityXunChe_ViewBinding(DetailActivityXunChe target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivityXunChe_ViewBinding(final DetailActivityXunChe target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    View view;
    // Each clickable view is fetched untyped first, so the same instance is cast into its field
    // and also given a debouncing listener that forwards the click to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    userClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClpp = Utils.findRequiredViewAsType(source, R.id.tv_clpp, "field 'tvClpp'", TextView.class);
    target.tvXuncheLeixing = Utils.findRequiredViewAsType(source, R.id.tv_xunche_leixing, "field 'tvXuncheLeixing'", TextView.class);
    target.tvOutColor = Utils.findRequiredViewAsType(source, R.id.tv_out_color, "field 'tvOutColor'", TextView.class);
    target.tvInColor = Utils.findRequiredViewAsType(source, R.id.tv_in_color, "field 'tvInColor'", TextView.class);
    target.tvSpCity = Utils.findRequiredViewAsType(source, R.id.tv_sp_city, "field 'tvSpCity'", TextView.class);
    target.tvQiwangJiage = Utils.findRequiredViewAsType(source, R.id.tv_qiwang_jiage, "field 'tvQiwangJiage'", TextView.class);
    target.tvZhidaojia = Utils.findRequiredViewAsType(source, R.id.tv_zhidaojia, "field 'tvZhidaojia'", TextView.class);
    target.tvBzXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_bz_xuqiu, "field 'tvBzXuqiu'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    // Cast to MyTextView, so the layout view with this id must be that class or a subclass of it;
    // otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.tv_contact_tel, "field 'tvContactTel' and method 'onClick'");
    target.tvContactTel = Utils.castView(view, R.id.tv_contact_tel, "field 'tvContactTel'", MyTextView.class);
    telClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailActivityXunChe target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.tvClpp = null;
    target.tvXuncheLeixing = null;
    target.tvOutColor = null;
    target.tvInColor = null;
    target.tvSpCity = null;
    target.tvQiwangJiage = null;
    target.tvZhidaojia = null;
    target.tvBzXuqiu = null;
    target.tvContactName = null;
    target.tvContactTel = null;

    // The listeners capture the activity, so they are removed before the references are dropped,
    // letting the activity be collected.
    backClickView.setOnClickListener(null);
    backClickView = null;
    userClickView.setOnClickListener(null);
    userClickView = null;
    telClickView.setOnClickListener(null);
    telClickView = null;
  }
}
