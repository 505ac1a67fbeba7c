/*
 * Lets the user pick or shoot one photo and check the stored balance against a configured price.
 * If the balance is enough, it uploads the photo with a typed note. onCreate binds the views,
 * builds the photo-source popup and reads cached user info and config. If no user info is cached,
 * it fetches it over the network, and the Handler writes the result back into mUserInfo. The popup
 * leads to goCamera or goPics, whose results arrive in onActivityResult, which shows the image and
 * sets picPath. The submit button needs mUserInfo and mConfigInfoDto to be non-null and picPath to
 * be non-empty before toSubMit1 posts the upload.
 */
package com.fenlavel.cardc.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.dto.UserInfoDto;
import com.fenlavel.cardc.dtoUtils.UserInfoDtoUtils;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.http.MyRequestParams;
import com.fenlavel.cardc.util.ImagesUtil;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.util.Utils;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.MyAppThemeDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.xutils.common.Callback;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The BindView fields are filled by CheckRecordActivity_ViewBinding when ButterKnife.bind runs in
 * onCreate, so they are null before that call.
 */
public class CheckRecordActivity extends Activity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_user)
    TextView txtUser;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.sksnsk)
    ImageView sksnsk;
    @BindView(R.id.img_up)
    ImageView imgUp;
    @BindView(R.id.btn_lijipay1)
    Button btnLijipay;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;
    @BindView(R.id.txt_brand)
    TextView txtBrand;
    @BindView(R.id.rl_choosebrand)
    RelativeLayout rlChoosebrand;
    @BindView(R.id.xianshi1)
    LinearLayout xianshi1;
    @BindView(R.id.beizhus)
    EditText beizhus;
    private String brand_name = "";
    private PopupWindow change;
    /**
     * Used only as the permission request code, apart from the activity request codes 1 (camera)
     * and 2 (gallery) that onActivityResult matches.
     */
    public static final int TAKE_PHOTO_REQUEST = 1001;
    private UserInfoDto mUserInfo;
    private ConfigInfoDto mConfigInfoDto;
    /**
     * hasPermissions checks all three entries together, so a single missing permission makes the
     * popup request the whole list again.
     */
    String[] mPermissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String code;
    private String needCon;
    private String isEnable;
    private String brand_id;
    private String brand_price;
    private String mess;
    String state;
    /**
     * Appended to HttpInvokeConstant.BASEURL in toSubMit1 to form the upload address.
     */
    private final String sumpath = "/json/cjd_byvinimg.ashx";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkrecord);
        ButterKnife.bind(this);
        // Must run before the listeners below can fire, because the imgUp click calls
        // change.showAtLocation and change is only created here.
        initPopupWindow();
        mUserInfo = UserInfoDtoUtils.getInstance().getDto();
        String config = SpUtil.getInstance().readString("config");
        Gson gson = new Gson();
        // If this yields null, for example when nothing is stored under "config", the submit
        // button returns without doing anything.
        mConfigInfoDto = gson.fromJson(config, ConfigInfoDto.class);

        // getUserInfo is asynchronous, so mUserInfo stays null until the Handler receives the
        // response, and submit clicks before then are ignored.
        if (mUserInfo == null) {
            getUserInfo();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });

        btnLijipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfo == null) return;

                if (mConfigInfoDto == null) return;

                // Both values are parsed from the first table row and compared as doubles; for
                // example, getJine "5.0" against getCjdprice "8" gives 5.0 < 8 and shows the
                // recharge dialog. Non-numeric text makes Double.parseDouble throw
                // NumberFormatException, and an empty table list makes get(0) throw.
                double v1 = Double.parseDouble(mUserInfo.getTableInfo().get(0).getJine());
                double aDouble = Double.parseDouble(mConfigInfoDto.getTableInfo().get(0).getCjdprice());
                if (v1 < aDouble) {
                    new MyAppThemeDialog.MyBuilder(CheckRecordActivity.this)
                            .setTitle("友情提示")
                            .setMessage("您的余额不足,是否充值?")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens ChongZhiActivity with the extra Constant.CSTCHONGZHI
                                    // and leaves this screen on the back stack.
                                    Intent intent = new Intent(CheckRecordActivity.this, ChongZhiActivity.class);
                                    intent.putExtra("activity_chongzhi", Constant.CSTCHONGZHI);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                                }
                            }).show();
                } else {
                    // picPath stays empty until onActivityResult has stored a successful gallery
                    // or camera result, so this dialog asks for a photo first.
                    if (picPath.equals("")) {
                        new MyAppThemeDialog.MyBuilder(CheckRecordActivity.this)
                                .setTitle("友情提示")
                                .setMessage("请拍摄行驶证或车辆名牌照片")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        toSubMit1();
                    }
                }
            }
        });
        imgUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchored to layoutParent at the bottom with 10-pixel offsets; the popup is built
                // once in initPopupWindow and reused on every tap.
                change.showAtLocation(layoutParent, Gravity.BOTTOM, 10, 10);
            }
        });
        txtUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CheckRecordActivity.this, ChaXunRecord.class));
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        });
    }

    /**
     * Builds the three-row popup: camera, gallery and cancel. Each of the first two rows checks
     * runtime permissions before launching its picker.
     */
    private void initPopupWindow() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.popu_face_change, null);

        RelativeLayout ly_pg = (RelativeLayout) view.findViewById(R.id.ly_pg);
        RelativeLayout ly_fa = (RelativeLayout) view.findViewById(R.id.ly_fa);
        RelativeLayout ly_cancel = (RelativeLayout) view.findViewById(R.id.ly_cancel);
        ly_pg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permissions exist only from API 23; below that they are granted at
                // install, so the camera opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // When any permission is missing, this click only shows the request, and the
                    // user has to tap the row again after granting.
                    if (EasyPermissions.hasPermissions(CheckRecordActivity.this, mPermissionList)) {
                        //有权限
                        goCamera();
                    } else {
                        // 没有权限，现在去申请
                        /**
                         *@param host Context对象
                         *@param rationale  权限弹窗上的提示语。
                         *@param requestCode 请求权限的唯一标识码
                         *@param perms 一系列权限
                         */
                        EasyPermissions.requestPermissions(CheckRecordActivity.this, "需要获取您拍照的权限", TAKE_PHOTO_REQUEST, mPermissionList);
                    }
                } else {
                    goCamera();

                }
            }
        });
        // Uses the same permission list and the same request code as the camera row, so a
        // permission result cannot tell which row asked.
        ly_fa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (EasyPermissions.hasPermissions(CheckRecordActivity.this, mPermissionList)) {
                        //有权限
                        goPics();
                    } else {
                        // 没有权限，现在去申请
                        /**
                         *@param host Context对象
                         *@param rationale  权限弹窗上的提示语。
                         *@param requestCode 请求权限的唯一标识码
                         *@param perms 一系列权限
                         */
                        EasyPermissions.requestPermissions(CheckRecordActivity.this, "需要获取您拍照的权限", TAKE_PHOTO_REQUEST, mPermissionList);
                    }
                } else {
                    goPics();

                }
            }
        });
        ly_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change.dismiss();
            }
        });
        // The popup spans the full width and wraps its content height.
        change = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        change.setTouchable(true);
        change.setFocusable(true);
        // Focusable plus outside-touchable lets taps outside the popup reach the touch interceptor
        // below.
        change.setOutsideTouchable(true);

        // 这个是为了点击“返回Back”也能使其消失
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // ARGB colour: black with alpha 0xb0 (176 of 255).
        change.setBackgroundDrawable(dw);
        // Consumes outside touches and dismisses the popup; returning false for every other event
        // lets the rows receive their clicks.
        change.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    change.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Request code 2 is what onActivityResult matches for the gallery branch; the popup is
     * dismissed right after the launch.
     */
    private void goPics() {
        Intent intent = new Intent();
        intent.setType("image/*");//选择图片
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 2);
        change.dismiss();
    }

    /**
     * No output URI is passed, so the camera returns a small bitmap in the "data" extra, which
     * onActivityResult saves to a file itself. The request code 1 selects that branch.
     */
    private void goCamera() {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        startActivityForResult(getImageByCamera, 1);
        change.dismiss();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Absolute path of the current photo. It is read by the submit check and by toSubMit1, and
     * replaced each time a new pick succeeds.
     */
    private String picPath = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For codes 1 and 2, a cancelled pick leaves both the shown image and picPath unchanged.
        if (resultCode == RESULT_OK) {//是否选择，没选择就不会继续
            if (requestCode == 2) {
                Uri uri = data.getData();//得到uri，后面就是将uri转化成file的过程。
                // The file path comes from ImagesUtil.getPath, while the bitmap is decoded from
                // the content URI, so the preview and the uploaded file come from two different
                // lookups.
                String chooseImagePath = ImagesUtil.getPath(this, uri);
                ContentResolver cr = this.getContentResolver();
                try {
                    InputStream in = cr.openInputStream(uri);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (in != null) {
                        try { in.close(); } catch (IOException ignored) { }
                    }
                    imgUp.setImageBitmap(bitmap);
                    // Only reached when the stream opened; a FileNotFoundException keeps the
                    // previous picPath.
                    picPath = chooseImagePath;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 1) {
                String status = Environment.getExternalStorageState();
                // Without mounted external storage the camera result is dropped and picPath is
                // unchanged.
                if (status.equals(Environment.MEDIA_MOUNTED)) {//判断是否有SD卡。
                    // "HH" is the 24-hour clock, so a shot at 14:30:15 ends
                    // in _143015.jpg.
                    String time = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)).toString();
                    String filename = time + ".jpg";
                    Bitmap bitmap = null;
                    //从Intent获取图片

                    bitmap = (Bitmap) data.getExtras().get("data");

                    // mkdirs returns false without error when the folder already exists, so the
                    // save goes ahead either way.
                    File fs = new File("/sdcard/Image/");  //先新建路径
                    fs.mkdirs();
                    String name = "/sdcard/Image/" + filename;//保存的地址和图片名字
                    FileOutputStream outStream = null;
                    try {
                        outStream = new FileOutputStream(name); //打开输出流
                        // Quality 100 is the highest JPEG setting for the camera bitmap.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);   //压缩图片
                        // 存储完成后关闭输出流
                        outStream.flush();
                        // The finally block closes the stream again so that a throw in compress or
                        // flush cannot leave it open; the second close after success has its
                        // IOException swallowed.
                        outStream.close();
                        imgUp.setImageBitmap(bitmap);
                        // Set only after the write succeeded, so picPath always names a file that
                        // was written.
                        picPath = name;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (outStream != null) {
                            try { outStream.close(); } catch (IOException ignored) { }
                        }
                    }
                }
            }
        }
        // A result carrying request code 6825 and result code 6510 holds brand extras; it is
        // checked outside the RESULT_OK block.
        if (requestCode == 6825 && resultCode == 6510) {
            if(mUserInfo == null) {
                return;
            }
            String jine = mUserInfo.getTableInfo().get(0).getJine();
            // An empty getJine counts as 0, and the limit here is a fixed 8. For example, "" gives
            // 0 < 8 and shows the recharge dialog, while "12.5" stores the brand.
            double v1 = StringUtil.isEmpty(jine) ? 0 : Double.parseDouble(jine);
            if (v1 < 8) {
                new MyAppThemeDialog.MyBuilder(CheckRecordActivity.this)
                        .setTitle("友情提示")
                        .setMessage("您的余额不足,是否充值?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(CheckRecordActivity.this, ChongZhiActivity.class);
                                intent.putExtra("activity_chongzhi", Constant.CSTCHONGZHI);
                                startActivity(intent);
                                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                            }
                        }).show();
            } else {
                // code, needCon and isEnable are only kept in fields; brand_name is also shown in
                // txtBrand.
                brand_name = data.getStringExtra("name");
                code = data.getStringExtra("code");
                needCon = data.getStringExtra("needCon");
                isEnable = data.getStringExtra("isEnable");
                txtBrand.setText(brand_name);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same exit animation as the back icon, replacing the default transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    private final String sumpath2 = "/json/cjd_report.ashx";

    /**
     * Sends one multipart POST: the photo file as the "img" body part, plus username, an empty
     * carbrand, a "CST"-prefixed number from Utils.createStockNumber, posttype, the note from
     * beizhus and price "8".
     */
    private void toSubMit1() {
        File file = new File(picPath);


        final MyRequestParams params = new MyRequestParams(HttpInvokeConstant.BASEURL + sumpath);
        params.addQueryStringParameter("username", SpUtil.getInstance().readString("userName"));
        params.addQueryStringParameter("carbrand", "");
        params.addQueryStringParameter("wtbh", "CST" + Utils.createStockNumber());
        params.addBodyParameter("img", file);
        params.addQueryStringParameter("posttype", "image");
        params.addQueryStringParameter("bz", beizhus.getText().toString());
        params.addQueryStringParameter("price", "8");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty response shows a dialog whose button closes this screen.
                if (TextUtils.isEmpty(result)) {
                    new MyAppThemeDialog.MyBuilder(CheckRecordActivity.this)
                            .setTitle("友情提示")
                            .setMessage("保养查询升级维护中,暂不支持查询")
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                                }
                            }).show();
                    return;
                }
                // Reads info.message from the JSON body; only a message containing the success
                // text shows a confirmation and closes the screen, and any other message shows
                // nothing.
                JSONObject object = JSON.parseObject(result);
                JSONObject info = object.getJSONObject("info");
                String message = info.getString("message");
                if (message.contains("购买成功")) {
                    new MyAppThemeDialog.MyBuilder(CheckRecordActivity.this)
                            .setTitle("购买成功")
                            .setMessage("请求已提交,请耐心等待结果通知")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                                }
                            }).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The activity stays open with picPath kept, so the user can press submit again.
                Toast.makeText(CheckRecordActivity.this, "提交失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Posts username plus fixed GetType, AppType and MobileDevice values, then hands the raw
     * response to handler with what 1. onError is empty, so a failed request leaves mUserInfo
     * null.
     */
    public void getUserInfo() {
        String reqUrl = HttpInvokeConstant.USER_INFO;
        Map<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("GetType", "GetPhoto");
        params.put("AppType", "车商通");
        params.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(reqUrl, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The message is sent from the finally block, so handleMessage receives it even if
                // setting its fields throws.
                String result = String.valueOf(response);
                Message message = handler.obtainMessage();
                try {
                    message.what = 1;
                    message.obj = result;
                } catch (Exception e) {
                    message.what = 0;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Created when the activity is constructed on the main thread, so handleMessage runs there and
     * can update mUserInfo safely for the click handlers.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            // msg.obj is read before the switch, so every message sent here must carry an object.
            String result = msg.obj.toString();
            switch (msg.what) {
                case 1:
                    mUserInfo = gson.fromJson(result, UserInfoDto.class);
                    // Also stores the result in the UserInfoDtoUtils singleton, which onCreate
                    // reads first on later visits, skipping the network call.
                    UserInfoDtoUtils.getInstance().setDto(mUserInfo);
                    break;
            }
        }
    };
    boolean result = true;
}
