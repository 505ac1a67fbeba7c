/*
 * Covers the photo poster reached from the car detail, where XuanChuanActivity lists the car's
 * photos and a tap on one starts HaiBaoActivity. Before each test the stub server starts, the
 * store loads and the marketing user logs in. The poster helper builds the photo grid from
 * Marketing.posterEntry with a given registration value, taps the second photo, checks which
 * picture is passed on, and waits for the poster's brand text. The tests then read the poster's
 * texts, decode its QR code with ZXing, sample picture colours, switch the template category and
 * check the share log on the server.
 */
package com.fenlavel.cardc.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.HaiBaoActivity;
import com.fenlavel.cardc.ui.activity.XuanChuanActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class PosterTest {

    @Before
    public void start() {
        Jobs.startServer();
        Store.load();
        Marketing.logIn();
    }

    /** XuanChuanActivity as the car detail opens it; a tap on a photo opens the poster of that photo. */
    private HaiBaoActivity poster(String shangpai) {
        XuanChuanActivity photos = Robolectric.buildActivity(XuanChuanActivity.class,
                Marketing.posterEntry(shangpai).setClass(org.robolectric.RuntimeEnvironment.getApplication(),
                        XuanChuanActivity.class)).setup().get();
        GridView grid = photos.findViewById(R.id.gv_pic);
        // Position 1 is the second photo, so the poster intent must carry PICS[1] and not the
        // first picture.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent next = shadowOf(photos).getNextStartedActivity();
        assertEquals(Marketing.PICS[1], next.getStringExtra("pic"));
        HaiBaoActivity poster = Robolectric.buildActivity(HaiBaoActivity.class, next).setup().get();
        TextView brand = poster.findViewById(R.id.hb_clpp);
        // Each test starts only once hb_clpp has any text, which marks the poster as filled in.
        Jobs.waitUntil("the poster", () -> brand.getText().length() > 0);
        return poster;
    }

    /**
     * Reads the QR code an ImageView shows. The bitmap's pixels are copied row after row into an
     * int array of width times height, then wrapped as luminance data and binarized. They are
     * decoded with PURE_BARCODE, which tells the reader the image holds only the code; decode
     * throws if none is found.
     */
    static String qrCode(ImageView view) throws Exception {
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void aPhotosPosterCarriesTheCarAndItsQrCodeAndItsShareIsLogged() throws Exception {
        HaiBaoActivity poster = poster("2018 5");
        assertEquals("大众朗逸", ((TextView) poster.findViewById(R.id.hb_clpp)).getText().toString());
        // The registration value "2018 5" becomes the year and month text, then two spaces, then
        // the mileage 3.2 followed by 万公里.
        assertEquals("2018年5月上牌  3.2万公里", ((TextView) poster.findViewById(R.id.hb_xslc)).getText().toString());
        assertEquals("8.80万", ((TextView) poster.findViewById(R.id.hb_price)).getText().toString());
        // The code must carry the car id C1001 with the stored erpid and username.
        assertEquals("http://c5.portal.example/Mobile/car/CarView.aspx?id=C1001&erpid=1001&username=zhangsan",
                qrCode(poster.findViewById(R.id.iv_erwei)));

        Marketing.click(poster.findViewById(R.id.txt_shareto));
        // The share tap must add exactly one sharelogs row, with laiyuan 海报, carid C1001, shareto
        // weixin and erpid 1001.
        Jobs.waitUntil("the share's log", () -> Jobs.rows("sharelogs").size() == 1);
        Map<String, Object> log = Marketing.last("sharelogs");
        assertEquals("海报|C1001|weixin|1001", log.get("laiyuan") + "|" + log.get("carid") + "|" + log.get("shareto")
                + "|" + log.get("erpid"));
        // Apart from the server row, the app must still toast 分享成功.
        Jobs.waitUntil("the reply", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thePosterShowsItsTemplateAndTheLogo() {
        HaiBaoActivity poster = poster("2018 5");
        // the stand-in's placeholders tell the kinds apart by colour; a failed load shows the grey nullpic
        assertEquals(0xff5e35b1, centre(poster.findViewById(R.id.image_shareoff)));
        assertEquals(0xffe53935, centre(poster.findViewById(R.id.ivLogo)));
    }

    /** The colour at the middle of the picture the view shows, once it shows one. */
    private static int centre(ImageView view) {
        // A view may first hold some other drawable, so sampling waits for a BitmapDrawable. It
        // reads the pixel at width/2 and height/2, which is 32, 24 for a 64 x 48 picture.
        Jobs.waitUntil("the picture", () -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    @Test
    public void anotherCategoryShowsItsTemplatesWithTheHotline() {
        HaiBaoActivity poster = poster("2018 5");
        RadioGroup categories = poster.findViewById(R.id.hb_radiogroup);
        // The first category must be 推荐. Tapping the second one must put two templates in rcv and
        // show the hotline in tv_telpos.
        assertEquals("推荐", ((TextView) categories.getChildAt(0)).getText().toString());

        Marketing.click(categories.getChildAt(1));
        assertEquals(2, ((RecyclerView) poster.findViewById(R.id.rcv)).getAdapter().getItemCount());
        assertEquals("热线电话: 13800000001", ((TextView) poster.findViewById(R.id.tv_telpos)).getText().toString());
    }

    @Test
    public void aCarWithoutRegistrationDateShowsOnlyItsMileage() {
        // A blank registration value drops the year and month numbers but keeps their labels, so
        // the text begins 年月上牌 and still ends with the mileage.
        HaiBaoActivity poster = poster(" ");
        assertEquals("年月上牌  3.2万公里", ((TextView) poster.findViewById(R.id.hb_xslc)).getText().toString());
    }
}
