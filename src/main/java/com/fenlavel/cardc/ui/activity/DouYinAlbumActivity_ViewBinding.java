/*
 * ButterKnife binding for DouYinAlbumActivity. The constructor looks up each bound view by id
 * under the source view, failing if one is missing or of the wrong type, and gives the back and
 * share views debouncing click listeners that forward to target.onClick. unbind nulls the
 * activity's view fields, detaches both listeners and can run only once.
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

public class DouYinAlbumActivity_ViewBinding implements Unbinder {
  private DouYinAlbumActivity target;

  private View view2131296949;

  private View view2131296496;

  public DouYinAlbumActivity_ViewBinding(DouYinAlbumActivity target) {
    // Binds against the window's decor view, so the activity must already have set its content;
    // onCreate calls ButterKnife.bind after baseSetContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DouYinAlbumActivity_ViewBinding(final DouYinAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The clicked views are kept so that unbind can detach their listeners later.
    view2131296949 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a double tap on share cannot start two copy threads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
    target.mGirdView = Utils.findRequiredViewAsType(source, R.id.gridView_douyin, "field 'mGirdView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onClick'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", TextView.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DouYinAlbumActivity target = this.target;
    // A second unbind throws; the activity calls it once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.mGirdView = null;
    target.mBtnShare = null;
    target.rlBottom = null;

    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
  }
}
