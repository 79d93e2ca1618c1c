package com.telmeno.core.base.services;

import android.content.Context;

import com.telmeno.core.base.common.ad.SceneAdPath;

/** The support module's screens (withdraw page, general dialog). */
public interface ISupportService {
    void launchWithdrawActivity(Context context);

    /**
     * sceneAdPath names the scene the dialog's ad is asked for.
     */
    void LaunchGeneralDialog(Context context, int style, String adLocationTag, SceneAdPath sceneAdPath);
}
