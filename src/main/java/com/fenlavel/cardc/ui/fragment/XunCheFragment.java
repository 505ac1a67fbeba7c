/*
 * Lists vehicle search results under four dropdown filters (source type, brand, colour, sort) in a
 * list that supports pull-to-refresh and paged load-more. Changing a filter or returning from the
 * brand picker reloads page 1, and load-more asks for the next page. Each request is posted with
 * the filters read at that moment. Its callback turns the reply into a Handler message: what 1
 * replaces mDatalist, 2 appends to it, and 0 marks a failure. After each message, load-more is
 * allowed only while fewer rows are held than the server's reported total. The page counter,
 * mCarCount and mDatalist are shared between the request code and the handler.
 */
package com.fenlavel.cardc.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dropDown.DropBean;
import com.fenlavel.cardc.dropDown.DropdownButton;
import com.fenlavel.cardc.dto.XunCheCarListDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.activity.ClxhChooseActivity;
import com.fenlavel.cardc.ui.activity.DetailActivityXunChe;
import com.fenlavel.cardc.ui.adapter.MyXunCheYuanAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.SingleLayoutListView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class XunCheFragment extends Fragment {

    /**
     * Its entries come from XunCarTitleName; the matching request value sits at the same index in
     * sourcesValues.
     */
    DropdownButton mDropBtnCheYuan;
    DropdownButton mDropBtnPinPai;
    /**车辆类型*/
    private List<DropBean> mCheYuans;
    /**车辆品牌*/
    private List<DropBean> mPinPai;
    DropdownButton mDropBtnColor;
    /**车辆颜色*/
    private List<DropBean> mColors;
    /**排序*/
    DropdownButton mDropBtnPaiXu;
    private List<DropBean> mPaiXus;

    SingleLayoutListView mXuncheyuanList;
    MyXunCheYuanAdapter mXunCheYuanAdapter;
    private Context mContext;
    /**
     * Total count as text from the last reply; starting at "0" keeps load-more off until the first
     * reply arrives.
     */
    private String mCarCount = "0";
    private final Gson gson = new Gson();

    private XunCheCarListDto mXunCheCarListDto;

    /**
     * Last requested page: refresh resets it to 1, load-more increments it before the request, and
     * a failed load-more decrements it again.
     */
    int page = 1;
    /**
     * The brand filters stay empty until the picker returns, so the first requests send empty
     * clpp, clcx and clxh values.
     */
    private String mClpp = "";
    private String mClcx = "";
    private String mClxh = "";
    /**
     * The rows currently shown; the same list object is handed to the adapter after every update.
     */
    private final List<XunCheCarListDto.TableInfoBean> mDatalist = new ArrayList<>();
    String[] sourcesValues;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xunche_fragment, null);

        mDropBtnCheYuan = view.findViewById(R.id.dropBtn1);
        mDropBtnPinPai = view.findViewById(R.id.dropBtn2);
        mDropBtnColor = view.findViewById(R.id.dropBtn3);
        mDropBtnPaiXu = view.findViewById(R.id.dropBtn4);
        mXuncheyuanList = view.findViewById(R.id.xuncheyuan_list);

        // Set before initData, which builds the adapter and may show the progress dialog with this
        // context.
        mContext = getContext();
        initData();
        initListening();
        return view;
    }


    public void initData(){
        mCheYuans = new ArrayList<>();
        // The names and values arrays are read together, so entry i of the dropdown maps to
        // sourcesValues[i].
        String[] array = getResources().getStringArray(R.array.XunCarTitleName);
        sourcesValues = getResources().getStringArray(R.array.XunCarTitleValue);
        for (int i = 0; i < array.length; i++) {
            mCheYuans.add(new DropBean(array[i]));
        }
        mDropBtnCheYuan.setData(mCheYuans);

        mPinPai = new ArrayList<>();
        // The brand dropdown holds only this entry, because a click on it opens the brand picker
        // instead of a list.
        mPinPai.add(new DropBean("所有品牌"));
        mDropBtnPinPai.setData(mPinPai);

        String[] colorArray = getResources().getStringArray(R.array.carcolor);
        mColors = new ArrayList<>();
        for (int i = 0; i < colorArray.length; i++) {
            mColors.add(new DropBean(colorArray[i]));
        }
        mDropBtnColor.setData(mColors);

        mPaiXus = new ArrayList<>();
        // The order matters: positions 0, 1 and 2 map to no sort, ascending price and descending
        // price in the request.
        mPaiXus.add(new DropBean("排序"));
        mPaiXus.add(new DropBean("期望价最低"));
        mPaiXus.add(new DropBean("期望价最高"));
        mDropBtnPaiXu.setData(mPaiXus);
        mXunCheYuanAdapter = new MyXunCheYuanAdapter(mContext);
        mXuncheyuanList.setAdapter(mXunCheYuanAdapter);
        // The first load shows the progress dialog; its reply is handled later on the handler.
        onListRefresh(true);
    }
    /**
     * A non-numeric count is treated as 0, which turns load-more off. Example: 20 rows held with a
     * count of "45" gives true, and 45 rows with "45" gives false.
     */
    public boolean getCanLoadMore() {
        int carCount;
        try {
            carCount = Integer.parseInt(mCarCount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            carCount = 0;
        }
        return mDatalist.size() < carCount;
    }
    private void initListening() {
        mXuncheyuanList.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // Any open loading dialog is closed, and the pull refresh then reloads page 1
                    // without showing one.
                    CustomProgressDialog.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onListRefresh(false);
            }
        });
        mXuncheyuanList.setOnLoadListener(new SingleLayoutListView.OnLoadMoreListener() {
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
        mXuncheyuanList.setCanRefresh(true);
        mXuncheyuanList.setAutoLoadMore(true);
        mXuncheyuanList.setMoveToFirstItemAfterRefresh(false);
        mXuncheyuanList.setDoRefreshOnUIChanged(false);

        //点击寻车源列表跳转至详情界面
        mXuncheyuanList.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) ->{
            goToDetail(position);
        });

        // Each sort, colour or source choice re-queries from page 1 with the dialog; the selected
        // positions are read when the request is built.
        mDropBtnPaiXu.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                onListRefresh(true);
            }
        });
        mDropBtnColor.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                onListRefresh(true);
            }
        });
        mDropBtnCheYuan.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                onListRefresh(true);
            }
        });
        // Opens the brand picker with request code 900; its answer is handled in onActivityResult.
        mDropBtnPinPai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClxhChooseActivity.class);
                startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        });
    }

    private void goToDetail(int position) {
        // The list position is one more than the index in mDatalist, so position 1 opens the first
        // row.
        XunCheCarListDto.TableInfoBean tableInfoBean = mDatalist.get(position-1);
        StringBuilder sb = new StringBuilder();
        String clpp = tableInfoBean.getClpp();
        String clcx = tableInfoBean.getClcx();
        String clxh = tableInfoBean.getClxh();
        // The brand is left out when the model text already contains it. Example: clpp "A", clcx
        // "A B" and clxh "C" give the title "A BC".
        if (clcx.contains(clpp)) {
            sb.append(clcx).append(clxh);
        } else {
            sb.append(clpp).append(clcx).append(clxh);
        }
        String title = sb.toString();
        Intent intent = new Intent();
        intent.putExtra("title",title);
        intent.putExtra("carid",tableInfoBean.getId());
        intent.setClass(mContext, DetailActivityXunChe.class);
        mContext.startActivity(intent);
        getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
    }
    /**
     * Request type 1 makes the handler replace the rows with the reply.
     */
    public void onListRefresh(boolean showProgressDialog) {
        page = 1;
        loadXunCheFragmentCarList(1, 1, HttpInvokeConstant.AppXunChe_XianSuo,showProgressDialog);
    }
    /**
     * Request type 2 makes the handler append the reply to the rows held.
     */
    public void onListLoadMore(boolean showProgressDialog) {
        page++;
        loadXunCheFragmentCarList(2, page, HttpInvokeConstant.AppXunChe_XianSuo,showProgressDialog);
    }
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is closed for every outcome before the message is handled.
            try {
                CustomProgressDialog.dismissLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // what 1 replaces the list, 2 appends to it, and 0 (a non-JSON reply or a failed
            // request) only ends the refresh and load-more states.
            switch (msg.what) {
                case 1:
                    try {
                        mXuncheyuanList.onRefreshComplete();
                        mXunCheCarListDto = gson.fromJson(msg.obj.toString(), XunCheCarListDto.class);
                        // A null parse result returns at once and skips the load-more update at
                        // the end.
                        if (mXunCheCarListDto == null) return;
                        List<XunCheCarListDto.TableInfoBean> list = mXunCheCarListDto.getTableInfo();
                        mCarCount = mXunCheCarListDto.getCarCount();
                        // Clearing before adding replaces the whole list with page 1.
                        mDatalist.clear();
                        mDatalist.addAll(list);
                        mXunCheYuanAdapter.setmDatalist(mDatalist);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        mXuncheyuanList.onLoadMoreComplete();
                        mXunCheCarListDto = gson.fromJson(msg.obj.toString(), XunCheCarListDto.class);
                        if (mXunCheCarListDto == null) {
                            return;
                        }
                        List<XunCheCarListDto.TableInfoBean> tableInfoBeans = mXunCheCarListDto.getTableInfo();
                        mCarCount = mXunCheCarListDto.getCarCount();
                        // New rows are added after the existing ones, and the adapter gets the
                        // same list again.
                        mDatalist.addAll(tableInfoBeans);
                        mXunCheYuanAdapter.setmDatalist(mDatalist);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
                case 0:
                    mXuncheyuanList.onRefreshComplete();
                    mXuncheyuanList.onLoadMoreComplete();
                    break;
            }
            // Recomputed after each handled message, using the total that was just stored.
            mXuncheyuanList.setCanLoadMore(getCanLoadMore());
        }
    };

    //表示从非可见到可见
    @Override
    public void onStart() {
        super.onStart();
    }
    /**当某个Fragment隐藏或者显示的时候会被调用，在显示的时候调用的是onHiddenChanged(false)，隐藏的时候调用的是onHiddenChanged(true)**/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    /**寻车车辆查询接口*/
    private void loadXunCheFragmentCarList(int stype, int pageIndex, String url,boolean showProgressDialog) {
        HashMap<String, String> params = new HashMap<>();
        String userName = SpUtil.getInstance().readString("userName");
        params.put("username", userName);
        params.put("page", String.valueOf(pageIndex));
        params.put("city", "");
        // "所有品牌" sends an empty brand and leaves out model and series; any other value sends all
        // three fields.
        if (mClpp.equals("所有品牌")){
            params.put("clpp","");
        } else {
            params.put("clpp",mClpp);
            params.put("clcx",mClcx);
            params.put("clxh",mClxh);
        }
        // A position outside 0 to 2 leaves sort and sorttype out of the request.
        if (mDropBtnPaiXu.getSelectPosition() == 0) {
            params.put("sort","");
            params.put("sorttype", "");
        } else if (mDropBtnPaiXu.getSelectPosition() == 1) {
            params.put("sort", "jiage");
            params.put("sorttype", "asc");
        } else if (mDropBtnPaiXu.getSelectPosition() == 2) {
            params.put("sort", "jiage");
            params.put("sorttype", "desc");
        }
        // Position 0 means no colour filter; otherwise the text of the chosen colour entry is
        // sent.
        if (mDropBtnColor.getSelectPosition() == 0) {
            params.put("clys","");
        } else {
            params.put("clys", (mColors.get(mDropBtnColor.getSelectPosition())).getName());
        }
        if (mDropBtnCheYuan.getSelectPosition() == 0) {
            params.put("type", "");
        } else {
            // The value is looked up by the dropdown position in the parallel values array.
            params.put("type", sourcesValues[mDropBtnCheYuan.getSelectPosition()]);
        }
        if (showProgressDialog) {
            CustomProgressDialog.showLoading( mContext );
        }
        MyOkHttpUtils.doPost(url, params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the increment from onListLoadMore, so the next load-more asks for the
                // same page again.
                if (stype == 2) {
                    page--;
                }
                handler.sendEmptyMessage(0);

            }

            @Override
            public void onResponse(String response, int id) {
                String result = String.valueOf(response);
                Message message = handler.obtainMessage();
                // A reply that is not JSON becomes message 0, which only ends the refresh and
                // load-more states.
                if (StringUtil.isJson(result)) {
                    if (stype == 1) {
                        message.what = 1;
                    } else if (stype == 2) {
                        message.what = 2;
                    }
                } else {
                    message.what = 0;
                }
                message.obj = result;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the brand picker started with request 900 and returning code 95 applies a new
        // brand, and reloads the same list as refresh and load-more.
        if (resultCode == 95 && requestCode == 900) {
            mClpp = data.getStringExtra("clpp");
            mClcx = data.getStringExtra("clcx");
            mClxh = data.getStringExtra("clxh");
            page = 1;
            loadXunCheFragmentCarList(1, 1, HttpInvokeConstant.AppXunChe_XianSuo,true);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
