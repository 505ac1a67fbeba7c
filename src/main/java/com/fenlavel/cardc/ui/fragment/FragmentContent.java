/*
 * Shows a paged list of notification rows for one message type inside a pull-to-refresh layout,
 * loading the first page only once the fragment both has its view and is visible to the user.
 * setUserVisibleHint and onCreateView each call setParam. setParam loads only after both have
 * happened, and only once. loadData posts the user name, device, type and page number and hands
 * the response text to DataHandler on the main thread. DataHandler parses the "TableInfo" array,
 * appends its rows to the adapter's list, ends the refresh or load-more spinner, and re-installs
 * the load-more and pull-to-refresh listeners. The page field is shared by all of these: it is
 * raised before a load-more request and lowered again when that request fails or returns nothing.
 */
package com.fenlavel.cardc.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.cptrrefreshviews.OnLoadMoreListener;
import com.fenlavel.cardc.cptrrefreshviews.PtrClassicFrameLayout;
import com.fenlavel.cardc.cptrrefreshviews.PtrDefaultHandler;
import com.fenlavel.cardc.cptrrefreshviews.PtrFrameLayout;
import com.fenlavel.cardc.cptrrefreshviews.RecyclerAdapterWithHF;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.adapter.NotifyAdapter;
import com.fenlavel.cardc.utils.SpUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FragmentContent extends Fragment {

    /**
     * Inflated once and cached, so later onCreateView calls return the same view and do not
     * trigger another first load.
     */
    private android.view.View view;


    private PtrClassicFrameLayout ptrClassicFrameLayout;

    /**
     * Set true by the first load-more request and never cleared, so responses for pages above 1
     * are appended only after a load-more has been started.
     */
    private boolean ifLoadmore = false;//是否加载更多
    private String canshu="";    //消息类型

    protected RecyclerView mRecyclerView;
    private RecyclerAdapterWithHF mAdapter;//包含头部和底部的adapter
    private NotifyAdapter xAdapter;
    /**
     * One-based page number sent with every request; the network callbacks and DataHandler read
     * and change it.
     */
    private int page = 1; //页数

    /**
     * The bundle must carry a "title" string, because setDates sends it as the message type.
     */
    public static FragmentContent getInstance(Bundle bundle) {
        FragmentContent acb = new FragmentContent();
        acb.setArguments(bundle);
        return acb;
    }

    public FragmentContent() {
    }

    /**
     * 设置参数
     */
    private void setParam() {
        // Example: if setUserVisibleHint(true) arrives before onCreateView, isInit is still false
        // and nothing loads; onCreateView then sets isInit and calls this again, and the load
        // starts. isLoadOver is set first so that later visibility changes never reload.
        if (isInit && !isLoadOver && isVisible) { // 判断条件
            isLoadOver = true;
            setDates();
        }
    }

    // 控制此fragment上一层的fragment是否可见
    public boolean isVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A host can call this before the view exists, which is why setParam also checks isInit.
        isVisible = isVisibleToUser;
        setParam();
    }

    // 此变量控制免得重复调用业务
    public boolean isInit = false;

    // 防止重复加载数据
    public boolean isLoadOver = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = android.view.View.inflate(getActivity(),
                    R.layout.fragmnet_layout1, null);
            // isInit is set here so that a visibility hint that arrived earlier still leads to a
            // load.
            isInit = true;
            setParam();
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void setDates() {
        // The list and refresh layout are looked up only on the first load; until then
        // ptrClassicFrameLayout is null, which onResume checks for.
        mRecyclerView  = view.findViewById(R.id.test_recycler_view);
        ptrClassicFrameLayout=view.findViewById(R.id.test_recycler_view_frame);
        //创建layoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        canshu = getArguments().getString("title");                            //获取传过来的参数，用来作为消息类型
        loadData(canshu, 1, page);                                             //获取form数据，拿到最新数据
    }

    /**
     * @param canshu 消息类型
     * @param datatime            //传给DataHandler的类型
     * @param page                //页数
     */
    private void loadData(String canshu, int datatime, int page) {
        // A new handler on the main looper is created for each request, so parsing and view
        // updates run on the UI thread whatever thread the HTTP callback uses.
        DataHandler myHandler = new DataHandler(Looper.getMainLooper(),
                datatime);
        String url = HttpInvokeConstant.BASEURL + "/json/PushInfoAllList.ashx";


        Map<String, String> params = new HashMap<>();
        // The user name comes from SpUtil storage under "userName", and the page number is sent as
        // a decimal string.
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("MobileDevice", "Android");
        params.put("XiaoXiLeiXing", canshu);
        params.put("page", page + "");
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed load-more rolls the page back so the next load-more asks for the same
                // page again. Example: a request for page 3 fails, page drops to 2, and the next
                // load-more requests 3 again. A failed first page only stops the refresh spinner.
                if (FragmentContent.this.page > 1) {
                    FragmentContent.this.page = FragmentContent.this.page - 1;
                    ptrClassicFrameLayout.loadMoreComplete(true);
                } else {
                    ptrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onResponse(final String res, int i) {
                String str = String.valueOf(res);
                // obtainMessage ties the message to myHandler; what=1 marks a response string that
                // should be parsed.
                Message msg = myHandler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = str;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    // Sending from finally means the handler gets a message on both branches.
                    myHandler.sendMessage(msg);
                }
            }
        });

    }

    class DataHandler extends Handler {
        private int type = 0;

        public DataHandler(Looper looper, int refre) {
            super(looper);
            this.type = refre;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the fragment is detached there is no activity for the Toast or the adapter, so
            // the result is dropped.
            if (getActivity() == null) {
                return;
            }
            if (msg.what == 1) {
                JSONObject jsonObject = null;
                try {
                    // A parse failure leaves jsonObject null, and the else branch below then
                    // treats it like an empty result.
                    jsonObject = JSON.parseObject(msg.obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONArray resultArry = jsonObject == null ? null : jsonObject.getJSONArray("TableInfo");
                ArrayList<JSONObject> jsonObjectList = new ArrayList<>();
                if (resultArry != null && resultArry.size() != 0) {
                    if (page == 1) {
                        jsonObjectList.clear();
                    }


                    for (int i = 0; i < resultArry.size(); i++) {
                        jsonObjectList.add((JSONObject) resultArry.get(i));

                    }

                    // The adapter is created on the first non-empty response with an empty list
                    // and wrapped in the header/footer adapter; later rows are added to that same
                    // list through getDatalist.
                    if (xAdapter == null){
                        xAdapter = new NotifyAdapter(getActivity(), new ArrayList<>());
                        mAdapter = new RecyclerAdapterWithHF(xAdapter);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    //6.第一页：结束下拉刷新并允许加载更多
                    if (page == 1) {
                        // Page 1 rows are appended, not swapped in; the refresh handler clears the
                        // list before requesting page 1, so nothing is duplicated.
                        xAdapter.getDatalist().addAll(jsonObjectList);
                        ptrClassicFrameLayout.refreshComplete();
                        ptrClassicFrameLayout.setLoadMoreEnable(true);

                    }
                    else if (ifLoadmore) {
                        // Only this branch calls notifyDataSetChanged after appending.
                        xAdapter.getDatalist().addAll(jsonObjectList);
                        ptrClassicFrameLayout.loadMoreComplete(true);
                        xAdapter.notifyDataSetChanged();
                    }

                    //7.设置上拉加载更多
                    ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void loadMore() {
                            // The page is raised before the call, so the request carries the new
                            // number; for example page 1 becomes 2 and page 2 is requested.
                            loadData(canshu, 1, ++page);
                            ifLoadmore = true;

                        }
                    });
                    //8,下拉刷新回调  下拉刷新调用下拉刷新的方法
                    ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
                        @Override
                        public void onRefreshBegin(PtrFrameLayout frame) {
                            // The list is cleared before page 1 is requested, so a pull-to-refresh
                            // replaces the rows instead of adding to them.
                            xAdapter.getDatalist().clear();
                            onListRefresh();
                        }
                    });

                } else {
                    // Reached on an empty array, a missing "TableInfo" key or an unparsable
                    // response.
                    Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                    // On page 1 an empty result shows the toast and ends the refresh, and page stays 1.
                    if (page > 1) {
                        // A load-more that returns no rows rolls back its page increment; for
                        // example, a request for page 4 that comes back empty leaves page at 3.
                        page = page - 1;
                        ptrClassicFrameLayout.loadMoreComplete(true);
                    } else {
                        ptrClassicFrameLayout.refreshComplete();
                        // xAdapter is still null if no rows have ever arrived; otherwise the
                        // notify shows the list the refresh handler cleared.
                        if (xAdapter != null) {
                            xAdapter.notifyDataSetChanged();
                        }
                    }

                }

            }
        }
    }

    /**
     * Resets paging to the first page before reloading; the pull-to-refresh handler calls this
     * after it clears the list.
     */
    public void onListRefresh() {
        page = 1;
        loadData(canshu, 1, page);

    }

    @Override
    public void onResume() {
        super.onResume();
        //列表的刷新
        if (ptrClassicFrameLayout != null) {
            // ptrClassicFrameLayout is null until setDates has run, so a refresh on resume is only
            // started after the first load.
            ptrClassicFrameLayout.performRefresh();

        }
    }



}
