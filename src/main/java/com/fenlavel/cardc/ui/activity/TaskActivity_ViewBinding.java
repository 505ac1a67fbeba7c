/*
 * Assigns TaskActivity's view fields for ButterKnife: the constructor finds each required view
 * under the source view and casts it to its field's type. A missing view or wrong type fails
 * inside the ButterKnife Utils lookup. No click listener is attached here, since
 * TaskActivity.onCreate sets the back arrow's listener itself. unbind nulls every bound field and
 * may run only once; a second call throws IllegalStateException.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.pulltorefresh.PullToRefreshListView;
import com.fenlavel.cardc.view.CirclePoint;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  public TaskActivity_ViewBinding(TaskActivity target) {
    // The window's decor view is the root for all lookups, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", CirclePoint.class);
    target.ivCircle2 = Utils.findRequiredViewAsType(source, R.id.iv_circle2, "field 'ivCircle2'", CirclePoint.class);
    target.yyRb1 = Utils.findRequiredViewAsType(source, R.id.yy_rb1, "field 'yyRb1'", RadioButton.class);
    target.yyRb2 = Utils.findRequiredViewAsType(source, R.id.yy_rb2, "field 'yyRb2'", RadioButton.class);
    target.yyRg = Utils.findRequiredViewAsType(source, R.id.yy_rg, "field 'yyRg'", RadioGroup.class);
    target.tvTasknum = Utils.findRequiredViewAsType(source, R.id.tv_tasknum, "field 'tvTasknum'", TextView.class);
    target.myPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.myPullToRefreshListView, "field 'myPullToRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    target.iv_back = null;
    target.ivCircle = null;
    target.ivCircle2 = null;
    target.yyRb1 = null;
    target.yyRb2 = null;
    target.yyRg = null;
    target.tvTasknum = null;
    target.myPullToRefreshListView = null;
  }
}
