/*
 * Builds and shows a themed alert dialog from a fixed layout holding a title, a message and one
 * button. Callers chain setters on the nested Builder to record strings and a click listener, then
 * call create or show. create inflates the layout, fills it from the recorded values, and decides
 * whether the button is shown and what a click does. The dialog constructors only pass their
 * arguments on to Dialog.
 */
package com.fenlavel.cardc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenlavel.cardc.R;

public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Context context) {
        super(context);
    }

    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CustomAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Setters only store values; nothing reaches a view until create runs, and each create call
     * builds a new dialog, so later setter calls don't change dialogs already built.
     */
    public static class Builder
    {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveButtonText;
        private DialogInterface.OnClickListener mPositiveButtonClickListener;

        public Builder(Context context){
            mContext = context;
        }

        public Builder setTitle(int titleResId){
            // toString turns the resource's CharSequence into a plain String, so any styling in
            // the resource text is lost.
            mTitle = mContext.getText(titleResId).toString();
            return this;
        }

        public Builder setTitle(String title){
            mTitle = title;
            return this;
        }

        public Builder setMessage(int messageResId){
            mMessage = mContext.getText(messageResId).toString();
            return this;
        }

        public Builder setMessage(String message){
            mMessage = message;
            return this;
        }

        /**
         * Both overloads write the same two fields, so the last call wins for both text and
         * listener.
         */
        public Builder setPositiveButton(int textResId, final DialogInterface.OnClickListener listener){
            mPositiveButtonText = mContext.getText(textResId).toString();
            mPositiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text,final DialogInterface.OnClickListener listener){
            mPositiveButtonText = text;
            mPositiveButtonClickListener = listener;
            return this;
        }

        public CustomAlertDialog create(){
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // With a null parent the root's layout attributes are not applied, which is why
            // explicit width and height are passed to addContentView below.
            View layout = inflater.inflate(R.layout.dilog_test,null);
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext, R.style.CustomAlertDialog);
            customAlertDialog.addContentView(layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tvAlertDialogTitle = (TextView) layout.findViewById(R.id.tvAlertDialogTitle);
            // A title or message that was never set is null, and TextView shows null as empty
            // text.
            tvAlertDialogTitle.setText(mTitle);
            TextView tvAlertDialogMessage = (TextView) layout.findViewById(R.id.tvAlertDialogMessage);
            tvAlertDialogMessage.setText(mMessage);

            // The layout's single button carries the positive button's text and listener
            Button btnAlertDialogNegative = (Button) layout.findViewById(R.id.btnAlertDialogNegative);
            // Null or empty button text hides the button, leaving no button on the dialog.
            if (!TextUtils.isEmpty(mPositiveButtonText)) {
                btnAlertDialogNegative.setText(mPositiveButtonText);
                if (null != mPositiveButtonClickListener){
                    btnAlertDialogNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is passed BUTTON_NEGATIVE as which, and the dialog
                            // stays open unless the listener dismisses it.
                            mPositiveButtonClickListener.onClick(customAlertDialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }else {
                    btnAlertDialogNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           // Without a listener, a click only closes the dialog.
                           customAlertDialog.dismiss();
                        }
                    });
                }
            }else {
                btnAlertDialogNegative.setVisibility(View.GONE);
            }
            return customAlertDialog;

        }
        /**
         * Returns the shown dialog so the caller can dismiss it later; each call builds and shows
         * another dialog.
         */
        public CustomAlertDialog show(){
            CustomAlertDialog customAlertDialog = create();
            customAlertDialog.show();
            return customAlertDialog;
        }
    }
}
