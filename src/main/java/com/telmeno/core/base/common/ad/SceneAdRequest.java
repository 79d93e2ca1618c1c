package com.telmeno.core.base.common.ad;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.utils.SessionUtils;

import java.util.UUID;

import lombok.Getter;

/** One request for the ad of a position, tagged with the product, the session and its own tag. */
@Getter
public class SceneAdRequest {
    private final String adPositionId;
    private final String productId;
    /**
     * Field initialisers run before the constructor body, so each request gets the current session
     * and a fresh tag.
     */
    private final String sessionId = SessionUtils.getSessionId();
    private final String requestTag = UUID.randomUUID().toString();

    public SceneAdRequest(String adPositionId) {
        this.adPositionId = adPositionId;
        // Null when the core has no init config yet; it is not read again later.
        this.productId = AdCoreContext.getParams() == null ? null : AdCoreContext.getParams().getProductId();
    }
}
