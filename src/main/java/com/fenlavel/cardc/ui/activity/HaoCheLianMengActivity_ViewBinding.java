/*
 * Binds the two tab text views, the fragment container and the back icon of HaoCheLianMengActivity
 * into its fields. Taps on the three clickable views go to the activity's onClick(View), which
 * picks the action by view id. The clickable views are also kept here so that unbind() can remove
 * their listeners; unbind() works once and throws after that.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class HaoCheLianMengActivity_ViewBinding implements Unbinder {
    private HaoCheLianMengActivity target;

    private View view7f0a0298;

    private View view7f0a02ca;

    private View view7f0a0123;

    public HaoCheLianMengActivity_ViewBinding(HaoCheLianMengActivity target) {
        // Searches from the decor view, so the activity's content view must be in place first.
        this(target, target.getWindow().getDecorView());
    }

    public HaoCheLianMengActivity_ViewBinding(final HaoCheLianMengActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_pifacheyuan, "field 'tvPifacheyuan' and method 'onClick'");
        target.tvPifacheyuan = Utils.castView(view, R.id.tv_pifacheyuan, "field 'tvPifacheyuan'", TextView.class);
        view7f0a0298 = view;
        // Each clickable view gets its own debouncing listener that forwards the tapped view,
        // which lets onClick tell the three apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xunche, "field 'tvXunche' and method 'onClick'");
        target.tvXunche = Utils.castView(view, R.id.tv_xunche, "field 'tvXunche'", TextView.class);
        view7f0a02ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The container is required but not clickable, so it gets no listener and no held view.
        target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f0a0123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HaoCheLianMengActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPifacheyuan = null;
        target.tvXunche = null;
        target.fragment = null;
        target.iv_back = null;

        // Listeners are removed through the held views because the matching target fields were
        // just set to null.
        view7f0a0298.setOnClickListener(null);
        view7f0a0298 = null;
        view7f0a02ca.setOnClickListener(null);
        view7f0a02ca = null;
        view7f0a0123.setOnClickListener(null);
        view7f0a0123 = null;
    }
}
