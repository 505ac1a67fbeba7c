/*
 * Shows a grid of picture URLs passed in by the launching intent and, when one is tapped, opens
 * HaiBaoActivity with that URL plus car fields taken from the same intent. onCreate builds the
 * view and back button, then initData reads the "picList", "carid", "clpp", "shangpai", "gongli"
 * and "price" extras into fields that the grid's click listener later forwards. The back button
 * and the back key both clear the list, drop the adapter, finish and play the same closing
 * animation.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.adapter.MyPicAdapter;

import java.util.ArrayList;

public class XuanChuanActivity extends Activity {
    private GridView gv;
    /**
     * Replaced by the intent's list in initData, so this empty instance only exists until then.
     */
    private ArrayList<String> urlList = new ArrayList<String>();
    private ImageView iv_back;// 返回按钮

    private MyPicAdapter adapter;
    /**
     * Copied from the incoming extras and forwarded unchanged; spsj arrives as "shangpai" and xslc
     * as "gongli", but both leave under the keys "spsj" and "xslc".
     */
    private String carid, clpp, spsj, xslc, price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_xuanchuan);
        gv = (GridView) findViewById(R.id.gv_pic);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter = null;
                urlList.clear();
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
        // Runs after gv is looked up, because initData attaches the adapter and the click listener
        // to it.
        initData();
    }

    private void initData() {
        this.urlList.clear();
        this.urlList = getIntent().getStringArrayListExtra("picList");
        carid = getIntent().getStringExtra("carid");
        clpp = getIntent().getStringExtra("clpp");
        spsj = getIntent().getStringExtra("shangpai");
        xslc = getIntent().getStringExtra("gongli");
        price = getIntent().getStringExtra("price");
        adapter = new MyPicAdapter(this, urlList);
        gv.setAdapter(adapter);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(XuanChuanActivity.this, HaiBaoActivity.class);
                // The tapped position indexes urlList directly, the list handed to MyPicAdapter,
                // so the grid order must follow the list order.
                intent.putExtra("pic", urlList.get(position));
                intent.putExtra("carid", carid);
                intent.putExtra("clpp", clpp);
                intent.putExtra("spsj", spsj);
                intent.putExtra("xslc", xslc);
                intent.putExtra("price", price);
                startActivity(intent);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.urlList.clear();
        adapter = null;
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }
}
