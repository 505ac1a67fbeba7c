/*
 * Shows the customer-management dashboard using the same flow as the car screen. When the fragment
 * is created, and whenever it is shown again, it posts the stored user name to a customer count
 * endpoint. It passes the reply through a weakly referenced Handler to the main thread, parses it
 * into a DTO, and fills a two-column grid of customer-manage entries with counts plus a service
 * list. The held DTO is shared by the add-button popup, the grid clicks and getData, which all
 * index its lists. Grid taps open either a customer list that receives the entry's type as its
 * status, or a web page.
 */
package com.fenlavel.cardc.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.AppKeHuManageCountDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.model.TaskBean;
import com.fenlavel.cardc.ui.activity.AddCustomerActivity;
import com.fenlavel.cardc.ui.activity.CustomManageListActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.adapter.CarManagerAdapter;
import com.fenlavel.cardc.ui.adapter.KeHuServiceListViewAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.MyListView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CustomManagerNewFragment1 extends Fragment  implements BaseQuickAdapter.OnItemChildClickListener{

    MyListView listview_car_service;
    RecyclerView grid_recyclerview;
    private final Gson gson = new Gson();
    private MyHandler handler;
    /**
     * Replaced only by a non-null parse result, so network errors and unparsable bodies keep the
     * last good data on screen.
     */
    private AppKeHuManageCountDto mAppKeHuManageCountDto;
    ImageView ivAdd;
    private KeHuServiceListViewAdapter mKeHuServiceListViewAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_manager, null);

        initView(view);
        initListener();
        // Must be set before loadInformation, because both HTTP callbacks post their results to
        // it.
        handler = new MyHandler(this);

        loadInformation();
        return view;
    }

    void initView(View view) {
        ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        grid_recyclerview = (RecyclerView) view.findViewById(R.id.grid_recyclerView);
        listview_car_service = (MyListView) view.findViewById(R.id.list_view);
        // Two columns, one cell per customer-manage entry.
        grid_recyclerview.setLayoutManager(new GridLayoutManager(getContext(),2));
    }

    void initListener(){
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until a response has parsed, since the menu is built from the DTO's add
                // list.
                if (mAppKeHuManageCountDto == null || mAppKeHuManageCountDto.getTableInfo() == null){
                    return;
                }

                PopupMenu popup = new PopupMenu(getActivity(), ivAdd);
                Menu menu = popup.getMenu();
                int appManageNum= mAppKeHuManageCountDto.getTableInfo().getKeHuAdd().size();
                for (int i = 0; i < appManageNum; i++) {
                    // Ids are the index plus one, so the second entry gets id 2 and is matched in
                    // the click loop when i is 1.
                    menu.add(Menu.NONE, i + 1, 0, mAppKeHuManageCountDto.getTableInfo().getKeHuAdd().get(i).getTitle());
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The loop bound is the count captured when the menu was built, while type
                        // and url come from the DTO held at click time.
                        for (int i = 0; i < appManageNum; i++) {
                            String type = mAppKeHuManageCountDto.getTableInfo().getKeHuAdd().get(i).getType();
                            String url = mAppKeHuManageCountDto.getTableInfo().getKeHuAdd().get(i).getUrl();
                            if (item.getItemId() == (i+1)){
                                // "kehu" opens AddCustomerActivity with type_num "1". "Web" opens
                                // Html5Activity with the menu title and the entry's url. Any other
                                // type starts nothing.
                                if ("kehu".equals(type)){
                                    Intent intent = new Intent(getActivity(), AddCustomerActivity.class);
                                    intent.putExtra("type_num", "1");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                                    break;
                                }else if ("Web".equals(type)){
                                    Intent intent = new Intent(getActivity(), Html5Activity.class);
                                    intent.putExtra("title", item.getTitle());
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                                    break;
                                }
                            }
                        }
                        // Returned whether or not an activity was started.
                        return false;
                    }
                });
                popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {
                    }
                });
                popup.show();
            }
        });
    }

    /**
     * Fetches fresh counts each time the fragment becomes visible again; becoming hidden does
     * nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            loadInformation();
        }
    }

    /**
     * 获取任务标题和数目
     */
    private ArrayList<TaskBean> getData() {
        // Before any load this returns an empty list. Otherwise it holds one TaskBean per
        // customer-manage entry, with its title, its count and an empty danwei, in list order so
        // grid positions match list indexes.
        ArrayList<TaskBean> list = new ArrayList<>();
        if (mAppKeHuManageCountDto  == null){
            return list;
        }
        int size = mAppKeHuManageCountDto.getTableInfo().getKeHuManage().size();
        for (int i = 0; i < size; i++) {
            TaskBean taskBean = new TaskBean();
            taskBean.setTaskName(mAppKeHuManageCountDto.getTableInfo().getKeHuManage().get(i).getTitle());
            taskBean.setTaskNumber(mAppKeHuManageCountDto.getTableInfo().getKeHuManage().get(i).getCount());
            taskBean.setDanwei("");
            list.add(taskBean);
        }
        return list;
    }

    /**
     * 加载客户信息
     */
    private void loadInformation() {
        // Dismissed on both paths: in onError, and again at the end of handleResult.
        CustomProgressDialog.showLoading(getActivity());
        String url =  HttpInvokeConstant.BASEURL+ "/json/appkehumanagecount.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("username",  SpUtil.getInstance().readString("userName"));
        params.put("MobileDevice", "Android");
        // onError posts what 0 with an error text and onResponse posts what 1 with the raw body.
        // The handler carries both to handleResult, where all view work is done.
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
                Message message = handler.obtainMessage();
                message.what = 0;
                message.obj = "网络异常，请检查网络连接或稍后重试！";
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(String response, int id) {
                // A null body becomes the text "null", which Gson parses to null, leaving the held
                // DTO unchanged.
                String _response = String.valueOf(response);
                Message message = handler.obtainMessage();
                try {
                    message.what = 1;
                    message.obj = _response;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "网络异常，请检查网络连接或稍后重试！";
                } finally {
                    // Sent on every path, so handleResult always runs and dismisses the dialog.
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Runs on the handler's thread. For what 1 it parses the body and refreshes the add button,
     * grid and service list from whatever DTO is held afterwards. For what 0 it shows the error
     * text, but only while the fragment still has a context.
     */
    void handleResult(Message message) {
        String _resStr = "";
        if (message.what == 1) {
            _resStr = message.obj.toString();
            // Parsing is kept apart from the assignment so that only a non-null result replaces
            // the held DTO.
            AppKeHuManageCountDto parsed = null;
            try {
                parsed = gson.fromJson(_resStr, AppKeHuManageCountDto.class);
            } catch (JsonParseException e) {
                // A malformed body is only logged; the screen is then rebuilt from the previous
                // data, if there is any.
                e.printStackTrace();
            }
            if (parsed != null) {
                mAppKeHuManageCountDto = parsed;
            }
            if (mAppKeHuManageCountDto != null && mAppKeHuManageCountDto.getTableInfo() != null){
                // The add button is hidden when there are no add entries and shown again otherwise.
                if (mAppKeHuManageCountDto.getTableInfo().getKeHuAdd().size() == 0){
                    if (ivAdd != null) {
                        ivAdd.setVisibility(View.GONE);
                    }
                } else if (ivAdd != null) {
                    ivAdd.setVisibility(View.VISIBLE);
                }

                // The grid adapter is cleared for an empty list; the service list adapter is only
                // replaced for a non-empty list.
                if (mAppKeHuManageCountDto.getTableInfo().getKeHuManage().size()>0){
                    // Reuses the car grid adapter, fed with TaskBeans from getData. A new one is
                    // built on each load, so the child-click listener is registered again.
                    CarManagerAdapter appServerAdapter = new CarManagerAdapter(getData());
                    grid_recyclerview.setAdapter(appServerAdapter);
                    appServerAdapter.setOnItemChildClickListener(this);
                } else {
                    grid_recyclerview.setAdapter(null);
                }
                if (mAppKeHuManageCountDto.getTableInfo().getKeHuService().size() > 0){
                    // The service adapter receives the whole DTO rather than a list.
                    mKeHuServiceListViewAdapter = new KeHuServiceListViewAdapter(getContext(), mAppKeHuManageCountDto);
                    listview_car_service.setAdapter(mKeHuServiceListViewAdapter);
                }
            }
        } else if (message.what == 0 && getContext() != null) {
            Toast.makeText(getContext(), message.obj.toString(), Toast.LENGTH_LONG).show();
        }
        // Runs for every message kind, including what values other than 0 and 1.
        CustomProgressDialog.dismissLoading();
    }

    /**
     * Reacts only to taps on the cl_car_manager child. Position indexes the DTO's customer-manage
     * list, which matches the grid because getData keeps that order. Each of the four list types
     * opens CustomManageListActivity with the user name, the type as status, and the title. "Web"
     * opens the web page. Types that match none of these start nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.cl_car_manager) {
            String type = mAppKeHuManageCountDto.getTableInfo().getKeHuManage().get(position).getType();
            String title = mAppKeHuManageCountDto.getTableInfo().getKeHuManage().get(position).getTitle();
            String url = mAppKeHuManageCountDto.getTableInfo().getKeHuManage().get(position).getUrl();
            if("".equals(type)){//全部  type=""
                Intent intent= new Intent(getActivity(), CustomManageListActivity.class);
                intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                intent.putExtra("status","");
                intent.putExtra("title",title);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
            }else if("chengjiao".equals(type)){//chengjiao是成交
                Intent intent= new Intent(getActivity(), CustomManageListActivity.class);
                intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                intent.putExtra("status","chengjiao");
                intent.putExtra("title",title);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
            }else if("zhanbai".equals(type)){//zhanbai
                Intent intent= new Intent(getActivity(), CustomManageListActivity.class);
                intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                intent.putExtra("status","zhanbai");
                intent.putExtra("title",title);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
            }else if("daigenjin".equals(type)){//待跟进。daigenjin
                Intent intent= new Intent(getActivity(), CustomManageListActivity.class);
                intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                intent.putExtra("status","daigenjin");
                intent.putExtra("title",title);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
            }else if(type.equals("Web")){//type为Web字符串判断
                Intent intent= new Intent(getActivity(), Html5Activity.class);//网页url进页面
                intent.putExtra("title",title);
                intent.putExtra("url",url);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
            }
        }
    }

    /**
     * Static and holding the fragment only through a WeakReference, so pending messages do not
     * keep a destroyed fragment alive. The no-argument Handler constructor binds to the creating
     * thread's Looper, which is the main thread because it is created in onCreateView. Messages
     * are dropped once the fragment is collected or is being removed.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<CustomManagerNewFragment1> weakReference;
        public MyHandler(CustomManagerNewFragment1 fragment){
            this.weakReference = new WeakReference<CustomManagerNewFragment1>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            CustomManagerNewFragment1 fragment = weakReference != null ? weakReference.get() : null;
            if (fragment != null && !fragment.isRemoving()) {
                fragment.handleResult(msg);
            }
        }
    }
}
