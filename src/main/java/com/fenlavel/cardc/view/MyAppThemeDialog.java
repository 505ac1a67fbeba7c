/*
 * Builds and shows the app's message dialog. MyBuilder only stores settings; create() makes a new
 * MyAppThemeDialog and bind() inflates the layout, sizes the window and fills the title, message
 * and buttons from those settings. The window is 80% of the screen wide and wraps its content in
 * height. Each shown button passes the dialog and its BUTTON_POSITIVE or BUTTON_NEGATIVE code to
 * its listener.
 */
package com.fenlavel.cardc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenlavel.cardc.R;

/**
 * The app's themed message dialog: a title, a message and up to two buttons. Build it through
 * MyBuilder; a button whose text was never set is hidden, and pressing a button dismisses the
 * dialog before its listener (if any) runs.
 */
public class MyAppThemeDialog extends Dialog {

    /** Height of the message area: FIXED_HIGH keeps it at a fixed height and scrolls long text. */
    public enum HIGH_SET {
        FIXED_HIGH
    }

    public MyAppThemeDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before any content is set, which is why it
        // happens here, ahead of bind's setContentView; the transparent window background leaves
        // only the layout's own background visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class MyBuilder {
        protected final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private String mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;
        /**
         * Defaults to cancelable; bind copies this onto the dialog with setCancelable.
         */
        private boolean mCancelable = true;
        /**
         * Null unless setHigh is called; any value other than FIXED_HIGH leaves the message area
         * at the height the layout gives it.
         */
        private HIGH_SET mHigh;
        /**
         * -1 means no gravity was set, so bind keeps the layout's gravity; any other value goes to
         * TextView.setGravity unchanged.
         */
        private int mMessageGravity = -1;

        public MyBuilder(Context context) {
            mContext = context;
        }

        public MyBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MyBuilder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public MyBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public MyBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public MyBuilder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public MyBuilder setHigh(HIGH_SET high) {
            mHigh = high;
            return this;
        }

        public MyBuilder setMessageGravity(int gravity) {
            mMessageGravity = gravity;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current settings, so one builder can
         * produce several dialogs.
         */
        public Dialog create() {
            MyAppThemeDialog dialog = new MyAppThemeDialog(mContext);
            bind(dialog);
            return dialog;
        }

        /** Builds a new dialog, shows it and returns it. */
        public Dialog show() {
            Dialog dialog = create();
            dialog.show();
            return dialog;
        }

        /** Fills the dialog's content from the builder's settings. */
        protected void bind(final Dialog dialog) {
            dialog.setContentView(R.layout.views_my_app_theme_dialog);
            // 80% of the screen width in pixels, truncated; for example 1080 px gives 864 px. It
            // is set on the window after setContentView.
            int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(mCancelable);

            TextView title = (TextView) dialog.findViewById(R.id.views_dialog_title);
            title.setText(mTitle);
            // A null or empty title is hidden with GONE, so it takes no space in the layout.
            title.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
            TextView message = (TextView) dialog.findViewById(R.id.views_dialog_message);
            message.setText(mMessage);
            if (mMessageGravity != -1) {
                message.setGravity(mMessageGravity);
            }
            // Only FIXED_HIGH resizes the scroll view to the dimension resource; a message longer
            // than that height then scrolls inside it.
            if (mHigh == HIGH_SET.FIXED_HIGH) {
                ScrollView scroll = (ScrollView) dialog.findViewById(R.id.views_dialog_scroll);
                scroll.getLayoutParams().height =
                        mContext.getResources().getDimensionPixelSize(R.dimen.views_dialog_fixed_high);
            }
            // Both buttons go through bindButton, each with its own DialogInterface code, so a
            // single listener can tell them apart by its which argument.
            bindButton(dialog, (Button) dialog.findViewById(R.id.views_dialog_positive),
                    mPositiveText, mPositiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (Button) dialog.findViewById(R.id.views_dialog_negative),
                    mNegativeText, mNegativeListener, DialogInterface.BUTTON_NEGATIVE);
        }

        private void bindButton(final Dialog dialog, Button button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // Null or empty text hides the button and gives it no click listener, so a listener
            // set without text never runs.
            if (TextUtils.isEmpty(text)) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // A null listener is allowed; the button then only closes the dialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
