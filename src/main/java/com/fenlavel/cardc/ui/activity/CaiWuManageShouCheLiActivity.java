/*
 * Shows a paged finance list for one of four record kinds, picked by the "leixing" intent extra:
 * "shouche", "tuiche", "maiche", or an empty string for other fees. Search text, the brand chosen
 * in ClxhChooseActivity, and the payment-status and owner dropdowns are all read by loadCarList.
 * loadCarList posts to the endpoint for the current kind. Its HTTP callbacks pass the reply to the
 * handler as a Message, and the handler parses it with Gson into the matching list, refreshes the
 * adapter and total, and decides whether more pages may load. Rows call back into click1–click4
 * with their index in the view tag, and each opens a detail, payment, history or price screen.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dropDown.DropBean;
import com.fenlavel.cardc.dropDown.DropdownButton;
import com.fenlavel.cardc.dto.MaiCheInfosDto;
import com.fenlavel.cardc.dto.MemberInfoDto;
import com.fenlavel.cardc.dto.QiTaFeiInfosDto;
import com.fenlavel.cardc.dto.ShouCheInfosDto;
import com.fenlavel.cardc.dto.TuiCheInfosDto;
import com.fenlavel.cardc.dtoUtils.MemberInfoDtoUtils;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.interfaces.Callback1;
import com.fenlavel.cardc.interfaces.Callback2;
import com.fenlavel.cardc.interfaces.Callback3;
import com.fenlavel.cardc.interfaces.Callback4;
import com.fenlavel.cardc.ui.adapter.MyCaiWuAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.ui.dialog.MyAppThemeDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.KeyboardUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.SingleLayoutListView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the four adapter callbacks itself, so the adapter built in getData can send row
 * button taps straight back to click1–click4.
 */
public class CaiWuManageShouCheLiActivity extends Activity implements Callback1, Callback2, Callback3, Callback4 {

    private Context mContext;

    /**
     * The kind key read once in onCreate. Every isShouche/isTuiche/isMaiche/isOther check compares
     * against it, and those checks pick the endpoint, the list, the DTO class and the next screen.
     */
    private String mLeixing;
    /**
     * One backing list per kind; only the list matching mLeixing is ever filled. The click
     * handlers index into it with the adapter row position, so it must stay in step with what the
     * adapter shows.
     */
    List<ShouCheInfosDto.TableInfoBean> mDataListShouChe = new ArrayList<>();
    List<TuiCheInfosDto.TableInfoBean> mDataListTuiChe = new ArrayList<>();
    List<MaiCheInfosDto.TableInfoBean> mDataListMaiChe = new ArrayList<>();
    List<QiTaFeiInfosDto.TableInfoBean> mDataListQiTaFei = new ArrayList<>();

    @BindView(R.id.caiwu_list)
    SingleLayoutListView mCaiwuList;
    @BindView(R.id.txt_totals)
    TextView txtTotals;
    private Gson gson;
    private ShouCheInfosDto mShouCheInfosDto;
    private TuiCheInfosDto mTuiCheInfosDto;
    private MaiCheInfosDto mMaiCheInfosDto;
    private QiTaFeiInfosDto mQiTaFeiInfosDto;

    private MemberInfoDto memberInfoDto;

    private MyCaiWuAdapter myCaiWuAdapter;

