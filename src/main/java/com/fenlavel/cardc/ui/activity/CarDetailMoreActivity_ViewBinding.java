/*
 * Binds CarDetailMoreActivity's title, back icon and ten vehicle detail text views to its fields
 * and routes taps on the back icon to its onClick. Construction has to succeed before initData
 * writes to these fields. unbind clears the fields and detaches the listener, and it can do this
 * only once.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class CarDetailMoreActivity_ViewBinding implements Unbinder {
  private CarDetailMoreActivity target;

  /**
   * Holds the iv_back view so unbind can remove the listener that refers to the activity.
   */
  private View view2131296949;

  /**
   * Reached through ButterKnife.bind(activity); it searches from the decor view, so the content
   * layout must already be set.
   */
  public CarDetailMoreActivity_ViewBinding(CarDetailMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarDetailMoreActivity_ViewBinding(final CarDetailMoreActivity target, View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // Fetched as a plain View first, so one lookup serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296949 = view;
    // Debouncing drops a tap that arrives before the previous one has been handled, so a quick
    // double tap calls onClick, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtCarbianhao = Utils.findRequiredViewAsType(source, R.id.txt_carbianhao, "field 'txtCarbianhao'", TextView.class);
    target.txtCarVIN = Utils.findRequiredViewAsType(source, R.id.txt_carVIN, "field 'txtCarVIN'", TextView.class);
    target.txtCarNumAddress = Utils.findRequiredViewAsType(source, R.id.txt_carNumAddress, "field 'txtCarNumAddress'", TextView.class);
    target.txtCarKuCunWeiZhi = Utils.findRequiredViewAsType(source, R.id.txt_carKuCunWeiZhi, "field 'txtCarKuCunWeiZhi'", TextView.class);
    target.txtCarHbbz = Utils.findRequiredViewAsType(source, R.id.txt_carHbbz, "field 'txtCarHbbz'", TextView.class);
    target.txtCarYbfw = Utils.findRequiredViewAsType(source, R.id.txt_carYbfw, "field 'txtCarYbfw'", TextView.class);
    target.txtCarJrfwu = Utils.findRequiredViewAsType(source, R.id.txt_carJrfwu, "field 'txtCarJrfwu'", TextView.class);
    target.txtCarType = Utils.findRequiredViewAsType(source, R.id.txt_carType, "field 'txtCarType'", TextView.class);
    target.txtCarBsxiang = Utils.findRequiredViewAsType(source, R.id.txt_carBsxiang, "field 'txtCarBsxiang'", TextView.class);
    target.txtCarColor = Utils.findRequiredViewAsType(source, R.id.txt_carColor, "field 'txtCarColor'", TextView.class);
  }

  @Override
  public void unbind() {
    CarDetailMoreActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txtCarbianhao = null;
    target.txtCarVIN = null;
    target.txtCarNumAddress = null;
    target.txtCarKuCunWeiZhi = null;
    target.txtCarHbbz = null;
    target.txtCarYbfw = null;
    target.txtCarJrfwu = null;
    target.txtCarType = null;
    target.txtCarBsxiang = null;
    target.txtCarColor = null;

    // Detaching the listener drops the activity reference the view holds through it.
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
  }
}
