package unnamed;

import android.app.Application;

import com.syvetor.business.router.app.AppServiceDelegate;
import com.syvetor.vipgift.AppConstants;

/**
 * The app's delegate to the business modules: its Application and its build settings (AppConstants).
 * The app sets it first thing: RouterServiceManager.getInstance().setAppServiceDelegate(new AppServiceDelegateImpl(application)).
 * The server address is a setting: the system properties "vipgift.baseUrl" and "vipgift.regionUrl" (the
 * region falls back to the base) replace apiBaseUrlPrimary/apiBaseUrlSecondary, so a run or test points
 * the app at a server on its own machine.
 */
public class AppServiceDelegateImpl implements AppServiceDelegate {
    private final Application application;

    public AppServiceDelegateImpl(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public int getBuildVersion() {
        return AppConstants.versionCode;
    }

    @Override
    public String getBaseUrl() {
        // A set system property wins; without it, the build's primary address is used.
        return System.getProperty("vipgift.baseUrl", AppConstants.apiBaseUrlPrimary);
    }

    @Override
    public String getRegionUrl() {
        // This falls back to vipgift.baseUrl first and then to the secondary address. Setting only
        // vipgift.baseUrl therefore points both addresses at one server.
        return System.getProperty("vipgift.regionUrl", System.getProperty("vipgift.baseUrl", AppConstants.apiBaseUrlSecondary));
    }

    /** The channel of the build settings, 0 when it is no number. */
    @Override
    public int getDefaultChannelId() {
        // For example, "12" gives 12, and "abc" gives 0. A null D also gives 0, because
        // Integer.parseInt throws NumberFormatException on null.
        try {
            return Integer.parseInt(getConfigD());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // the build settings: the AppConstants value of the same letter where there is one, else the ones left in order
    @Override public String getConfigB() { return AppConstants.cfgStringB; }
    @Override public String getConfigC() { return AppConstants.cfgStringC; }
    @Override public String getConfigD() { return AppConstants.cfgStringD; }
    @Override public String getConfigE() { return AppConstants.cfgStringE; }
    @Override public String getConfigF() { return AppConstants.cfgStringF; }
    @Override public String getConfigG() { return AppConstants.cfgStringG; }
    @Override public String getConfigH() { return AppConstants.cfgStringH; }
    @Override public String getConfigI() { return AppConstants.cfgStringI; }
    @Override public String getConfigJ() { return AppConstants.cfgStringJ; }
    @Override public String getConfigK() { return AppConstants.cfgStringK; }
    @Override public String getConfigL() { return AppConstants.cfgStringL; }
    @Override public String getConfigM() { return AppConstants.cfgStringM; }
    @Override public String getConfigN() { return AppConstants.cfgStringN; }
    @Override public String getConfigO() { return AppConstants.cfgStringO; }
    @Override public String getConfigP() { return AppConstants.cfgStringP; }
    /**
     * After P, the single letters jump to X, Y and Z; the fields Q to W are read by the
     * double-letter getters below.
     */
    @Override public String getConfigX() { return AppConstants.cfgStringX; }
    @Override public String getConfigY() { return AppConstants.cfgStringY; }
    @Override public String getConfigZ() { return AppConstants.cfgStringZ; }
    /**
     * From here on, the getter's letters no longer name its field: BB reads A, CC reads the
     * lower-case b, DD reads Q. Change a getter and its field only as a pair.
     */
    @Override public String getConfigBB() { return AppConstants.cfgStringA; }
    @Override public String getConfigCC() { return AppConstants.cfgStringLowerB; }
    @Override public String getConfigDD() { return AppConstants.cfgStringQ; }
    @Override public String getConfigEE() { return AppConstants.cfgStringR; }
    @Override public String getConfigFF() { return AppConstants.cfgStringS; }
    @Override public String getConfigGG() { return AppConstants.cfgStringG2; }
    @Override public String getConfigHH() { return AppConstants.cfgStringH2; }
    @Override public String getConfigII() { return AppConstants.cfgStringI2; }
    @Override public String getConfigJJ() { return AppConstants.cfgStringT; }
    @Override public String getConfigKK() { return AppConstants.cfgStringK2; }
    @Override public String getConfigLL() { return AppConstants.cfgStringU; }
    @Override public String getConfigMM() { return AppConstants.cfgStringM2; }
    @Override public String getConfigNN() { return AppConstants.cfgStringN2; }
    @Override public String getConfigPP() { return AppConstants.cfgStringP2; }
    @Override public String getConfigQQ() { return AppConstants.cfgStringQ2; }
    @Override public String getConfigRR() { return AppConstants.cfgStringR2; }
    /**
     * TT reads V, not a T-named field.
     */
    @Override public String getConfigTT() { return AppConstants.cfgStringV; }
    @Override public String getConfigUU() { return AppConstants.cfgStringU2; }
    @Override public String getConfigVV() { return AppConstants.cfgStringV2; }
    @Override public String getConfigWW() { return AppConstants.cfgStringW2; }
    @Override public String getConfigXX() { return AppConstants.cfgStringX2; }
    @Override public String getConfigYY() { return AppConstants.cfgStringY2; }
    /**
     * ZZ reads W, not a Z-named field.
     */
    @Override public String getConfigZZ() { return AppConstants.cfgStringW; }
    @Override public String getConfigAAA() { return AppConstants.cfgStringAa; }
    @Override public String getConfigABB() { return AppConstants.cfgStringAb; }
    @Override public String getConfigACC() { return AppConstants.cfgStringAc; }
    @Override public String getConfigADD() { return AppConstants.cfgStringAd; }
    @Override public String getConfigAEE() { return AppConstants.cfgStringAe; }
    @Override public String getConfigAFF() { return AppConstants.cfgStringAf; }
    @Override public String getConfigAGG() { return AppConstants.cfgStringAg; }
    @Override public String getConfigAHH() { return AppConstants.cfgStringAh; }
    /**
     * AII reads O2, not an A-named field.
     */
    @Override public String getConfigAII() { return AppConstants.cfgStringO2; }
}
