/*
 * Shows the logged-in user's records as a list, filtered by the type picked in a drop-down whose
 * entries come from a string array resource. Each refresh posts the user name and the chosen type
 * to the endpoint, then passes the raw response through the Handler as a what==1 message.
 * handleMessage parses it with Gson, refills mDatas and switches between the list and the empty
 * view. The loading dialog is shown before every request and dismissed either in handleMessage or
 * in onError. onCreate must build the drop-down entries before the first refreshDetail, because
 * refreshDetail reads mDropBoundTypes.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dropDown.DropBean;
import com.fenlavel.cardc.dropDown.DropdownButton;
import com.fenlavel.cardc.dto.XiaoFeiDetailDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.adapter.MyHistoryDetailAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 充值账单
 */
public class ChongZhiRecordListActivity extends BaseActivity {

	@BindView(R.id.txt_title)
	TextView txt_title;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.txt_user)
	TextView txt_user;
	@BindView(R.id.dropBtn_record)
	DropdownButton mDropBtnRecord;
	@BindView(R.id.lv_chongzhi_record_detail)
	ListView mLv;
	@BindView(R.id.tvEmpty)
	TextView mEmpty;
	// 记录交易类别下配置的选项
	private List<DropBean> mDropBoundTypes;

	/**
	 * Set in onCreate and used as the context for the adapter, the loading dialog and the toast.
	 */
	private Context mContext;
	/**
	 * One list instance is handed to the adapter through setDatas and refilled in place on every
	 * response, so the adapter and this field share the same rows.
	 */
	private final List<XiaoFeiDetailDto.TableInfoBean> mDatas = new ArrayList<>();
	private MyHistoryDetailAdapter mDetailAdapter;
	/**
	 * Holds the last parsed response, or null when Gson threw JsonSyntaxException.
	 */
	private XiaoFeiDetailDto mXiaoFeiDto;

    /*
	* Handler发送完整的初始化数据后，初始化主页面上的默认数据
    */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only what==1 messages, sent from refreshDetail's onResponse, are handled; any other
			// message is ignored.
			if (msg.what==1){
				String result=msg.obj.toString();
				//把JSON数据转换成XiaoFeiDetailDto对象

				Gson gson = new Gson();
				try {
					mXiaoFeiDto = gson.fromJson(result, XiaoFeiDetailDto.class);
				} catch (JsonSyntaxException e) {
					mXiaoFeiDto = null;
				}
				// When Gson yields null, for example for an empty body, mDatas is cleared so the
				// previous rows do not stay in place.
				mDatas.clear();
				if (null!=mXiaoFeiDto){
					mDatas.addAll(mXiaoFeiDto.getTableInfo());

				}
				// The adapter is created once, on the first response, and reused on later
				// refreshes.
				if (null==mDetailAdapter){
					mDetailAdapter = new MyHistoryDetailAdapter(mContext);
				}

				// A response with three table rows shows the list with those three rows, while one
				// with zero rows hides the list and shows mEmpty instead.
				if (mDatas.size()>0){
					mLv.setVisibility(View.VISIBLE);
					mEmpty.setVisibility(View.GONE);
					mDetailAdapter.setDatas(mDatas);
					mLv.setAdapter(mDetailAdapter);
				}else{//无数据
					mLv.setVisibility(View.GONE);
					mEmpty.setVisibility(View.VISIBLE);
				}
				// Runs after both branches, so a parsed response always closes the loading dialog,
				// even when it has no rows.
				CustomProgressDialog.dismissLoading();

			}
		}
	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// The back key finishes with this slide animation, while the back icon's listener calls
		// finish alone.
		overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseSetContentView(R.layout.activity_chongzhi_record_list);

		ButterKnife.bind(this);
		mContext = this;

		txt_title.setText("账单");

		// Must run before refreshDetail, which indexes mDropBoundTypes with the drop-down's
		// current position.
		initDropDownTypes();
		refreshDetail();
		initListening();

	}

	private void initListening() {
		mDropBtnRecord.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
			@Override
			public void onDropItemSelect(int position) {
				// The position argument is not used, because refreshDetail reads the selection
				// back from mDropBtnRecord itself.
				refreshDetail();
			}
		});

		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	private void initDropDownTypes() {
		// Each string in the array becomes one drop-down entry, in array order, so entry positions
		// match array indexes.
		String[] s = getResources().getStringArray(R.array.chongzhitype);
		mDropBoundTypes = new ArrayList<>();
		for (int i = 0; i < s.length; i++) {
			mDropBoundTypes.add(new DropBean(s[i]));
		}
		mDropBtnRecord.setData(mDropBoundTypes);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void refreshDetail() {
		// The selected position indexes mDropBoundTypes. The "全部交易类型" entry is sent as an empty
		// leixing value, and any other entry is sent by its display name.
		String type = mDropBoundTypes.get(mDropBtnRecord.getSelectPosition()).getName();
		if (type.equals("全部交易类型")) {
			type = "";
		}
		String leixing = type;
		String url = HttpInvokeConstant.CHONGZHIDETAIL;
		Map<String, String> map = new HashMap<String, String>();
		// The user name is read from SpUtil under the key "userName".
		map.put("username", SpUtil.getInstance().readString("userName"));
		map.put("leixing",leixing);
		map.put("MobileDevice","Android");
		map.put("Apptype","Android");
		CustomProgressDialog.showLoading(mContext);
		MyOkHttpUtils.doPost(url, map, new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				String s = String.valueOf(response);
				// The response is not parsed here. It is posted to the handler so that parsing and
				// all view updates happen in handleMessage.
				Message msg = handler.obtainMessage();
				msg.what=1;
				msg.obj=s;
				handler.sendMessage(msg);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				// On failure the rows are cleared, the empty view is shown and the loading dialog
				// is closed before the toast appears.
				mDatas.clear();
				mLv.setVisibility(View.GONE);
				mEmpty.setVisibility(View.VISIBLE);
				CustomProgressDialog.dismissLoading();
				Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
			}
		});
	}


}
