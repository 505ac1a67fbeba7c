/*
 * Connects views found under a root view to fields of a CarManageListActivity and routes clicks
 * from most of them to the activity's single onClick method, and later undoes both. The
 * constructor looks up each view by id, casts it to the field's declared type and stores it on the
 * activity. Clickable views are also kept in private holder fields here so that unbind can detach
 * their listeners afterwards. unbind may run only once: afterwards the activity's view fields are
 * null and no listener set here remains on any view.
 */
package com.fenlavel.cardc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dropDown.DropdownButton;
import com.fenlavel.cardc.widget.DrawableRightCenterCheckBox;
import com.fenlavel.cardc.widget.DrawableRightCenterTextView;

public class CarManageListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first by unbind, so a null target marks a binding that has
     * already been cleared.
     */
    private CarManageListActivity target;

    /**
     * Each clickable view is held here as well as in the activity's field, because unbind nulls
     * the activity fields first and still needs these references to remove the listeners.
     */
    private View tvClppView;
    private View tvCljgView;
    private View tvMoreSerchView;
    private View checkYidingjiaView;
    private View checkWeidingjiaView;
    private View checkBuxianView;
    private View checkZaikuView;
    private View checkZaituView;
    private View checkZaishouView;
    private View checkYudingView;
    private View linearIfshowView;
    private View checkTuikuView;
    private View checkTuihuoView;
    private View checkYishouView;
    private View checkSaleBuxianView;
    private View checkShougouView;
    private View checkJishouView;
    private View checkZhihuanView;
    private View checkDiyaView;
    private View checkZulinView;
    private View tvChongzhiView;
    private View tvShezhitimeView;
    /**
     * This holder lacks the View suffix but plays the same role as the others: it keeps the
     * button_queding view so unbind can clear its listener.
     */
    private View buttonQueding;
    /**
     * iv_back is held only here; the activity has no field bound to it.
     */
    private View ivBackView;

    /**
     * Searches the activity's window decor view, so every id must already be in the content the
     * activity has set. Building this before setContentView would make the first required lookup
     * throw.
     */
    public CarManageListActivity_ViewBinding(CarManageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: if an id is absent under source, or the view found is not of the
     * field's class, Utils throws and every later field stays unset. The description strings only
     * name the field and method in that error message.
     */
    public CarManageListActivity_ViewBinding(final CarManageListActivity target, View source) {
        this.target = target;

        // Reused for each clickable id in the same four steps: find the view, cast it into the
        // activity field, save it in its holder, attach a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_clpp, "field 'tvClpp' and method 'onClick'");
        target.tvClpp = Utils.castView(view, R.id.tv_clpp, "field 'tvClpp'", DrawableRightCenterCheckBox.class);
        tvClppView = view;
        // ButterKnife's debouncing listener drops a click on any debounced view that arrives
        // before the runnable posted by the last accepted click has re-enabled clicks. Every
        // listener here calls the same target.onClick with the clicked view, so that method has to
        // tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cljg, "field 'tvCljg' and method 'onClick'");
        target.tvCljg = Utils.castView(view, R.id.tv_cljg, "field 'tvCljg'", DrawableRightCenterCheckBox.class);
        tvCljgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A field-only binding: findRequiredViewAsType finds and casts in one step. With no
        // listener to remove later, the view is not kept in a holder.
        target.mDropBtnPaiXu = Utils.findRequiredViewAsType(source, R.id.dropBtn_paixu, "field 'mDropBtnPaiXu'", DropdownButton.class);
        view = Utils.findRequiredView(source, R.id.tv_more_serch, "field 'tvMoreSerch' and method 'onClick'");
        target.tvMoreSerch = Utils.castView(view, R.id.tv_more_serch, "field 'tvMoreSerch'", DrawableRightCenterTextView.class);
        tvMoreSerchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three are also field-only, like mDropBtnPaiXu, so unbind only nulls them.
        target.tvNocarToast = Utils.findRequiredViewAsType(source, R.id.tv_nocar_toast, "field 'tvNocarToast'", TextView.class);
        target.lineFilter = Utils.findRequiredViewAsType(source, R.id.line_filter, "field 'lineFilter'", LinearLayout.class);
        target.relativeCarmanager = Utils.findRequiredViewAsType(source, R.id.relative_carmanager, "field 'relativeCarmanager'", RelativeLayout.class);

        // For a CheckBox, CompoundButton.performClick toggles the checked state before it calls
        // the click listener. So when onClick runs for any of these boxes, isChecked already shows
        // the new state.
        view = Utils.findRequiredView(source, R.id.check_yidingjia, "field 'checkYidingjia' and method 'onClick'");
        target.checkYidingjia = Utils.castView(view, R.id.check_yidingjia, "field 'checkYidingjia'", CheckBox.class);
        checkYidingjiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_weidingjia, "field 'checkWeidingjia' and method 'onClick'");
        target.checkWeidingjia = Utils.castView(view, R.id.check_weidingjia, "field 'checkWeidingjia'", CheckBox.class);
        checkWeidingjiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_buxian, "field 'checkBuxian' and method 'onClick'");
        target.checkBuxian = Utils.castView(view, R.id.check_buxian, "field 'checkBuxian'", CheckBox.class);
        checkBuxianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_zaiku, "field 'checkZaiku' and method 'onClick'");
        target.checkZaiku = Utils.castView(view, R.id.check_zaiku, "field 'checkZaiku'", CheckBox.class);
        checkZaikuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_zaitu, "field 'checkZaitu' and method 'onClick'");
        target.checkZaitu = Utils.castView(view, R.id.check_zaitu, "field 'checkZaitu'", CheckBox.class);
        checkZaituView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_zaishou, "field 'checkZaishou' and method 'onClick'");
        target.checkZaishou = Utils.castView(view, R.id.check_zaishou, "field 'checkZaishou'", CheckBox.class);
        checkZaishouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_yuding, "field 'checkYuding' and method 'onClick'");
        target.checkYuding = Utils.castView(view, R.id.check_yuding, "field 'checkYuding'", CheckBox.class);
        checkYudingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // linear_ifshow is a LinearLayout rather than a checkbox, yet it is bound the same way and
        // reports to the same onClick.
        view = Utils.findRequiredView(source, R.id.linear_ifshow, "field 'linearIfshow' and method 'onClick'");
        target.linearIfshow = Utils.castView(view, R.id.linear_ifshow, "field 'linearIfshow'", LinearLayout.class);
        linearIfshowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_tuiku, "field 'checkTuiku' and method 'onClick'");
        target.checkTuiku = Utils.castView(view, R.id.check_tuiku, "field 'checkTuiku'", CheckBox.class);
        checkTuikuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_tuihuo, "field 'checkTuihuo' and method 'onClick'");
        target.checkTuihuo = Utils.castView(view, R.id.check_tuihuo, "field 'checkTuihuo'", CheckBox.class);
        checkTuihuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_yishou, "field 'checkYishou' and method 'onClick'");
        target.checkYishou = Utils.castView(view, R.id.check_yishou, "field 'checkYishou'", CheckBox.class);
        checkYishouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_sale_buxian, "field 'checkSaleBuxian' and method 'onClick'");
        target.checkSaleBuxian = Utils.castView(view, R.id.check_sale_buxian, "field 'checkSaleBuxian'", CheckBox.class);
        checkSaleBuxianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_shougou, "field 'checkShougou' and method 'onClick'");
        target.checkShougou = Utils.castView(view, R.id.check_shougou, "field 'checkShougou'", CheckBox.class);
        checkShougouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_jishou, "field 'checkJishou' and method 'onClick'");
        target.checkJishou = Utils.castView(view, R.id.check_jishou, "field 'checkJishou'", CheckBox.class);
        checkJishouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_zhihuan, "field 'checkZhihuan' and method 'onClick'");
        target.checkZhihuan = Utils.castView(view, R.id.check_zhihuan, "field 'checkZhihuan'", CheckBox.class);
        checkZhihuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_diya, "field 'checkDiya' and method 'onClick'");
        target.checkDiya = Utils.castView(view, R.id.check_diya, "field 'checkDiya'", CheckBox.class);
        checkDiyaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_zulin, "field 'checkZulin' and method 'onClick'");
        target.checkZulin = Utils.castView(view, R.id.check_zulin, "field 'checkZulin'", CheckBox.class);
        checkZulinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text views and the button below also report through onClick; only the class passed
        // to castView differs.
        view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onClick'");
        target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
        tvChongzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shezhitime, "field 'tvShezhitime' and method 'onClick'");
        target.tvShezhitime = Utils.castView(view, R.id.tv_shezhitime, "field 'tvShezhitime'", TextView.class);
        tvShezhitimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_queding, "field 'buttonQueding' and method 'onClick'");
        target.buttonQueding = Utils.castView(view, R.id.button_queding, "field 'buttonQueding'", Button.class);
        buttonQueding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field-only like the other layouts, so nothing for it is kept for unbind.
        target.linearCarmanager = Utils.findRequiredViewAsType(source, R.id.linear_carmanager, "field 'linearCarmanager'", LinearLayout.class);
        // Bound for its click only. The view is looked up and kept for unbind, but no activity
        // field receives it, which is why the description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Tears down in a fixed order. It checks and nulls target first, so a repeat call throws
     * instead of reaching holders that are already null. Then it clears the activity's view
     * fields, and last it detaches each listener and drops its holder.
     */
    @Override
    public void unbind() {
        CarManageListActivity target = this.target;
        if (target == null) {
            // Reaching here means unbind already ran. The holders are null by then, so going on
            // would fail at the first setOnClickListener anyway.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the activity's references are dropped here; the views themselves stay in the view
        // tree.
        target.tvClpp = null;
        target.tvCljg = null;
        target.mDropBtnPaiXu = null;
        target.tvMoreSerch = null;
        target.tvNocarToast = null;
        target.lineFilter = null;
        target.relativeCarmanager = null;
        target.checkYidingjia = null;
        target.checkWeidingjia = null;
        target.checkBuxian = null;
        target.checkZaiku = null;
        target.checkZaitu = null;
        target.checkZaishou = null;
        target.checkYuding = null;
        target.linearIfshow = null;
        target.checkTuiku = null;
        target.checkTuihuo = null;
        target.checkYishou = null;
        target.checkSaleBuxian = null;
        target.checkShougou = null;
        target.checkJishou = null;
        target.checkZhihuan = null;
        target.checkDiya = null;
        target.checkZulin = null;
        target.tvChongzhi = null;
        target.tvShezhitime = null;
        target.buttonQueding = null;
        target.linearCarmanager = null;

        // Each anonymous listener captured the final target parameter. Removing the listeners
        // stops any view that outlives the activity from keeping the activity reachable.
        tvClppView.setOnClickListener(null);
        tvClppView = null;
        tvCljgView.setOnClickListener(null);
        tvCljgView = null;
        tvMoreSerchView.setOnClickListener(null);
        tvMoreSerchView = null;
        checkYidingjiaView.setOnClickListener(null);
        checkYidingjiaView = null;
        checkWeidingjiaView.setOnClickListener(null);
        checkWeidingjiaView = null;
        checkBuxianView.setOnClickListener(null);
        checkBuxianView = null;
        checkZaikuView.setOnClickListener(null);
        checkZaikuView = null;
        checkZaituView.setOnClickListener(null);
        checkZaituView = null;
        checkZaishouView.setOnClickListener(null);
        checkZaishouView = null;
        checkYudingView.setOnClickListener(null);
        checkYudingView = null;
        linearIfshowView.setOnClickListener(null);
        linearIfshowView = null;
        checkTuikuView.setOnClickListener(null);
        checkTuikuView = null;
        checkTuihuoView.setOnClickListener(null);
        checkTuihuoView = null;
        checkYishouView.setOnClickListener(null);
        checkYishouView = null;
        checkSaleBuxianView.setOnClickListener(null);
        checkSaleBuxianView = null;
        checkShougouView.setOnClickListener(null);
        checkShougouView = null;
        checkJishouView.setOnClickListener(null);
        checkJishouView = null;
        checkZhihuanView.setOnClickListener(null);
        checkZhihuanView = null;
        checkDiyaView.setOnClickListener(null);
        checkDiyaView = null;
        checkZulinView.setOnClickListener(null);
        checkZulinView = null;
        tvChongzhiView.setOnClickListener(null);
        tvChongzhiView = null;
        tvShezhitimeView.setOnClickListener(null);
        tvShezhitimeView = null;
        buttonQueding.setOnClickListener(null);
        buttonQueding = null;
        // iv_back has no activity field to null above, so detaching its listener is all the
        // cleanup it needs.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
