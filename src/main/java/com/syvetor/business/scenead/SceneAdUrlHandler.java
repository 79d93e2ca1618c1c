/*
 * Opens the URL held in the request's params through RouterNavigator, and does nothing when params
 * is null or the URL is empty.
 */
package com.syvetor.business.scenead;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.business.utils.RouterNavigator;
import com.syvetor.vipgift.StringDecoder;

/**
 * 处理url场景
 */
public class SceneAdUrlHandler implements SceneAdHandler{

    @Override
    public void handle(Context context, SceneAdRequest2 sceneAdRequest2) {
        if (sceneAdRequest2.params != null) {
            String url = sceneAdRequest2.params.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // TextUtils.isEmpty covers both null and zero-length strings, so neither case
            // navigates.
            if (!TextUtils.isEmpty(url)) {
                RouterNavigator.navigateTo(url, context);
            }
        }

    }

}
