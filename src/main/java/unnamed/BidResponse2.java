/*
 * Response model for a bid call, filled from JSON by fastjson through the names given in the
 * annotations. It wraps a request id and a nested origin response whose fields are all kept as
 * strings, price fields included, plus a list of per-creative bids.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse2 {
    @JSONField(name = "requestId")
    public String requestId;

    @JSONField(name = "ksOriginResponse")
    public OriginResponse ksOriginResponse;

    public static class OriginResponse {
        @JSONField(name = "llsid")
        public String llsid;
        @JSONField(name = "errorMsg")
        public String errorMsg;
        @JSONField(name = "result")
        public String result;
        @JSONField(name = "impAdInfo")
        public String impAdInfo;
        @JSONField(name = "egid")
        public String egid;
        @JSONField(name = "cookie")
        public String cookie;
        @JSONField(name = "adBids")
        public List<BidAdInfo> adBids;
        @JSONField(name = "extra")
        public String extra;

        /**
         * One bid entry; ecpm and bidEcpm stay strings, so callers must parse them before
         * comparing or doing arithmetic.
         */
        public static class BidAdInfo {
            @JSONField(name = "creativeId")
            public String creativeId;
            @JSONField(name = "ecpm")
            public String ecpm;
            @JSONField(name = "bidEcpm")
            public String bidEcpm;
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;
        }
    }
}
