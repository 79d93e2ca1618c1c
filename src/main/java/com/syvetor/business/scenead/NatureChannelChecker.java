/*
 * Answers the prejudge request about whether this launch counts as nature, preferring the static
 * natureFlag supplied through setNatureFlag. requestPrejudge first calls ensureNatureFlag, which
 * either waits for the flag or loads it from secondary prefs. It then reports true when the flag
 * is true and otherwise falls back to the bean's isNatureChannel. natureFlag is static and each
 * new instance resets it to null, so constructing a checker discards any earlier value.
 */
package com.syvetor.business.scenead;

import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.PrefsHelper;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

import unnamed.PrejudgeNatureListener;

/**
 * 判断打开app时，是否是自然量
 * 如果是自然量标记一下
 */
public class NatureChannelChecker implements PrejudgeNatureListener {
    /**
     * 自然量标记
     */
    public static Boolean natureFlag = null;

    public NatureChannelChecker() {
        natureFlag = null;
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestPrejudge(PrejudgeNatureBean prejudgeNatureBean, PrejudgeResultCallback prejudgeResultCallback) {
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + (natureFlag == null));
        ensureNatureFlag();

        Boolean flag = natureFlag;
        // A false flag does not force a false answer; like null, it falls through to the bean's
        // own isNatureChannel.
        if (flag != null && flag) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            prejudgeResultCallback.onResult(true);
        } else {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + prejudgeNatureBean.isNatureChannel);
            prejudgeResultCallback.onResult(prejudgeNatureBean.isNatureChannel);
        }
    }


    /**
     * When ConfigManager reports no pref, this blocks the calling thread and polls natureFlag up
     * to 20 times with 50 ms sleeps, about one second at most. If no value arrives in that time
     * the flag stays null. When a pref exists, the stored boolean is loaded, defaulting to false,
     * and only while the flag is still null.
     */
    public void ensureNatureFlag() {
        if (!ConfigManager.getInstance().hasPref()) {
            int i = 0;
            while (natureFlag == null && i < 20) {
                try {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);

                    Thread.sleep(50);
                    i++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + natureFlag);
        } else {
            if (natureFlag == null) {
                natureFlag = PrefsHelper.getSecondaryPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + natureFlag);
        }
    }

    /**
     * Sets the value that ensureNatureFlag polls for and that requestPrejudge reads.
     */
    public static void setNatureFlag(boolean isNa) {
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isNa);
        natureFlag = isNa;
    }

}
