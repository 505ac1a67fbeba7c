/*
 * A WebView screen that reads url, title and an optional action from the intent. It enables
 * JavaScript and DOM storage and loads the url behind a loading dialog. The WebViewClient
 * intercepts links starting with tel:, fanhui, chongzhi and share:, and lets every other link load
 * in the view. onPageFinished closes the dialog and may replace the title with the page's own. The
 * txt_user button shares or reloads depending on action, page script can hand back a VIN result
 * through jsInAndroid, and Back steps through page history before leaving.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 浏览器: extras title, url, action(可选 Share/Reload).
 * 页面通过 jsInAndroid.vininfo(json) 返回VIN识别结果(resultCode 9002, extra strjsvin).
 */
public class Html5Activity extends BaseActivity implements View.OnClickListener {

    private TextView txt_title;
    private TextView txt_user;
    private WebView mWebView;
    private ProgressBar progressBar_web;
    private String mTitle;
    /**
     * Only "Share" and "Reload" have effect. Any other value, or none, leaves txt_user without an
     * icon and makes its click do nothing.
     */
    private String mAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_weizhang);
        ImmersionBar.with(this).barColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        ImageView iv_back = findViewById(R.id.iv_back);
        txt_title = findViewById(R.id.txt_title);
        txt_user = findViewById(R.id.txt_user);
        mWebView = findViewById(R.id.wv_weizhang);
        progressBar_web = findViewById(R.id.progressBar_web);
        iv_back.setOnClickListener(this);
        txt_user.setOnClickListener(this);

        String url = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        mAction = getIntent().getStringExtra("action");
        if ("Share".equals(mAction)) {
            txt_user.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.c5_share_black), null);
        } else if ("Reload".equals(mAction)) {
            txt_user.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.c5_refresh_black), null);
        }
        // mTitle may be empty or "加载中" here; onPageFinished swaps in the page title in those
        // cases.
        txt_title.setText(mTitle);

        WebSettings ws = mWebView.getSettings();
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDomStorageEnabled(true);
        // JavaScript must be enabled for the jsInAndroid bridge and for share: links fired by page
        // script.
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setBuiltInZoomControls(false);
        ws.setSupportZoom(false);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // A fixed 100% text zoom keeps the page layout independent of the system font size.
        ws.setTextZoom(100);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String link = request.getUrl().toString();
                if (link.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(link)));
                } else if (link.startsWith("fanhui")) {
                    finish();
                } else if (link.startsWith("chongzhi")) {
                    Intent intent = new Intent(Html5Activity.this, ChongZhiActivity.class);
                    intent.putExtra("activity_chongzhi", Constant.FCPCHONGZHI);
                    startActivity(intent);
                } else if (link.startsWith("share:")) {
                    //分享标题|网址
                    try {
                        // Decoding happens before splitting, so an encoded %7C also separates
                        // fields. For example, "share:Car%7Cpage" decodes to "share:Car|page" and
                        // splits into ["Car", "page"]. replace removes every "share:" in the
                        // string, not only the leading one.
                        String[] arr = URLDecoder.decode(link, "utf-8").replace("share:", "").split("\\|");
                        // A link without a bar gives one part and shares nothing, yet the link is
                        // still consumed.
                        if (arr.length >= 2) {
                            shareYouMeng(arr[0], arr[1]);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    return false;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs after every finished page, including later navigations, not only the
                // first load.
                CustomProgressDialog.dismissLoading();
                // "加载中"等占位标题换成网页标题
                if ((StringUtil.isEmpty(mTitle) || "加载中".equals(mTitle)) && !StringUtil.isEmpty(view.getTitle())) {
                    txt_title.setText(view.getTitle());
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar_web.setProgress(newProgress);
                // The bar stays visible while progress is below 100 and hides once the page
                // reports complete.
                progressBar_web.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // Exposes JSInterface to page script under the name jsInAndroid; its vininfo method is
        // what scripts call.
        mWebView.addJavascriptInterface(new JSInterface(), "jsInAndroid");
        // With an empty url nothing loads and no loading dialog appears.
        if (!StringUtil.isEmpty(url)) {
            CustomProgressDialog.showLoading(this);
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
            case R.id.txt_user:
                if ("Share".equals(mAction)) {
                    // Shares the page currently shown, which may differ from the start url after
                    // the user navigates.
                    shareYouMeng(mWebView.getTitle(), mWebView.getUrl());
                } else if ("Reload".equals(mAction)) {
                    mWebView.reload();
                }
                break;
        }
    }

    /**
     * Page script calls vininfo on a WebView bridge thread, not the UI thread. It reuses the
     * launching intent as the result data, so the caller gets its original extras plus "strjsvin"
     * under result code 9002. The VIN string is echoed back to the script.
     */
    class JSInterface {
        @JavascriptInterface
        public String vininfo(String strJsVin) {
            Intent dataIntent = getIntent();
            dataIntent.putExtra("strjsvin", strJsVin);
            setResult(9002, dataIntent);
            finish();
            return strJsVin;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Only when there is no earlier page does the
        // default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The share panel lists only WeChat chat and WeChat moments. The title also serves as the
     * description, and the thumbnail is the app logo.
     */
    private void shareYouMeng(String sharetitle, String shareurl) {
        UMWeb web = new UMWeb(shareurl);
        web.setTitle(sharetitle);
        web.setThumb(new UMImage(this, R.drawable.icon_logo));
        web.setDescription(sharetitle);
        new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open();
    }
}
