/*
 * Holds one shared map from string keys to AdSourceIDConfig, loaded from
 * AdSourceCache.getAllConfigs(). The instance and its map are set up by init, either directly or
 * through initDefault and reset. getInstance only hands back that instance and throws if init has
 * not run yet, so the init call must come first. getSourceConfigs and getSourceConfig then read
 * the map, and both cope with a null map instead of failing.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.cache.AdSourceCache;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"deprecation"})
public class AdSourceConfigManager {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Created only inside init; getInstance never creates it, so it stays null until some init
    // path has run.
    private static AdSourceConfigManager instance = null;
    // Each init reassigns this field to whatever map AdSourceCache returns rather than merging
    // into the old one, so entries from an earlier load do not carry over.
    private Map<String, AdSourceIDConfig> sourceConfigs = new HashMap<>();

    // Throws IllegalStateException instead of lazily creating the instance, so a call made before
    // init, initDefault or reset fails fast and does not return an empty manager.
    public static AdSourceConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null)
        {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1678874357019L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1678874357019L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    // Passes a null Context, which is fine because init's body never reads its parameter.
    public static void initDefault(){

        long startTime = System.currentTimeMillis();

        init((Context)null);

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1678874357019L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // The first call creates the singleton, and every call reloads the whole map from
    // AdSourceCache, so repeated calls refresh the entries instead of adding to them. The loaded
    // map is logged for debugging.
    @Deprecated
    public static void init(Context context){

        long startTime = System.currentTimeMillis();

        if (instance == null){
            instance = new AdSourceConfigManager();
        }

        instance.sourceConfigs = AdSourceCache.getAllConfigs();
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+instance.sourceConfigs.toString());

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1678874357019L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    // Empties the current map in place, so a caller still holding it from getSourceConfigs sees it
    // empty, then reloads through initDefault. With no instance yet, it simply creates one.
    public static void reset(){

        long startTime = System.currentTimeMillis();

        if (instance!=null){
            instance.sourceConfigs.clear();
        }
        initDefault();

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1678874357019L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }



    // Private, so the only way to get an instance is through init and getInstance.
    private AdSourceConfigManager() {
    }

    // Returns the live map, not a copy. When the field is null it returns a new empty HashMap that
    // is not stored, so callers never get null, but writes to that map are lost.
    public Map<String, AdSourceIDConfig> getSourceConfigs() {

        long startTime = System.currentTimeMillis();

        if (sourceConfigs == null){
            HashMap<String, AdSourceIDConfig> rst = new HashMap<>();

            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1678874357019L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return rst;

        }

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1678874357019L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceConfigs;
    }

    // Returns null in three cases: the map is null, the key is absent, or the key maps to a null
    // value. Callers cannot tell these cases apart.
    public AdSourceIDConfig getSourceConfig(String mapKey) {

        long startTime = System.currentTimeMillis();

        if (sourceConfigs ==null){

            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1678874357019L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        if (!sourceConfigs.containsKey(mapKey)){

            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1678874357019L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        AdSourceIDConfig rst = sourceConfigs.get(mapKey);

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1678874357019L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }



        return rst;
    }


}
