/*
 * Binds the title, back icon and list of FeiYongXiangMuPickActivity by id under a source view and
 * sends back-icon clicks, debounced, to its onClick. unbind clears those three fields and the
 * listener, and throws if called a second time.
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

public class FeiYongXiangMuPickActivity_ViewBinding implements Unbinder {
  private FeiYongXiangMuPickActivity target;

  /**
   * Held only so unbind can remove the back icon's click listener.
   */
  private View ivBackView;

  public FeiYongXiangMuPickActivity_ViewBinding(FeiYongXiangMuPickActivity target) {
    // Searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeiYongXiangMuPickActivity_ViewBinding(final FeiYongXiangMuPickActivity target,
      View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLvFeiYongType = Utils.findRequiredViewAsType(source, R.id.mLvFeiYongType, "field 'mLvFeiYongType'", ListView.class);
  }

  @Override
  public void unbind() {
    FeiYongXiangMuPickActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.mLvFeiYongType = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
