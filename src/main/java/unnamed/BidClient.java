/*
 * Builds an ad bid request from app, screen, network and device identifiers, serializes it to JSON
 * and posts it through the inherited request queue, handing the parsed reply or the error message
 * to a NetCallback. One shared instance is created lazily through a holder class, and its
 * constructor reads the core context at that moment. requestBid fills a BidRequest tree and
 * converts it with fastjson into an org.json body for NetRequest. The response listener parses the
 * reply back into a BidResponse.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.BaseNetClient;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BidClient extends BaseNetClient {
    private BidClient() {
        super(AdCoreContext.getContext());
    }

    /**
     * Returns the one shared client, created by the JVM when the holder class is first initialized
     * on the first call.
     */
    public static BidClient getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final BidClient instance = new BidClient();
    }

    /**
     * Sends one request with a single impression tagged appPosId, returning at once, while the
     * result arrives later on netCallback. Fields not set here, such as request id, currency list,
     * IP and geo coordinates, stay null and are dropped by fastjson's default serialization.
     * Primitive int fields are always written.
     */
    public final void requestBid(String appId, String appPosId, String buyerId, NetCallback<BidResponse> netCallback) {
        BidRequest bidRequest = new BidRequest();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.bidFloorCurrency = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        // Video size uses the app window's height and width.
        BidRequest.Impression.VideoSpec videoSpec = new BidRequest.Impression.VideoSpec();
        videoSpec.height = ScreenUtils.getAppScreenHeight();
        videoSpec.width = ScreenUtils.getAppScreenWidth();
        impression.video = videoSpec;
        impression.tagId = appPosId;
        List<BidRequest.Impression> imp = new ArrayList<>();
        imp.add(impression);
        bidRequest.imp = imp;

        BidRequest.App apps = new BidRequest.App();
        apps.id = appId;
        apps.bundle = AppUtils.getAppPackageName();
        apps.name = AppUtils.getAppName();
        bidRequest.app = apps;

        BidRequest.Device device = new BidRequest.Device();
        device.ua = DeviceInfo.getWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Maps the network type to numeric codes: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6; any other
        // type, including no connection, becomes 0.
        NetworkUtils.NetworkType ntype = NetworkUtils.getNetworkType();
        if (ntype == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (ntype == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (ntype == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (ntype == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (ntype == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // ifa carries the IMEI value from DeviceInfo; OAID and Android ID go separately into the
        // device ext object below.
        device.ifa = DeviceInfo.getImei(AdCoreContext.getContext());
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        device.language = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        BidRequest.Device.DeviceIds deviceIds = new BidRequest.Device.DeviceIds();
        deviceIds.oaid = AdCoreContext.getIdProvider().getOaid();
        deviceIds.androidId = NetUtil.getDeviceId(AdCoreContext.getContext());
        device.ext = deviceIds;
        bidRequest.device = device;

        BidRequest.ExtInfo ext = new BidRequest.ExtInfo();
        ext.buyerId = buyerId;
        bidRequest.ext = ext;

        // The endpoint is the base URL joined by NetUtil.buildUrl with two decoded path pieces.
        String url = NetUtil.buildUrl(
                NetUtil.getBaseUrl(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        // The request goes through a string round trip because the body takes an org.json
        // JSONObject. A JSONException here ends the call without sending anything and without
        // calling netCallback.
        try {
            JSONObject json = new JSONObject(JSON.toJSONString(bidRequest));
            // Method code 1 is Volley's POST. The two listeners forward to the static helpers, so
            // netCallback receives either onSuccess or onFailure.
            NetRequest.Builder builder = NetRequest.create(queue)
                    .setUrl(url).setBody(json).setMethod(1)
                    .setListener(response -> deliverResponse(netCallback, response))
                    .setErrorListener(error -> deliverError(netCallback, error));
            NetRequest req = (NetRequest) builder.build();
            req.send();
        } catch (JSONException e) {
        }

    }

    /**
     * Rebinds the reply text with fastjson; keys without a matching field are ignored and absent
     * keys leave fields null.
     */
    private static void deliverResponse(NetCallback<BidResponse> request, JSONObject content) {
        BidResponse result = JSON.parseObject(content.toString(), BidResponse.class);
        request.onSuccess(result);
    }

    /**
     * Passes on only the error text, which is null for Volley errors built without a message.
     */
    private static void deliverError(NetCallback<BidResponse> request, VolleyError error) {
        request.onFailure(error.getMessage());
    }

    /**
     * Returns null; requestBid builds its full URL itself.
     */
    @Override
    protected String getRequestPath() {
        return null;
    }
}
