/*
 * Tests the main screen's my-centre tab for the seeded user, opened through Centre.open before
 * each test. It covers the profile texts, the three app-centre rows and what each opens, a gallery
 * picture uploaded as the avatar, the app-centre list filling when the home reply comes late, and
 * the advisor card's call flow behind the phone permission. The controller is kept in a field so
 * the avatar test can pause and resume the same screen and wait for user info to come back with
 * the uploaded picture.
 */
package com.fenlavel.cardc.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dtoUtils.AppHomeFeatureDtoUtils;
import com.fenlavel.cardc.dtoUtils.UserInfoDtoUtils;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.ServiceUserActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class MyCentreTest {

    /**
     * Kept so a test can drive the lifecycle of this same screen, as the avatar test does with
     * pause and resume.
     */
    private ActivityController<MainActivity> main;
    private MainActivity activity;

    @Before
    public void open() {
        Jobs.startServer();
        Store.load();
        main = Centre.open("zhangsan");
        activity = main.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the app-centre row of that position, as its list shows it. */
    private void clickCentreRow(int position) {
        ListView list = activity.findViewById(R.id.lv_center);
        // The row view is built through the adapter instead of taken from the list's laid-out
        // children. The click then goes to its inner item layout.
        list.getAdapter().getView(position, null, list).findViewById(R.id.ll_center_item).performClick();
        Jobs.idle();
    }

    @Test
    public void myCentreShowsTheUserAndOpensItsEntries() {
        assertEquals("张三", text(R.id.my_name));
        assertEquals("销售经理", text(R.id.my_zhiwei));
        assertEquals("余额:7.5元", text(R.id.my_yue));
        assertEquals("版本号:  1.0", text(R.id.tv_version));
        // Three rows: row 0 opens the service user screen, row 1 copies a link to the clipboard
        // and shows a confirmation dialog, row 2 opens the help page in the web screen.
        assertEquals(3, ((ListView) activity.findViewById(R.id.lv_center)).getAdapter().getCount());

        clickCentreRow(0);
        assertEquals(ServiceUserActivity.class.getName(),
                Centre.started(activity).getComponent().getClassName());
        clickCentreRow(1);
        assertNotNull(Centre.dialog("链接已复制到剪贴板!"));
        ClipData copied = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertNotNull(copied);
        assertEquals("cheshangtong-kefu", copied.getItemAt(0).getText().toString());
        clickCentreRow(2);
        Intent web = Centre.started(activity);
        assertEquals(Html5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://c5.cars-erp.example/Admin/mweb/help.aspx", web.getStringExtra("url"));

        // The tools row needs slowClick because of the one-second click guard. Its URL carries the
        // device type and the username as query parameters.
        Centre.slowClick(activity.findViewById(R.id.rl_gongju));
        Intent tools = Centre.started(activity);
        assertEquals("工具箱", tools.getStringExtra("title"));
        assertEquals("https://c5.cars-erp.example/Admin/MWeb/Tools.aspx?MobileDevice=Android&username=zhangsan",
                tools.getStringExtra("url"));
    }

    @Test
    public void aGalleryPictureBecomesTheAvatarThatUserInfoReturns() throws Exception {
        // A real 40x40 JPEG is written to the cache, so the Uri handed back to the screen points
        // at a file that decodes.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        activity.findViewById(R.id.my_img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ly_fa).performClick();
        // Tapping the avatar opens a popup, and its gallery item starts a get-content request for
        // a result. The test answers that request with the file's Uri.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ImageView avatar = activity.findViewById(R.id.my_img);
        Drawable picked = avatar.getDrawable();
        assertNotNull(picked);
        // The upload counts as done once the user's row has a non-empty picture field, and the
        // loading dialog has closed.
        Jobs.waitUntil("the upload", () -> !"".equals(Centre.row("users", "username", "zhangsan").get("userpics")));
        Jobs.waitUntil("the upload's reply", () -> Centre.dialog("加载中") == null);
        // the picked picture stays drawable until the served one takes its place
        assertFalse(((BitmapDrawable) picked).getBitmap().isRecycled());
        Object photo = Centre.row("users", "username", "zhangsan").get("userpics");

        // Pausing and resuming the screen brings user info back. The test waits until it carries
        // the stored picture, and then until the avatar shows a different bitmap that is still
        // live.
        main.pause().resume();
        Jobs.waitUntil("USER_INFO with the photo", () ->
                photo.equals(UserInfoDtoUtils.getInstance().getDto().getTableInfo().get(0).getUserpics()));
        // the one served at that address replaces the picked picture
        Jobs.waitUntil("the served photo", () -> avatar.getDrawable() != picked && avatar.getDrawable() instanceof BitmapDrawable
                && !((BitmapDrawable) avatar.getDrawable()).getBitmap().isRecycled());
    }

    @Test
    public void theAppCentreFillsWhenTheHomeReplyComesAfterTheTabOpens() {
        // Clearing the cached home data makes the new main screen ask for it again.
        AppHomeFeatureDtoUtils.getInstance().setDto(null);
        ActivityController<MainActivity> late;
        // while the test holds the store's lock, the stand-in answers nothing
        synchronized (Store.class) {
            // The screen is built and the tab opened while replies are held back, so the list
            // opens empty. Once the lock is released, the late reply must still fill it to three
            // rows.
            late = Robolectric.buildActivity(MainActivity.class).setup();
            late.get().findViewById(R.id.rb4).performClick();
            Jobs.idle();
        }
        ListView list = late.get().findViewById(R.id.lv_center);
        Jobs.waitUntil("the app centre", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    }

    @Test
    public void theAdvisorsCardDialsAfterTheCallPermission() {
        clickCentreRow(0);
        ServiceUserActivity card = Centre.next(activity, ServiceUserActivity.class);
        // The card's advisor name and phone come with a reply, so the name is waited for before
        // the phone is read.
        Jobs.waitUntil("the card", () -> "客服经理: 王晓明".contentEquals(
                ((TextView) card.findViewById(R.id.xiao_shou_gu_wen)).getText()));
        assertEquals("手机号码: 13900001111", ((TextView) card.findViewById(R.id.mobile)).getText().toString());

        card.findViewById(R.id.tv_call).performClick();
        Jobs.idle();
        // Without the call permission, tapping call shows no dialog with the formatted number.
        assertNull(Centre.dialog("139-0000-1111"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        card.findViewById(R.id.tv_call).performClick();
        Jobs.idle();
        // Once the permission is granted, the same tap shows that dialog. Its call button starts
        // ACTION_CALL with a tel: Uri of the plain digits.
        Centre.clickInDialog("139-0000-1111", "呼叫");
        Intent call = Centre.started(card);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900001111", call.getDataString());
    }
}
