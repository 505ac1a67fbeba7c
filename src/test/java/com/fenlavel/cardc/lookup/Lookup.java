package com.fenlavel.cardc.lookup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.dto.UserInfoDto;
import com.fenlavel.cardc.dtoUtils.UserInfoDtoUtils;
import com.fenlavel.cardc.ui.activity.CheckRecordActivity;
import com.fenlavel.cardc.utils.SpUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** zhangsan's app after login, the screens it starts, and a photo picked from the gallery. */
final class Lookup {

    private Lookup() {
    }

    /** What LoginActivity stores for zhangsan. */
    static void login() {
        Jobs.logIn("zhangsan", "123456");
    }

    /** Raises zhangsan's balance to pay for look-ups (the seed holds none that pays one; tests only). */
    static void raiseBalance() {
        Jobs.row("users", "username", "zhangsan").put("jine", "100.00");
    }

    /** MainActivity as LoginActivity opens it, once the home page, the config and the user's balance are in. */
    static MainActivity main() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String jine = (String) Jobs.row("users", "username", "zhangsan").get("jine");
        Jobs.waitUntil("the home page", () -> Jobs.shows(main.getWindow().getDecorView(), "保养查询")
                && !SpUtil.getInstance().readString("config").isEmpty() && balance(jine));
        return main;
    }

    /** The home page's 保养查询, as zhangsan opens it. */
    static CheckRecordActivity checkRecord() {
        MainActivity main = main();
        Jobs.clickText(main.getWindow().getDecorView(), "保养查询");
        return next(main, CheckRecordActivity.class);
    }

    private static boolean balance(String jine) {
        UserInfoDto dto = UserInfoDtoUtils.getInstance().getDto();
        return dto != null && jine.equals(dto.getTableInfo().get(0).getJine());
    }

    /** The screen the activity started last, checked to be of that class, built as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Jobs.waitUntil("a started screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(View view) {
        view.performClick();
        Jobs.idle();
    }

    /** Picks from the gallery (the photo sheet's ly_fa) a photo whose file carries this text. */
    static void pickPhoto(Activity screen, View photo, int galleryItem, String text) throws Exception {
        click(photo);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(galleryItem));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.write(file.toPath(), ("JFIF " + text).getBytes(StandardCharsets.ISO_8859_1));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
