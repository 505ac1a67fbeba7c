/*
 * Shows a list of people fetched from the server for the signed-in user and returns the tapped one
 * to the caller. onCreate binds the views, sets the title and calls loadInformation.
 * loadInformation posts the stored userName and hands the response body to a new MyTongXunHandler.
 * That handler parses the TableInfo array into list, attaches an MAdapter and installs the
 * row-click listener. A row click returns that row's username and truename with result code 200
 * and finishes. The back key and back arrow finish without calling setResult.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.utils.SpUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ShouGouRenActivity extends BaseActivity implements View.OnClickListener {

	private Context mContext;
	private MAdapter adapter;
	/**
	 * Rows parsed from TableInfo, appended to on each handled response and not cleared anywhere in
	 * this class; the row-click listener reads the picked entry from it by position.
	 */
	private final ArrayList<JSONObject> list = new ArrayList<JSONObject>();
	@BindView(R.id.txt_title)
	TextView txt_title;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.txt_user)
	TextView txt_user;
	@BindView(R.id.lv)
	ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseSetContentView(R.layout.shougou);
		ButterKnife.bind(this);
		ImmersionBar.with(this).barColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
		mContext = this;

		txt_title.setText("收购人员");
		loadInformation();
	}

	/**
	 * Shows the loading dialog, then posts the userName kept in SpUtil to the contacts endpoint.
	 * The dialog is dismissed on both outcomes, and an error only shows a toast and leaves list
	 * unchanged.
	 */
	private void loadInformation() {
		String url = HttpInvokeConstant.BASEURL + "/json/Get_QiYeTongXunLu.ashx";
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("username", SpUtil.getInstance().readString("userName"));
		CustomProgressDialog.showLoading(mContext);
		MyOkHttpUtils.doPost(url, m, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				CustomProgressDialog.dismissLoading();
				Toast.makeText(mContext, "网络错误,请稍后重试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(String response, int id) {

				String responseInfo = String.valueOf(response);
				CustomProgressDialog.dismissLoading();
				// A fresh handler is made for each response; sendMessage queues the body on the
				// looper of the thread running this callback, so parsing and list updates run in a
				// later message rather than inside the callback.
				MyTongXunHandler handler = new MyTongXunHandler();
				Message msg = handler.obtainMessage();
				try {
					// what is set to 1 with the body as obj; handleMessage reads only obj, never
					// what.
					msg.what = 1;
					msg.obj = responseInfo;
				} catch (Exception e) {
					e.printStackTrace();
					msg.what = 0;
					msg.obj = "网络错误,请稍后重试";
				} finally {
					handler.sendMessage(msg);
				}
			}
		});
	}

	/**
	 * 返回键的监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Only the first down event of a back press (repeat count 0) finishes the page, so
				// holding the key does not call finish again; returning false in every case leaves
				// the key unconsumed.
				if (event.getRepeatCount() == 0) {
					finish();
					overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
				}
				break;
		}
		return false;
	}

	@OnClick({R.id.iv_back})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
				break;
			default:
				break;
		}

	}

	/**
	 * Runs on the looper of the thread that created it and rebuilds the adapter on each message.
	 */
	class MyTongXunHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// obj is expected to be a JSON object with a TableInfo array, e.g.
			// {"TableInfo":[{"username":"u1","truename":"t1"}]} adds one row to list.
			JSONObject json = JSON.parseObject(msg.obj.toString());
			JSONArray array = json.getJSONArray("TableInfo");

			for (int i = 0; i < array.size(); i++) {
				JSONObject object = (JSONObject) array.get(i);
				list.add(object);
			}
			adapter = new MAdapter(ShouGouRenActivity.this, list);
			lv.setAdapter(adapter);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					TextView t = (TextView) view.findViewById(R.id.t);
					Intent intent = new Intent(ShouGouRenActivity.this, CarRuKuActivity.class);
					// position indexes list directly, which lines up with the rows because
					// MAdapter is given this same list.
					intent.putExtra("mPgsUsername", list.get(position).getString("username"));
					intent.putExtra("mPgsTruename", list.get(position).getString("truename"));
					// Result code 200 sends mPgsUsername and mPgsTruename back to the activity
					// that started this one for a result.
					setResult(200, intent);
					finish();
					overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
				}
			});
		}
	}
}
