/*
 * Looks up the views of a NoticeListActivity under a root view, stores them in the activity's
 * fields, and sends clicks on the tv_back text and the img_share image to the activity's onClick.
 * The constructor does every lookup and attaches both listeners. The two clickable views are kept
 * in fields so that unbind can detach their listeners after it nulls the activity's fields. unbind
 * works once only, because it clears the target reference it checks on entry.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.view.SingleLayoutListView;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  /**
   * Kept only so unbind can remove the listener that the constructor sets on the tv_back view.
   */
  private View view7f080133;

  private View view7f08014c;

  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // is used in that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f080133 = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick; both
    // clickable views share that one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.car_list_notice, "field 'mListView'", SingleLayoutListView.class);
    target.rlRelative = Utils.findRequiredViewAsType(source, R.id.rl_relative, "field 'rlRelative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoticeListActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.imgRefresh = null;
    target.imgShare = null;
    target.mListView = null;
    target.rlRelative = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they
    // captured as target.
    view7f080133.setOnClickListener(null);
    view7f080133 = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
  }
}
