/*
 * Wires the views of AddCustomerActivity's layout to the activity's fields and click handling, and
 * later undoes that wiring. The constructor looks up each id under a root view and stores the view
 * in the matching activity field. For clickable ids it also installs a debouncing listener that
 * forwards to the activity's single onClick(View) method, and keeps its own reference to that
 * view. unbind() may run only once, after binding: it nulls every activity field it set, then
 * detaches each stored listener so the views no longer reach the activity through them.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

/**
 * Implements Butter Knife's Unbinder so the activity can hold this object and release the bindings
 * when its views are torn down.
 */
public class AddCustomerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind() clears it first, which is how a
   * second unbind() call is detected.
   */
  private AddCustomerActivity target;

  /**
   * Each ...ClickView field holds a view that was given a click listener, so unbind() can remove
   * that listener. The listener views are kept here, not read back from the activity, because
   * three of them (the wangluoway, laidianway and laidiantime ids) have no activity field at all.
   */
  private View tvCustomState1ClickView;

  private View txtTxClickView;

  private View ivBackClickView;

  private View txtUserClickView;

  private View tvCustomKindClickView;

  private View tvCustomStateClickView;

  private View tvCustomInfoFromClickView;

  private View tvDiscussClickView;

  private View tvBrandClickView;

  private View tvCarColorClickView;

  private View tvYearRequireClickView;

  private View tvHopePriceClickView;

  private View tvOutputRequireClickView;

  private View tvRangeRequireClickView;

  /**
   * This view is set only through a click-only lookup and no activity field refers to it, so this
   * reference is the only way unbind() can reach it.
   */
  private View tvCustomWangluowayClickView;

  private View tvCustomLaidianwayClickView;

  private View tvCustomLaidiantimeClickView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * hierarchy. The content view must already be set, otherwise the required lookups below fail.
   */
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds everything in one pass. findRequiredView throws IllegalStateException naming the quoted
   * field or method when the id is absent from source, and castView and findRequiredViewAsType
   * throw when the view has a different type. A layout change that drops or retypes one of these
   * ids therefore fails here at bind time rather than later with a null field.
   */
  public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
    this.target = target;

    // Scratch holder reused for every view that needs both a field and a listener. Its value is
    // copied into the matching ...ClickView field before the next lookup overwrites it.
    View view;
    // Each auth_ id here is paired with an id ending in _must, and both go into TextView fields.
    // These are plain field bindings; no listener is attached to them here.
    target.authCusName = Utils.findRequiredViewAsType(source, R.id.auth_CusName, "field 'authCusName'", TextView.class);
    target.authCusNamemust = Utils.findRequiredViewAsType(source, R.id.auth_CusName_must, "field 'authCusNamemust'", TextView.class);
    target.authCusTel = Utils.findRequiredViewAsType(source, R.id.auth_CusTel, "field 'authCusTel'", TextView.class);
    target.authCusTelmust = Utils.findRequiredViewAsType(source, R.id.auth_CusTel_must, "field 'authCusTelmust'", TextView.class);
    target.authCusKeHuGuiShuDi = Utils.findRequiredViewAsType(source, R.id.auth_CusKeHuGuiShuDi, "field 'authCusKeHuGuiShuDi'", TextView.class);
    target.authCusKeHuGuiShuDimust = Utils.findRequiredViewAsType(source, R.id.auth_CusKeHuGuiShuDi_must, "field 'authCusKeHuGuiShuDimust'", TextView.class);
    target.authCusClpp = Utils.findRequiredViewAsType(source, R.id.auth_CusClpp, "field 'authCusClpp'", TextView.class);
    target.authCusClppmust = Utils.findRequiredViewAsType(source, R.id.auth_CusClpp_must, "field 'authCusClppmust'", TextView.class);
    target.authCusCheliangyanse = Utils.findRequiredViewAsType(source, R.id.auth_CusCheliangyanse, "field 'authCusCheliangyanse'", TextView.class);
    target.authCusCheliangyansemust = Utils.findRequiredViewAsType(source, R.id.auth_CusCheliangyanse_must, "field 'authCusCheliangyansemust'", TextView.class);
    target.authCusPailiangyaoqiu = Utils.findRequiredViewAsType(source, R.id.auth_CusPailiangyaoqiu, "field 'authCusPailiangyaoqiu'", TextView.class);
    target.authCusPailiangyaoqiumust = Utils.findRequiredViewAsType(source, R.id.auth_CusPailiangyaoqiu_must, "field 'authCusPailiangyaoqiumust'", TextView.class);
    target.authCusChelingyaoqiu = Utils.findRequiredViewAsType(source, R.id.auth_CusChelingyaoqiu, "field 'authCusChelingyaoqiu'", TextView.class);
    target.authCusChelingyaoqiumust = Utils.findRequiredViewAsType(source, R.id.auth_CusChelingyaoqiu_must, "field 'authCusChelingyaoqiumust'", TextView.class);
    target.authCusXinlijiawei = Utils.findRequiredViewAsType(source, R.id.auth_CusXinlijiawei, "field 'authCusXinlijiawei'", TextView.class);
    target.authCusXinlijiaweimust = Utils.findRequiredViewAsType(source, R.id.auth_CusXinlijiawei_must, "field 'authCusXinlijiaweimust'", TextView.class);
    target.authCusLichengyaoqiu = Utils.findRequiredViewAsType(source, R.id.auth_CusLichengyaoqiu, "field 'authCusLichengyaoqiu'", TextView.class);
    target.authCusLichengyaoqiumust = Utils.findRequiredViewAsType(source, R.id.auth_CusLichengyaoqiu_must, "field 'authCusLichengyaoqiumust'", TextView.class);
    target.authCusKehumiaoshu = Utils.findRequiredViewAsType(source, R.id.auth_CusKehumiaoshu, "field 'authCusKehumiaoshu'", TextView.class);
    target.authCusKehumiaoshumust = Utils.findRequiredViewAsType(source, R.id.auth_CusKehumiaoshu_must, "field 'authCusKehumiaoshumust'", TextView.class);
    target.authCusTixingneirong = Utils.findRequiredViewAsType(source, R.id.auth_CusTixingneirong, "field 'authCusTixingneirong'", TextView.class);
    target.authCusTixingneirongmust = Utils.findRequiredViewAsType(source, R.id.auth_CusTixingneirong_must, "field 'authCusTixingneirongmust'", TextView.class);
    target.authCusGenjinneirong = Utils.findRequiredViewAsType(source, R.id.auth_CusGenjinneirong, "field 'authCusGenjinneirong'", TextView.class);
    target.authCusGenjinneirongmust = Utils.findRequiredViewAsType(source, R.id.auth_CusGenjinneirong_must, "field 'authCusGenjinneirongmust'", TextView.class);
    // Clickable views are found untyped first and then cast, so the same view object can fill the
    // typed activity field and also be kept as the listener holder. The description names both the
    // field and the method, so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_custom_state1, "field 'tvCustomState1' and method 'onClick'");
    target.tvCustomState1 = Utils.castView(view, R.id.tv_custom_state1, "field 'tvCustomState1'", TextView.class);
    tvCustomState1ClickView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself,
    // so a quick double tap reaches the activity once. doClick is where an accepted click lands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same target.onClick, so the activity has to
        // tell the clicked view apart from the passed argument, for example by its id. The
        // listener captures the final target parameter rather than this.target, so it keeps
        // reaching the activity until unbind() removes it.
        target.onClick(p0);
      }
    });
    // Bound as a field only; this binding attaches no listener to the checkbox or to the layout on
    // the next line.
    target.cbIfremind = Utils.findRequiredViewAsType(source, R.id.cb_ifremind, "field 'cbIfremind'", CheckBox.class);
    target.rlTx = Utils.findRequiredViewAsType(source, R.id.rl_tx, "field 'rlTx'", RelativeLayout.class);
    // Same pattern as tv_custom_state1: the typed field and txtTxClickView end up pointing at one
    // view, and clicks go to onClick.
    view = Utils.findRequiredView(source, R.id.txt_tx, "field 'txtTx' and method 'onClick'");
    target.txtTx = Utils.castView(view, R.id.txt_tx, "field 'txtTx'", TextView.class);
    txtTxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from img_tixing through ll_ifremind are plain field bindings with no listener set
    // here.
    target.imgTixing = Utils.findRequiredViewAsType(source, R.id.img_tixing, "field 'imgTixing'", ImageView.class);
    target.etRemindcontent = Utils.findRequiredViewAsType(source, R.id.et_remindcontent, "field 'etRemindcontent'", EditText.class);
    target.llIfshow2 = Utils.findRequiredViewAsType(source, R.id.ll_ifshow2, "field 'llIfshow2'", LinearLayout.class);
    target.llifremind = Utils.findRequiredViewAsType(source, R.id.ll_ifremind, "field 'llifremind'", LinearLayout.class);
    // From here on, the field names use underscores just like their ids. The quoted names in the
    // descriptions appear only in error messages.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    txtUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two EditText fields are bound without listeners, so this class neither reads nor watches
    // their text.
    target.edit_custom_name = Utils.findRequiredViewAsType(source, R.id.edit_custom_name, "field 'edit_custom_name'", EditText.class);
    target.edit_custom_tel = Utils.findRequiredViewAsType(source, R.id.edit_custom_tel, "field 'edit_custom_tel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_custom_kind, "field 'tv_custom_kind' and method 'onClick'");
    target.tv_custom_kind = Utils.castView(view, R.id.tv_custom_kind, "field 'tv_custom_kind'", TextView.class);
    tvCustomKindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_state, "field 'tv_custom_state' and method 'onClick'");
    target.tv_custom_state = Utils.castView(view, R.id.tv_custom_state, "field 'tv_custom_state'", TextView.class);
    tvCustomStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_info_from, "field 'tv_custom_info_from' and method 'onClick'");
    target.tv_custom_info_from = Utils.castView(view, R.id.tv_custom_info_from, "field 'tv_custom_info_from'", TextView.class);
    tvCustomInfoFromClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tv_discuss' and method 'onClick'");
    target.tv_discuss = Utils.castView(view, R.id.tv_discuss, "field 'tv_discuss'", TextView.class);
    tvDiscussClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tv_brand' and method 'onClick'");
    target.tv_brand = Utils.castView(view, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    tvBrandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_color, "field 'tv_car_color' and method 'onClick'");
    target.tv_car_color = Utils.castView(view, R.id.tv_car_color, "field 'tv_car_color'", TextView.class);
    tvCarColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_require, "field 'tv_year_require' and method 'onClick'");
    target.tv_year_require = Utils.castView(view, R.id.tv_year_require, "field 'tv_year_require'", TextView.class);
    tvYearRequireClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hope_price, "field 'tv_hope_price' and method 'onClick'");
    target.tv_hope_price = Utils.castView(view, R.id.tv_hope_price, "field 'tv_hope_price'", TextView.class);
    tvHopePriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_output_require, "field 'tv_output_require' and method 'onClick'");
    target.tv_output_require = Utils.castView(view, R.id.tv_output_require, "field 'tv_output_require'", TextView.class);
    tvOutputRequireClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_range_require, "field 'tv_range_require' and method 'onClick'");
    target.tv_range_require = Utils.castView(view, R.id.tv_range_require, "field 'tv_range_require'", TextView.class);
    tvRangeRequireClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The only plain field in this block. unbind() clears it along with the others.
    target.et_fa_car_bianjikehu_miaoshu = Utils.findRequiredViewAsType(source, R.id.et_fa_car_bianjikehu_miaoshu, "field 'et_fa_car_bianjikehu_miaoshu'", EditText.class);
    // The last three ids are bound for their click only. The description mentions just the method,
    // nothing is stored on the activity, and the view stays reachable only through its
    // ...ClickView field, which unbind() still detaches.
    view = Utils.findRequiredView(source, R.id.tv_custom_wangluoway, "method 'onClick'");
    tvCustomWangluowayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_laidianway, "method 'onClick'");
    tvCustomLaidianwayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_laidiantime, "method 'onClick'");
    tvCustomLaidiantimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the code below can still reach the
    // activity while this object already counts as unbound.
    AddCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before any other work means a repeated call fails at the check above
    // instead of running the clean-up twice.
    this.target = null;

    // Nulls every field the constructor assigned, clickable ones included. Activity code that
    // dereferences these fields after unbind() returns gets a NullPointerException.
    target.authCusName = null;
    target.authCusNamemust = null;
    target.authCusTel = null;
    target.authCusTelmust = null;
    target.authCusKeHuGuiShuDi = null;
    target.authCusKeHuGuiShuDimust = null;
    target.authCusClpp = null;
    target.authCusClppmust = null;
    target.authCusCheliangyanse = null;
    target.authCusCheliangyansemust = null;
    target.authCusPailiangyaoqiu = null;
    target.authCusPailiangyaoqiumust = null;
    target.authCusChelingyaoqiu = null;
    target.authCusChelingyaoqiumust = null;
    target.authCusXinlijiawei = null;
    target.authCusXinlijiaweimust = null;
    target.authCusLichengyaoqiu = null;
    target.authCusLichengyaoqiumust = null;
    target.authCusKehumiaoshu = null;
    target.authCusKehumiaoshumust = null;
    target.authCusTixingneirong = null;
    target.authCusTixingneirongmust = null;
    target.authCusGenjinneirong = null;
    target.authCusGenjinneirongmust = null;
    target.tvCustomState1 = null;
    target.cbIfremind = null;
    target.rlTx = null;
    target.txtTx = null;
    target.imgTixing = null;
    target.etRemindcontent = null;
    target.llIfshow2 = null;
    target.llifremind = null;
    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.edit_custom_name = null;
    target.edit_custom_tel = null;
    target.tv_custom_kind = null;
    target.tv_custom_state = null;
    target.tv_custom_info_from = null;
    target.tv_discuss = null;
    target.tv_brand = null;
    target.tv_car_color = null;
    target.tv_year_require = null;
    target.tv_hope_price = null;
    target.tv_output_require = null;
    target.tv_range_require = null;
    target.et_fa_car_bianjikehu_miaoshu = null;

    // Removing each anonymous listener drops its captured reference to the activity, and the view
    // is then released from this object. Every ...ClickView field is non-null here, because the
    // constructor either assigned all of them or threw before returning.
    tvCustomState1ClickView.setOnClickListener(null);
    tvCustomState1ClickView = null;
    txtTxClickView.setOnClickListener(null);
    txtTxClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    txtUserClickView.setOnClickListener(null);
    txtUserClickView = null;
    tvCustomKindClickView.setOnClickListener(null);
    tvCustomKindClickView = null;
    tvCustomStateClickView.setOnClickListener(null);
    tvCustomStateClickView = null;
    tvCustomInfoFromClickView.setOnClickListener(null);
    tvCustomInfoFromClickView = null;
    tvDiscussClickView.setOnClickListener(null);
    tvDiscussClickView = null;
    tvBrandClickView.setOnClickListener(null);
    tvBrandClickView = null;
    tvCarColorClickView.setOnClickListener(null);
    tvCarColorClickView = null;
    tvYearRequireClickView.setOnClickListener(null);
    tvYearRequireClickView = null;
    tvHopePriceClickView.setOnClickListener(null);
    tvHopePriceClickView = null;
    tvOutputRequireClickView.setOnClickListener(null);
    tvOutputRequireClickView = null;
    tvRangeRequireClickView.setOnClickListener(null);
    tvRangeRequireClickView = null;
    // These three views have no activity field, so this is the only place their listeners are
    // removed.
    tvCustomWangluowayClickView.setOnClickListener(null);
    tvCustomWangluowayClickView = null;
    tvCustomLaidianwayClickView.setOnClickListener(null);
    tvCustomLaidianwayClickView = null;
    tvCustomLaidiantimeClickView.setOnClickListener(null);
    tvCustomLaidiantimeClickView = null;
  }
}
