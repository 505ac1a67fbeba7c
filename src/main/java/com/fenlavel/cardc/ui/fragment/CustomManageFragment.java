/*
 * Shows a grid of four customer counts for the stored user and sends taps on it to customer lists,
 * a new-customer screen or the host's home page. onCreateView wires the views and calls
 * loadInformation. That method posts the stored user name to the count endpoint, parses the reply
 * into a Customer, builds four TaskBean entries and installs a fresh adapter. The click handler
 * identifies the tapped entry by its task name, so the names set in getData and the names tested
 * there must stay identical. The counts are reloaded without a progress dialog whenever the
 * fragment's hidden state changes.
 */
package com.fenlavel.cardc.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.model.Customer;
import com.fenlavel.cardc.model.TaskBean;
import com.fenlavel.cardc.ui.activity.AddCustomerActivity;
import com.fenlavel.cardc.ui.activity.CustomManageListActivity;
import com.fenlavel.cardc.ui.adapter.MyTaskAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.JsonUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.LineGridView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 客户管理
 */
public class CustomManageFragment extends Fragment{
	/**
	 * Back button, add-customer button and count grid, all looked up in onCreateView.
	 */
	ImageView imgBack1, addcustom2x;
	LineGridView lg5;
	/**
	 * Entries currently shown in the grid; each successful load replaces the list, and item clicks
	 * read it by position.
	 */
	private ArrayList<TaskBean> taskList = new ArrayList<>();
	/**
	 * Host callback used by the back button; onAttach sets it, and setJumpToHomePage can replace
	 * it.
	 */
	private JumpToHomePage mJumpToHomePage;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement JumpToHomePage; attaching to any other context throws.
		if (context instanceof JumpToHomePage) {
			mJumpToHomePage = (JumpToHomePage) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	/**
	 * Lets the host switch back to its home page; the back button passes an empty string.
	 */
	public interface JumpToHomePage {
		void goToHomePage(String random);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.customfragment, null);
		imgBack1 = (ImageView) view.findViewById(R.id.img_back1);
		addcustom2x = (ImageView) view.findViewById(R.id.addcustom_2x);
		lg5 = (LineGridView) view.findViewById(R.id.lg5);
		// Shows the loading dialog for this first load; the request finishes asynchronously and
		// fills the grid later.
		loadInformation(true);
		// 设置GridView被选中的状态
		lg5.setSelector(new ColorDrawable(0));
		lg5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				// The position indexes taskList, which is the list the adapter was built from, so
				// positions follow getData's order.
				String name = taskList.get(position).getTaskName();
				// Each branch opens the same list screen with the stored user name, a status
				// filter and a title equal to the tapped name; "所有客户" passes an empty status.
				if ("所有客户".equals(name)) {
					Intent intent = new Intent(getActivity(),CustomManageListActivity.class);
					intent.putExtra("username", SpUtil.getInstance().readString("userName"));
					intent.putExtra("status","");
					intent.putExtra("title", "所有客户");
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
				} else if ("已成交客户".equals(name)) {
					Intent intent = new Intent(getActivity(),CustomManageListActivity.class);
					intent.putExtra("username", SpUtil.getInstance().readString("userName"));
					intent.putExtra("status","chengjiao");
					intent.putExtra("title", "已成交客户");
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
				} else if ("已战败客户".equals(name)) {
					Intent intent = new Intent(getActivity(),CustomManageListActivity.class);
					intent.putExtra("username", SpUtil.getInstance().readString("userName"));
					intent.putExtra("status","zhanbai");
					intent.putExtra("title", "已战败客户");
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
				} else if ("待跟进客户".equals(name)) {
					Intent intent = new Intent(getActivity(),CustomManageListActivity.class);
					intent.putExtra("username", SpUtil.getInstance().readString("userName"));
					intent.putExtra("status","daigenjin");
					intent.putExtra("title", "待跟进客户");
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
				}
			}
		});

		imgBack1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The null check covers a listener cleared through setJumpToHomePage(null).
				if(mJumpToHomePage != null) {
					mJumpToHomePage.goToHomePage("");
				}
			}
		});
		addcustom2x.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(),AddCustomerActivity.class);
				intent.putExtra("type_num", "1");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
			}
		});
		return view;
	}

	public void setJumpToHomePage(JumpToHomePage jumpToHomePage) {
		mJumpToHomePage = jumpToHomePage;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * isLoad controls only the progress dialog; the request is the same either way. Both callbacks
	 * dismiss the dialog, even when isLoad was false and no dialog was shown.
	 */
	private void loadInformation(boolean isLoad) {
		// Posts a single parameter, username, read from SpUtil.
		String urlString = HttpInvokeConstant.BASEURL + "/json/CarCustom_Count.ashx";
		HashMap<String,String> params = new HashMap<>();
		params.put("username", SpUtil.getInstance().readString("userName"));
		if (isLoad) {
			CustomProgressDialog.showLoading(getContext());
		}
		MyOkHttpUtils.doPost(urlString,params, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int i) {
				CustomProgressDialog.dismissLoading();
			}

			@Override
			public void onResponse(String s, int i) {

				String json = String.valueOf(s);
				try {
					CustomProgressDialog.dismissLoading();
					// A failure here or in getData is only printed, and taskList and the grid then
					// keep their previous contents.
					Customer customer = JsonUtil.jsonToBean(json, Customer.class);
					ArrayList<TaskBean> arrayList = getData(customer);
					// taskList is replaced before the adapter is set, so the click handler and the
					// grid read the same list object.
					taskList = arrayList;
					MyTaskAdapter adapter = new MyTaskAdapter(getActivity(), arrayList);
					lg5.setAdapter(adapter);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
	}

	/**
	 * Builds the four grid entries in a fixed order. Each has the unit "人", a name that
	 * onItemClick matches on, and its count from the corresponding Customer getter.
	 */
	private ArrayList<TaskBean> getData(Customer customer) {
		ArrayList<TaskBean> result = new ArrayList<>();
		TaskBean taskBean = new TaskBean();
		taskBean.setDanwei("人");
		taskBean.setTaskName("所有客户");
		taskBean.setTaskNumber(customer.getSumKehu());
		result.add(taskBean);

		TaskBean taskBean2 = new TaskBean();
		taskBean2.setDanwei("人");
		taskBean2.setTaskName("已成交客户");
		taskBean2.setTaskNumber(customer.getSumChengjiao());
		result.add(taskBean2);

		TaskBean taskBean3 = new TaskBean();
		taskBean3.setDanwei("人");
		taskBean3.setTaskName("已战败客户");
		taskBean3.setTaskNumber(customer.getSumZhanbai());
		result.add(taskBean3);

		TaskBean taskBean4 = new TaskBean();
		taskBean4.setDanwei("人");
		taskBean4.setTaskName("待跟进客户");
		taskBean4.setTaskNumber(customer.getDaigenjin());
		result.add(taskBean4);

		return result;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Reloads whenever the hidden state changes, both on hiding and on showing again, since hidden
	 * is not checked.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		loadInformation(false);
	}
}
