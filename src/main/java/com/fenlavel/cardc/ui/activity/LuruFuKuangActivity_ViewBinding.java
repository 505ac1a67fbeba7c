/*
 * Connects LuruFuKuangActivity's nine view fields to views found by id in a layout tree. Only
 * iv_back and txt_user get click listeners, which send clicks to the activity's onClick. The
 * lookups go through ButterKnife's Utils, which throws with the quoted description when a view is
 * missing or has the wrong type. unbind clears the fields and the two listeners, and a second call
 * throws.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class LuruFuKuangActivity_ViewBinding implements Unbinder {
  private LuruFuKuangActivity target;

  private View ivBackView;
  private View txtUserView;

  public LuruFuKuangActivity_ViewBinding(LuruFuKuangActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LuruFuKuangActivity_ViewBinding(final LuruFuKuangActivity target, View source) {
    this.target = target;

    // The title view is only read into a field, with no listener attached.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    txtUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The amount and note views are bound by type only. The activity attaches its own text watcher
    // to etBenCiFuKuang after binding.
    target.tvClpp = Utils.findRequiredViewAsType(source, R.id.tv_clpp, "field 'tvClpp'", TextView.class);
    target.tvYingFuKuang = Utils.findRequiredViewAsType(source, R.id.tv_yingFuKuang, "field 'tvYingFuKuang'", TextView.class);
    target.tvYiFuKuang = Utils.findRequiredViewAsType(source, R.id.tv_yiFuKuang, "field 'tvYiFuKuang'", TextView.class);
    target.tvYingFuYuKuang = Utils.findRequiredViewAsType(source, R.id.tv_yingFuYuKuang, "field 'tvYingFuYuKuang'", TextView.class);
    target.etBenCiFuKuang = Utils.findRequiredViewAsType(source, R.id.etBenCiFuKuang, "field 'etBenCiFuKuang'", EditText.class);
    target.etFuKuangMiaoShu = Utils.findRequiredViewAsType(source, R.id.etFuKuangMiaoShu, "field 'etFuKuangMiaoShu'", EditText.class);
  }

  @Override
  public void unbind() {
    LuruFuKuangActivity target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.tvClpp = null;
    target.tvYingFuKuang = null;
    target.tvYiFuKuang = null;
    target.tvYingFuYuKuang = null;
    target.etBenCiFuKuang = null;
    target.etFuKuangMiaoShu = null;

    // Only the two views that got listeners need them detached. The other views are released by
    // nulling the activity fields above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtUserView.setOnClickListener(null);
    txtUserView = null;
  }
}
