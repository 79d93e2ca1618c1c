/* Stand-in for the Meishu ad SDK: a self-rendered feed ad as the app reads it (the app has no Meishu loader). */
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface RecyclerAdData {

    String getTitle();

    String getContent();

    String getIconUrl();

    String[] getImgUrls();

    String getFrom();

    int getInteractionType();

    int getAdPatternType();

    void bindAdToView(Context context, ViewGroup container, List<View> clickViews, RecylcerAdInteractionListener listener);

    void bindMediaView(ViewGroup mediaContainer, RecyclerAdMediaListener listener);

    void destroy();
}
