/*
 * Connects the views of a CarDetailActivity layout to the activity's fields without attaching any
 * listeners. The two-argument constructor resolves 46 required ids under a root view and casts
 * each to the field's declared type. unbind sets the same 46 fields back to null. The first
 * missing id or mismatched type throws from the constructor, and the fields after it stay
 * unassigned.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.view.NoScrollListView;
import com.fenlavel.cardc.widget.MyTextView;

public class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  private CarDetailActivity target;

  /**
   * Searches the whole window through its decor view, which needs the activity's content layout to
   * be set before this runs.
   */
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, such as a separately inflated one, as long as it contains every id
   * looked up below.
   */
  public CarDetailActivity_ViewBinding(CarDetailActivity target, View source) {
    this.target = target;

    // No lookup depends on another, so reordering these statements changes only which missing id
    // is reported first.
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.mViewPager2, "field 'mViewPager2'", ViewPager.class);
    // The text passed to each lookup names the field, so a thrown message points at the field to
    // check rather than only the id.
    target.imgCarImage = Utils.findRequiredViewAsType(source, R.id.img_carImage, "field 'imgCarImage'", ImageView.class);
    target.btnCyzt = Utils.findRequiredViewAsType(source, R.id.btn_cyzt, "field 'btnCyzt'", Button.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvXiegang = Utils.findRequiredViewAsType(source, R.id.tv_xiegang, "field 'tvXiegang'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvCarnames = Utils.findRequiredViewAsType(source, R.id.tv_carnames, "field 'tvCarnames'", TextView.class);
    target.tvNewcarprice = Utils.findRequiredViewAsType(source, R.id.tv_newcarprice, "field 'tvNewcarprice'", TextView.class);
    target.tvLrsjRen = Utils.findRequiredViewAsType(source, R.id.tv_lrsj_ren, "field 'tvLrsjRen'", TextView.class);
    target.tvGjck = Utils.findRequiredViewAsType(source, R.id.tv_gjck, "field 'tvGjck'", TextView.class);
    target.zxcbbb = Utils.findRequiredViewAsType(source, R.id.zxcbbb, "field 'zxcbbb'", ImageView.class);
    target.tvLururen = Utils.findRequiredViewAsType(source, R.id.tv_lururen, "field 'tvLururen'", TextView.class);
    target.tvTheprice = Utils.findRequiredViewAsType(source, R.id.tv_theprice, "field 'tvTheprice'", TextView.class);
    target.rlTheprice = Utils.findRequiredViewAsType(source, R.id.rl_theprice, "field 'rlTheprice'", RelativeLayout.class);
    // Typed as NoScrollListView, so the view at lv_zhaopian must be that class or a subclass, or
    // the cast check throws.
    target.lvZhaopian = Utils.findRequiredViewAsType(source, R.id.lv_zhaopian, "field 'lvZhaopian'", NoScrollListView.class);
    target.zxcbbbb = Utils.findRequiredViewAsType(source, R.id.zxcbbbb, "field 'zxcbbbb'", ImageView.class);
    target.rlJrfw = Utils.findRequiredViewAsType(source, R.id.rl_jrfw, "field 'rlJrfw'", RelativeLayout.class);
    target.txtCarjibie = Utils.findRequiredViewAsType(source, R.id.txt_carjibie, "field 'txtCarjibie'", TextView.class);
    target.txtCarkuling = Utils.findRequiredViewAsType(source, R.id.txt_carkuling, "field 'txtCarkuling'", TextView.class);
    target.txtCarzhengbei = Utils.findRequiredViewAsType(source, R.id.txt_carzhengbei, "field 'txtCarzhengbei'", TextView.class);
    target.txtCarzaiku = Utils.findRequiredViewAsType(source, R.id.txt_carzaiku, "field 'txtCarzaiku'", TextView.class);
    target.tvMendianName = Utils.findRequiredViewAsType(source, R.id.tv_mendian_name, "field 'tvMendianName'", TextView.class);
    // The six numbered fields in each group map one to one onto ids with the same numbers; keep
    // the pairs aligned when adding or removing rows.
    target.tvClDangAn1 = Utils.findRequiredViewAsType(source, R.id.tvClDangAn1, "field 'tvClDangAn1'", TextView.class);
    target.tvClDangAn2 = Utils.findRequiredViewAsType(source, R.id.tvClDangAn2, "field 'tvClDangAn2'", TextView.class);
    target.tvClDangAn3 = Utils.findRequiredViewAsType(source, R.id.tvClDangAn3, "field 'tvClDangAn3'", TextView.class);
    target.tvClDangAn4 = Utils.findRequiredViewAsType(source, R.id.tvClDangAn4, "field 'tvClDangAn4'", TextView.class);
    target.tvClDangAn5 = Utils.findRequiredViewAsType(source, R.id.tvClDangAn5, "field 'tvClDangAn5'", TextView.class);
    target.tvClDangAn6 = Utils.findRequiredViewAsType(source, R.id.tvClDangAn6, "field 'tvClDangAn6'", TextView.class);
    // Three fields here use MyTextView, so a plain TextView at tvDetailMore, tvDetailPingguMore or
    // tvDetailShangyongcheMore would fail the type check.
    target.tvDetailMore = Utils.findRequiredViewAsType(source, R.id.tvDetailMore, "field 'tvDetailMore'", MyTextView.class);
    target.rlDetailPinggu = Utils.findRequiredViewAsType(source, R.id.rlDetailPinggu, "field 'rlDetailPinggu'", RelativeLayout.class);
    target.tvDetailPingguBaojia = Utils.findRequiredViewAsType(source, R.id.tvDetailPingguBaojia, "field 'tvDetailPingguBaojia'", TextView.class);
    target.tvDetailPingguMore = Utils.findRequiredViewAsType(source, R.id.tvDetailPingguMore, "field 'tvDetailPingguMore'", MyTextView.class);
    target.tvDetailShangyongcheMore = Utils.findRequiredViewAsType(source, R.id.tvDetailShangyongcheMore, "field 'tvDetailShangyongcheMore'", MyTextView.class);
    target.tvClShangyongche1 = Utils.findRequiredViewAsType(source, R.id.tvClShangyongche1, "field 'tvClShangyongche1'", TextView.class);
    target.tvClShangyongche2 = Utils.findRequiredViewAsType(source, R.id.tvClShangyongche2, "field 'tvClShangyongche2'", TextView.class);
    target.tvClShangyongche3 = Utils.findRequiredViewAsType(source, R.id.tvClShangyongche3, "field 'tvClShangyongche3'", TextView.class);
    target.tvClShangyongche4 = Utils.findRequiredViewAsType(source, R.id.tvClShangyongche4, "field 'tvClShangyongche4'", TextView.class);
    target.tvClShangyongche5 = Utils.findRequiredViewAsType(source, R.id.tvClShangyongche5, "field 'tvClShangyongche5'", TextView.class);
    target.tvClShangyongche6 = Utils.findRequiredViewAsType(source, R.id.tvClShangyongche6, "field 'tvClShangyongche6'", TextView.class);
    // The field name keeps the id's spelling ll_shagnyongcheinfo; renaming one without the other
    // breaks the lookup or the activity's references.
    target.llShagnyongcheinfo = Utils.findRequiredViewAsType(source, R.id.ll_shagnyongcheinfo, "field 'llShagnyongcheinfo'", LinearLayout.class);
    target.btn_quickly = Utils.findRequiredViewAsType(source, R.id.btn_quickly, "field 'btn_quickly'", Button.class);
    // Field names do not always match ids: recyclerViewinfo reads recyclerview_detail_info and
    // recyclerView reads recyclerview_tool, so search by id when renaming either side.
    target.recyclerViewinfo = Utils.findRequiredViewAsType(source, R.id.recyclerview_detail_info, "field 'recyclerViewinfo'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_tool, "field 'recyclerView'", RecyclerView.class);
    // txt_title and iv_back are the same ids the other screens here bind for their header.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // btn_user is bound as an ImageView, not a Button, so the view at this id must be an ImageView
    // or a subclass.
    target.btn_user = Utils.findRequiredViewAsType(source, R.id.btn_user, "field 'btn_user'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the member can be nulled before the views are cleared.
    CarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind reach the exception above.
    this.target = null;

    // Nulling the fields lets the views be released while the activity object still exists. The
    // activity must not touch these fields after this point.
    target.mViewPager2 = null;
    target.imgCarImage = null;
    target.btnCyzt = null;
    target.tvIndex = null;
    target.tvXiegang = null;
    target.tvSum = null;
    target.tvCarnames = null;
    target.tvNewcarprice = null;
    target.tvLrsjRen = null;
    target.tvGjck = null;
    target.zxcbbb = null;
    target.tvLururen = null;
    target.tvTheprice = null;
    target.rlTheprice = null;
    target.lvZhaopian = null;
    target.zxcbbbb = null;
    target.rlJrfw = null;
    target.txtCarjibie = null;
    target.txtCarkuling = null;
    target.txtCarzhengbei = null;
    target.txtCarzaiku = null;
    target.tvMendianName = null;
    target.tvClDangAn1 = null;
    target.tvClDangAn2 = null;
    target.tvClDangAn3 = null;
    target.tvClDangAn4 = null;
    target.tvClDangAn5 = null;
    target.tvClDangAn6 = null;
    target.tvDetailMore = null;
    target.rlDetailPinggu = null;
    target.tvDetailPingguBaojia = null;
    target.tvDetailPingguMore = null;
    target.tvDetailShangyongcheMore = null;
    target.tvClShangyongche1 = null;
    target.tvClShangyongche2 = null;
    target.tvClShangyongche3 = null;
    target.tvClShangyongche4 = null;
    target.tvClShangyongche5 = null;
    target.tvClShangyongche6 = null;
    target.llShagnyongcheinfo = null;
    target.btn_quickly = null;
    target.recyclerViewinfo = null;
    target.recyclerView = null;
    target.txt_title = null;
    target.iv_back = null;
    target.btn_user = null;
  }
}
