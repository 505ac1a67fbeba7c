/*
 * Looks up the views of a PiPeiKeHuActivity under a root view, stores them in the activity's
 * fields, and sends clicks on iv_back to the activity's onClick. The constructor does every lookup
 * and attaches the single listener. unbind nulls the activity's fields and detaches that listener.
 * It can succeed only once, because it clears the target reference it checks on entry.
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

public class PiPeiKeHuActivity_ViewBinding implements Unbinder {
  private PiPeiKeHuActivity target;

  /**
   * Kept only so unbind can remove the click listener set on iv_back.
   */
  private View view7f08013f;

  public PiPeiKeHuActivity_ViewBinding(PiPeiKeHuActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PiPeiKeHuActivity_ViewBinding(final PiPeiKeHuActivity target, View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // findRequiredView throws if iv_back is missing; the description string appears in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f08013f = view;
    // The debouncing listener filters rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
    target.lvPpkh = Utils.findRequiredViewAsType(source, R.id.lv_ppkh, "field 'lvPpkh'", ListView.class);
    target.tvZanwu = Utils.findRequiredViewAsType(source, R.id.tv_zanwu, "field 'tvZanwu'", TextView.class);
  }

  @Override
  public void unbind() {
    PiPeiKeHuActivity target = this.target;
    // A null target means bindings were already cleared, and the method throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.lvPpkh = null;
    target.tvZanwu = null;

    view7f08013f.setOnClickListener(null);
    view7f08013f = null;
  }
}
