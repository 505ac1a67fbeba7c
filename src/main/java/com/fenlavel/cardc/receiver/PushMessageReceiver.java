/*
 * Runs when the user opens a push notification and hands it to the running MainActivity held by
 * MyApplication; it never starts an activity itself.
 */
package com.fenlavel.cardc.receiver;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.MyApplication;
import com.fenlavel.cardc.dto.AliPushDto;
import com.google.gson.Gson;

/**
 * 阿里推送: 点开通知后按附加字段(AliPushDto)的type交给首页:
 * Web 打开推送网页, XiaoXi 切到消息页签, 其余打开消息列表
 */
public class PushMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        MainActivity main = MyApplication.getMainActivity();
        // With no live main activity there is nothing to route to, so the tap is dropped.
        if (main == null || main.isDestroyed()) {
            return;
        }
        // Gson returns null for null or empty extras, and that case falls through to the message
        // list.
        AliPushDto dto = new Gson().fromJson(extraMap, AliPushDto.class);
        if (dto != null && "Web".equals(dto.getType())) {
            main.goToWebView(dto);
        } else if (dto != null && "XiaoXi".equals(dto.getType())) {
            main.goToPushLocalXiaoXiCenter();
        } else {
            main.goToPushXiaoXiCenterActivty();
        }
    }
}
