/*
 * Maps a scene ad request's type to a handler, and launches scene ads by route. createHandler
 * compares the type with three decoded constants and returns the JSON, default or URL handler for
 * the matching one. It returns null for a null request, a null type or a type that matches none.
 * launchSceneAd wraps head in a JSON params object and navigates to a decoded ARouter path,
 * passing a fixed value and that JSON as string extras. It then records a Sensors Data event
 * carrying the same head.
 */
package com.syvetor.business.scenead;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.statistics.TrackingKeys;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调起场景广告的分发器
 */
public class SceneAdDispatcher {

    public SceneAdHandler createHandler(SceneAdRequest2 sceneAdRequest2) {
        if (sceneAdRequest2 == null || sceneAdRequest2.type == null) {
            return null;
        }

        SceneAdHandler sceneAdHandler = null;

        String type = sceneAdRequest2.type;
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sceneAdHandler = new SceneAdJsonHandler();
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sceneAdHandler = new SceneAdDefaultHandler();
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sceneAdHandler = new SceneAdUrlHandler();
        }

        return sceneAdHandler;
    }

    public static void launchSceneAd(String head) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), head);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Two string extras are passed: a fixed decoded value and the params JSON as text.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), params.toString()).navigation();



        JSONObject properties = new JSONObject();
        try {
            properties.put(TrackingKeys.sceneHead, head);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tracking runs after navigation and uses its own properties object, built from the same
        // head.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
    }
}
