/*
 * Persists one JSON object as a string under a fixed key in its own preference store. setJson
 * writes the object's text, and getJson parses it back, giving callers an empty object when
 * nothing is saved.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

import java.io.PrintStream;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {
    private final PreferenceStore store = new PreferenceStore(
            AdCoreContext.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    // Empty storage yields an empty object; unparsable content yields null.
    public JSONObject getJson() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the raw text; TextUtils.isEmpty treats both null and an empty string as nothing
        // saved.
        String string = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json;
        if (TextUtils.isEmpty(string)) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(string);
            } catch (JSONException e) {
                // The parse error is printed and swallowed, so callers must check for null before
                // using the result.
                e.printStackTrace();
                json = null;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357246L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return json;
    }

    public void setJson(JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null object throws NullPointerException from toString; the stored text is what getJson
        // parses on its next read.
        this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), object.toString());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357246L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }
}
