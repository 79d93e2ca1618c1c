package com.telmeno.core.adcore.core;

import org.json.JSONObject;

/** Supplies the app's common request params (the head the core's requests carry). */
public interface RequestParamsSupplier {
    /**
     * CommonParams uses an empty object instead when no supplier is configured.
     */
    JSONObject getCommonParams();
}
