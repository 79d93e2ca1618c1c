/*
 * Decrypts remote configuration JSON whose top-level values are RSA-encrypted strings, using
 * RSAUtils.decryptByPrivate with the privateKey constant. parseEncryptedConfig turns each key into
 * a list of four fields read from the decrypted JSON. uploadConfig instead replaces each value
 * with its decrypted JSON object and logs the whole document. Both paths decrypt through
 * decryptConfig, and uploadConfig does nothing until AdCoreContext is initialized.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  远程配置工具类
 */

public class RemoteConfigUtil {

    /**
     * Passed as the private key on every decryptConfig call.
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * For example, {"a":"<cipher>","b":""} yields a mapped to four strings and b mapped to an
     * empty list, while null or empty input yields an empty map. A JSONException stops the loop
     * but keeps the keys already added.
     */
    public static Map<String, List<String>> parseEncryptedConfig(String str) {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> result = new HashMap<>();

        if (TextUtils.isEmpty(str)) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1678874357018L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
        try {
            JSONObject obj = new JSONObject(str);
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                String rawData = obj.optString(key);
                // Every key gets an entry, even when its value is empty or decrypts to empty text,
                // so the result has the same keys as the input.
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(rawData)) {
                    String decodeData = decryptConfig(rawData);
                    if (!TextUtils.isEmpty(decodeData)) {
                        List<String> params = parseEntryFields(decodeData);
                        list.addAll(params);
                    }
                }
                result.put(key, list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1678874357018L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Passes the RSAUtils result straight through, and callers test it with TextUtils.isEmpty
     * before parsing it.
     */
    public static String decryptConfig(String encryptConfig) {
        long startTime = System.currentTimeMillis();

        String rst = RSAUtils.decryptByPrivate(encryptConfig,privateKey);

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1678874357018L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * When parsing succeeds the list always has exactly four entries in a fixed order, with "" for
     * any missing field, so callers can rely on positions. Malformed JSON gives an empty list.
     */
    private static List<String> parseEntryFields(String json) {

        long startTime = System.currentTimeMillis();

        List<String> rst = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            String s1=obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
            String s2 = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
           String s3 = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
            String s4 = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");


            rst.add(s1);
            rst.add(s2);
            rst.add(s3);
            rst.add(s4);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1678874357018L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return rst;
    }

    /**
     * Logs nothing when the core is not initialized. When the config is empty it logs a warning
     * and returns.
     */
    public static void uploadConfig(String config) {
        long startTime = System.currentTimeMillis();

        if (!AdCoreContext.isInitialized()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1678874357018L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (TextUtils.isEmpty(config)) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1678874357018L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        JSONObject json;
        try {
            json = new JSONObject(config);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next();
                String rawData = json.optString(key);
                if (!TextUtils.isEmpty(rawData)) {
                    String decodeData = decryptConfig(rawData);
                    // Overwrites each encrypted string with its parsed object. If the decrypted
                    // text is not a JSON object this throws, and the catch below drops all
                    // progress.
                    json.put(key, new JSONObject(decodeData));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After any parse failure the logged properties become "{}", not a partly decrypted
            // document.
            json = new JSONObject();
        }

        String properties = json.toString();

        // The logged JSON holds the decrypted objects nested under their original keys.
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + properties);

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1678874357018L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
