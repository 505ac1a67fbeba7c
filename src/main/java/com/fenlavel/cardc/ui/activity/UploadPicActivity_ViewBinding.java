/*
 * Binds 26 image views in an upload-picture activity to that activity's fields and routes every
 * click on them to one activity method, using Butter Knife helpers. Both constructors end up in
 * the two-argument one, which looks up each id under a root view, casts it to ImageView, stores it
 * on the activity, keeps its own copy of the view, and attaches a click listener. The unbind
 * method reverses all of that and can run only once per binding object. Clicks go through one
 * shared handler on the activity until unbind runs.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

/**
 * Holds one private reference per bound view besides the activity's own field, so unbind can still
 * reach each view after the activity fields are nulled.
 */
public class UploadPicActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, and that null is how a second unbind call
   * is detected and rejected.
   */
  private UploadPicActivity target;

  /**
   * Private copy of the view also stored in the activity's tvZhengqian field; unbind uses this
   * copy to remove the click listener, so it must stay set until then.
   */
  private View viewZhengqian;

  private View viewZuoqian45;

  private View viewZuoqiandeng;

  private View viewChemen;

  private View viewFadongji;

  private View viewYibiaopan;

  private View viewNeishi;

  private View viewHoupainei;

  private View viewZhenghoufang;

  private View viewCheshencemian;

  private View viewHouweideng;

  private View viewLungu;

  private View viewHoubeixiang;

  private View viewQianpaizhongkong;

  private View viewQianpainei;

  private View viewYaoshi;

  private View viewXingshizheng;

  private View viewCheliangpaizhao;

  private View viewGouzhishuizheng;

  private View viewMaizhushenfenzheng;

  private View viewQitaOne;

  private View viewDengjizheng;

  private View viewYuanshifapiao;

  private View viewYuancheshenfenzheng;

  private View viewCheliangmingpai;

  private View viewQitaTwo;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content view must already be set, or the first required lookup fails.
   */
  public UploadPicActivity_ViewBinding(UploadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Can be called with any root view that contains all 26 ids, not only the decor view; `target`
   * is final because each anonymous listener captures it.
   */
  public UploadPicActivity_ViewBinding(final UploadPicActivity target, View source) {
    this.target = target;

    // One local is reused for each of the 26 lookups, so every block must copy it into its private
    // field before the next lookup overwrites it.
    View view;
    // Throws IllegalStateException if the id is not under `source`; the quoted text names the
    // field and method so the message points at the failing binding.
    view = Utils.findRequiredView(source, R.id.tv_zhengqian, "field 'tvZhengqian' and method 'onImgClick'");
    // Fails with an exception naming 'tvZhengqian' if the found view is not an ImageView; the raw
    // `view` is kept separately because only View methods are needed later.
    target.tvZhengqian = Utils.castView(view, R.id.tv_zhengqian, "field 'tvZhengqian'", ImageView.class);
    viewZhengqian = view;
    // The debouncing listener drops a quick repeat click instead of handing it to the activity, so
    // double taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every one of the 26 views calls this same method with itself as the argument, so
        // onImgClick can tell the views apart only by the passed view, for example by its id.
        target.onImgClick(v);
      }
    });
    // Each later block repeats the same lookup, cast, store and listener steps for another id; the
    // blocks run in field order, so if several ids are missing, the first one in this order is the
    // one reported.
    view = Utils.findRequiredView(source, R.id.tv_zuoqian45, "field 'tvZuoqian45' and method 'onImgClick'");
    target.tvZuoqian45 = Utils.castView(view, R.id.tv_zuoqian45, "field 'tvZuoqian45'", ImageView.class);
    viewZuoqian45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuoqiandeng, "field 'tvZuoqiandeng' and method 'onImgClick'");
    target.tvZuoqiandeng = Utils.castView(view, R.id.tv_zuoqiandeng, "field 'tvZuoqiandeng'", ImageView.class);
    viewZuoqiandeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chemen, "field 'tvChemen' and method 'onImgClick'");
    target.tvChemen = Utils.castView(view, R.id.tv_chemen, "field 'tvChemen'", ImageView.class);
    viewChemen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fadongji, "field 'tvFadongji' and method 'onImgClick'");
    target.tvFadongji = Utils.castView(view, R.id.tv_fadongji, "field 'tvFadongji'", ImageView.class);
    viewFadongji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yibiaopan, "field 'tvYibiaopan' and method 'onImgClick'");
    target.tvYibiaopan = Utils.castView(view, R.id.tv_yibiaopan, "field 'tvYibiaopan'", ImageView.class);
    viewYibiaopan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_neishi, "field 'tvNeishi' and method 'onImgClick'");
    target.tvNeishi = Utils.castView(view, R.id.tv_neishi, "field 'tvNeishi'", ImageView.class);
    viewNeishi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_houpainei, "field 'tvHoupainei' and method 'onImgClick'");
    target.tvHoupainei = Utils.castView(view, R.id.tv_houpainei, "field 'tvHoupainei'", ImageView.class);
    viewHoupainei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhenghoufang, "field 'tvZhenghoufang' and method 'onImgClick'");
    target.tvZhenghoufang = Utils.castView(view, R.id.tv_zhenghoufang, "field 'tvZhenghoufang'", ImageView.class);
    viewZhenghoufang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    // Nothing is shared between blocks except the reused local, so reordering or removing one
    // block affects only that view, as long as the matching field and the unbind lines change with
    // it.
    view = Utils.findRequiredView(source, R.id.tv_cheshencemian, "field 'tvCheshencemian' and method 'onImgClick'");
    target.tvCheshencemian = Utils.castView(view, R.id.tv_cheshencemian, "field 'tvCheshencemian'", ImageView.class);
    viewCheshencemian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_houweideng, "field 'tvHouweideng' and method 'onImgClick'");
    target.tvHouweideng = Utils.castView(view, R.id.tv_houweideng, "field 'tvHouweideng'", ImageView.class);
    viewHouweideng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lungu, "field 'tvLungu' and method 'onImgClick'");
    target.tvLungu = Utils.castView(view, R.id.tv_lungu, "field 'tvLungu'", ImageView.class);
    viewLungu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_houbeixiang, "field 'tvHoubeixiang' and method 'onImgClick'");
    target.tvHoubeixiang = Utils.castView(view, R.id.tv_houbeixiang, "field 'tvHoubeixiang'", ImageView.class);
    viewHoubeixiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qianpaizhongkong, "field 'tvQianpaizhongkong' and method 'onImgClick'");
    target.tvQianpaizhongkong = Utils.castView(view, R.id.tv_qianpaizhongkong, "field 'tvQianpaizhongkong'", ImageView.class);
    viewQianpaizhongkong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qianpainei, "field 'tvQianpainei' and method 'onImgClick'");
    target.tvQianpainei = Utils.castView(view, R.id.tv_qianpainei, "field 'tvQianpainei'", ImageView.class);
    viewQianpainei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoshi, "field 'tvYaoshi' and method 'onImgClick'");
    target.tvYaoshi = Utils.castView(view, R.id.tv_yaoshi, "field 'tvYaoshi'", ImageView.class);
    viewYaoshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xingshizheng, "field 'tvXingshizheng' and method 'onImgClick'");
    target.tvXingshizheng = Utils.castView(view, R.id.tv_xingshizheng, "field 'tvXingshizheng'", ImageView.class);
    viewXingshizheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cheliangpaizhao, "field 'tvCheliangpaizhao' and method 'onImgClick'");
    target.tvCheliangpaizhao = Utils.castView(view, R.id.tv_cheliangpaizhao, "field 'tvCheliangpaizhao'", ImageView.class);
    viewCheliangpaizhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gouzhishuizheng, "field 'tvGouzhishuizheng' and method 'onImgClick'");
    target.tvGouzhishuizheng = Utils.castView(view, R.id.tv_gouzhishuizheng, "field 'tvGouzhishuizheng'", ImageView.class);
    viewGouzhishuizheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maizhushenfenzheng, "field 'tvMaizhushenfenzheng' and method 'onImgClick'");
    target.tvMaizhushenfenzheng = Utils.castView(view, R.id.tv_maizhushenfenzheng, "field 'tvMaizhushenfenzheng'", ImageView.class);
    viewMaizhushenfenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    // tv_qita_one and tv_qita_two are separate ids bound to separate fields, but both still reach
    // onImgClick, so the handler distinguishes them only through the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_qita_one, "field 'tvQitaOne' and method 'onImgClick'");
    target.tvQitaOne = Utils.castView(view, R.id.tv_qita_one, "field 'tvQitaOne'", ImageView.class);
    viewQitaOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dengjizheng, "field 'tvDengjizheng' and method 'onImgClick'");
    target.tvDengjizheng = Utils.castView(view, R.id.tv_dengjizheng, "field 'tvDengjizheng'", ImageView.class);
    viewDengjizheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuanshifapiao, "field 'tvYuanshifapiao' and method 'onImgClick'");
    target.tvYuanshifapiao = Utils.castView(view, R.id.tv_yuanshifapiao, "field 'tvYuanshifapiao'", ImageView.class);
    viewYuanshifapiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuancheshenfenzheng, "field 'tvYuancheshenfenzheng' and method 'onImgClick'");
    target.tvYuancheshenfenzheng = Utils.castView(view, R.id.tv_yuancheshenfenzheng, "field 'tvYuancheshenfenzheng'", ImageView.class);
    viewYuancheshenfenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cheliangmingpai, "field 'tvCheliangmingpai' and method 'onImgClick'");
    target.tvCheliangmingpai = Utils.castView(view, R.id.tv_cheliangmingpai, "field 'tvCheliangmingpai'", ImageView.class);
    viewCheliangmingpai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    // Final binding; if any earlier lookup or cast threw, the constructor stops partway, views
    // bound before that point keep their listeners, and no binding object exists to unbind them.
    view = Utils.findRequiredView(source, R.id.tv_qita_two, "field 'tvQitaTwo' and method 'onImgClick'");
    target.tvQitaTwo = Utils.castView(view, R.id.tv_qita_two, "field 'tvQitaTwo'", ImageView.class);
    viewQitaTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be nulled right away while the rest of the method still
    // uses the activity.
    UploadPicActivity target = this.target;
    // A second call finds the field already null and throws, so callers must track whether they
    // have unbound already.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeated call is still
    // rejected instead of running the clearing again.
    this.target = null;

    // After this block, activity code that reads any of these 26 fields gets null, so it must not
    // touch them once unbind has run.
    target.tvZhengqian = null;
    target.tvZuoqian45 = null;
    target.tvZuoqiandeng = null;
    target.tvChemen = null;
    target.tvFadongji = null;
    target.tvYibiaopan = null;
    target.tvNeishi = null;
    target.tvHoupainei = null;
    target.tvZhenghoufang = null;
    target.tvCheshencemian = null;
    target.tvHouweideng = null;
    target.tvLungu = null;
    target.tvHoubeixiang = null;
    target.tvQianpaizhongkong = null;
    target.tvQianpainei = null;
    target.tvYaoshi = null;
    target.tvXingshizheng = null;
    target.tvCheliangpaizhao = null;
    target.tvGouzhishuizheng = null;
    target.tvMaizhushenfenzheng = null;
    target.tvQitaOne = null;
    target.tvDengjizheng = null;
    target.tvYuanshifapiao = null;
    target.tvYuancheshenfenzheng = null;
    target.tvCheliangmingpai = null;
    target.tvQitaTwo = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping
    // the activity reachable and stops later clicks from reaching onImgClick.
    viewZhengqian.setOnClickListener(null);
    // Dropping the private copy leaves this object with no view references after the listener has
    // been removed.
    viewZhengqian = null;
    viewZuoqian45.setOnClickListener(null);
    viewZuoqian45 = null;
    viewZuoqiandeng.setOnClickListener(null);
    viewZuoqiandeng = null;
    viewChemen.setOnClickListener(null);
    viewChemen = null;
    viewFadongji.setOnClickListener(null);
    viewFadongji = null;
    viewYibiaopan.setOnClickListener(null);
    viewYibiaopan = null;
    viewNeishi.setOnClickListener(null);
    viewNeishi = null;
    viewHoupainei.setOnClickListener(null);
    viewHoupainei = null;
    viewZhenghoufang.setOnClickListener(null);
    viewZhenghoufang = null;
    viewCheshencemian.setOnClickListener(null);
    viewCheshencemian = null;
    viewHouweideng.setOnClickListener(null);
    viewHouweideng = null;
    viewLungu.setOnClickListener(null);
    viewLungu = null;
    viewHoubeixiang.setOnClickListener(null);
    viewHoubeixiang = null;
    viewQianpaizhongkong.setOnClickListener(null);
    viewQianpaizhongkong = null;
    viewQianpainei.setOnClickListener(null);
    viewQianpainei = null;
    viewYaoshi.setOnClickListener(null);
    viewYaoshi = null;
    viewXingshizheng.setOnClickListener(null);
    viewXingshizheng = null;
    viewCheliangpaizhao.setOnClickListener(null);
    viewCheliangpaizhao = null;
    viewGouzhishuizheng.setOnClickListener(null);
    viewGouzhishuizheng = null;
    viewMaizhushenfenzheng.setOnClickListener(null);
    viewMaizhushenfenzheng = null;
    viewQitaOne.setOnClickListener(null);
    viewQitaOne = null;
    viewDengjizheng.setOnClickListener(null);
    viewDengjizheng = null;
    viewYuanshifapiao.setOnClickListener(null);
    viewYuanshifapiao = null;
    viewYuancheshenfenzheng.setOnClickListener(null);
    viewYuancheshenfenzheng = null;
    viewCheliangmingpai.setOnClickListener(null);
    viewCheliangmingpai = null;
    viewQitaTwo.setOnClickListener(null);
    // After the last pair, this object holds neither the activity nor any view; binding again
    // needs a new instance, since unbind on this one would now throw.
    viewQitaTwo = null;
  }
}
