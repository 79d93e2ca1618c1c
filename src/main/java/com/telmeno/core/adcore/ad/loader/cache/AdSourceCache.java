package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/** The ids of the ad sources the position configs named, by source type. */
public final class AdSourceCache {
    private static final Map<String, AdSourceIDConfig> CONFIGS = new HashMap<>();

    public static synchronized void put(AdSourceIDConfig config) {
        // One config per source type; a later put for the same type replaces it.
        CONFIGS.put(config.getSourceType(), config);
    }

    public static synchronized Map<String, AdSourceIDConfig> getAllConfigs() {
        // A copy, so callers can iterate it without the lock and cannot change the cache.
        return new HashMap<>(CONFIGS);
    }
}
