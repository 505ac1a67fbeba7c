/*
 * Wires the views of a CustomManageListActivity to its fields and sends clicks on sixteen of them
 * to the activity's single onClick method, then undoes all of it in unbind. The constructor looks
 * up each view by id under a source view and stores it in the target's fields. For every clickable
 * view it also keeps a private reference, so unbind can later detach that view's listener. Binding
 * must finish before the activity uses those fields, and unbind may run only once: a second call
 * throws because target is already null.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dropDown.DropdownButton;
import com.fenlavel.cardc.view.SingleLayoutListView;

public class CustomManageListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null value is also
   * how the binding records that it has been cleared.
   */
  private CustomManageListActivity target;

  /**
   * These view references exist only so unbind can remove the listeners set in the constructor.
   * Each one holds the same object as the matching field on the target.
   */
  private View allClickView;

  private View noneClickView;

  private View hClickView;

  private View aClickView;

  private View bClickView;

  private View cClickView;

  private View nClickView;

  private View oClickView;

  private View dClickView;

  private View tClickView;

  private View daihuifangClickView;

  private View allHuifangClickView;

  private View yidaodianClickView;

  private View weidaodianClickView;

  private View allDaodianClickView;

  private View addCustomerClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; otherwise
   * the required lookups fail.
   */
  public CustomManageListActivity_ViewBinding(CustomManageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomManageListActivity_ViewBinding(final CustomManageListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source, or if the view is
    // not of the given class. The quoted text only names the field in that error message.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mDropBtn1 = Utils.findRequiredViewAsType(source, R.id.dropBtn1, "field 'mDropBtn1'", DropdownButton.class);
    target.mDropBtn2 = Utils.findRequiredViewAsType(source, R.id.dropBtn2, "field 'mDropBtn2'", DropdownButton.class);
    target.lvKehuguanli = Utils.findRequiredViewAsType(source, R.id.lv_kehuguanli, "field 'lvKehuguanli'", SingleLayoutListView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    // One scratch variable serves every clickable view. Each view is looked up untyped first, so
    // the same instance can be cast into its field and also be given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", CheckBox.class);
    allClickView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so rapid
    // taps reach onClick once. Each listener passes the clicked view on, so onClick can tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_none, "field 'tvNone' and method 'onClick'");
    target.tvNone = Utils.castView(view, R.id.tv_none, "field 'tvNone'", CheckBox.class);
    noneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_H, "field 'tvH' and method 'onClick'");
    target.tvH = Utils.castView(view, R.id.tv_H, "field 'tvH'", CheckBox.class);
    hClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_A, "field 'tvA' and method 'onClick'");
    target.tvA = Utils.castView(view, R.id.tv_A, "field 'tvA'", CheckBox.class);
    aClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_B, "field 'tvB' and method 'onClick'");
    target.tvB = Utils.castView(view, R.id.tv_B, "field 'tvB'", CheckBox.class);
    bClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_C, "field 'tvC' and method 'onClick'");
    target.tvC = Utils.castView(view, R.id.tv_C, "field 'tvC'", CheckBox.class);
    cClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_N, "field 'tvN' and method 'onClick'");
    target.tvN = Utils.castView(view, R.id.tv_N, "field 'tvN'", CheckBox.class);
    nClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_O, "field 'tvO' and method 'onClick'");
    target.tvO = Utils.castView(view, R.id.tv_O, "field 'tvO'", CheckBox.class);
    oClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_D, "field 'tvD' and method 'onClick'");
    target.tvD = Utils.castView(view, R.id.tv_D, "field 'tvD'", CheckBox.class);
    dClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_T, "field 'tvT' and method 'onClick'");
    target.tvT = Utils.castView(view, R.id.tv_T, "field 'tvT'", CheckBox.class);
    tClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daihuifang, "field 'tvDaihuifang' and method 'onClick'");
    target.tvDaihuifang = Utils.castView(view, R.id.tv_daihuifang, "field 'tvDaihuifang'", CheckBox.class);
    daihuifangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_huifang, "field 'tvAllHuifang' and method 'onClick'");
    target.tvAllHuifang = Utils.castView(view, R.id.tv_all_huifang, "field 'tvAllHuifang'", CheckBox.class);
    allHuifangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yidaodian, "field 'tvYidaodian' and method 'onClick'");
    target.tvYidaodian = Utils.castView(view, R.id.tv_yidaodian, "field 'tvYidaodian'", CheckBox.class);
    yidaodianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weidaodian, "field 'tvWeidaodian' and method 'onClick'");
    target.tvWeidaodian = Utils.castView(view, R.id.tv_weidaodian, "field 'tvWeidaodian'", CheckBox.class);
    weidaodianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_daodian, "field 'tvAllDaodian' and method 'onClick'");
    target.tvAllDaodian = Utils.castView(view, R.id.tv_all_daodian, "field 'tvAllDaodian'", CheckBox.class);
    allDaodianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_customer, "field 'tvAddCustomer' and method 'onClick'");
    // Unlike the other clickable views, this one is cast to TextView rather than CheckBox, so the
    // layout view with this id must be a TextView or a subclass of it.
    target.tvAddCustomer = Utils.castView(view, R.id.tv_add_customer, "field 'tvAddCustomer'", TextView.class);
    addCustomerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomManageListActivity target = this.target;
    // A null target means unbind has already run. Calling it a second time is an error, not a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so any later call reaches the guard above.
    this.target = null;

    target.imageBack = null;
    target.etSearch = null;
    target.mDropBtn1 = null;
    target.mDropBtn2 = null;
    target.lvKehuguanli = null;
    target.mProgressBar = null;
    target.tvAll = null;
    target.tvNone = null;
    target.tvH = null;
    target.tvA = null;
    target.tvB = null;
    target.tvC = null;
    target.tvN = null;
    target.tvO = null;
    target.tvD = null;
    target.tvT = null;
    target.tvDaihuifang = null;
    target.tvAllHuifang = null;
    target.tvYidaodian = null;
    target.tvWeidaodian = null;
    target.tvAllDaodian = null;
    target.tvAddCustomer = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners hold the
    // target, so a listener left on a view that is still alive would keep the activity reachable.
    allClickView.setOnClickListener(null);
    allClickView = null;
    noneClickView.setOnClickListener(null);
    noneClickView = null;
    hClickView.setOnClickListener(null);
    hClickView = null;
    aClickView.setOnClickListener(null);
    aClickView = null;
    bClickView.setOnClickListener(null);
    bClickView = null;
    cClickView.setOnClickListener(null);
    cClickView = null;
    nClickView.setOnClickListener(null);
    nClickView = null;
    oClickView.setOnClickListener(null);
    oClickView = null;
    dClickView.setOnClickListener(null);
    dClickView = null;
    tClickView.setOnClickListener(null);
    tClickView = null;
    daihuifangClickView.setOnClickListener(null);
    daihuifangClickView = null;
    allHuifangClickView.setOnClickListener(null);
    allHuifangClickView = null;
    yidaodianClickView.setOnClickListener(null);
    yidaodianClickView = null;
    weidaodianClickView.setOnClickListener(null);
    weidaodianClickView = null;
    allDaodianClickView.setOnClickListener(null);
    allDaodianClickView = null;
    addCustomerClickView.setOnClickListener(null);
    addCustomerClickView = null;
  }
}
