/*
 * ButterKnife binding for DouYinVideoShareActivity. The constructor finds each bound view by id
 * under the source view, failing if one is missing or of the wrong type, and makes the back button
 * and the bottom selection bar forward debounced clicks to target.onClick. unbind nulls those
 * fields, detaches both listeners and refuses to run twice.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class DouYinVideoShareActivity_ViewBinding implements Unbinder {
  private DouYinVideoShareActivity target;

  private View view2131296949;

  private View view2131297313;

  public DouYinVideoShareActivity_ViewBinding(DouYinVideoShareActivity target) {
    // Uses the decor view, so the content layout must already be set when ButterKnife.bind runs in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public DouYinVideoShareActivity_ViewBinding(final DouYinVideoShareActivity target, View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so that unbind can remove this listener.
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
    target.mGirdView = Utils.findRequiredViewAsType(source, R.id.gridView_douyin, "field 'mGirdView'", GridView.class);
    // The bottom bar is both a field and a click target, so a single lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_bottom_select, "field 'mRlBottomSelect' and method 'onClick'");
    // castView throws if the layout's rl_bottom_select is not a RelativeLayout.
    target.mRlBottomSelect = Utils.castView(view, R.id.rl_bottom_select, "field 'mRlBottomSelect'", RelativeLayout.class);
    view2131297313 = view;
    // The debounce drops a tap that arrives before the previous one is handled, so one double tap
    // cannot open HaiBaoDouYinActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DouYinVideoShareActivity target = this.target;
    // A second call throws; onDestroy nulls mUnbinder after one call so that this cannot happen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.mGirdView = null;
    target.mRlBottomSelect = null;

    // Detaching the listeners stops the views from holding the debouncing listeners, and through
    // them the activity, after teardown.
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
  }
}
