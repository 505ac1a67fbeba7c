/*
 * Binds ChangeJineActivity's views to layout ids and sends clicks on the back icon and the save
 * text to its onClick. It keeps references to those two clickable views so unbind can remove their
 * listeners along with clearing the six fields.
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

public class ChangeJineActivity_ViewBinding implements Unbinder {
    private ChangeJineActivity target;

    /**
     * Kept only so unbind can detach the click listeners; names are taken from the resource ids.
     */
    private View view7f0902b5;
    private View view7f0906cb;

    public ChangeJineActivity_ViewBinding(ChangeJineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeJineActivity_ViewBinding(final ChangeJineActivity target, View source) {
        this.target = target;

        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        View view;
        // Uses findRequiredView and then castView, not findRequiredViewAsType, because the raw
        // View is also needed to attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f0902b5 = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap on
        // save does not trigger two requests at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
        target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
        view7f0906cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views have no click handler and are looked up and cast in one call.
        target.tvClpp = Utils.findRequiredViewAsType(source, R.id.tv_clpp, "field 'tvClpp'", TextView.class);
        target.etBenCiFuKuang = Utils.findRequiredViewAsType(source, R.id.etBenCiFuKuang, "field 'etBenCiFuKuang'", EditText.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeJineActivity target = this.target;
        // A second unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_title = null;
        target.iv_back = null;
        target.txt_user = null;
        target.tvClpp = null;
        target.etBenCiFuKuang = null;
        target.tvName = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // listeners.
        view7f0902b5.setOnClickListener(null);
        view7f0902b5 = null;
        view7f0906cb.setOnClickListener(null);
        view7f0906cb = null;
    }
}
