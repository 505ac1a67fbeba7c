/*
 * Connects ZhanBaoActivity1's layout views to its fields and click handling, in the manner of
 * ButterKnife's binder classes. The constructor looks up each required view under source by id,
 * stores it on the target, and gives iv_back and txt_user debounced listeners that both forward to
 * target.onClick. unbind() later clears those fields and removes both listeners, and it may run
 * only once per binding.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ZhanBaoActivity1_ViewBinding implements Unbinder {
  private ZhanBaoActivity1 target;

  /**
   * Held only so that unbind can remove the listener from iv_back.
   */
  private View view7f0902b5;

  private View view7f0906cb;

  public ZhanBaoActivity1_ViewBinding(ZhanBaoActivity1 target) {
    // The decor view is the search root, so the content view must already be set, or
    // findRequiredView throws for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  public ZhanBaoActivity1_ViewBinding(final ZhanBaoActivity1 target, View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // The same view becomes the field and gets a listener, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    view7f0906cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhanBaoActivity1 target = this.target;
    // Nulling target before clearing means a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f0906cb.setOnClickListener(null);
    view7f0906cb = null;
  }
}
