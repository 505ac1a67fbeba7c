/*
 * Shows a pick list of names read from a stored, pipe-separated preference and returns the tapped
 * name to the caller. onCreate binds the views, reads the "ChildCount" extra into pos, fills the
 * list, then installs the item listener. The chosen name and pos go back through setResult with
 * code 2, and the screen closes.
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
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.SpUtil;

import java.util.Arrays;
import java.util.List;

public class FeiYongXiangMuPickActivity extends BaseActivity {
    private Context mContext;
    /**
     * The caller's row index, defaulting to 0, is echoed back unchanged in the result.
     */
    private int pos;
    @BindView(R.id.mLvFeiYongType)
    ListView mLvFeiYongType;
    private List<String> mTypes;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_feiyong_type);
        ButterKnife.bind(this);
        mContext = this;
        txt_title.setText("费用项目");
        pos  = getIntent().getIntExtra("ChildCount",0);
        initData();
        initListining();
    }

    private void initData() {
        String 其他费用项目 = SpUtil.getInstance().readString("QiTaFeiYongXiangMu");
        // A stored value without a "|" (a single name, empty or absent) leaves mTypes null and the
        // list without an adapter, so nothing is shown and no item click can occur.
        if (!StringUtil.isEmpty(其他费用项目) && 其他费用项目.contains("|")){
            // split takes a regex, so the bar is escaped; "a|b|c" gives three entries.
            String[] 费用项目 = 其他费用项目.split("\\|");
            mTypes = Arrays.asList(费用项目);
            MyJiaoSeAdapter adapter = new MyJiaoSeAdapter(mContext, mTypes);
            mLvFeiYongType.setAdapter(adapter);
        }
    }

    private void initListining() {
        // One Intent is shared by every item click; finish follows the first click, so it is
        // filled only once.
        Intent intent = new Intent();
        mLvFeiYongType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped row just before the result is set and the activity closes.
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.div_view));
                intent.putExtra("typename", mTypes.get(position));
                intent.putExtra("pos",pos);
                setResult(2,intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:  //返回
                finish();
                break;
                default:
                    break;
        }
    }
}
