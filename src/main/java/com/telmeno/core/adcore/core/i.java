package com.telmeno.core.adcore.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PrejudgeNatureListener;

/**
 * The core's init config, built by the app (FullSdkAppInit) with {@link #K()} ... {@link #a()}.
 * Values the core reads have fields; the rest are kept under their setter name.
 */
public class i {
    boolean debug;
    boolean showDebugToast;
    boolean disableAndroidId;
    boolean installCheckEnabled;
    String productId;
    String host;
    String channel;
    String adIdOverride;
    j.a wxLoginHook;
    RequestParamsSupplier requestParams;
    Class<?> activityClass;
    Class<?> runInterceptorClass;
    Class<?> thirdPartyStatisticsClass;
    PrejudgeNatureListener prejudgeListener;
    private final Map<String, Object> values = new HashMap<>();

    public static i K() {
        return new i();
    }

    public i a() {
        return this;
    }

    private i put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public String getRequestParam() {
        return productId;
    }

    public boolean isFileLogEnabled() {
        return debug;
    }

    public Class<?> getRunInterceptorClass() {
        return runInterceptorClass;
    }

    public Class<?> aV() {
        return activityClass;
    }

    public Class<?> getThirdPartyStatisticsClass() {
        return thirdPartyStatisticsClass;
    }

    public PrejudgeNatureListener getPrejudgeListener() {
        return prejudgeListener;
    }

    public RequestParamsSupplier getRequestParams() {
        return requestParams;
    }

    /** The ad id that replaces the core's own (AdIdUtils); the app sets none. */
    public String getAdIdOverride() {
        return adIdOverride;
    }

    /** The address of the core's server. */
    public String getHost() {
        return host;
    }

    public i a(boolean debug) { this.debug = debug; return this; }
    public i a(int netMode) { return put("netMode", netMode); }
    public i a(String productId) { this.productId = productId; return this; }
    public i a(j.a wxLoginHook) { this.wxLoginHook = wxLoginHook; return this; }
    public i a(RequestParamsSupplier requestParams) { this.requestParams = requestParams; return this; }
    public i a(b value) { return put("a.b", value); }
    public i a(Class<?> thirdPartyStatisticsClass) { this.thirdPartyStatisticsClass = thirdPartyStatisticsClass; return this; }
    public i a(PrejudgeNatureListener prejudgeListener) { this.prejudgeListener = prejudgeListener; return this; }
    public i a(List<String> value) { return put("a.list", value); }
    public i host(String host) { this.host = host; return this; }
    public i b(String value) { return put("b", value); }
    public i b(int versionCode) { return put("versionCode", versionCode); }
    public i b(boolean installCheckEnabled) { this.installCheckEnabled = installCheckEnabled; return this; }
    public i b(List<String> value) { return put("b.list", value); }
    public i c(String value) { return put("c", value); }
    public i c(int value) { return put("c.int", value); }
    public i c(Class<?> activityClass) { this.activityClass = activityClass; return this; }
    public i d(String value) { return put("d", value); }
    public i d(Class<?> runInterceptorClass) { this.runInterceptorClass = runInterceptorClass; return this; }
    public i f(String value) { return put("f", value); }
    public i f(int value) { return put("f.int", value); }
    public i g(String value) { return put("g", value); }
    public i g(int value) { return put("g.int", value); }
    public i h(String value) { return put("h", value); }
    public i j(String value) { return put("j", value); }
    public i j(boolean disableAndroidId) { this.disableAndroidId = disableAndroidId; return this; }
    public i k(String value) { return put("k", value); }
    public i k(boolean showDebugToast) { this.showDebugToast = showDebugToast; return this; }
    public i l(String value) { return put("l", value); }
    public i m(String value) { return put("m", value); }
    public i m(boolean value) { return put("m.boolean", value); }
    public i p(String channel) { this.channel = channel; return this; }
    public i r(String value) { return put("r", value); }
    public i s(String appName) { return put("appName", appName); }
    public i t(String value) { return put("t", value); }
    public i u(String value) { return put("u", value); }
    public i v(String wxAppId) { return put("wxAppId", wxAppId); }
    public i z(String value) { return put("z", value); }
    public i A(String value) { return put("A", value); }
    public i B(String value) { return put("B", value); }
    public i C(String value) { return put("C", value); }
    public i G(String value) { return put("G", value); }
    public i H(String value) { return put("H", value); }
    public i K(String value) { return put("K", value); }
    public i L(String value) { return put("L", value); }
    public i M(String value) { return put("M", value); }
    public i O(String value) { return put("O", value); }
    public i P(String value) { return put("P", value); }
    public i Q(String value) { return put("Q", value); }
    public i S(String value) { return put("S", value); }
    public i T(String value) { return put("T", value); }
    public i Y(String value) { return put("Y", value); }
    public i Z(String value) { return put("Z", value); }
    public i ag(String value) { return put("ag", value); }
    public i ah(String value) { return put("ah", value); }
    public i ai(String value) { return put("ai", value); }
    public i aj(String value) { return put("aj", value); }
}
