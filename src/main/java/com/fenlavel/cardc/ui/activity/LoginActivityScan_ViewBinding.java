/*
 * Connects LoginActivityScan's six view fields to views found by id in a layout tree, and sends
 * clicks on four of them to the activity's onClick. The constructor looks up each view with
 * ButterKnife's Utils, which throws with the quoted field description if a view is missing or has
 * the wrong type. Each clickable view is also kept in this object so that unbind can detach its
 * listener. unbind then clears the activity fields and the listeners, and it may be called only
 * once.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class LoginActivityScan_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private LoginActivityScan target;
    private View ivBackView;
    private View txtUserView;
    private View tvIpView;
    private View tvLoginScanView;

    /**
     * Uses the window's decor view as the search root, so it has to run after the layout has been
     * set, as onCreate does by calling baseSetContentView before ButterKnife.bind.
     */
    public LoginActivityScan_ViewBinding(LoginActivityScan target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivityScan_ViewBinding(LoginActivityScan target, View source) {
        this.target = target;

        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        // A view that is both a field and a click source is first fetched as a plain View to
        // attach the listener, then cast for the field, so the error text names both the field and
        // the method.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before forwarding
        // one to the activity's shared onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
        target.txt_user = Utils.castView(view2, R.id.txt_user, "field 'txt_user'", TextView.class);
        txtUserView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPlatformName = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'tvPlatformName'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_ip, "field 'tvIp' and method 'onClick'");
        target.tvIp = Utils.castView(view3, R.id.tv_ip, "field 'tvIp'", TextView.class);
        tvIpView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_login_scan, "field 'tvLoginScan' and method 'onClick'");
        target.tvLoginScan = Utils.castView(view4, R.id.tv_login_scan, "field 'tvLoginScan'", TextView.class);
        tvLoginScanView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is copied to a local before the field is cleared, so its view fields can
        // still be set to null afterwards.
        LoginActivityScan target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.txt_title = null;
            target.iv_back = null;
            target.txt_user = null;
            target.tvPlatformName = null;
            target.tvIp = null;
            target.tvLoginScan = null;

            // Detaching the listeners stops the views from holding the anonymous listeners, which
            // in turn hold the activity.
            ivBackView.setOnClickListener(null);
            ivBackView = null;
            txtUserView.setOnClickListener(null);
            txtUserView = null;
            tvIpView.setOnClickListener(null);
            tvIpView = null;
            tvLoginScanView.setOnClickListener(null);
            tvLoginScanView = null;
        }
    }
}
