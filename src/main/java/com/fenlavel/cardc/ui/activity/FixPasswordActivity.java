/*
 * Lets a user set a new password for the username passed in the launch intent and reports the
 * server's answer. The two password fields are compared when the confirm field loses focus, which
 * sets isSubmit, and again on each button press. Only when both checks allow it does submitData
 * post the username, the new password and a device tag. The network callbacks pass their result to
 * the handler as a message, where what 0 shows the carried text and what 4 interprets the response
 * body.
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

public class FixPasswordActivity extends BaseActivity {

    private TextView txt_title;
    private ImageView iv_back;
    private Button btn_success;
    private EditText edit_pwd,edit_pwd_confirm;
    /**
     * Starts true and is set false when the confirm field loses focus with a mismatch. It goes
     * back to true only when that field loses focus with matching text; a press while it is false
     * sends nothing.
     */
    private boolean isSubmit=true;
    private String username;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_fix_pwd);
        // Stays null if the launcher passes no extra; the value is sent as it is.
        username=getIntent().getStringExtra("username");
        init();
    }

    private void init() {
        txt_title=(TextView)findViewById(R.id.txt_title);
        txt_title.setText("修改密码");
        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FixPasswordActivity.this.finish();
            }
        });
        btn_success=(Button)findViewById(R.id.btn_success);
        btn_success.setBackgroundResource(R.color.theme);
        // The listener reads edit_pwd and edit_pwd_confirm, which are assigned below; this works
        // because a click can only arrive after init has finished.
        btn_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equal text passes this check, including two empty fields.
                if (!edit_pwd.getText().toString().equals(edit_pwd_confirm.getText().toString())){
                    Toast.makeText(FixPasswordActivity.this,"两次输入密码不一致",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isSubmit)submitData();

            }
        });
        edit_pwd=(EditText)findViewById(R.id.edit_pwd);
        edit_pwd_confirm=(EditText)findViewById(R.id.edit_pwd_confirm);
        edit_pwd_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    //失去焦点时判断
                    if (!edit_pwd.getText().toString().equals(edit_pwd_confirm.getText().toString())){
                        Toast.makeText(FixPasswordActivity.this,"两次输入密码不一致",Toast.LENGTH_SHORT).show();
                        isSubmit=false;
                        btn_success.setBackgroundResource(R.color.theme);
                    }else{
                        isSubmit=true;
                    }
                }
            }
        });
    }
    /**
     * Created on the thread that builds the activity, so handleMessage runs there and can show
     * toasts and start activities.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    Toast.makeText(FixPasswordActivity.this,msg.obj.toString(),Toast.LENGTH_SHORT).show();
                    break;
                // Response "1" means changed and "2" means the same as the old password; every
                // other reply, including an empty one, gets the error toast. All three cases open
                // LoginActivity and close this screen.
                case 4:
                    //返回修改密码
                    if ("1".equals(msg.obj)){
                        //修改成功
                        Toast.makeText(FixPasswordActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(FixPasswordActivity.this,LoginActivity.class));
                        FixPasswordActivity.this.finish();
                    }else  if ("2".equals(msg.obj)){
                        Toast.makeText(FixPasswordActivity.this,"密码与之前一样",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(FixPasswordActivity.this,LoginActivity.class));
                        FixPasswordActivity.this.finish();
                    }else{
                        Toast.makeText(FixPasswordActivity.this,"错误，请从网页重新操作",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(FixPasswordActivity.this,LoginActivity.class));
                        FixPasswordActivity.this.finish();
                    }
                    break;

            }
        }
    };
    private void submitData(){
        Map<String, String> map=new HashMap<>();
        map.put("username", username);
        map.put("password",edit_pwd.getText().toString());
        map.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost("https://api.carsdealer.example/Admin/json/UserResetPWD.ashx", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // obtainMessage returns a pooled Message already targeted at this handler.
                Message msg=handler.obtainMessage();
                msg.what=0;
                msg.obj="网络异常，请检查网络连接或稍后重试！";
                handler.sendMessage(msg);
            }
            @Override
            public void onResponse(String response, int id) {
                // String.valueOf turns a null body into the text "null", which then falls into the
                // error branch.
                String res=String.valueOf(response);
                Message msg=handler.obtainMessage();
                try{
                    msg.what=4;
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
