/*
 * Lombok @Data turns these fields into a mutable bean with generated getters, setters, equals,
 * hashCode and toString over all of them.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

import lombok.Data;

/**
 * State of one cached ad in the ad pool, for the pool/detail/summary reports.
 */
@Data
public class AdStatisticsInfo {
    private String adPosId;
    private String adPosDbId;
    private String adPosName;
    private String vAdPosId;
    private String vAdPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String sessionId;
    private String sourceId;
    private String placementId;
    private int adType;
    private int adStyle;
    private int priority;
    private int weight;
    private int poolSize;
    private String poolDetail;
    private long cacheTime;
    private long expireTime;
    private long useTime;
    private int cacheType;
    private long preEcpm;
    private double ecpm;
    private double bidEcpm;
    /**
     * Starts at -1 rather than 0, so a bidding state that was never set stays apart from any set
     * zero.
     */
    private int biddingState = -1;
    private int hitCount;
    private String extraData;
}
