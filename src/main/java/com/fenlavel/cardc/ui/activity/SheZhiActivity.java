/*
 * Settings screen: it shows the app version and links to password change, and its logout button
 * asks for confirmation first. Logout runs only from the dialog's 确定 button. It blanks the stored
 * password, sets the login flag to false in SpUtil, and restarts LoginActivity in a fresh task.
 * Leaving the screen plays the uptodown/dismiss2 animations, and opening a child screen plays
 * downtoup/dismiss.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.dialog.MyAppThemeDialog;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.utils.SystemUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 设置: 修改密码、版本号、退出登录
 */
public class SheZhiActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_shezhi);
        // Gives a white status bar with dark icons, and fitsSystemWindows keeps the layout from
        // drawing under it.
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init();
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView txt_title = findViewById(R.id.txt_title);
        TextView tv_version = findViewById(R.id.tv_version);
        txt_title.setText("设置");
        // The version name is read from the installed package at runtime, not from a constant.
        tv_version.setText(SystemUtils.getAPPVersionName(this));
        iv_back.setOnClickListener(this);
        findViewById(R.id.rl_change_pwd).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
            case R.id.rl_change_pwd:
                startActivity(new Intent(this, ChangePwdActivity.class));
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.btn_logout:
                MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("确定退出当前账号吗?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        logout();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // create(true) lets a touch outside close the dialog, just like 取消, so only 确定
                // logs out.
                builder.create(true).show();
                break;
        }
    }

    /**
     * 清除保存的密码和登录状态(用户名保留以便再次登录), 回到登录页并关闭其它页面
     */
    private void logout() {
        // The password is overwritten with an empty string rather than removed. The login flag key
        // is spelled "loginstaus", and every reader must use that exact spelling.
        SpUtil.getInstance().write("password", "");
        SpUtil.getInstance().write("loginstaus", false);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing back
        // on the login screen cannot return to logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the transition override must follow it so the back
        // key plays the same close animation as the back arrow.
        super.onBackPressed();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }
}
