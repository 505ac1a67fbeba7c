/*
 * Connects ReserveCarActivity's view fields to the views in its layout, then clears them again.
 * The constructor looks up each view by id in the source view, the window's decor view by default,
 * and assigns it to the matching field. unbind nulls those same fields and can run only once.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;

public class ReserveCarActivity_ViewBinding implements Unbinder {
    private ReserveCarActivity target;

    public ReserveCarActivity_ViewBinding(ReserveCarActivity target) {
        // Uses the whole window as the search root, so the layout must already be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReserveCarActivity_ViewBinding(ReserveCarActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field if the id is absent or
        // the view has a different type. A layout change therefore breaks this constructor, not
        // later code.
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.edit_deal_price = Utils.findRequiredViewAsType(source, R.id.edit_deal_price, "field 'edit_deal_price'", EditText.class);
        target.edit_deposit_price = Utils.findRequiredViewAsType(source, R.id.edit_deposit_price, "field 'edit_deposit_price'", EditText.class);
        target.edit_remarks = Utils.findRequiredViewAsType(source, R.id.edit_remarks, "field 'edit_remarks'", EditText.class);
        target.btn_reserve_car = Utils.findRequiredViewAsType(source, R.id.btn_reserve_car, "field 'btn_reserve_car'", Button.class);
        target.tv_reserve_date = Utils.findRequiredViewAsType(source, R.id.tv_reserve_date, "field 'tv_reserve_date'", TextView.class);
        target.tv_sale_type = Utils.findRequiredViewAsType(source, R.id.tv_sale_type, "field 'tv_sale_type'", TextView.class);
        target.tv_custom_from = Utils.findRequiredViewAsType(source, R.id.tv_custom_from, "field 'tv_custom_from'", TextView.class);
        target.tv_deal_employee = Utils.findRequiredViewAsType(source, R.id.tv_deal_employee, "field 'tv_deal_employee'", TextView.class);
        target.tv_choose_custom = Utils.findRequiredViewAsType(source, R.id.tv_choose_custom, "field 'tv_choose_custom'", TextView.class);
        target.tv_custom_name = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tv_custom_name'", TextView.class);
        target.tv_call_number = Utils.findRequiredViewAsType(source, R.id.tv_call_number, "field 'tv_call_number'", TextView.class);
    }

    @Override
    public void unbind() {
        ReserveCarActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_title = null;
        target.iv_back = null;
        target.edit_deal_price = null;
        target.edit_deposit_price = null;
        target.edit_remarks = null;
        target.btn_reserve_car = null;
        target.tv_reserve_date = null;
        target.tv_sale_type = null;
        target.tv_custom_from = null;
        target.tv_deal_employee = null;
        target.tv_choose_custom = null;
        target.tv_custom_name = null;
        target.tv_call_number = null;
    }
}
