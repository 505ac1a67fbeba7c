/*
 * Lets the user pick a brand from a list fetched by POST. The list is parsed with fastjson from
 * the "response" array into BrandOfQuery objects and shown in an ExpandableListView. The network
 * callback stores the parsed list in mBrandOfQueries and signals the handler. The handler closes
 * the loading dialog, then either builds the adapter or shows a toast when no list was parsed.
 * Brands that have a sub list expand when tapped. Brands without one, and every child row, return
 * brand_name, brand_price and brand_id with RESULT_OK and close the screen.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.model.BrandOfQuery;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ChooseBrandActivity extends BaseActivity {

	private Context mContext;
	private ExpandableListView expandableListView;
	/**
	 * Written by the network callback and read by the handler. It stays null when the reply is
	 * "error", when parsing throws or when the request fails, unless an earlier load already
	 * filled it.
	 */
	List<BrandOfQuery> mBrandOfQueries;
	private final Handler handler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try{
				// The dismiss call is wrapped so that an exception there does not stop the list
				// from being shown.
				CustomProgressDialog.dismissLoading();
			}catch (Exception e){
				e.printStackTrace();
			}

			if (msg.what==1){
				// Only null is rejected here; an empty parsed list produces an adapter with no
				// groups.
				if (null==mBrandOfQueries){
					Toast.makeText(mContext, "未能获取到品牌列表，请稍后再试", Toast.LENGTH_SHORT).show();
					return;
				}
				MyExpandableListAdapter adapter = new MyExpandableListAdapter(mBrandOfQueries, mContext);
				expandableListView.setAdapter(adapter);
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseSetContentView(R.layout.activity_choose_brand);
		mContext=this;
		TextView txt_title=(TextView) findViewById(R.id.txt_title);
		ImageView iv_back=(ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
			}
		});
		txt_title.setText("选择品牌");
		// Shown before loading starts. The handler dismisses it for every message, whether or not
		// a list was parsed.
		CustomProgressDialog.showLoading(mContext);
		expandableListView = (ExpandableListView) findViewById(R.id.brand_list);
		loadBrandList();

		expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {//父级按钮被点击
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				Intent intent=new Intent();
				TextView brand_name=(TextView) v.findViewById(R.id.brand_name);
				TextView brand_price=(TextView) v.findViewById(R.id.brand_price);
				// brand_price is visible only for groups without a sub list, as set in
				// getGroupView. Tapping such a group returns it as the result. A group with
				// children skips this block, and returning false leaves the default expand or
				// collapse behaviour in place.
				if(brand_price.isShown()){
					intent.putExtra("brand_name", brand_name.getText());
					intent.putExtra("brand_price", brand_price.getText());
					// The tag holds the brand id as a String, set by getGroupView and
					// getChildView.
					intent.putExtra("brand_id",brand_name.getTag().toString());
					setResult(Activity.RESULT_OK, intent);
					finish();
					overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
				}
				return false;
			}
		});

		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {//子级按钮被点击
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
										int groupPosition, int childPosition, long id) {
				Intent intent=new Intent();
				TextView brand_name=(TextView) v.findViewById(R.id.brand_name);
				TextView brand_price=(TextView) v.findViewById(R.id.brand_price);
				// Child rows never have sub lists, so a tap on a child always returns that child's
				// brand.
				intent.putExtra("brand_name", brand_name.getText());
				intent.putExtra("brand_price", brand_price.getText());
				intent.putExtra("brand_id",brand_name.getTag().toString());
				setResult(Activity.RESULT_OK, intent);
				finish();
				return false;
			}
		});

	}
	private void loadBrandList() {
		String url= HttpInvokeConstant.BASEURL+"/json/getbrandslist.ashx";
		HashMap<String,String> params=new HashMap<>();
		// An empty user name is sent with the request.
		params.put("username", "");
		MyOkHttpUtils.doPost(url, params, new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				String sb=String.valueOf(response);
				Message message =handler.obtainMessage();
				try{
					// A literal "error" reply skips parsing, but what is still set to 1, so the
					// handler runs the null check on whatever mBrandOfQueries already holds.
					if(!sb.equals("error")){
						JSONObject jobj = JSON.parseObject(sb);
						JSONArray jobjarr = jobj.getJSONArray("response");
						String str = jobjarr.toJSONString();
						mBrandOfQueries = JSON.parseArray(str, BrandOfQuery.class);
					}
					// If parsing throws, this line is skipped, and finally sends the message with
					// what still at 0. The handler then only closes the dialog and shows neither
					// the list nor the toast.
					message.what=1;
				}catch (Exception e){
					e.printStackTrace();
				}finally {
					handler.sendMessage(message);
				}
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				e.printStackTrace();
				// A failed request also sends what==1. On a first load the list is still null, so
				// the handler shows the toast.
				handler.sendEmptyMessage(1);
			}
		});
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
	}



	/**
	 * Adapts mBrandOfQueries into two levels: each top-level brand is a group, and the entries of
	 * its sub list are its children.
	 */
	class MyExpandableListAdapter extends BaseExpandableListAdapter{//BaseExpandable抽象类

		private final List<BrandOfQuery> mList;
		private final Context mContext;

		public MyExpandableListAdapter(List<BrandOfQuery>  mList,Context mContext) {
			this.mList = mList;
			this.mContext=mContext;
		}
		@Override
		public int getGroupCount() {
			return mList.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Returns zero for a brand with an empty sub list, so that group has nothing to
			// expand.
			return mList.get(groupPosition).getSub_list().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return mList.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return mList.get(groupPosition).getSub_list().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are plain positions, so they are not stable and are reported as such.
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
								 View convertView, ViewGroup parent) {
			ViewHolder holder=null;
			if(convertView==null){
				holder=new ViewHolder();
				convertView=LayoutInflater.from(mContext).inflate(R.layout.layout_brandlist_group, null);
				holder.brandLetter=(TextView) convertView.findViewById(R.id.brand_letter);
				holder.brandName=(TextView) convertView.findViewById(R.id.brand_name);
				holder.brandPrice=(TextView) convertView.findViewById(R.id.brand_price);
				holder.imgRight=(TextView) convertView.findViewById(R.id.img_right);
				holder.group=(LinearLayout) convertView.findViewById(R.id.group);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}
			holder.brandLetter.setText(mList.get(groupPosition).getBrand_letter());
			holder.brandName.setText(mList.get(groupPosition).getBrand_name());
			holder.brandName.setTag(String.valueOf(mList.get(groupPosition).getBrand_id()));
			// The price is shown with "元/次" appended, for example 30 becomes "30元/次".
			holder.brandPrice.setText(mList.get(groupPosition).getBrand_price()+"元/次");
			// Brands with children hide the price and show img_right. onGroupClick relies on this
			// visibility to tell selectable groups from expandable ones.
			if(mList.get(groupPosition).getSub_list().size()>0){//添加图片
				holder.brandPrice.setVisibility(View.GONE);
				holder.imgRight.setVisibility(View.VISIBLE);
			}else{
				holder.brandPrice.setVisibility(View.VISIBLE);
				holder.imgRight.setVisibility(View.GONE);
			}
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
								 boolean isLastChild, View convertView, ViewGroup parent) {
			ViewHolder holder=null;
			if(convertView==null){
				holder=new ViewHolder();
				// Child rows inflate the group layout too, but only the letter, name and price
				// views are looked up for them.
				convertView=LayoutInflater.from(mContext).inflate(R.layout.layout_brandlist_group, null);
				holder.brandLetter=(TextView) convertView.findViewById(R.id.brand_letter);
				holder.brandName=(TextView) convertView.findViewById(R.id.brand_name);
				holder.brandPrice=(TextView) convertView.findViewById(R.id.brand_price);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}
			// Each sub list element is cast to BrandOfQuery, and its id is stored as a String tag
			// that onChildClick reads back.
			holder.brandName.setTag(String.valueOf(((BrandOfQuery) mList.get(groupPosition).getSub_list().get(childPosition)).getBrand_id()));
			holder.brandLetter.setText(((BrandOfQuery) mList.get(groupPosition).getSub_list().get(childPosition)).getBrand_letter());
			holder.brandName.setText(((BrandOfQuery) mList.get(groupPosition).getSub_list().get(childPosition)).getBrand_name());
			// A 48-pixel left padding indents child names beneath their group.
			holder.brandName.setPadding(48, 0, 0, 0);
			holder.brandPrice.setText(((BrandOfQuery) mList.get(groupPosition).getSub_list().get(childPosition)).getBrand_price()+"元/次");
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Returning true lets child taps reach the OnChildClickListener set in onCreate.
			return true;
		}
		class ViewHolder {
			TextView brandLetter;
			TextView brandName;
			TextView brandPrice;
			LinearLayout group;
			TextView imgRight;
		}
	}
}
