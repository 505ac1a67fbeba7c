/*
 * Binds seven views of CarStatusChangeActivity to its fields and forwards clicks on five of them
 * to the activity's onClick(View). The constructor finds each view under the source view by id,
 * casts it and, for a clickable view, keeps it in a private field and attaches a debouncing
 * listener. unbind() clears the activity's seven fields, then removes and drops the five
 * listeners. It throws if called a second time.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class CarStatusChangeActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind; a null value marks a binding that has already been released.
	 */
	private CarStatusChangeActivity target;

	/**
	 * Clickable views kept only so unbind can detach their listeners.
	 */
	private View view7f090275;
	private View view7f09062a;
	private View view7f090426;
	private View view7f09045e;
	private View view7f0900d4;

	/**
	 * Looks up views under the window's decor view, so setContentView must have run before this
	 * constructor.
	 */
	public CarStatusChangeActivity_ViewBinding(CarStatusChangeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CarStatusChangeActivity_ViewBinding(final CarStatusChangeActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the layout lacks this id, with a message naming both the field and the onClick
		// method.
		view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
		target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
		view7f090275 = view;
		// Quick repeated taps are ignored; accepted taps reach onClick, which branches on the view
		// id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
		target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
		view7f09062a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The two status label TextViews get no listener here; only the rl_ rows open the dialogs.
		target.tvCheliangStatus = Utils.findRequiredViewAsType(source, R.id.tv_cheliang_status, "field 'tvCheliangStatus'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rl_cheliang_status, "field 'rlCheliangStatus' and method 'onClick'");
		target.rlCheliangStatus = Utils.castView(view, R.id.rl_cheliang_status, "field 'rlCheliangStatus'", RelativeLayout.class);
		view7f090426 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvZhengbeiStatus = Utils.findRequiredViewAsType(source, R.id.tv_zhengbei_status, "field 'tvZhengbeiStatus'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rl_zhengbei_status, "field 'rlZhengbeiStatus' and method 'onClick'");
		target.rlZhengbeiStatus = Utils.castView(view, R.id.rl_zhengbei_status, "field 'rlZhengbeiStatus'", RelativeLayout.class);
		view7f09045e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
		target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
		view7f0900d4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		CarStatusChangeActivity target = this.target;
		// A second unbind fails here, because target was nulled by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears all seven fields set in the constructor. A newly bound field needs a matching
		// line here.
		target.imgBack = null;
		target.tvSave = null;
		target.tvCheliangStatus = null;
		target.rlCheliangStatus = null;
		target.tvZhengbeiStatus = null;
		target.rlZhengbeiStatus = null;
		target.btnSave = null;

		// Detaching each listener drops the view's reference to the listener that captures the
		// activity.
		view7f090275.setOnClickListener(null);
		view7f090275 = null;
		view7f09062a.setOnClickListener(null);
		view7f09062a = null;
		view7f090426.setOnClickListener(null);
		view7f090426 = null;
		view7f09045e.setOnClickListener(null);
		view7f09045e = null;
		view7f0900d4.setOnClickListener(null);
		view7f0900d4 = null;
	}
}
