/*
 * Verifies a phone number for the username passed in the launching intent, then opens
 * FixPasswordActivity. Tapping the get-code label posts checkPhone and starts a 90-second
 * countdown thread; a reply of "3" triggers getCode, which requests the SMS. The next button posts
 * checkCode, and a reply of "1" forwards the username and closes this screen. Network callbacks
 * and the countdown thread reach the UI only through the shared handler, which dispatches on
 * message codes. The countdown field is shared between that thread and the handler.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.utils.Md5Utils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CheckCodeActivity extends BaseActivity {

    private TextView txt_title;
    private ImageView iv_back;
    private TextView tv_get_code;
    private Button btn_next;
    private EditText edit_phone_number_c;
    private EditText edit_confirm_code;

    private String username;
    /**
     * Seconds left before the code can be requested again. The background thread decrements it,
     * the handler reads it for the label, and message -8 resets it to 90.
     */
    private int countdown = 90;
    /**
     * Kept so onDestroy can interrupt the thread.
     */
    private Thread countdownThread;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_check_code);
        // Sent with both check requests and forwarded to FixPasswordActivity on success.
        username = getIntent().getStringExtra("username");
        init();
    }

    @Override
    protected void onDestroy() {
        // Interrupting wakes the thread from sleep, and run then returns without posting -8.
        if (countdownThread != null) countdownThread.interrupt();
        // Drops queued countdown and reply messages so the handler does not touch views after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void init() {
        txt_title = (TextView)findViewById(R.id.txt_title);
        txt_title.setText("手机验证");
        iv_back = (ImageView)findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_get_code = (TextView)findViewById(R.id.tv_get_code);
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取验证码
                checkPhone();//直接获取验证码时，先校验该手机号是否一致
                //开启倒计时
                tv_get_code.setClickable(false);
                // Shows the starting value at once, before the thread's first -9 repaints it.
                // checkPhone runs asynchronously, so the countdown starts whatever its reply turns
                // out to be.
                tv_get_code.setText("重新发送(" + countdown + ")");
                countdownThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Each pass posts a repaint, sleeps one second, then decrements. Starting
                        // at 90, the label shows 90 down to 1; after the pass that shows 1,
                        // countdown becomes 0, the loop exits and -8 restores the button.
                        while (countdown > 0) {
                            handler.sendEmptyMessage(-9);
                            if (countdown <= 0) {
                                break;
                            }
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                // An interrupt from onDestroy ends the thread here, skipping the
                                // final -8 reset.
                                return;
                            }
                            countdown--;
                        }
                        handler.sendEmptyMessage(-8);
                    }
                });
                countdownThread.start();

            }
        });

        btn_next = (Button)findViewById(R.id.btn_next_c);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCode();
            }
        });

        edit_phone_number_c = (EditText)findViewById(R.id.edit_phone_number_c);
        edit_confirm_code = (EditText)findViewById(R.id.edit_confirm_code);
        edit_confirm_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus changes the background, and losing focus does not revert it.
                if (hasFocus)
                    btn_next.setBackgroundResource(R.color.theme);
            }
        });

    }

    /**
     * Negative codes drive the countdown label, 0 carries ready-made error text, and 1 to 3 carry
     * raw server replies from getCode, checkPhone and checkCode.
     */
    Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -8:
                    tv_get_code.setText("获取验证码");
                    tv_get_code.setClickable(true);
                    countdown = 90;
                    break;
                case -9:
                    tv_get_code.setText("重新发送(" + countdown + ")");
                    break;
                case 0:
                    // obj is the fixed network-error text posted by an onError callback or by a
                    // catch block.
                    Toast.makeText(CheckCodeActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    // Any reply without a '-' counts as sent. Replies containing '-' other than
                    // the three listed show nothing.
                    if (!msg.obj.toString().contains("-")){
                        Toast.makeText(CheckCodeActivity.this, "验证码已发送,请注意查收！", Toast.LENGTH_SHORT).show();
                    }else {
                        if ("-9".equals(msg.obj)){
                            Toast.makeText(CheckCodeActivity.this, "发送失败，手机号不存在", Toast.LENGTH_SHORT).show();
                        } else if ("-90".equals(msg.obj)){
                            Toast.makeText(CheckCodeActivity.this, "发送失败，验证码已发送,90s内请勿重复获取！", Toast.LENGTH_SHORT).show();
                        } else if ("-99".equals(msg.obj)){
                            Toast.makeText(CheckCodeActivity.this, "验证码发送失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 2:
                    // Only the reply "3" leads to an SMS request, so a mismatched number never
                    // gets a code, although the countdown still runs.
                    if ("3".equals(msg.obj)){
                        getCode();
                    } else {
                        Toast.makeText(CheckCodeActivity.this, "该手机号与注册手机号不符", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 3:
                    // "1" is the only success reply, and codes not listed below show nothing.
                    if ("1".equals(msg.obj)){
                        Intent intent = new Intent();
                        // FixPasswordActivity receives the same username this screen was started
                        // with.
                        intent.putExtra("username",username);
                        intent.setClass(CheckCodeActivity.this,FixPasswordActivity.class);
                        startActivity(intent);
                        finish();//注册成功
                    }else if ("0".equals(msg.obj)){
                        Toast.makeText(CheckCodeActivity.this, "注册失败，表单输入不完整", Toast.LENGTH_SHORT).show();
                    } else if ("2".equals(msg.obj)){
                        Toast.makeText(CheckCodeActivity.this, "注册失败，手机号已经被注册", Toast.LENGTH_SHORT).show();
                    } else if ("3".equals(msg.obj)){
                        Toast.makeText(CheckCodeActivity.this, "注册失败，手机验证码不正确", Toast.LENGTH_SHORT).show();
                    } else if ("4".equals(msg.obj)){
                        Toast.makeText(CheckCodeActivity.this, "注册失败，用户名已存在", Toast.LENGTH_SHORT).show();
                    } else if ("5".equals(msg.obj)){
                        Toast.makeText(CheckCodeActivity.this, "注册失败，错误", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    //获取验证码
    private void getCode() {
        Map<String, String> params = new HashMap<>();
        // Seconds since the epoch. The same value goes into the digest and the timestamp
        // parameter, so both describe one instant.
        Long times = System.currentTimeMillis()/1000;
        // The digest input joins seconds, salt and trimmed phone in that order, and the result is
        // uppercased. For example, times 100 and phone 123 give the input
        // "100YOUR_SMS_KEY_SALT123".
        String md5Key = Md5Utils.md5(times + "YOUR_SMS_KEY_SALT" + edit_phone_number_c.getText().toString().trim()).toUpperCase();

        params.put("Key",md5Key);
        params.put("timestamp",String.valueOf(times));
        // The trimmed number matches the one hashed into Key.
        params.put("mobiles", edit_phone_number_c.getText().toString().trim());
        MyOkHttpUtils.doPost("https://api.example/Admin/hander/SendSMS.ashx", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request reaches the handler as code 0 with a fixed network-error text.
                handler.obtainMessage(0, "网络异常，请检查网络连接或稍后重试！").sendToTarget();
            }

            @Override
            public void onResponse(final String response, int id) {
                // String.valueOf turns a null response into "null", so the handler's toString and
                // contains calls do not throw.
                final String result = String.valueOf(response);
                Message message = handler.obtainMessage();
                try{
                    // If filling the message throws, the catch switches it to code 0. The finally
                    // block posts exactly one message either way.
                    message.what = 1;
                    message.obj =  result;
                }catch (Exception e){
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "网络异常，请检查网络连接或稍后重试！";
                }finally {
                    handler.sendMessage(message);
                }
            }
        });
    }

    //检校手机号在注册手机号一致性
    private void checkPhone() {
        // The username and trimmed phone go to the server to check that the number belongs to this
        // user.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("mobile", edit_phone_number_c.getText().toString().trim());
        // Same address as checkCode but without a code parameter. The reply is posted under code
        // 2, so the handler reads it as the phone-match answer.
        MyOkHttpUtils.doPost("https://api.example/Admin/json/UserCheckShoujiyanzheng.ashx", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handler.obtainMessage(0, "网络异常，请检查网络连接或稍后重试！").sendToTarget();
            }

            @Override
            public void onResponse(final String response, int id) {

                final String result = String.valueOf(response);
                Message message = handler.obtainMessage();
                try{
                    message.what = 2;
                    message.obj =  result;
                }catch (Exception e){
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "网络异常，请检查网络连接或稍后重试！";
                }finally {
                    // Posting from the finally block guarantees one handler message per response.
                    handler.sendMessage(message);
                }
            }
        });
    }

    //校验验证码
    private void checkCode() {
        // Sends username, phone and the entered code together, so both fields are read at the
        // moment the button is tapped.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("mobile", edit_phone_number_c.getText().toString().trim());
        params.put("code", edit_confirm_code.getText().toString().trim());

        // The reply is posted under code 3, where "1" opens FixPasswordActivity and other values
        // show a toast.
        MyOkHttpUtils.doPost("https://api.example/Admin/json/UserCheckShoujiyanzheng.ashx", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handler.obtainMessage(0, "网络异常，请检查网络连接或稍后重试！").sendToTarget();
            }

            @Override
            public void onResponse(final String response, int id) {
                final String result = String.valueOf(response);
                Message message = handler.obtainMessage();
                try{
                    message.what = 3;
                    message.obj =  result;
                }catch (Exception e){
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "网络异常，请检查网络连接或稍后重试！";
                }finally {
                    // Like the other callbacks, this always posts exactly one message, with code 3
                    // or code 0.
                    handler.sendMessage(message);
                }
            }
        });
    }
}
