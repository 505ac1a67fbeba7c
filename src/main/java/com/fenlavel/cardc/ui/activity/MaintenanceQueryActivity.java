/*
 * Submits a maintenance-record query made of a chosen car model and a vehicle photo. The model
 * comes back from ChooseBrandActivity under request code 1010. The photo comes from the camera
 * (request 1) or the gallery (request 2), picked through a bottom popup. onActivityResult stores
 * the brand fields and picPath, and submitData requires both. It then shows a progress dialog and
 * posts the data with xUtils. The reply text appears in a dialog whose confirm button closes the
 * screen. The title-bar text button opens the query-history screen instead.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.androidquery.AQuery;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyRequestParams;
import com.fenlavel.cardc.util.DialogUtils;
import com.fenlavel.cardc.util.ImagesUtil;
import com.fenlavel.cardc.util.Utils;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.CustomAlertDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

import org.xutils.x;

/**
 * 4S店维修保养查询
 */

public class MaintenanceQueryActivity extends BaseActivity {
    @BindView(R.id.img_photo)
    ImageView imgPhoto;

    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.layout_parent)
    ScrollView layoutParent;

    /**
     * Photo-source chooser built once in onCreate and shown from the photo view's click.
     */
    private PopupWindow change;
    @BindView(R.id.edit_bz)
    EditText editBz;
    @BindView(R.id.item1)
    LinearLayout item1;
    @BindView(R.id.btn_cost_query)
    Button btnCostQuery;

    private SharedPreferences shared;

    /**
     * Set from the "picurl" extra; a missing extra is null, not "", so the AQuery load still runs
     * with it.
     */
    private String picurl;
    /**
     * Local file path of the chosen photo; stays null until a camera or gallery result succeeds,
     * and submitData refuses to post without it.
     */
    private String picPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_maintenance_query);
        ButterKnife.bind(this);
        shared = getSharedPreferences("locData", MODE_PRIVATE);
        ((TextView)findViewById(R.id.txt_title)).setText("4S店维修保养查询");

        if (!"".equals(picurl = getIntent().getStringExtra("picurl"))) {
            AQuery aq = new AQuery(this);
            aq.id(imgPhoto).image(picurl);
        }
        ((TextView)findViewById(R.id.txt_user)).setText("查询记录");
        ((ImageView)findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
        initPopupWindow();
    }

    /**
     * 键盘按钮的监听 监听返回健
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    @OnClick({R.id.img_photo, R.id.item1, R.id.btn_cost_query, R.id.txt_user})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.btn_cost_query:
                submitData();
                break;
            case R.id.img_photo:
                // Anchored to the scroll view at the bottom gravity with a 10,10 offset.
                change.showAtLocation(layoutParent, Gravity.BOTTOM, 10, 10);
                break;
            case R.id.item1:
                Intent intent = new Intent(MaintenanceQueryActivity.this, ChooseBrandActivity.class);
                // 1010 is the request code onActivityResult matches to read the chosen brand name,
                // price and id.
                startActivityForResult(intent, 1010);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.txt_user:
                startActivity(new Intent(MaintenanceQueryActivity.this, MaintenanceQueryStateActivity.class));
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
        }
    }
    /**
     * Assigned only in submitData and dismissed by the request callbacks and the handler, so those
     * must not run before a submit.
     */
    private ProgressDialog dialog;
    private String brand_name;
    private String brand_price;
    private String brand_id;

    private void submitData() {
        // Both the brand id and the price are required; the name is sent as-is even if empty.
        if(TextUtils.isEmpty(brand_id) || TextUtils.isEmpty(brand_price)){
            Toast.makeText(MaintenanceQueryActivity.this, "请选择车型", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(picPath)){
            Toast.makeText(MaintenanceQueryActivity.this, "请拍摄照片", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new progress dialog is created on each submit, replacing the reference used by the
        // callbacks.
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在加载中...");
        dialog.show();
        final File f = new File(picPath);
        // 通过Post方式提交
        MyRequestParams params = new MyRequestParams(HttpInvokeConstant.BASEURL + "/json/getpolicy.ashx");
        params.addQueryStringParameter("car_brand_id", brand_id);
        params.addQueryStringParameter("car_brand", brand_name);
        // The display price carries a unit suffix that is stripped before sending; for example
        // "300元/次" becomes "300".
        params.addQueryStringParameter("price", brand_price.replace("元/次", ""));
        params.addQueryStringParameter("bz", editBz.getText().toString());
        params.addQueryStringParameter("username", SpUtil.getInstance().readString("userName"));
        // The work number is the fixed prefix plus whatever Utils.createStockNumber returns,
        // giving each submission its own value.
        params.addQueryStringParameter("wtbh", "xingshizheng" + Utils.createStockNumber());
        params.addQueryStringParameter("posttype", "image");
        // The photo is sent as a body part named "img", while every other field is added as a
        // query-string parameter.
        params.addBodyParameter("img", f);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The raw reply is shown unparsed; pressing confirm closes both the dialog and the
                // screen with the exit animation.
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(MaintenanceQueryActivity.this);
                builder.setTitle("友情提示");
                builder.setMessage(result);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                    }
                });
                builder.show();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the screen stays open with the model and photo kept, so the user can
                // press submit again.
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                Toast.makeText(MaintenanceQueryActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * 处理提交结果
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    System.out.println("jieguo==" + msg.obj.toString());
                    if (msg.obj.toString().contains("response")) {
                        DialogUtils.showToastDialog(MaintenanceQueryActivity.this, "提交成功",
                                JSON.parseObject(msg.obj.toString()).getString("response"));
                        finish();
                        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                    } else {
                        DialogUtils.showToastDialog(MaintenanceQueryActivity.this, "提交失败", msg.obj.toString());
                    }
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        }
    };

    /**
     * The popup has three rows: camera capture (request 1), gallery pick (request 2) and cancel.
     * Each row dismisses the popup after acting.
     */
    private void initPopupWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.popu_face_change, null);
        RelativeLayout pg = (RelativeLayout) contentView.findViewById(R.id.ly_pg);
        RelativeLayout fa = (RelativeLayout) contentView.findViewById(R.id.ly_fa);
        RelativeLayout cancel = (RelativeLayout) contentView.findViewById(R.id.ly_cancel);
        pg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // ACTION_IMAGE_CAPTURE with no output URI returns only a small bitmap in the
                // "data" extra, which the camera branch of onActivityResult reads.
                startActivityForResult(intentFromCapture, 1);
                change.dismiss();
            }
        });
        fa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, 2);
                change.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change.dismiss();
            }
        });
        // Full width and content height. Focusable plus outside-touchable, with a background
        // drawable set, so touches outside reach the interceptor below.
        change = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        change.setTouchable(true);
        change.setFocusable(true);
        change.setOutsideTouchable(true);

        ColorDrawable dw = new ColorDrawable(0xb0000000);
        change.setBackgroundDrawable(dw);
        change.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup closes it and is consumed; all other touches pass
                // through to the popup's rows.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    change.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results are handled only with RESULT_OK. The brand result at 1010 is
        // checked separately below, so a cancelled pick leaves earlier values unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // 从相册返回的数据
        if (resultCode == RESULT_OK) { // 如果返回码是可以用的
            if (requestCode == 2) {
                // The preview is decoded from the content stream, while picPath takes the file
                // path ImagesUtil.getPath resolves for the same URI. If opening the stream fails,
                // neither the preview nor picPath changes.
                Uri uri = data.getData();
                String pathh = ImagesUtil.getPath(MaintenanceQueryActivity.this, uri);
                ContentResolver cr = this.getContentResolver();
                InputStream in = null;
                try {
                    in = cr.openInputStream(uri);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    imgPhoto.setImageBitmap(bitmap);
                    picPath = pathh;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // 从相机返回的数据
            if (requestCode == 1) {
                // The photo is saved only when external storage is mounted; otherwise the result
                // is just logged and picPath keeps its old value.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    String path = DateFormat.format("yyyyMMdd_hhmmss", Calendar
                            .getInstance(Locale.CHINA))
                            + ".jpg";
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");// 获取相机返回的数据，并转换为Bitmap图片格式
                    // The thumbnail is written as a quality-100 JPEG under /sdcard/Image/, named
                    // from the current time. picPath is set only after the write and flush
                    // succeed, so the upload sends that saved file.
                    File file = new File("/sdcard/Image/");
                    file.mkdirs();
                    String spath = "/sdcard/Image/" + path;
                    FileOutputStream fileOutputStream = null; // 文件输出流
                    try {
                        fileOutputStream = new FileOutputStream(spath);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream); // 把数据写入文件
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        imgPhoto.setImageBitmap(bitmap);
                        picPath = spath;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    Log.i("TestFile", "SD card is not avaiable/writeable right now.");
                }
            }
        }
        // The label shows name and price as "name(price)", for example "X(300元/次)", and the brand
        // id is also stored as the label's tag.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            brand_name = data.getStringExtra("brand_name");
            brand_price = data.getStringExtra("brand_price");
            brand_id = data.getStringExtra("brand_id");
            tvInfo.setText(brand_name + "(" + brand_price + ")");
            tvInfo.setTag(brand_id);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
