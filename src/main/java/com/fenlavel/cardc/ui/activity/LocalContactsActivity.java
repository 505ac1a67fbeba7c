/*
 * Lists the device's contacts and hands the one the user taps back to the calling activity. On
 * creation InitData loads contacts at once through getContact when READ_CONTACTS is already held;
 * otherwise it asks for the permission, and onRequestPermissionsResult loads the contacts if the
 * permission is then held. getContact fills the shared list field and only then attaches a
 * ContactsAdaper to the list view. A tap reads the name and phone shown in the tapped row, returns
 * them as extras under result code 12288 and closes with a slide-down animation.
 */
package com.fenlavel.cardc.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.Contacts;
import com.fenlavel.cardc.ui.adapter.ContactsAdaper;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class LocalContactsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lv_tongxunlu)
    ListView lvTongxunlu;
    @BindView(R.id.txt_title)
    TextView txt_title;
    private ContactsAdaper adaper;
    private final ArrayList<Contacts> list = new ArrayList<>();
    /**
     * Request code passed to EasyPermissions so the permission result can be matched to this
     * request.
     */
    public static final int READ_CONTACT_REQUEST = 0x3e9; //读取联系人权限请求code
    private Context mContext;
    /**
     * The only permission needed is READ_CONTACTS, checked before the request and again after it.
     */
    String[] mPermissionList = new String[]{Manifest.permission.READ_CONTACTS};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_tongxunlu);
        ButterKnife.bind(this);
        mContext = this;
        InitData();
        lvTongxunlu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Values come from the tapped row's text views rather than from list, so the
                // result is whatever the adapter displayed at that position.
                TextView tv_ke_name = (TextView) view.findViewById(R.id.local_name2);
                TextView tv_ke_phone = (TextView) view.findViewById(R.id.local_phone);
                String name = tv_ke_name.getText().toString();
                String phone = tv_ke_phone.getText().toString();

                Intent intent = new Intent();
                intent.putExtra("kehuxingming", name);
                intent.putExtra("kehudianhua", phone);
                // The caller gets the name under kehuxingming and the phone under kehudianhua, and
                // must check for result code 12288 to read them.
                setResult(12288, intent);
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    private void InitData() {
        // When the permission is missing, nothing is loaded here; loading waits for
        // onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(mContext, mPermissionList)) {
             getContact();
        } else {
            //请求权限
            EasyPermissions.requestPermissions(this, "请求必要的权限,拒绝权限可能会无法导入通信录",
                    READ_CONTACT_REQUEST, mPermissionList);
        }

        txt_title.setText("本机电话簿");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalContactsActivity.this.finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
    }

    //读取联系人
    private void getContact() {
        // 1获取内容解析者
        ContentResolver resolver = getContentResolver();// 内容解析者
        // 2.设置内容提供者的路径
        Uri uri = Uri.parse("content://com.android.contacts/contacts");
        // 3. 查询 联系人数据库获取联系人的_id
        Cursor cursor = resolver.query(uri, new String[]{"_id"}, null, null,
                null);
        // A null or empty cursor returns before any adapter is set, so the list view stays empty.
        if (cursor == null || cursor.getCount() < 1) { //无联系人/空列表
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        // 4. 循环遍历_id
        while (cursor.moveToNext()) {
            // 5. 获取联系人的id
            int contactsId = cursor.getInt(0);
            StringBuilder sb = new StringBuilder("contactsId" + "=");
            // 6. 根据联系人的id获取联系人的数据
            sb.append(contactsId);

            // Each contact's details live under its own data path, with one row per entry such as
            // a name, email or phone.
            Uri uri2 = Uri.parse("content://com.android.contacts/contacts/"
                    + contactsId + "/data");
            Cursor cursor2 = resolver.query(uri2, new String[]{"mimetype",
                            "data1", "data2"}, null, null,
                    null);
            // A failed data query stops the whole load: the outer cursor is closed and no adapter
            // is set, so contacts read so far are not shown.
            if (cursor2 == null) {
                cursor.close();
                return;
            }
            Contacts contacts = new Contacts();
            // 7. 遍历结果集, 获取联系人的数据
            while (cursor2.moveToNext()) {
                // data1 holds the value, and mimetype decides whether that value is a name, an
                // email or a phone.
                String data = cursor2.getString(cursor2.getColumnIndex("data1"));
                String type = cursor2.getString(cursor2.getColumnIndex("mimetype"));
                if ("vnd.android.cursor.item/name".equals(type)) {
                    // 联系人姓名
                    sb.append(", name" + "=" + data);
                    contacts.setName(data);
                } else if ("vnd.android.cursor.item/email_v2".equals(type)) {
                    // 联系人邮箱
                    sb.append(", email=" + data);
                } else if ("vnd.android.cursor.item/phone_v2".equals(type)) {
                    // 联系人电话
                    sb.append(", phone" + "=" + data);
                    // A contact with several phone rows keeps only the last one read, e.g. rows
                    // 111 then 222 leave phone 222.
                    contacts.setPhone(data);
                }
            }
            cursor2.close();
            // One entry is added per contact id, even when no name or phone row was found, which
            // leaves those fields unset.
            list.add(contacts);
        }
        cursor.close();
        adaper = new ContactsAdaper(this, list);
        lvTongxunlu.setAdapter(adaper);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permissions reported in this result; if READ_CONTACTS is now held, the
        // contacts are loaded.
        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            getContact();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
