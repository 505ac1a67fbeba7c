/*
 * Shows the car-management dashboard. When the fragment is created, and whenever it is shown
 * again, it posts the stored user name to a count endpoint. It passes the reply through a weakly
 * referenced Handler to the main thread, parses it into a DTO, and rebuilds a two-column grid of
 * manage entries with counts plus a service list. That parsed DTO is the state everything else
 * reads: the add-button popup, the grid item clicks and getData all index its lists. The add
 * button does nothing until a response has parsed, and a failed load keeps the previous DTO.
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
import com.fenlavel.cardc.dto.AppCarManageCountDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.model.TaskBean;
import com.fenlavel.cardc.ui.activity.AddCarActivity;
import com.fenlavel.cardc.ui.activity.CarFixPriceCenterListActivity;
import com.fenlavel.cardc.ui.activity.CarManageListActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.Html5ActivityAddorUpdate;
import com.fenlavel.cardc.ui.adapter.CarManagerAdapter;
import com.fenlavel.cardc.ui.adapter.CarServiceListViewAdapter;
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

public class CarManageFragment extends Fragment  implements BaseQuickAdapter.OnItemChildClickListener{

    MyListView listview_car_service;
    RecyclerView grid_recyclerview;
    private final Gson gson = new Gson();
    private MyHandler handler;
    /**
     * Replaced only by a non-null parse result, so a network error or an unparsable body leaves
     * the last good data in place and on screen.
     */
    private AppCarManageCountDto mAppCarManageCountDto;
    ImageView iv_fache;
    CarServiceListViewAdapter carServiceAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_manager, null);

        initView(view);
        initListener();
        // Must be set before loadInformation, because both HTTP callbacks send their results
        // through this handler.
        handler = new MyHandler(this);

        loadInformation();
        return view;
    }

    void initView(View view) {
        iv_fache = (ImageView) view.findViewById(R.id.iv_fache);
        grid_recyclerview = (RecyclerView) view.findViewById(R.id.grid_recyclerView);
        listview_car_service = (MyListView) view.findViewById(R.id.list_view);
        // Two columns; each cell is one manage entry from the DTO.
        grid_recyclerview.setLayoutManager(new GridLayoutManager(getContext(),2));
        grid_recyclerview.setFocusable(true);
        grid_recyclerview.setFocusableInTouchMode(true);
        grid_recyclerview.requestFocus();
    }

    void initListener(){
        iv_fache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful load there is nothing to list, so the tap is
                // ignored.
                if (mAppCarManageCountDto == null || mAppCarManageCountDto.getTableInfo() == null){
                    return;
                }
                PopupMenu popup = new PopupMenu(getActivity(), iv_fache);
                Menu menu = popup.getMenu();
                // Menu ids are the index plus one, so the third add entry gets id 3 and the click
                // loop matches it when i is 2.
                int appManageNum= mAppCarManageCountDto.getTableInfo().getCarAdd().size();
                for (int i = 0; i < appManageNum; i++) {
                    menu.add(Menu.NONE, i + 1, 0, mAppCarManageCountDto.getTableInfo().getCarAdd().get(i).getTitle());
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Finds the tapped entry by id. The loop bound is the count captured when
                        // the menu was built, while type and url are read from whatever DTO is
                        // held at click time.
                        for (int i = 0; i < appManageNum; i++) {
                            String type = mAppCarManageCountDto.getTableInfo().getCarAdd().get(i).getType();
                            String url = mAppCarManageCountDto.getTableInfo().getCarAdd().get(i).getUrl();
                            if (item.getItemId() == (i+1)){
                                // "pinggu" and "ruku" both open AddCarActivity with the same
                                // extras except state, which is "pinggu" or "zaiku". "Web" opens
                                // the editable web page with the menu title and the entry's url.
                                // Any other type starts nothing.
                                if ("pinggu".equals(type)){
                                    Intent intent1 = new Intent(getActivity(), AddCarActivity.class);
                                    intent1.putExtra("type_num","1");
                                    intent1.putExtra("quanxian","yes");
                                   intent1.putExtra("state","pinggu");
                                    startActivity(intent1);
                                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                                    break;
                                }else if ("ruku".equals(type)){
                                    Intent intent1 = new Intent(getActivity(), AddCarActivity.class);
                                    intent1.putExtra("type_num","1");
                                    intent1.putExtra("quanxian","yes");
                                    intent1.putExtra("state","zaiku");
                                    startActivity(intent1);
                                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                                    break;
                                }else if ("Web".equals(type)){
                                    Intent intent = new Intent(getActivity(), Html5ActivityAddorUpdate.class);
                                    intent.putExtra("title", item.getTitle());
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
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
     * Reacts only to taps on the cl_car_manager child. Position indexes the DTO's manage list
     * directly, which lines up because getData builds the grid items from that list in the same
     * order. "Web" opens the web page and "fixprice" opens the fixed-price list. Every other type
     * opens the general list, passing the type as state along with the user name, base URL, title
     * and a fixed guanli value.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.cl_car_manager) {
            String type = mAppCarManageCountDto.getTableInfo().getCarManage().get(position).getType();
            String title = mAppCarManageCountDto.getTableInfo().getCarManage().get(position).getTitle();
            String url = mAppCarManageCountDto.getTableInfo().getCarManage().get(position).getUrl();
            if (type.equals("Web")){//type为Web字符串判断
                Intent intent = new Intent(getActivity(), Html5Activity.class);//网页url进页面
                intent.putExtra("title",title);
                intent.putExtra("url",url);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
            } else {
                Intent intent;
                if(type.equals("fixprice")) {//固定价格车辆管理
                    intent = new Intent(getActivity(), CarFixPriceCenterListActivity.class);
                }else {
                    intent = new Intent(getActivity(), CarManageListActivity.class);//车辆管理
                }
                intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                intent.putExtra("rootPath",HttpInvokeConstant.BASEURL);
                intent.putExtra("state",type);
                intent.putExtra("title",title);
                intent.putExtra("guanli","kucun");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
            }
        }
    }

    /**
     * Fetches counts again each time the fragment goes from hidden to shown; becoming hidden does
     * nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {//Fragment显示或者隐藏时回调
        super.onHiddenChanged(hidden);
        if (!hidden){
            loadInformation();
        }
    }

    /**
     * 获取任务标题和数目
     */
    private ArrayList<TaskBean> getData() {
        // Before any load this returns an empty list. Otherwise it holds one TaskBean per manage
        // entry, with its title, its count and an empty danwei, in list order so grid positions
        // match list indexes.
        ArrayList<TaskBean> list = new ArrayList<>();
        if (mAppCarManageCountDto  == null){
            return list;
        }
        int size = mAppCarManageCountDto.getTableInfo().getCarManage().size();
        for (int i = 0; i < size; i++) {
            TaskBean taskBean = new TaskBean();
            taskBean.setTaskName(mAppCarManageCountDto.getTableInfo().getCarManage().get(i).getTitle());
            taskBean.setTaskNumber(mAppCarManageCountDto.getTableInfo().getCarManage().get(i).getCount());
            taskBean.setDanwei("");
            list.add(taskBean);
        }
        return list;
    }

    /**
     * 加载车辆信息
     */
    private void loadInformation() {
        // Dismissed on both paths: in onError, and again at the end of handleResult.
        CustomProgressDialog.showLoading(getActivity());
        String url =  HttpInvokeConstant.BASEURL+"/json/appcarmanagecount.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("username",  SpUtil.getInstance().readString("userName"));
        params.put("MobileDevice", "Android");
        // Neither callback touches views. onError posts what 0 with an error text and onResponse
        // posts what 1 with the raw body, so all UI work happens in handleResult.
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
                handler.obtainMessage(0, "网络异常，请检查网络连接或稍后重试！").sendToTarget();
            }

            @Override
            public void onResponse(String response, int id) {
                // A null body becomes the text "null", which Gson parses to null, so the held DTO
                // stays unchanged.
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
     * Runs on the handler's thread. For what 1 it parses the body, keeping the previous DTO if
     * parsing fails or yields null, then refreshes the add button, grid and service list from the
     * held DTO. For what 0 it shows the error text, but only while the fragment still has a
     * context.
     */
    void handleResult(Message message) {
        String _resStr = "";
        if (message.what == 1) {
            _resStr = message.obj.toString();
            try {
                AppCarManageCountDto dto = gson.fromJson(_resStr,AppCarManageCountDto.class);
                if (dto != null) {
                    mAppCarManageCountDto = dto;
                }
            } catch (JsonParseException e) {
                // A malformed body is only logged; the screen is then rebuilt from the previous
                // data, if there is any.
                e.printStackTrace();
            }
            if (mAppCarManageCountDto != null && mAppCarManageCountDto.getTableInfo() != null){
                // The add button is hidden when there are no add entries and shown otherwise.
                if (mAppCarManageCountDto.getTableInfo().getCarAdd().size() == 0){
                    if (iv_fache != null) {
                        iv_fache.setVisibility(View.GONE);
                    }
                } else if (iv_fache != null) {
                    iv_fache.setVisibility(View.VISIBLE);
                }
                // The grid adapter is cleared for an empty list; the service list adapter is only
                // replaced for a non-empty list.
                if (mAppCarManageCountDto.getTableInfo().getCarManage().size()>0){
                    // A fresh adapter is built on each load, so the child-click listener must be
                    // registered on it again.
                    CarManagerAdapter appServerAdapter = new CarManagerAdapter(getData());
                    grid_recyclerview.setAdapter(appServerAdapter);
                    appServerAdapter.setOnItemChildClickListener(this);
                } else {
                    grid_recyclerview.setAdapter(null);
                }
                if (mAppCarManageCountDto.getTableInfo().getCarService().size() > 0){
                    // The service adapter receives the whole DTO rather than a list.
                    carServiceAdapter = new CarServiceListViewAdapter(getContext(), mAppCarManageCountDto);
                    listview_car_service.setAdapter(carServiceAdapter);
                }
            }
        } else if (message.what == 0 && getContext() != null) {
            Toast.makeText(getContext(), message.obj.toString(), Toast.LENGTH_LONG).show();
        }
        // Runs for every message kind, including what values other than 0 and 1.
        CustomProgressDialog.dismissLoading();
    }

    /**
     * Static and holding the fragment only through a WeakReference, so queued messages do not keep
     * a destroyed fragment alive. The no-argument Handler constructor binds to the creating
     * thread's Looper, which is the main thread here because it is created in onCreateView.
     * Messages are dropped once the fragment is collected or is being removed.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<CarManageFragment> weakReference;
        public MyHandler(CarManageFragment fragment){
            this.weakReference = new WeakReference<CarManageFragment>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            CarManageFragment fragment = weakReference != null ? weakReference.get() : null;
            if (fragment != null && !fragment.isRemoving()) {
                fragment.handleResult(msg);
            }
        }
    }
}
