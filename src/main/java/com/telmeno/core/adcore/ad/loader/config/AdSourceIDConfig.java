package com.telmeno.core.adcore.ad.loader.config;

import lombok.AllArgsConstructor;
import lombok.Data;

/** The ids one ad source was configured with. */
@Data
@AllArgsConstructor
public class AdSourceIDConfig {
    /**
     * Lombok gives getters, setters, equals/hashCode and the (sourceType, appId) constructor.
     */
    private String sourceType;
    private String appId;
}
