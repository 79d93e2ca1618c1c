package com.telmeno.core.adcore.ad.data;

import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

import java.util.List;

import lombok.Data;

/**
 * The core server's answer for one ad position: its type, its ad sources in priority order ({@link #adConfig}),
 * the show limits and, optionally, the global loader config.
 */
@Data
public class PositionConfigBean {
    private int positionType;
    private List<PositionConfigItem> adConfig;
    private String limitStg;
    private List<String> limitAdId;
    private List<String> limitPlatform;
    /**
     * May be null when the server leaves it out.
     */
    private GlobalConfigBean globalConfig;

    /** One ad source of the position: the network's source type and app id, the slot id and what kind of ad. */
    @Data
    public static class PositionConfigItem {
        private String sourceType;
        private String appId;
        private String adId;
        private int adType;
        private int adStyle;
        private boolean useIcon;
        /** 5: the source bids. */
        private int property;
        /** 0: the network's default, 1: muted, 2: with sound. */
        private int mutedConfig;
        /** The eCPM (yuan) a waterfall source is ranked with. */
        private double ecpm;
    }
}
