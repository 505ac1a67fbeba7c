package com.fenlavel.cardc.ui.dialog;

import android.content.Context;

/**
 * The themed message dialog as built by the home, wallet and finance screens: the same dialog as
 * view.MyAppThemeDialog, whose create(boolean) also says whether a touch outside closes it.
 */
public class MyAppThemeDialog extends com.fenlavel.cardc.view.MyAppThemeDialog {

    public MyAppThemeDialog(Context context) {
        super(context);
    }

    public static class MyBuilder extends com.fenlavel.cardc.view.MyAppThemeDialog.MyBuilder {

        public MyBuilder(Context context) {
            super(context);
        }

        public MyAppThemeDialog create(boolean canceledOnTouchOutside) {
            MyAppThemeDialog dialog = new MyAppThemeDialog(mContext);
            bind(dialog);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
