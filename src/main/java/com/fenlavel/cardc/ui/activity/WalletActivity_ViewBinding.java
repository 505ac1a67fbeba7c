/*
 * Binds WalletActivity's view fields to layout views by id and makes taps on the five clickable
 * views call target.onClick. The constructor must run after the activity's content is set, because
 * each lookup fails when its id is missing or has the wrong type. unbind reverses every step,
 * nulling the fields and removing the listeners, and may be called only once.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * These references are kept only so that unbind can detach the click listeners.
   */
  private View viewIvBack;

  private View viewTxtUser;

  private View viewRlChongzhi;

  private View viewRlTixian;

  private View viewRlTips;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws right away if the id is absent or the view has another type, naming the field in the
    // message.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after another, before
    // forwarding it to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    viewTxtUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.commonJine = Utils.findRequiredViewAsType(source, R.id.common_jine, "field 'commonJine'", TextView.class);
    target.fcpJine = Utils.findRequiredViewAsType(source, R.id.fcp_jine, "field 'fcpJine'", TextView.class);
    target.llWalletBottom = Utils.findRequiredViewAsType(source, R.id.ll_wallet_bottom, "field 'llWalletBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_chongzhi, "field 'rlChongzhi' and method 'onClick'");
    target.rlChongzhi = Utils.castView(view, R.id.rl_chongzhi, "field 'rlChongzhi'", RelativeLayout.class);
    viewRlChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tixian, "field 'rlTixian' and method 'onClick'");
    target.rlTixian = Utils.castView(view, R.id.rl_tixian, "field 'rlTixian'", RelativeLayout.class);
    viewRlTixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tips, "field 'rlTips' and method 'onClick'");
    target.rlTips = Utils.castView(view, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    viewRlTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTotalJine = Utils.findRequiredViewAsType(source, R.id.tv_totalJine, "field 'tvTotalJine'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second call throws, since target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.commonJine = null;
    target.fcpJine = null;
    target.llWalletBottom = null;
    target.rlChongzhi = null;
    target.rlTixian = null;
    target.rlTips = null;
    target.tvTotalJine = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTxtUser.setOnClickListener(null);
    viewTxtUser = null;
    viewRlChongzhi.setOnClickListener(null);
    viewRlChongzhi = null;
    viewRlTixian.setOnClickListener(null);
    viewRlTixian = null;
    viewRlTips.setOnClickListener(null);
    viewRlTips = null;
  }
}
