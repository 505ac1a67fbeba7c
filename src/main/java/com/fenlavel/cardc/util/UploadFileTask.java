/*
 * Uploads one local image as the form field "img", together with the stored user name and the
 * device type, on an AsyncTask worker thread. A loading dialog is shown before the work and
 * dismissed after it. The listener then gets the server reply, or "" when the upload threw an
 * IOException. Set the listener before execute, or the reply is dropped.
 */
package com.fenlavel.cardc.util;

import android.app.Activity;
import android.os.AsyncTask;

import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.utils.SpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传头像: execute(本地图片路径), 结果交给 onUploadSuccessListener
 */
public class UploadFileTask extends AsyncTask<String, Void, String> {

    public interface onUploadSuccessListener {
        void onSuccessListener(String result);
    }

    private final Activity mContext;
    private final String mRequestURL;
    private onUploadSuccessListener mListener;

    public UploadFileTask(Activity context, String requestURL) {
        mContext = context;
        mRequestURL = requestURL;
    }

    public void setListener(onUploadSuccessListener listener) {
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        CustomProgressDialog.showLoading(mContext);
    }

    @Override
    protected String doInBackground(String... paths) {
        Map<String, String> params = new HashMap<>();
        // SpUtil gives "" when no userName is stored, so this field is always sent.
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("MobileDevice", "Android");
        try {
            // Only the first path is used; any further paths passed to execute are ignored.
            return ImgUpLoadUtil.upload(paths[0], "img", mRequestURL, params);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // onPostExecute runs on the main thread, so the listener may update views directly.
        CustomProgressDialog.dismissLoading();
        if (mListener != null) {
            mListener.onSuccessListener(result);
        }
    }
}
