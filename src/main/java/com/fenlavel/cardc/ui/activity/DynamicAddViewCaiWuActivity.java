/*
 * Lets the user view, add, edit and remove a car's other-fee rows, then upload them together as
 * JSON. onCreate takes the car's identity from Intent extras and starts two POSTs: one caches fee
 * project names in SpUtil, the other loads existing fees, which bindViewItem inflates as rows
 * tagged "update". Network callbacks only send a Message to handler, which dismisses the loading
 * dialog and acts on the "what" code. Rows are children of addProjectsInfoView, and
 * sortKuangXiangViewItem must rerun after every add or remove so each row's listeners hold its
 * current index. saveData reads every row and posts one batch, relying on mKXList matching the
 * "update" rows by position.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.MyApplication;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.CarDetailsDto;
import com.fenlavel.cardc.dto.KuangXiangInfosDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.model.FeiYongBean;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.ui.dialog.MyAppThemeDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.widget.MyTextView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The request codes below key onActivityResult, which writes a picked value back into the row
 * whose position comes back in the result.
 */
public class DynamicAddViewCaiWuActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Container whose children are the fee rows; saveData, the pickers and the delete handler all
     * address rows by child index here.
     */
    @BindView(R.id.ll_addView)
    LinearLayout addProjectsInfoView;
    /**
     * Appends a blank row; bindViewItem and every failed request re-enable it through resetBtnAdd.
     */
    @BindView(R.id.btn_addItem)
    TextView btnAddItem;

    @BindView(R.id.tv_clpp)
    TextView tvClpp;
    @BindView(R.id.tv_nbbh)
    TextView tvNbbh;
    @BindView(R.id.tv_xslc)
    TextView tvXslc;
    private String mClpp;
    private String mXslc;
    private String mNbbh;
    /**
     * Parsed response of getKuanXiangList, set by handler case 2 just before bindViewItem.
     */
    private KuangXiangInfosDto mInfos;
    /**
     * Existing fee entries in the same order as the "update" rows; the delete handler removes from
     * it and from the layout together so child index i keeps matching entry i.
     */
    private List<KuangXiangInfosDto.CarFuKuanInFoBean> mKXList;

    /**
     * When passed, its id takes priority over the "carid" extra.
     */
    private CarDetailsDto.TableInfoBean mCarDetail;

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private Context mContext;
    /**
     * Car id sent with the list, save and delete requests; it must be set before getKuanXiangList
     * runs at the end of onCreate.
     */
    private String carid;
    public static final int REQUEST_TYPE_OTHERPROS = 1;
    public static final int RESULT_TYPE_OTHERPROS = 2;

    public static final int REQUEST_TYPE_SHOUZHI = 3;
    public static final int RESULT_TYPE_SHOUZHI = 4;
    /**
     * Shared by the parse in handler case 2 and the serialization in saveData.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be inflated before ButterKnife.bind, or the required bindings cannot find
        // their ids.
        baseSetContentView(R.layout.activity_lurufeiyong);
        ButterKnife.bind(this);
        mContext = this;
        txt_title.setText("费用录入");
        txt_user.setText("保存");
        mClpp = getIntent().getStringExtra("clpp");
        mNbbh = getIntent().getStringExtra("carbianhao");
        // First read from the extra, then overwritten by the CarDetails id if that extra is
        // present, so CarDetails wins.
        carid = getIntent().getStringExtra("carid");
        mCarDetail = (CarDetailsDto.TableInfoBean) getIntent().getSerializableExtra("CarDetails");
        if (mCarDetail != null) {
            carid = mCarDetail.getId();
        } else {
            carid = getIntent().getStringExtra("carid");
        }

        tvClpp.setText(mClpp);
        tvNbbh.setText(mNbbh);
        // Only the "caiwu_add" and "caiwu_update" marks show the mileage and set the title; any
        // other value leaves tvXslc as the layout defines it.
        String mark = getIntent().getStringExtra("from");
        if (!StringUtil.isEmpty(mark) && mark.equals("caiwu_add")) {
            mXslc = getIntent().getStringExtra("xslc");
            tvXslc.setText(mXslc);
            txt_title.setText("费用录入");
            tvXslc.setVisibility(View.VISIBLE);
        } else if (!StringUtil.isEmpty(mark) && mark.equals("caiwu_update")) {
            mXslc = getIntent().getStringExtra("xslc");
            tvXslc.setText(mXslc);
            txt_title.setText("费用修改");
            tvXslc.setVisibility(View.VISIBLE);
        }
        btnAddItem.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        txt_user.setOnClickListener(this);
        // Both requests start together, and their results can arrive in either order because each
        // has its own handler case.
        getQiTaFeiYongXiangMu();
        getKuanXiangList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.txt_user://保存
                saveData();
                break;
            case R.id.btn_addItem://添加一项费用
                addViewItem(v);
                break;
        }
    }

    ///添加一项费用

    private void addViewItem(View v) {
        // New rows are tagged "add_2x" so saveData sends them without an id and the delete handler
        // removes them only locally.
        View vi = View.inflate(this, R.layout.item_lurufeiyong, null);
        vi.setTag("add_2x");
        addProjectsInfoView.addView(vi);
        // Wires the new row's listeners; without this call its delete button and pickers would do
        // nothing.
        sortKuangXiangViewItem();
    }

    /**
     * Builds one "update" row per loaded fee entry, filling project name, amount, payment status
     * and remark from the entry, then wires listeners once all rows are added.
     */
    private void bindViewItem() {
        if (mInfos != null && mInfos.getCarFuKuanInFo() != null) {
            mKXList = mInfos.getCarFuKuanInFo();
            // An empty list adds no rows but still re-enables the add button.
            if (mKXList.size() == 0) {
                resetBtnAdd();
                return;
            }
            for (int i = 0; i < mKXList.size(); i++) {
                View viewItem = View.inflate(this, R.layout.item_lurufeiyong, null);
                viewItem.setTag("update");
                EditText etProName = (EditText) viewItem.findViewById(R.id.et_project_name);
                EditText etfeiyong = (EditText) viewItem.findViewById(R.id.et_project_feiyong);
                MyTextView tvType_feiyong = (MyTextView) viewItem.findViewById(R.id.tv_type_feiyong);
                EditText etbz_feiyong = (EditText) viewItem.findViewById(R.id.et_bz_feiyong);
                KuangXiangInfosDto.CarFuKuanInFoBean projectBean = mKXList.get(i);
                etProName.setText(projectBean.getXiangmu());
                // The amount is shown unsigned: an amount of "-200" appears as "200". saveData
                // sends back whatever the field holds, so the minus sign is not restored.
                String jine = projectBean.getJine();
                if (jine.contains("-")) {
                    jine = jine.replace("-", "");
                }
                etfeiyong.setText(jine);
                tvType_feiyong.setText(projectBean.getZhifuzhuangtai());
                etbz_feiyong.setText(projectBean.getBz());

                addProjectsInfoView.addView(viewItem);
            }
            resetBtnAdd();
            sortKuangXiangViewItem();
        } else {
            // Reached when the response had no fee list; rows stay empty and adding is still
            // allowed.
            resetBtnAdd();
        }
    }

    private void resetBtnAdd() {
        btnAddItem.setEnabled(true);
    }

    /**
     * Walks every row in the container and reassigns its delete, project-pick and payment-type
     * listeners with the row's current position; rerunning it after each removal keeps the
     * captured indexes from pointing past a removed row.
     */
    private void sortKuangXiangViewItem() {
        for (int i = 0; i < addProjectsInfoView.getChildCount(); i++) {

            final View vi = addProjectsInfoView.getChildAt(i);
            final TextView btn_remove = (TextView) vi.findViewById(R.id.btn_delItem);
            final ImageView arrow = (ImageView) vi.findViewById(R.id.arrow_pick_project);
            // Captured by the listeners below; it goes stale once an earlier row is removed, which
            // is why removal calls this method again.
            final int index = i;
            final RelativeLayout rl_shouzhi_type = (RelativeLayout) vi.findViewById(R.id.rl_shouzhi_type);
            btn_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(mContext);
                    builder.setMessage("是否删除该项费用信息?");
                    builder.setTitle("友情提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Only a confirmed delete from this row's own remove button takes
                            // effect.
                            if (v.getId()==btn_remove.getId()) {
                                if (vi.getTag().equals("update")) {
                                    // Rows loaded from the server also need a server delete by
                                    // entry id, and the entry leaves mKXList at the same index as
                                    // the row, keeping the two aligned.
                                    delete(mKXList.get(index).getId());
                                    mKXList.remove(index);
                                }
                                // Rows tagged "add_2x" exist only locally, so removing the view is
                                // enough.
                                addProjectsInfoView.removeView(vi);
                                sortKuangXiangViewItem();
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
            ///项目选择的点击事件
            arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent intent = new Intent(DynamicAddViewCaiWuActivity.this, FeiYongXiangMuPickActivity.class);
                    // The row position goes to the picker under "ChildCount"; onActivityResult
                    // locates the row through the "pos" result extra.
                    intent.putExtra("ChildCount", index);
                    startActivityForResult(intent, REQUEST_TYPE_OTHERPROS);

                }
            });

            ///支付状态类别的选择
            rl_shouzhi_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern as the project picker, using REQUEST_TYPE_SHOUZHI so the result
                    // updates the payment status field.
                    Intent intent = new Intent(DynamicAddViewCaiWuActivity.this, ShouZhiTypePickActivity.class);
                    intent.putExtra("ChildCount", index);
                    startActivityForResult(intent, REQUEST_TYPE_SHOUZHI);

                }
            });
        }
    }

    /**
     * Rebuilt on each save from the row contents; it holds no state between saves.
     */
    private FeiYongBean mFeiYongBeans;
    /**
     * Created while the activity is constructed on the main thread, so the network callbacks reach
     * the views through this handler. Codes: 0 failure, 1 project names, 2 fee list, 3 save
     * result, 4 delete result.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    CustomProgressDialog.dismissLoading();
                    resetBtnAdd();
                    break;
                case 1://请求其他费用项目的结果
                    CustomProgressDialog.dismissLoading();
                    String responseStringc1 = msg.obj.toString();
                    String qitafeiyong_json = responseStringc1;
                    // Caches the raw JSON under "QiTaFeiYongXiangMu", unparsed, for other screens
                    // to read.
                    SpUtil.getInstance().write("QiTaFeiYongXiangMu", qitafeiyong_json);
                    break;
                case 2://款项信息的结果
                    CustomProgressDialog.dismissLoading();
                    if (gson == null) {
                        gson = new Gson();
                    }
                    String responseStringc = msg.obj.toString();
                    // Replaces mInfos, and bindViewItem then adds rows without clearing existing
                    // ones, so it is meant to run once per screen.
                    mInfos = gson.fromJson(responseStringc, KuangXiangInfosDto.class);
                    bindViewItem();
                    break;
                case 3://添加或者更新款项
                    CustomProgressDialog.dismissLoading();
                    // Success is judged by the response text containing "成功", with no parsing; the
                    // dialog's confirm button closes the screen, while cancel keeps it open.
                    if (msg.obj.toString().contains("成功")) {
                        CustomProgressDialog.dismissLoading();
                        MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(mContext);
                        builder.setMessage("费用信息保存成功!");
                        builder.setTitle("友情提示");
                        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        builder.create(false).show();

                    } else {
                        // Any other reply is shown as raw text and the screen closes anyway.
                        Toast.makeText(MyApplication.applicationContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                // The delete reply is not inspected; the row was already removed locally before
                // the request was sent.
                case 4://款项删除
                    CustomProgressDialog.dismissLoading();
                    break;
            }
        }
    };

    /**
     * Loads the fee project names for the current user; the reply only goes to the SpUtil cache
     * through handler case 1.
     */
    private void getQiTaFeiYongXiangMu() {
        String url = HttpInvokeConstant.GetCarQiTaFeiYongXiangMu;
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("MobileDevice", "Android");
        CustomProgressDialog.showLoading(mContext);
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                String responseString = String.valueOf(response);
                // obtainMessage ties the message to handler, so sendMessage below delivers it on
                // the main thread.
                android.os.Message msg = handler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = responseString;
                } catch (Exception e) {
                    msg.what = 0;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Loads this car's existing fee entries of type "qitafeiyong"; handler case 2 parses them and
     * builds the rows.
     */
    private void getKuanXiangList() {
        String url = HttpInvokeConstant.KuanXiangList;
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("carid", carid);
        map.put("type", "qitafeiyong");
        // A page size of 10000 asks for the whole list in one page, since the screen has no
        // paging.
        map.put("pagesize", "10000");
        map.put("MobileDevice", "Android");
        CustomProgressDialog.showLoading(mContext);
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
                // On failure no rows are built, but adding new rows is still allowed.
                resetBtnAdd();
            }

            @Override
            public void onResponse(String response, int id) {
                String responseString = String.valueOf(response);
                android.os.Message msg = handler.obtainMessage();
                try {
                    msg.what = 2;
                    msg.obj = responseString;
                } catch (Exception e) {
                    msg.what = 0;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
        });
    }


    /**
     * 添加或者更新车辆其他费用
     */
    private void saveData() {
        // Collects all rows into one FeiYongBean and posts it; with no rows it sends an empty
        // feiyongjson string.
        String feiyongjson = "";
        if (addProjectsInfoView.getChildCount() == 0) {
            feiyongjson = "";
        } else {
            mFeiYongBeans = new FeiYongBean();
            List<FeiYongBean.TableInfoBean> tableInfo = new ArrayList<>();
            //款项信息
            for (int i = 0; i < addProjectsInfoView.getChildCount(); i++) {
                View inflate = addProjectsInfoView.getChildAt(i);
                EditText et_project_name = (EditText) inflate.findViewById(R.id.et_project_name);
                EditText et_project_feiyong = (EditText) inflate.findViewById(R.id.et_project_feiyong);
                MyTextView tv_type_feiyong = (MyTextView) inflate.findViewById(R.id.tv_type_feiyong);
                EditText et_bz_feiyong = (EditText) inflate.findViewById(R.id.et_bz_feiyong);
                // Rows with any other tag are skipped and left out of the upload.
                if (inflate.getTag().equals("update")) {
                    // Relies on update rows sharing their child index with their mKXList entry:
                    // with three loaded rows and one added, children 0–2 map to entries 0–2.
                    String id = mKXList.get(i).getId();
                    addTableInfoBean(tableInfo, et_project_name, et_project_feiyong, tv_type_feiyong, et_bz_feiyong, id);
                } else if (inflate.getTag().equals("add_2x")) {
                    // An empty id marks the row as new in addTableInfoBean.
                    addTableInfoBean(tableInfo, et_project_name, et_project_feiyong, tv_type_feiyong, et_bz_feiyong, "");
                }
            }
            mFeiYongBeans.setTableInfo(tableInfo);
            feiyongjson = gson.toJson(mFeiYongBeans);
        }
        String url = HttpInvokeConstant.QiTaFei_AddOrUpdate;
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("feiyongjson", feiyongjson);
        // The outer type is always "add_2x"; whether each row is added or updated is decided by
        // its own qingqiutype.
        map.put("leixing", "add_2x");
        map.put("carid", carid);
        map.put("MobileDevice", "Android");
        CustomProgressDialog.showLoading(mContext);
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
                resetBtnAdd();
            }

            @Override
            public void onResponse(String response, int id) {
                String responseString = String.valueOf(response);
                android.os.Message msg = handler.obtainMessage();
                try {
                    msg.what = 3;
                    msg.obj = responseString;
                } catch (Exception e) {
                    msg.what = 0;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
        });
    }


    /*
        /// 删除款项信息
        */
    private void delete(String id) {
        // Deletes one stored fee entry by id on the server; the caller has already removed the row
        // from the screen.
        String url = HttpInvokeConstant.DeletePriceInFo;
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("carid", carid);
        // Uses the label "其它费用" as the type, unlike the "qitafeiyong" value used for listing.
        map.put("type", "其它费用");
        map.put("id", id);
        map.put("MobileDevice", "Android");
        CustomProgressDialog.showLoading(mContext);
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
                // The row stays removed on screen even when the request fails, so only this toast
                // tells the user.
                Toast.makeText(mContext, "网络请求失败，费用未删除", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                String responseString = String.valueOf(response);
                android.os.Message msg = handler.obtainMessage();
                try {
                    msg.what = 4;
                    msg.obj = responseString;
                } catch (Exception e) {
                    msg.what = 0;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Reads the four row fields as text and appends one bean; the id decides the request type,
     * e.g. id "" gives "add_2x" and id "17" gives "update".
     */
    private void addTableInfoBean(List<FeiYongBean.TableInfoBean> tableInfo, EditText et_project_name, EditText et_project_feiyong, MyTextView tv_type_feiyong, EditText et_bz_feiyong, String id) {
        FeiYongBean.TableInfoBean tableInfoBean = new FeiYongBean.TableInfoBean();
        tableInfoBean.setId(id);
        tableInfoBean.setBz(et_bz_feiyong.getText().toString());
        tableInfoBean.setJine(et_project_feiyong.getText().toString());
        tableInfoBean.setXiangmu(et_project_name.getText().toString());
        tableInfoBean.setZhifuzhuangtai(tv_type_feiyong.getText().toString());
        if (StringUtil.isEmpty(id)) {
            tableInfoBean.setQingqiutype("add_2x");
        } else {
            tableInfoBean.setQingqiutype("update");
        }
        tableInfo.add(tableInfoBean);
    }

    ///选择项目后
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both pickers report the target row through the "pos" extra, which defaults to 0 and
        // therefore points at the first row when absent.
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case REQUEST_TYPE_OTHERPROS:
                switch (resultCode) {
                    case RESULT_TYPE_OTHERPROS:
                        String typename = intent.getStringExtra("typename");
                        int pos = intent.getIntExtra("pos", 0);
                        // Looks up the row at that position now, so a row removed while the picker
                        // was open shifts which row receives the value.
                        final View childAt = addProjectsInfoView.getChildAt(pos);
                        EditText et_project_name = (EditText) childAt.findViewById(R.id.et_project_name);
                        et_project_name.setText(typename);
                        break;
                    default:
                        break;
                }
                break;
            case REQUEST_TYPE_SHOUZHI:
                switch (resultCode) {
                    case RESULT_TYPE_SHOUZHI:
                        String typename_shouzhi = intent.getStringExtra("typename");
                        int pos_shouzhi = intent.getIntExtra("pos", 0);
                        // Writes the chosen payment status into the tv_type_feiyong field, which
                        // saveData sends as zhifuzhuangtai.
                        final View show_childAt = addProjectsInfoView.getChildAt(pos_shouzhi);
                        MyTextView tv_type_feiyong = (MyTextView) show_childAt.findViewById(R.id.tv_type_feiyong);
                        tv_type_feiyong.setText(typename_shouzhi);
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
