/*
 * Covers the short-video share from the car detail under native graphics. DouYinVideoShareActivity
 * picks photos, HaiBaoDouYinActivity turns them into an MP4 and passes it to a DouYinOpenApi,
 * HaiBaoVideoActivity plays that file, and DouYinAlbumActivity passes chosen cached photos on.
 * Before each test the stub server starts, the store loads and the marketing user logs in. photos
 * builds the picker from Marketing.douyinEntry and answers its copy hint, and tapCell toggles one
 * grid cell through its rl_select_item view. The tests check the selection counts, the files under
 * fengche/douyin on external storage and the rows logged on the server.
 */
package com.fenlavel.cardc.marketing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.androidquery.util.AQUtility;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.DouYinAlbumActivity;
import com.fenlavel.cardc.ui.activity.DouYinVideoShareActivity;
import com.fenlavel.cardc.ui.activity.HaiBaoDouYinActivity;
import com.fenlavel.cardc.ui.activity.HaiBaoVideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShortVideoTest {


    @Before
    public void start() {
        Jobs.startServer();
        Store.load();
        Marketing.logIn();
    }

    /** The photo choice as the car detail's Douyin share opens it, its copy hint answered. */
    static DouYinVideoShareActivity photos() {
        DouYinVideoShareActivity photos = Robolectric.buildActivity(DouYinVideoShareActivity.class,
                Marketing.douyinEntry()).setup().get();
        // The picker opens with a dialog holding the copyInfo text, and it must be answered with
        // 好的 before the grid is used.
        assertTrue(Jobs.dialogText().contains("大众朗逸 2018年5月上牌 仅售8.80万"));
        Jobs.clickInDialog("好的");
        return photos;
    }

    static void tapCell(GridView grid, int position) {
        // A tap on rl_select_item toggles that cell's selection, and the click then runs the
        // looper.
        Marketing.click(grid.getChildAt(position).findViewById(R.id.rl_select_item));
    }

    @Test
    public void theChosenPhotosBecomeAVideoThatThePosterPlays() throws Exception {
        DouYinVideoShareActivity photos = photos();
        ClipboardManager clipboard = (ClipboardManager) photos.getSystemService(Context.CLIPBOARD_SERVICE);
        // By now the copyInfo text is on the clipboard, and both photos of the entry start
        // selected, giving 2/12.
        assertEquals("大众朗逸 2018年5月上牌 仅售8.80万", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("1.选择车辆照片(2/12)", ((TextView) photos.findViewById(R.id.txt_title)).getText().toString());
        Marketing.click(photos.findViewById(R.id.rl_bottom_select));
        HaiBaoDouYinActivity poster = Robolectric.buildActivity(HaiBaoDouYinActivity.class,
                shadowOf(photos).getNextStartedActivity()).setup().get();
        TextView brand = poster.findViewById(R.id.hb_clpp);
        // The poster counts as ready once its brand text has filled in.
        Jobs.waitUntil("the poster", () -> brand.getText().length() > 0);
        // the Douyin app the poster hands its shares to
        List<Share.Request> shared = new CopyOnWriteArrayList<>();
        // The private douYinOpenApi field is replaced by reflection with an api that records each
        // Share.Request and returns false, so the test can inspect what would be shared.
        Field api = HaiBaoDouYinActivity.class.getDeclaredField("douYinOpenApi");
        api.setAccessible(true);
        api.set(poster, new DouYinOpenApi() {
            @Override
            public boolean share(Share.Request request) {
                shared.add(request);
                return false;
            }
        });

        Marketing.click(poster.findViewById(R.id.txt_shareto));
        File made = new File(Environment.getExternalStorageDirectory(), "fengche/douyin/jcode.mp4");
        // The video counts as made once jcode.mp4 exists and the latest dialog is no longer
        // showing.
        Jobs.waitUntil("the video", () -> made.exists() && !ShadowDialog.getLatestDialog().isShowing());
        // a frame a photo, or more: the app's snapshots race its encoder thread
        assertTrue(MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(made)).getVideoTrack().getMeta().getTotalFrames() >= 2);
        // The last tiktoklogs row must carry the car id C1001.
        assertEquals("C1001", Marketing.last("tiktoklogs").get("id"));
        // shared again from the same poster: Douyin gets the new video alone
        Marketing.click(poster.findViewById(R.id.txt_shareto));
        // The second tap must reach the recorded api, so there are two requests, and the second
        // must list only the jcode.mp4 path as its one video.
        Jobs.waitUntil("the second video", () -> shared.size() == 2);
        assertEquals(List.of(made.getAbsolutePath()), ((VideoObject) shared.get(1).mMediaContent.mMediaObject).mVideoPaths);

        // HaiBaoVideoActivity takes the car's fields under its own extra names, spsj and xslc, and
        // must play the same jcode.mp4; its share then adds one sharelogs row.
        HaiBaoVideoActivity video = Robolectric.buildActivity(HaiBaoVideoActivity.class, new Intent()
                .putExtra("pic", Marketing.PICS[0]).putExtra("carid", Marketing.CAR).putExtra("clpp", "大众朗逸")
                .putExtra("spsj", "2018 5").putExtra("xslc", "3.2").putExtra("price", "8.80万")).setup().get();
        VideoView player = video.findViewById(R.id.mVideoView);
        Jobs.waitUntil("the video's poster", () -> made.getPath().equals(shadowOf(player).getVideoPath()));
        Marketing.click(video.findViewById(R.id.txt_shareto));
        Jobs.waitUntil("the share's log", () -> Jobs.rows("sharelogs").size() == 1);
    }

    @Test
    public void noPhotoChosenMakesNoVideo() {
        DouYinVideoShareActivity photos = photos();
        GridView grid = photos.findViewById(R.id.gridView_douyin);
        // Both photos start selected, so one tap on each cell deselects them, leaving 0/12.
        tapCell(grid, 0);
        tapCell(grid, 1);
        assertEquals("1.选择车辆照片(0/12)", ((TextView) photos.findViewById(R.id.txt_title)).getText().toString());
        Marketing.click(photos.findViewById(R.id.rl_bottom_select));
        assertEquals("请勾选车辆照片", ShadowToast.getTextOfLatestToast());
        // With nothing chosen, continuing must toast 请勾选车辆照片 and start no activity.
        assertEquals(null, shadowOf(photos).getNextStartedActivity());
    }

    @Test
    public void aDeselectedPhotoStaysOutWhenTheGridIsDrawnAgain() {
        DouYinVideoShareActivity photos = photos();
        GridView grid = photos.findViewById(R.id.gridView_douyin);
        tapCell(grid, 0);
        // the grid binds its cells again, as after a scroll away and back
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        // After the grid rebinds its cells and the looper runs, the first photo must stay
        // deselected at 1/12, and only PICS[1] is passed on in the pics extra.
        Jobs.idle();
        assertEquals("1.选择车辆照片(1/12)", ((TextView) photos.findViewById(R.id.txt_title)).getText().toString());
        Marketing.click(photos.findViewById(R.id.rl_bottom_select));
        assertArrayEquals(new String[]{Marketing.PICS[1]},
                shadowOf(photos).getNextStartedActivity().getStringArrayExtra("pics"));
    }

    @Test
    public void aPosterWithoutTheVideoCloses() {
        Activity video = Robolectric.buildActivity(HaiBaoVideoActivity.class, new Intent().putExtra("carid", Marketing.CAR)
                .putExtra("spsj", "2018 5")).setup().get();
        // Given only carid and spsj, and with no video made in this test, the screen must finish
        // itself and toast 视频不存在.
        Jobs.waitUntil("the answer", video::isFinishing);
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAlbumHandsTheChosenLoadedPhotosToDouyin() throws Exception {
        for (String pic : Marketing.PICS) {
            // the car detail has shown (and so cached) the car's photos
            Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            // Each photo is written as a 64 x 48 JPEG at quality 90 into the AQuery cache file for
            // its address.
            try (FileOutputStream out = new FileOutputStream(AQUtility.getCacheFile(
                    AQUtility.getCacheDir(RuntimeEnvironment.getApplication()), pic))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        DouYinAlbumActivity album = Robolectric.buildActivity(DouYinAlbumActivity.class, Marketing.douyinEntry()).setup().get();
        TextView share = album.findViewById(R.id.btn_share);
        Marketing.click(share);
        // Unlike the picker, the album starts with nothing chosen, so the first 完成 tap must toast
        // 请选择分享的图片.
        assertEquals("请选择分享的图片", ShadowToast.getTextOfLatestToast());

        GridView grid = album.findViewById(R.id.gridView_douyin);
        tapCell(grid, 0);
        tapCell(grid, 1);
        // Two taps select both photos, which the button shows as 完成(2/12).
        assertEquals("完成(2/12)", share.getText().toString());
        // A stray 3.jpg is placed in the car's folder first. After the share the folder must hold
        // exactly 1.jpg and 2.jpg, so the leftover is gone and the picks are numbered from 1.
        File folder = new File(Environment.getExternalStorageDirectory(), "fengche/douyin/" + Marketing.CAR);
        folder.mkdirs();
        new File(folder, "3.jpg").createNewFile(); // a frame the poster left
        Marketing.click(share);
        Jobs.waitUntil("the picks alone for Douyin", () -> {
            String[] names = folder.list();
            // folder.list() returns null when the folder cannot be listed, so an empty array is
            // sorted instead. Sorting makes the check independent of listing order.
            Arrays.sort(names == null ? new String[0] : names);
            return Arrays.equals(new String[]{"1.jpg", "2.jpg"}, names);
        });
    }
}
