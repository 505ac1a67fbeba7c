/*
 * Hosts a WebView page whose URL and header title come from the launching Intent, and links that
 * page to native screens and actions. onCreate sets up the WebView: a WebViewClient intercepts
 * custom URL schemes, and a WebChromeClient sends load progress through handler to the progress
 * bar and passes file-chooser requests to takePhoto. takePhoto checks permissions before goCamera
 * opens a gallery/camera chooser. onActivityResult then gives the chosen or captured Uri to
 * whichever pending upload callback is set, and clears it. Page script reaches the activity
 * through JSInterface under the name "jsInAndroid", which can store a parsed JSDto or return a VIN
 * string as this activity's result.
 */
package com.fenlavel.cardc.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.JSDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.ImageUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.MyAppThemeDialog;
import com.fenlavel.cardc.view.ProgressWebView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class Html5ActivityAddorUpdate extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Requested together before the picture chooser opens; takePhoto goes straight to goCamera
     * only when EasyPermissions reports every entry already granted.
     */
    String mPermissionList[] = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.wv_weizhang)
    ProgressWebView mWebView;

    /**
     * Last JSDto parsed from page script by JSInterface.info; it stays null until the page calls
     * that method, and only onClick's fallback branch reads it.
     */
    private JSDto mJSDto;

    /**
     * Starts as the Intent's "url" extra and is loaded at the end of onCreate;
     * shouldOverrideUrlLoading overwrites it with each intercepted URL, so after navigation it
     * holds the last URL seen rather than the start page.
     */
    private String url;
    /**
     * Besides filling the header, the title decides whether the right-hand text gets a share icon
     * and what onClick does for that view.
     */
    private String title;
    private ProgressBar progressBar_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_weizhang);
        ButterKnife.bind(this);
        ImmersionBar.with(this).barColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        progressBar_web = findViewById(R.id.progressBar_web);

        // Shown before the page starts loading; onPageFinished dismisses it, and so does the error
        // path of requestData.
        CustomProgressDialog.showLoading(Html5ActivityAddorUpdate.this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // Only these two titles get the share icon, matching the onClick branch that shares the
        // page currently shown.
        if ("电商微店".equals(title) || "好车网".equals(title)) {
            Drawable drawableLeft = ContextCompat.getDrawable(Html5ActivityAddorUpdate.this, R.mipmap.c5_share_black);
            txt_user.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
        }
        txt_title.setText(title);
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);// 是否允许webView执行js代码
        webSettings.setDefaultTextEncodingName("utf-8");// 设置默认的文本编码名称，以便在解码html页面时使用
        webSettings.setAllowContentAccess(true);// 是否允许webView使用ContentProvider
        webSettings.setAllowFileAccess(true);// 是否允许在webView中使用File访问
        webSettings.setBuiltInZoomControls(false);// 是否使用内置缩放控件
        webSettings.setBlockNetworkImage(true);// 是否阻止显示网络图像
        webSettings.setAppCacheEnabled(true);//允许缓存
        webSettings.setSaveFormData(false);//不保存表单数据
        webSettings.setSupportZoom(false);//不使用缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setTextZoom(100);//文字缩放比例固定为100%
        // The last setBlockNetworkImage call is the one that takes effect, so network images end
        // up allowed despite the true set above.
        mWebView.getSettings().setBlockNetworkImage(false);
        // Starts the view on a blank document; the real url is loaded only after both clients are
        // installed.
        mWebView.loadData("", "text/html", "UTF-8");// 清空空数据
        WebView.setWebContentsDebuggingEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every scheme branch consumes the request by falling through to return true.
                // Ordinary links on API 26+ return false, so the WebView loads them itself. Below
                // 26 the code loads them explicitly and reports them handled.
                url = request.getUrl().toString();
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));

                } else if (url.startsWith("fanhui:")) {
                    finish();
                } else if (url.startsWith("chongzhiyue:")) {
                    Intent intent = new Intent(Html5ActivityAddorUpdate.this, ChongZhiActivity.class);
                    intent.putExtra("activity_chongzhi", Constant.CSTCHONGZHI);
                    startActivity(intent);
                } else if (url.startsWith("chongzhibaozhengjin:")) {
                    Intent intent = new Intent(Html5ActivityAddorUpdate.this, ChongZhiActivity.class);
                    intent.putExtra("activity_chongzhi", Constant.FCPCHONGZHI);
                    startActivity(intent);
                } else if (url.startsWith("share:")) {
                    try {
                        url = URLDecoder.decode(url, "utf-8");
                        url = url.replace("share:", "");
                        String[] split = url.split("\\|");
                        if (split.length >= 2) {
                            String shareTitle = split[0];
                            String shareUrl = split[1];
                            shareYouMeng(shareTitle, shareUrl);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }  else if (url.startsWith("video:")) {
                    Uri uri=Uri.parse(url);
                    // The room id is everything after the prefix, so "video:88" gives "88". An
                    // empty id only shows a toast. A non-empty id is posted through requestData
                    // and opens RTCActivity with the id and the stored userName. This activity
                    // finishes in both cases.
                    String room_id=url.replace("video:","");
                    if(TextUtils.isEmpty(room_id)){
                        Toast.makeText(Html5ActivityAddorUpdate.this, "数据为空", Toast.LENGTH_LONG).show();
                    } else {
                        requestData(room_id);
                        Intent intent = new Intent(Html5ActivityAddorUpdate.this, RTCActivity.class);
                        intent.putExtra("room_id",room_id);
                        intent.putExtra("user_id", SpUtil.getInstance().readString("userName"));
                        startActivity(intent);
                    }
                    finish();
                }
                else {
                    if (Build.VERSION.SDK_INT < 26) {
                        mWebView.loadUrl(url);
                        return true;
                    } else {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                CustomProgressDialog.dismissLoading();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String webtitle) {
            }

            //监听进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Progress is sent as what=1 with a boxed int in obj; handleMessage turns it back
                // into a number through obj.toString().
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = newProgress;
                handler.sendMessage(message);
            }

            // 旧版WebView的文件选择回调
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                Log.e("UploadLog", "运行方法 openFileChooser-1");
                mUploadCallbackBelow = valueCallback;
                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                Log.e("UploadLog", "运行方法 openFileChooser-2" + " (acceptType: " + acceptType + ")");
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                Log.e("UploadLog", "运行方法 openFileChooser-3" + " (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(valueCallback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = valueCallback;
                takePhoto();
                return true;
            }
        });
        mWebView.loadUrl(url);
        //Html与Android交互
        mWebView.addJavascriptInterface(new JSInterface(), "jsInAndroid");
    }

    // 根据网页加载进度显示或隐藏进度条
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Parsing happens before the what check, so every message must carry a numeric obj.
            // For example, 40 sets the bar to 40 and keeps it visible, and 100 hides it.
            int progress = Integer.parseInt(msg.obj.toString());
            if (msg.what == 1) {
                progressBar_web.setProgress(progress);
                if (progress < 100) {
                    progressBar_web.setVisibility(View.VISIBLE);
                } else if (progress == 100) {
                    progressBar_web.setVisibility(View.GONE);
                }
            }
        }
    };

    /*****
     * 以下是关于图片上传的代码
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Array-form callback from onShowFileChooser. Like the single-Uri callback above, it is nulled
     * after each delivery so one result cannot answer it twice.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Shared by goCamera's startActivityForResult and the filter in onActivityResult.
     */
    private final int REQUEST_CODE = 1234;
    /**
     * File Uri the camera is asked to write to. It becomes the result when the chooser returns no
     * data, and it is also the media-scan target in updatePhotos.
     */
    private Uri imageUri;


    private void goCamera() {
        // Builds a path under the Pictures directory with an IMG_ name from the current time and
        // passes it as EXTRA_OUTPUT. The chooser's main entry is a gallery pick, and the camera
        // capture is added as an extra initial intent.
        String photoFilePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File f = new File(photoFilePath + fileName);
        imageUri = Uri.fromFile(f);
        // Camera
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        final Intent chooserIntent = Intent.createChooser(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    private void takePhoto() {
        // Runtime permissions apply from API 23. If any are missing, request code 1001 is used,
        // and the flow resumes in onRequestPermissionsResult and the EasyPermissions callbacks.
        if (Build.VERSION.SDK_INT >= 23) {
            if (EasyPermissions.hasPermissions(this, mPermissionList)) {
                goCamera();
            } else {
                EasyPermissions.requestPermissions(this, "需要获取您拍照的权限", 1001, mPermissionList);
            }
        } else {
            goCamera();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @OnClick({R.id.iv_back, R.id.txt_user})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.txt_user:
                // Three titles show a fixed information dialog. The two share titles share the
                // live page title and URL from mWebView, not the start url. Any other title only
                // inspects mJSDto when its type is "web".
                if ("每日历史排行榜".equals(title)) {
                    new MyAppThemeDialog.MyBuilder(this).setTitle("统计来源").setCancelable(true)
                            .setMessage("对昨日00:00:00~23:59:59时间段内的员工业务数据进行统计排名.")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else if ("智慧二手车服务协议".equals(title)) {
                    new MyAppThemeDialog.MyBuilder(this).setTitle("温馨提示").setCancelable(true)
                            .setMessage("该APP版权归Example Corp所有,侵权必究.")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else if ("检测报告".equals(title)) {
                    new MyAppThemeDialog.MyBuilder(this).setTitle("帮助信息").setCancelable(true)
                            .setMessage("通过检测宝上传的车辆会生成对应的检测报告.")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else if ("好车网".equals(title) || "电商微店".equals(title)) {
                    shareYouMeng(mWebView.getTitle(), mWebView.getUrl());
                } else {
                    if (mJSDto != null && mJSDto.getType().equals("web")) {
                        if (!StringUtil.isEmpty(mJSDto.getContent())) {
                        }
                    }
                }
                break;
        }
    }

    class JSInterface {
        //Html与Android交互
        @JavascriptInterface
        public String info(String JSInfo) {

            // Non-empty input is parsed as JSON into mJSDto. A parse failure is caught and logged,
            // leaving the previous mJSDto in place. The raw string is returned to the script
            // either way.
            try {
                if (!StringUtil.isEmpty(JSInfo)) {
                    mJSDto = new Gson().fromJson(JSInfo, JSDto.class);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return JSInfo;
        }

        @JavascriptInterface
        public String vininfo(String JSINFO) {

            try {
                // Puts the string under "strjsvin" on this activity's own launch Intent, returns
                // that Intent with result code 9002, and closes the page.
                Intent intent = getIntent();
                intent.putExtra("strjsvin", JSINFO);
                setResult(9002, intent);
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return JSINFO;
        }
    }

    private void goBack() {
        // Steps back through WebView history first and leaves the activity only when no history
        // remains.
        if (mWebView == null) {
            return;
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听回退按钮事件，如果Webview能后退一步，就后退一步
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The single-Uri callback is checked first. If neither callback is pending, the result is
        // dropped with an error toast.
        if (requestCode == REQUEST_CODE) {
            if (null != mUploadCallbackBelow) {
                chooseBelow(resultCode, data);
            } else if (null != mUploadCallbackAboveL) {
                chooseAbove(resultCode, data);
            } else {
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void closeContextMenu() {
        super.closeContextMenu();

    }

    private void chooseBelow(int resultCode, Intent data) {
        // On success the picked file from data wins, and imageUri is used when data carries no Uri
        // (the camera case). On cancel null is delivered so the page sees the request end. The
        // callback is cleared afterwards in every case.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null && data.getData() != null) {
                // 这里是针对从文件中选图片的处理
                Uri uri = data.getData();
                mUploadCallbackBelow.onReceiveValue(uri);
            } else {
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    private void chooseAbove(int resultCode, Intent data) {
        Log.e("UploadLog", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            updatePhotos();
            // Both paths pass the Uri through ImageUtil.saveImageUri before delivery. The camera
            // path also stores the converted Uri back into imageUri.
            if (data != null && data.getData() != null) {
                // 这里是针对从文件中选图片的处理
                Uri[] results;
                Uri uriData = data.getData();
                if (uriData != null) {
                    Log.e("UploadLog", "系统返回URI：" + uriData.toString());
                    results = new Uri[]{ImageUtil.saveImageUri(this, uriData)};
                    for (Uri uri : results) {
                        Log.e("UploadLog", "系统返回URI：" + results.toString());
                    }

                    mUploadCallbackAboveL.onReceiveValue(results);

                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }

            } else {
                Log.e("UploadLog", "自定义结果：" + imageUri.toString());
                Uri uri = imageUri = ImageUtil.saveImageUri(this, imageUri);
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    private void updatePhotos() {
        // 该广播即使多发（即选取照片成功时也发送）也没有关系，只是唤醒系统刷新媒体文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // imageUri is broadcast even when the image came from the gallery.
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Any granted batch that includes CAMERA opens the chooser, whatever the request code.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(Manifest.permission.CAMERA)) {
                goCamera();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Denials that leave CAMERA out are ignored. Otherwise each pending callback is answered
        // with null and cleared, so the page's chooser request does not stay open.
        if (!list.contains(Manifest.permission.CAMERA)) {
            return;
        }
        if (mUploadCallbackBelow != null) {
            mUploadCallbackBelow.onReceiveValue(null);
            mUploadCallbackBelow = null;
        }
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Decides independently of the EasyPermissions callbacks: if all requested permissions are
        // now held it opens the chooser, and if not it goes through the denial path with the full
        // requested list.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            goCamera();
        } else {
            onPermissionsDenied(requestCode, Arrays.asList(permissions));
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Builds a web share card with the app logo as thumbnail and a description made of the URL
     * plus "&MobileDevice=Android". The share panel is limited to WeChat and WeChat Moments. The
     * listener callbacks take no action.
     */
    private void shareYouMeng(String title, String url) {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        UMImage image = new UMImage(this, R.drawable.icon_logo);
        umWeb.setThumb(image);
        umWeb.setDescription("车辆详情:点击查看" + url + "&MobileDevice=Android");
        new ShareAction(this).withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {


                    }
                }).open();
    }

    void requestData(String fjid) {
        // Posts the stored userName, a fixed type and the room id as fjid. The response body is
        // ignored, and only the error path dismisses the loading dialog.
        String url = HttpInvokeConstant.BASEURL + "/Json/WeChatJson/WeChatVideo/VideoAdd.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("type", "spjiet");
        params.put("fjid", fjid);
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
            }

            @Override
            public void onResponse(String response, int id) {
            }

        });
    }
}
