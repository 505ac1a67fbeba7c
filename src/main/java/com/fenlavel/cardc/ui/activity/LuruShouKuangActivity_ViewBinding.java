/*
 * Looks up each annotated view of the payment-entry activity by resource id and stores it in the
 * matching field, failing with the given description if a view is absent. The back and save views
 * get debouncing listeners that forward to the activity's single onClick. unbind undoes all of
 * this once, nulling the fields and removing both listeners.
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

public class LuruShouKuangActivity_ViewBinding implements Unbinder {
    private LuruShouKuangActivity target;

    /**
     * These two fields keep the clickable views so unbind can detach their listeners after the
     * activity fields have been nulled.
     */
    private View view2131296949;
    private View view2131297995;

    public LuruShouKuangActivity_ViewBinding(LuruShouKuangActivity target) {
        // With no explicit root, lookups start from the window's decor view, which covers the
        // whole content the activity set.
        this(target, target.getWindow().getDecorView());
    }

    public LuruShouKuangActivity_ViewBinding(final LuruShouKuangActivity target, View source) {
        this.target = target;

        View view;
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296949 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being dispatched, so a rapid double tap on save reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_user, "field 'txt_user' and method 'onClick'");
        target.txt_user = Utils.castView(view, R.id.txt_user, "field 'txt_user'", TextView.class);
        view2131297995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvClpp = Utils.findRequiredViewAsType(source, R.id.tv_clpp, "field 'tvClpp'", TextView.class);
        target.tvYingShouKuang = Utils.findRequiredViewAsType(source, R.id.tv_yingShouKuang, "field 'tvYingShouKuang'", TextView.class);
        target.tvYiShouKuang = Utils.findRequiredViewAsType(source, R.id.tv_yiShouKuang, "field 'tvYiShouKuang'", TextView.class);
        target.tvYingShouYuKuang = Utils.findRequiredViewAsType(source, R.id.tv_yingShouYuKuang, "field 'tvYingShouYuKuang'", TextView.class);
        target.etBenCiShouKuang = Utils.findRequiredViewAsType(source, R.id.etBenCiShouKuang, "field 'etBenCiShouKuang'", EditText.class);
        target.etShouKuangMiaoShu = Utils.findRequiredViewAsType(source, R.id.etShouKuangMiaoShu, "field 'etShouKuangMiaoShu'", EditText.class);
    }

    @Override
    public void unbind() {
        LuruShouKuangActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_title = null;
        target.iv_back = null;
        target.txt_user = null;
        target.tvClpp = null;
        target.tvYingShouKuang = null;
        target.tvYiShouKuang = null;
        target.tvYingShouYuKuang = null;
        target.etBenCiShouKuang = null;
        target.etShouKuangMiaoShu = null;

        // Removing the listeners drops their references to the activity, whose fields were already
        // cleared above.
        view2131296949.setOnClickListener(null);
        view2131296949 = null;
        view2131297995.setOnClickListener(null);
        view2131297995 = null;
    }
}
