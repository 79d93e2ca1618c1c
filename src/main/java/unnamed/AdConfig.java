package unnamed;

/** The app's config as the server answers it (MainServiceImpl keeps it in the prefs). */
public class AdConfig {
    public String gamePageUrl;
    public String arraignmentHeadPageUrl;
    public boolean mainScreenSwitch;
    public boolean delayLoad;
    public int callbackPopIntervalSec;
    public boolean closeAd;
    public int backAdInterval;
}
