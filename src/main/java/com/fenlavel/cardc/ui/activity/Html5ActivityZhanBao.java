/*
 * Hosts a web page in a ProgressWebView whose URL, title and action come from the launching
 * Intent, and routes page events back into native code. The WebViewClient intercepts custom-prefix
 * links to dial, close the screen, open top-up or share through Umeng. The WebChromeClient
 * forwards load progress to handler and turns HTML file-input requests into a gallery/camera
 * chooser. A file request stores its ValueCallback in one of two fields, takePhoto checks runtime
 * permissions before goCamera, and onActivityResult answers the stored callback with the chosen or
 * captured Uri and clears it. The jsInAndroid bridge either stores a JSDto for the top-right
 * button or returns a VIN to the caller with result code 9002.
 */
package com.fenlavel.cardc.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.dto.JSDto;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.view.MyAppThemeDialog;
import com.fenlavel.cardc.view.ProgressWebView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 浏览器
 */

public class Html5ActivityZhanBao extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Receives progress messages posted from onProgressChanged; what == 1 marks a progress update,
     * and obj carries the percentage.
     */
    public Handler handler;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.wv_weizhang)
    ProgressWebView mWebView;
    /**
     * Starts as the Intent's url extra, but every intercepted navigation in
     * shouldOverrideUrlLoading overwrites it, so after a click it holds the last requested URL
     * rather than the first one.
     */
    private String mUrl;
    /**
     * Title extra from the Intent. onPageFinished and onShowFileChooser call equals on it, so it
     * is expected to be non-null. It also selects which help dialog txt_user shows.
     */
    private String mTitle;
    private ProgressBar progressBar_web;
    /**
     * "Share" or "Reload" choose the txt_user icon in onCreate and the action onClick takes; any
     * other value falls through to the JSDto path.
     */
    private String mAction;
    /**
     * Last object the page posted through JSInterface.info; onClick opens its content in
     * Html5ActivityOCR when its type is "web".
     */
    private JSDto mJSDto;
    /**
     * Single-Uri callback stored by the openFileChooser overloads. onActivityResult checks it
     * first, and it is nulled once answered so the next request starts clean.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Uri-array callback from onShowFileChooser; chooseAbove answers it, or
     * onRequestPermissionsResult answers it with null when permissions are refused.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Shared by goCamera and onActivityResult to recognise the chooser result.
     */
    private final int REQUEST_CODE = 1234;
    /**
     * Camera output file. It becomes the result when the returned Intent carries no data Uri, and
     * it is the target of the media scan.
     */
    private Uri imageUri;
    /**
     * All three must be held before takePhoto opens the chooser on API 23 and above.
     */
    String[] mPermissionList = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    /**
     * The Handler is built in the constructor, so it binds to the constructing thread's looper.
     * That is the main thread when the framework creates the activity. progressBar_web is only
     * assigned in onCreate.
     */
    public Html5ActivityZhanBao() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // obj is the Integer boxed in onProgressChanged; toString followed by parseInt
                // recovers it.
                int progress = Integer.parseInt(msg.obj.toString());
                if (msg.what == 1) {
                    progressBar_web.setProgress(progress);
                    // Below 100 the bar is shown and at exactly 100 it is hidden; for example, 45
                    // shows it and 100 hides it.
                    if (progress < 100) {
                        progressBar_web.setVisibility(View.VISIBLE);
                    } else if (progress == 100) {
                        progressBar_web.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_weizhang);
        // Runs after the layout is set, so the generated binding can find txt_title, iv_back,
        // txt_user and wv_weizhang. It throws if any of them is missing.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .barColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        progressBar_web = findViewById(R.id.progressBar_web);
        // The loading dialog stays up until onPageFinished dismisses it.
        CustomProgressDialog.showLoading(Html5ActivityZhanBao.this);
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        mAction = getIntent().getStringExtra("action");
        // Only these two action values give txt_user an icon; any other value leaves it as laid
        // out.
        if (!StringUtil.isEmpty(mAction)) {
            if (mAction.equals("Share")) {
                /*分享*/
                txt_user.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.c5_share_black), null);
            } else if (mAction.equals("Reload")) {
                /*刷新*/
                txt_user.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.c5_refresh_black), null);
            }
        }

        txt_title.setText(mTitle);
        WebSettings ws = mWebView.getSettings();
        ws.setUseWideViewPort(true);
        // 自适应屏幕
        ws.setLoadWithOverviewMode(true);
        ws.setDomStorageEnabled(true);
        ws.setJavaScriptEnabled(true); // 设置支持javascript
        ws.setDefaultTextEncodingName("utf-8");
        ws.setAllowFileAccess(true);
        ws.setBuiltInZoomControls(false); // 不显示缩放按钮
        ws.setBlockNetworkImage(true); // 禁止加载图片
        ws.setAppCacheEnabled(true); // 应用可以有缓存
        ws.setSaveFormData(false); // 不保存表单数据
        ws.setSupportZoom(false); // 不支持缩放
        ws.setJavaScriptCanOpenWindowsAutomatically(true);// 允许JS自动开启新窗口
        ws.setLoadsImagesAutomatically(true); // 允许自动加载图片
        // With LOAD_NO_CACHE each load goes to the network, whatever the app-cache flag above
        // says.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        ws.setTextZoom(100); // 文字缩放100%
        // Undoes the setBlockNetworkImage(true) above, so the final state lets network images
        // load.
        mWebView.getSettings().setBlockNetworkImage(false);
        // Shows an empty document first; the real page loads only at the end of onCreate, and only
        // if the URL starts with http.
        mWebView.loadData("", "text/html", "UTF-8");
        WebView.setWebContentsDebuggingEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onFormResubmission(WebView view, Message dontResend, final Message resend) {
                // Re-sends POST data without asking the user when a form page is reloaded.
                resend.sendToTarget();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links are matched by prefix. Each handled prefix ends in return true, so the
                // WebView does not try to load the custom link itself.
                mUrl = request.getUrl().toString();
                if (mUrl.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(mUrl)));
                } else if (mUrl.startsWith("cheliangpaizhaonew")) {
                    finish();
                } else if (mUrl.startsWith("fanhui")) {/*点击页面返回的按钮就用这个*/
                    finish();
                } else if (mUrl.startsWith("chongzhi")) {/*页面跳转充值*/
                    Intent tIntent = new Intent(Html5ActivityZhanBao.this, ChongZhiActivity.class);
                    tIntent.putExtra("activity_chongzhi", Constant.FCPCHONGZHI);
                    startActivity(tIntent);
                } else if (mUrl.startsWith("share:")) {
                    //youmeng分享功能
                    try {
                        mUrl = URLDecoder.decode(mUrl, "utf-8");
                        mUrl = mUrl.replace("share:", "");
                        String title = "";
                        String webAppUrl = "";
                        String[] arr = mUrl.split("\\|");
                        if (arr.length >= 2) {
                            title = arr[0];
                            webAppUrl = arr[1];
                            shareYouMeng(title, webAppUrl);
                        }
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                } else if (Build.VERSION.SDK_INT < 26) {
                    mWebView.loadUrl(mUrl);
                    return true;
                } else {
                    return false;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                CustomProgressDialog.dismissLoading();
                // The header follows the page's own title, except for this one fixed title, which
                // keeps the text from the Intent.
                if (!mTitle.equals("充值说明")) {
                    txt_title.setText(mWebView.getTitle());
                }
            }
        });
        /*注意是WebChromeClient*/
        mWebView.setWebChromeClient(new WebChromeClient() {
            //For Android < 3.0
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                /*此处添加调用系统相册及相机的代码*/
                Log.e("HtmlUpload", "运行方法 openFileChooser-1");
                // The callback is stored before takePhoto, so onActivityResult or the
                // permission-denial path can answer it later.
                mUploadCallbackBelow = valueCallback;
                takePhoto();
            }

            // For Android 3.0+ API 11 to 15
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                /*同上*/
                Log.e("HtmlUpload", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                // This overload and the three-argument one ignore acceptType and capture and
                // delegate to the one-argument version.
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, final String acceptType, String capture) {
                Log.e("HtmlUpload", "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(uploadMsg);
            }

            /*For Android > 5.0*/
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
                // Same fixed-title check as onPageFinished.
                if (!mTitle.equals("充值说明")) {
                    txt_title.setText(mWebView.getTitle());
                }
                /*同上*/
                mUploadCallbackAboveL = uploadMsg;
                takePhoto();
                // Returning true tells the WebView that this activity has taken the callback and
                // will answer it.
                return true;
            }

            // 把加载进度交给handler更新进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress is posted through handler rather than applied directly here.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = newProgress;
                handler.sendMessage(msg);
            }

            // No-op; the header title is set in onPageFinished and onShowFileChooser instead.
            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        });

        // Only URLs starting with http are loaded; anything else leaves the blank page from
        // loadData.
        if (mUrl.startsWith("http")) {
            mWebView.loadUrl(mUrl);
        }

        // 注入交互接口
        mWebView.addJavascriptInterface(new JSInterface(), "jsInAndroid");
    }

    /**
     * Builds a chooser whose main option picks an image from the gallery and whose extra option
     * captures a new photo into a timestamped file under the public Pictures directory. imageUri
     * is remembered because the camera writes to that file and may return no data Uri.
     */
    private void goCamera() {
        String SAVED_IMAGE_DIR_PATH = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        // The name is IMG_ followed by the date and time to the second, in the yyyyMMdd_hhmmss
        // pattern, with a .jpg suffix.
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        imageUri = Uri.fromFile(new File(SAVED_IMAGE_DIR_PATH + fileName));
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        final Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        final Intent chooserIntent = Intent.createChooser(pickIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        // The result returns to onActivityResult with REQUEST_CODE.
        startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    /**
     * On API 23 and above the chooser opens only when all listed permissions are held; otherwise
     * EasyPermissions asks for them and onRequestPermissionsResult continues. Older versions skip
     * the check.
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(this, mPermissionList)) {
                goCamera();
            } else {
                EasyPermissions.requestPermissions(this, "需要获取您拍照的权限", 1001, mPermissionList);
            }
        } else {
            goCamera();
        }
    }

    /**
     * Wired by the generated binding for iv_back and txt_user. For txt_user, three fixed titles
     * each show a help dialog. Otherwise the action extra picks share or reload, and failing both,
     * a JSDto of type web opens its content.
     */
    @OnClick({R.id.iv_back, R.id.txt_user})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.txt_user:
                if ("每日历史排行榜".equals(mTitle)) {
                    new MyAppThemeDialog.MyBuilder(Html5ActivityZhanBao.this).setTitle("统计来源").setCancelable(true).setMessage("对昨日00:00:00~23:59:59时间段内的员工业务数据进行统计排名.").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else if ("智慧二手车服务协议".equals(mTitle)) {
                    new MyAppThemeDialog.MyBuilder(Html5ActivityZhanBao.this).setTitle("温馨提示").setCancelable(true).setMessage("该APP版权归示例软件有限公司所有,侵权必究.").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else if ("检测报告".equals(mTitle)) {
                    new MyAppThemeDialog.MyBuilder(Html5ActivityZhanBao.this).setTitle("帮助信息").setCancelable(true).setMessage("通过检测宝上传的车辆会生成对应的检测报告.").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    if ("Share".equals(mAction)) {
                        /*分享*/
                        shareYouMeng(mWebView.getTitle(), mWebView.getUrl());
                    } else if ("Reload".equals(mAction)) {
                        /*刷新*/
                        mWebView.reload();
                    } else if (mJSDto != null && mJSDto.getType().equals("web") && !StringUtil.isEmpty(mJSDto.getContent())) {
                        // Opens the URL and title supplied by the page, with the downtoup
                        // animation.
                        Intent intent = new Intent(Html5ActivityZhanBao.this, Html5ActivityOCR.class);
                        intent.putExtra("title", mJSDto.getTitle());
                        intent.putExtra("url", mJSDto.getContent());
                        startActivity(intent);
                        overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                    }
                }
                break;
        }
    }

    /**
     * Closes the activity directly, unlike the hardware back key, which first walks back through
     * the WebView history.
     */
    private void goBack() {
        finish();
    }

    /*监听手机上的返回键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the WebView history; only when there is none does
        // it fall through to onBackPressed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only one callback is answered: the single-Uri one if set, otherwise the array one. A
        // toast is shown if neither is pending.
        if (requestCode == REQUEST_CODE) {
            if (null != mUploadCallbackBelow) {
                /*4.4以下*/
                chooseBelow(resultCode, data);
            } else if (null != mUploadCallbackAboveL) {
                chooseAbove(resultCode, data);
            } else {
                Toast.makeText(Html5ActivityZhanBao.this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*4.4以下执行方法*/
    private void chooseBelow(int resultCode, Intent data) {
        // On success a gallery Uri is preferred, and the camera file is passed when no data Uri
        // came back. A cancel answers null. The field is cleared afterwards so a later result
        // cannot reach a stale callback.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null && data.getData() != null) {
                /*这里返回的是所选图片的uri地址*/
                Uri result = data.getData();
                mUploadCallbackBelow.onReceiveValue(result);
            } else {
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }


    /*5.0以上执行方法，返回一个数组*/
    private void chooseAbove(int resultCode, Intent data) {
        Log.e("HtmlUpload", "返回调用方法--chooseAbove");
        // Same choice as chooseBelow, but the Uri is wrapped in a one-element array; a null data
        // Intent also means the camera was used.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                /*这里返回的是所选图片的uri地址*/
                Uri result = data.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    for (int i = 0; i < results.length; i++) {
                        Log.e("HtmlUpload", "系统返回URI：" + results[i].toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            } else {
                /*自己定义返回一个uri数组*/
                Log.e("HtmlUpload", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            // Answering null tells the WebView the chooser was cancelled, which lets the page open
            // it again.
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * Asks the media scanner to index imageUri so a captured photo appears in the gallery. It runs
     * on each successful result, gallery picks included.
     */
    private void updatePhotos() {
        // update gallery
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    /**
     * Page JavaScript calls these methods on a WebView thread, not the main thread.
     */
    class JSInterface {
        @JavascriptInterface
        public String info(String strJson) {
            try {
                // Blank strings are skipped, and malformed JSON is caught, so in both cases the
                // previous mJSDto stays.
                if (!StringUtil.isEmpty(strJson)) {
                    mJSDto = new Gson().fromJson(strJson, JSDto.class);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return strJson;
        }

        @JavascriptInterface
        public String vininfo(String strJsVin) {
            try {
                // Adds the VIN to the launching Intent and returns it with result code 9002 before
                // closing, so the caller reads strjsvin in its onActivityResult.
                Intent dataIntent = getIntent();
                dataIntent.putExtra("strjsvin", strJsVin);
                setResult(9002, dataIntent);
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return strJsVin;
        }
    }

    @Override
    public void closeContextMenu() {
        super.closeContextMenu();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the chooser once if CAMERA is among the newly granted permissions.
        for (int i = 0; i < perms.size(); i++) {
            if (perms.get(i).equals(Manifest.permission.CAMERA)) {
                goCamera();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If every requested permission is now held, the chooser opens; otherwise any pending file
        // callback is answered with null and cleared, so the page is not left waiting.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            goCamera();
        } else {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
            if (mUploadCallbackBelow != null) {
                mUploadCallbackBelow.onReceiveValue(null);
                mUploadCallbackBelow = null;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Shares a web link through the Umeng share panel, limited to the WEIXIN and WEIXIN_CIRCLE
     * targets. The description appends the URL plus &MobileDevice=Android. The listener methods
     * are empty, so no share outcome is acted on.
     */
    private void shareYouMeng(String sharetitle, String shareurl) {
        UMWeb web = new UMWeb(shareurl);
        web.setTitle(sharetitle);
        web.setThumb(new UMImage(Html5ActivityZhanBao.this, R.drawable.icon_logo));
        web.setDescription("车辆详情:点击查看" + shareurl + "&MobileDevice=Android");
        new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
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
}
