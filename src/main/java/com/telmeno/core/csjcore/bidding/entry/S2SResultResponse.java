package com.telmeno.core.csjcore.bidding.entry;

import java.util.List;

/** The core server's answer to a Pangle (CSJ) S2S bid: the ad markup, its price and notice urls, or why none. */
public class S2SResultResponse {
    public String adm;
    /**
     * Kept as text, so it must be parsed before prices are compared.
     */
    public String price;
    public List<String> winNoticeUrl;
    public List<String> lossNoticeUrl;
    /**
     * With desc, this tells why there is no ad when adm is absent.
     */
    public String statusCode;
    public String desc;
}
