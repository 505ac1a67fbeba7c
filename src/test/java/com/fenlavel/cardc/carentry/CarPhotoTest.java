/*
 * Covers car photos in two parts. Through the add-car form's photo screen, an evaluation photo
 * comes from the album, a sales photo from the camera and a licence from the gallery. Saving the
 * car then stores three photo rows tied to its id, and the car's detail opens the evaluation photo
 * in the zoom view. UploadPicActivity's slot screen must also keep a camera shot across
 * recreation, and save a gallery pick named for its slot. The test plays the device's part: it
 * writes JPEGs where the app expects them and delivers results through Robolectric shadows. Bimp's
 * static selection lists carry the picks between screens, so they are cleared first.
 */
package com.fenlavel.cardc.carentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenlavel.cardc.AlbumActivity;
import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.GalleryActivity;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.AddCarActivity;
import com.fenlavel.cardc.ui.activity.CarDetailActivity;
import com.fenlavel.cardc.ui.activity.CarPhotoActivity;
import com.fenlavel.cardc.ui.activity.UploadPicActivity;
import com.fenlavel.cardc.ui.activity.ZoomImageActivity;
import com.fenlavel.cardc.utils.Bimp;
import com.fenlavel.cardc.utils.ImageUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class CarPhotoTest {

    @Before
    public void open() {
        // The Bimp lists are static and outlive activities, so they are cleared here; without
        // that, the size checks of 1 would count earlier tests' picks.
        Jobs.startServer();
        Store.load();
        Bimp.tempSelectBitmap.clear();
        Bimp.tempSelectBitmap_temp.clear();
        Bimp.tempSelectCertBitmap.clear();
    }

    /** Taps the add tile of the tab's grid and the sheet's entry, camera or album. */
    private static void addPhoto(View grid, int entry) {
        AdapterView<?> cells = (AdapterView<?>) grid;
        // The add tile is the grid's last cell, after any photos already shown.
        int last = cells.getAdapter().getCount() - 1;
        cells.performItemClick(cells.getAdapter().getView(last, null, cells), last, last);
        Jobs.idle();
        // The entry id chooses the source from the popup: item_popupwindows_Photo or
        // item_popupwindows_camera.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        Jobs.idle();
    }

    /** A small JPEG, as the camera or the gallery hands one over. */
    private static void jpeg(OutputStream out) throws IOException {
        // A black 64×48 RGB image; closing the stream completes the file before the app reads it.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        out.close();
    }

    /** The next activity the screen started for a result with this action. */
    private static Intent started(Activity from, String action) {
        Intent intent;
        do {
            // Starts for a result are consumed in order until one has this action; earlier ones,
            // such as permission requests, are dropped.
            intent = shadowOf(from).getNextStartedActivityForResult().intent;
        } while (!action.equals(intent.getAction()));
        return intent;
    }

    @Test
    public void photosFromAlbumAndCameraAreShownUploadedWithTheCarAndShownInItsDetail() throws Exception {
        MainActivity main = CarEntryApp.main();
        CarEntryApp.pick(main.findViewById(R.id.add_2x), "车辆评估");
        AddCarActivity add = CarEntryApp.next(main, AddCarActivity.class);
        Jobs.waitUntil("the form", () -> ((TextView) add.findViewById(R.id.tv_stock_number)).length() > 0
                && add.findViewById(R.id.auth_CarClpp_must).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.img_upload_pic).performClick();
        Jobs.idle();
        // started skips other starts and returns the photo screen's Intent, which is then built
        // with its extras.
        Intent toPhotos = CarEntryApp.started(add, CarPhotoActivity.class);
        // The controller is kept so the screen's lifecycle can be driven after the album answers.
        ActivityController<CarPhotoActivity> photosShown = Robolectric.buildActivity(CarPhotoActivity.class, toPhotos).setup();
        CarPhotoActivity photos = photosShown.get();

        // 评估照片 from the album (the device's gallery answers with a picture)
        addPhoto(photos.findViewById(R.id.noScrollgridview1), R.id.item_popupwindows_Photo);
        AlbumActivity album = CarEntryApp.next(photos, AlbumActivity.class);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        jpeg(new FileOutputStream(picked));
        // The album receives the gallery's answer with the file's Uri, as the device's gallery
        // would give it.
        shadowOf(album).receiveResult(AlbumActivity.pickIntent(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The photo screen is stopped and resumed, as when it returns to the front after the
        // album; the pick is then expected in tempSelectBitmap.
        photosShown.pause().stop().restart().start().resume();
        Jobs.idle();
        assertEquals(1, Bimp.tempSelectBitmap.size());
        AdapterView<?> assessed = photos.findViewById(R.id.noScrollgridview1);
        assessed.performItemClick(assessed.getAdapter().getView(0, null, assessed), 0, 0);
        GalleryActivity large = CarEntryApp.next(photos, GalleryActivity.class);
        // Tapping the first photo opens the gallery, whose title names the tab and shows index 1
        // of 1.
        assertEquals("评估照片 1/1", ((TextView) large.findViewById(R.id.txt_title)).getText().toString());

        // 销售照片 from the camera (the device's camera writes the shot where it is asked to)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ViewPager) photos.findViewById(R.id.pager)).setCurrentItem(1);
        Jobs.idle();
        addPhoto(photos.findViewById(R.id.noScrollgridview2), R.id.item_popupwindows_camera);
        Intent camera = started(photos, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The shot is written under external storage with the name taken from the output Uri's
        // last segment, where the camera was told to write.
        jpeg(new FileOutputStream(new File(Environment.getExternalStorageDirectory(), shot.getLastPathSegment())));
        // The result carries no data, since the camera hands the shot over through the file alone.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        Jobs.idle();
        // Camera shots on this tab go to tempSelectBitmap_temp, a separate list from the album
        // pick.
        assertEquals(1, Bimp.tempSelectBitmap_temp.size());

        // 证件照片, the licence from the gallery
        ((ViewPager) photos.findViewById(R.id.pager)).setCurrentItem(2);
        Jobs.idle();
        photos.findViewById(R.id.tv_xingshizheng).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
        // The licence pick is answered through ACTION_GET_CONTENT, reusing the album's file.
        shadowOf(photos).receiveResult(started(photos, Intent.ACTION_GET_CONTENT), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        Jobs.idle();
        assertEquals(1, Bimp.tempSelectCertBitmap.size());
        // iv_back finishes the photo screen, and back then hands its result to the form.
        photos.findViewById(R.id.iv_back).performClick();
        CarEntryApp.back(add, photos);

        // the car is saved, then its photos go up to it
        CarEntryApp.date(add.findViewById(R.id.tv_licence_date), 2018, 9);
        for (Object[] field : new Object[][]{{R.id.edit_driving_range, "6"}, {R.id.edit_new_car_guide_price3, "52000"},
                {R.id.chezhuxingming, "钱先生"}}) {
            ((EditText) add.findViewById((int) field[0])).setText((String) field[1]);
        }
        ((TextView) add.findViewById(R.id.tv_car_brand)).setText("大众,速腾,2021款 280TSI 舒适型");
        add.findViewById(R.id.txt_user).performClick();
        // Saving first stores the car, then uploads the photos; the test waits for all three rows,
        // one for each tab.
        Jobs.waitUntil("the photos at the car", () -> CarEntryApp.store("carPhotos").size() == 3);
        String id = CarEntryApp.row("cars", "lxr", "钱先生").getString("id");
        // Photo rows point at the car through carid; the licence row is found by its description
        // 行驶证.
        assertEquals(id, CarEntryApp.row("carPhotos", "leixing", "评估照片").getString("carid"));
        assertEquals(id, CarEntryApp.row("carPhotos", "description", "行驶证").getString("carid"));

        // the evaluated car's detail lists its evaluation photo, which opens large
        Intent toDetail = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class)
                .putExtra("id", id).putExtra("urltype", "kucun").putExtra("state", "pinggu");
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, toDetail).setup().get();
        Jobs.waitUntil("the detail", () -> detail.findViewById(R.id.ll_show).getVisibility() == View.VISIBLE);
        // item matches a row by its adapter item's text, here the stored photo's url.
        CarEntryApp.item(detail.findViewById(R.id.lv_zhaopian), CarEntryApp.row("carPhotos", "leixing", "评估照片").getString("url"));
        ZoomImageActivity zoom = CarEntryApp.next(detail, ZoomImageActivity.class);
        assertEquals("1/1", ((TextView) zoom.findViewById(R.id.tv_zoom_index)).getText().toString());
        // The zoom screen gets the urls as pics; the first must load as an image.
        assertNotNull(ImageUtil.getURLimage(zoom.getIntent().getStringArrayExtra("pics")[0]));
    }

    /** The device's media store: it scans nothing, so a camera target given as a file stays that file. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            return new Bundle();
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aShotTakenWhileTheSlotScreenIsRecreatedIsKeptAndHandedBack() throws Exception {
        // with the extras AddCarActivity's camera entry puts for a new car (the form never shows that popup)
        Intent toSlots = new Intent(RuntimeEnvironment.getApplication(), UploadPicActivity.class).putExtra("wtbh", "PG0001")
                .putStringArrayListExtra("listPicPath", new ArrayList<>());
        ActivityController<UploadPicActivity> shown = Robolectric.buildActivity(UploadPicActivity.class, toSlots).setup();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The media store is registered before the camera tap, so the camera entry can reach it.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        shown.get().findViewById(R.id.tv_zhengqian).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_take_photo).performClick();
        // The capture Intent comes from the first instance, but its result goes to the recreated
        // one.
        Intent camera = started(shown.get(), MediaStore.ACTION_IMAGE_CAPTURE);

        // the screen turns while the camera is open; the camera writes the shot and answers with an empty Intent
        UploadPicActivity slots = shown.recreate().get();
        // The shot goes to the public Pictures folder under the slot's name, for tv_zhengqian's
        // slot 101.
        jpeg(new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "PG0001-101.jpg")));
        // An empty Intent rather than null, as the existing comment notes the camera answers.
        shadowOf(slots).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // listpicPath is private, so it is read by reflection; the test polls it because the copy
        // is saved off the main thread.
        Field saved = UploadPicActivity.class.getDeclaredField("listpicPath");
        saved.setAccessible(true);
        Jobs.waitUntil("the saved copy", () -> {
            try {
                return !((List<?>) saved.get(slots)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        slots.onBackPressed();
        // The result lists the copy in the external cache dir, not the file in Pictures.
        assertEquals(List.of(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "PG0001-101.jpg").getPath()),
                shadowOf(slots).getResultIntent().getStringArrayListExtra("listPicPath"));
    }

    @Test
    public void aGalleryPictureIsSavedUnderItsSlotAndShownThereAgainAfterAPathWithoutOne() throws Exception {
        Intent toSlots = new Intent(RuntimeEnvironment.getApplication(), UploadPicActivity.class).putExtra("wtbh", "PG0001")
                .putStringArrayListExtra("listPicPath", new ArrayList<>());
        UploadPicActivity slots = Robolectric.buildActivity(UploadPicActivity.class, toSlots).setup().get();
        slots.findViewById(R.id.tv_zhenghoufang).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        jpeg(new FileOutputStream(picked));
        // This screen picks through ACTION_OPEN_DOCUMENT, not the GET_CONTENT used by the photo
        // screen.
        shadowOf(slots).receiveResult(started(slots, Intent.ACTION_OPEN_DOCUMENT), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));

        // the copy is named for slot 102, and the thread that saved it ends
        File copy = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "PG0001-102.jpg");
        // The wait covers the copy file existing and every thread with a frame from
        // UploadPicActivity$Test having ended, so nothing is still writing when the back press
        // reads the paths.
        Jobs.waitUntil("the save thread's end", () -> copy.exists() && Thread.getAllStackTraces().values().stream()
                .flatMap(Arrays::stream).noneMatch(frame -> frame.getClassName().endsWith("UploadPicActivity$Test")));
        Jobs.idle();
        slots.onBackPressed();
        ArrayList<String> paths = shadowOf(slots).getResultIntent().getStringArrayListExtra("listPicPath");
        assertEquals(List.of(copy.getPath()), paths);

        // opened again, with a path whose name has no slot ahead of it, from a folder with no "-", as a device's
        File folder = Files.createTempDirectory("slots").toFile();
        Files.copy(picked.toPath(), new File(folder, "picked.jpg").toPath());
        Files.copy(copy.toPath(), new File(folder, copy.getName()).toPath());
        // The first path has no slot in its name; the second keeps PG0001-102.jpg.
        paths = new ArrayList<>(List.of(folder + "/picked.jpg", folder + "/" + copy.getName()));
        UploadPicActivity again = Robolectric.buildActivity(UploadPicActivity.class,
                new Intent(toSlots).putStringArrayListExtra("listPicPath", paths)).setup().get();
        // Despite the slotless first path, tv_zhenghoufang's image must still be shown from the
        // second.
        assertNotNull(((ImageView) again.findViewById(R.id.tv_zhenghoufang)).getDrawable());
    }
}
