/*
 * First startup stage, which FullSdkAppInit extends. It fixes the debug switch, pre-initialises
 * Umeng with a metadata key and the channel, turns on automatic page collection and installs a
 * console log adapter. Full Umeng init happens later, in FullSdkAppInit.initUmengAndCrash.
 */
package com.syvetor.vipgift.application;

import android.app.Application;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.vipgift.StringDecoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import unnamed.ConsoleLogAdapter;
import unnamed.DeviceIdProvider;
import unnamed.LogFormatStrategy;
import unnamed.LogUtil;
import unnamed.SwitchStore;

public class UmengAppInit extends BaseAppInit {

    private final boolean debugMode = false;


    public UmengAppInit(Application application) {
        super(application);
    }

    @Override
    public void initUmeng() {
        //设置LOG开关，默认为false
        SwitchStore.setEnabled(debugMode);
        // Umeng logging follows SwitchStore, which the line above sets from debugMode (the
        // constant false).
        UMConfigure.setLogEnabled(SwitchStore.getEnabled());

        String key = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // String.valueOf turns a null channel into the text "null" instead of failing.
        String channel = String.valueOf(DeviceIdProvider.getChannel(application));
        UMConfigure.preInit(application, key, channel);

        //手动设置Activity 页面统计, MANUAL 为手动模式，AUTO为自动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        final LogFormatStrategy config = LogFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        LogUtil.addLogAdapter(new ConsoleLogAdapter(config) {
            @Override
            public boolean isLoggable(int logLevel, String str) {
                // Returns false for every level and tag, so this adapter reports nothing as
                // loggable, even with the debug switch on.
                return false;
            }
        });
    }
}
