/*
 * Collects the init options in one mutable builder whose setters each return the same instance for
 * chaining. Options the core reads directly land in package-private fields, which other classes in
 * this package can read without getters. All other options go into a string-keyed map through put.
 * build returns the instance itself, so nothing is copied and setters called after build still
 * change the built object.
 */
package com.telmeno.core.adcore.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PrejudgeNatureListener;

/**
 * The core's init config, built by the app (FullSdkAppInit) with {@link #create()} ... {@link #build()}.
 * Values the core reads have fields; the rest are kept under their setter name.
 */
public class AdCoreParams {
    /**
     * Package-private so classes in this package can read them directly; each stays false or null
     * until its setter runs.
     */
    boolean debug;
    boolean showDebugToast;
    boolean disableAndroidId;
    boolean installCheckEnabled;
    String productId;
    String host;
    String channel;
    String adIdOverride;
    AdCoreSdk.WxLoginHook wxLoginHook;
    RequestParamsSupplier requestParams;
    Class<?> activityClass;
    Class<?> runInterceptorClass;
    Class<?> thirdPartyStatisticsClass;
    PrejudgeNatureListener prejudgeListener;
    /**
     * Holds options that have no field, keyed by name; setting one again replaces the earlier
     * value.
     */
    private final Map<String, Object> values = new HashMap<>();

    /**
     * Same as new AdCoreParams(); a chain starts here.
     */
    public static AdCoreParams create() {
        return new AdCoreParams();
    }

    /**
     * Returns this same object, not a copy, so it only marks the end of the chain.
     */
    public AdCoreParams build() {
        return this;
    }

    /**
     * Shared by the map-backed setters; it returns this so they chain like the field setters.
     */
    private AdCoreParams put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public String getRequestParam() {
        return productId;
    }

    /**
     * File logging follows the debug flag; there is no separate switch for it.
     */
    public boolean isFileLogEnabled() {
        return debug;
    }

    public Class<?> getRunInterceptorClass() {
        return runInterceptorClass;
    }

    public Class<?> getActivityClass() {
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

    /**
     * Field setters write one field each and return this, while map setters go through put.
     */
    public AdCoreParams debug(boolean debug) { this.debug = debug; return this; }
    /**
     * netMode has no field; it is kept under the key "netMode".
     */
    public AdCoreParams netMode(int netMode) { return put("netMode", netMode); }
    public AdCoreParams productId(String productId) { this.productId = productId; return this; }
    public AdCoreParams wxLoginHook(AdCoreSdk.WxLoginHook wxLoginHook) { this.wxLoginHook = wxLoginHook; return this; }
    public AdCoreParams requestParams(RequestParamsSupplier requestParams) { this.requestParams = requestParams; return this; }
    /**
     * Overloads that share a letter store under different keys, so values of different types do
     * not overwrite each other: a(b) goes under "a.b" and a(List) under "a.list".
     */
    public AdCoreParams a(b value) { return put("a.b", value); }
    public AdCoreParams thirdPartyStatisticsClass(Class<?> thirdPartyStatisticsClass) { this.thirdPartyStatisticsClass = thirdPartyStatisticsClass; return this; }
    public AdCoreParams prejudgeListener(PrejudgeNatureListener prejudgeListener) { this.prejudgeListener = prejudgeListener; return this; }
    public AdCoreParams a(List<String> value) { return put("a.list", value); }
    public AdCoreParams host(String host) { this.host = host; return this; }
    public AdCoreParams b(String value) { return put("b", value); }
    public AdCoreParams versionCode(int versionCode) { return put("versionCode", versionCode); }
    public AdCoreParams installCheckEnabled(boolean installCheckEnabled) { this.installCheckEnabled = installCheckEnabled; return this; }
    public AdCoreParams b(List<String> value) { return put("b.list", value); }
    public AdCoreParams c(String value) { return put("c", value); }
    /**
     * For example, c("x") then c(5) keeps both values, under "c" and "c.int"; a later c("y")
     * replaces "x".
     */
    public AdCoreParams c(int value) { return put("c.int", value); }
    public AdCoreParams activityClass(Class<?> activityClass) { this.activityClass = activityClass; return this; }
    public AdCoreParams d(String value) { return put("d", value); }
    public AdCoreParams runInterceptorClass(Class<?> runInterceptorClass) { this.runInterceptorClass = runInterceptorClass; return this; }
    public AdCoreParams f(String value) { return put("f", value); }
    public AdCoreParams f(int value) { return put("f.int", value); }
    public AdCoreParams g(String value) { return put("g", value); }
    public AdCoreParams g(int value) { return put("g.int", value); }
    public AdCoreParams h(String value) { return put("h", value); }
    public AdCoreParams j(String value) { return put("j", value); }
    /**
     * disableAndroidId and installCheckEnabled are fields with no getter in this class; readers in
     * the package use the field.
     */
    public AdCoreParams disableAndroidId(boolean disableAndroidId) { this.disableAndroidId = disableAndroidId; return this; }
    public AdCoreParams k(String value) { return put("k", value); }
    public AdCoreParams showDebugToast(boolean showDebugToast) { this.showDebugToast = showDebugToast; return this; }
    public AdCoreParams l(String value) { return put("l", value); }
    public AdCoreParams m(String value) { return put("m", value); }
    /**
     * The boolean form goes under "m.boolean", apart from m(String) under "m".
     */
    public AdCoreParams m(boolean value) { return put("m.boolean", value); }
    /**
     * channel is a field, while appName and wxAppId are kept only in the map.
     */
    public AdCoreParams channel(String channel) { this.channel = channel; return this; }
    public AdCoreParams r(String value) { return put("r", value); }
    public AdCoreParams appName(String appName) { return put("appName", appName); }
    public AdCoreParams t(String value) { return put("t", value); }
    public AdCoreParams u(String value) { return put("u", value); }
    public AdCoreParams wxAppId(String wxAppId) { return put("wxAppId", wxAppId); }
    public AdCoreParams z(String value) { return put("z", value); }
    public AdCoreParams A(String value) { return put("A", value); }
    public AdCoreParams B(String value) { return put("B", value); }
    public AdCoreParams C(String value) { return put("C", value); }
    public AdCoreParams G(String value) { return put("G", value); }
    public AdCoreParams H(String value) { return put("H", value); }
    public AdCoreParams K(String value) { return put("K", value); }
    public AdCoreParams L(String value) { return put("L", value); }
    public AdCoreParams M(String value) { return put("M", value); }
    public AdCoreParams O(String value) { return put("O", value); }
    public AdCoreParams P(String value) { return put("P", value); }
    public AdCoreParams Q(String value) { return put("Q", value); }
    public AdCoreParams S(String value) { return put("S", value); }
    public AdCoreParams T(String value) { return put("T", value); }
    public AdCoreParams Y(String value) { return put("Y", value); }
    public AdCoreParams Z(String value) { return put("Z", value); }
    public AdCoreParams ag(String value) { return put("ag", value); }
    public AdCoreParams ah(String value) { return put("ah", value); }
    public AdCoreParams ai(String value) { return put("ai", value); }
    public AdCoreParams aj(String value) { return put("aj", value); }
}
