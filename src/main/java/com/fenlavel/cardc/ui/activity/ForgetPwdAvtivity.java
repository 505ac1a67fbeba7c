/*
 * Starts password recovery by checking the typed username with the server and, if it exists,
 * opening CheckCodeActivity with that name. A button press sends the trimmed username through
 * submitData, and the callbacks post a message to the handler. There, what 0 shows the carried
 * text and what 1 holds the server reply. The screen stays open after moving on, so going back
 * returns here.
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 忘记密码
 *
 */
public class ForgetPwdAvtivity extends BaseActivity {
    private TextView txt_title;
    private ImageView iv_back;
    private Button btn_next;
    private EditText edit_username;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_forget_password);
        init();
    }

    private void init() {
        txt_title=(TextView)findViewById(R.id.txt_title);
        txt_title.setText("忘记密码");
        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPwdAvtivity.this.finish();
            }
        });
        btn_next=(Button)findViewById(R.id.btn_next_f);
        // Each press sends a new request; nothing blocks a second press while one is pending.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断用户名是否存在
                submitData();

            }
        });
        edit_username=(EditText)findViewById(R.id.edit_username_f);
        edit_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus changes the button colour; losing focus leaves it as it is.
                if (hasFocus){
                    btn_next.setBackgroundResource(R.color.theme);
                }
            }
        });
    }
    /**
     * Runs on the thread that built the activity, so the UI work triggered by the network
     * callbacks happens here.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    Toast.makeText(ForgetPwdAvtivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    //验证用户名
                    String res= (String) msg.obj;
                    // Only the exact reply "1" counts as an existing account; "0", an empty body
                    // or "null" all show the error toast.
                    if ("1".equals(res)){
                        Intent intent=new Intent();
                        // The name is read from the field again when the reply arrives, so edits
                        // made while the request was pending are what gets passed on.
                        intent.putExtra("username",edit_username.getText().toString().trim());
                        intent.setClass(ForgetPwdAvtivity.this, CheckCodeActivity.class);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ForgetPwdAvtivity.this,"账号错误",Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    };

    private void submitData(){
        Map<String, String> map=new HashMap<String, String>();
        // Trimming means " ab12 " is checked as "ab12", matching what is later passed forward.
        map.put("username", edit_username.getText().toString().trim());
        MyOkHttpUtils.doPost("https://api.carsdealer.example/Admin/json/UserCheckExist.ashx", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message msg=handler.obtainMessage();
                msg.what=0;
                msg.obj="网络异常，请检查网络连接或稍后重试！";
                handler.sendMessage(msg);
            }
            @Override
            public void onResponse(String response, int id) {
                // A null response becomes "null", so it never equals "1".
                String res=String.valueOf(response);
                Message msg=handler.obtainMessage();
                try{
                    msg.what=1;
                    msg.obj=res;
                }catch( Exception e){
                    e.printStackTrace();
                    msg.what=0;
                    msg.obj="网络异常，请检查网络连接或稍后重试！";
                }finally{
                    handler.sendMessage(msg);
                }
            }
        });

    }
}
