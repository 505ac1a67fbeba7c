/*
 * Sends an image file plus text fields to a server as a multipart form POST, using the OkHttp
 * client held by OkHttpUtils. upload does the work synchronously on the calling thread and returns
 * the reply body as a string. uploadFile runs the same call on a fresh thread and keeps nothing
 * from it. The single instance holds no state, so both paths may run at the same time.
 */
package com.fenlavel.cardc.util;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传(multipart 表单, 文件字段名由调用方给出), 在子线程里发送
 */
public class ImgUpLoadUtil {

    public interface OnUploadProcessListener {
        void onUploadDone(int responseCode, String message);

        void onUploadProcess(int uploadSize);

        void initUpload(int fileSize);
    }

    private static final ImgUpLoadUtil instance = new ImgUpLoadUtil();

    private ImgUpLoadUtil() {
    }

    public static ImgUpLoadUtil getInstance() {
        return instance;
    }

    /**
     * Starts one new thread per call. An IOException is only printed, and the server's reply is
     * not passed back to the caller.
     */
    public void uploadFile(final String filePath, final String fileKey, final String requestURL,
                           final Map<String, String> params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    upload(filePath, fileKey, requestURL, params);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** 同步上传, 返回服务器的回复 */
    static String upload(String filePath, String fileKey, String requestURL, Map<String, String> params)
            throws IOException {
        File file = new File(filePath);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The text fields are added before the file part, so they come first in the form. params
        // must not be null, because its entries are iterated.
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        // The part is labelled image/jpeg whatever the file holds, and the file's own name becomes
        // the part's filename.
        body.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        Request request = new Request.Builder().url(requestURL).post(body.build()).build();
        // execute blocks until the reply arrives. try-with-resources closes the response after the
        // body has been read into the string.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
