/*
 * Keeps one statistics bean per ad position id in a process-wide map behind a singleton;
 * AdLoader.show stores its bean under the scene ad id, so getBean gives back the latest stored
 * one.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The statistics bean of the ad last shown for each ad position. */
public final class AdBeanCache {
    private static final AdBeanCache INSTANCE = new AdBeanCache();
    private final Map<String, StatisticsAdBean> beans = new ConcurrentHashMap<>();

    public static AdBeanCache getInstance() {
        return INSTANCE;
    }

    public void putBean(String positionId, StatisticsAdBean bean) {
        // ConcurrentHashMap rejects null keys and values, so these are dropped; a repeat id
        // replaces the older bean.
        if (positionId != null && bean != null) {
            beans.put(positionId, bean);
        }
    }

    public StatisticsAdBean getBean(String positionId) {
        // A null id returns null instead of reaching the map, which would throw.
        return positionId == null ? null : beans.get(positionId);
    }
}
