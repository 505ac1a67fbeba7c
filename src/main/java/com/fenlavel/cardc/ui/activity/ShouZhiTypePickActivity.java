/*
 * Lets the user pick an income/expense type from the shouzhitype string array and returns it to
 * the caller. onCreate reads the ChildCount extra into pos, fills the list through MyJiaoSeAdapter
 * and then installs the item-click listener. A tap shades the row and returns typename and the
 * unchanged pos with result code 4 before closing. The back arrow and back key close without a
 * result.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.adapter.MyJiaoSeAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 收支类型页面
 */
public class ShouZhiTypePickActivity extends BaseActivity {
    private Context mContext;
    private List<String> mTypes;
    /**
     * Copied from the ChildCount extra, 0 when the extra is absent, and sent back unchanged as the
     * pos extra; this page does not otherwise use it.
     */
    private int pos;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.mLvFeiYongType)
    ListView mLvFeiYongType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_feiyong_type);
        ButterKnife.bind(this);
        mContext = this;

        txt_title.setText("收支类型");

        Intent intent = getIntent();
        pos = intent.getIntExtra("ChildCount", 0);
        initData();
        initListining();
    }

    private void initData() {
        String[] mString = getResources().getStringArray(R.array.shouzhitype);
        // Arrays.asList gives a fixed-size list backed by the resource array; clicks index into it
        // by position, matching the rows because the adapter receives the same list.
        mTypes = Arrays.asList(mString);
        MyJiaoSeAdapter mAdapter = new MyJiaoSeAdapter(mContext, mTypes);
        mLvFeiYongType.setAdapter(mAdapter);
    }

    private void initListining() {
        // One Intent serves every click; putExtra replaces earlier values under the same keys, so
        // the result holds the tapped row's type.
        final Intent intent = new Intent();
        mLvFeiYongType.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.div_view));
                intent.putExtra("typename", mTypes.get(position));
                intent.putExtra("pos", pos);
                setResult(4, intent);
                finish();
            }

        });

    }

    /**
     * 返回
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
