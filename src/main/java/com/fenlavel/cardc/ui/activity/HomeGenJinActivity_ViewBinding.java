/*
 * Binds the back icon, the user text view, the title and the list of HomeGenJinActivity into its
 * fields and forwards taps on the first two to its onClick(View). unbind() clears those fields and
 * removes both listeners, and it throws if called a second time.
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

public class HomeGenJinActivity_ViewBinding implements Unbinder {
  private HomeGenJinActivity target;

  private View view7f0a0123;

  private View view7f0a018a;

  public HomeGenJinActivity_ViewBinding(HomeGenJinActivity target) {
    // Looks views up from the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeGenJinActivity_ViewBinding(final HomeGenJinActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0a0123 = view;
    // The debouncing listener drops taps that arrive before a runnable it posts to the main thread
    // has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    view7f0a018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.listviewGenjin = Utils.findRequiredViewAsType(source, R.id.listview_genjin, "field 'listviewGenjin'", ListView.class);
  }

  @Override
  public void unbind() {
    HomeGenJinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.txt_user = null;
    target.txt_title = null;
    target.listviewGenjin = null;

    // The held views are used here because the target's fields were cleared above.
    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
    view7f0a018a.setOnClickListener(null);
    view7f0a018a = null;
  }
}
