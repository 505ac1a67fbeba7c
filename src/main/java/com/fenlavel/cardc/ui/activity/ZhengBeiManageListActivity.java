/*
 * Shows a paged, searchable list of records loaded from the server, filtered by a brand and model
 * chosen on ClxhChooseActivity and by an owner dropdown. onCreate reads the cached config to set
 * the edit permission, fills the dropdowns, attaches the adapter and starts two background
 * requests; onResume then loads page 1. Every list or member response becomes a Message for the
 * one Handler. The Handler parses it, replaces or extends mDataListZhengBei, and works out again
 * whether loading more is allowed by comparing the rows held with the server's total. Row taps
 * come back through Callback1 and Callback2, with the row position in the view's tag.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dropDown.DropBean;
import com.fenlavel.cardc.dropDown.DropdownButton;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.dto.MemberInfoDto;
import com.fenlavel.cardc.dto.ZhengBeiManageInfosDto;
import com.fenlavel.cardc.dtoUtils.MemberInfoDtoUtils;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.interfaces.Callback1;
import com.fenlavel.cardc.interfaces.Callback2;
import com.fenlavel.cardc.ui.adapter.MyZhengBeiManageAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.KeyboardUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.SingleLayoutListView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ZhengBeiManageListActivity extends BaseActivity implements Callback1, Callback2 {

    /**
     * These views are set by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.edit_search)
    EditText etSearch;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.dropBtn1)
    DropdownButton mDropBtnPinPai;
    @BindView(R.id.dropBtn2)
    DropdownButton mDropBtnOwner;
    @BindView(R.id.zhengbei_list)
    SingleLayoutListView mZhengBeiList;
    @BindView(R.id.rl_relative)
    RelativeLayout rlRelative;
    /**
     * Created on the first row tap and reused for later taps.
     */
    private Intent mIntent;
    private Context mContext;

    /**
     * The 1-based page last requested. A refresh resets it to 1, load-more increments it, and a
     * failed load-more steps it back.
     */
    int page = 1;
    private final Gson gson = new Gson();
    private ConfigInfoDto mConfigInfoDto;
    private MemberInfoDto memberInfoDto;

    /**
     * The brand, model and sub-model filter, filled from the chooser's result and empty until a
     * choice is made.
     */
    private String mClpp = "";
    private String mClcx = "";
    private String mClxh = "";

    /**
     * Decided once in onCreate, then passed to the adapter and to the detail screen.
     */
    private boolean isShowEdit = true;
    private List<DropBean> mListPinPai;
    private List<DropBean> mListOwner;
    /**
     * The rows being shown. A refresh response replaces them and a load-more response is appended.
     */
    List<ZhengBeiManageInfosDto.TableInfoBean> mDataListZhengBei = new ArrayList<>();
    private MyZhengBeiManageAdapter myZhengBeiAdapter;
    private ZhengBeiManageInfosDto mZhengBeiInfosDto;
    /**
     * The server's total row count, kept as text. It is "0" until the first response and parsed by
     * getCanLoadMore.
     */
    private String mCarCount = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhengbei_manage_list);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .barColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

        mContext = this;
        // Needs a config previously stored under "config" with at least one table entry, since
        // element 0 is read directly.
        mConfigInfoDto = new Gson().fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        ConfigInfoDto.TableInfoBean configBean = mConfigInfoDto.getTableInfo().get(0);
        // The pipes around the code mean only a whole delimited entry matches, as in
        // "|ZBGLM|XYZ|".
        isShowEdit = configBean.getQuanXianList().contains("|ZBGLM|");

        // getData builds mListOwner before getMember can start, so a late member response has a
        // list to append to.
        getData();
        initListening();
        cacheZhengBeiPros();
    }

    /**
     * 填充数据
     */
    private void getData() {
        // The brand dropdown holds only its placeholder, because the real choice is made on
        // ClxhChooseActivity.
        mListPinPai = new ArrayList<>();
        DropBean bean = new DropBean("品牌");
        mListPinPai.add(bean);
        mDropBtnPinPai.setData(mListPinPai);

        // Index 0 of the owner list is a placeholder, so entry i (i > 0) stands for member i - 1.
        // loadCarList depends on this.
        mListOwner = new ArrayList<>();
        DropBean ownerBean = new DropBean("录入人");
        mListOwner.add(ownerBean);
        memberInfoDto = MemberInfoDtoUtils.getInstance().getDto();
        // Uses the cached member list if there is one. Otherwise it is fetched, and initOwner runs
        // later from handler case 3.
        if (memberInfoDto != null){
            initOwner();
        }else {
            getMember();
        }
        myZhengBeiAdapter = new MyZhengBeiManageAdapter(mContext, this, this, isShowEdit);
        mZhengBeiList.setAdapter(myZhengBeiAdapter);
    }

    private void initOwner() {
        // Appends one entry per member in server order, which keeps each dropdown position equal
        // to the member index plus one.
        for (MemberInfoDto.TableInfoBean dto : memberInfoDto.getTableInfo()) {
                DropBean t = new DropBean(dto.getTruename());
                mListOwner.add(t);
            }
        mDropBtnOwner.setData(mListOwner);
    }

    /**
     * True only while fewer rows are held than the server total. With a total of "45", 40 rows
     * gives true and 45 gives false; a count that is not a number gives false.
     */
    public boolean getCanLoadMore() {
        int count = 0;
        try {
            count = Integer.parseInt(mCarCount);
            if (mDataListZhengBei.size() < count) {
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void initListening() {
        // Pull-to-refresh and auto load-more close any open dialog and reload without showing a
        // new one.
        mZhengBeiList.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {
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

        mZhengBeiList.setOnLoadListener(new SingleLayoutListView.OnLoadMoreListener() {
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

        mZhengBeiList.setCanRefresh(true);
        mZhengBeiList.setAutoLoadMore(true);
        mZhengBeiList.setMoveToFirstItemAfterRefresh(false);
        mZhengBeiList.setDoRefreshOnUIChanged(false);
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etSearch.setCursorVisible(true);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search hides the keyboard and reloads page 1 with a dialog. Returning false
                // leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(etSearch);
                    onListRefresh(true);
                    etSearch.setCursorVisible(true);
                }
                return false;
            }
        });

        mDropBtnOwner.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                // loadCarList reads the selected position itself, so only a reload is needed here.
                onListRefresh(true);
            }

        });
    }

    public void onListRefresh(boolean bShowProgressDialog) {
        page = 1;
        loadCarList(1, page, bShowProgressDialog);
    }

    public void onListLoadMore(boolean bShowProgressDialog) {
        // The page is incremented before the request. If it fails, onError steps it back so the
        // same page is asked for again.
        page++;
        loadCarList(2, page, bShowProgressDialog);
    }


    /**
     * Sends message 1 (replace) or 2 (append) for JSON responses. Anything else, and a failed
     * request, becomes message 0 with arg1 = showType, which closes the dialog, completes the
     * refresh or load-more indicator and rechecks load-more; a failed load-more also steps page back.
     */
    private void loadCarList(final int showType, final int num, boolean showLoading) {
        String getUrl = HttpInvokeConstant.BASEURL + "/json/ZhengBeiList.ashx";
        final Map<String, String> maps = new HashMap<>();
        SpUtil spUtil = SpUtil.getInstance();
        maps.put("username", spUtil.readString("userName"));
        maps.put("page", num + "");
        //状态传空
        maps.put("zhuangtai", "");
        maps.put("sqlvalue", etSearch.getText().toString().trim());
        // Before any choice mClpp is empty, so the else branch sends three empty filter values.
        if (mClpp.equals("所有品牌")) {
            //选择所有品牌时，品牌传空，车型不传
            maps.put("clpp", "");
        } else {
            maps.put("clpp", mClpp);
            maps.put("clcx", mClcx);
            maps.put("clxh", mClxh);
        }
        //根据录入人
        if (mDropBtnOwner.getSelectPosition() == 0) {
            maps.put("luruusername", "");
        } else {
            // Subtracts one to skip the placeholder; for example, position 2 maps to member index
            // 1.
            maps.put("luruusername", memberInfoDto.getTableInfo().get(mDropBtnOwner.getSelectPosition() - 1).getUsername());
        }

        if (showLoading) {
            CustomProgressDialog.showLoading(mContext);
        }

        MyOkHttpUtils.doPost(getUrl, maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Steps back only if no newer request has changed page since. If page 3 fails
                // while page is still 3, it drops to 2 and the next load-more asks for 3 again.
                if (showType == 2 && page == num) {
                    page--;
                }
                Message message = handler.obtainMessage();
                message.what = 0;
                message.arg1 = showType;
                message.obj = "";
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(String response, int id) {
                // A null response becomes the text "null" here, not a null reference.
                String json = String.valueOf(response);
                Message message = handler.obtainMessage();
                if (StringUtil.isJson(json)) {
                    if (showType == 1) {
                        message.what = 1;
                    } else if (showType == 2) {
                        message.what = 2;
                    }
                } else {
                    message.what = 0;
                    message.arg1 = showType;
                }
                message.obj = json;
                handler.sendMessage(message);
            }
        });
    }

    //1 刷新列表，2 加载更多，3 录入人数据
    private final Handler handler = new Handler() {
        // Every message first closes the loading dialog. The message kind is then handled, and the
        // load-more flag is set again at the end.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Wrapped in a try because no dialog may be showing.
            try {
                CustomProgressDialog.dismissLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }

            switch (msg.what) {
                case 0:
                    // arg1 chooses which indicator to finish. A type-0 message from getMember
                    // leaves arg1 at 0, so neither indicator is touched.
                    if (msg.arg1 == 1) {
                        mZhengBeiList.onRefreshComplete();
                    } else if (msg.arg1 == 2) {
                        mZhengBeiList.onLoadMoreComplete();
                    }
                    break;
                case 1:
                    try {
                        // The refresh indicator is completed before parsing, so it ends even when
                        // parsing throws JsonSyntaxException.
                        mZhengBeiList.onRefreshComplete();
                        mZhengBeiInfosDto = gson.fromJson(msg.obj.toString(), ZhengBeiManageInfosDto.class);
                        mCarCount = mZhengBeiInfosDto.getZhengbeicarsum();
                        List<ZhengBeiManageInfosDto.TableInfoBean> carInfoBeen = mZhengBeiInfosDto.getTableInfo();
                        // A refresh replaces the rows instead of appending, so page 1 always
                        // starts from an empty list.
                        mDataListZhengBei.clear();
                        mDataListZhengBei.addAll(carInfoBeen);
                        // The adapter is handed the same list object each time.
                        myZhengBeiAdapter.setmDataListZhengBei(mDataListZhengBei);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        mZhengBeiList.onLoadMoreComplete();
                        mZhengBeiInfosDto = gson.fromJson(msg.obj.toString(), ZhengBeiManageInfosDto.class);
                        mCarCount = mZhengBeiInfosDto.getZhengbeicarsum();
                        List<ZhengBeiManageInfosDto.TableInfoBean> carInfoBeen = mZhengBeiInfosDto.getTableInfo();
                        // Appends the new page after the rows already held.
                        mDataListZhengBei.addAll(carInfoBeen);
                        myZhengBeiAdapter.setmDataListZhengBei(mDataListZhengBei);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    String info = msg.obj.toString();
                    if (msg.what == 3) {
                        // Stores the parsed members, fills the owner dropdown and caches the
                        // members for later screens.
                        memberInfoDto = gson.fromJson(info, MemberInfoDto.class);
                        initOwner();
                        MemberInfoDtoUtils.getInstance().setDto(memberInfoDto);
                    }
                    break;
            }
            // Runs after every message kind, so a member response or an error also updates the
            // load-more flag.
            mZhengBeiList.setCanLoadMore(getCanLoadMore());
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and whenever the user returns from the detail or edit screens,
        // with no dialog.
        onListRefresh(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.dropBtn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.dropBtn1:
                // Request code 900 is matched with result code 95 in onActivityResult.
                startActivityForResult(new Intent(mContext, ClxhChooseActivity.class), 900);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this pair applies a new filter. A result of 95 is expected to carry data with all
        // three extras, and the list then reloads from page 1 with a dialog.
        if (resultCode == 95 && requestCode == 900) {
            mClpp = data.getStringExtra("clpp");
            mClcx = data.getStringExtra("clcx");
            mClxh = data.getStringExtra("clxh");
            page = 1;
            loadCarList(1, page, true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void click1(View view) {
        // Taps are ignored while no rows are loaded.
        if (mDataListZhengBei.size() < 1) {
            return;
        }
        if (mIntent == null) {
            mIntent = new Intent();
        }
        // The adapter puts the row position in the tag as an Integer, which is also the index into
        // mDataListZhengBei.
        int position = (int) view.getTag();
        mIntent.putExtra("ZhengBeiInfo", mDataListZhengBei.get(position));
        mIntent.putExtra("isShowEdit", isShowEdit);
        mIntent.setClass(mContext, ZhengBeiDetailActivity.class);
        startActivity(mIntent);
    }

    @Override
    public void click2(View view) {
        if (mDataListZhengBei.size() < 1) {
            return;
        }
        if (mIntent == null) {
            mIntent = new Intent();
        }
        int position = (int) view.getTag();
        mIntent.putExtra("ZhengBeiInfo", mDataListZhengBei.get(position));
        // Opens DynamicAddViewZhengBeiActivity with the tapped row.
        mIntent.setClass(mContext, DynamicAddViewZhengBeiActivity.class);
        startActivity(mIntent);
    }

    /**
     * Saves the raw parameter response under "ZhengBeiXiangMu" for other screens. Errors are
     * ignored, so any earlier cached value stays.
     */
    private void cacheZhengBeiPros() {

        String getUrl = HttpInvokeConstant.BASEURL + "/json/ZhengBeiCanShuSelect.ashx";
        final Map<String, String> maps = new HashMap<>();
        SpUtil spUtil = SpUtil.getInstance();
        maps.put("username", spUtil.readString("userName"));

        MyOkHttpUtils.doPost(getUrl, maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String json = String.valueOf(response);
                SpUtil.getInstance().write("ZhengBeiXiangMu", json);
            }
        });
    }

    /**
     * On success the response reaches the handler as message 3. onError does nothing, so the owner
     * list keeps only its placeholder.
     */
    private void getMember() {
        String getUrl = HttpInvokeConstant.GET_MEMBER;
        final Map<String, String> maps = new HashMap<>();
        maps.put("username", SpUtil.getInstance().readString("userName"));
        MyOkHttpUtils.doPost(getUrl, maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                String json = String.valueOf(response);
                Message message = handler.obtainMessage();
                try {
                    message.what = 3;
                    message.obj = json;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "网络异常，请检查网络连接或稍后重试！";
                } finally {
                    // Sent in finally, so the handler runs even if building the message fails.
                    handler.sendMessage(message);
                }
            }
        });
    }
}
