/*
 * Looks up the views of an AddCarActivity layout by resource id and stores them in the activity's
 * fields, then clears those fields again on request. The constructor does all of the lookups at
 * once, so every listed id must exist under the search root with a compatible view type, or
 * construction throws. The instance keeps a reference to the activity until unbind() runs.
 * unbind() nulls that reference and each field the constructor set, and it may be called only
 * once. Callers must therefore build the binding after the layout is in place and call unbind()
 * once they are done with those views.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

/**
 * Implements the library's Unbinder interface, so the activity can keep this object and release
 * the views through a plain unbind() call without knowing the concrete binding class.
 */
public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled. It is non-null from construction until unbind(), and null
   * afterwards, which is how a second unbind() is detected.
   */
  private AddCarActivity target;

  /**
   * Convenience form for binding straight to the activity: the window's decor view becomes the
   * search root, so views anywhere in the content layout are found.
   */
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    // Call this after setContentView. Before then the decor view holds none of the ids below, and
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor: source is the root searched for each id, so a caller can bind against any
   * view tree that contains these ids, not only the activity window.
   */
  public AddCarActivity_ViewBinding(AddCarActivity target, View source) {
    // The target is saved before the lookups. If one of them throws, the exception leaves the
    // constructor and no binding object is returned, yet fields assigned by earlier lines stay set
    // on the activity.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the requested class.
    // A missing id, or a view of another class, raises an IllegalStateException whose message
    // includes the quoted field description.
    target.authCyzt = Utils.findRequiredViewAsType(source, R.id.auth_cyzt, "field 'authCyzt'", TextView.class);
    target.authCarVin = Utils.findRequiredViewAsType(source, R.id.auth_CarVin, "field 'authCarVin'", TextView.class);
    target.authCarFdjh = Utils.findRequiredViewAsType(source, R.id.auth_CarFdjh, "field 'authCarFdjh'", TextView.class);
    target.authCarClpp = Utils.findRequiredViewAsType(source, R.id.auth_CarClpp, "field 'authCarClpp'", TextView.class);
    target.authCarccnf = Utils.findRequiredViewAsType(source, R.id.auth_Carccnf, "field 'authCarccnf'", TextView.class);
    target.authCarRukushijian = Utils.findRequiredViewAsType(source, R.id.auth_CarRukushijian, "field 'authCarRukushijian'", TextView.class);
    target.authCarShougouleixing = Utils.findRequiredViewAsType(source, R.id.auth_CarShougouleixing, "field 'authCarShougouleixing'", TextView.class);
    target.authCarWaiguanyanse = Utils.findRequiredViewAsType(source, R.id.auth_CarWaiguanyanse, "field 'authCarWaiguanyanse'", TextView.class);
    target.authCarNeishiyanse = Utils.findRequiredViewAsType(source, R.id.auth_CarNeishiyanse, "field 'authCarNeishiyanse'", TextView.class);
    target.authCarPaiqiliang = Utils.findRequiredViewAsType(source, R.id.auth_CarPaiqiliang, "field 'authCarPaiqiliang'", TextView.class);
    // Fields ending in _must are bound from their own ids, separate from the value view of the
    // same stem, so the activity can change one without touching the other.
    target.auth_CarPaiqiliang_must = Utils.findRequiredViewAsType(source, R.id.auth_CarPaiqiliang_must, "field 'auth_CarPaiqiliang_must'", TextView.class);
    target.authCarSuoshuyuangong = Utils.findRequiredViewAsType(source, R.id.auth_CarSuoshuyuangong, "field 'authCarSuoshuyuangong'", TextView.class);
    target.authCarCheliangjibie = Utils.findRequiredViewAsType(source, R.id.auth_CarCheliangjibie, "field 'authCarCheliangjibie'", TextView.class);
    target.authCarBiansuxiang = Utils.findRequiredViewAsType(source, R.id.auth_CarBiansuxiang, "field 'authCarBiansuxiang'", TextView.class);
    target.authCarHuanbaobiaozhun = Utils.findRequiredViewAsType(source, R.id.auth_CarHuanbaobiaozhun, "field 'authCarHuanbaobiaozhun'", TextView.class);
    target.authCarYaoshishumu = Utils.findRequiredViewAsType(source, R.id.auth_CarYaoshishumu, "field 'authCarYaoshishumu'", TextView.class);
    target.authCarYanbaofeiyong = Utils.findRequiredViewAsType(source, R.id.auth_CarYanbaofeiyong, "field 'authCarYanbaofeiyong'", TextView.class);
    target.authWtbh = Utils.findRequiredViewAsType(source, R.id.auth_wtbh, "field 'authWtbh'", TextView.class);
    // The only lookup here that asks for an ImageView. If the layout changes this id to a widget
    // that is not an ImageView, the type check fails at bind time rather than later inside the
    // activity.
    target.imgbtnvin = Utils.findRequiredViewAsType(source, R.id.imgbtn_vin, "field 'imgbtnvin'", ImageView.class);
    target.auth_wtbh_must = Utils.findRequiredViewAsType(source, R.id.auth_wtbh_must, "field 'auth_wtbh_must'", TextView.class);
    target.auth_CarShougouleixing_must = Utils.findRequiredViewAsType(source, R.id.auth_CarShougouleixing_must, "field 'auth_CarShougouleixing_must'", TextView.class);
    target.auth_cyzt_must = Utils.findRequiredViewAsType(source, R.id.auth_cyzt_must, "field 'auth_cyzt_must'", TextView.class);
    target.auth_CarVin_must = Utils.findRequiredViewAsType(source, R.id.auth_CarVin_must, "field 'auth_CarVin_must'", TextView.class);
    target.auth_CarFdjh_must = Utils.findRequiredViewAsType(source, R.id.auth_CarFdjh_must, "field 'auth_CarFdjh_must'", TextView.class);
    target.auth_CarClpp_must = Utils.findRequiredViewAsType(source, R.id.auth_CarClpp_must, "field 'auth_CarClpp_must'", TextView.class);
    target.auth_Carccnf_must = Utils.findRequiredViewAsType(source, R.id.auth_Carccnf_must, "field 'auth_Carccnf_must'", TextView.class);
    // Some _must ids, such as this one and the three after it, have no value field of the same
    // stem bound in this class. Removing them from the layout still breaks binding, because every
    // lookup here is required.
    target.auth_Carspnf_must = Utils.findRequiredViewAsType(source, R.id.auth_Carspnf_must, "field 'auth_Carspnf_must'", TextView.class);
    target.auth_CarJiaoqiangxiandaoqi_must = Utils.findRequiredViewAsType(source, R.id.auth_CarJiaoqiangxiandaoqi_must, "field 'auth_CarJiaoqiangxiandaoqi_must'", TextView.class);
    target.auth_CarNianjiandaoqi_must = Utils.findRequiredViewAsType(source, R.id.auth_CarNianjiandaoqi_must, "field 'auth_CarNianjiandaoqi_must'", TextView.class);
    target.auth_CarXingshilicheng_must = Utils.findRequiredViewAsType(source, R.id.auth_CarXingshilicheng_must, "field 'auth_CarXingshilicheng_must'", TextView.class);
    target.auth_CarWaiguanyanse_must = Utils.findRequiredViewAsType(source, R.id.auth_CarWaiguanyanse_must, "field 'auth_CarWaiguanyanse_must'", TextView.class);
    target.auth_CarNeishiyanse_must = Utils.findRequiredViewAsType(source, R.id.auth_CarNeishiyanse_must, "field 'auth_CarNeishiyanse_must'", TextView.class);
    target.auth_CarHuanbaobiaozhun_must = Utils.findRequiredViewAsType(source, R.id.auth_CarHuanbaobiaozhun_must, "field 'auth_CarHuanbaobiaozhun_must'", TextView.class);
    // From here on, the bindings come mostly in value/_must pairs, each pair on consecutive lines,
    // so adding or removing a field means editing both lines together.
    target.authCheZhulxr = Utils.findRequiredViewAsType(source, R.id.auth_CheZhulxr, "field 'authCheZhulxr'", TextView.class);
    target.auth_CheZhulxr_must = Utils.findRequiredViewAsType(source, R.id.auth_CheZhulxr_must, "field 'auth_CheZhulxr_must'", TextView.class);
    target.authCheZhulxdh = Utils.findRequiredViewAsType(source, R.id.auth_CheZhulxdh, "field 'authCheZhulxdh'", TextView.class);
    target.auth_CheZhulxdh_must = Utils.findRequiredViewAsType(source, R.id.auth_CheZhulxdh_must, "field 'auth_CheZhulxdh_must'", TextView.class);
    target.authCarxinchezhidaojia = Utils.findRequiredViewAsType(source, R.id.auth_Carxinchezhidaojia, "field 'authCarxinchezhidaojia'", TextView.class);
    target.auth_Carxinchezhidaojia_must = Utils.findRequiredViewAsType(source, R.id.auth_Carxinchezhidaojia_must, "field 'auth_Carxinchezhidaojia_must'", TextView.class);
    target.authCarkehubaojia = Utils.findRequiredViewAsType(source, R.id.auth_Carkehubaojia, "field 'authCarkehubaojia'", TextView.class);
    target.auth_Carkehubaojia_must = Utils.findRequiredViewAsType(source, R.id.auth_Carkehubaojia_must, "field 'auth_Carkehubaojia_must'", TextView.class);
    target.authCarpinggudaojia = Utils.findRequiredViewAsType(source, R.id.auth_Carpinggudaojia, "field 'authCarpinggudaojia'", TextView.class);
    target.auth_Carpinggudaojia_must = Utils.findRequiredViewAsType(source, R.id.auth_Carpinggudaojia_must, "field 'auth_Carpinggudaojia_must'", TextView.class);
    target.authCarbiaopaijiage = Utils.findRequiredViewAsType(source, R.id.auth_Carbiaopaijiage, "field 'authCarbiaopaijiage'", TextView.class);
    target.auth_Carbiaopaijiage_must = Utils.findRequiredViewAsType(source, R.id.auth_Carbiaopaijiage_must, "field 'auth_Carbiaopaijiage_must'", TextView.class);
    target.authCarwangluoshoujia = Utils.findRequiredViewAsType(source, R.id.auth_Carwangluoshoujia, "field 'authCarwangluoshoujia'", TextView.class);
    target.auth_Carwangluoshoujia_must = Utils.findRequiredViewAsType(source, R.id.auth_Carwangluoshoujia_must, "field 'auth_Carwangluoshoujia_must'", TextView.class);
    target.authCarxiaoshoudijia = Utils.findRequiredViewAsType(source, R.id.auth_Carxiaoshoudijia, "field 'authCarxiaoshoudijia'", TextView.class);
    target.auth_Carxiaoshoudijia_must = Utils.findRequiredViewAsType(source, R.id.auth_Carxiaoshoudijia_must, "field 'auth_Carxiaoshoudijia_must'", TextView.class);
    target.authCarYanbaofuwu = Utils.findRequiredViewAsType(source, R.id.auth_CarYanbaofuwu, "field 'authCarYanbaofuwu'", TextView.class);
    target.auth_CarYanbaofuwu_must = Utils.findRequiredViewAsType(source, R.id.auth_CarYanbaofuwu_must, "field 'auth_CarYanbaofuwu_must'", TextView.class);
    target.authCarShouxulianxiren = Utils.findRequiredViewAsType(source, R.id.auth_CarShouxulianxiren, "field 'authCarShouxulianxiren'", TextView.class);
    target.auth_CarShouxulianxiren_must = Utils.findRequiredViewAsType(source, R.id.auth_CarShouxulianxiren_must, "field 'auth_CarShouxulianxiren_must'", TextView.class);
    target.authCarShouxulianxirendianhua = Utils.findRequiredViewAsType(source, R.id.auth_CarShouxulianxirendianhua, "field 'authCarShouxulianxirendianhua'", TextView.class);
    target.auth_CarShouxulianxirendianhua_must = Utils.findRequiredViewAsType(source, R.id.auth_CarShouxulianxirendianhua_must, "field 'auth_CarShouxulianxirendianhua_must'", TextView.class);
    target.authCarXianSuoTiGongRen = Utils.findRequiredViewAsType(source, R.id.auth_CarXianSuoTiGongRen, "field 'authCarXianSuoTiGongRen'", TextView.class);
    target.auth_CarXianSuoTiGongRen_must = Utils.findRequiredViewAsType(source, R.id.auth_CarXianSuoTiGongRen_must, "field 'auth_CarXianSuoTiGongRen_must'", TextView.class);
    // The only EditText in the set, so the activity can read typed text from it. A plain TextView
    // at this id would fail the type check, since the requested class is the subclass.
    target.edit_XianSuoTiGongRen = Utils.findRequiredViewAsType(source, R.id.edit_XianSuoTiGongRen, "field 'edit_XianSuoTiGongRen'", EditText.class);
    target.authCarXianSuoTiGongRenBuMen = Utils.findRequiredViewAsType(source, R.id.auth_CarXianSuoTiGongRenBuMen, "field 'authCarXianSuoTiGongRenBuMen'", TextView.class);
    target.auth_CarXianSuoTiGongRenBuMen_must = Utils.findRequiredViewAsType(source, R.id.auth_CarXianSuoTiGongRenBuMen_must, "field 'auth_CarXianSuoTiGongRenBuMen_must'", TextView.class);
    // Uses a tv_ prefix rather than auth_ and is a third view for the same stem as the pair above,
    // so all three ids must be present in the layout.
    target.tv_CarXianSuoTiGongRenBuMen = Utils.findRequiredViewAsType(source, R.id.tv_CarXianSuoTiGongRenBuMen, "field 'tv_CarXianSuoTiGongRenBuMen'", TextView.class);
  }

  /**
   * Clears the references this binding set, so the activity stops holding the views. It may run
   * only once per binding object.
   */
  @Override
  public void unbind() {
    // Copied into a local first, so the field can be cleared before the per-view assignments.
    AddCarActivity target = this.target;
    // A second call finds the field already null and throws, which surfaces double-unbind mistakes
    // instead of silently ignoring them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means the binding no longer links to the activity, and any later
    // unbind() fails at the check above.
    this.target = null;

    // Each field assigned in the constructor is reset here in the same order. A field added to one
    // list must be added to the other, or it keeps pointing at a stale view after unbind.
    target.authCyzt = null;
    target.authCarVin = null;
    target.authCarFdjh = null;
    target.authCarClpp = null;
    target.authCarccnf = null;
    target.authCarRukushijian = null;
    target.authCarShougouleixing = null;
    target.authCarWaiguanyanse = null;
    target.authCarNeishiyanse = null;
    target.authCarPaiqiliang = null;
    target.auth_CarPaiqiliang_must = null;
    target.authCarSuoshuyuangong = null;
    target.authCarCheliangjibie = null;
    target.authCarBiansuxiang = null;
    target.authCarHuanbaobiaozhun = null;
    target.authCarYaoshishumu = null;
    target.authCarYanbaofeiyong = null;
    target.authWtbh = null;
    // Resets the single ImageView reference, matching the one ImageView lookup in the constructor.
    target.imgbtnvin = null;
    target.auth_wtbh_must = null;
    target.auth_CarShougouleixing_must = null;
    target.auth_cyzt_must = null;
    target.auth_CarVin_must = null;
    target.auth_CarFdjh_must = null;
    target.auth_CarClpp_must = null;
    target.auth_Carccnf_must = null;
    target.auth_Carspnf_must = null;
    target.auth_CarJiaoqiangxiandaoqi_must = null;
    target.auth_CarNianjiandaoqi_must = null;
    target.auth_CarXingshilicheng_must = null;
    target.auth_CarWaiguanyanse_must = null;
    target.auth_CarNeishiyanse_must = null;
    target.auth_CarHuanbaobiaozhun_must = null;
    target.authCheZhulxr = null;
    target.auth_CheZhulxr_must = null;
    target.authCheZhulxdh = null;
    target.auth_CheZhulxdh_must = null;
    target.authCarxinchezhidaojia = null;
    target.auth_Carxinchezhidaojia_must = null;
    target.authCarkehubaojia = null;
    target.auth_Carkehubaojia_must = null;
    target.authCarpinggudaojia = null;
    target.auth_Carpinggudaojia_must = null;
    target.authCarbiaopaijiage = null;
    target.auth_Carbiaopaijiage_must = null;
    target.authCarwangluoshoujia = null;
    target.auth_Carwangluoshoujia_must = null;
    target.authCarxiaoshoudijia = null;
    target.auth_Carxiaoshoudijia_must = null;
    target.authCarYanbaofuwu = null;
    target.auth_CarYanbaofuwu_must = null;
    target.authCarShouxulianxiren = null;
    target.auth_CarShouxulianxiren_must = null;
    target.authCarShouxulianxirendianhua = null;
    target.auth_CarShouxulianxirendianhua_must = null;
    target.authCarXianSuoTiGongRen = null;
    target.auth_CarXianSuoTiGongRen_must = null;
    // Resets the single EditText reference, so text typed into it can no longer be read through
    // this field after unbind.
    target.edit_XianSuoTiGongRen = null;
    target.authCarXianSuoTiGongRenBuMen = null;
    target.auth_CarXianSuoTiGongRenBuMen_must = null;
    // After this line every bound field reads null, so activity code that touches these fields
    // after unbind() gets a NullPointerException rather than a detached view.
    target.tv_CarXianSuoTiGongRenBuMen = null;
  }
}
