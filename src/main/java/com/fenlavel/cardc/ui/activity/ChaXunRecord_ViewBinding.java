/*
 * Binds ChaXunRecord's four view fields to their layout ids and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view, so the layout must already
 * be set when binding runs.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class ChaXunRecord_ViewBinding implements Unbinder {
    private ChaXunRecord target;

    public ChaXunRecord_ViewBinding(ChaXunRecord target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChaXunRecord_ViewBinding(ChaXunRecord target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is missing or the view is not of
        // the stated class, and the quoted field name appears in that error.
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
        target.chaxun = Utils.findRequiredViewAsType(source, R.id.chaxun, "field 'chaxun'", ListView.class);
    }

    @Override
    public void unbind() {
        ChaXunRecord target = this.target;
        // Unbinding twice fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_title = null;
        target.iv_back = null;
        target.txt_user = null;
        target.chaxun = null;
    }
}
