/*
 * Stand-in for the Kuaishou ad SDK: a self-rendered picture ad built from the request (no images, no app); once the
 * registered view is on screen it answers onAdShow, a click on a registered view onAdClicked.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class KsNativeAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private static final int LANDING_PAGE = 2;

    private final long posId;

    KsNativeAd(long posId) {
        this.posId = posId;
    }

    public void registerViewForInteraction(ViewGroup root, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        AdStandIn.whenShown(root != null ? root : clickViews.get(0), () -> listener.onAdShow(this));
    }

    public String getAppName() {
        return "Stand-in ad";
    }

    public String getAdDescription() {
        return "slot " + posId;
    }

    public String getAppIconUrl() {
        return null;
    }

    public List<KsImage> getImageList() {
        // Empty here, unlike the SDK, whose picture ads list their images.
        return Collections.emptyList();
    }

    public String getActionDescription() {
        return null;
    }

    public int getInteractionType() {
        return LANDING_PAGE;
    }

    public String getAdSource() {
        return null;
    }

    /** The ad's media view: a plain grey placeholder. */
    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
