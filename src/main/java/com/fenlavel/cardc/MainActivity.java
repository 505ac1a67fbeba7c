/*
 * Runs the app's main screen: a bottom radio-button tab bar switches fragments inside one
 * FrameLayout by hiding every cached fragment, then showing the chosen one or adding it the first
 * time. On creation it works out a device identifier, registers with the WeChat SDK and posts two
 * requests, for user info and member info. Their responses go to MyHandler on the main thread,
 * which parses them with Gson and stores them in singleton holders. The user-info result then
 * starts a device-binding query, and BindHandler turns its reply into logout, bind-prompt or
 * notice dialogs. Fragment callbacks and push handlers call the goTo methods to switch tabs or
 * open other screens.
 */
package com.fenlavel.cardc;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.AliPushDto;
import com.fenlavel.cardc.dto.MemberInfoDto;
import com.fenlavel.cardc.dto.UserInfoDto;
import com.fenlavel.cardc.dtoUtils.MemberInfoDtoUtils;
import com.fenlavel.cardc.dtoUtils.UserInfoDtoUtils;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.activity.BaseMainActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.Html5PushActivity;
import com.fenlavel.cardc.ui.activity.LoginActivity;
import com.fenlavel.cardc.ui.activity.NoticeListActivity;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.ui.fragment.CaiWuManageFragment;
import com.fenlavel.cardc.ui.fragment.CustomManageNewFragment;
import com.fenlavel.cardc.ui.fragment.main.CarManageFragment;
import com.fenlavel.cardc.ui.fragment.main.CustomManagerNewFragment1;
import com.fenlavel.cardc.ui.fragment.main.HomePageFragment;
import com.fenlavel.cardc.ui.fragment.main.MyCenterFragment;
import com.fenlavel.cardc.ui.fragment.main.NotifyFragment1;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.MyAppThemeDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Thread是执行任务，Handler是传递任务
 */
