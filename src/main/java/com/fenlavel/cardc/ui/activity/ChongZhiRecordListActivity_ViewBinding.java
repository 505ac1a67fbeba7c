/*
 * Finds each required view of ChongZhiRecordListActivity by id and stores it in the matching
 * field. unbind sets those fields back to null.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dropDown.DropdownButton;

public class ChongZhiRecordListActivity_ViewBinding implements Unbinder {
  private ChongZhiRecordListActivity target;

  /**
   * Uses the window's decor view as the root, so it only finds the views once the activity's
   * content view has been set.
   */
  public ChongZhiRecordListActivity_ViewBinding(ChongZhiRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChongZhiRecordListActivity_ViewBinding(ChongZhiRecordListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
    target.mDropBtnRecord = Utils.findRequiredViewAsType(source, R.id.dropBtn_record, "field 'mDropBtnRecord'", DropdownButton.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv_chongzhi_record_detail, "field 'mLv'", ListView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'mEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ChongZhiRecordListActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.iv_back = null;
    target.txt_user = null;
    target.mDropBtnRecord = null;
    target.mLv = null;
    target.mEmpty = null;
  }
}
