/*
 * onCreate reads the mode from the intent extra once and fills the type and balance labels from
 * the first row of the cached UserInfoDto. onClick either closes with the slide-down animation or
 * validates the amount and opens an informational dialog. No request is sent and nothing is
 * stored.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.dto.UserInfoDto;
import com.fenlavel.cardc.dtoUtils.UserInfoDtoUtils;
import com.fenlavel.cardc.ui.dialog.MyAppThemeDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 充值: extra activity_chongzhi 为 Constant.FCPCHONGZHI 时充专用金额, 否则(CSTCHONGZHI或无)充通用余额.
 * 在线支付在本机不可用: 提交时只提示支付未完成, 余额不变.
 */
public class ChongZhiActivity extends BaseActivity implements View.OnClickListener {

    private EditText edit_jine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_chongzhi);
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init();
        TextView txt_title = findViewById(R.id.txt_title);
        TextView tv_type = findViewById(R.id.tv_chongzhi_type);
        TextView tv_yue = findViewById(R.id.tv_chongzhi_yue);
        edit_jine = findViewById(R.id.edit_chongzhi_jine);
        txt_title.setText("充值");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_chongzhi).setOnClickListener(this);

        // Only an exact FCPCHONGZHI match sets fcp; any other value, or no extra at all, selects
        // the general balance.
        boolean fcp = Constant.FCPCHONGZHI.equals(getIntent().getStringExtra("activity_chongzhi"));
        tv_type.setText(fcp ? "专用金额" : "通用余额");
        String yue = null;
        UserInfoDto dto = UserInfoDtoUtils.getInstance().getDto();
        // If there is no user info or TableInfo is empty, yue stays null and the label shows 0元.
        if (dto != null && dto.getTableInfo() != null && dto.getTableInfo().size() > 0) {
            yue = fcp ? dto.getTableInfo().get(0).getFcpjine() : dto.getTableInfo().get(0).getJine();
        }
        tv_yue.setText((StringUtil.isEmpty(yue) ? "0" : yue) + "元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                // Called right after finish() so that this exit uses the slide-down pair instead
                // of the default transition.
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
            case R.id.btn_chongzhi:
                String jine = edit_jine.getText().toString().trim();
                // Accepts digits with at most two decimals and requires a value above zero: 12 and
                // 12.5 pass, while 0, 0.00, .5, 12. and 1.234 get the prompt.
                if (!jine.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(jine) <= 0) {
                    Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("暂不支持在线支付,本次充值未完成,余额未变动.");
                builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create(true).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same closing animation as the back icon, so both exits look alike.
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }
}
