package com.sensorsdata.analytics.android.sdk;

/** Stand-in for the Sensors Analytics SDK's options: the stand-in sends nothing, so the options are dropped. */
public class SAConfigOptions {

    public SAConfigOptions(String serverUrl) {
    }

    public SAConfigOptions setAutoTrackEventType(int eventType) {
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        return this;
    }

    public SAConfigOptions disableDataCollect() {
        return this;
    }
}
