package com.fenlavel.cardc.ui.activity;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * App基类
 */
public abstract class BaseMainActivity extends FragmentActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Android6.0权限动态授权
     */
    private static final int PERMISSIONS = 100;

    /**
     * 本Activity实例是否已申请过权限
     */
    private boolean mPermissionRequested;

    /**
     * 上下文
     */
    public Context mContext;

    /**
     * 需要的权限
     */
    String[] mPermissionList = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * 获取View
     */
    public abstract View initView();

    /**
     * 获取数据
     */
    public void initData(){

    }

    /**
     * Asks only on API 23 and above, where permissions are granted at runtime, and only when at
     * least one listed permission is missing. onResume calls this only once per activity instance,
     * so a refused permission is not asked for again each time the activity returns to the foreground.
     */
    private void requestPermission() {
        //如果系统版本为6.0及以上
        if (Build.VERSION.SDK_INT >= 23 && !EasyPermissions.hasPermissions(this, mPermissionList)) {
            EasyPermissions.requestPermissions(this, "此APP需要这些权限才能正常使用", PERMISSIONS, mPermissionList);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = BaseMainActivity.this;
        // The View returned by initView is not used here, so a subclass has to set its own
        // content.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mPermissionRequested) {
            mPermissionRequested = true;
            requestPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * 6.0后权限申请拒绝时回传
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows the toast only when a permission was refused with "don't ask again". An ordinary
        // refusal stays silent.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(this, "用户授权失败", Toast.LENGTH_SHORT).show();

        }
    }
}
