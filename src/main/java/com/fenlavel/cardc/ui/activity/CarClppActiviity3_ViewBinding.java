/*
 * Binds the views of a CarClppActiviity3 screen to that activity's fields and routes taps on
 * iv_back and txt_user to its onClick. The constructor looks up each required id under a root
 * view, casts it to the field's type and stores it. unbind reverses this and may run only once per
 * binding.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.myview.QuickSideBarTipsView;
import com.fenlavel.cardc.ui.myview.QuickSideBarView;

public class CarClppActiviity3_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private CarClppActiviity3 target;

  /**
   * Keeps the iv_back view so unbind can remove its click listener.
   */
  private View view2131296949;

  private View view2131297854;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups throw.
   */
  public CarClppActiviity3_ViewBinding(CarClppActiviity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarClppActiviity3_ViewBinding(final CarClppActiviity3 target, View source) {
    this.target = target;

    View view;
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // Looked up once as a plain View so the same object can be cast into the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296949 = view;
    // The listener captures target, which is why unbind detaches it; the debouncing base class
    // drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
    target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
    view2131297854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so a layout change shows up here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.quickSideBarTipsView = Utils.findRequiredViewAsType(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'", QuickSideBarTipsView.class);
    target.quickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'quickSideBarView'", QuickSideBarView.class);
    target.recyclerViewCx = Utils.findRequiredViewAsType(source, R.id.recyclerView_cx, "field 'recyclerViewCx'", RecyclerView.class);
    target.recyclerViewHx = Utils.findRequiredViewAsType(source, R.id.recyclerView_hx, "field 'recyclerViewHx'", RecyclerView.class);
    target.editXh = Utils.findRequiredViewAsType(source, R.id.edit_xh, "field 'editXh'", EditText.class);
    target.llRecyXh = Utils.findRequiredViewAsType(source, R.id.ll_recy_xh, "field 'llRecyXh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarClppActiviity3 target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.recyclerView = null;
    target.quickSideBarTipsView = null;
    target.quickSideBarView = null;
    target.recyclerViewCx = null;
    target.recyclerViewHx = null;
    target.editXh = null;
    target.llRecyXh = null;

    // Removing the listeners drops the activity references the views hold through them.
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
  }
}
