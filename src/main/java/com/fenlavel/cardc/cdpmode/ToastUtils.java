/*
 * Keeps one Toast built on the application context and reuses it for every message, so new text
 * replaces what is showing; destory cancels it and clears the singleton, so the next getInstanc
 * call builds a fresh one.
 */
package com.fenlavel.cardc.cdpmode;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	/** toast 单例 */
	private static ToastUtils mToastUtils;

	private Toast mToast;

	private ToastUtils(Context context) {
		mToast = Toast.makeText(context.getApplicationContext(), null,
				Toast.LENGTH_SHORT);

	}

	public static synchronized ToastUtils getInstanc(Context context) {
		if (mToastUtils == null) {
			mToastUtils = new ToastUtils(context);
		}

		return mToastUtils;
	}

	public void showToast(int resId) {
		mToast.setText(resId);
		mToast.show();
	}
	 
	public void showToast(String msg) {
		mToast.setText(msg);
		mToast.show();
	}
 

	// 卸载掉mtoast
	public void destory() {
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
		}
		mToastUtils = null;
	}

}