    @BindView(R.id.edit_search)
    EditText etSearch;
    @BindView(R.id.rl_relative)
    RelativeLayout rlRelative;
    @BindView(R.id.dropBtn1)
    DropdownButton mDropBtnPinPai;
    @BindView(R.id.dropBtn2)
    DropdownButton mDropBtnSKStatus;
    @BindView(R.id.dropBtn3)
    DropdownButton mDropBtnOwner;
    @BindView(R.id.dropBtn4)
    DropdownButton mDropBtnFilters;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.txt_user)
    TextView txtUser;
    @BindView(R.id.image_back)
    ImageView imageBack;

    /**
     * Each dropdown list holds a header label at index 0, so position 0 means "no filter" in
     * loadCarList.
     */
    private List<DropBean> mListPinPai;
    private List<DropBean> mListSKStaus;
    private List<DropBean> mListOwner;
    private List<DropBean> mListFilter;

    /**
     * 1-based page number sent to the server. A refresh resets it to 1, a load-more raises it
     * first, and a failed load-more lowers it again in the handler.
     */
    int page = 1;
    /**
     * Total record count as text from the server. It is only updated by a refresh reply, and
     * getCanLoadMore parses it.
     */
    private String mCarCount = "0";

    /**
     * Brand, series and model picked in ClxhChooseActivity. They start empty, so the first
     * requests send empty strings for all three.
     */
    private String mClpp = "";
    private String mClcx = "";
    private String mClxh = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before getData and initListening, because both use the @BindView
        // fields right away.
        setContentView(R.layout.activity_caiwu_manage_list);
        ButterKnife.bind(this);

        mContext = this;

        // When the extra is absent, mLeixing is null and the first is*() check in getData's
        // adapter setup or in onResume's refresh will fail; callers are expected to always pass
        // it.
        mLeixing = getIntent().getStringExtra("leixing");

        // No request is made here: the first list load comes from onResume, which runs after
        // onCreate.
        getData();

        initListening();

    }

    /**
     * Fills the dropdowns with their header entries and attaches the adapter. The brand dropdown
     * keeps only its header, because tapping it opens the model chooser instead of a menu. The
     * "other filter" dropdown also has only its header.
     */
    private void getData() {
        //品牌
        mListPinPai = new ArrayList<>();
        mListPinPai.add(new DropBean("品牌"));
        mDropBtnPinPai.setData(mListPinPai);

        //收款状态
        mListSKStaus = new ArrayList<>();
        mListSKStaus.add(new DropBean("收款状态"));
        mListSKStaus.add(new DropBean("未付款"));
        mListSKStaus.add(new DropBean("未付清"));
        mListSKStaus.add(new DropBean("已付清"));
        mDropBtnSKStatus.setData(mListSKStaus);

        //负责人
        mListOwner = new ArrayList<>();
        mListOwner.add(new DropBean("负责人"));
        // Owner names come from a member list cached in a singleton. Without a cache, getMember
        // fetches it and the handler's case 3 later calls initOwner.
        memberInfoDto = MemberInfoDtoUtils.getInstance().getDto();
        if (memberInfoDto != null) {
            initOwner();
        } else {
            getMember();
        }

        //其他筛选
        mListFilter = new ArrayList<>();
        mListFilter.add(new DropBean("筛选"));
        mDropBtnFilters.setData(mListFilter);

        // The activity is passed four times, once for each of the Callback1–Callback4 interfaces
        // the adapter calls back through.
        myCaiWuAdapter = new MyCaiWuAdapter(mContext, mLeixing, this, this, this, this);
        mCaiwuList.setAdapter(myCaiWuAdapter);

    }

    /**
     * Appends one name per member after the header, so dropdown position p maps to
     * getTableInfo().get(p - 1) in loadCarList. Each call appends again rather than rebuilding the
     * list.
     */
    private void initOwner() {
        for (MemberInfoDto.TableInfoBean bean : memberInfoDto.getTableInfo()) {
            mListOwner.add(new DropBean(bean.getTruename()));
        }

        mDropBtnOwner.setData(mListOwner);
    }

    /**
     * More pages are allowed while the loaded list for the current kind is shorter than the server
     * total. For example, with mCarCount "45" and 20 rows loaded, it returns true; once 45 or more
     * are loaded, it returns false. A count that is not a number leaves mNum at 0, which disables
     * load-more.
     */
    public boolean getCanLoadMore() {
        int mNum = 0;
        try {
            mNum = Integer.parseInt(mCarCount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (isShouche()) {
            if (mDataListShouChe.size() < mNum) {
                return true;
            }
        }
        if (isTuiche()) {
            if (mDataListTuiChe.size() < mNum) {
                return true;
            }
        }
        if (isMaiche()) {
            if (mDataListMaiChe.size() < mNum) {
                return true;
            }
        }
        if (isOther()) {
            if (mDataListQiTaFei.size() < mNum) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wires the list's pull-to-refresh and auto load-more, plus the search box and two dropdowns.
     * Each path ends in onListRefresh or onListLoadMore.
     */
    private void initListening() {
        mCaiwuList.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Closes any open loading dialog before a gesture-driven load, which then runs
                // without a dialog of its own (false).
                try {
                    CustomProgressDialog.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onListRefresh(false);
            }
        });

        mCaiwuList.setOnLoadListener(new SingleLayoutListView.OnLoadMoreListener() {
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

        mCaiwuList.setCanRefresh(true);
        mCaiwuList.setAutoLoadMore(true);
        mCaiwuList.setMoveToFirstItemAfterRefresh(false);
        mCaiwuList.setDoRefreshOnUIChanged(false);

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
                // Only the keyboard's search action starts a new query. It resets to page 1 with
                // the loading dialog, using the current text that loadCarList reads from etSearch.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(etSearch);
                    onListRefresh(true);
                    etSearch.setCursorVisible(true);
                }
                // Returning false lets the editor carry on with its default handling of the
                // action.
                return false;
            }
        });

        // Changing the payment status or owner refetches page 1 right away; the chosen position is
        // read back inside loadCarList, not taken from this callback.
        mDropBtnSKStatus.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                onListRefresh(true);
            }
        });

        mDropBtnOwner.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                onListRefresh(true);
            }
        });
    }

    /**
     * The type code 1 goes into msg.arg1 and msg.what, so the handler knows to replace the list
     * rather than append to it.
     */
    public void onListRefresh(boolean isShowLoading) {
        page = 1;
        loadCarList(1, page, isShowLoading);
    }

    /**
     * page is raised before the request. If it fails, handler case 0 with arg1 2 lowers it again,
     * so the next attempt asks for the same page.
     */
    public void onListLoadMore(boolean isShowLoading) {
        page++;
        loadCarList(2, page, isShowLoading);
    }

    /**
     * Every server result arrives here. 0 is a failure, 1 a refreshed first page, 2 an appended
     * page, and 3 the member list. After any message, load-more is re-enabled or disabled from
     * getCanLoadMore.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                // arg1 tells which list indicator to stop. For example, a failed load-more of page
                // 3 sets page back to 2. A failure from getMember's catch has arg1 0, so it only
                // closes the dialog.
                case 0:
                    //失败啦~
                    if (msg.arg1 == 1) {
                        mCaiwuList.onRefreshComplete();
                    } else if (msg.arg1 == 2) {
                        mCaiwuList.onLoadMoreComplete();
                        page--;
                    }
                    CustomProgressDialog.dismissLoading();
                    break;
                // A refresh replaces the kind's list with the reply and stores the new total in
                // mCarCount. Only the branch for the current kind runs, so any other mLeixing
                // value leaves the lists untouched.
                case 1://刷新数据
                    if (gson == null) {
                        gson = new Gson();
                    }
                    mCaiwuList.onRefreshComplete();

                    if (isShouche()) {
                        mShouCheInfosDto = gson.fromJson(msg.obj.toString(), ShouCheInfosDto.class);
                        List<ShouCheInfosDto.TableInfoBean> tableInfoBeans = mShouCheInfosDto.getTableInfo();
                        mCarCount = mShouCheInfosDto.getCarcount();

                        mDataListShouChe.clear();
                        mDataListShouChe.addAll(tableInfoBeans);
                        txtTotals.setText("共" + mShouCheInfosDto.getCarcount() + "条记录");

                        myCaiWuAdapter.setmDataListShouChe(mDataListShouChe);
                    } else if (isTuiche()) {
                        mTuiCheInfosDto = gson.fromJson(msg.obj.toString(), TuiCheInfosDto.class);
                        List<TuiCheInfosDto.TableInfoBean> tableInfoBeans = mTuiCheInfosDto.getTableInfo();
                        mCarCount = mTuiCheInfosDto.getCarcount();

                        mDataListTuiChe.clear();
                        mDataListTuiChe.addAll(tableInfoBeans);
                        txtTotals.setText("共" + mTuiCheInfosDto.getCarcount() + "条记录");

                        myCaiWuAdapter.setmDataListTuiChe(mDataListTuiChe);
                    } else if (isMaiche()) {
                        mMaiCheInfosDto = gson.fromJson(msg.obj.toString(), MaiCheInfosDto.class);
                        List<MaiCheInfosDto.TableInfoBean> tableInfoBeans = mMaiCheInfosDto.getTableInfo();
                        mCarCount = mMaiCheInfosDto.getCarcount();

                        mDataListMaiChe.clear();
                        mDataListMaiChe.addAll(tableInfoBeans);
                        txtTotals.setText("共" + mMaiCheInfosDto.getCarcount() + "条记录");

                        myCaiWuAdapter.setmDataListMaiChe(mDataListMaiChe);
                    } else if (isOther()) {
                        mQiTaFeiInfosDto = gson.fromJson(msg.obj.toString(), QiTaFeiInfosDto.class);
                        List<QiTaFeiInfosDto.TableInfoBean> tableInfoBeans = mQiTaFeiInfosDto.getTableInfo();
                        mCarCount = mQiTaFeiInfosDto.getCarcount();

                        mDataListQiTaFei.clear();
                        mDataListQiTaFei.addAll(tableInfoBeans);
                        txtTotals.setText("共" + mQiTaFeiInfosDto.getCarcount() + "条记录");

                        myCaiWuAdapter.setmDataListQiTaFei(mDataListQiTaFei);
                    }

                    CustomProgressDialog.dismissLoading();
                    break;
                // A load-more appends the page to the existing list. Unlike a refresh, it does not
                // update mCarCount; the total shown is still refreshed from the reply.
                case 2://加载更多
                    if (gson == null) {
                        gson = new Gson();
                    }
                    mCaiwuList.onLoadMoreComplete();

                    if (isShouche()) {
                        mShouCheInfosDto = gson.fromJson(msg.obj.toString(), ShouCheInfosDto.class);
                        List<ShouCheInfosDto.TableInfoBean> tableInfoBeans = mShouCheInfosDto.getTableInfo();

                        mDataListShouChe.addAll(tableInfoBeans);
                        txtTotals.setText("共" + mShouCheInfosDto.getCarcount() + "条记录");

                        myCaiWuAdapter.setmDataListShouChe(mDataListShouChe);
                    } else if (isTuiche()) {
                        mTuiCheInfosDto = gson.fromJson(msg.obj.toString(), TuiCheInfosDto.class);
                        List<TuiCheInfosDto.TableInfoBean> tableInfoBeans = mTuiCheInfosDto.getTableInfo();

                        mDataListTuiChe.addAll(tableInfoBeans);
                        txtTotals.setText("共" + mTuiCheInfosDto.getCarcount() + "条记录");

                        myCaiWuAdapter.setmDataListTuiChe(mDataListTuiChe);
                    } else if (isMaiche()) {
                        mMaiCheInfosDto = gson.fromJson(msg.obj.toString(), MaiCheInfosDto.class);
                        List<MaiCheInfosDto.TableInfoBean> tableInfoBeans = mMaiCheInfosDto.getTableInfo();

                        mDataListMaiChe.addAll(tableInfoBeans);
                        txtTotals.setText("共" + mMaiCheInfosDto.getCarcount() + "条记录");

                        myCaiWuAdapter.setmDataListMaiChe(mDataListMaiChe);
                    } else if (isOther()) {
                        mQiTaFeiInfosDto = gson.fromJson(msg.obj.toString(), QiTaFeiInfosDto.class);
                        List<QiTaFeiInfosDto.TableInfoBean> tableInfoBeans = mQiTaFeiInfosDto.getTableInfo();

                        mDataListQiTaFei.addAll(tableInfoBeans);
                        txtTotals.setText("共" + mQiTaFeiInfosDto.getCarcount() + "条记录");

                        myCaiWuAdapter.setmDataListQiTaFei(mDataListQiTaFei);
                    }

                    CustomProgressDialog.dismissLoading();
                    break;
                // The member list is parsed into a local Gson, then fed to initOwner, and the
                // cached copy lets later screens skip getMember.
                case 3:
                    String result = msg.obj.toString();
                    Gson gson = new Gson();
                    if (msg.what == 3) {
                        memberInfoDto = gson.fromJson(result, MemberInfoDto.class);
                        initOwner();
                        MemberInfoDtoUtils.getInstance().setDto(memberInfoDto);
                    }
                    break;
            }

            mCaiwuList.setCanLoadMore(getCanLoadMore());

        }
    };

    /**
     * Builds the query for one page and posts it. type (1 refresh, 2 load-more) travels through
     * the callback into msg.what and msg.arg1. The endpoint depends on the kind, and any value not
     * matched by the first three checks uses the other-fees endpoint.
     */
    private void loadCarList(final int type, int page, boolean isShowLoading) {

        String URL = "";

        if (isShouche()) {
            URL = HttpInvokeConstant.FuKuanList;
        } else if (isTuiche()) {
            URL = HttpInvokeConstant.ShouGouTuiCheList;
        } else if (isMaiche()) {
            URL = HttpInvokeConstant.ShouKuanList;
        } else {
            URL = HttpInvokeConstant.QiTaFeiList;
        }

        HashMap<String, String> paramsMap = new HashMap<>();

        // The login name is read from shared preferences under "userName"; the same key is used by
        // the click handlers.
        paramsMap.put("username", SpUtil.getInstance().readString("userName"));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("KeyWordValue", etSearch.getText().toString().trim());
        paramsMap.put("MobileDevice", "Android");

        // The "所有品牌" choice sends an empty brand and no series or model keys. Any other choice,
        // including the initial empty strings, sends all three.
        if (mClpp.equals("所有品牌")) {
            paramsMap.put("clpp", "");
        } else {
            paramsMap.put("clpp", mClpp);
            paramsMap.put("clcx", mClcx);
            paramsMap.put("clxh", mClxh);
        }

        // The status is sent as its label text, for example position 2 sends "未付清". Position 0 is
        // the header and sends an empty value.
        if (mDropBtnSKStatus.getSelectPosition() == 0) {
            paramsMap.put("zhuangtai", "");
        } else {
            paramsMap.put("zhuangtai", mListSKStaus.get(mDropBtnSKStatus.getSelectPosition()).getName());
        }
        // The owner filter goes under a different key per kind, and the other-fees kind shares the
        // purchase key. The member's username is looked up at position - 1 to skip the header.
        if(isOther() || isShouche()){
            if(mDropBtnOwner.getSelectPosition() == 0){
                paramsMap.put("shougouusername", "");
            }else{
                paramsMap.put("shougouusername", memberInfoDto.getTableInfo().get(mDropBtnOwner.getSelectPosition() - 1).getUsername());
            }
        }else if(isTuiche()){
            if (mDropBtnOwner.getSelectPosition() == 0) {
                paramsMap.put("tuicheusername", "");
            } else {
                paramsMap.put("tuicheusername", memberInfoDto.getTableInfo().get(mDropBtnOwner.getSelectPosition() - 1).getUsername());
            }
        }else if(isMaiche()){
            if (mDropBtnOwner.getSelectPosition() == 0) {
                paramsMap.put("xiaoshouchengjiaoren", "");
            } else {
                paramsMap.put("xiaoshouchengjiaoren", memberInfoDto.getTableInfo().get(mDropBtnOwner.getSelectPosition() - 1).getUsername());
            }
        }

        if (isShowLoading) {
            CustomProgressDialog.showLoading(mContext);
        }

        // The handler needs the type code in both callbacks, so it is copied into a final local.
        final int finalType = type;
        MyOkHttpUtils.doPost(URL, paramsMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext, "网络异常，请检查网络连接或稍后重试！", Toast.LENGTH_SHORT).show();
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.arg1 = finalType;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(String res, int id) {
                String result = String.valueOf(res);
                Message msg = handler.obtainMessage();
                boolean isJson = StringUtil.isJson(result);
                if (isJson) {
                    if (finalType == 1) {
                        msg.what = 1;

                    } else if (finalType == 2) {
                        msg.what = 2;

                    }
                } else {
                    msg.what = 0;
                }
                msg.obj = result;
                msg.arg1 = finalType;
                handler.sendMessage(msg);
            }

        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Reloads page 1 every time the screen returns to the front. This covers the first display and
     * coming back from the screens opened by click1–click4, so edits made there show up.
     */
    @Override
    protected void onResume() {
        super.onResume();

        onListRefresh(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back arrow closes the screen. The brand button opens the model chooser with request code
     * 900, and its answer is handled in onActivityResult.
     */
    @OnClick({R.id.image_back, R.id.dropBtn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.dropBtn1:
                startActivityForResult(new Intent(mContext, ClxhChooseActivity.class), 900);//品牌选择车型
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code 95 from request 900 counts as a chosen model. It stores brand, series
        // and model, then reloads page 1 with the loading dialog.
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

    /**
     * Opens the car detail for the tapped row. The state extra comes from the row's cyzt value,
     * and "出库" and "已售" both map to "yishou". Trade-ins (tuiche) always use "tuiche". If cyzt
     * matches none of the labels, no state extra is sent.
     */
    @Override
    public void click1(View view) {
        Intent intent = new Intent();
        // The adapter stores the row index as an Integer tag; the cast fails if the tag is
        // anything else.
        int position = (int) view.getTag();

        String id = "";
        String urlType = "";
        if (isShouche()) {
            ShouCheInfosDto.TableInfoBean bean = mDataListShouChe.get(position);
            urlType = bean.getCyzt();
            id = bean.getId();
        } else if (isTuiche()) {
            TuiCheInfosDto.TableInfoBean bean = mDataListTuiChe.get(position);
            id = bean.getId();
            urlType = "tuiche";
        } else if (isMaiche()) {
            MaiCheInfosDto.TableInfoBean bean = mDataListMaiChe.get(position);
            urlType = bean.getCyzt();
            id = bean.getId();
        } else if (isOther()) {
            QiTaFeiInfosDto.TableInfoBean bean = mDataListQiTaFei.get(position);
            urlType = bean.getCyzt();
            id = bean.getId();
        }

        if (urlType.equals("出库")) {
            intent.putExtra("state", "yishou");//已售    出库
        } else if (urlType.equals("在库")) {
            intent.putExtra("state", "zaiku");//在库
        } else if (urlType.equals("在售")) {
            intent.putExtra("state", "zaishou");//在售
        } else if (urlType.equals("预定")) {
            intent.putExtra("state", "yuding");//预定
        } else if (urlType.equals("已售")) {
            intent.putExtra("state", "yishou");//已售
        } else if (urlType.equals("tuiche")) {
            intent.putExtra("state", "tuiche");
        }

        intent.putExtra("id", id);
        // urltype is "kucun" for every kind, whatever state was chosen above.
        intent.putExtra("urltype", "kucun");
        intent.putExtra("username", SpUtil.getInstance().readString("userName"));
        intent.setClass(mContext, CarDetailActivity.class);
        mContext.startActivity(intent);
        overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
    }

    /**
     * Opens the payment entry screen for the row. It sends the due, paid and remaining amounts,
     * plus a car name made of brand, series and model. Purchases use the payable (yingfu/yifu)
     * fields and go to LuruFuKuangActivity. Trade-ins and sales use the receivable fields and go
     * to LuruShouKuangActivity.
     */
    @Override
    public void click2(View view) {
        Intent intent = new Intent();
        int position = (int) view.getTag();

        String from = "";
        String id = "";
        String clpp = "";
        String shoukuancount = "";
        String shenyukuan = "";
        String yiskuan = "";
        String xslc = "";
        String carbianhao = "";

        if (isShouche()) {

            ShouCheInfosDto.TableInfoBean bean = mDataListShouChe.get(position);
            id = bean.getId();
            clpp = bean.getClpp();
            String clcx = bean.getClcx();
            String clxh = bean.getClxh();
            StringBuilder builder = new StringBuilder();
            // The brand is dropped when the series text already contains it, to avoid repeating
            // it. For example, clpp "X", clcx "X Y", clxh "Z" gives "X YZ", while clcx "Y" would
            // give "XYZ".
            if (clcx.contains(clpp)) {
                builder.append(clcx).append(clxh);
            } else {
                builder.append(clpp).append(clcx).append(clxh);
            }
            clpp = builder.toString();

            shoukuancount = bean.getYingfuchekuan();
            yiskuan = bean.getYifuchekuan();
            shenyukuan = bean.getShengyuchekuan();
            from = "caiwu_shouche";

        } else if (isTuiche()) {

            TuiCheInfosDto.TableInfoBean bean = mDataListTuiChe.get(position);
            clpp = bean.getClpp();
            String clcx = bean.getClcx();
            String clxh = bean.getClxh();
            StringBuilder builder = new StringBuilder();
            if (clcx.contains(clpp)) {
                builder.append(clcx).append(clxh);
            } else {
                builder.append(clpp).append(clcx).append(clxh);
            }
            clpp = builder.toString();

            id = bean.getId();
            shoukuancount = bean.getYingshouchekuan();
            yiskuan = bean.getYishouchekuan();
            shenyukuan = bean.getShengyuchekuan();
            from = "caiwu_tuiche";
        } else if (isMaiche()) {

            MaiCheInfosDto.TableInfoBean bean = mDataListMaiChe.get(position);
            clpp = bean.getClpp();
            String clcx = bean.getClcx();
            String clxh = bean.getClxh();
            StringBuilder builder = new StringBuilder();
            if (clcx.contains(clpp)) {
                builder.append(clcx).append(clxh);
            } else {
                builder.append(clpp).append(clcx).append(clxh);
            }
            clpp = builder.toString();

            id = bean.getId();
            shoukuancount = bean.getYingshouchekuan();
            yiskuan = bean.getYishouchekuan();
            shenyukuan = bean.getShenyuchekuan();
            from = "caiwu_maiche";

        } else if (isOther()) {

            // Other fees send no amounts, so the three amount extras stay empty strings. Instead
            // they send mileage with the old plate, and the internal number with the VIN, to
            // DynamicAddViewCaiWuActivity in add mode ("caiwu_add").
            QiTaFeiInfosDto.TableInfoBean bean = mDataListQiTaFei.get(position);
            id = bean.getId();
            clpp = bean.getClpp();
            String clcx = bean.getClcx();
            String clxh = bean.getClxh();
            StringBuilder builder = new StringBuilder();
            if (clcx.contains(clpp)) {
                builder.append(clcx).append(clxh);
            } else {
                builder.append(clpp).append(clcx).append(clxh);
            }
            clpp = builder.toString();

            xslc = bean.getXslc() + "万公里 原车牌:" + bean.getPaizhao();
            carbianhao = "车辆编号:" + bean.getNbbh() + " VIN码:" + bean.getVin();
            from = "caiwu_add";

        }

        intent.putExtra("from", from);
        intent.putExtra("clpp", clpp);
        intent.putExtra("yingkuan", shoukuancount);
        intent.putExtra("yikuan", yiskuan);
        intent.putExtra("yukuan", String.valueOf(shenyukuan));
        intent.putExtra("carid", id);

        if (isShouche()) {
            intent.setClass(mContext, LuruFuKuangActivity.class);
        } else if (isTuiche() || isMaiche()) {
            intent.setClass(mContext, LuruShouKuangActivity.class);
        } else if (isOther()) {
            intent.putExtra("xslc", xslc);
            intent.putExtra("carbianhao", carbianhao);
            intent.setClass(mContext, DynamicAddViewCaiWuActivity.class);
        }
        mContext.startActivity(intent);
        overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
    }

    private boolean isMaiche() {
        return mLeixing.equals("maiche");
    }

    private boolean isShouche() {
        return mLeixing.equals("shouche");
    }

    private boolean isTuiche() {
        return mLeixing.equals("tuiche");
    }

    private boolean isOther() {
        return mLeixing.equals("");
    }

    /**
     * Opens a web page listing the row's payment history. The type code in the URL is 2 for
     * purchase payments, 5 for trade-in receipts, 3 for sales receipts and 4 for other fee items.
     * The title shows the record count from the row.
     */
    @Override
    public void click3(View view) {
        Intent intent = new Intent();
        int position = (int) view.getTag();

        String id = "";
        String typeName = "";
        String typeNumber = "";
        if (isShouche()) {

            ShouCheInfosDto.TableInfoBean bean = mDataListShouChe.get(position);
            //收购下的付款
            id = bean.getId();
            typeName = "付款记录" + "(" + bean.getFukuancount() + ")";
            typeNumber = String.valueOf(2);

        } else if (isTuiche()) {

            TuiCheInfosDto.TableInfoBean bean = mDataListTuiChe.get(position);
            id = bean.getId();
            typeName = "收款记录" + "(" + bean.getShoukuancount() + ")";
            typeNumber = String.valueOf(5);
        } else if (isMaiche()) {

            MaiCheInfosDto.TableInfoBean bean = mDataListMaiChe.get(position);
            //销售下的收款
            id = bean.getId();
            typeName = "收款记录" + "(" + bean.getShoukuancount() + ")";
            typeNumber = String.valueOf(3);

        } else if (isOther()) {

            QiTaFeiInfosDto.TableInfoBean bean = mDataListQiTaFei.get(position);
            id = bean.getId();
            typeName = "费用明细" + "(" + bean.getQitakuanxiangcount() + ")";
            typeNumber = String.valueOf(4);

        }

        intent.putExtra("title", typeName);
        // The query string is joined by hand from the stored user name, the "eprid" preference
        // value, the row id and the type code.
        intent.putExtra("url", HttpInvokeConstant.FeiYongHistory + "?MobileDevice=Android&username=" + SpUtil.getInstance().readString("userName") + "&erpid=" + SpUtil.getInstance().readString("eprid") + "&ID=" + id + "&type=" + typeNumber);
        intent.setClass(mContext, Html5Activity.class);
        mContext.startActivity(intent);
        overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
    }


    /**
     * Opens the price editor for the row. For the purchase, trade-in and sales kinds, it refuses
     * with a hint dialog once any payment record exists (count not "0"). The other-fees kind has
     * no such check and opens DynamicAddViewCaiWuActivity in update mode.
     */
    @Override
    public void click4(View view) {
        Intent intent = new Intent();
        int position = (int) view.getTag();

        String carId = "";
        String carName = "";
        String typeNumber = "";

        String shouguan = "";
        String tuicheJiage = "";
        String xslc = "";
        String carbianhao = "";

        if (isShouche()) {
            //收购
            ShouCheInfosDto.TableInfoBean bean = mDataListShouChe.get(position);
            if (!bean.getFukuancount().equals("0")) {
                showHintDialog();
                return;
            }

            carId = bean.getId();
            String clpp = bean.getClpp();
            String clcx = bean.getClcx();
            String clxh = bean.getClxh();
            StringBuilder builder = new StringBuilder();
            if (clcx.contains(clpp)) {
                builder.append(clcx).append(clxh);
            } else {
                builder.append(clpp).append(clcx).append(clxh);
            }
            carName = builder.toString();

            // The purchase price comes from the appraisal field (pinggujia) and the sales price
            // from the receivable amount. Both are sent under the same "shougoujia" key, while
            // trade-ins send their price as "xiaoshoujia".
            shouguan = bean.getPinggujia();

        } else if (isTuiche()) {

            TuiCheInfosDto.TableInfoBean bean = mDataListTuiChe.get(position);
            if (!bean.getShoukuancount().equals("0")) {
                showHintDialog();
                return;
            }
            typeNumber = "caiwu_tuiche";
            carId = bean.getId();
            String clpp = bean.getClpp();
            String clcx = bean.getClcx();
            String clxh = bean.getClxh();
            StringBuilder builder = new StringBuilder();
            if (clcx.contains(clpp)) {
                builder.append(clcx).append(clxh);
            } else {
                builder.append(clpp).append(clcx).append(clxh);
            }
            carName = builder.toString();

            tuicheJiage = bean.getTuichejiage();

        } else if (isMaiche()) {

            MaiCheInfosDto.TableInfoBean bean = mDataListMaiChe.get(position);
            if (!bean.getShoukuancount().equals("0")) {
                showHintDialog();
                return;
            }
            carId = bean.getId();
            String clpp = bean.getClpp();
            String clcx = bean.getClcx();
            String clxh = bean.getClxh();
            StringBuilder builder = new StringBuilder();
            if (clcx.contains(clpp)) {
                builder.append(clcx).append(clxh);
            } else {
                builder.append(clpp).append(clcx).append(clxh);
            }
            carName = builder.toString();

            shouguan = bean.getYingshouchekuan();

        } else if (isOther()) {

            QiTaFeiInfosDto.TableInfoBean bean = mDataListQiTaFei.get(position);
            bean.getQitakuanxiangcount();

            typeNumber = "caiwu_update";
            xslc = bean.getXslc() + "万公里 原车牌:" + bean.getPaizhao();
            carbianhao = "车辆编号:" + bean.getNbbh() + " VIN码:" + bean.getVin();
            carId = bean.getId();
            String clpp = bean.getClpp();
            String clcx = bean.getClcx();
            String clxh = bean.getClxh();
            StringBuilder builder = new StringBuilder();
            if (clcx.contains(clpp)) {
                builder.append(clcx).append(clxh);
            } else {
                builder.append(clpp).append(clcx).append(clxh);
            }
            carName = builder.toString();
        }

        intent.putExtra("carid", carId);
        intent.putExtra("clpp", carName);
        intent.putExtra("leixing", mLeixing);
        if (isShouche() || isMaiche()) {
            intent.putExtra("shougoujia", shouguan);
        } else if (isTuiche()) {
            intent.putExtra("xiaoshoujia", tuicheJiage);
            intent.putExtra("from", typeNumber);
        } else if (isOther()) {
            intent.putExtra("from", typeNumber);
        }

        // The purchase, trade-in and sales kinds go to ChangeJineActivity, which also gets
        // mLeixing to know which kind it is editing.
        if (!isOther()) {
            intent.setClass(mContext, ChangeJineActivity.class);
        } else {
            intent.putExtra("xslc", xslc);
            intent.putExtra("carbianhao", carbianhao);
            intent.setClass(mContext, DynamicAddViewCaiWuActivity.class);
        }

        mContext.startActivity(intent);
        overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
    }

    /**
     * Both buttons only close the dialog, so the price edit simply does not happen.
     */
    private void showHintDialog() {
        MyAppThemeDialog.MyBuilder mBuilder = new MyAppThemeDialog.MyBuilder(this);
        mBuilder.setMessage("错误: 交易中不能修改价格!");
        mBuilder.setTitle("友情提示");
        mBuilder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        mBuilder.create(false).show();
    }

    /**
     * Fetches the member list used for the owner dropdown. On a network error nothing is sent, so
     * the dropdown keeps only its header.
     */
    private void getMember() {
        String URL = HttpInvokeConstant.GET_MEMBER;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("username", SpUtil.getInstance().readString("userName"));
        MyOkHttpUtils.doPost(URL, paramsMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String res, int id) {

                String result = String.valueOf(res);
                Message msg = handler.obtainMessage();
                // The try covers only the two field assignments, and the finally always sends the
                // message to the handler.
                try {
                    msg.what = 3;
                    msg.obj = result;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络异常，请检查网络连接或稍后重试！";
                } finally {
                    handler.sendMessage(msg);
                }

            }

        });
    }

}
