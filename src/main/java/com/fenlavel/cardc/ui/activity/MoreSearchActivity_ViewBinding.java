/*
 * Binds a MoreSearchActivity to the views of its layout. The constructor looks up each required
 * view by resource ID, checks it against the type of the matching activity field and stores it
 * there. For the 56 clickable views it also installs a debounced click listener that forwards to
 * the activity's single onClick(View). Each clickable view is also kept in a field of this object,
 * so that unbind() can later detach those listeners. Create the object after the activity's
 * content view exists and unbind it once; after that every bound activity field is null and a
 * further unbind() throws. Every listener calls the same onClick, so the activity can tell clicks
 * apart only by the View argument.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.Button;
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
 * Implementing Unbinder lets whoever holds this object release every binding with one unbind()
 * call, without knowing which fields were bound.
 */
public class MoreSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the two-argument constructor and cleared by unbind(). The null check on this field is
   * what makes a second unbind() fail at once instead of running over already-null view fields.
   */
  private MoreSearchActivity target;

  /**
   * Each view... field holds a clickable view whose listener the constructor set. They are kept
   * apart from the activity's fields because unbind() nulls the activity's fields first and still
   * needs these references to remove the listeners.
   */
  private View viewButtonCz;

  private View viewButtonQd;

  private View viewRlPinggushi;

  private View viewRlShangpai;

  private View viewBjBuxian;

  private View viewBj5;

  private View viewBj510;

  private View viewBj1020;

  private View viewBj2030;

  private View viewBj3040;

  private View viewBj40;

  private View viewLcBuxian;

  private View viewLc1;

  private View viewLc15;

  private View viewLc510;

  private View viewLc10;

  private View viewBsBuxian;

  private View viewBsSd;

  private View viewBsZd;

  private View viewBsSzyt;

  private View viewCarBuxian;

  private View viewCarJc;

  private View viewCarWxc;

  private View viewCarXxc;

  private View viewCarJcxc;

  private View viewCarZxc;

  private View viewCarDzxc;

  private View viewCarHhc;

  private View viewCarMpv;

  private View viewCarSuv;

  private View viewCarPc;

  private View viewCarPk;

  private View viewCarMbc;

  private View viewCbBuxian;

  private View viewCb5;

  private View viewCb4;

  private View viewCb3;

  private View viewCb2;

  private View viewCb1;

  /**
   * The color options are held as plain View here, but the constructor casts them to
   * RelativeLayout rather than CheckBox, so unlike the groups above they carry no checked state of
   * their own.
   */
  private View viewColorBuxian;

  private View viewColorBlack;

  private View viewColorWhite;

  private View viewColorSilvery;

  private View viewColorRed;

  private View viewColorGray;

  private View viewColorBlue;

  private View viewColorGreen;

  private View viewColorOrange;

  private View viewColorXb;

  private View viewColorGold;

  private View viewColorPurple;

  private View viewColorOther;

  private View viewLsBuXian;

  private View viewLsBendian;

  private View viewLsQita;

  /**
   * The back image is the last clickable view bound, and its listener is the last one released in
   * unbind().
   */
  private View viewIvBack;

  /**
   * Searches the whole window content via the decor view. This works only after the activity has
   * set its content view; otherwise the first lookup, R.id.button_cz, already throws
   * IllegalStateException.
   */
  public MoreSearchActivity_ViewBinding(MoreSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs in a fixed order and stops at the first missing or mistyped view, because each
   * lookup throws IllegalStateException. Activity fields assigned before that point stay set, but
   * no object is returned, so there is nothing to call unbind() on for a partial binding.
   */
  public MoreSearchActivity_ViewBinding(final MoreSearchActivity target, View source) {
    // Stored before any lookup so that unbind() can reach the activity; the listeners themselves
    // capture the final parameter, not this field.
    this.target = target;

    // One variable is reused for every clickable view: it holds the found View long enough to cast
    // it, remember it in a view... field and attach the listener.
    View view;
    // findRequiredView throws IllegalStateException when source has no view with this ID. The
    // quoted text is used only in that error message, so a missing button_cz is reported as "field
    // 'buttonCz' and method 'onClick'" instead of a bare number.
    view = Utils.findRequiredView(source, R.id.button_cz, "field 'buttonCz' and method 'onClick'");
    // castView checks the found view against Button.class and throws IllegalStateException on a
    // mismatch. Changing an element's type in the layout therefore means changing the activity
    // field and the class passed here together.
    target.buttonCz = Utils.castView(view, R.id.button_cz, "field 'buttonCz'", Button.class);
    viewButtonCz = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the view. If buttonCz and buttonQd are both tapped before that post runs, only
    // the first tap reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so while it stays attached to the view it keeps
        // the activity reachable; unbind() removes it for that reason.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_qd, "field 'buttonQd' and method 'onClick'");
    target.buttonQd = Utils.castView(view, R.id.button_qd, "field 'buttonQd'", Button.class);
    viewButtonQd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. Views bound this way
    // get no listener and no view... field; unbind() only nulls the activity field for them.
    target.txtPingguname = Utils.findRequiredViewAsType(source, R.id.txt_pingguname, "field 'txtPingguname'", TextView.class);
    target.ssadgws = Utils.findRequiredViewAsType(source, R.id.ssadgws, "field 'ssadgws'", ImageView.class);
    // The whole RelativeLayout row is clickable. The TextView and ImageView bound just above it
    // are separate fields with no listener of their own.
    view = Utils.findRequiredView(source, R.id.rl_pinggushi, "field 'rlPinggushi' and method 'onClick'");
    target.rlPinggushi = Utils.castView(view, R.id.rl_pinggushi, "field 'rlPinggushi'", RelativeLayout.class);
    viewRlPinggushi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtSptime = Utils.findRequiredViewAsType(source, R.id.txt_sptime, "field 'txtSptime'", TextView.class);
    target.ssadgwss = Utils.findRequiredViewAsType(source, R.id.ssadgwss, "field 'ssadgwss'", ImageView.class);
    // Same pattern as rl_pinggushi. If the layout drops this ID or either of the two views bound
    // before it, construction fails here, before any later group is bound.
    view = Utils.findRequiredView(source, R.id.rl_shangpai, "field 'rlShangpai' and method 'onClick'");
    target.rlShangpai = Utils.castView(view, R.id.rl_shangpai, "field 'rlShangpai'", RelativeLayout.class);
    viewRlShangpai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name does not match the resource ID here: R.id.llkkl feeds tvSpareTextTwo, and
    // R.id.hgjkjlks feeds tvSpareText below. Renaming either ID in the layout must be mirrored in
    // these lookups; unbind() refers only to the field names.
    target.tvSpareTextTwo = Utils.findRequiredViewAsType(source, R.id.llkkl, "field 'tvSpareTextTwo'", TextView.class);
    // etRightnum and etLeftnum are plain EditText bindings with no listener, so this class
    // attaches nothing that observes their text.
    target.etRightnum = Utils.findRequiredViewAsType(source, R.id.et_rightnum, "field 'etRightnum'", EditText.class);
    target.opopop = Utils.findRequiredViewAsType(source, R.id.opopop, "field 'opopop'", TextView.class);
    target.tvSpareText = Utils.findRequiredViewAsType(source, R.id.hgjkjlks, "field 'tvSpareText'", TextView.class);
    target.etLeftnum = Utils.findRequiredViewAsType(source, R.id.et_leftnum, "field 'etLeftnum'", EditText.class);
    // First of seven bj CheckBoxes. Every option in this and the following groups is a separate
    // CheckBox with its own listener, so nothing here makes bj_buxian and bj_5 exclusive; ticking
    // one leaves the other untouched as far as this class is concerned.
    view = Utils.findRequiredView(source, R.id.bj_buxian, "field 'bjBuxian' and method 'onClick'");
    // A CheckBox toggles its checked state inside performClick before the OnClickListener runs. So
    // when onClick receives bj_buxian, isChecked() already reports the new state. A tap dropped by
    // the debounce still toggles the box but never reaches onClick.
    target.bjBuxian = Utils.castView(view, R.id.bj_buxian, "field 'bjBuxian'", CheckBox.class);
    viewBjBuxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bj_5, "field 'bj5' and method 'onClick'");
    target.bj5 = Utils.castView(view, R.id.bj_5, "field 'bj5'", CheckBox.class);
    viewBj5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bj_510, "field 'bj510' and method 'onClick'");
    target.bj510 = Utils.castView(view, R.id.bj_510, "field 'bj510'", CheckBox.class);
    viewBj510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bj_1020, "field 'bj1020' and method 'onClick'");
    target.bj1020 = Utils.castView(view, R.id.bj_1020, "field 'bj1020'", CheckBox.class);
    viewBj1020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bj_2030, "field 'bj2030' and method 'onClick'");
    target.bj2030 = Utils.castView(view, R.id.bj_2030, "field 'bj2030'", CheckBox.class);
    viewBj2030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bj_3040, "field 'bj3040' and method 'onClick'");
    target.bj3040 = Utils.castView(view, R.id.bj_3040, "field 'bj3040'", CheckBox.class);
    viewBj3040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bj_40, "field 'bj40' and method 'onClick'");
    target.bj40 = Utils.castView(view, R.id.bj_40, "field 'bj40'", CheckBox.class);
    viewBj40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lc group has five CheckBoxes, starting with lc_buxian. Each option has its own view...
    // field so that unbind() can detach it individually.
    view = Utils.findRequiredView(source, R.id.lc_buxian, "field 'lcBuxian' and method 'onClick'");
    target.lcBuxian = Utils.castView(view, R.id.lc_buxian, "field 'lcBuxian'", CheckBox.class);
    viewLcBuxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lc_1, "field 'lc1' and method 'onClick'");
    target.lc1 = Utils.castView(view, R.id.lc_1, "field 'lc1'", CheckBox.class);
    viewLc1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lc_15, "field 'lc15' and method 'onClick'");
    target.lc15 = Utils.castView(view, R.id.lc_15, "field 'lc15'", CheckBox.class);
    viewLc15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lc_510, "field 'lc510' and method 'onClick'");
    target.lc510 = Utils.castView(view, R.id.lc_510, "field 'lc510'", CheckBox.class);
    viewLc510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lc_10, "field 'lc10' and method 'onClick'");
    target.lc10 = Utils.castView(view, R.id.lc_10, "field 'lc10'", CheckBox.class);
    viewLc10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bs group has four CheckBoxes. Binding order within a group affects only which missing ID
    // is reported first, not how clicks are routed.
    view = Utils.findRequiredView(source, R.id.bs_buxian, "field 'bsBuxian' and method 'onClick'");
    target.bsBuxian = Utils.castView(view, R.id.bs_buxian, "field 'bsBuxian'", CheckBox.class);
    viewBsBuxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_sd, "field 'bsSd' and method 'onClick'");
    target.bsSd = Utils.castView(view, R.id.bs_sd, "field 'bsSd'", CheckBox.class);
    viewBsSd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_zd, "field 'bsZd' and method 'onClick'");
    target.bsZd = Utils.castView(view, R.id.bs_zd, "field 'bsZd'", CheckBox.class);
    viewBsZd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_szyt, "field 'bsSzyt' and method 'onClick'");
    target.bsSzyt = Utils.castView(view, R.id.bs_szyt, "field 'bsSzyt'", CheckBox.class);
    viewBsSzyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The car group is the largest, with thirteen CheckBoxes. Each one calls the same onClick, so
    // a newly added option needs only a field, a lookup here and matching lines in unbind().
    view = Utils.findRequiredView(source, R.id.car_buxian, "field 'carBuxian' and method 'onClick'");
    target.carBuxian = Utils.castView(view, R.id.car_buxian, "field 'carBuxian'", CheckBox.class);
    viewCarBuxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_jc, "field 'carJc' and method 'onClick'");
    target.carJc = Utils.castView(view, R.id.car_jc, "field 'carJc'", CheckBox.class);
    viewCarJc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_wxc, "field 'carWxc' and method 'onClick'");
    target.carWxc = Utils.castView(view, R.id.car_wxc, "field 'carWxc'", CheckBox.class);
    viewCarWxc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_xxc, "field 'carXxc' and method 'onClick'");
    target.carXxc = Utils.castView(view, R.id.car_xxc, "field 'carXxc'", CheckBox.class);
    viewCarXxc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_jcxc, "field 'carJcxc' and method 'onClick'");
    target.carJcxc = Utils.castView(view, R.id.car_jcxc, "field 'carJcxc'", CheckBox.class);
    viewCarJcxc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_zxc, "field 'carZxc' and method 'onClick'");
    target.carZxc = Utils.castView(view, R.id.car_zxc, "field 'carZxc'", CheckBox.class);
    viewCarZxc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_dzxc, "field 'carDzxc' and method 'onClick'");
    target.carDzxc = Utils.castView(view, R.id.car_dzxc, "field 'carDzxc'", CheckBox.class);
    viewCarDzxc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_hhc, "field 'carHhc' and method 'onClick'");
    target.carHhc = Utils.castView(view, R.id.car_hhc, "field 'carHhc'", CheckBox.class);
    viewCarHhc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_mpv, "field 'carMpv' and method 'onClick'");
    target.carMpv = Utils.castView(view, R.id.car_mpv, "field 'carMpv'", CheckBox.class);
    viewCarMpv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_suv, "field 'carSuv' and method 'onClick'");
    target.carSuv = Utils.castView(view, R.id.car_suv, "field 'carSuv'", CheckBox.class);
    viewCarSuv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_pc, "field 'carPc' and method 'onClick'");
    target.carPc = Utils.castView(view, R.id.car_pc, "field 'carPc'", CheckBox.class);
    viewCarPc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_pk, "field 'carPk' and method 'onClick'");
    target.carPk = Utils.castView(view, R.id.car_pk, "field 'carPk'", CheckBox.class);
    viewCarPk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_mbc, "field 'carMbc' and method 'onClick'");
    target.carMbc = Utils.castView(view, R.id.car_mbc, "field 'carMbc'", CheckBox.class);
    viewCarMbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cb group has six CheckBoxes, bound from cb_5 down to cb_1; the order in which their
    // listeners are set has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.cb_buxian, "field 'cbBuxian' and method 'onClick'");
    target.cbBuxian = Utils.castView(view, R.id.cb_buxian, "field 'cbBuxian'", CheckBox.class);
    viewCbBuxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_5, "field 'cb5' and method 'onClick'");
    target.cb5 = Utils.castView(view, R.id.cb_5, "field 'cb5'", CheckBox.class);
    viewCb5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_4, "field 'cb4' and method 'onClick'");
    target.cb4 = Utils.castView(view, R.id.cb_4, "field 'cb4'", CheckBox.class);
    viewCb4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_3, "field 'cb3' and method 'onClick'");
    target.cb3 = Utils.castView(view, R.id.cb_3, "field 'cb3'", CheckBox.class);
    viewCb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_2, "field 'cb2' and method 'onClick'");
    target.cb2 = Utils.castView(view, R.id.cb_2, "field 'cb2'", CheckBox.class);
    viewCb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_1, "field 'cb1' and method 'onClick'");
    target.cb1 = Utils.castView(view, R.id.cb_1, "field 'cb1'", CheckBox.class);
    viewCb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvColor is bound without a listener. Only the RelativeLayout color options below it report
    // clicks.
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    // Thirteen color options follow, each cast to RelativeLayout. If one of them becomes a
    // CheckBox or another type in the layout, castView throws, and the field type must change too.
    view = Utils.findRequiredView(source, R.id.color_buxian, "field 'colorBuxian' and method 'onClick'");
    target.colorBuxian = Utils.castView(view, R.id.color_buxian, "field 'colorBuxian'", RelativeLayout.class);
    viewColorBuxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_black, "field 'colorBlack' and method 'onClick'");
    target.colorBlack = Utils.castView(view, R.id.color_black, "field 'colorBlack'", RelativeLayout.class);
    viewColorBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_white, "field 'colorWhite' and method 'onClick'");
    target.colorWhite = Utils.castView(view, R.id.color_white, "field 'colorWhite'", RelativeLayout.class);
    viewColorWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_silvery, "field 'colorSilvery' and method 'onClick'");
    target.colorSilvery = Utils.castView(view, R.id.color_silvery, "field 'colorSilvery'", RelativeLayout.class);
    viewColorSilvery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_red, "field 'colorRed' and method 'onClick'");
    target.colorRed = Utils.castView(view, R.id.color_red, "field 'colorRed'", RelativeLayout.class);
    viewColorRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_gray, "field 'colorGray' and method 'onClick'");
    target.colorGray = Utils.castView(view, R.id.color_gray, "field 'colorGray'", RelativeLayout.class);
    viewColorGray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // linearYanseOne is bound between color_gray and color_blue and gets no listener. Its position
    // in the order only affects which missing view is reported first.
    target.linearYanseOne = Utils.findRequiredViewAsType(source, R.id.linear_yanse_one, "field 'linearYanseOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.color_blue, "field 'colorBlue' and method 'onClick'");
    target.colorBlue = Utils.castView(view, R.id.color_blue, "field 'colorBlue'", RelativeLayout.class);
    viewColorBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_green, "field 'colorGreen' and method 'onClick'");
    target.colorGreen = Utils.castView(view, R.id.color_green, "field 'colorGreen'", RelativeLayout.class);
    viewColorGreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_orange, "field 'colorOrange' and method 'onClick'");
    target.colorOrange = Utils.castView(view, R.id.color_orange, "field 'colorOrange'", RelativeLayout.class);
    viewColorOrange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_xb, "field 'colorXb' and method 'onClick'");
    target.colorXb = Utils.castView(view, R.id.color_xb, "field 'colorXb'", RelativeLayout.class);
    viewColorXb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_gold, "field 'colorGold' and method 'onClick'");
    target.colorGold = Utils.castView(view, R.id.color_gold, "field 'colorGold'", RelativeLayout.class);
    viewColorGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_purple, "field 'colorPurple' and method 'onClick'");
    target.colorPurple = Utils.castView(view, R.id.color_purple, "field 'colorPurple'", RelativeLayout.class);
    viewColorPurple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_other, "field 'colorOther' and method 'onClick'");
    target.colorOther = Utils.castView(view, R.id.color_other, "field 'colorOther'", RelativeLayout.class);
    viewColorOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // linearYanseTwo follows the last color option and, like linearYanseOne, is held only as an
    // activity field.
    target.linearYanseTwo = Utils.findRequiredViewAsType(source, R.id.linear_yanse_two, "field 'linearYanseTwo'", LinearLayout.class);
    // The field is spelled lsBuXian, unlike the other buxian fields. The same spelling is used in
    // unbind(), so a rename must touch both places.
    view = Utils.findRequiredView(source, R.id.ls_buxian, "field 'lsBuXian' and method 'onClick'");
    target.lsBuXian = Utils.castView(view, R.id.ls_buxian, "field 'lsBuXian'", CheckBox.class);
    viewLsBuXian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ls_bendian, "field 'lsBendian' and method 'onClick'");
    target.lsBendian = Utils.castView(view, R.id.ls_bendian, "field 'lsBendian'", CheckBox.class);
    viewLsBendian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ls_qita, "field 'lsQita' and method 'onClick'");
    target.lsQita = Utils.castView(view, R.id.ls_qita, "field 'lsQita'", CheckBox.class);
    viewLsQita = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lsd and liansuodian are RelativeLayouts bound without listeners, so unlike rl_pinggushi they
    // are not made clickable by this class.
    target.lsd = Utils.findRequiredViewAsType(source, R.id.lsd, "field 'lsd'", RelativeLayout.class);
    target.liansuodian = Utils.findRequiredViewAsType(source, R.id.liansuodian, "field 'liansuodian'", RelativeLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // iv_back is an ImageView whose clicks go to the same onClick as every other option, so the
    // activity must recognise it by the View passed in.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // This is the last listener set; after it returns, all 71 activity fields are non-null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so that this.target can be cleared first while the method
    // keeps working on the activity.
    MoreSearchActivity target = this.target;
    // Guards against a second unbind(). Without this check, the already-null view fields would
    // cause a NullPointerException at viewButtonCz.setOnClickListener instead of a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before any other step means that if a later step throws, the binding still
    // counts as released and a retry fails at the check above.
    this.target = null;

    // Resets all 71 activity fields set in the constructor, including the 15 bound without a
    // listener. Activity code that reads these fields after unbind() gets null.
    target.buttonCz = null;
    target.buttonQd = null;
    target.txtPingguname = null;
    target.ssadgws = null;
    target.rlPinggushi = null;
    target.txtSptime = null;
    target.ssadgwss = null;
    target.rlShangpai = null;
    target.tvSpareTextTwo = null;
    target.etRightnum = null;
    target.opopop = null;
    target.tvSpareText = null;
    target.etLeftnum = null;
    target.bjBuxian = null;
    target.bj5 = null;
    target.bj510 = null;
    target.bj1020 = null;
    target.bj2030 = null;
    target.bj3040 = null;
    target.bj40 = null;
    target.lcBuxian = null;
    target.lc1 = null;
    target.lc15 = null;
    target.lc510 = null;
    target.lc10 = null;
    target.bsBuxian = null;
    target.bsSd = null;
    target.bsZd = null;
    target.bsSzyt = null;
    target.carBuxian = null;
    target.carJc = null;
    target.carWxc = null;
    target.carXxc = null;
    target.carJcxc = null;
    target.carZxc = null;
    target.carDzxc = null;
    target.carHhc = null;
    target.carMpv = null;
    target.carSuv = null;
    target.carPc = null;
    target.carPk = null;
    target.carMbc = null;
    target.cbBuxian = null;
    target.cb5 = null;
    target.cb4 = null;
    target.cb3 = null;
    target.cb2 = null;
    target.cb1 = null;
    target.tvColor = null;
    target.colorBuxian = null;
    target.colorBlack = null;
    target.colorWhite = null;
    target.colorSilvery = null;
    target.colorRed = null;
    target.colorGray = null;
    target.linearYanseOne = null;
    target.colorBlue = null;
    target.colorGreen = null;
    target.colorOrange = null;
    target.colorXb = null;
    target.colorGold = null;
    target.colorPurple = null;
    target.colorOther = null;
    target.linearYanseTwo = null;
    target.lsBuXian = null;
    target.lsBendian = null;
    target.lsQita = null;
    target.lsd = null;
    target.liansuodian = null;
    target.txt_title = null;
    target.iv_back = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener that holds the
    // activity. Without this, a view that outlives the activity would keep it reachable, and a
    // late click would call onClick while every field is null.
    viewButtonCz.setOnClickListener(null);
    viewButtonCz = null;
    viewButtonQd.setOnClickListener(null);
    viewButtonQd = null;
    viewRlPinggushi.setOnClickListener(null);
    viewRlPinggushi = null;
    viewRlShangpai.setOnClickListener(null);
    viewRlShangpai = null;
    viewBjBuxian.setOnClickListener(null);
    viewBjBuxian = null;
    viewBj5.setOnClickListener(null);
    viewBj5 = null;
    viewBj510.setOnClickListener(null);
    viewBj510 = null;
    viewBj1020.setOnClickListener(null);
    viewBj1020 = null;
    viewBj2030.setOnClickListener(null);
    viewBj2030 = null;
    viewBj3040.setOnClickListener(null);
    viewBj3040 = null;
    viewBj40.setOnClickListener(null);
    viewBj40 = null;
    viewLcBuxian.setOnClickListener(null);
    viewLcBuxian = null;
    viewLc1.setOnClickListener(null);
    viewLc1 = null;
    viewLc15.setOnClickListener(null);
    viewLc15 = null;
    viewLc510.setOnClickListener(null);
    viewLc510 = null;
    viewLc10.setOnClickListener(null);
    viewLc10 = null;
    viewBsBuxian.setOnClickListener(null);
    viewBsBuxian = null;
    viewBsSd.setOnClickListener(null);
    viewBsSd = null;
    viewBsZd.setOnClickListener(null);
    viewBsZd = null;
    viewBsSzyt.setOnClickListener(null);
    viewBsSzyt = null;
    viewCarBuxian.setOnClickListener(null);
    viewCarBuxian = null;
    viewCarJc.setOnClickListener(null);
    viewCarJc = null;
    viewCarWxc.setOnClickListener(null);
    viewCarWxc = null;
    viewCarXxc.setOnClickListener(null);
    viewCarXxc = null;
    viewCarJcxc.setOnClickListener(null);
    viewCarJcxc = null;
    viewCarZxc.setOnClickListener(null);
    viewCarZxc = null;
    viewCarDzxc.setOnClickListener(null);
    viewCarDzxc = null;
    viewCarHhc.setOnClickListener(null);
    viewCarHhc = null;
    viewCarMpv.setOnClickListener(null);
    viewCarMpv = null;
    viewCarSuv.setOnClickListener(null);
    viewCarSuv = null;
    viewCarPc.setOnClickListener(null);
    viewCarPc = null;
    viewCarPk.setOnClickListener(null);
    viewCarPk = null;
    viewCarMbc.setOnClickListener(null);
    viewCarMbc = null;
    viewCbBuxian.setOnClickListener(null);
    viewCbBuxian = null;
    viewCb5.setOnClickListener(null);
    viewCb5 = null;
    viewCb4.setOnClickListener(null);
    viewCb4 = null;
    viewCb3.setOnClickListener(null);
    viewCb3 = null;
    viewCb2.setOnClickListener(null);
    viewCb2 = null;
    viewCb1.setOnClickListener(null);
    viewCb1 = null;
    viewColorBuxian.setOnClickListener(null);
    viewColorBuxian = null;
    viewColorBlack.setOnClickListener(null);
    viewColorBlack = null;
    viewColorWhite.setOnClickListener(null);
    viewColorWhite = null;
    viewColorSilvery.setOnClickListener(null);
    viewColorSilvery = null;
    viewColorRed.setOnClickListener(null);
    viewColorRed = null;
    viewColorGray.setOnClickListener(null);
    viewColorGray = null;
    viewColorBlue.setOnClickListener(null);
    viewColorBlue = null;
    viewColorGreen.setOnClickListener(null);
    viewColorGreen = null;
    viewColorOrange.setOnClickListener(null);
    viewColorOrange = null;
    viewColorXb.setOnClickListener(null);
    viewColorXb = null;
    viewColorGold.setOnClickListener(null);
    viewColorGold = null;
    viewColorPurple.setOnClickListener(null);
    viewColorPurple = null;
    viewColorOther.setOnClickListener(null);
    viewColorOther = null;
    viewLsBuXian.setOnClickListener(null);
    viewLsBuXian = null;
    viewLsBendian.setOnClickListener(null);
    viewLsBendian = null;
    viewLsQita.setOnClickListener(null);
    viewLsQita = null;
    // Last of the 56 listener removals. Views bound without a listener were never stored in this
    // object, so nothing further remains to release.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
