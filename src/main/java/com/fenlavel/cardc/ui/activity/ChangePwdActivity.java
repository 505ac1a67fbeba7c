/*
 * Lets the signed-in user change their password. onCreate styles the status bar, reads the stored
 * config JSON into mConfigDto and wires the views by hand, showing the user's real name and
 * prefilling the login name. On the button click, the old, new and confirm fields are checked in
 * order, then the login name and both passwords are posted. A ChangeHandler on the main looper
 * turns the reply into a toast or a dialog, and confirming the dialog closes the screen.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.MyAppThemeDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept as fields because the handler compares oldPwd with the stored password after the reply
     * arrives.
     */
    String oldPwd = "";
    String newPwd = "";
    String qrnPwd = "";
    private Button btn_changepwd;
    private ConfigInfoDto mConfigDto;
    private EditText edit_user_name, edit_user_pwd, edit_user_pwdtwo,
            edit_user_pwdthree;
    ImageView iv_back;
    private TextView txt_title;
    private TextView txt_user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_changepwd);

        // Makes the status bar white with dark icons and keeps the content clear of it.
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init();//初始化状态栏

        // Must run before init, since init reads the user's real name from this config; if no
        // config is stored, the field stays null or the parse fails.
        mConfigDto = new Gson().fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        init();
    }

    private void init() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_user = (TextView) findViewById(R.id.txt_user);
        iv_back.setOnClickListener(this);

        txt_title.setText("修改密码");
        // Shows the truename of the first TableInfo entry, so the stored config needs at least one
        // entry.
        txt_user.setText(mConfigDto.getTableInfo().get(0).getTruename());


        edit_user_name = (EditText) findViewById(R.id.edit_user_name);
        edit_user_pwd = (EditText) findViewById(R.id.edit_user_pwd);
        edit_user_pwdtwo = (EditText) findViewById(R.id.edit_user_pwdtwo);
        edit_user_pwdthree = (EditText) findViewById(R.id.edit_user_pwdthree);

        // The login name comes from storage, and the same stored value is sent as "loginname".
        edit_user_name.setText(SpUtil.getInstance().readString("userName"));

        btn_changepwd = (Button) findViewById(R.id.btn_changepwd);
        btn_changepwd.setOnClickListener(this);

    }

    /**
     * Bound to the main looper, so messages from the network callbacks are handled on the UI
     * thread.
     */
    class ChangeHandler extends Handler {
        public ChangeHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any what other than 1 carries an error text in obj, which is shown as a toast.
            if (1 != msg.what) {
                Toast.makeText(ChangePwdActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            if (msg.obj == null) {
                Toast.makeText(ChangePwdActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                return;
            }
            String result = msg.obj.toString();
            // The reply body is a code: "1" is success and "0" is failure; other text is treated
            // as failure.
            if (result.equals("1")) {
                showDialog("密码修改成功！");
            } else if (result.equals("0")) {
                // On "0", a typed old password that differs from the stored "password" is reported
                // as a wrong original password; otherwise a general failure is shown.
                if (!oldPwd.equals(SpUtil.getInstance().readString("password"))) {
                    showDialog("原密码输入错误");
                    return;
                }
                showDialog("密码修改失败！");

            } else {
                showDialog("密码修改失败！");
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_changepwd:
                // Appending "" turns the Editable into its String.
                oldPwd = edit_user_pwd.getText() + "";
                newPwd = edit_user_pwdtwo.getText() + "";
                qrnPwd = edit_user_pwdthree.getText() + "";
                // Checks run in this order and stop at the first failure: empty old, empty new,
                // new equal to old, empty confirm, confirm not matching new.
                if (oldPwd.equals("")) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (newPwd.equals("")) {
                    Toast.makeText(this, "新密码不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (newPwd.equals(oldPwd)) {
                    Toast.makeText(this, "新密码不能和原密码相同", Toast.LENGTH_LONG).show();
                    return;
                }
                if (qrnPwd.equals("")) {
                    Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!qrnPwd.equals(newPwd)) {
                    Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_LONG).show();
                    return;
                }

                // The change goes to the login handler with both the current and the new password.
                String queryUrl = HttpInvokeConstant.BASEURL + "/hander/login.ashx";
                Map<String, String> queryParams = new HashMap<String, String>();
                queryParams.put("loginname", SpUtil.getInstance().readString("userName"));
                queryParams.put("loginpassword", oldPwd);
                queryParams.put("loginpasswordNew", newPwd);

                // A new handler is made for each submit; the callbacks below capture it.
                final ChangeHandler handler = new ChangeHandler(Looper.getMainLooper());

                MyOkHttpUtils.doPost(queryUrl, queryParams, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors become what 0 with a fixed message, which the handler
                        // shows as a toast.
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        message.obj = "网络错误，请稍后重试";
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        String s = String.valueOf(response);
                        int what = 1;
                        String result = s;
                        Message message = handler.obtainMessage();
                        try {
                            message.what = what;
                            message.obj = result;
                        } catch (Exception e) {
                            message.what = 0;
                            message.obj = "网络错误，请稍后重试";
                            e.printStackTrace();
                        } finally {
                            handler.sendMessage(message);
                        }
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /**
     * The dialog's only button closes this screen whatever the outcome, so after a failure the
     * user must open it again to retry.
     */
    public void showDialog(String content) {
        MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(this);
        builder.setMessage(content);
        builder.setTitle("系统提示");
        builder.setPositiveButton("我知道了",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        finish();
                        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                    }
                });
        builder.create().show();
    }
}
