/*
 * Shows one vehicle record passed in the intent, loads its detail rows from the server, and lets
 * the user add, edit and delete those rows before posting them all back as JSON. Each row is an
 * inflated item view inside addProjectsInfoView, and the row's tag marks it as loaded from the
 * server or newly added. Every network callback posts a Message to mHandler, whose what code (0 to
 * 3) chooses between dismissing the loader, binding rows, removing a deleted row, and reporting
 * the save result. mZhengBeiList, mEditPos and mChildView are shared between the delete dialog and
 * the handler. sortZhengBeiXiangViewItem must run after every add or removal so that each row's
 * listeners capture its current position.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.MyApplication;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ZhengBeiDetailInfosDto;
import com.fenlavel.cardc.dto.ZhengBeiManageInfosDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.interfaces.AnimateFirstDisplayListener;
import com.fenlavel.cardc.model.ZhengBeiBean;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.ui.dialog.DoubleDatePickerDialog;
import com.fenlavel.cardc.ui.dialog.MyAppThemeDialog;
import com.fenlavel.cardc.util.DialogUtils;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Row views and server rows are linked by index: a child's position in addProjectsInfoView is used
 * as an index into mZhengBeiList when deleting or saving.
 */
public class DynamicAddViewZhengBeiActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Container whose children are the editable rows; saveData reads them in child order, so the
     * order on screen is the order sent to the server.
     */
    @BindView(R.id.ll_addView)
    LinearLayout addProjectsInfoView;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.tv_nbbh)
    TextView tvNbbh;
    @BindView(R.id.btn_addItem)
    TextView btnAddItem;
    @BindView(R.id.img_zhengbei_car_pic)
    ImageView imgZhengbeiCarPic;
    @BindView(R.id.tv_car_clpp)
    TextView tvCarClpp;
    @BindView(R.id.tv_car_date)
    TextView tvCarDate;
    @BindView(R.id.tv_car_kucun_info)
    TextView tvCarKucunInfo;
    @BindView(R.id.rl_zhengbei_status)
    RelativeLayout rlZhengbeiStatus;
    @BindView(R.id.tv_zhengbei_status)
    TextView tvZhengbeiStatus;
    private Context mContext;
    private Gson gson = new Gson();
    private ZhengBeiDetailInfosDto mDto;
    /**
     * Server rows from the last detail response; delete and saveData look up a row's server id by
     * the child's index in this list.
     */
    private List<ZhengBeiDetailInfosDto.TableInfoBean> mZhengBeiList = new ArrayList<>();
    private ZhengBeiManageInfosDto.TableInfoBean mBean;
    /**
     * Set by the delete confirmation to the chosen row, then read by handler case 2 once the
     * delete request returns, so both must still point at that row when the response arrives.
     */
    private int mEditPos = 0;
    private View mChildView;
    private ZhengBeiBean mZhengBeiBeans;
    /**
     * Formats as a four-digit year, two-digit month and two-digit day joined by hyphens, used only
     * for the default range of new rows.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String mStartTime;
    private String mEndTime;
    /**
     * Set to true once any "update" row is saved and never set back to false in this class, so
     * later saves from the same screen also send "Update".
     */
    private boolean isUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhengbei_edit);
        ButterKnife.bind(this);
        mContext = this;
        // May be null when the extra is absent; initData, getZhengBeiDetail and saveData all check
        // for that before using it.
        mBean = getIntent().getParcelableExtra("ZhengBeiInfo");

        initData();
        getZhengBeiDetail();
        // The project choices are fetched once and kept in shared preferences under this key;
        // later screens reuse the cached text instead of fetching again.
        if (StringUtil.isEmpty(SpUtil.getInstance().readString("ZhengBeiXiangMu"))) {
            cacheZhengBeiPros();
        }
    }

    private void initData() {
        if (mBean == null) {
            return;
        }
        tvZhengbeiStatus.setText(mBean.getZhengbeizhuangtai());
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Images use a placeholder while loading, when empty and on failure, are cached on disk
        // but not in memory, are decoded as RGB_565 to use two bytes per pixel, and are drawn with
        // a 5-pixel corner radius.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.nullpic)
                .showImageForEmptyUri(R.drawable.nullpic)
                .showImageOnFail(R.drawable.nullpic).cacheInMemory(false)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new RoundedBitmapDisplayer(5))
                .build();

        AnimateFirstDisplayListener animateFirstListener = new AnimateFirstDisplayListener();
        imageLoader.displayImage(mBean.getPicurl(), imgZhengbeiCarPic, options, animateFirstListener);

        tvNbbh.setText(mBean.getNbbh());
        String clpp = mBean.getClpp();
        String clcx = mBean.getClcx();
        String clxh = mBean.getClxh();
        StringBuilder sbCx = new StringBuilder();
        // Avoids repeating the brand when the series text already includes it; for example, clpp
        // "A", clcx "A B" and clxh "C" give "A BC", while clcx "B" gives "ABC".
        if (clcx.contains(clpp)) {
            sbCx.append(clcx);
            sbCx.append(clxh);
        } else {
            sbCx.append(clpp);
            sbCx.append(clcx);
            sbCx.append(clxh);
        }
        tvCarClpp.setText(sbCx.toString());
        // Each empty field is replaced by a dash, so spnf empty, spyf "5" and xslc "3" give "-年5月
        // |3万公里".
        StringBuilder sbSj = new StringBuilder();
        if (mBean.getSpnf().length() > 0) {
            sbSj.append(mBean.getSpnf());
        } else {
            sbSj.append("-");
        }
        sbSj.append("年");
        if (mBean.getSpyf().length() > 0) {
            sbSj.append(mBean.getSpyf());
        } else {
            sbSj.append("-");
        }
        sbSj.append("月 |");
        if (mBean.getXslc().length() > 0) {
            sbSj.append(mBean.getXslc());
        } else {
            sbSj.append(" - ");
        }
        sbSj.append("万公里");
        tvCarDate.setText(sbSj.toString());
        // Same dash rule: cyzt empty and kuling "12" give " -  | 库龄12天".
        StringBuilder sbKc = new StringBuilder();
        if (mBean.getCyzt().length() > 0) {
            sbKc.append(mBean.getCyzt());
        } else {
            sbKc.append(" - ");
        }
        sbKc.append(" | 库龄");
        if (mBean.getKuling().length() > 0) {
            sbKc.append(mBean.getKuling());
        } else {
            sbKc.append("-");
        }
        sbKc.append("天");
        tvCarKucunInfo.setText(sbKc.toString());
    }

    /**
     * Fetches the rows for this record. With no record it only re-enables the add button; on a
     * network error it only hides the loader, leaving the add button as it was.
     */
    private void getZhengBeiDetail() {
        if (mBean == null) {
            resetBtnAdd();
            return;
        }
        String url = HttpInvokeConstant.BASEURL + "/json/ZhengBeiView.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("carid", mBean.getId());
        params.put("MobileDevice", "Android");
        CustomProgressDialog.showLoading(mContext);
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                // String.valueOf turns a null response into the text "null", so later toString
                // calls on message.obj do not throw.
                String msg = String.valueOf(response);
                Message message = mHandler.obtainMessage();
                // JSON bodies go to case 1 for parsing; any other body goes to case 0, which only
                // hides the loader.
                if (StringUtil.isJson(msg)) {
                    message.what = 1;
                } else {
                    message.what = 0;
                }
                message.obj = msg;
                mHandler.sendMessage(message);
            }
        });
    }

    // 绑定返回信息
    private void bindViewItem() {
        // When there are no rows, nothing is drawn, but the add button is still enabled so the
        // user can start new rows.
        if (mDto == null || mDto.getTableInfo() == null || mDto.getTableInfo().size() == 0) {
            resetBtnAdd();
            return;
        }
        // Rows are appended to whatever children already exist, because the container is not
        // cleared here; the cancel path in handler case 3 clears it before fetching again.
        mZhengBeiList = mDto.getTableInfo();
        for (ZhengBeiDetailInfosDto.TableInfoBean bean : mZhengBeiList) {
            // Starting from empty arrays means the range text is only set when both the start and
            // end values contain a space.
            String[] timeStart = new String[]{};
            String[] timeEnd = new String[]{};
            View view2 = View.inflate(DynamicAddViewZhengBeiActivity.this, R.layout.item_luruzhengbeixiang, null);
            // The "update" tag tells delete and saveData that this row already exists on the
            // server and has an id in mZhengBeiList.
            view2.setTag("update");
            TextView tvStatus = view2.findViewById(R.id.tv_zhengbei_status);
            TextView tvProject = view2.findViewById(R.id.et_zhengbei_project_name);
            EditText etFeiyong = view2.findViewById(R.id.et_project_feiyong);
            EditText etGongqi = view2.findViewById(R.id.et_zhengbei_gongqi);
            TextView tvTime = view2.findViewById(R.id.tv_zhengbei_time_range);
            EditText etBeizhu = view2.findViewById(R.id.et_zhengbei_beizhu);

            // An empty category falls back to the first entry of the same array the row's status
            // picker offers.
            if (bean.getZhengbeileibie().length() > 0) {
                tvStatus.setText(bean.getZhengbeileibie());
            } else {
                tvStatus.setText(getResources().getStringArray(R.array.ZhengBeiXianZhuang)[0]);
            }
            tvProject.setText(bean.getXiangmu());
            etFeiyong.setText(bean.getPrice());
            etGongqi.setText(bean.getZhengbeizhouqi());
            etBeizhu.setText(bean.getBz());
            String strStart = bean.getZhengbeikaishi();
            String strEnd = bean.getZhengbeijieshu();
            // Keeps only the part before the first space, so a value such as "X Y" shows as "X";
            // the result is joined with "至", the same separator addTableInfoBean splits on.
            if (strStart.length() > 0 && strStart.contains(" ")) {
                timeStart = strStart.split(" ");
            }
            if (strEnd.length() > 0 && strEnd.contains(" ")) {
                timeEnd = strEnd.split(" ");
            }
            if ((timeStart != null && timeStart.length > 0) && (timeEnd != null && timeEnd.length > 0)) {
                tvTime.setText(timeStart[0] + "至" + timeEnd[0]);
            }

            addProjectsInfoView.addView(view2);
        }
        // Listeners are attached only after every row has been added, so each row captures its
        // final position.
        resetBtnAdd();
        sortZhengBeiXiangViewItem();
    }

    private void resetBtnAdd() {
        btnAddItem.setEnabled(true);
    }

    /*
     * 列表内部事件绑定
     * */
    private void sortZhengBeiXiangViewItem() {
        // Reattaches the listeners of every row. It runs after each add and removal because
        // removing a child shifts the indices of later rows and a position captured earlier would
        // point at the wrong row.
        for (int i = 0; i < addProjectsInfoView.getChildCount(); i++) {
            mEditPos = i;
            mChildView = addProjectsInfoView.getChildAt(i);
            // Per-row final copies are needed because mEditPos and mChildView are overwritten on
            // each pass and end up holding the last row after the loop.
            final int position = i;
            final View childView = mChildView;
            final TextView deleteBtn = mChildView.findViewById(R.id.btn_delItem);
            final RelativeLayout rl = mChildView.findViewById(R.id.rl_zhengbei_status);
            final TextView tvStatus = mChildView.findViewById(R.id.tv_zhengbei_status);
            ImageView arrowPick = mChildView.findViewById(R.id.arrow_pick_project);
            final TextView tvProject = mChildView.findViewById(R.id.et_zhengbei_project_name);
            final TextView tvTimeRange = mChildView.findViewById(R.id.tv_zhengbei_time_range);
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(mContext);
                    builder.setMessage("是否删除该整备信息?");
                    builder.setTitle("友情提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // v is the delete button that was clicked, so its id equals
                            // deleteBtn's id.
                            if (v.getId() == deleteBtn.getId()) {
                                // 指向被点击的这一项
                                mEditPos = position;
                                mChildView = childView;
                                // Server rows are removed only after the delete request returns
                                // (handler case 2); new rows exist only on screen and are removed
                                // at once.
                                if (mChildView.getTag().equals("update")) {
                                    delete(mZhengBeiList.get(mEditPos).getId());
                                } else {
                                    addProjectsInfoView.removeView(mChildView);
                                    sortZhengBeiXiangViewItem();
                                }
                            }
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create(true).show();
                }
            });
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offers the ZhengBeiXianZhuang choices for this row and passes the row's
                    // status view to DialogUtils as the target.
                    DialogUtils.showDialogList(mContext, "整备现状", getResources().getStringArray(R.array.ZhengBeiXianZhuang), tvStatus);
                }
            });
            arrowPick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cached choices are one pipe-separated string; the pipe is escaped
                    // because split takes a regular expression, in which a bare pipe matches the
                    // empty string.
                    DialogUtils.showDialogList(mContext, "整备项目", SpUtil.getInstance().readString("ZhengBeiXiangMu").split("\\|"), tvProject);
                }
            });
            tvTimeRange.setOnClickListener(new View.OnClickListener() {
                // The calendar is taken when the listener is created, so the picker opens on the
                // date of the last rebind, not the moment of the click.
                final Calendar calendar = Calendar.getInstance();

                @Override
                public void onClick(View v) {
                    DoubleDatePickerDialog dialog = new DoubleDatePickerDialog(mContext, 0,
                            new DoubleDatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker startDatePicker, int startYear,
                                                      int startMonthOfYear, int startDayOfMonth,
                                                      DatePicker endDatePicker, int endYear,
                                                      int endMonthOfYear, int endDayOfMonth) {
                                    // DatePicker months are zero-based, hence the +1: month 0 is
                                    // shown as 1. Fields are not zero-padded, unlike the
                                    // yyyy-MM-dd defaults, but both forms use the "至" separator
                                    // that saveData splits on.
                                    String DateDescription = String.format("%d-%d-%d至%d-%d-%d",
                                            startYear, startMonthOfYear + 1, startDayOfMonth,
                                            endYear, endMonthOfYear + 1, endDayOfMonth);
                                    tvTimeRange.setText(DateDescription);
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH), true);
                    dialog.show();

                    // The dialog's buttons exist only after show(), so their colours are set
                    // afterwards.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }
            });
        }
    }

    /**
     * Deletes one server row by id. Any response body is passed to handler case 2, which removes
     * the row; on a network error the row stays and the loader is hidden.
     */
    private void delete(String Id) {
        String url = HttpInvokeConstant.BASEURL + "/json/ZhengBeiDelete.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("id", Id);
        params.put("MobileDevice", "Android");
        CustomProgressDialog.showLoading(mContext);
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
                resetBtnAdd();
            }

            @Override
            public void onResponse(String response, int id) {
                String msg = String.valueOf(response);
                Message message = mHandler.obtainMessage();
                try {
                    message.what = 2;
                    message.obj = msg;
                } catch (Exception e) {
                    message.what = 0;
                    e.printStackTrace();
                } finally {
                    mHandler.sendMessage(message);
                }
                CustomProgressDialog.dismissLoading();
            }
        });
    }

    /**
     * Bound to the looper of the thread that creates the activity, so the case bodies touch the
     * views on the main thread even though the callbacks post to it. Cases: 0 hides the loader, 1
     * binds fetched rows, 2 removes a deleted row, 3 reports a save.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    CustomProgressDialog.dismissLoading();
                    break;
                case 1:
                    if (gson == null) {
                        gson = new Gson();
                    }
                    // The gson field is created with the activity, so the null check only matters
                    // if it is cleared elsewhere.
                    mDto = gson.fromJson(msg.obj.toString(), ZhengBeiDetailInfosDto.class);
                    bindViewItem();
                    CustomProgressDialog.dismissLoading();
                    break;
                case 2:
                    // List entry and view are removed together, then the rows are rebound so the
                    // positions captured for later rows shift down by one.
                    mZhengBeiList.remove(mEditPos);
                    addProjectsInfoView.removeView(mChildView);
                    sortZhengBeiXiangViewItem();
                    break;
                case 3:
                    // Success is judged only by the response text containing 成功; any other text is
                    // shown as a toast as it is.
                    if (msg.obj.toString().contains("成功")) {
                        CustomProgressDialog.dismissLoading();
                        MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(mContext);
                        builder.setMessage("整备信息保存成功!");
                        builder.setTitle("友情提示");
                        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirming closes the screen after a successful save.
                                finish();
                            }
                        });

                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Cancelling clears every row and fetches again, so rows added
                                // here come back as "update" rows with their new server ids.
                                addProjectsInfoView.removeAllViews();
                                getZhengBeiDetail();
                            }
                        });

                        builder.create(false).show();
                    } else {
                        CustomProgressDialog.dismissLoading();
                        Toast.makeText(MyApplication.applicationContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };


    /**
     * Stores the raw response as the project choices without checking it. Errors are ignored, so
     * the cache stays empty and onCreate fetches it again next time.
     */
    private void cacheZhengBeiPros() {
        String url = HttpInvokeConstant.BASEURL + "/json/ZhengBeiCanShuSelect.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String result = String.valueOf(response);
                SpUtil.getInstance().write("ZhengBeiXiangMu", result);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 事件
    @OnClick({R.id.img_back, R.id.rl_zhengbei_status, R.id.btn_addItem})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_addItem:
                addViewItem(view);
                break;
            case R.id.rl_zhengbei_status:
                // The header status uses the ZhengBeiStatus array, a different list from the
                // per-row ZhengBeiXianZhuang choices.
                DialogUtils.showDialogList(mContext, "整备状态", getResources().getStringArray(R.array.ZhengBeiStatus), tvZhengbeiStatus);
                break;
        }
    }

    // 新增一条记录
    private void addViewItem(View view) {
        // New rows get a default status, a period of "1", and a range from the current day to 24
        // hours later; 24*60*60*1000 is 86,400,000 ms, which fits in an int.
        View view2 = View.inflate(DynamicAddViewZhengBeiActivity.this, R.layout.item_luruzhengbeixiang, null);
        TextView tvStatus = view2.findViewById(R.id.tv_zhengbei_status);
        EditText etGongqi = view2.findViewById(R.id.et_zhengbei_gongqi);
        TextView tvTime = view2.findViewById(R.id.tv_zhengbei_time_range);

        tvStatus.setText("首次整备");
        etGongqi.setText("1");
        mStartTime = mSimpleDateFormat.format(new Date(System.currentTimeMillis()));
        mEndTime = mSimpleDateFormat.format(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000));
        tvTime.setText(mStartTime + "至" + mEndTime);
        // The "add_2x" tag makes saveData send this row with the id "Add" instead of a server id.
        view2.setTag("add_2x");

        addProjectsInfoView.addView(view2);
        sortZhengBeiXiangViewItem();
    }

    /**
     * Builds one JSON document from all rows in child order; children with neither tag are
     * skipped, and with no children jsonText stays an empty string.
     */
    private void saveData() {
        String jsonText = "";
        if (addProjectsInfoView.getChildCount() != 0) {
            mZhengBeiBeans = new ZhengBeiBean();
            ArrayList<ZhengBeiBean.TableInfoBean> lists = new ArrayList<>();
            for (int n = 0; n < addProjectsInfoView.getChildCount(); n++) {
                View view2 = addProjectsInfoView.getChildAt(n);
                TextView tvStatus = view2.findViewById(R.id.tv_zhengbei_status);
                TextView tvProject = view2.findViewById(R.id.et_zhengbei_project_name);
                EditText etFeiyong = view2.findViewById(R.id.et_project_feiyong);
                EditText etGongqi = view2.findViewById(R.id.et_zhengbei_gongqi);
                TextView tvTime = view2.findViewById(R.id.tv_zhengbei_time_range);
                EditText etBeizhu = view2.findViewById(R.id.et_zhengbei_beizhu);
                if (view2.getTag().equals("update")) {
                    // The child index n is used directly as the index into mZhengBeiList to find
                    // the row's server id.
                    addTableInfoBean(lists, tvStatus, tvProject, etFeiyong, etGongqi, tvTime, etBeizhu, mZhengBeiList.get(n).getId());
                    isUpdate = true;
                } else if (view2.getTag().equals("add_2x")) {
                    addTableInfoBean(lists, tvStatus, tvProject, etFeiyong, etGongqi, tvTime, etBeizhu, "Add");
                }
            }
            mZhengBeiBeans.setTableInfo(lists);
            jsonText = gson.toJson(mZhengBeiBeans);
        }

        /*
         * Request Url
         * */
        String url = HttpInvokeConstant.BASEURL + "/json/ZhengBeiAddOrUpdate.ashx";

        Map<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("jsontext", jsonText);
        // The operation type is "Update" if any server row has been saved from this screen,
        // otherwise "Add".
        if (isUpdate) {
            params.put("leixing", "Update");
        } else {
            params.put("leixing", "Add");
        }
        // This needs mBean to be non-null. With no intent extra, initData and getZhengBeiDetail
        // return early, and so does saving.
        if (mBean == null) {
            return;
        }
        params.put("carid", mBean.getId());
        params.put("zhuangtai", tvZhengbeiStatus.getText().toString());
        params.put("MobileDevice", "Android");

        // The response goes to handler case 3; on a network error only the loader is hidden and
        // the add button re-enabled.
        CustomProgressDialog.showLoading(mContext);
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
                resetBtnAdd();
            }

            @Override
            public void onResponse(String response, int id) {
                String msg = String.valueOf(response);
                Message message = mHandler.obtainMessage();
                try {
                    message.what = 3;
                    message.obj = msg;
                } catch (Exception e) {
                    message.what = 0;
                    e.printStackTrace();
                } finally {
                    mHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Copies one row's visible texts into a request bean with the given id. The range text is
     * split on "至", taking part 0 as the start and part 1 as the end, so the text must contain
     * that separator.
     */
    private void addTableInfoBean(List<ZhengBeiBean.TableInfoBean> lists, TextView tvStatus, TextView tvProject, EditText etFeiyong, EditText etGongqi, TextView tvTime, EditText etBeizhu, String addOrUpdate) {
        ZhengBeiBean.TableInfoBean tableInfoBeans = new ZhengBeiBean.TableInfoBean();
        tableInfoBeans.setId(addOrUpdate);
        tableInfoBeans.setZhengbeileibie(tvStatus.getText().toString());
        tableInfoBeans.setXiangmu(tvProject.getText().toString());
        tableInfoBeans.setPrice(etFeiyong.getText().toString());
        tableInfoBeans.setZhengbeizhouqi(etGongqi.getText().toString());
        tableInfoBeans.setBz(etBeizhu.getText().toString());
        String[] timeRange = tvTime.getText().toString().split("至");
        tableInfoBeans.setZhengbeikaishi(timeRange[0]);
        tableInfoBeans.setZhengbeijieshu(timeRange[1]);
        lists.add(tableInfoBeans);
    }

    /**
     * The save button sends all rows, both loaded and new, in a single request.
     */
    @OnClick(R.id.btn_save)
    public void onClick() {
        saveData();
    }
}
