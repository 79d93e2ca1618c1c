/*
 * Describes the outgoing bid request as public fields whose JSONField names give the OpenRTB-style
 * wire keys, such as imp, app, device and ext. BidClient fills one instance per call and fastjson
 * serializes it. The nested static classes mirror the JSON nesting, and null fields are left out
 * of the output.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class BidRequest {
    /**
     * These are request-level extensions. BidClient sets only buyerId, so the Boolean flags stay
     * null and are omitted.
     */
    public static class ExtInfo {
        @JSONField(name = "buyer_id")
        public String buyerId;
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;
        @JSONField(name = "opensdk_ver")
        public String openSdkVersion;
        @JSONField(name = "support_h265")
        public Boolean supportH265;
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;
    }

    public static class Device {
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ua")
        public String ua;
        /**
         * Primitive ints are written even when unset, as 0.
         */
        @JSONField(name = "w")
        public int width;
        @JSONField(name = "h")
        public int height;
        @JSONField(name = "ipv6")
        public String ipv6;
        /**
         * This default is decoded each time a Device is constructed, and BidClient then overwrites
         * it.
         */
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * BidClient derives this code from the network type; it is 0 when the type is
         * unrecognized.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "ifa")
        public String ifa;
        @JSONField(name = "geo")
        public Geo geo;
        @JSONField(name = "make")
        public String make;
        @JSONField(name = "model")
        public String model;
        @JSONField(name = "osv")
        public String osVersion;
        @JSONField(name = "devicetype")
        public String deviceType;
        @JSONField(name = "language")
        public String language;
        @JSONField(name = "ext")
        public DeviceIds ext;

        public static class Geo {
            @JSONField(name = "country")
            public String country;
            /**
             * The Java field is named lon because long is a keyword, but the wire key stays long.
             */
            @JSONField(name = "long")
            public String lon;
            @JSONField(name = "lat")
            public String lat;
        }

        /**
         * These fields are serialized under the device's ext key. BidClient never sets timeZone.
         */
        public static class DeviceIds {
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "time_zone")
            public String timeZone;
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class Impression {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "tagid")
        public String tagId;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;
        @JSONField(name = "video")
        public VideoSpec video;

        public static class VideoSpec {
            @JSONField(name = "w")
            public int width;
            @JSONField(name = "h")
            public int height;
            @JSONField(name = "minduration")
            public Integer minDuration;
            @JSONField(name = "maxduration")
            public Integer maxDuration;
        }
    }

    @JSONField(name = "id")
    public String id;
    /**
     * BidClient leaves this null, so no currency list is sent; the impression carries bidfloorcur
     * instead.
     */
    @JSONField(name = "cur")
    public List<String> cur;
    @JSONField(name = "device")
    public Device device;
    @JSONField(name = "app")
    public App app;
    @JSONField(name = "ext")
    public ExtInfo ext;
    @JSONField(name = "imp")
    public List<Impression> imp;
}
