package unnamed;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;
import com.telmeno.core.csjcore.bidding.entry.S2SResultResponse;

import org.json.JSONObject;

/** Pangle (CSJ) S2S bidding: hands the SDK's bid token to the core server, which answers the bid. */
public class S2sRequestManager {
    private static final S2sRequestManager INSTANCE = new S2sRequestManager();

    public static S2sRequestManager getInstance() {
        return INSTANCE;
    }

    public void sendS2sRequest(String token, String adPosId, String placementId, NetCallback callback) {
        JSONObject body = new JSONObject();
        try {
            // A null value makes JSONObject.put remove the key instead of failing, so the body
            // simply lacks it.
            body.put("token", token);
            body.put("adPosId", adPosId);
            body.put("placementId", placementId);
        } catch (Exception ignored) {
        }
        // The answer is parsed into S2SResultResponse. A failure passes on the message text, or
        // "null" when the error has no message.
        NetRequest.builder(AdCoreContext.getContext()).url(NetUrlUtils.coreUrl("csj/bidding")).json(body)
                .success(answer -> callback.onSuccess(JSON.parseObject(answer.toString(), S2SResultResponse.class)))
                .fail(error -> callback.onFail(String.valueOf(error.getMessage())))
                .build().send();
    }
}
