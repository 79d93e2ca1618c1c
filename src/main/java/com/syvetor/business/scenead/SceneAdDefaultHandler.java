/*
 * Ignores the request and the given context, and opens UrlBuilder's recommend URL through
 * RouterNavigator with the application context.
 */
package com.syvetor.business.scenead;

import android.content.Context;

import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.RouterNavigator;

import unnamed.UrlBuilder;

/**
 * 打开推荐页
 */
public class SceneAdDefaultHandler implements SceneAdHandler {

    @Override
    public void handle(Context context, SceneAdRequest2 sceneAdRequest2) {
        String url = UrlBuilder.getRecommendUrl();
        RouterNavigator.navigateTo(url, AppHelper.getApplication());
    }
}
