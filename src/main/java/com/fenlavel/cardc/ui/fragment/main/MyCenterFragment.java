/*
 * Shows the signed-in user's profile page (avatar, name, a combined balance, an app-center list
 * and the app version) and lets the user replace the avatar. onCreateView reads cached user and
 * feature DTOs from singletons, fills the views, builds the avatar popup and wires the clicks.
 * onResume then refetches user info over HTTP and hands the reply to the handler, which stores it
 * back in the singleton and refreshes the avatar and balance. A popup option starts the camera
 * (request 1) or a gallery picker (request 2), and onActivityResult previews the image and uploads
 * its file through UploadFileTask. When no app-center entries are cached, the fragment registers
 * as the feature-count listener until its view is destroyed.
 */
package com.fenlavel.cardc.ui.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.AppHomeFeatureCountDto;
import com.fenlavel.cardc.dto.UserInfoDto;
import com.fenlavel.cardc.dtoUtils.AppHomeFeatureCountDtoUtils;
import com.fenlavel.cardc.dtoUtils.AppHomeFeatureDtoUtils;
import com.fenlavel.cardc.dtoUtils.UserInfoDtoUtils;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.SheZhiActivity;
import com.fenlavel.cardc.ui.activity.WalletActivity;
import com.fenlavel.cardc.ui.adapter.MyAppCenterAdapter;
import com.fenlavel.cardc.util.ImagesUtil;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.util.UploadFileTask;
import com.fenlavel.cardc.utils.ClickUtils;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.utils.SystemUtils;
import com.fenlavel.cardc.view.CircleImageView;
import com.fenlavel.cardc.view.MyListView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class MyCenterFragment extends Fragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks, AppHomeFeatureCountDtoUtils.AppHomeFeatureCountDtoListener{
    ImageView mySetting;
    CircleImageView myImg;
    TextView myName;
    TextView myZhiwei;
    TextView myYue;
    TextView myChongzhi;
    ImageView weidian;
    RelativeLayout rlGongju;
    RelativeLayout rlQianbao;
    MyListView mCenterListView;
    TextView mVersion;
    private PopupWindow change;
    /**
     * Last picked or captured image, shown in my_img; the upload listener clears it once the
     * server reply contains 成功.
     */
    private Bitmap bitmap = null;
    private String requestURL;
    private UserInfoDto mUserPhotoDto;
    private AppHomeFeatureCountDto mAppHomeFeatureCountDto;
    List<AppHomeFeatureCountDto.TableInfoBean.AppCenterBean> mAppCenter;
    private MyAppCenterAdapter myAppCenterAdapter;
    /**
     * File path handed to UploadFileTask: either the gallery item's resolved path or the JPEG
     * written under /sdcard/Image/.
     */
    private String picPath;
    private LinearLayout ly_setting;
    private AQuery aQuery;
    /**
     * Created on the thread that builds the fragment, so getUserInfo's network callback posts here
     * to parse and apply the reply on that thread. Only what == 1 is acted on, and a reply that
     * fails to parse or has no table rows leaves the current DTO and views untouched.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            String json = msg.obj.toString();
            if (msg.what == 1) {
                UserInfoDto dto;
                try {
                    dto = gson.fromJson(json, UserInfoDto.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (dto == null || dto.getTableInfo() == null || dto.getTableInfo().isEmpty()) {
                    return;
                }
                mUserPhotoDto = dto;
                // Written back to the shared singleton so that appHomeFeatureCountDtoCallback and
                // later onCreateView calls read the fresh data.
                UserInfoDtoUtils.getInstance().setDto(mUserPhotoDto);
                if (aQuery != null) {
                    aQuery.id(R.id.my_img).image(mUserPhotoDto.getTableInfo().get(0).getUserpics());
                }
                // initUserInfo reads row 0 of mUserPhotoDto, which the check above guarantees
                // exists.
                initUserInfo();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.my_center_fragment, null);
        // Views must be bound before initData, which writes into them, and before initListening,
        // which attaches the click handlers.
        initView(inflate);
        // Either cached DTO may be missing; the resulting exception is swallowed, so mAppCenter
        // stays null and initData falls back to waiting on the feature-count listener.
        try {
            mUserPhotoDto = UserInfoDtoUtils.getInstance().getDto();
            mAppHomeFeatureCountDto = AppHomeFeatureDtoUtils.getInstance().getDto();
            mAppCenter = mAppHomeFeatureCountDto.getTableInfo().getAppCenter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        aQuery = new AQuery(getActivity());
        if (mUserPhotoDto!=null && mUserPhotoDto.getTableInfo()!=null && !mUserPhotoDto.getTableInfo().isEmpty() && aQuery != null) {
            aQuery.id(R.id.my_img).image(mUserPhotoDto.getTableInfo().get(0).getUserpics());
        }
        initData();
        // The popup must exist before initListening, because a click on my_img shows it.
        initPopupWindow();
        initListening();
        return inflate;
    }

    private void initListening() {
        myImg.setOnClickListener(this);
        myChongzhi.setOnClickListener(this);
        mySetting.setOnClickListener(this);
        rlGongju.setOnClickListener(this);
        rlQianbao.setOnClickListener(this);
    }

    private void initView(View inflate) {
        mySetting = (ImageView)inflate.findViewById(R.id.my_setting);
        myImg = (CircleImageView)inflate.findViewById(R.id.my_img);
        myName = (TextView)inflate.findViewById(R.id.my_name);
        myZhiwei = (TextView) inflate.findViewById(R.id.my_zhiwei);
        myYue = (TextView)inflate.findViewById(R.id.my_yue);
        myChongzhi = (TextView)inflate.findViewById(R.id.my_chongzhi);
        weidian = (ImageView)inflate.findViewById(R.id.weidian);
        rlGongju = (RelativeLayout)inflate.findViewById(R.id.rl_gongju);
        rlQianbao = (RelativeLayout)inflate.findViewById(R.id.rl_qianbao);
        ly_setting = (LinearLayout)inflate.findViewById(R.id.ly_setting);
        mCenterListView = (MyListView)inflate.findViewById(R.id.lv_center);
        mVersion = (TextView)inflate.findViewById(R.id.tv_version);
    }

    /**
     * Builds the full-screen avatar chooser with camera, gallery and cancel options. Each option
     * dismisses the popup after acting, and request codes 1 and 2 tell onActivityResult which
     * branch to run.
     */
    private void initPopupWindow() {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popu_face_change, null);
        RelativeLayout photoPg = (RelativeLayout) contentView.findViewById(R.id.ly_pg);
        RelativeLayout photoFa = (RelativeLayout) contentView.findViewById(R.id.ly_fa);
        RelativeLayout photoCancel = (RelativeLayout) contentView.findViewById(R.id.ly_cancel);

        photoPg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an output extra the camera returns only a small bitmap in the result's
                // "data" extra, which onActivityResult reads.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                MyCenterFragment.this.startActivityForResult(intent, 1);
                change.dismiss();
            }
        });

        photoFa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册选择照片
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                MyCenterFragment.this.startActivityForResult(intent, 2);
                change.dismiss();
            }
        });

        photoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change.dismiss();
            }
        });
        change = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        change.setTouchable(true);
        change.setFocusable(true);
        change.setOutsideTouchable(true);
        // ARGB 0xb0000000 is black at alpha 0xb0 (176 of 255), which dims the screen behind the
        // options.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        change.setBackgroundDrawable(dw);
        change.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touches outside the popup's content close it and are consumed; all others pass
                // through to the popup.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    change.dismiss();
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches user info every time the fragment resumes, including after returning from the
        // screens opened in onClick.
        getUserInfo();
    }

    private void initData() {
        // The app center list is bound only when it has at least one entry. Otherwise the fragment
        // listens for the home page's feature counts and fills the list when they come.
        if(mUserPhotoDto != null && mUserPhotoDto.getTableInfo() != null && !mUserPhotoDto.getTableInfo().isEmpty()) {
            myName.setText(mUserPhotoDto.getTableInfo().get(0).getTruename());
            myZhiwei.setText(mUserPhotoDto.getTableInfo().get(0).getZhiwei());
            initUserInfo();
        }
        if(mAppCenter != null && mAppCenter.size()>0){
            myAppCenterAdapter = new MyAppCenterAdapter(getContext(),mAppCenter);
            mCenterListView.setAdapter(myAppCenterAdapter);
        }else{
            AppHomeFeatureCountDtoUtils.getInstance().setAppHomeFeatureCountDtoListener(this);
        }
        //显示版本号
        try {
            // Any failure reading the version name leaves mVersion with its layout text.
            mVersion.setText("版本号:  "+ SystemUtils.getAPPVersionName(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 获取用户头像资料
     */
    public void getUserInfo() {
        // Posts the username stored in SpUtil with GetType=GetPhoto. Errors are ignored, so the
        // views keep their cached values, and a reply is wrapped as message 1 and sent to the
        // handler.
        String url = HttpInvokeConstant.USER_INFO;
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("GetType", "GetPhoto");
        params.put("AppType", "车商通");
        params.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response, int id) {
                String result = String.valueOf(response);
                // obtainMessage takes a pooled Message that is already targeted at the handler.
                Message msg = handler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = result;
                }catch (Exception e){
                    msg.what = 0;
                    e.printStackTrace();
                }finally {
                    handler.sendMessage(msg);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The fragment is shown again after being hidden, so the balance is redrawn from the
        // cached DTO without a new request.
        if (!hidden && mUserPhotoDto != null && mUserPhotoDto.getTableInfo() != null
                && !mUserPhotoDto.getTableInfo().isEmpty()) {
           initUserInfo();
        }
    }

    /**
     * Shows the sum of the jine and fcpjine amounts as the balance, rounded half-up to two places
     * with trailing zeros removed. For example, "12.5" and "3.456" add to 15.956, round to 15.96
     * and show 余额:15.96元, while "10.00" with an empty fcpjine shows 余额:10元. Both empty give 0, and
     * a non-numeric amount makes the BigDecimal constructor throw NumberFormatException. Callers
     * must make sure row 0 exists.
     */
    private void initUserInfo() {
        String money = mUserPhotoDto.getTableInfo().get(0).getJine();
        String zhaoshangMoney = mUserPhotoDto.getTableInfo().get(0).getFcpjine();
        if(!StringUtil.isEmpty(zhaoshangMoney) && zhaoshangMoney.length() == 0){
            myYue.setText("余额:" + mUserPhotoDto.getTableInfo().get(0).getJine() + "元");
        }else {
            String m = "";
            if (!StringUtil.isEmpty(money) && !StringUtil.isEmpty(zhaoshangMoney)) {
                BigDecimal one = new BigDecimal(money);
                BigDecimal two = new BigDecimal(zhaoshangMoney);
                BigDecimal three = one.add(two);
                three = three.setScale(2, BigDecimal.ROUND_HALF_UP);
                // toPlainString after stripTrailingZeros keeps a whole number such as 20 from
                // printing in exponent form (2E+1).
                m = String.valueOf(three.stripTrailingZeros().toPlainString());
            } else if (!StringUtil.isEmpty(money) && StringUtil.isEmpty(zhaoshangMoney)) {
                BigDecimal one = new BigDecimal(money);
                one = one.setScale(2, BigDecimal.ROUND_HALF_UP);
                m = String.valueOf(one.stripTrailingZeros().toPlainString());
            } else if (StringUtil.isEmpty(money) && !StringUtil.isEmpty(zhaoshangMoney)) {
                BigDecimal one = new BigDecimal(zhaoshangMoney);
                one = one.setScale(2, BigDecimal.ROUND_HALF_UP);
                m = String.valueOf(one.stripTrailingZeros().toPlainString());
            } else {
                m = "0";
            }
            myYue.setText("余额:" + m + "元");
        }
    }

    @Override
    public void onClick(View v) {
        // Wallet, settings and the toolbox open only when ClickUtils.isFastClick() returns true,
        // and each slides in with the downtoup/dismiss animations.
        switch (v.getId()) {
            case R.id.my_img:
                // Shows the avatar chooser at the bottom of ly_setting's window, offset 10 px each
                // way.
                change.showAtLocation(ly_setting, Gravity.BOTTOM, 10, 10);
                break;
            // my_chongzhi and rl_qianbao both open WalletActivity.
            case R.id.my_chongzhi:
                if (ClickUtils.isFastClick()){
                    startActivity(new Intent(getActivity(), WalletActivity.class));
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                }
                break;
            case R.id.my_setting:
                if (ClickUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), SheZhiActivity.class));
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                }
                break;
            case R.id.rl_gongju:
                if (ClickUtils.isFastClick()){
                    Intent intent = new Intent(getActivity(), Html5Activity.class);
                    intent.putExtra("title", "工具箱");
                    // The toolbox page loads in Html5Activity with MobileDevice=Android and the
                    // stored username appended to the TOOLS address as query parameters.
                    intent.putExtra("url", HttpInvokeConstant.TOOLS + "?MobileDevice=Android&username="+ SpUtil.getInstance().readString("userName"));
                    startActivity(intent);//开启H5Activity
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                }
                break;
            case R.id.rl_qianbao:
                if (ClickUtils.isFastClick()){
                    startActivity(new Intent(getActivity(), WalletActivity.class));
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //人像上传路径
        requestURL = HttpInvokeConstant.BASEURL + "/json/userphoto.ashx";
        // A cancelled or failed pick skips both branches; super is still called at the end.
        if (resultCode == Activity.RESULT_OK) {
            //相册选择
            if (requestCode == 2) {
                // The preview bitmap comes from the content stream, while the upload uses the path
                // ImagesUtil resolves for the same URI. If decoding throws IOException, the
                // previous bitmap stays in the field and the upload still runs.
                Uri uri = data.getData();
                String path = ImagesUtil.getPath(getActivity(), uri);
                ContentResolver resolver = getActivity().getContentResolver();
                try {
                    InputStream in = resolver.openInputStream(uri);
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        if (in != null) {
                            in.close();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                picPath = path;
                //上传
                UploadFileTask task = new UploadFileTask(getActivity(), requestURL);//上传任务
                // The success listener is attached before execute so it is in place when the task
                // reports back.
                recycleBitmap(task);
                task.execute(picPath);
                // The local bitmap is shown at once, before the upload finishes.
                myImg.setImageBitmap(bitmap);
            }
            // 拍摄新照片
            if (requestCode == 1) {
                // Without mounted external storage the photo is neither saved nor uploaded.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    return;
                }
                String name = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                bitmap = (Bitmap) data.getExtras().get("data");
                File path = new File("/sdcard/Image/");
                path.mkdirs();
                String filePath = "/sdcard/Image/" + name;
                FileOutputStream fos = null;
                try {
                    // Saves the thumbnail at JPEG quality 100 so UploadFileTask can read it from
                    // disk; any write error returns before picPath is set or the upload starts.
                    fos = new FileOutputStream(filePath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    // The try block may already have closed the stream; closing it here covers the
                    // paths where compress or flush threw.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                picPath = filePath;
                //上传
                UploadFileTask task = new UploadFileTask(getActivity(), requestURL);
                recycleBitmap(task);
                task.execute(picPath);
                myImg.setImageBitmap(bitmap);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);

    }
    //成功后放开图片引用(my_img 仍显示它, 直到 USER_INFO 返回的服务器图片替换)
    private void recycleBitmap(UploadFileTask task) {
        // Only a reply containing 成功 drops the field; any other reply keeps the bitmap referenced.
        task.setListener(new UploadFileTask.onUploadSuccessListener() {
            @Override
            public void onSuccessListener(String result) {

                if (result.contains("成功")) {

                    bitmap = null;

                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the feature-count listener so its callback cannot reach this fragment's views
        // after they are gone.
        AppHomeFeatureCountDtoUtils.getInstance().setAppHomeFeatureCountDtoListener(null);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        for (int s = 0;s<perms.size();s++){
            if(perms.get(s).equals(Manifest.permission.CALL_PHONE)){
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the user has permanently denied any of the permissions, asks again with a rationale
        // under request code 1.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            EasyPermissions.requestPermissions(this, "请求必要的权限,拒绝权限可能会无法使用app",
                    1, perms.toArray(new String[perms.size()]));
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.hasPermissions(getContext(), permissions);
    }

    @Override
    public void appHomeFeatureCountDtoCallback() {
        mUserPhotoDto = UserInfoDtoUtils.getInstance().getDto();
        mAppHomeFeatureCountDto = AppHomeFeatureDtoUtils.getInstance().getDto();
        mAppCenter = mAppHomeFeatureCountDto.getTableInfo().getAppCenter();
        if(mAppCenter != null){
            myAppCenterAdapter = new MyAppCenterAdapter(getContext(),mAppCenter);
            mCenterListView.setAdapter(myAppCenterAdapter);
        }else if (myAppCenterAdapter != null){
            myAppCenterAdapter.notifyDataSetChanged();
        }
    }
}
