/*
 * Binds the views of CarFixPriceCenterListActivity's screen to the activity's fields by resource
 * id and attaches a debouncing click listener to 21 of them, each forwarding to the activity's
 * onClick. Twenty of the clickable views are also stored in activity fields; iv_back is only wired
 * for clicks. Five views, the DropdownButton mDropBtnPaiXu among them, are bound with no listener.
 * The constructor does everything in one pass. unbind nulls the 25 activity fields, then detaches
 * all 21 listeners through this object's private view fields. Construct after the layout is set
 * and call unbind at most once.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dropDown.DropdownButton;
import com.fenlavel.cardc.widget.DrawableRightCenterCheckBox;
import com.fenlavel.cardc.widget.DrawableRightCenterTextView;

public class CarFixPriceCenterListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here makes a second unbind throw.
   */
  private CarFixPriceCenterListActivity target;

  /**
   * Each private view field keeps the clickable view found for one id, so unbind can remove its
   * listener after the activity's fields are cleared.
   */
  private View viewClpp;

  private View viewClzt;

  private View viewMoreSerch;

  private View viewYidingjia;

  private View viewWeidingjia;

  private View viewBuxian;

  private View viewZaiku;

  private View viewZaitu;

  private View viewZaishou;

  private View viewYuding;

  private View viewIfshow;

  private View viewSaleBuxian;

  private View viewShougou;

  private View viewJishou;

  private View viewZhihuan;

  private View viewDiya;

  private View viewZulin;

  private View viewChongzhi;

  private View viewShezhitime;

  private View viewQueding;

  /**
   * iv_back has no activity field in this binding, so this is the only handle used to detach its
   * listener.
   */
  private View viewIvBack;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the first required lookup throws.
   */
  public CarFixPriceCenterListActivity_ViewBinding(CarFixPriceCenterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw IllegalStateException with the quoted description when an id is missing
   * from source, and castView throws when the view's class does not match. An exception stops
   * binding, leaving earlier fields set and later ones null.
   */
  public CarFixPriceCenterListActivity_ViewBinding(final CarFixPriceCenterListActivity target,
      View source) {
    this.target = target;

    View view;
    // The layout must declare tv_clpp and tv_clzt as DrawableRightCenterCheckBox or a subclass,
    // and tv_more_serch as DrawableRightCenterTextView, or castView fails.
    view = Utils.findRequiredView(source, R.id.tv_clpp, "field 'tvClpp' and method 'onClick'");
    target.tvClpp = Utils.castView(view, R.id.tv_clpp, "field 'tvClpp'", DrawableRightCenterCheckBox.class);
    viewClpp = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onClick with the tapped view, so the
        // activity decides what to do from that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clzt, "field 'tvClzt' and method 'onClick'");
    target.tvClzt = Utils.castView(view, R.id.tv_clzt, "field 'tvClzt'", DrawableRightCenterCheckBox.class);
    viewClzt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; this binding attaches no click handling to it.
    target.mDropBtnPaiXu = Utils.findRequiredViewAsType(source, R.id.dropBtn_paixu, "field 'mDropBtnPaiXu'", DropdownButton.class);
    view = Utils.findRequiredView(source, R.id.tv_more_serch, "field 'tvMoreSerch' and method 'onClick'");
    target.tvMoreSerch = Utils.castView(view, R.id.tv_more_serch, "field 'tvMoreSerch'", DrawableRightCenterTextView.class);
    viewMoreSerch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound for field access only and get no listener.
    target.tvNocarToast = Utils.findRequiredViewAsType(source, R.id.tv_nocar_toast, "field 'tvNocarToast'", TextView.class);
    target.lineFilter = Utils.findRequiredViewAsType(source, R.id.line_filter, "field 'lineFilter'", LinearLayout.class);
    target.relativeCarmanager = Utils.findRequiredViewAsType(source, R.id.relative_carmanager, "field 'relativeCarmanager'", RelativeLayout.class);
    // For a CheckBox, Android toggles the checked state before the click listener runs, so onClick
    // sees the new state. A click the debounce skips still toggles the box without reaching
    // onClick.
    view = Utils.findRequiredView(source, R.id.check_yidingjia, "field 'checkYidingjia' and method 'onClick'");
    target.checkYidingjia = Utils.castView(view, R.id.check_yidingjia, "field 'checkYidingjia'", CheckBox.class);
    viewYidingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_weidingjia, "field 'checkWeidingjia' and method 'onClick'");
    target.checkWeidingjia = Utils.castView(view, R.id.check_weidingjia, "field 'checkWeidingjia'", CheckBox.class);
    viewWeidingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_buxian, "field 'checkBuxian' and method 'onClick'");
    target.checkBuxian = Utils.castView(view, R.id.check_buxian, "field 'checkBuxian'", CheckBox.class);
    viewBuxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_zaiku, "field 'checkZaiku' and method 'onClick'");
    target.checkZaiku = Utils.castView(view, R.id.check_zaiku, "field 'checkZaiku'", CheckBox.class);
    viewZaiku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_zaitu, "field 'checkZaitu' and method 'onClick'");
    target.checkZaitu = Utils.castView(view, R.id.check_zaitu, "field 'checkZaitu'", CheckBox.class);
    viewZaitu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_zaishou, "field 'checkZaishou' and method 'onClick'");
    target.checkZaishou = Utils.castView(view, R.id.check_zaishou, "field 'checkZaishou'", CheckBox.class);
    viewZaishou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_yuding, "field 'checkYuding' and method 'onClick'");
    target.checkYuding = Utils.castView(view, R.id.check_yuding, "field 'checkYuding'", CheckBox.class);
    viewYuding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Giving this LinearLayout a listener makes the container clickable; taps on its children that
    // do not handle clicks themselves land here.
    view = Utils.findRequiredView(source, R.id.linear_ifshow, "field 'linearIfshow' and method 'onClick'");
    target.linearIfshow = Utils.castView(view, R.id.linear_ifshow, "field 'linearIfshow'", LinearLayout.class);
    viewIfshow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_sale_buxian, "field 'checkSaleBuxian' and method 'onClick'");
    target.checkSaleBuxian = Utils.castView(view, R.id.check_sale_buxian, "field 'checkSaleBuxian'", CheckBox.class);
    viewSaleBuxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_shougou, "field 'checkShougou' and method 'onClick'");
    target.checkShougou = Utils.castView(view, R.id.check_shougou, "field 'checkShougou'", CheckBox.class);
    viewShougou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_jishou, "field 'checkJishou' and method 'onClick'");
    target.checkJishou = Utils.castView(view, R.id.check_jishou, "field 'checkJishou'", CheckBox.class);
    viewJishou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_zhihuan, "field 'checkZhihuan' and method 'onClick'");
    target.checkZhihuan = Utils.castView(view, R.id.check_zhihuan, "field 'checkZhihuan'", CheckBox.class);
    viewZhihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_diya, "field 'checkDiya' and method 'onClick'");
    target.checkDiya = Utils.castView(view, R.id.check_diya, "field 'checkDiya'", CheckBox.class);
    viewDiya = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_zulin, "field 'checkZulin' and method 'onClick'");
    target.checkZulin = Utils.castView(view, R.id.check_zulin, "field 'checkZulin'", CheckBox.class);
    viewZulin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onClick'");
    target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    viewChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shezhitime, "field 'tvShezhitime' and method 'onClick'");
    target.tvShezhitime = Utils.castView(view, R.id.tv_shezhitime, "field 'tvShezhitime'", TextView.class);
    viewShezhitime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must declare button_queding as a Button or subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.button_queding, "field 'buttonQueding' and method 'onClick'");
    target.buttonQueding = Utils.castView(view, R.id.button_queding, "field 'buttonQueding'", Button.class);
    viewQueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener.
    target.linearCarmanager = Utils.findRequiredViewAsType(source, R.id.linear_carmanager, "field 'linearCarmanager'", LinearLayout.class);
    // The description names only the method, so the view is required but never cast or stored in
    // the activity; it is kept solely in viewIvBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is reset.
    CarFixPriceCenterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 25 activity fields bound above; activity code that runs after unbind sees null in
    // each.
    target.tvClpp = null;
    target.tvClzt = null;
    target.mDropBtnPaiXu = null;
    target.tvMoreSerch = null;
    target.tvNocarToast = null;
    target.lineFilter = null;
    target.relativeCarmanager = null;
    target.checkYidingjia = null;
    target.checkWeidingjia = null;
    target.checkBuxian = null;
    target.checkZaiku = null;
    target.checkZaitu = null;
    target.checkZaishou = null;
    target.checkYuding = null;
    target.linearIfshow = null;
    target.checkSaleBuxian = null;
    target.checkShougou = null;
    target.checkJishou = null;
    target.checkZhihuan = null;
    target.checkDiya = null;
    target.checkZulin = null;
    target.tvChongzhi = null;
    target.tvShezhitime = null;
    target.buttonQueding = null;
    target.linearCarmanager = null;

    // Listeners are detached through the private fields because the activity's fields are already
    // null, and iv_back never had one. The constructor set all 21, so none is null on the first
    // unbind.
    viewClpp.setOnClickListener(null);
    viewClpp = null;
    viewClzt.setOnClickListener(null);
    viewClzt = null;
    viewMoreSerch.setOnClickListener(null);
    viewMoreSerch = null;
    viewYidingjia.setOnClickListener(null);
    viewYidingjia = null;
    viewWeidingjia.setOnClickListener(null);
    viewWeidingjia = null;
    viewBuxian.setOnClickListener(null);
    viewBuxian = null;
    viewZaiku.setOnClickListener(null);
    viewZaiku = null;
    viewZaitu.setOnClickListener(null);
    viewZaitu = null;
    viewZaishou.setOnClickListener(null);
    viewZaishou = null;
    viewYuding.setOnClickListener(null);
    viewYuding = null;
    viewIfshow.setOnClickListener(null);
    viewIfshow = null;
    viewSaleBuxian.setOnClickListener(null);
    viewSaleBuxian = null;
    viewShougou.setOnClickListener(null);
    viewShougou = null;
    viewJishou.setOnClickListener(null);
    viewJishou = null;
    viewZhihuan.setOnClickListener(null);
    viewZhihuan = null;
    viewDiya.setOnClickListener(null);
    viewDiya = null;
    viewZulin.setOnClickListener(null);
    viewZulin = null;
    viewChongzhi.setOnClickListener(null);
    viewChongzhi = null;
    viewShezhitime.setOnClickListener(null);
    viewShezhitime = null;
    viewQueding.setOnClickListener(null);
    viewQueding = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
