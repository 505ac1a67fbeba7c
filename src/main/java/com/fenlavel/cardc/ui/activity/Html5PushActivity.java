package com.fenlavel.cardc.ui.activity;

/**
 * 推送消息的网页(MainActivity.goToWebView): extras url, title, 与Html5Activity相同的浏览器
 */
public class Html5PushActivity extends Html5Activity {
}
