/*
 * Login screen that resolves a server code to a base URL and then checks the user's credentials
 * against that server. After a network check and a required agreement checkbox, a tap on the login
 * button calls getServer, which posts the server code and passes a non-empty reply to
 * getServHandler. That handler stores the reply as the base URL under baseurl and calls
 * userLoginNew. userLoginNew posts the username, password, app version and a device description,
 * maps the numeric reply to a LOGIN_HANDLE_ code and passes it to LoginResultHandler. On success
 * that handler saves the credentials and opens MainActivity; otherwise it shows the reason in a
 * dialog. The fields username, password, servers and seversPath are shared by these steps and
 * rewritten on each attempt.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.MyApplication;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.ClickUtils;
import com.fenlavel.cardc.utils.NetworkUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.utils.SystemUtils;
import com.fenlavel.cardc.view.CustomAlertDialog;
import com.fenlavel.cardc.view.MyAppThemeDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginActivity extends Activity implements View.OnClickListener {

    /**
     * Filled from saved preferences in initV and overwritten from the input fields on every login
     * attempt.
     */
    String username = "";//登录用户名
    String password = "";//登录密码
    /**
     * Server code as typed; seversPath holds the code during getServer and the resolved base URL
     * once getServHandler receives it.
     */
    String servers = null;//服务器
    String seversPath = "";//服务器地址

    @BindView(R.id.edit_user)
    EditText edit_user;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.edit_severs)
    EditText edit_sever;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.view_line_login)
    View viewLineLogin;
    @BindView(R.id.dvd_lines_severs)
    View dvdLinesSevers;
    @BindView(R.id.cpright)
    TextView cpright;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.img_login_bg)
    ImageView imgLoginBg;
    @BindView(R.id.layout_wellcom)
    RelativeLayout layoutWellcom;
    @BindView(R.id.tv_set)
    TextView tv_set;//服务器设置

    /**
     * Agreement checkbox, looked up by hand in initV rather than bound; login proceeds only when
     * it is checked.
     */
    private CheckBox login_xieyi;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //去掉相应的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window settings come before setContentView, since requestWindowFeature must be
        // called before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initV();
        //百度统计初始化
        StatService.start(this);
        // The background image fills the parent's width, and its height is half the first value of
        // MyApplication.getScreenValue(), e.g. 1920 gives 960 pixels.
        imgLoginBg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int)(MyApplication.getScreenValue()[0]*0.5)));
    }

    private void initV() {
        login_xieyi = (CheckBox) findViewById(R.id.login_xieyi);
        username = SpUtil.getInstance().readString("userName");
        // The server code starts from the field's existing text, and when that text is empty the
        // field is set to C5.
        servers = edit_sever.getText().toString();
        // The saved password is read into the password field of this class but is not put into the
        // password box; only the username is refilled.
        password = SpUtil.getInstance().readString("password");
        if (!TextUtils.isEmpty(servers)) {
            edit_sever.setText(servers);
        } else {
            edit_sever.setText("C5");
        }
        if (!TextUtils.isEmpty(username)) {
            edit_user.setText(username);
        }
    }

    @Override
    @OnClick({R.id.btnLogin, R.id.tv_forget_password, R.id.tv_register, R.id.tv_set, R.id.cpright})
    public void onClick(View v) {
        // ButterKnife routes clicks for the five ids listed in @OnClick here; each case either
        // starts a login, opens another screen or toggles the server field.
        switch (v.getId()) {
            case R.id.btnLogin:
                // Without a network, only a dialog is shown; with one, the agreement checkbox must
                // be checked before getServer runs, otherwise a reminder dialog appears.
                if (!NetworkUtil.isNetworkAvaliable(mContext)) {
                    new MyAppThemeDialog.MyBuilder(LoginActivity.this)
                            .setTitle("友情提示")
                            .setMessage("当前网络连接超时，请稍后重试")
                            .setPositiveButton("确认", null)
                            .show();
                } else {
                    if (login_xieyi.isChecked()) {
                        getServer();
                    } else {
                        new CustomAlertDialog.Builder(LoginActivity.this).setTitle("温馨提示").setMessage("请确认您已阅读并同意《智慧二手车服务协议及隐私政策》").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }

                break;
            case R.id.cpright:
                // Opens the agreement and privacy page in Html5ActivityZhanBao, passing its title
                // and page address as extras.
                Intent intent = new Intent(this, Html5ActivityZhanBao.class);
                intent.putExtra("title", "智慧二手车服务协议&隐私政策");
                String url = "https://c5.cars-erp.example/Admin/json/about/about.aspx?postype=xieyi";
                intent.putExtra("url", url);
                startActivity(intent);
                this.overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.tv_forget_password:
                intent = new Intent();
                intent.setClass(LoginActivity.this, ForgetPwdAvtivity.class);
                startActivity(intent);
                this.overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.tv_register:
                intent = new Intent();
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                this.overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.tv_set:
                // Toggles the server field and its divider between hidden and shown; when shown,
                // focus moves to the field, the cursor goes to the end of the text (e.g. C5 puts
                // it at 2) and tv_set turns theme-coloured.
                if (edit_sever.getVisibility() == View.GONE) {
                    edit_sever.setVisibility(View.VISIBLE);
                    dvdLinesSevers.setVisibility(View.VISIBLE);
                    edit_sever.requestFocus();
                    edit_sever.setSelection(edit_sever.getText().toString().length());
                    tv_set.setTextColor(ContextCompat.getColor(this, R.color.theme));
                } else if (edit_sever.getVisibility() == View.VISIBLE) {
                    edit_sever.setVisibility(View.GONE);
                    dvdLinesSevers.setVisibility(View.GONE);
                    tv_set.setTextColor(ContextCompat.getColor(this, R.color.darker_gray));
                }
                break;
        }
    }

    // 登录接口返回的结果码
    final private static int LOGIN_HANDLE_SUCESS = 1;
    /**
     * Numeric replies of the login endpoint; any other number counts as LOGIN_HANDLE_NO, and
     * LOGIN_HANDLE_EXCEPTION marks a reply that is not a number.
     */
    final private static int LOGIN_HANDLE_USER = 4;
    final private static int LOGIN_HANDLE_PWD = 6;
    final private static int LOGIN_HANDLE_NO = 8;
    final private static int LOGIN_HANDLE_EXCEPTION = 9;

    private void getServer() {
        // An empty server code falls back to C5, both in the field and in the request.
        seversPath = edit_sever.getText().toString().trim();
        if (StringUtil.isEmpty(seversPath)) {
            edit_sever.setText("C5");
            seversPath = "C5";
        }
        servers = seversPath;
        username = (edit_user.getText().toString()).trim();//用户名
        password = (edit_pwd.getText().toString()).trim();//密码
        // An empty username or password stops here with a toast, and no request is sent.
        if (StringUtil.isEmpty(username) || StringUtil.isEmpty(password)) {
            Toast.makeText(mContext, "用户名或者密码不能为空", Toast.LENGTH_LONG).show();
        } else {
            if (!NetworkUtil.isNetworkAvaliable(mContext)) {
                Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
            }
            // The handler is created on the UI thread by this click, so its messages are handled
            // on that thread and may touch views.
            getServHandler handler = new getServHandler();
            CustomProgressDialog.showLoading(mContext);
            String param = "https://c5.cars-erp.example/Admin/json/getserverurl.ashx";
            Map<String, String> params = new HashMap<String, String>();
            // Only the server code and device type are sent; the reply text itself is later used
            // as the base URL.
            params.put("server", seversPath);
            params.put("MobileDevice", "Android");

            MyOkHttpUtils.doPost(param, params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    CustomProgressDialog.dismissLoading();
                    Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    Message msg = handler.obtainMessage();
                    String stringBuffer = String.valueOf(response);
                    try {
                        // An empty reply leaves msg.what at 0 and msg.obj null, so getServHandler
                        // ignores it and neither a dialog nor a login follows.
                        if (!StringUtil.isEmpty(stringBuffer)) {
                            msg.what = 1;
                            msg.obj = stringBuffer;
                        }
                    } catch (Exception e) {
                        msg.what = 0;
                        msg.obj = "服务器地址解析错误.";
                    } finally {
                        // The message is sent and the loading dialog dismissed whatever the reply
                        // held.
                        handler.sendMessage(msg);
                        CustomProgressDialog.dismissLoading();
                    }
                }
            });
        }
    }

    /**
     * Called only by getServHandler with the resolved base URL; it rereads and rechecks the input
     * fields, because they may have changed while the server lookup ran.
     */
    private void userLoginNew(final String baseUrl) {
        PackageInfo packageInfo = null;
        final LoginResultHandler handler = new LoginResultHandler();
        username = (edit_user.getText().toString()).trim();//用户名
        password = (edit_pwd.getText().toString()).trim();//密码
        if (StringUtil.isEmpty(username) || StringUtil.isEmpty(password)) {
            Toast.makeText(mContext, "用户名或者密码不能为空", Toast.LENGTH_LONG).show();
        } else {
            if (!NetworkUtil.isNetworkAvaliable(mContext)) {
                Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
            }
            CustomProgressDialog.showLoading(mContext);
            PackageManager packageManager = this.getPackageManager();
            try {
                packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The versionName from the package info is sent as banbenhao.
            String localVersion = packageInfo.versionName;
            // The device description combines brand, model, username and Android version, e.g.
            // brand X, model Y, user abc on Android 10 gives X-Y用户abc通过安卓设备(Android 10)登录到ERP系统.
            String sb = SystemUtils.getDeviceBrand() + "-" +
                    SystemUtils.getDeviceModel() + "用户" +
                    username + "通过安卓设备(" + "Android " +
                    SystemUtils.getSystemVersion() + ")登录到ERP系统";
            // The login path is appended to the base URL returned by the server lookup, so every
            // login request goes to the server that lookup named.
            String param = baseUrl + "/json/UserLogin.ashx";
            final Map<String, String> params = new HashMap<String, String>();
            params.put("username", username);
            params.put("UserPwd", password);
            params.put("banbenhao", localVersion);
            params.put("shebei", sb);
            params.put("MobileDevice", "Android");
            MyOkHttpUtils.doPost(param, params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    CustomProgressDialog.dismissLoading();
                    Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    Message msg = handler.obtainMessage();
                    String stringBuffer = String.valueOf(response);
                    try {
                        // The reply must be a plain integer: 1 succeeds, 4 means a bad username, 6
                        // a bad password, and any other number such as 2 a blocked account; text
                        // such as an error page throws and is shown as is.
                        int sres = Integer.parseInt(stringBuffer);
                        if (sres == LOGIN_HANDLE_SUCESS) {//登录成功
                            msg.what = LOGIN_HANDLE_SUCESS;
                            msg.obj = "验证成功";
                        } else if (sres == LOGIN_HANDLE_USER) {//用户名错误
                            msg.what = LOGIN_HANDLE_USER;
                            msg.obj = "用户名填写错误，请重新输入";
                        } else if (sres == LOGIN_HANDLE_PWD) {//密码错误
                            msg.what = LOGIN_HANDLE_PWD;
                            msg.obj = "密码错误，请重新输入";
                        } else {
                            msg.what = LOGIN_HANDLE_NO;
                            msg.obj = "该账号不允许登录";
                        }
                    } catch (Exception e) {
                        msg.what = LOGIN_HANDLE_EXCEPTION;
                        msg.obj = stringBuffer;
                        e.printStackTrace();
                    } finally {
                        handler.sendMessage(msg);
                    }
                    // Loading is dismissed only after the message is queued, so the dialog closes
                    // whether parsing succeeded or not.
                    CustomProgressDialog.dismissLoading();
                }
            });

        }
    }


    //登录结果处理
    private class LoginResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj == null) {
                return;
            }
            // str stays empty when the object's text is empty, so a failure dialog would then show
            // no message.
            String str = "";
            if (!StringUtil.isEmpty(msg.obj.toString())) {
                str = msg.obj.toString();
            }
            if (msg.obj.toString() != null) {
                switch (msg.what) {
                    case LOGIN_HANDLE_SUCESS:
                        //记住用户名和密码
                        SpUtil.getInstance().write("userName", edit_user.getText().toString().trim());//把用户名保存在本地
                        SpUtil.getInstance().write("password", edit_pwd.getText().toString().trim());//密码
                        SpUtil.getInstance().write("loginstaus", true);//登录状态
                        Intent intent = new Intent();//跳转到主界面
                        // MainActivity receives select set to 1, and this screen finishes so that
                        // back does not return to it.
                        intent.putExtra("select", "1");
                        intent.setClass(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.downtoup, R.anim.dismiss);


                        break;
                    case LOGIN_HANDLE_USER:
                    case LOGIN_HANDLE_PWD:
                    case LOGIN_HANDLE_NO:
                    // Every failure code, including a non-numeric reply, shows str in the same
                    // dialog.
                    case LOGIN_HANDLE_EXCEPTION:
                        new MyAppThemeDialog.MyBuilder(LoginActivity.this)
                                .setTitle("系统提示")
                                .setMessage(str)
                                .setPositiveButton("我知道了", null)
                                .show();
                        break;
                }
            }
        }
    }

    //获取服务器地址后处理
    class getServHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the base URL and what 0 shows a lookup-failure dialog; any other
            // value, such as from an empty reply, does nothing.
            if (msg != null && msg.obj != null) {
                switch (msg.what) {
                    case 1:
                        seversPath = msg.obj.toString();
                        // The base URL is saved under baseurl before login starts, so it stays
                        // saved even if the login then fails.
                        SpUtil.getInstance().write("baseurl", seversPath);//把服务器地址保存到本地
                        userLoginNew(seversPath);//登录请求
                        break;
                    case 0:
                        new MyAppThemeDialog.MyBuilder(LoginActivity.this)
                                .setTitle("系统提示")
                                .setMessage("获取服务器地址失败_域名错误")
                                .setPositiveButton("我知道了", null)
                                .show();
                        break;
                }
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key press is always consumed; the activity finishes and the process exits only
        // when ClickUtils.isFastClick() returns true.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ClickUtils.isFastClick()) {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
