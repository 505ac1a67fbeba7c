package com.fenlavel.cardc.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.fenlavel.cardc.R;

/**
 * The app's one loading indicator: a spinner with a short message. showLoading shows it (or, when
 * it is already up for the same screen, only changes its message); dismissLoading closes it, and
 * extra dismiss calls do nothing.
 */
public class CustomProgressDialog extends Dialog {

    private static CustomProgressDialog sDialog;
    private final Context mOwner;

    private CustomProgressDialog(Context context) {
        super(context);
        mOwner = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.views_custom_progress_dialog);
        setCanceledOnTouchOutside(false);
    }

    public static void showLoading(Context context) {
        showLoading(context, "加载中...");
    }

    public static void showLoading(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (sDialog == null || sDialog.mOwner != context) {
            dismissLoading();
            sDialog = new CustomProgressDialog(context);
        }
        ((TextView) sDialog.findViewById(R.id.views_progress_message)).setText(message);
        if (!sDialog.isShowing()) {
            sDialog.show();
        }
    }

    public static void dismissLoading() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                try {
                    sDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // The screen that owned it is already gone.
                }
            }
            sDialog = null;
        }
    }
}
