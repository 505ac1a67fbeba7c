/*
 * Shows the web page named by the "url" and "title" intent extras and links it to native actions.
 * The WebViewClient catches custom links (tel:, fanhui, chongzhi, share:) and, when a page
 * finishes loading, sets the header's right-hand label from the page URL. The WebChromeClient
 * sends file-chooser requests through a permission check to a gallery-or-camera chooser, and
 * onActivityResult hands the result to whichever upload callback is stored. Progress updates go
 * through handler to the progress bar. When the label reads "保存", a click runs the page's share()
 * script, captures the whole page as a bitmap on the application object and opens
 * HaiBaoActivityMarket with the text last sent through the jsInAndroid bridge.
 */
package com.fenlavel.cardc.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.MyApplication;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.dto.JsHaiBaoDto;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.StringUtil;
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
 * 海报
 */
public class Html5ActivityHaiBao extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.txt_user)
    TextView txt_user;

    @BindView(R.id.wv_weizhang)
    ProgressWebView mWebView;

    /**
     * File URI that goCamera gives the camera for its photo; it is returned to the page when the
     * chooser comes back without a data URI.
     */
    private Uri imageUri;
    /**
     * Pending chooser callbacks: this single-Uri one comes from the openFileChooser overloads and
     * the array one from onShowFileChooser; each is set to null once answered, so a callback is
     * answered at most once.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    private String url;
    private ProgressBar progressBar_web;
    /**
     * Request code shared by the gallery and camera choices, so onActivityResult handles both the
     * same way.
     */
    private final int REQUEST_CODE = 1234;
    /**
     * Requested as a group on API 23+ before the chooser opens; onRequestPermissionsResult needs
     * all three before it calls goCamera.
     */
    String[] mPermissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private ProgressDialog dialog = null;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_weizhang);
        ButterKnife.bind(this);
        ImmersionBar.with(this).barColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        // This overlay stays up until onPageFinished dismisses it.
        CustomProgressDialog.showLoading(this);

        progressBar_web = (ProgressBar) findViewById(R.id.progressBar_web);
        // The "url" extra must be present, because startsWith is called on it at the end of
        // onCreate; only values starting with "http" are loaded.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        txt_title.setText(title);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);//js
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(true);//是否阻止网络图像
        webSettings.setAppCacheEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//新窗口打开网页
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setTextZoom(100);

        mWebView.getSettings().setBlockNetworkImage(false);
        //清空历史记录，保证长度大于一
        mWebView.loadData("", "text/html", "UTF-8");
        // Remote WebView debugging follows the app's debuggable flag, so it is on only in
        // debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Writes the activity field, so after any link is caught, url holds the last
                // caught URL rather than the starting one.
                url = request.getUrl().toString();
                // Links are matched by prefix; the branches that return true stop the WebView from
                // loading the link itself.
                if (url.startsWith("tel:")) {
                    //拨号
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                } else if (url.startsWith("fanhui")) {
                    //返回
                    finish();
                } else if (url.startsWith("chongzhi")) {
                    //充值
                    Intent intent = new Intent(Html5ActivityHaiBao.this, ChongZhiActivity.class);
                    intent.putExtra("activity_chongzhi", Constant.FCPCHONGZHI);
                    startActivity(intent);
                } else if (url.startsWith("share:")){
                    //分享标题|网址
                    try {
                        url=URLDecoder.decode(url,"utf-8");
                        url=url.replace("share:","");
                        String[] estate=url.split("\\|");
                        if (estate.length>=2){
                            String title=estate[0];
                            // These locals shadow the title and url fields, so sharing leaves the
                            // fields unchanged except for the decoded value already written to
                            // url.
                            String url= estate[1];
                            shareYouMeng(title,url);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Below API 26 the link is loaded by hand and true is returned; from API 26
                    // on, returning false lets the WebView load it.
                    if (Build.VERSION.SDK_INT < 26) {
                        mWebView.loadUrl(url);
                    } else {
                        return false;
                    }
                }
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url){
                super.onPageFinished(view, url);
                //页面加载完成，这里销毁加载动画
                CustomProgressDialog.dismissLoading();
                // The page's own title replaces the title passed in the intent.
                txt_title.setText(mWebView.getTitle());
                // The substring checks are case-sensitive and run in order: "salehaibao" hides the
                // action, "SaleHaiBao_View" shows "保存" (the capture action in onClick), and any
                // other page gets "刷新", which reloads.
                if (url.contains("salehaibao")){
                    txt_user.setText("");
                }else if (url.contains("SaleHaiBao_View")){
                    txt_user.setText("保存");
                }else{
                    txt_user.setText("刷新");
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            // Left empty, so titles reported while loading are ignored; the header is updated in
            // onPageFinished and onShowFileChooser instead.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            // These overloads carry no @Override; the two- and three-argument forms pass on to
            // this one, which stores the single-Uri callback and starts the permission check.
            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                Log.e("WangJ","运行方法 openFileChooser-1");
                mUploadCallbackBelow = uploadFile;
                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.e("WangJ","运行方法 openFileChooser-2" + " (acceptType: "+  acceptType +")");
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.e("WangJ","运行方法 openFileChooser-3" + " (acceptType: "+  acceptType + "; capture: "+ capture +")");
                openFileChooser(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser( WebView view,  ValueCallback<Uri[]> filePath,  FileChooserParams fileChooserParams) {
                // The header keeps the intent title "充值说明" and otherwise switches to the page
                // title.
                if (!Html5ActivityHaiBao.this.title.equals("充值说明")){
                    txt_title.setText(mWebView.getTitle());
                }
                mUploadCallbackAboveL = filePath;
                takePhoto();
                // Returning true promises the WebView that the stored callback will be answered
                // later, in chooseAbove or onRequestPermissionsResult.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress goes out as a what=1 message whose obj is the boxed int, and
                // handleMessage reads it back by parsing its string form.
                Message m = handler.obtainMessage();
                m.what = 1;
                m.obj = newProgress;
                handler.sendMessage(m);
            }
        });
        if (url.startsWith("http")) {
            mWebView.loadUrl(url);
        }
        mWebView.addJavascriptInterface(new JSInterface(), "jsInAndroid");

    }


    private void goCamera() {
        // The photo path is under the public Pictures folder of external storage; the file is not
        // created here, only named.
        String savePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;

        // "hh" is the 12-hour field, so two photos taken exactly twelve hours apart on the same
        // day get the same name.
        String timeStamp = String.valueOf(DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)));
        String fileName = "IMG_" + timeStamp + ".jpg";      // 照片命名
        Uri uri = Uri.fromFile(new File(savePath + fileName));
        this.imageUri = uri;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        // Gallery pick is the main choice and the camera capture is added as an extra initial
        // option; either one returns with REQUEST_CODE.
        Intent chooserIntent = Intent.createChooser(new Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{cameraIntent});

        startActivityForResult(chooserIntent, REQUEST_CODE);

    }

    private void takePhoto() {
        // On API 23+ the chooser opens only if every permission in mPermissionList is held;
        // otherwise a request with code 1001 is made and the result arrives in the permission
        // callbacks.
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

    /**
     * Built with no Looper argument while the activity is constructed, so it runs on the main
     * thread; progress below 100 shows the bar and exactly 100 hides it.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message obj is parsed before what is checked, so every message sent here must
            // carry a numeric obj.
            int i = Integer.parseInt(msg.obj.toString());
            if (msg.what == 1) {
                progressBar_web.setProgress(i);
                if (i < 100) {
                    progressBar_web.setVisibility(View.VISIBLE);
                } else if (i == 100) {
                    progressBar_web.setVisibility(View.GONE);
                }
            }
        }
    };

    @OnClick({R.id.iv_back,R.id.txt_user})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
                // The action depends on the label text set in onPageFinished; a blank label does
                // nothing.
                case R.id.txt_user:
                String user=txt_user.getText().toString();
                    if ("保存".equals(user)){
                        dialog = new ProgressDialog(this);
                        dialog.setMessage("海报生成中，请稍后...");
                        dialog.setCancelable(false);
                        dialog.show();
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The page's share() function runs first; its return value is
                                    // ignored, and the callback then reloads the page, captures it
                                    // and goes back one history entry after starting
                                    // HaiBaoActivityMarket.
                                    mWebView.evaluateJavascript("javascript:share()", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            try {
                                                mWebView.reload();
                                                mWebView.refreshDrawableState();
                                                Bitmap bp=getViewBitmap(mWebView);
                                                MyApplication myApplication = (MyApplication) getApplication();
                                                myApplication.setmShareMarketBitmap(bp);
                                                Intent intent = new Intent(Html5ActivityHaiBao.this,HaiBaoActivityMarket.class);
                                                // mJSDto is set only when the page calls
                                                // jsInAndroid.info; without it the next screen gets
                                                // no "nr" extra.
                                                if (mJSDto != null) {
                                                    if (!TextUtils.isEmpty(mJSDto.getNr())) {
                                                        intent.putExtra("nr", mJSDto.getNr());
                                                    }
                                                }
                                                dialog.dismiss();
                                                startActivity(intent);
                                                mWebView.goBack();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                                }
                            });
                        }else if ("刷新".equals(user)){
                            mWebView.reload();
                        }
                    break;
        }
    }

    /**
     * Steps back through the WebView history first and leaves the activity only when there is
     * none.
     */
    private void goBack() {
        if (mWebView == null) return;
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }else{
            onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The back key is caught only while there is history; otherwise the default handling
        // closes the activity.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The single-Uri callback is checked first; if neither callback is pending, only an error
        // toast is shown.
        if (requestCode == REQUEST_CODE) {
            if (null != mUploadCallbackBelow) {
                chooseBelow(resultCode, data);
            } else if (null != mUploadCallbackAboveL) {
                chooseAbove(resultCode, data);
            } else
                Toast.makeText(Html5ActivityHaiBao.this, "发生错误", Toast.LENGTH_SHORT).show();
        }
    }

    private void chooseBelow(int resultCode, Intent data) {
        // On success a returned data URI (gallery) is preferred over imageUri (camera); on cancel
        // null is sent so the page's input is released.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null && data.getData() != null) {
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

    private void chooseAbove(int resultCode, Intent data) {
        Log.e("WangJ","返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            // The media scan is sent for imageUri even when the result came from the gallery.
            updatePhotos();
            // A null Intent comes from the camera path here, so imageUri is sent; a non-null
            // Intent without data is also treated as a camera result.
            if (data != null) {
                // 这里是针对从文件中选图片的处理
                Uri[] results;
                Uri uriData = data.getData();
                if (uriData != null) {
                    results = new Uri[]{uriData};
                    for (int idx = 0; idx < 1; idx++) {
                        Log.e("WangJ", "系统返回URI：" + results[idx].toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            } else {
                Log.e("WangJ", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * Asks the media scanner to index imageUri so the photo appears in the gallery.
     */
    private void updatePhotos() {
        // Update Gallery
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    @Override
    public void closeContextMenu() {
        super.closeContextMenu();
    }

    /**
     * Exposed to page scripts as jsInAndroid. info parses JSON into mJSDto; empty input or a parse
     * failure leaves the earlier value in place, and the input is always returned unchanged.
     */
    class JSInterface {
        @JavascriptInterface
        public String info(String values) {
            try {
                if (!StringUtil.isEmpty(values)) {
                    Gson gson = new Gson();
                    mJSDto = gson.fromJson(values, JsHaiBaoDto.class);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return values;
        }
    }

    /**
     * goCamera runs once for each CAMERA entry in the granted list, even if the storage
     * permissions were not granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        for (int i = 0; i < perms.size(); i++) {
            if (perms.get(i).equals(Manifest.permission.CAMERA)) {
                goCamera();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * If every requested permission is now held the chooser opens; otherwise each pending callback
     * is answered with null and cleared, so the page can ask again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (EasyPermissions.hasPermissions(this, permissions)) {
            goCamera();
        } else {
            if (mUploadCallbackBelow != null) {
                mUploadCallbackBelow.onReceiveValue(null);
                mUploadCallbackBelow = null;
            }
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /***分享到微信
     * @param title 标题 产品
     * @param url  url
     */
    private void shareYouMeng(String title, String url){
        // The description adds the shared URL plus "&MobileDevice=Android"; only the two WEIXIN
        // targets are offered, and the listener ignores every outcome.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(this, R.drawable.icon_logo));  //缩略图
        web.setDescription("车辆详情:点击查看"+url+"&MobileDevice=Android");//描述
        new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
        ).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
            }

        }).open();
    }

    /**
     * Last JSON payload from the page's info call.
     */
    private JsHaiBaoDto mJSDto;

    /**
     * Draws the full page height, content height times scale, in slices one view-height tall from
     * the bottom up. E.g. 3000 px content and 1000 px view draws at y=2000, 1000 and 0; with 2500
     * px it draws at 1500, 500 and 0. Each slice clips the canvas, scrolls the view and draws, so
     * the view ends scrolled to the top. RGB_565 drops alpha, and a zero content height makes
     * createBitmap throw.
     */
    private Bitmap getViewBitmap(WebView webView) {
        int h = 0;
        Bitmap bitmap = null;
        h = (int) (webView.getContentHeight() * webView.getScale());
        int w , hh;
        w = webView.getWidth();
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        hh = webView.getHeight();
        // 按可见高度分段滚动并绘制整个网页内容
        while (h > 0) {
            if (h < hh) {
                h = 0;
            } else {
                h -= hh;
            }
            canvas.save();
            canvas.clipRect(0, h, w, h + hh);
            webView.scrollTo(0, h);
            webView.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

}
