/*
 * Shows the in-stock cars that match the "clpp" intent extra in a pull-to-refresh list that loads
 * further pages as the user scrolls. onCreate binds the views and starts a first refresh. Refresh
 * and load-more both go through loadCarList, which posts the page request and hands the parsed
 * rows to handler with what 1 (replace) or 2 (append). The handler updates mListData, the total
 * count in mCarCount and the empty view, then asks getCanLoadMore whether another page exists.
 * page is shared state: refresh resets it to 1, load-more raises it, and a failed load-more lowers
 * it again.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.MateCarDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.model.SearchResult;
import com.fenlavel.cardc.ui.adapter.SearchAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.SingleLayoutListView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MateCarListActivity extends Activity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_user)
    TextView txtUser;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.refresh_list)
    SingleLayoutListView mListView;
    private Context mContext;
    private SearchAdapter adapter;
    /**
     * Filter value read from the "clpp" extra in onCreate and sent unchanged with every page
     * request.
     */
    private String clpp;
    @BindView(R.id.rl_refresh)
    RelativeLayout rl_refresh;
    @BindView(R.id.tv_nocar_toast)
    TextView tvNocarToast;
    /**
     * 接收到数据
     */
    private List<SearchResult> mListTempData = new ArrayList<>();
    /**
     * Page last requested; a failed load-more lowers it again so that the next scroll asks for the
     * same page.
     */
    int page = 1;
    List<SearchResult> mListData = new ArrayList<>();
    /**
     * Written in onResponse before the handler message is sent, so the handler reads the total
     * count from the same response as the rows.
     */
    private MateCarDto mateCarDto;
    /**
     * Total car count from the server, kept as text; it starts at "0" so that no further page is
     * offered before the first response.
     */
    private String mCarCount = "0";
    private final Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pipeicheyuan);
        mContext = this;
        // Must be read before init(), because init starts the first request, which sends clpp.
        clpp = getIntent().getStringExtra("clpp");
        init();
        initListening();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /**
     * init title and content
     */
    private void init() {
        ButterKnife.bind(this);
        txtTitle.setText("车源详情");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
        // The adapter is built around this exact list object, and the handler later changes it in
        // place.
        mListData = new ArrayList<SearchResult>();
        adapter = new SearchAdapter(this, mListData);
        mListView.setAdapter(adapter);

        // true shows the loading dialog, which the handler dismisses when the rows arrive; the
        // pull and scroll listeners pass false.
        onListRefresh(true);

    }

    /**
     * Offers another page only while fewer rows are held than the server's total. Example: a count
     * of "25" with 20 rows gives true, and 25 rows gives false. Text that does not parse leaves
     * carCount at 0, which turns load-more off.
     */
    public boolean getCanLoadMore() {
        int carCount = 0;
        try {
            carCount = Integer.parseInt(mCarCount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (mListData.size() < carCount) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Runs on the thread that created the activity and applies each result to the views. For a
     * what other than 1 or 2 it only dismisses the dialog and recomputes the load-more flag.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                CustomProgressDialog.dismissLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (msg.what) {
                case 1:
                case 2:
                    mListView.onRefreshComplete();
                    mListTempData.clear();
                    // a refresh (what == 1) replaces the list, a load-more appends
                    if (msg.what == 1) {
                        mListData.clear();
                    }
                    // Taken from the response that produced this message, so the count stays in
                    // step with the rows just added.
                    mCarCount = mateCarDto.getCarCount();
                    List<SearchResult> lis = (List<SearchResult>) msg.obj;
                    mListTempData = lis;
                    mListData.addAll(mListTempData);

                    // An empty result hides the list area and shows the no-car text in its place.
                    if (mListData.size() == 0) {
                        tvNocarToast.setVisibility(View.VISIBLE);
                        rl_refresh.setVisibility(View.GONE);
                    } else {
                        tvNocarToast.setVisibility(View.GONE);
                        rl_refresh.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(mListData);

                    break;
            }

            // Runs after every message, so the list stops auto-loading once all pages are held.
            mListView.setCanLoadMore(getCanLoadMore());
        }
    };

    private void initListening() {
        mListView.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                try {
                    CustomProgressDialog.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onListRefresh(false);
            }
        });
        mListView.setOnLoadListener(new SingleLayoutListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                try {
                    CustomProgressDialog.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onListLoadMore(false);
            }
        });
        mListView.setCanRefresh(true);
        mListView.setAutoLoadMore(true);
        mListView.setMoveToFirstItemAfterRefresh(false);
        mListView.setDoRefreshOnUIChanged(false);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                Intent intent = new Intent(MateCarListActivity.this, CarDetailActivity.class);
                // The click position is one ahead of the data index, so position 1 opens
                // mListData.get(0).
                intent.putExtra("id", mListData.get(arg2 - 1).getId());
                intent.putExtra("urltype", "");
                intent.putExtra("state", "");
                intent.putExtra("liansuo", "");
                startActivity(intent);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        });
    }

    /**
     * 下拉刷新时进行网络请求
     */
    public void onListRefresh(boolean loadingType) {
        // A refresh always starts again from the first page, and the handler clears the old rows
        // when this what 1 result arrives.
        page = 1;
        loadCarList(1, page);
        if (loadingType) {
            try {
                CustomProgressDialog.showLoading(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上拉加载更多时进行网络请求
     */
    public void onListLoadMore(boolean loadingType) {
        page++;
        loadCarList(2, page);
        if (loadingType) {
            try {
                CustomProgressDialog.showLoading(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * type 1 marks a refresh and 2 a load-more, and it becomes the handler message's what. The
     * user name is read from shared preferences, and zhuangtai is always "zaishou".
     */
    private void loadCarList(final int type, int page) {
        String url = HttpInvokeConstant.BASEURL + "/json/car_liststore.ashx";
        HashMap<String, String> map = new HashMap<>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("zhuangtai", "zaishou");
        map.put("clpp", clpp);
        map.put("page", page + "");
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(final Call call, final Exception e, final int id) {
                // Errors never reach the handler, so the dialog and both list indicators are
                // finished here.
                CustomProgressDialog.dismissLoading();
                if (type == 2) {
                    MateCarListActivity.this.page--;
                }
                mListView.onRefreshComplete();
                mListView.onLoadMoreComplete();
                Toast.makeText(MateCarListActivity.this, "网络错误,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(final String response, final int id) {
                String result = String.valueOf(response);
                Message msg = handler.obtainMessage();
                if (type == 1) {
                    msg.what = 1;
                } else if (type == 2) {
                    msg.what = 2;
                }
                // The response is parsed twice: Gson fills the DTO that carries the total count,
                // and fastjson pulls out the "TableInfo" array as the rows.
                mateCarDto = gson.fromJson(result, MateCarDto.class);
                String carObject = JSON.parseObject(result).getJSONArray("TableInfo").toJSONString();
                msg.obj = JSON.parseArray(carObject, SearchResult.class);

                handler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