public class MainActivity extends BaseMainActivity implements HomePageFragment.JumpToCarManageFramgnet
        ,HomePageFragment.JumpToCustom,CustomManageNewFragment.JumpToHomePage,HomePageFragment.JumpToCaiwu
        ,CaiWuManageFragment.JumpToHomePage
{

    /**
     * The checked-change listener installed in initData on this group drives tab switching,
     * including switches started by setChecked calls in the goTo methods.
     */
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    /**
     * Container whose id, R.id.fragment, is the target of every transaction.add in this class.
     */
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rbCRM)
    RadioButton rbCRM;
    @BindView(R.id.csdcsdcs)
    View csdcsdcs;
    /**
     * Cached tab fragments. Null means the fragment has not been added yet; initData refills these
     * from the fragment manager after the activity is recreated.
     */
    private HomePageFragment mHomePageFragmentNew;
    private CarManageFragment mCarManageFragment;
    private MyCenterFragment mMyCenterFragment;
    private NotifyFragment1 mNotivityFragment;
    private CustomManagerNewFragment1 mCustomManageNewFragment;
    /**
     * Has no radio button of its own; it is only shown through goToCaiwu.
     */
    private CaiWuManageFragment mCaiWuManageFragment;
    /**
     * Written to the saved-state bundle under "position" and read back in onRestoreInstanceState.
     */
    private int mPosition = 0;
    /**
     * Filled in onCreate, either from the telephony service or from the secure ANDROID_ID setting.
     * It is appended to the udid sent by BindEquipment.
     */
    private String DEVICE_ID = "";
    public Context mContext;
    /**
     * Created in onCreate before any request is sent, because the getUserInfo and getMember
     * callbacks post to it.
     */
    private MyHandler handler;


    //微信分享
    public static IWXAPI api;
    /**
     * Static so that MyHandler, which has no outer instance, can write it. BindEquipment reads it
     * to add the erpid parameter.
     */
    private static UserInfoDto mUserPhoto;//登录信息对象

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; the framework rejects the
        // request once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mainnew);
        // Must follow setContentView so the @BindView fields can be found in the inflated layout.
        ButterKnife.bind(this);

        handler = new MyHandler(this);

        //状态栏适配
        ImmersionBar.with(this)
                .barColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)//可以选择状态栏的字体颜色
                .init();//调用完之后手机的最上面的状态栏是白色
        // Passes this instance to the application object, which can reach the push entry points
        // below.
        MyApplication.setMainActivity(this);
        mContext = this;
        //获取设备id
        //权限检查(未添加权限，没有提示)
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // The telephony device id is read only when READ_PHONE_STATE is already granted.
            // Otherwise the else branch uses ANDROID_ID, so DEVICE_ID is never left at its empty
            // initial value by a permission failure.
            TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            DEVICE_ID = TelephonyMgr.getDeviceId();
        }else{
            DEVICE_ID = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }


        //注册到微信
        regToWx();
        // Its response, through MyHandler, starts BindEquipment("select", 1), so the binding check
        // depends on this request succeeding.
        getUserInfo();
        //获取会员信息
        getMember();
        // Sets up the tab fragments and the radio listener; it does not wait for either network
        // reply.
        initData();
        StatService.start(this);
    }

    /**
     * Creates the shared static api and registers the app id. The receiver repeats registration
     * whenever the refresh broadcast arrives, so the registration is restored after the WeChat
     * client asks for it.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        //APP_ID是在微信开放平台中申请APP时生成的ID
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        //注册BroadcastReceiver
        //当终端弹出框分享成功或者失败后启动广播,广播注册微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Posts the saved user name with the header-style fields and sends the raw response text to
     * handler as what 1. An error response is ignored, so no message is sent and the binding check
     * never runs.
     */
    public void getUserInfo() {
        String url = HttpInvokeConstant.USER_INFO;
        // 请求头部参数  AppType 是客户端名称，MobileDevice 是客户端平台类型 Windows /iOS / Android，比如 Android 代表来自安卓手机端的请求
        // 请求头部参数 请务必填写，不然可能会造成接口调用失败 或者无法帮助服务端排查问题
        Map<String, String> map = new HashMap<>();
        // The user name comes from SpUtil under the key "userName". If it is missing, the request
        // is still sent with whatever readString returns.
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("GetType", "GetPhoto");//返回的用户信息中含有图像二进制
        map.put("AppType", "车商通");
        map.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(url,map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                //把请求结果response(json)集合的键值对赋值给消息obj
                //Handler类和Message类结合才是消息处理机制，而Handler类只是消息传递的机制。
                //一个handler只能处理一个类型的消息
                // 获取用户信息
                String szResult = String.valueOf(response);
                // obtainMessage reuses a pooled Message bound to this handler. Message.what 1
                // selects the user-info branch in MyHandler.
                Message message = handler.obtainMessage();//获得新的或者旧的消息对象
                try {
                    message.what = 1;
                    message.obj = szResult;//发送此对象参数给handler
                } catch (Exception e) {
                    message.what = 0;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Same flow as getUserInfo, without the photo flag. The response is tagged what 2, so
     * MyHandler stores it as member info.
     */
    private void getMember() {
        String url = HttpInvokeConstant.GET_MEMBER;
        Map<String, String> map = new HashMap<>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("AppType", "车商通");
        map.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                //把请求结果response(json)集合的键值对赋值给消息obj
                //Handler类和Message类结合才是消息处理机制，而Handler类只是消息传递的机制。
                //一个handler只能处理一个类型的消息
                // 获取会员信息
                String szResult = String.valueOf(response);
                Message message = handler.obtainMessage();//获得新的或者旧的消息对象
                try {
                    message.what = 2;
                    message.obj = szResult;//发送此对象参数给handler
                } catch (Exception e) {
                    message.what = 0;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //保存Activity结束时的数据
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the tab position so onRestoreInstanceState can read it back after the activity is
        // recreated.
        outState.putInt("position", mPosition);
    }

    //恢复Activity销毁时的数据
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The saved value is read before the superclass restores the view state.
        mPosition = savedInstanceState.getInt("position");
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Hides each cached fragment that is not null. Callers then show or add exactly one fragment
     * in the same transaction, so after commit only that fragment is visible.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (mHomePageFragmentNew != null) {
            transaction.hide(mHomePageFragmentNew);
        }
        if (mNotivityFragment != null) {
            transaction.hide(mNotivityFragment);
        }
        if (mMyCenterFragment != null) {
            transaction.hide(mMyCenterFragment);
        }
        if (mCarManageFragment != null) {
            transaction.hide(mCarManageFragment);
        }
        if (mCustomManageNewFragment != null) {
            transaction.hide(mCustomManageNewFragment);
        }

        if (mCaiWuManageFragment != null) {
            transaction.hide(mCaiWuManageFragment);
        }
    }

    @Override
    public void initData() {
        // Marks the home tab as checked before the listener is installed, so this setChecked call
        // does not start a second transaction.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //图标变颜色
        rb1.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
        rb1.setChecked(true);
        // After recreation the fragment manager already holds the old fragments. Adopting them
        // here keeps the code from adding duplicates. The home fragment's jump callbacks are set
        // again because they point at the previous activity instance.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                mHomePageFragmentNew = (HomePageFragment) f;
                mHomePageFragmentNew.setJumpToBuyFragment(this);
                mHomePageFragmentNew.setJumpToCustom(this);
                mHomePageFragmentNew.setJumpToCaiwu(this);
            } else if (f instanceof CarManageFragment) {
                mCarManageFragment = (CarManageFragment) f;
            } else if (f instanceof MyCenterFragment) {
                mMyCenterFragment = (MyCenterFragment) f;
            } else if (f instanceof NotifyFragment1) {
                mNotivityFragment = (NotifyFragment1) f;
            } else if (f instanceof CustomManagerNewFragment1) {
                mCustomManageNewFragment = (CustomManagerNewFragment1) f;
            } else if (f instanceof CaiWuManageFragment) {
                mCaiWuManageFragment = (CaiWuManageFragment) f;
            }
        }
        hideAllFragment(transaction);
        // First launch: no home fragment exists yet, so one is created and added. On recreation
        // the recovered fragment is shown instead.
        if (mHomePageFragmentNew == null) {
            initHomePageFramgment(transaction);
        } else {
            transaction.show(mHomePageFragmentNew);
        }
        //不要直接调用transaction.commit()方法,可能会导致Can not perform this action after onSaveInstanceState的错误
        transaction.commitAllowingStateLoss();
        // Each check change builds its own transaction: hide all, then show or lazily add the
        // fragment for checkedId, and recolour the labels.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                hideAllFragment(transaction);
                switch (checkedId) {
                    case R.id.rb1:
                        //首页
                        if (mHomePageFragmentNew == null) {
                            initHomePageFramgment(transaction);
                        } else {
                            transaction.show(mHomePageFragmentNew);
                        }
                        // The first argument gets the theme colour and the rest turn gray, so rb1
                        // is highlighted here.
                        resetCheckboxTextColor(rb1, rb2,  rbCRM, rb3, rb4);
                        break;
                    case R.id.rb2:
                        if (mCarManageFragment == null) {
                            mCarManageFragment = new CarManageFragment();
                            transaction.add(R.id.fragment, mCarManageFragment);
                        } else {
                            transaction.show(mCarManageFragment);
                        }
                        resetCheckboxTextColor(rb2, rb1, rbCRM, rb3, rb4);
                        break;
                    case R.id.rb3:
                        if (mNotivityFragment == null) {
                            mNotivityFragment = new NotifyFragment1();
                            transaction.add(R.id.fragment, mNotivityFragment);
                        } else {
                            transaction.show(mNotivityFragment);
                        }
                        // The order of the other four buttons does not matter; only the first one
                        // is highlighted.
                        resetCheckboxTextColor(rb3, rbCRM, rb2, rb1, rb4);
                        break;

                    case R.id.rb4:
                        if (mMyCenterFragment == null) {
                            mMyCenterFragment = new MyCenterFragment();
                            transaction.add(R.id.fragment, mMyCenterFragment);
                        } else {
                            transaction.show(mMyCenterFragment);
                        }
                        resetCheckboxTextColor(rb4, rbCRM, rb2, rb3, rb1);
                        break;

                    case R.id.rbCRM:
                        if (mCustomManageNewFragment == null) {
                            mCustomManageNewFragment = new CustomManagerNewFragment1();
                            transaction.add(R.id.fragment, mCustomManageNewFragment);
                        } else {
                            transaction.show(mCustomManageNewFragment);
                        }
                        resetCheckboxTextColor(rbCRM, rb1, rb2, rb3, rb4);
                        break;
                }
                // Allowing state loss lets a tab switch happen even after state has been saved;
                // the visibility change is simply not kept in the saved state.
                transaction.commitAllowingStateLoss();
            }
        });
    }

    /**
     * Its parameters shadow the fields of the same names, so the argument order, not the names,
     * decides the result. The first button gets R.color.theme and the other four get
     * R.color.gray_7. For example, (rb3, rbCRM, rb2, rb1, rb4) highlights rb3.
     */
    private void resetCheckboxTextColor(RadioButton rb1, RadioButton rb2,  RadioButton rbCRM, RadioButton rb3, RadioButton rb4) {
        rb1.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
        rb2.setTextColor(ContextCompat.getColor(mContext, R.color.gray_7));
        rbCRM.setTextColor(ContextCompat.getColor(mContext, R.color.gray_7));
        rb3.setTextColor(ContextCompat.getColor(mContext, R.color.gray_7));
        rb4.setTextColor(ContextCompat.getColor(mContext, R.color.gray_7));
    }

    /**
     * Creates the home fragment, wires its three jump callbacks to this activity, and adds it to
     * the caller's transaction. The caller still has to commit.
     */
    private void initHomePageFramgment(FragmentTransaction transaction) {
        mHomePageFragmentNew = new HomePageFragment();
        mHomePageFragmentNew.setJumpToBuyFragment(this);
        //设置tab 的跳转
        mHomePageFragmentNew.setJumpToCustom(this);
        //财务管理入口
        mHomePageFragmentNew.setJumpToCaiwu(this);
        transaction.add(R.id.fragment, mHomePageFragmentNew);
    }


    /**
     * Called from the home fragment to open the car tab. It uses commit(), so it must run before
     * the activity saves its state.
     */
    @Override
    public void goToBuyFragment(String str) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (mCarManageFragment == null) {
            mCarManageFragment = new CarManageFragment();
            transaction.add(R.id.fragment, mCarManageFragment);
        } else {
            transaction.show(mCarManageFragment);
        }
        transaction.commit();
        // Checking rb2 fires the radiogroup listener when rb2 was not already checked. That
        // listener runs a second hide-and-show transaction for the same, now non-null, fragment.
        rb2.setChecked(true);
        resetCheckboxTextColor(rb2,  rbCRM, rb1, rb3, rb4);
    }

    /**
     * Called by the custom and finance fragments to return home. A home fragment created here is
     * added without the jump callbacks that initHomePageFramgment would set.
     */
    @Override
    public void goToHomePage(String str) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (mHomePageFragmentNew == null) {
            mHomePageFragmentNew = new HomePageFragment();
            transaction.add(R.id.fragment, mHomePageFragmentNew);
        } else {
            transaction.show(mHomePageFragmentNew);
        }
        transaction.commit();
        rb1.setChecked(true);
        resetCheckboxTextColor(rb1, rbCRM, rb2, rb3, rb4);
    }

    /**
     * Opens the customer tab from the home fragment. Checking rbCRM also triggers the radiogroup
     * listener, as in goToBuyFragment.
     */
    @Override
    public void goToJumpKeHu(String str) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (mCustomManageNewFragment == null) {
            mCustomManageNewFragment = new CustomManagerNewFragment1();
            transaction.add(R.id.fragment, mCustomManageNewFragment);
        } else {
            transaction.show(mCustomManageNewFragment);
        }
        transaction.commit();
        rbCRM.setChecked(true);
        resetCheckboxTextColor(rbCRM, rb1, rb2, rb3, rb4);
    }

    /**
     * Shows the finance fragment, which has no tab. The radio group's checked button and label
     * colours are left as they were.
     */
    @Override
    public void goToCaiwu(String str) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (mCaiWuManageFragment == null) {
            mCaiWuManageFragment = new CaiWuManageFragment();
            transaction.add(R.id.fragment, mCaiWuManageFragment);
        } else {
            transaction.show(mCaiWuManageFragment);
        }
        transaction.commit();
    }

    /**
     * Returns null; the layout is set directly in onCreate through setContentView.
     */
    @Override
    public View initView() {
        return null;
    }

    /**
     * Static and holds the activity only through a WeakReference, so a queued message does not
     * keep a finished activity reachable. Messages are ignored once the activity is gone or
     * finishing.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<MainActivity> weakReference;

        //弱引用
        public MyHandler(MainActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            //handler的消息处理操作(将更新UI的操作放入handler的消息处理中，
            // 将网络请求放入线程run()方法中在内存中进行操作，这两者都不会出现卡顿，只有更新UI是通过dispatchTouchEvent来分配的)

            if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                Gson gson = new Gson();
                // msg.obj is the response string set by getUserInfo or getMember.
                String szJson = msg.obj.toString();
                if (msg.what == 1) {
                    //登录用户信息
                    try {
                        // If the JSON is malformed, the exception is caught and mUserPhoto keeps
                        // its previous value, possibly null. That value is still stored and still
                        // used by BindEquipment.
                        mUserPhoto = gson.fromJson(szJson, UserInfoDto.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    //保存自身用户的信息
                    UserInfoDtoUtils.getInstance().setDto(mUserPhoto);
                    // Starts the binding query (type "select", way 1) only after the user info is
                    // stored, so the request can include erpid.
                    weakReference.get().BindEquipment("select",1);
                }
                //会员信息，客户经理信息等
                else if (msg.what == 2) {
                    // This parse has no catch, so malformed member JSON throws out of
                    // handleMessage.
                    MemberInfoDto memberInfoDto = gson.fromJson(szJson, MemberInfoDto.class);
                    MemberInfoDtoUtils.getInstance().setDto(memberInfoDto);
                }
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * way 1:查询,2:添加
     *
     * @param type
     */
    private void BindEquipment(String type,int way) {
        // One endpoint serves both the query (type "select") and the add (type "update").
        String url = HttpInvokeConstant.BASEURL + "/hander/AddOrSelectMobileUdid.ashx";
        Map<String, String> params = new HashMap<>();
        //获取绑定手机
        params.put("username", SpUtil.getInstance().readString("userName"));
        //查询 //增加update
        params.put("type", type);
        params.put("AppType", "车商通");
        params.put("MobileDevice", "Android");
        // erpid is sent only when the user info has a non-empty TableInfo list, and it is taken
        // from the first row.
        if(mUserPhoto!=null&&mUserPhoto.getTableInfo()!=null&&mUserPhoto.getTableInfo().size()>0) {
            params.put("erpid", mUserPhoto.getTableInfo().get(0).getErpid());
        }
        // Builds "Android____" + the model name with all spaces removed + DEVICE_ID. For example,
        // model "A B" and id "123" give "Android____AB123". trim only strips characters at the two
        // ends.
        params.put("udid", ("Android" + "____" + Build.MODEL.replaceAll(" ", "")+ DEVICE_ID).trim());
        // A new BindHandler for each call, bound to the calling thread's looper. Both callers,
        // MyHandler and the bind-dialog button, run on the main thread.
        BindHandler handler = new BindHandler();
        MyOkHttpUtils.doPost(url,params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Closes any loading dialog. The error toast appears only for way 2, because way 2
                // is the user-started bind; a failed query stays silent.
                CustomProgressDialog.dismissLoading();
                if (2 == way) {
                    Toast.makeText(mContext, "网络错误,请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                //把请求结果response(json)集合的键值对赋值给消息obj
                //Handler类和Message类结合才是消息处理机制，而Handler类只是消息传递的机制。
                //一个handler只能处理一个类型的消息
                String szResult = String.valueOf(response);
                Message message = handler.obtainMessage();//获得新的或者旧的消息对象
                try {
                    // way becomes message.what: 1 for the query and 2 for the add. Any other way
                    // leaves what at 0, which BindHandler does not handle.
                    if(1==way) {
                        //查询绑定
                        message.what = 1;
                    }else if(2==way){
                        //添加绑定
                        message.what = 2;
                    }
                        message.obj = szResult;
                        //发送此对象参数给handler
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                    // Used only if the block throws. With what set to 0, BindHandler only closes
                    // the loading dialog.
                    message.obj = "网络错误,请稍后重试";
                }finally {
                    handler.sendMessage(message);
                }
            }
        });
    }


    /**
     * An inner class, so its dialogs and intents can use MainActivity.this. It receives what 1
     * (query) or what 2 (add) from BindEquipment.
     */
    class BindHandler  extends Handler {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            //handler的消息处理操作(将更新UI的操作放入handler的消息处理中，
            // 将网络请求放入线程run()方法中在内存中进行操作，这两者都不会出现卡顿，只有更新UI是通过dispatchTouchEvent来分配的)
            //关闭加载框
            try {
                // Runs for every reply, so the loading shown before an add is always closed.
                CustomProgressDialog.dismissLoading();
            }catch(Exception e){
                e.printStackTrace();
            }
            if (msg.what == 1) {
                // Parses the reply with fastjson and reads the status strings from its TableInfo
                // object.
                JSONObject object = JSON.parseObject(msg.obj.toString());
                JSONObject tableInfo=object.getJSONObject("TableInfo");
                //是否绑定
                String strBind = tableInfo.getString("ifbangding");
                //是否限制
                String strLimit = tableInfo.getString("ifxianzhi");
                //是否已经登录
                String strLogin = tableInfo.getString("iflogin");
                //提示信息
                String strMessage = tableInfo.getString("message");
                String strAppAlert = tableInfo.getString("appalert");
                // The login flag is checked first. A "否" value shows a dialog whose only button
                // returns to LoginActivity and finishes this activity. The limit and binding
                // checks run only otherwise.
                if ("否".equals(strLogin)) {
                    MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(MainActivity.this);
                    builder.setMessage(strMessage);
                    builder.setTitle("温馨提示");
                    builder.setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            // CLEAR_TOP removes activities above an existing LoginActivity in the
                            // task. finish() then removes this one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            MainActivity.this.overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                            finish();
                        }
                    });
                    builder.create().show();
                } else {
                    //是否限制
                    if ("是".equals(strLimit)) {
                        // When the limit flag is "是" and the bind status contains "未", the device
                        // counts as unbound. The non-cancelable dialog then offers binding.
                        if (strBind.contains("未")) {
                            //弹窗提示是否绑定
                            new MyAppThemeDialog.MyBuilder(MainActivity.this)
                                    .setTitle("温馨提示")
                                    .setCancelable(false)
                                    .setMessage("您的账号当前未绑定此设备,是否绑定?")
                                    .setNegativeButton("暂不绑定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .setPositiveButton("立即绑定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            CustomProgressDialog.showLoading(mContext);
                                            // Shows the loading dialog first; the reply closes it
                                            // through BindHandler, and an error closes it in
                                            // onError. The add request is sent with way 2.
                                            BindEquipment("update",2);
                                        }
                                    }).show();
                        } else {
                            //提示弹窗(加载过了再提示)
                            if (strAppAlert != null&&!strAppAlert.equals("")) {
                                JSONObject json = JSON.parseObject(strAppAlert);
                                String title = json.getString("title");
                                String content = json.getString("content");
                                String type = json.getString("type");
                                //路径
                                final String url = json.getString("url");
                                //提示弹窗
                                new MyAppThemeDialog.MyBuilder(MainActivity.this)
                                        .setTitle(title)
                                        .setCancelable(true)
                                        .setMessage(content)
                                        .setHigh(MyAppThemeDialog.HIGH_SET.FIXED_HIGH)
                                        .setMessageGravity(Gravity.LEFT)
                                        .setPositiveButton("查看版本对比", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //类型判定
                                                if (type.equals("Web")) {
                                                    Intent intent = new Intent(MainActivity.this, Html5Activity.class);
                                                    intent.putExtra("title", title);
                                                    intent.putExtra("url", url);
                                                    startActivity(intent);
                                                    MainActivity.this.overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                                                    dialog.dismiss();
                                                }
                                            }
                                        })
                                        .show();
                            }
                        }
                    }
                }
            }
            //绑定成功后回调
            else if (msg.what == 2) {
                // The add reply is matched by substring. "不能再绑定" forces a return to login, "绑定成功"
                // shows a success dialog, and any other text shows nothing.
                if(msg.obj.toString().contains("不能再绑定")){
                    MyAppThemeDialog.MyBuilder builder=new MyAppThemeDialog.MyBuilder(MainActivity.this);
                    builder.setMessage(msg.obj.toString());
                    builder.setTitle("温馨提示");
                    builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            MainActivity.this.overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                            finish();
                        }});
                    // The dialog's only button leads to LoginActivity, just like the not-logged-in
                    // case above.
                    builder.create().show();
                }else if(msg.obj.toString().contains("绑定成功")){
                    new MyAppThemeDialog.MyBuilder(MainActivity.this)
                            .setTitle("温馨提示")
                            .setCancelable(false)
                            .setMessage("设备绑定成功.")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                   dialog.dismiss();
                                }
                            }).show();
                }
            }
        }
    }

    /**
     * 通知执行
     */
    public void goToPushLocalXiaoXiCenter() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (mNotivityFragment == null) {
            mNotivityFragment = new NotifyFragment1();
            transaction.add(R.id.fragment, mNotivityFragment);
        } else {
            transaction.show(mNotivityFragment);
        }
        //不要直接调用transaction.commit()方法,可能会导致Can not perform this action after onSaveInstanceState的错误
        transaction.commitAllowingStateLoss();
        resetCheckboxTextColor(rb3, rbCRM, rb2, rb1, rb4);
        rb3.setChecked(true);
    }


    /**
     * 通知执行
     */
    public void goToPushXiaoXiCenterActivty() {
        // Opens the notice list as a separate activity instead of switching tabs.
        Intent intent = new Intent(this, NoticeListActivity.class);
        startActivity(intent);
    }


    /**
     * 通知执行
     */
    public void goToWebView(AliPushDto dto) {
        // Passes the push's web url and title to Html5PushActivity under the "url" and "title"
        // keys.
        Intent intent = new Intent(this, Html5PushActivity.class);
        intent.putExtra("url", dto.getWeb_url());
        intent.putExtra("title", dto.getHD_title());
        startActivity(intent);
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast. The initial 0 makes
     * the first press always show the toast.
     */
    private long firstTouch = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听back键
        if (keyCode == event.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            // A press more than 2000 ms after the stored time shows the toast and resets the
            // timer; a press within 2000 ms finishes the activity. Example: toast at 10000, a
            // press at 11500 (1500 ms later) exits, while a press at 12500 shows the toast again.
            if ((System.currentTimeMillis() - firstTouch) > 2000) {
                //弹出内容
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                //上次点击时间
                firstTouch = System.currentTimeMillis();
            } else {
                //退出应用程序
                finish();
            }
            // Consumes the back key in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 权限同意后
     */
    @Override
    public void onPermissionsGranted(int requestCode,
                                     List<String> perms) {
        // Leaves permission results to BaseMainActivity.
        super.onPermissionsGranted(requestCode, perms);
    }

    /**
     * 权限拒绝后
     */
    @Override
    public void onPermissionsDenied(int requestCode,
                                    List<String> perms) {
        // Denials are also handled by BaseMainActivity alone. onCreate does not wait for them,
        // since it falls back to ANDROID_ID.
        super.onPermissionsDenied(requestCode, perms);
    }


}
