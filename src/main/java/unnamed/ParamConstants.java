/*
 * Holds app-wide constants fixed once, when the class is first initialized. A few are strings
 * produced by StringDecoder. The rest are read from the app service delegate of the
 * RouterServiceManager singleton, including the base and region URLs, the build version, ad slot
 * ids, login app keys and the default channel id. None are compile-time constants, so every access
 * goes through the class, and the first use runs all initializers in declaration order.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ParamConstants {


    /**
     * Each decoded string is computed once during class initialization and kept for the life of
     * the process.
     */
    public static final String PLATFORM = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DEFAULT_ENVIRONMENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DEBUG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SKIP_AD_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DEFAULT_MINI_USER_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String identityPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String weiboRedirectUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String weiboScope = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * From here on every field calls the delegate, so the delegate must be ready before any code
     * touches this class; an exception thrown here fails class initialization, and every later
     * access to the class then fails as well.
     */
    public static final int defaultVersionCode = RouterServiceManager.getInstance().getAppServiceDelegate().getBuildVersion();
    public static final String DEFAULT_BASE_URL = RouterServiceManager.getInstance().getAppServiceDelegate().getBaseUrl();
    public static final String DEFAULT_REGION_URL = RouterServiceManager.getInstance().getAppServiceDelegate().getRegionUrl();
    /**
     * BASE_URL is the same value as DEFAULT_BASE_URL; there is no second source for it.
     */
    public static final String BASE_URL = DEFAULT_BASE_URL;

    /**
     * Field names do not track the getter letters (adSlotB reads getConfigB but adSlotT reads
     * getConfigJJ), so match a field to its source by the getter it calls.
     */
    public static final String adSlotB = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigB();
    public static final String adSlotC = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigC();
    /**
     * CHANNEL is a delegate value, separate from the runtime channel that DeviceIdProvider
     * resolves.
     */
    public static final String CHANNEL = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigD();
    public static final String PRODUCT_ID = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigE();
    public static final String PRODUCT_CODE = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigF();
    public static final String adPolicyMode = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigG();
    public static final String adAppKey = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigH();
    public static final String adSlotI = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigI();
    public static final String adSlotMain = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigJ();
    public static final String adSlotBackup = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigK();
    public static final String adSlotExtra = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigL();
    public static final String weixinAppId = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigM();
    /**
     * WX_APP_ID holds the same reference as weixinAppId.
     */
    public static final String WX_APP_ID = weixinAppId;
    public static final String weixinAppSecret = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigN();
    public static final String qqAppId = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigO();
    public static final String qqAppKey = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigP();
    public static final String adSlotX = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigX();
    public static final String adSlotY = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigY();
    public static final String adSlotZ = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigZ();
    public static final String weiboAppKey = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigBB();
    public static final String umengChannel = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigCC();
    /**
     * The configXX fields keep the getter letters in their names, unlike the adSlot fields around
     * them.
     */
    public static final String configDD = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigDD();
    public static final String configEE = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigEE();
    public static final String configFF = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigFF();
    public static final String configGG = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigGG();
    public static final String configHH = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigHH();
    public static final String configII = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigII();
    /**
     * adSlotT reads getConfigJJ and adSlotU reads getConfigLL, so these ad slot letters do not
     * follow field order.
     */
    public static final String adSlotT = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigJJ();
    public static final String configKK = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigKK();
    public static final String adSlotU = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigLL();
    public static final String configMM = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigMM();
    public static final String configNN = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigNN();
    /**
     * The only int besides defaultVersionCode; DeviceIdProvider uses it as the fallback channel
     * whenever a channel string is not numeric or an index of -1 is saved.
     */
    public static final int defaultChannelId = RouterServiceManager.getInstance().getAppServiceDelegate().getDefaultChannelId();
    public static final String configPP = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigPP();
    public static final String configQQ = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigQQ();
    public static final String configRR = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigRR();
    /**
     * adSlotV reads getConfigTT; getConfigOO and getConfigSS are not read here, so the doubled
     * letters are not contiguous.
     */
    public static final String adSlotV = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigTT();
    public static final String configUU = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigUU();
    public static final String configVV = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigVV();
    public static final String configWW = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigWW();
    public static final String configXX = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigXX();
    public static final String configYY = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigYY();
    public static final String adSlotW = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigZZ();
    /**
     * adSlotAa through adSlotAg map to getConfigAAA through getConfigAGG, with the field suffix
     * matching the getter's second letter.
     */
    public static final String adSlotAa = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigAAA();
    public static final String adSlotAb = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigABB();
    public static final String adSlotAc = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigACC();
    public static final String adSlotAd = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigADD();
    public static final String adSlotAe = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigAEE();
    public static final String adSlotAf = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigAFF();
    public static final String adSlotAg = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigAGG();
    public static final String configAHH = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigAHH();
    public static final String configAII = RouterServiceManager.getInstance().getAppServiceDelegate().getConfigAII();


}
