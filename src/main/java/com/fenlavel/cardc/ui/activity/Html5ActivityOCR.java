package com.fenlavel.cardc.ui.activity;

/**
 * 识别页面：与 Html5Activity 相同，打开 title 与 url 所给的网页。
 */
public class Html5ActivityOCR extends Html5Activity {
}
