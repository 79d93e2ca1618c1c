/* Stand-in for the Meishu ad SDK: feed ad video events. */
package com.meishu.sdk.core.ad.recycler;

public interface RecyclerAdMediaListener {

    void onVideoLoaded();

    void onVideoError();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();
}
