/*
 * Build and version metadata plus many configuration values, all held as public static final
 * fields that callers read directly. Nothing here is computed at runtime, and the class has no
 * methods.
 */
package com.syvetor.vipgift;

/**
 * Application constants including build/version metadata.
 */
public final class AppConstants {

    /**
     * As a boolean constant initialised with a literal, this is inlined into every class that
     * reads it, so changing it needs those classes recompiled too.
     */
    public static final boolean debugEnabled = false;
    public static final String buildType = "release";
    public static final String flavorMode = "fast";
    /**
     * versionCode is the integer build number and versionName the display string; keep the two in
     * step when bumping a release.
     */
    public static final int versionCode = 103;
    public static final String versionName = "1.0.3";

    public static final String cfgStringA = "";
    public static final String cfgStringAa = "";
    public static final String cfgStringAb = "";
    public static final String cfgStringAc = "";
    public static final String cfgStringAd = "";
    public static final String cfgStringAe = "";
    public static final String cfgStringAf = "";
    public static final String cfgStringAg = "";
    public static final String cfgStringAh = "";
    public static final String cfgStringB = "";
    public static final String cfgStringLowerB = "";
    public static final String cfgStringC = "";
    public static final String cfgStringD = "";
    public static final String cfgStringE = "";
    public static final String cfgStringF = "";
    /**
     * Like the other String fields set from literals, these are compile-time constants copied into
     * callers at compile time, so an edit only takes effect once dependants are rebuilt.
     */
    public static final String cfgStringG = "20";
    public static final String cfgStringH = "";
    public static final String cfgStringI = "30085";
    public static final String cfgStringJ = "";
    public static final String cfgStringK = "";
    public static final String cfgStringL = "";
    public static final String cfgStringM = "";
    public static final String cfgStringN = "";
    public static final String cfgStringO = "";
    public static final String cfgStringP = "";
    public static final String cfgStringQ = "";
    public static final String cfgStringR = "";
    public static final String cfgStringS = "";
    public static final String cfgStringT = "";
    public static final String cfgStringU = "";
    public static final String cfgStringV = "";
    public static final String cfgStringW = "";
    public static final String cfgStringX = "";
    public static final String cfgStringY = "";
    public static final String cfgStringZ = "";
    public static final String cfgStringG2 = "";
    public static final String cfgStringH2 = "";
    public static final String cfgStringI2 = "";
    public static final String cfgStringK2 = "";

    public static final boolean analyticsEnabled = false;

    public static final String cfgStringM2 = "";
    public static final String cfgStringN2 = "";
    public static final String cfgStringO2 = "";
    public static final String cfgStringP2 = "";
    public static final String cfgStringQ2 = "";
    public static final String cfgStringR2 = "";

    /**
     * Both base URLs end with a slash, so relative paths appended to them should not begin with
     * one.
     */
    public static final String apiBaseUrlPrimary = "https://api.service.example/";
    public static final String apiBaseUrlSecondary = "https://api.service.example/";

    public static final String cfgStringU2 = "";
    public static final String cfgStringV2 = "";
    public static final String cfgStringW2 = "";
    public static final String cfgStringX2 = "";
    public static final String cfgStringY2 = "";

    /**
     * These are boxed Integer fields rather than int, so they are not compile-time constants: they
     * are read at runtime, and unboxing them in arithmetic creates no copy in callers.
     */
    public static final Integer maxCacheBytes = 2500000;
    public static final Integer retryLimit = 189;

    /**
     * Separator used when joining path or key segments; the single character must match whatever
     * readers split on.
     */
    public static final String separator = "/";
}
