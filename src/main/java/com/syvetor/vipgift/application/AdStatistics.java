/*
 * Forwards ad-core statistics events to a signed JSON endpoint. The ad SDK receives this class
 * through thirdPartyStatisticsClass in FullSdkAppInit. execUpload then posts each whitelisted
 * event's payload and logs the response or the error.
 */
package com.syvetor.vipgift.application;

import android.content.Context;

import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import unnamed.SignedJsonRequester;

public class AdStatistics implements IThirdPartyStatistics {
    /**
     * Whitelist checked by execUpload; an event not in this list is dropped without being logged
     * or posted.
     */
    private static final List<String> EVENTS = Arrays.asList();

    @Override
    public void execUpload(Context context, String event, JSONObject jsonObject) {
        if (EVENTS.contains(event)) {
            try {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), event + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                SignedJsonRequester.getInstance().postSigned(jsonObject, response -> {
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), response.toString());
                }, error -> {
                    LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
                });
            } catch (Exception e) {
                // A null jsonObject fails at toString and ends up here, so the request is skipped.
                e.printStackTrace();
            }

        }
    }
}
