/*
 * Connects the list screen's layout views to fields of a ZhengBeiManageListActivity and detaches
 * them on unbind. Each view is looked up by id under the given root and cast to its field's type.
 * The back image and the brand dropdown also forward clicks to the activity's onViewClicked, which
 * handles them by view id. The owner dropdown is bound only as a field, and its selections are
 * handled by a listener the activity sets itself.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dropDown.DropdownButton;
import com.fenlavel.cardc.view.SingleLayoutListView;

public class ZhengBeiManageListActivity_ViewBinding implements Unbinder {
  private ZhengBeiManageListActivity target;

  /**
   * Keeps the back image view so unbind can remove its listener.
   */
  private View view2131296675;

  /**
   * Keeps the brand dropdown view for the same reason.
   */
  private View view2131296949;

  public ZhengBeiManageListActivity_ViewBinding(ZhengBeiManageListActivity target) {
    // Searches the window's decor view, so this has to run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhengBeiManageListActivity_ViewBinding(final ZhengBeiManageListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296675 = view;
    // Debounced, so a quick double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etSearch'", EditText.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dropBtn1, "field 'mDropBtnPinPai' and method 'onViewClicked'");
    target.mDropBtnPinPai = Utils.castView(view, R.id.dropBtn1, "field 'mDropBtnPinPai'", DropdownButton.class);
    view2131296949 = view;
    // The brand dropdown's click opens the model chooser through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDropBtnOwner = Utils.findRequiredViewAsType(source, R.id.dropBtn2, "field 'mDropBtnOwner'", DropdownButton.class);
    target.mZhengBeiList = Utils.findRequiredViewAsType(source, R.id.zhengbei_list, "field 'mZhengBeiList'", SingleLayoutListView.class);
    target.rlRelative = Utils.findRequiredViewAsType(source, R.id.rl_relative, "field 'rlRelative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZhengBeiManageListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.etSearch = null;
    target.layoutTitle = null;
    target.mDropBtnPinPai = null;
    target.mDropBtnOwner = null;
    target.mZhengBeiList = null;
    target.rlRelative = null;

    // Removing both listeners stops the views from holding a reference to the activity after
    // unbinding.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
  }
}
