package com.telmeno.core.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/** The app's own statistics sink the core hands its events to. */
public interface IThirdPartyStatistics {
    /**
     * Takes each event name with its JSON properties for the sink to upload.
     */
    void execUpload(Context context, String event, JSONObject jsonObject);
}
