/*
 * Lets the user fill twenty-six photo slots for a vehicle record and returns the list of saved
 * image paths to the caller. Each slot is an ImageView with a request code from 101 to 126, filled
 * by taking a photo or picking an image. Server pictures arrive as PicURL entries and are loaded
 * into slots by description through Volley, while local paths are put back into slots by the code
 * in their file name. A chosen image is shown at once; a background thread then recompresses it,
 * writes a copy named "<wtbh>-<code>.jpg" to the external cache folder and appends that path to
 * listpicPath on the main thread. The list and the pending camera file are kept across recreation
 * through the saved instance state, and the list is returned as the activity result when the user
 * leaves.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.MyApplication;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.PicURL;
import com.fenlavel.cardc.ui.dialog.SelectPicWindowDialog;
import com.fenlavel.cardc.util.ImagesUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//上传图片界面
public class UploadPicActivity extends BaseActivity{

    @BindView(R.id.tv_qita_two)
    ImageView tvQitaTwo;
    @BindView(R.id.tv_qita_one)
    ImageView tvQitaOne;
    @BindView(R.id.tv_cheliangmingpai)
    ImageView tvCheliangmingpai;
    @BindView(R.id.tv_maizhushenfenzheng)
    ImageView tvMaizhushenfenzheng;
    @BindView(R.id.tv_yuancheshenfenzheng)
    ImageView tvYuancheshenfenzheng;
    @BindView(R.id.tv_gouzhishuizheng)
    ImageView tvGouzhishuizheng;
    @BindView(R.id.tv_yuanshifapiao)
    ImageView tvYuanshifapiao;
    @BindView(R.id.tv_cheliangpaizhao)
    ImageView tvCheliangpaizhao;
    @BindView(R.id.tv_dengjizheng)
    ImageView tvDengjizheng;
    @BindView(R.id.tv_xingshizheng)
    ImageView tvXingshizheng;
    @BindView(R.id.tv_yaoshi)
    ImageView tvYaoshi;
    @BindView(R.id.tv_houpainei)
    ImageView tvHoupainei;
    @BindView(R.id.tv_qianpainei)
    ImageView tvQianpainei;
    @BindView(R.id.tv_neishi)
    ImageView tvNeishi;
    @BindView(R.id.tv_qianpaizhongkong)
    ImageView tvQianpaizhongkong;
    @BindView(R.id.tv_yibiaopan)
    ImageView tvYibiaopan;
    @BindView(R.id.tv_houbeixiang)
    ImageView tvHoubeixiang;
    @BindView(R.id.tv_fadongji)
    ImageView tvFadongji;
    @BindView(R.id.tv_lungu)
    ImageView tvLungu;
    @BindView(R.id.tv_chemen)
    ImageView tvChemen;
    @BindView(R.id.tv_houweideng)
    ImageView tvHouweideng;
    @BindView(R.id.tv_zuoqiandeng)
    ImageView tvZuoqiandeng;
    @BindView(R.id.tv_cheshencemian)
    ImageView tvCheshencemian;
    @BindView(R.id.tv_zuoqian45)
    ImageView tvZuoqian45;
    @BindView(R.id.tv_zhenghoufang)
    ImageView tvZhenghoufang;
    @BindView(R.id.tv_zhengqian)
    ImageView tvZhengqian;
    /**
     * The dialog currently shown; choosePic replaces it on each slot click and MenuOnClick
     * dismisses it before acting on the chosen button.
     */
    SelectPicWindowDialog menuWindow;

    /**
     * Paths of the cache copies written by saveMyBitmap, one per save; it is changed only on the
     * main thread and is what getData returns to the caller.
     */
    private ArrayList<String> listpicPath = new ArrayList<String>();

    /**
     * Prefix of every file name written here, so a copy is named "<wtbh>-<code>.jpg"; if the extra
     * is missing, string concatenation gives names such as "null-101.jpg".
     */
    String wtbh;
    /**
     * Source path of the most recent captured or picked image; onActivityResult hands it to the
     * background save, and it keeps its old value when neither branch there sets it.
     */
    private String picPath = null;
    /**
     * Camera target, set in MenuOnClick before the camera starts and read back in
     * onActivityResult; it is saved with the instance state because the activity may be recreated
     * while the camera app is in front.
     */
    File outFile;
    /**
     * External cache folder where recompressed copies go; it is set in onCreate before any save
     * thread can start.
     */
    File saveFolder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById and ButterKnife.bind below, which look up
        // views in it.
        baseSetContentView(R.layout.activity_upload_pic);
        wtbh = getIntent().getStringExtra("wtbh");

        List<PicURL> picURLList = getIntent().getParcelableArrayListExtra("picURLList"); //获取绑定图片url
        // This replaces the field's initial empty list with the caller's list, or, when the screen
        // is recreated, with the list and camera target it saved. It is null if the caller sent no
        // "listPicPath" extra.
        listpicPath = getIntent().getStringArrayListExtra("listPicPath");   //获取绑定图片路径
        // A saved state overrides the intent extra, so images added before recreation are kept.
        if (savedInstanceState != null) {
            listpicPath = savedInstanceState.getStringArrayList("listPicPath");
            outFile = (File) savedInstanceState.getSerializable("outFile");
        }

        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        txtTitle.setText("车辆照片和证件资料");

        ImageView ivBack=(ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar arrow leaves the same way as the back key, returning the current
                // list as the result.
                getData();
            }
        });

        // Binding must come before bindUrlPic and bindLocalPic, which write into the bound
        // ImageView fields; until this call those fields are null.
        ButterKnife.bind(this);

        saveFolder = this.getApplicationContext().getExternalCacheDir();

        // Remote images are requested first and local ones are bound right after, but Volley
        // results arrive later, so a server image can replace a local one in the same slot once
        // its download finishes.
        if (picURLList != null && picURLList.size() > 0) {

            System.out.println("---------------------"+picURLList.size());
            bindUrlPic(picURLList);
        }

        if (listpicPath != null && listpicPath.size() > 0) {
            bindLocalPic(listpicPath);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Routes each PicURL to its slot by comparing its description with fixed labels. The first
     * matching label wins, entries with no match are skipped, and a null description throws
     * NullPointerException here. Every label must match exactly except the key slot, which takes
     * any description containing "钥匙", so a label such as "备用钥匙" also lands in tvYaoshi.
     */
    private void bindUrlPic(List<PicURL> picURLList) {
        for (int i = 0; i < picURLList.size(); i++) {

            String urlPath = picURLList.get(i).getUrl();
            if (picURLList.get(i).getDescription().equals("正前")) {
                readBitmapViaVolley(urlPath,tvZhengqian);

            } else if (picURLList.get(i).getDescription().equals("正后方")) {
                readBitmapViaVolley(urlPath,tvZhenghoufang);
            } else if (picURLList.get(i).getDescription().equals("左前45度")) {
                readBitmapViaVolley(urlPath,tvZuoqian45);
            } else if (picURLList.get(i).getDescription().equals("车身侧面")) {
                readBitmapViaVolley(urlPath,tvCheshencemian);
            } else if (picURLList.get(i).getDescription().equals("左前灯")) {
                readBitmapViaVolley(urlPath,tvZuoqiandeng);
            } else if (picURLList.get(i).getDescription().equals("后尾灯")) {
                readBitmapViaVolley(urlPath,tvHouweideng);
            } else if (picURLList.get(i).getDescription().equals("车门")) {
                readBitmapViaVolley(urlPath,tvChemen);
            } else if (picURLList.get(i).getDescription().equals("轮毂")) {
                readBitmapViaVolley(urlPath,tvLungu);
            } else if (picURLList.get(i).getDescription().equals("发动机")) {
                readBitmapViaVolley(urlPath,tvFadongji);
            } else if (picURLList.get(i).getDescription().equals("后备箱")) {
                readBitmapViaVolley(urlPath,tvHoubeixiang);
            } else if (picURLList.get(i).getDescription().equals("仪表盘")) {
                readBitmapViaVolley(urlPath,tvYibiaopan);
            } else if (picURLList.get(i).getDescription().equals("前排中控")) {
                readBitmapViaVolley(urlPath,tvQianpaizhongkong);
            } else if (picURLList.get(i).getDescription().equals("内饰")) {
                readBitmapViaVolley(urlPath,tvNeishi);
            } else if (picURLList.get(i).getDescription().equals("前排内")) {
                readBitmapViaVolley(urlPath,tvQianpainei);
            } else if (picURLList.get(i).getDescription().equals("后排内")) {
                readBitmapViaVolley(urlPath,tvHoupainei);
            } else if (picURLList.get(i).getDescription().contains("钥匙")) {
                readBitmapViaVolley(urlPath,tvYaoshi);
            } else if (picURLList.get(i).getDescription().equals("行驶证")) {
                readBitmapViaVolley(urlPath,tvXingshizheng);
            } else if (picURLList.get(i).getDescription().equals("机动车登记证")) {
                readBitmapViaVolley(urlPath,tvDengjizheng);
            } else if (picURLList.get(i).getDescription().equals("车辆牌照")) {
                readBitmapViaVolley(urlPath,tvCheliangpaizhao);
            } else if (picURLList.get(i).getDescription().equals("原始购车发票")) {
                readBitmapViaVolley(urlPath,tvYuanshifapiao);
            } else if (picURLList.get(i).getDescription().equals("购置税证")) {
                readBitmapViaVolley(urlPath,tvGouzhishuizheng);
            } else if (picURLList.get(i).getDescription().equals("原车主身份证")) {
                readBitmapViaVolley(urlPath,tvYuancheshenfenzheng);
            } else if (picURLList.get(i).getDescription().equals("买主身份证")) {
                readBitmapViaVolley(urlPath,tvMaizhushenfenzheng);
            } else if (picURLList.get(i).getDescription().equals("车辆铭牌")) {
                readBitmapViaVolley(urlPath,tvCheliangmingpai);
            } else if (picURLList.get(i).getDescription().equals("其他资料一")) {
                readBitmapViaVolley(urlPath,tvQitaOne);
            } else if (picURLList.get(i).getDescription().equals("其他资料二")) {
                readBitmapViaVolley(urlPath,tvQitaTwo);
            }

        }
    }
    /**
     * Puts each saved local image back into its slot by reading the slot code out of its file
     * name, decoding the file and passing the bitmap through rotaingImageView to bindBitmap.
     */
    private void bindLocalPic(ArrayList<String> listpath) {
        // 显示缩略图，文件名中"-"与".jpg"之间为图片编号
        for (int i = 0; i < listpath.size(); i++) {
            try {
                // indexOf searches the whole path, not just the file name, so for
                // "/a-b/W1-105.jpg" the substring is "b/W1-105", which does not parse, and that
                // entry stays empty.
                String path = listpath.get(i);
                // The number between the first "-" and ".jpg" is used as the slot code for
                // bindBitmap, so a file named "x-105.jpg" fills slot 105. A name that does not
                // parse is skipped, and the entries after it are still shown.
                int no = Integer.parseInt(path.substring(
                        path.indexOf("-") + 1, path.indexOf(".jpg")));
                // ImagesUtil.getImageBitmap decodes the file, and rotaingImageView then reads its
                // width and height.
                Bitmap bitmap = ImagesUtil.getImageBitmap(path);
                bitmap = rotaingImageView(0, bitmap);
                bindBitmap(no, bitmap);
            } catch (Exception e) {
                // Any failure, such as a parse error or a bitmap that could not be read, is
                // printed and the loop moves on to the next path.
                e.printStackTrace();
            }
        }

    }

    @OnClick(value = {R.id.tv_zhengqian, R.id.tv_zhenghoufang, R.id.tv_zuoqian45, R.id.tv_cheshencemian, R.id.tv_zuoqiandeng,
    R.id.tv_houweideng, R.id.tv_chemen, R.id.tv_lungu, R.id.tv_fadongji, R.id.tv_houbeixiang, R.id.tv_yibiaopan, R.id.tv_qianpaizhongkong,
    R.id.tv_neishi, R.id.tv_qianpainei, R.id.tv_houpainei, R.id.tv_yaoshi, R.id.tv_xingshizheng, R.id.tv_dengjizheng, R.id.tv_cheliangpaizhao,
    R.id.tv_yuanshifapiao, R.id.tv_gouzhishuizheng, R.id.tv_yuancheshenfenzheng, R.id.tv_maizhushenfenzheng, R.id.tv_cheliangmingpai,
    R.id.tv_qita_one, R.id.tv_qita_two})
    public void onImgClick(View v) {
        // Each slot maps to request code 100 plus its position, from 101 for the front view to 126
        // for the second extra document. The same code becomes the camera file suffix, the
        // startActivityForResult request code and the bindBitmap case, so all three must stay in
        // step.
        switch (v.getId()) {
            case R.id.tv_zhengqian://拍照正前 01
                choosePic(101);
                break;
            case R.id.tv_zhenghoufang://拍照正后方 02
                choosePic(102);
                break;
            case R.id.tv_zuoqian45://拍照左前45度 03
                choosePic(103);
                break;
            case R.id.tv_cheshencemian://拍照车身侧面 04
                choosePic(104);
                break;
            case R.id.tv_zuoqiandeng://拍照左前灯 05
                choosePic(105);
                break;
            case R.id.tv_houweideng://拍照后尾灯 06
                choosePic(106);
                break;
            case R.id.tv_chemen://拍照车门07
                choosePic(107);
                break;
            case R.id.tv_lungu://拍照轮毂08
                choosePic(108);
                break;
            case R.id.tv_fadongji://拍照发动机09
                choosePic(109);
                break;
            case R.id.tv_houbeixiang://拍照后备箱10
                choosePic(110);
                break;
            case R.id.tv_yibiaopan://拍照仪表盘11
                choosePic(111);
                break;
            case R.id.tv_qianpaizhongkong://拍照前排中控12
                choosePic(112);
                break;
            case R.id.tv_neishi://拍照内饰13
                choosePic(113);
                break;
            case R.id.tv_qianpainei://拍照前排内14
                choosePic(114);
                break;
            case R.id.tv_houpainei://拍照后排内15
                choosePic(115);
                break;
            case R.id.tv_yaoshi://拍照钥匙16
                choosePic(116);
                break;
            case R.id.tv_xingshizheng://拍照行驶证17
                choosePic(117);
                break;
            case R.id.tv_dengjizheng://拍照登记证18
                choosePic(118);
                break;
            case R.id.tv_cheliangpaizhao://拍照车辆牌照19
                choosePic(119);
                break;
            case R.id.tv_yuanshifapiao://拍照原始发票20
                choosePic(120);
                break;
            case R.id.tv_gouzhishuizheng://购置税证21
                choosePic(121);
                break;
            case R.id.tv_yuancheshenfenzheng://拍照原车身份证22
                choosePic(122);
                break;
            case R.id.tv_maizhushenfenzheng://拍照买主身份证23
                choosePic(123);
                break;
            case R.id.tv_cheliangmingpai://拍照车辆铭牌24
                choosePic(124);
                break;
            case R.id.tv_qita_one://拍照其它资料125
                choosePic(125);
                break;
            case R.id.tv_qita_two://拍照其它资料226
                choosePic(126);
                break;
        }

    }

    /**
     * 返回图片路径列表并关闭界面
     */
    private void getData() {
        // The result code is RESULT_OK on this path, and the list may be null when the caller sent
        // none and nothing was restored.
        Intent data = new Intent();
        data.putStringArrayListExtra("listPicPath", listpicPath);
        setResult(RESULT_OK, data);
        UploadPicActivity.this.finish();
        // Called after finish so the given enter and exit animations replace the default
        // transition.
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    @Override
    public void onBackPressed() {
        // getData() sets the result before finishing the activity
        getData();
    }

    /**
     * 弹出对话框
     */
    private void choosePic(int requestCode) {
        // A new dialog is built per click with a listener that carries the slot code, so the
        // camera or picker result comes back tagged with the slot that was tapped.
        menuWindow = new SelectPicWindowDialog(UploadPicActivity.this,
                new MenuOnClick(requestCode));
        // 显示窗口
        menuWindow.showAtLocation((View) findViewById(R.id.nima),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Handles the dialog buttons for one slot; mMark is the slot code from 101 to 126 and serves
     * both as the request code and in the camera file name.
     */
    private class MenuOnClick implements View.OnClickListener {

        int mMark;
        public MenuOnClick(int mark) {
            this.mMark = mark;
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed before either branch runs, so no window stays open whichever
            // button was pressed.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:

                    // The camera writes to shared storage, so external storage must be mounted;
                    // otherwise a short toast is shown and no camera starts.
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        Intent camera = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);

                        File path = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES);

                        if (!path.exists()) {
                            path.mkdirs();
                        }

                        // Stored in the field rather than a local because onActivityResult reads
                        // it after the camera returns; for wtbh "W1" and slot 103 the file is
                        // "W1-103.jpg" in the public Pictures folder.
                        outFile = new File(path, wtbh+"-"+mMark + ".jpg");

                        // EXTRA_OUTPUT asks the camera to write the full picture to this file
                        // instead of returning a thumbnail in the result Intent.
                        camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
                        startActivityForResult(camera, mMark);
                    } else {
                        Toast.makeText(UploadPicActivity.this, "没有SD卡读写权限", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.btn_pick_photo:

                    Intent intent = new Intent();
                    intent.setType("image/*");//选择图片
                    // API 19 and later use the document picker and older versions the generic
                    // content chooser; either way the chosen image comes back as the result's Uri.
                    if (Build.VERSION.SDK_INT >= 19){
                        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    }else{
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                    }
                    startActivityForResult(intent, mMark);

                    break;
                default:
                    break;
            }

        }

    }

    /**
     * 回调函数
     *
     * @param requestCode 图片编号
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // bitmap stays null when no branch decodes an image, and bindBitmap then clears that
        // slot's picture.
        Bitmap bitmap = null;
        try {
            // A null Intent, or one without a Uri, is taken to mean a camera capture. With
            // EXTRA_OUTPUT set, the photo goes to outFile instead of coming back in the result, so
            // outFile must still hold the target from the last camera request.
            if (data == null || data.getData() == null) {
                // outFile is null if no camera request was made in this instance and none was
                // restored from state, and then no image is loaded.
                if (outFile != null) {
                    // getCanonicalPath resolves the file path and can throw IOException, the only
                    // exception caught below.
                    picPath = outFile.getCanonicalPath();
                    if (picPath != null) {
                        Log.i("拍照路径", picPath);
                        bitmap = ImagesUtil.getImageBitmap(picPath);
                        bitmap = rotaingImageView(0, bitmap);
                        Log.i("运行此处", "");
                    }
                }
            } else if (data != null) {

                Uri outUri = data.getData();
                Log.i("相册路径", ""+outUri.toString());

                // ImagesUtil.getPath turns the Uri into a file path, which the background save
                // reads again later.
                picPath = ImagesUtil.getPath(this, outUri);

                bitmap = ImagesUtil.getImageBitmap(picPath);
                bitmap = rotaingImageView(0, bitmap);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println("文件名:==" + picPath);
        // A cancelled camera or picker leaves the slot and the list unchanged, since only
        // RESULT_OK shows the image and saves a copy. requestCode is the slot code passed to
        // startActivityForResult, so it selects the ImageView directly.
        if (resultCode == RESULT_OK) {
            bindBitmap(requestCode, bitmap);
            // Scaling and writing the copy happen off the main thread. The copy's path is then
            // appended to listpicPath on the main thread.
            Thread thread = new Thread(new Test(saveFolder, picPath, requestCode));
            thread.start();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are read back in onCreate; outFile can go in the Bundle as a Serializable
        // because File implements it.
        outState.putStringArrayList("listPicPath", listpicPath);
        outState.putSerializable("outFile", outFile);

    }


    /**
     * 绑定bitmap
     *
     * @param mark
     */
    private void bindBitmap(int mark, Bitmap bitmap) {
        // Slot codes 101 to 126 match the cases in onImgClick; any other code, for example one
        // parsed from a file name, does nothing.
        switch (mark) {
            case 101:
                tvZhengqian.setImageBitmap(bitmap);
                break;
            case 102:
                tvZhenghoufang.setImageBitmap(bitmap);
                break;
            case 103:
                tvZuoqian45.setImageBitmap(bitmap);
                break;
            case 104:
                tvCheshencemian.setImageBitmap(bitmap);
                break;
            case 105:
                tvZuoqiandeng.setImageBitmap(bitmap);
                break;
            case 106:
                tvHouweideng.setImageBitmap(bitmap);
                break;
            case 107:
                tvChemen.setImageBitmap(bitmap);
                break;
            case 108:
                tvLungu.setImageBitmap(bitmap);
                break;
            case 109:
                tvFadongji.setImageBitmap(bitmap);
                break;
            case 110:
                tvHoubeixiang.setImageBitmap(bitmap);
                break;
            case 111:
                tvYibiaopan.setImageBitmap(bitmap);
                break;
            case 112:
                tvQianpaizhongkong.setImageBitmap(bitmap);
                break;
            case 113:
                tvNeishi.setImageBitmap(bitmap);
                break;
            case 114:
                tvQianpainei.setImageBitmap(bitmap);
                break;
            case 115:
                tvHoupainei.setImageBitmap(bitmap);
                break;
            case 116:
                tvYaoshi.setImageBitmap(bitmap);
                break;
            case 117:
                tvXingshizheng.setImageBitmap(bitmap);
                break;
            case 118:
                tvDengjizheng.setImageBitmap(bitmap);
                break;
            case 119:
                tvCheliangpaizhao.setImageBitmap(bitmap);
                break;
            case 120:
                tvYuanshifapiao.setImageBitmap(bitmap);
                break;
            case 121:
                tvGouzhishuizheng.setImageBitmap(bitmap);
                break;
            case 122:
                tvYuancheshenfenzheng.setImageBitmap(bitmap);
                break;
            case 123:
                tvMaizhushenfenzheng.setImageBitmap(bitmap);
                break;
            case 124:
                tvCheliangmingpai.setImageBitmap(bitmap);
                break;
            case 125:
                tvQitaOne.setImageBitmap(bitmap);
                break;
            case 126:
                tvQitaTwo.setImageBitmap(bitmap);
                break;
        }
    }


    /**
     *volley加载网络图片，控制图片的适配长宽，显示到image中
     * @param url
     * @param image
     */
    public void readBitmapViaVolley(String url, final ImageView image) {

        // Volley decodes the response scaled down to fit within 300 by 200 pixels while keeping
        // the aspect ratio, so the thumbnails stay small in memory.
        ImageRequest request = new ImageRequest(
                url,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        // Volley delivers responses on the main thread, so the view can be set
                        // directly; a failed download leaves the slot as it was.
                        image.setImageBitmap(bitmap);
                    }
                }, 300, 200, Bitmap.Config.ARGB_8888,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        // The request runs once it joins the shared queue from MyApplication; the listener keeps
        // its ImageView until the response arrives.
        MyApplication.getHttpQueues().add(request);
    }
    //*************** Bitmap 旋转方向************

    /**
     * @param angle
     * @param bitmap
     * @return Bitmap
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片
        Matrix matrix = new Matrix();
        // postRotate takes degrees about the origin, and createBitmap shifts the result so the
        // whole rotated image fits, so turning a 400 by 300 bitmap by 90 degrees gives 300 by 400.
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // A null bitmap fails at getWidth with NullPointerException, so callers must pass a
        // decoded image.
        return resizeBitmap;
    }

    //**********bitmap压缩处理 ******************

    /**
     * 压缩图片
     *
     * @param bitmap
     * @return
     */
    private Bitmap compressImage(Bitmap bitmap) {
        // Re-encodes the bitmap as JPEG until the bytes fit in 1000 KB, then decodes those bytes
        // into a new Bitmap, so the caller gets an image that has already lost the JPEG quality
        // needed to meet the limit.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // The size test counts whole kilobytes by integer division, so 1,024,999 bytes count as
        // 1000 KB and pass. Each pass encodes at the current quality and then lowers it by one:
        // for an image of 1500 KB at quality 100, the passes try 100, 99, 98 and so on until one
        // fits.
        while (baos.toByteArray().length / 1024 > 1000) {	//循环判断如果压缩后图片是否大于1m,大于继续压缩

            // Without the reset each pass would append to the earlier output and the size would
            // only grow.
            baos.reset(); // 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 1;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream2中
        // The returned bitmap is decoded from the smaller JPEG and is a separate object from the
        // input.
        Bitmap bitmap2 = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream2数据生成图片
        return bitmap2;
    }

    /**
     * 保存bitmap对象到文件中
     *
     * @param bitmap
     */
    public void saveMyBitmap(Bitmap bitmap, String filepath) {
        // Create a media file name
        System.out.println("wenjianmming===="+filepath);

        // Only the last part of filepath is kept, so a full path and a bare name give the same
        // cache file name.
        String name = new File(filepath).getName();

        // The copy goes into the external cache folder under the name it is given,
        // "<wtbh>-<slot>.jpg", so bindLocalPic can put a gallery picture back in its slot too.
        File mediaFile = new File(saveFolder, name);

        // Removing the old file first means saving the same slot again leaves one file on disk.
        if (mediaFile.exists()) {
            mediaFile.delete();
        }

        try (FileOutputStream b = new FileOutputStream(mediaFile)) {
            // Quality 100 writes the already reduced image back to disk, so the size cap comes
            // from the earlier compressImage step.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
            b.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The cache path is recorded even if the write failed, because it is added after the
        // catch. Saving the same file name again replaces the file on disk but adds its path to
        // the list a second time. The list is changed on the main thread, where it is read.
        final String savedPath = mediaFile.getPath();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listpicPath.add(savedPath);
                System.out.println("*****************listpath1.size=="+listpicPath.size());
            }
        });

    }


    /**
     * 从sd卡读出图片并压缩
     *
     * @param srcPath
     * @return
     */
    private Bitmap getImage(String srcPath) {
        // Reads the file in two passes: the first, with inJustDecodeBounds set, fills only
        // outWidth and outHeight and returns no pixels, and the second decodes the image.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 开始读入图片，此时把options.inJustDecodeBounds
        // 设回true了
        BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空

        // Cleared so that the second decodeFile returns pixels.
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1280f;
        float ww = 720f;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int be = 1;
        if (w > h && w > ww) {//缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据宽度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        // A sample size of 1 decodes at full resolution, so the size cut comes only from
        // compressImage's quality steps.
        newOpts.inSampleSize = 1;// 设置缩放比例

        // decodeFile returns null for a missing or unreadable file, and compressImage needs a
        // non-null bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
    }


    /**
     * Background job that loads mPath at full size, caps its JPEG size and saves it to the cache
     * under the slot's name, reading the activity's wtbh and saveFolder fields.
     */
    class Test extends Thread {

        File mSaveFolder;
        String mPath;
        int mNo;

        public Test(File savePath, String path, int no) {
            mSaveFolder = savePath;
            mPath = path;
            mNo = no;
        }

        @Override
        public void run() {
            // Gives this thread its own Looper before any work runs.
            Looper.prepare();
            saveFolder.listFiles();
            Bitmap clickPhoto = null;
            // mPath is the captured or picked source image, not the cache copy.
            clickPhoto = getImage(mPath);
            // The file name is rebuilt from wtbh and the slot code, so for "W1" and slot 120 the
            // copy is "<cache>/W1-120.jpg" whatever the source file was called.
            saveMyBitmap(clickPhoto, wtbh + "-" + mNo + ".jpg");

            // Looper.loop() only returns once the looper is quit, so it is quit first and the
            // thread ends when the save is done.
            Looper.myLooper().quitSafely();
            Looper.loop();
        }
    }


}
