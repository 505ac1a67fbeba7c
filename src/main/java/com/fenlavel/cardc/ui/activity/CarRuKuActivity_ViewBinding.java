/*
 * Binds the views of a CarRuKuActivity to its fields and sends clicks on nine of them to the
 * activity's single onClick(View). The constructor looks up each view by id under a source view
 * and casts it to the field's declared type. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener. unbind() undoes this: it nulls every bound
 * field on the activity, then detaches and drops each kept listener view. It may run only once per
 * binding; a second call throws.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class CarRuKuActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled. It is set to null by unbind, which is how a repeated
	 * unbind is detected.
	 */
	private CarRuKuActivity target;

	/**
	 * Views that received click listeners, held only so unbind can remove those listeners. Each is
	 * assigned once in the constructor.
	 */
	private View view7f0902b5;
	private View view7f0906cb;
	private View view7f0902c3;
	private View view7f090675;
	private View view7f0902c8;
	private View view7f0903f2;
	private View view7f0903f3;
	private View view7f0903f4;
	private View view7f090325;

	/**
	 * Uses the window's decor view as the lookup root, so the activity's content view must already
	 * be set, or the required lookups below throw.
	 */
	public CarRuKuActivity_ViewBinding(CarRuKuActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Every lookup is required: a missing id or a view of the wrong type throws, with the
	 * description string naming the field. Layout ids and field types must match.
	 */
	public CarRuKuActivity_ViewBinding(final CarRuKuActivity target, View source) {
		this.target = target;

		// Scratch variable reused for each view that needs both a cast and a click listener.
		View view;
		target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
		target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
		view7f0902b5 = view;
		// The debouncing listener ignores clicks that come in quick succession. It forwards the
		// clicked view to the activity's onClick, which tells the nine views apart by id.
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
		target.tvKcbh = Utils.findRequiredViewAsType(source, R.id.tv_kcbh, "field 'tvKcbh'", TextView.class);
		target.tvClpp = Utils.findRequiredViewAsType(source, R.id.tv_clpp, "field 'tvClpp'", TextView.class);
		target.tvClcx = Utils.findRequiredViewAsType(source, R.id.tv_clcx, "field 'tvClcx'", TextView.class);
		target.tvPql = Utils.findRequiredViewAsType(source, R.id.tv_pql, "field 'tvPql'", TextView.class);
		target.tvSpsj = Utils.findRequiredViewAsType(source, R.id.tv_spsj, "field 'tvSpsj'", TextView.class);
		target.tvKhbj = Utils.findRequiredViewAsType(source, R.id.tv_khbj, "field 'tvKhbj'", TextView.class);
		target.tvPgsbj = Utils.findRequiredViewAsType(source, R.id.tv_pgsbj, "field 'tvPgsbj'", TextView.class);
		// Cast to EditText, so the tvYcz field must be declared as EditText or a supertype of it.
		target.tvYcz = Utils.findRequiredViewAsType(source, R.id.tv_ycz, "field 'tvYcz'", EditText.class);
		target.etYczdh = Utils.findRequiredViewAsType(source, R.id.et_yczdh, "field 'etYczdh'", EditText.class);
		target.etSgj = Utils.findRequiredViewAsType(source, R.id.et_sgj, "field 'etSgj'", EditText.class);
		target.etJysj = Utils.findRequiredViewAsType(source, R.id.et_jysj, "field 'etJysj'", EditText.class);
		target.tvRksj = Utils.findRequiredViewAsType(source, R.id.tv_rksj, "field 'tvRksj'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_rksj, "field 'ivRksj' and method 'onClick'");
		target.ivRksj = Utils.castView(view, R.id.iv_rksj, "field 'ivRksj'", ImageView.class);
		view7f0902c3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvSgry = Utils.findRequiredViewAsType(source, R.id.tv_sgry, "field 'tvSgry'", TextView.class);
		// ivSgry is bound with no listener, unlike ivRksj and ivZbzt, so taps on it never reach
		// onClick.
		target.ivSgry = Utils.findRequiredViewAsType(source, R.id.iv_sgry, "field 'ivSgry'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tv_zbzt, "field 'tvZbzt' and method 'onClick'");
		target.tvZbzt = Utils.castView(view, R.id.tv_zbzt, "field 'tvZbzt'", TextView.class);
		view7f090675 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_zbzt, "field 'ivZbzt' and method 'onClick'");
		target.ivZbzt = Utils.castView(view, R.id.iv_zbzt, "field 'ivZbzt'", ImageView.class);
		view7f0902c8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.teBeizhu = Utils.findRequiredViewAsType(source, R.id.te_beizhu, "field 'teBeizhu'", EditText.class);
		view = Utils.findRequiredView(source, R.id.rLayout_ruku, "field 'rLayoutRuku' and method 'onClick'");
		target.rLayoutRuku = Utils.castView(view, R.id.rLayout_ruku, "field 'rLayoutRuku'", RelativeLayout.class);
		view7f0903f2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rLayout_shougou, "field 'rLayoutShougou' and method 'onClick'");
		target.rLayoutShougou = Utils.castView(view, R.id.rLayout_shougou, "field 'rLayoutShougou'", RelativeLayout.class);
		view7f0903f3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rLayout_zhengbei, "field 'rLayoutZhengbei' and method 'onClick'");
		target.rLayoutZhengbei = Utils.castView(view, R.id.rLayout_zhengbei, "field 'rLayoutZhengbei'", RelativeLayout.class);
		view7f0903f4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvXczdj1 = Utils.findRequiredViewAsType(source, R.id.tv_xczdj1, "field 'tvXczdj1'", TextView.class);
		// These three ToggleButtons get no listener here, so toggling them does not call onClick.
		target.switchXiaoshou = Utils.findRequiredViewAsType(source, R.id.switch_xiaoshou, "field 'switchXiaoshou'", ToggleButton.class);
		target.switchLianmeng = Utils.findRequiredViewAsType(source, R.id.switch_lianmeng, "field 'switchLianmeng'", ToggleButton.class);
		target.tBtnAnjie = Utils.findRequiredViewAsType(source, R.id.tBtn_anjie, "field 'tBtnAnjie'", ToggleButton.class);
		target.authCarYaoshishumu = Utils.findRequiredViewAsType(source, R.id.auth_CarYaoshishumu, "field 'authCarYaoshishumu'", TextView.class);
		target.tvJrfa = Utils.findRequiredViewAsType(source, R.id.tv_jrfa, "field 'tvJrfa'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_jrfa, "field 'llJrfa' and method 'onClick'");
		target.llJrfa = Utils.castView(view, R.id.ll_jrfa, "field 'llJrfa'", LinearLayout.class);
		view7f090325 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		CarRuKuActivity target = this.target;
		// Throws rather than passing silently, because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Drops the binding's reference to the activity before the fields are cleared.
		this.target = null;

		// Clears each of the 31 fields the constructor set. A field added to the constructor needs
		// a matching line here.
		target.txt_title = null;
		target.iv_back = null;
		target.txt_user = null;
		target.tvKcbh = null;
		target.tvClpp = null;
		target.tvClcx = null;
		target.tvPql = null;
		target.tvSpsj = null;
		target.tvKhbj = null;
		target.tvPgsbj = null;
		target.tvYcz = null;
		target.etYczdh = null;
		target.etSgj = null;
		target.etJysj = null;
		target.tvRksj = null;
		target.ivRksj = null;
		target.tvSgry = null;
		target.ivSgry = null;
		target.tvZbzt = null;
		target.ivZbzt = null;
		target.teBeizhu = null;
		target.rLayoutRuku = null;
		target.rLayoutShougou = null;
		target.rLayoutZhengbei = null;
		target.tvXczdj1 = null;
		target.switchXiaoshou = null;
		target.switchLianmeng = null;
		target.tBtnAnjie = null;
		target.authCarYaoshishumu = null;
		target.tvJrfa = null;
		target.llJrfa = null;

		// Removing the listener cuts the view's link to the anonymous listener, which captures the
		// activity.
		view7f0902b5.setOnClickListener(null);
		view7f0902b5 = null;
		view7f0906cb.setOnClickListener(null);
		view7f0906cb = null;
		view7f0902c3.setOnClickListener(null);
		view7f0902c3 = null;
		view7f090675.setOnClickListener(null);
		view7f090675 = null;
		view7f0902c8.setOnClickListener(null);
		view7f0902c8 = null;
		view7f0903f2.setOnClickListener(null);
		view7f0903f2 = null;
		view7f0903f3.setOnClickListener(null);
		view7f0903f3 = null;
		view7f0903f4.setOnClickListener(null);
		view7f0903f4 = null;
		view7f090325.setOnClickListener(null);
		view7f090325 = null;
	}
}
