/*
 * Shows a paged list of wholesale cars that the user can filter by car source, brand, price and
 * sort order, and opens a web detail page for a tapped row. Every dropdown change, search action,
 * pull-to-refresh and brand choice goes through onListRefresh or onListLoadMore into
 * loadPiFaCheFragmentCarList. That method builds the request from the current filter state and
 * posts it. The reply comes back as a message to handler, which parses it into mDatalist and the
 * adapter. The fields page, mCarCount and mDatalist are shared between the request side and the
 * handler, and getCanLoadMore compares them to turn loading more on or off.
 */
package com.fenlavel.cardc.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dropDown.DropBean;
import com.fenlavel.cardc.dropDown.DropdownButton;
import com.fenlavel.cardc.dto.PiFaCarListDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.activity.ClxhChooseActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.adapter.MyPiFaCheYuanAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.KeyboardUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.SingleLayoutListView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PiFaCheFragment extends Fragment implements View.OnClickListener {

    private Context mContext;
    RelativeLayout rlRelative;
    EditText etSearch;
    RelativeLayout rlEditSearch;
    DropdownButton mDropBtnCheYuan;
    DropdownButton mDropBtnPinPai;
    DropdownButton mDropBtnPrice;
    DropdownButton mDropBtnPaiXu;
    SingleLayoutListView mPifacheyuanList;
    MyPiFaCheYuanAdapter mPiFaCheYuanAdapter;
    /**
     * Holds the most recently parsed reply; it is replaced by each first-page or next-page
     * message.
     */
    private PiFaCarListDto mPiFaCarListDto;

    private List<DropBean> mCheYuans;
    private List<DropBean> mPinPai;
    private List<DropBean> mPrices;
    private List<DropBean> mPaiXus;
    /**
     * Total number of matching cars as the server reports it, kept as text and parsed only in
     * getCanLoadMore.
     */
    private String mCarCount = "0";
    private final Gson gson = new Gson();
    /**
     * Number of the last page requested; onListRefresh sets it to 1, and onListLoadMore raises it
     * before the request.
     */
    int page = 1;
    /**
     * Brand, series and model filters, set only by onActivityResult; until then they are sent as
     * empty strings.
     */
    private String mClpp = "";
    private String mClcx = "";
    private String mClxh = "";
    /**
     * Rows on screen; the adapter is handed this same list after every change.
     */
    private final List<PiFaCarListDto.TableInfoBean> mDatalist = new ArrayList<>();
    /**
     * Request values for the car-source dropdown, indexed by the same position as the titles read
     * from PiFaTitleName.
     */
    String[] sourcesValues;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.pifache_fragment, null);
        // The views must be found before initData runs, and mContext must be set before initData,
        // because initData fills the views and builds the adapter with mContext.
        initView(v);
        mContext = getContext();
        initData();
        initListening();
        return v;
    }

    private void initView(View v) {
        etSearch = v.findViewById(R.id.edit_search);
        mDropBtnCheYuan = v.findViewById(R.id.dropBtn1);
        mDropBtnPinPai = v.findViewById(R.id.dropBtn2);
        mDropBtnPrice = v.findViewById(R.id.dropBtn3);
        mDropBtnPaiXu = v.findViewById(R.id.dropBtn4);
        mPifacheyuanList = v.findViewById(R.id.pifacheyuan_list);
        rlRelative = v.findViewById(R.id.rl_relative);
        rlEditSearch = v.findViewById(R.id.rl_edit_search);
    }

    public void initData() {
        mPaiXus = new ArrayList<>();
        // The positions of these entries (0, 1, 2) are what loadPiFaCheFragmentCarList turns into
        // sort parameters.
        mPaiXus.add(new DropBean("排序"));
        mPaiXus.add(new DropBean("价格最低"));
        mPaiXus.add(new DropBean("价格最高"));

        mDropBtnPaiXu.setData(mPaiXus);

        mPinPai = new ArrayList<>();
        // The brand button gets only this one entry, because a click on it opens the model chooser
        // instead of a dropdown.
        mPinPai.add(new DropBean("所有品牌"));

        mDropBtnPinPai.setData(mPinPai);

        String[] priceArray = getResources().getStringArray(R.array.jinasuoprice);
        mPrices = new ArrayList<>();
        for (String aPriceArray : priceArray) {
            mPrices.add(new DropBean(aPriceArray));
        }

        mDropBtnPrice.setData(mPrices);

        mCheYuans = new ArrayList<>();
        String[] titleNames = getResources().getStringArray(R.array.PiFaTitleName);
        sourcesValues = getResources().getStringArray(R.array.PiFaTitleValue);
        for (String titleName : titleNames) {
            mCheYuans.add(new DropBean(titleName));
        }

        mDropBtnCheYuan.setData(mCheYuans);
        mPiFaCheYuanAdapter = new MyPiFaCheYuanAdapter(mContext);
        mPifacheyuanList.setAdapter(mPiFaCheYuanAdapter);

        // The first page is loaded as soon as the view is built, with the loading dialog shown.
        onListRefresh(true);
    }

    /**
     * Created with no looper argument, so messages run on the thread that built the fragment. what
     * 0 is a non-JSON reply or a failed request, 1 is a first page that replaces the list, and 2 is a next page that
     * is appended.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Any loading dialog is closed before every message is handled, including
                // failures.
                CustomProgressDialog.dismissLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }

            switch (msg.what) {
                case 0:

                    mPifacheyuanList.onRefreshComplete();
                    mPifacheyuanList.onLoadMoreComplete();
                    break;
                case 1:
                    try {
                        // The refresh indicator is ended before parsing, so it stops even if the
                        // JSON does not match PiFaCarListDto.
                        mPifacheyuanList.onRefreshComplete();
                        mPiFaCarListDto = gson.fromJson(msg.obj.toString(), PiFaCarListDto.class);
                        List<PiFaCarListDto.TableInfoBean> tableInfo = mPiFaCarListDto.getTableInfo();
                        mCarCount = mPiFaCarListDto.getCarCount();
                        // A first page replaces all rows, so results from an earlier filter do not
                        // stay on screen.
                        mDatalist.clear();
                        mDatalist.addAll(tableInfo);
                        mPiFaCheYuanAdapter.setmDatalist(mDatalist);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        mPifacheyuanList.onLoadMoreComplete();
                        mPiFaCarListDto = gson.fromJson(msg.obj.toString(), PiFaCarListDto.class);
                        List<PiFaCarListDto.TableInfoBean> tableInfo = mPiFaCarListDto.getTableInfo();
                        mCarCount = mPiFaCarListDto.getCarCount();
                        // A next page is appended after the rows already loaded.
                        mDatalist.addAll(tableInfo);
                        mPiFaCheYuanAdapter.setmDatalist(mDatalist);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            // Recomputed after every message, so a failed request also updates whether load-more
            // stays on.
            mPifacheyuanList.setCanLoadMore(getCanLoadMore());// 是否可以加载更多
        }
    };

    /**
     * Returns true while fewer rows are loaded than the server total. For example, 20 rows with
     * mCarCount "45" gives true. If mCarCount does not parse as a number, the total counts as 0
     * and the result is false.
     */
    public boolean getCanLoadMore() {
        int carCount = 0;
        try {
            carCount = Integer.parseInt(mCarCount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return mDatalist.size() < carCount;
    }

    private void initListening() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads the list; any other editor action
                // returns false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(etSearch);
                    etSearch.setCursorVisible(false);
                    // The search reloads page 1 with the current keyword and no loading dialog.
                    onListRefresh(false); // 搜索
                    return true;
                }
                return false;
            }
        });

        mPifacheyuanList.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新
                try {
                    // Closes any dialog still open, then reloads page 1 without opening a new one.
                    CustomProgressDialog.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onListRefresh(false);
            }
        });

        mPifacheyuanList.setOnLoadListener(new SingleLayoutListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载更多
                try {
                    CustomProgressDialog.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Requests the next page without a dialog; a failed request rolls page back in the
                // error callback.
                onListLoadMore(false);
            }
        });

        mPifacheyuanList.setCanRefresh(true); // 是否可以刷新
        mPifacheyuanList.setAutoLoadMore(true); // 是否自动加载更多
        mPifacheyuanList.setMoveToFirstItemAfterRefresh(false);
        mPifacheyuanList.setDoRefreshOnUIChanged(false);

        mPifacheyuanList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                goToDetail(position);
            }
        });

        mDropBtnPaiXu.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                // The selected position is ignored here, because the loader reads
                // getSelectPosition from each dropdown itself.
                onListRefresh(true);
            }
        });

        mDropBtnPrice.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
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
        // The brand button uses a plain click that opens the chooser; the other three buttons
        // reload when an item is selected.
        mDropBtnPinPai.setOnClickListener(this);
    }

    private void goToDetail(int position) {
        // The list position is one ahead of mDatalist, so list position 1 maps to the first row.
        PiFaCarListDto.TableInfoBean tableInfoBean = mDatalist.get(position - 1);

        StringBuilder titleBuilder = new StringBuilder();
        String clpp = tableInfoBean.getClpp();
        String clcx = tableInfoBean.getClcx();
        String clxh = tableInfoBean.getClxh();
        // The brand is dropped when the series already contains it. For example, brand "A" with
        // series "A 6" gives "A 6" plus the model, not "AA 6" plus the model.
        if (clcx.contains(clpp)) { // 如果车型里有品牌 则不要品牌
            titleBuilder.append(clcx);
            titleBuilder.append(clxh);
        } else {
            titleBuilder.append(clpp);
            titleBuilder.append(clcx);
            titleBuilder.append(clxh);
        }
        String detailTitle = titleBuilder.toString();
        String sk_url = tableInfoBean.getSk_url();
        Intent intent = new Intent();
        intent.putExtra("title", detailTitle); // 标题
        intent.putExtra("url", sk_url); // 加载地址url
        intent.putExtra("action", "Reload");
        intent.setClass(mContext, Html5Activity.class);
        mContext.startActivity(intent);
        // Uses the same enter and exit animations as the chooser in onClick.
        getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
    }

    public void onListRefresh(boolean need) {
        // A refresh always starts again from page 1, whatever page had been reached.
        page = 1;
        loadPiFaCheFragmentCarList(1, 1, HttpInvokeConstant.CarListAndXunCar, need);
    }

    public void onListLoadMore(boolean need) {
        // The pre-increment asks for the page after the last one requested; the error callback
        // undoes it if the request fails.
        loadPiFaCheFragmentCarList(2, ++page, HttpInvokeConstant.CarListAndXunCar, need);
    }

    /**
     * type 1 makes the reply replace the list and type 2 makes it append. page is what is sent to
     * the server, url is the endpoint, and need decides whether the loading dialog is shown.
     */
    private void loadPiFaCheFragmentCarList(final int type, int page, String url, boolean need) {
        HashMap<String, String> params = new HashMap<>();
        String userName = SpUtil.getInstance().readString("userName");
        params.put("username", userName);
        params.put("page", String.valueOf(page));
        params.put("city", ""); // 城市
        params.put("KeyWordValue", etSearch.getText().toString().trim()); // 关键字
        // When the all-brands label is chosen, only an empty brand is sent and the series and
        // model keys are left out.
        if (mClpp.equals("所有品牌")) {
            params.put("clpp", "");
        } else {
            params.put("clpp", mClpp);
            params.put("clcx", mClcx);
            params.put("clxh", mClxh);
        }

        // Position 0 sends empty sort fields; positions 1 and 2 sort by price ascending or
        // descending; any other position adds no sort keys.
        if (mDropBtnPaiXu.getSelectPosition() == 0) {
            params.put("sort", "");
            params.put("sorttype", "");
        } else if (mDropBtnPaiXu.getSelectPosition() == 1) {
            params.put("sort", "jiage");
            params.put("sorttype", "asc"); // 从小到大
        } else if (mDropBtnPaiXu.getSelectPosition() == 2) {
            params.put("sort", "jiage");
            params.put("sorttype", "desc"); // 从大到小
        }

        if (mDropBtnPrice.getSelectPosition() == 0) {
            params.put("price", "");
        } else {
            // The price filter is sent as the label text of the selected price entry, not as an
            // index.
            params.put("price", mPrices.get(mDropBtnPrice.getSelectPosition()).getName());
        }

        if (mDropBtnCheYuan.getSelectPosition() == 0) {
            params.put("type", "");
        } else {
            // The car-source filter is sent as the value at the same position in sourcesValues, so
            // the two string arrays must stay parallel.
            params.put("type", sourcesValues[mDropBtnCheYuan.getSelectPosition()]);
        }
        if (need) {
            CustomProgressDialog.showLoading(mContext);
        }
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (type == 2) {
                    // Rolls back the increment from onListLoadMore. For example, page 3 loaded,
                    // load-more requests 4 and fails, page returns to 3, and the next attempt asks
                    // for 4 again.
                    PiFaCheFragment.this.page--;
                }
                Message msg = handler.obtainMessage();
                msg.what = 0;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(String s, int i) {
                String carResultData = String.valueOf(s);

                Message msg = handler.obtainMessage();

                if (StringUtil.isJson(carResultData)) {
                    // The request type picks the message code, so the handler knows whether to
                    // replace the rows or append to them.
                    if (type == 1) {
                        msg.what = 1;
                    } else if (type == 2) {
                        msg.what = 2;
                    }
                    msg.obj = carResultData;
                    handler.sendMessage(msg);
                } else {
                    // A non-JSON reply only ends the refresh and load-more indicators and keeps the
                    // current rows.
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the reply to the chooser started with request code 900 that returns result code 95
        // is handled; it carries the chosen brand, series and model.
        if (resultCode == 95 && requestCode == 900) {
            mClpp = data.getStringExtra("clpp");
            mClcx = data.getStringExtra("clcx");
            mClxh = data.getStringExtra("clxh");
            page = 1;
            // A new brand choice reloads page 1 with the loading dialog, as a dropdown change
            // does.
            loadPiFaCheFragmentCarList(1, 1, HttpInvokeConstant.CarListAndXunCar, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.dropBtn2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dropBtn2:
                Intent intentCLXH = new Intent(mContext, ClxhChooseActivity.class);
                // Request code 900 is the one onActivityResult checks for.
                startActivityForResult(intentCLXH, 900);
                getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            default:
                break;
        }
    }
}
