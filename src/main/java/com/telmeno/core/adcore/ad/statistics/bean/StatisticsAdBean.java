/*
 * Lombok @Data makes a mutable bean per ad request. AdLoader fills position, placement, source and
 * type at construction, stamps the start time at load and the finish time and duration when it
 * ends, sets the eCPM from a bid or network price and the style and advertiser at show time.
 * StatisticsReporter reads the same bean at each funnel step, and AdBeanCache keeps it per
 * position once shown.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

import org.json.JSONObject;

import java.util.List;

import lombok.Data;

/**
 * What the ad core knows about one ad request/show; the statistics reports are built from it.
 */
@Data
public class StatisticsAdBean {
    private String positionId;
    private String adPosId;
    private String adPosDbId;
    private String adPosName;
    private String vAdPosId;
    private String vAdPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private int showLimit;
    private double ecpmLimit;
    private int loadMode;
    private int targetAdWorkerHashCode;
    private String sessionId;
    private String mSessionId;
    private String reqSessionId;
    private String sourceSessionId;
    private String csjRequestId;
    private String placementRequestId;
    private String stgType;
    private String stgId;
    private String stgName;
    private String crowdId;
    private int adModule;
    private String adModuleName;
    private int configResultCode;
    private String configResultMessage;
    private String sourceId;
    private String placementId;
    private String mediation;
    private String mediationId;
    private int priority;
    private int weight;
    private int adType;
    private int adStyle;
    private String adStyleName;
    private int adMode;
    /**
     * setCurADSourceEcpmPrice writes the price in yuan here, for example 12.5 from a bid.
     */
    private double adEcpm;
    private double adEcpmReveal;
    private double trueEcpm;
    private Double promotionPrdEcpm;
    private long startRequestTime;
    private long finishRequestTime;
    /**
     * finishRequest sets this to finishRequestTime minus startRequestTime; a start of 1000 ms and
     * a finish of 1350 ms give 350 ms.
     */
    private long adRequestTake;
    private long s2SRequestPriceTake;
    private long s2SRequestMaterialTake;
    private long adImpressionTake;
    private long adImpressingTake;
    private long adClickTake;
    private long adCloseTake;
    private long adRewardTake;
    private long adRewardCloseTake;
    private long cacheTake;
    /**
     * The -1 defaults here and on the eCPM fields below mark a value never set, apart from a real
     * zero.
     */
    private long stratifyBestWaiting = -1;
    private int fillCount;
    private int unitRequestNum;
    private int unitRequestType;
    private int preloadType;
    private boolean useLocalStg;
    private String cachePlacementId;
    private String cacheSourceId;
    private double cachePlacementEcpm = -1;
    private int cachePlacementPriority;
    private String currentPlacementId;
    private String currentSourceId;
    private double currentPlacementEcpm = -1;
    private int currentPlacementPriority;
    private String adpoolAdposId;
    private double adPoolCachePlacementEcpm = -1;
    private String cachePoolStrWhenAdShow;
    private int impressionType;
    private int impressionOrder;
    private int todayImpTimes;
    private int totalImpTimes;
    private int limitType;
    private String limitStg;
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private String aderIds;
    private String adFromId;
    /**
     * setAdvertisersEvent stores the toString of the network's advertiser info here at show time;
     * it stays unset when that lookup returns null or throws.
     */
    private String advertiser;
    private String adAppName;
    private String adAppPackageName;
    private String adAppDeveloperName;
    private String adReflectionAbnormalClassName;
    private String adTitle;
    private String adDesc;
    private int adSdkVersionCode;
    private String adSdkVersionName;
    private int fillType;
    private String fillAdpos;
    private boolean openShare;
    private boolean sourceRequestUpload;
    private boolean install;
    /**
     * transient keeps the JSON object out of Java serialization of the bean.
     */
    private transient JSONObject eventDataJsonObject;

    /**
     * Written out to give the getvAdPosId spelling for the vAdPosId field; Lombok's own name would
     * capitalise it as getVAdPosId.
     */
    public String getvAdPosId() {
        return vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }
}
