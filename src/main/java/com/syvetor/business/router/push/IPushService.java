/*
 * Contract, reached through ARouter, for push notifications. It covers SDK and vendor channel
 * setup, the registration id, enabling and stopping push, alias binding, activity binding,
 * lifecycle registration and showing a notification.
 */
package com.syvetor.business.router.push;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPushService extends IProvider {

    /**
     * The final modifiers on these interface parameters place no constraint on implementations,
     * which may declare their parameters without final.
     */
    void showNotification(Context context, int notificationId, final PendingIntent contentIntent,
                          final String title, final String message, final String notificationUrl,
                          final String imgUrl, final int priority, final String dataId, final String dataType);

    void bindActivity(Activity activity);
    void unbindActivity(Activity activity);

    void registerLifecycle(Application application);

    void initPush();

    /**
     * 获取设备的唯一设备id
     */
    String getRegistrationId();

    /**
     * 停用push
     */
    void stopPush();

    /**
     * 启用push
     */
    void enablePush();

    /**
     * 绑定别名
     */
    void bindAlias(String deviceId);

    /**
     * 初始化推送
     */
    void initSdk(Application app);

    void initVendorPush(Application app);

    void handlePushValue(String value);

    String getInfo();
}
