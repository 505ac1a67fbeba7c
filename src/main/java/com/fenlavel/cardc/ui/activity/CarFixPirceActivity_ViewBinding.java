/*
 * Looks up the views of CarFixPirceActivity's screen by resource id, stores each in a field of the
 * activity, and routes clicks on four of them (iv_back, txt_user, rlGjck, btnPriceCar) to the
 * activity's single onClick method. The constructor does all the binding in one pass over the
 * source view. unbind undoes it by nulling the activity's fields and detaching the four listeners.
 * The four clickable views are also kept in this object's own fields, and unbind relies on them.
 * Construct once after the layout is in place, and call unbind at most once.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class CarFixPirceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected and rejected.
   */
  private CarFixPirceActivity target;

  /**
   * Private copy of the back view, so unbind can still reach it to remove the listener after the
   * activity's iv_back field has been nulled.
   */
  private View viewIvBack;

  private View viewTxtUser;

  private View viewRlGjck;

  private View viewBtnPriceCar;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup finds nothing and throws.
   */
  public CarFixPirceActivity_ViewBinding(CarFixPirceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is absent from source, and
   * castView throws when the view is not of the requested class; the quoted descriptions only feed
   * those error messages. An exception stops binding part way, leaving earlier fields set and
   * later ones null.
   */
  public CarFixPirceActivity_ViewBinding(final CarFixPirceActivity target, View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, remembered
    // privately, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener calls doClick for a click and ignores further clicks until it
    // re-enables itself on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view to the same onClick, so the activity tells them
        // apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    viewTxtUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as plain fields with no listener, so they need no private copy.
    target.imgXinche = Utils.findRequiredViewAsType(source, R.id.img_xinche, "field 'imgXinche'", ImageView.class);
    target.carPicUrl = Utils.findRequiredViewAsType(source, R.id.carPicUrl, "field 'carPicUrl'", ImageView.class);
    target.tvbh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvbh'", TextView.class);
    target.rlNbbh = Utils.findRequiredViewAsType(source, R.id.rl_nbbh, "field 'rlNbbh'", RelativeLayout.class);
    target.tvClpp = Utils.findRequiredViewAsType(source, R.id.tv_clpp, "field 'tvClpp'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.carOtherInfo = Utils.findRequiredViewAsType(source, R.id.car_other_info, "field 'carOtherInfo'", TextView.class);
    target.tvCaigouJiage = Utils.findRequiredViewAsType(source, R.id.tv_caigou_jiage, "field 'tvCaigouJiage'", TextView.class);
    target.tvPingguJiage = Utils.findRequiredViewAsType(source, R.id.tv_pinggu_jiage, "field 'tvPingguJiage'", TextView.class);
    target.tvZhengbeiYusuan = Utils.findRequiredViewAsType(source, R.id.tv_zhengbei_yusuan, "field 'tvZhengbeiYusuan'", TextView.class);
    target.tvQiTaFeiYong = Utils.findRequiredViewAsType(source, R.id.tv_qita_feiyong, "field 'tvQiTaFeiYong'", TextView.class);
    target.editMarkPriceCar = Utils.findRequiredViewAsType(source, R.id.edit_mark_price_car, "field 'editMarkPriceCar'", EditText.class);
    target.editNetPriceCar = Utils.findRequiredViewAsType(source, R.id.edit_net_price_car, "field 'editNetPriceCar'", EditText.class);
    target.editFloorPriceCar = Utils.findRequiredViewAsType(source, R.id.edit_floor_price_car, "field 'editFloorPriceCar'", EditText.class);
    target.editJingliDjjia = Utils.findRequiredViewAsType(source, R.id.edit_jingli_djjia, "field 'editJingliDjjia'", EditText.class);
    target.editPifaDjjia = Utils.findRequiredViewAsType(source, R.id.edit_pifa_djjia, "field 'editPifaDjjia'", EditText.class);
    target.editExplain = Utils.findRequiredViewAsType(source, R.id.edit_explain, "field 'editExplain'", EditText.class);
    target.tvHelpTool = Utils.findRequiredViewAsType(source, R.id.tv_help_tool, "field 'tvHelpTool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gjck, "field 'rlGjck' and method 'onClick'");
    target.rlGjck = Utils.castView(view, R.id.rl_gjck, "field 'rlGjck'", RelativeLayout.class);
    viewRlGjck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price_Car, "field 'btnPriceCar' and method 'onClick'");
    target.btnPriceCar = Utils.castView(view, R.id.btn_price_Car, "field 'btnPriceCar'", Button.class);
    viewBtnPriceCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are also bound without listeners; unbind nulls them along with the rest.
    target.tvCaigouJiageDanwei = Utils.findRequiredViewAsType(source, R.id.tv_caigou_jiage_danwei, "field 'tvCaigouJiageDanwei'", TextView.class);
    target.tvPingguJiageDanwei = Utils.findRequiredViewAsType(source, R.id.tv_pinggu_jiage_danwei, "field 'tvPingguJiageDanwei'", TextView.class);
    target.tvZhengbeiYusuanDanwei = Utils.findRequiredViewAsType(source, R.id.tv_zhengbei_yusuan_danwei, "field 'tvZhengbeiYusuanDanwei'", TextView.class);
    target.tvQitaFeiyongDanwei = Utils.findRequiredViewAsType(source, R.id.tv_qita_feiyong_danwei, "field 'tvQitaFeiyongDanwei'", TextView.class);
    target.tvMarkPriceCarDanwei = Utils.findRequiredViewAsType(source, R.id.tv_mark_price_car_danwei, "field 'tvMarkPriceCarDanwei'", TextView.class);
    target.tvNetPriceCarDanwei = Utils.findRequiredViewAsType(source, R.id.tv_net_price_car_danwei, "field 'tvNetPriceCarDanwei'", TextView.class);
    target.tvFloorPriceCarDanwei = Utils.findRequiredViewAsType(source, R.id.tv_floor_price_car_danwei, "field 'tvFloorPriceCarDanwei'", TextView.class);
    target.tvJingliDjjiaDanwei = Utils.findRequiredViewAsType(source, R.id.tv_jingli_djjia_danwei, "field 'tvJingliDjjiaDanwei'", TextView.class);
    target.tvPifaDjjiaDanwei = Utils.findRequiredViewAsType(source, R.id.tv_pifa_djjia_danwei, "field 'tvPifaDjjiaDanwei'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared through it after this.target is
    // reset.
    CarFixPirceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field of the activity is null, so activity code running after
    // unbind must not touch them.
    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.imgXinche = null;
    target.carPicUrl = null;
    target.tvbh = null;
    target.rlNbbh = null;
    target.tvClpp = null;
    target.tvVin = null;
    target.carOtherInfo = null;
    target.tvCaigouJiage = null;
    target.tvPingguJiage = null;
    target.tvZhengbeiYusuan = null;
    target.tvQiTaFeiYong = null;
    target.editMarkPriceCar = null;
    target.editNetPriceCar = null;
    target.editFloorPriceCar = null;
    target.editJingliDjjia = null;
    target.editPifaDjjia = null;
    target.editExplain = null;
    target.tvHelpTool = null;
    target.rlGjck = null;
    target.btnPriceCar = null;
    target.tvCaigouJiageDanwei = null;
    target.tvPingguJiageDanwei = null;
    target.tvZhengbeiYusuanDanwei = null;
    target.tvQitaFeiyongDanwei = null;
    target.tvMarkPriceCarDanwei = null;
    target.tvNetPriceCarDanwei = null;
    target.tvFloorPriceCarDanwei = null;
    target.tvJingliDjjiaDanwei = null;
    target.tvPifaDjjiaDanwei = null;

    // Listeners are removed through the private copies, since the target fields were nulled above;
    // the constructor assigned each copy, so none is null on the first unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTxtUser.setOnClickListener(null);
    viewTxtUser = null;
    viewRlGjck.setOnClickListener(null);
    viewRlGjck = null;
    viewBtnPriceCar.setOnClickListener(null);
    viewBtnPriceCar = null;
  }
}
