/*
 * Binds WeiXiuRecordActivity's views and routes clicks on the back arrow and the title-bar text to
 * its onClick. Both click views are kept in fields so that unbind can detach their listeners after
 * clearing the activity's view fields.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class WeiXiuRecordActivity_ViewBinding implements Unbinder {
  private WeiXiuRecordActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View ivBackView;
  private View txtUserView;

  public WeiXiuRecordActivity_ViewBinding(WeiXiuRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeiXiuRecordActivity_ViewBinding(final WeiXiuRecordActivity target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    View view;
    // Found first as a plain View, so one reference serves for the cast field, the saved field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until a reset it posts to the
    // view has run. It then passes the view to target.onClick, which switches on its id.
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
    target.lvWeixiurecord = Utils.findRequiredViewAsType(source, R.id.lv_weixiurecord, "field 'lvWeixiurecord'", ListView.class);
    target.textZanwu2 = Utils.findRequiredViewAsType(source, R.id.text_zanwu2, "field 'textZanwu2'", TextView.class);
  }

  @Override
  public void unbind() {
    WeiXiuRecordActivity target = this.target;
    // A second unbind throws here, because target and the saved views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.lvWeixiurecord = null;
    target.textZanwu2 = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtUserView.setOnClickListener(null);
    txtUserView = null;
  }
}
