/*
 * Stand-in for the Baidu ad SDK: a self-rendered picture ad built from the request (no images, no video, no app);
 * once its registered container is on screen it answers onADExposed, a click on a registered view onAdClick.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class XAdNativeResponse implements NativeResponse {

    private static final int STYLE_LARGE_IMAGE = 28;
    private static final int ACTION_LANDING_PAGE = 1;

    private final String adPlaceId;

    XAdNativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    @Override
    public String getECPMLevel() {
        return StandIn.ecpmLevel();
    }

    @Override
    public void biddingSuccess(String secondPrice) {
    }

    @Override
    public void biddingFail(String reason) {
    }

    @Override
    public int getStyleType() {
        return STYLE_LARGE_IMAGE;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        List<View> views = new ArrayList<>(clickViews);
        views.addAll(creativeViews);
        for (View view : views) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        AdStandIn.whenShown(container != null ? container : clickViews.get(0), listener::onADExposed);
    }

    @Override
    public void recordImpression(View view) {
        // the exposure was answered already; there is no server to tell
    }

    @Override
    public String getTitle() {
        return "Stand-in ad";
    }

    @Override
    public String getDesc() {
        return "slot " + adPlaceId;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public int getAdActionType() {
        return ACTION_LANDING_PAGE;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    public void preloadVideoMaterial() {
        // a picture ad has no video
    }
}
