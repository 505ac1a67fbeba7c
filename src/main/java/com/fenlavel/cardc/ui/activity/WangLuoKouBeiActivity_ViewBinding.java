/*
 * Connects WangLuoKouBeiActivity's views to its @BindView fields when ButterKnife.bind runs in
 * onCreate. The constructor finds each id under a root view and casts it to the field's type.
 * unbind sets all those fields back to null and can succeed only once.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.view.NoScrollListView;

public class WangLuoKouBeiActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it, so that a second call can be detected.
   */
  private WangLuoKouBeiActivity target;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   */
  public WangLuoKouBeiActivity_ViewBinding(WangLuoKouBeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type makes ButterKnife throw, with
   * the field name in the message. Binding therefore fails as a whole rather than leaving one
   * field null.
   */
  public WangLuoKouBeiActivity_ViewBinding(WangLuoKouBeiActivity target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
    target.lvKoubei = Utils.findRequiredViewAsType(source, R.id.lv_koubei, "field 'lvKoubei'", NoScrollListView.class);
    target.tvZanwushuju = Utils.findRequiredViewAsType(source, R.id.tv_zanwushuju, "field 'tvZanwushuju'", TextView.class);
    target.koubeiClpp = Utils.findRequiredViewAsType(source, R.id.koubei_clpp, "field 'koubeiClpp'", TextView.class);
    target.koubeiPingfen = Utils.findRequiredViewAsType(source, R.id.koubei_pingfen, "field 'koubeiPingfen'", TextView.class);
    target.koubeiRatingbar = Utils.findRequiredViewAsType(source, R.id.koubei_ratingbar, "field 'koubeiRatingbar'", RatingBar.class);
    target.koubeiNumber = Utils.findRequiredViewAsType(source, R.id.koubei_number, "field 'koubeiNumber'", TextView.class);
    target.cxcqqq = Utils.findRequiredViewAsType(source, R.id.cxcqqq, "field 'cxcqqq'", RelativeLayout.class);
    target.koubeiPingfendata = Utils.findRequiredViewAsType(source, R.id.koubei_pingfendata, "field 'koubeiPingfendata'", TextView.class);
    target.barviewContent = Utils.findRequiredViewAsType(source, R.id.barview_content, "field 'barviewContent'", LinearLayout.class);
    target.koubeiScroll = Utils.findRequiredViewAsType(source, R.id.koubei_scroll, "field 'koubeiScroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    WangLuoKouBeiActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.lvKoubei = null;
    target.tvZanwushuju = null;
    target.koubeiClpp = null;
    target.koubeiPingfen = null;
    target.koubeiRatingbar = null;
    target.koubeiNumber = null;
    target.cxcqqq = null;
    target.koubeiPingfendata = null;
    target.barviewContent = null;
    target.koubeiScroll = null;
  }
}
