/*
 * Connects the detail screen's layout views to fields of a ZhengBeiDetailActivity and detaches
 * them again on unbind. The constructor looks up each view by id under the given root and casts it
 * to the field's type. Two of the views, the back image and the edit text, also get a click
 * listener that forwards to the activity's single onViewClicked, so that method has to tell the
 * two apart by the clicked view's id. unbind nulls every field it set and removes both listeners.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class ZhengBeiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to detect a second
   * call.
   */
  private ZhengBeiDetailActivity target;

  /**
   * Keeps the back image view so unbind can remove the click listener set on it.
   */
  private View view2131296476;

  /**
   * Keeps the edit text view for the same reason.
   */
  private View view2131297104;

  public ZhengBeiDetailActivity_ViewBinding(ZhengBeiDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view has to be set before
    // this runs or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public ZhengBeiDetailActivity_ViewBinding(final ZhengBeiDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports everything
    // that depended on this id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296476 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views need only a field and no listener, so lookup and cast are done in one
    // call.
    target.tvZhengbeiStatus = Utils.findRequiredViewAsType(source, R.id.tv_zhengbei_Status, "field 'tvZhengbeiStatus'", TextView.class);
    target.tvZhengbeiTime = Utils.findRequiredViewAsType(source, R.id.tv_zhengbei_time, "field 'tvZhengbeiTime'", TextView.class);
    target.imgZhengbeiCarPic = Utils.findRequiredViewAsType(source, R.id.img_zhengbei_car_pic, "field 'imgZhengbeiCarPic'", ImageView.class);
    target.tvNbbh = Utils.findRequiredViewAsType(source, R.id.tv_nbbh, "field 'tvNbbh'", TextView.class);
    target.tvCarClpp = Utils.findRequiredViewAsType(source, R.id.tv_car_clpp, "field 'tvCarClpp'", TextView.class);
    target.tvCarDate = Utils.findRequiredViewAsType(source, R.id.tv_car_date, "field 'tvCarDate'", TextView.class);
    target.tvCarKucunInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_kucun_info, "field 'tvCarKucunInfo'", TextView.class);
    target.tvZhengbeiLine2 = Utils.findRequiredViewAsType(source, R.id.tv_zhengbei_line2, "field 'tvZhengbeiLine2'", TextView.class);
    target.tvZhengbeiLine3 = Utils.findRequiredViewAsType(source, R.id.tv_zhengbei_line3, "field 'tvZhengbeiLine3'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.zhengbeiInfoHint = Utils.findRequiredViewAsType(source, R.id.zhengbei_info_hint, "field 'zhengbeiInfoHint'", TextView.class);
    target.mZhengbeiDetailList = Utils.findRequiredViewAsType(source, R.id.zhengbei_detail_list, "field 'mZhengbeiDetailList'", ListView.class);
    target.rlDetaiList = Utils.findRequiredViewAsType(source, R.id.rl_detail_list, "field 'rlDetaiList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZhengBeiDetailActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvEdit = null;
    target.tvZhengbeiStatus = null;
    target.tvZhengbeiTime = null;
    target.imgZhengbeiCarPic = null;
    target.tvNbbh = null;
    target.tvCarClpp = null;
    target.tvCarDate = null;
    target.tvCarKucunInfo = null;
    target.tvZhengbeiLine2 = null;
    target.tvZhengbeiLine3 = null;
    target.llDetail = null;
    target.zhengbeiInfoHint = null;
    target.mZhengbeiDetailList = null;
    target.rlDetaiList = null;

    // Removing the listeners stops the two views from holding a reference to the activity once it
    // is unbound.
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
  }
}
