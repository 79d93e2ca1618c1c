/*
 * Callback that receives each built batch payload as a JSON object.
 */
package unnamed;

import org.json.JSONObject;

public interface BatchListener {
    void onBatch(JSONObject payload);
}
