/*
 * Handles a JSON command that opens a general dialog. canHandle checks the action field, reads
 * style, location tag and scene fields from the nested params object, and passes them to the
 * support service found through ServiceLocator. It returns false for an unmatched action, missing
 * params or any exception, and true once the dialog call returns.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONObject;

public class GeneralDialogHandler extends AbstractHandler {
    @Override
    public boolean canHandle(Context context, String jsonStr) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String action = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                JSONObject params = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Without params there is nothing to show, so the command is rejected even though
                // its action matched.
                if (params == null) {
                    return false;
                }
                // Missing fields fall back to the JSONObject defaults: style 0 and empty strings
                // for the tag and both scene fields.
                int style = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adLocationTag = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String sceneType = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String sceneName = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SceneAdPath scene = new SceneAdPath(sceneType, sceneName);
                // If the located service is null, the call below throws and the catch returns
                // false.
                ISupportService service = ServiceLocator.getService(ISupportService.class);
                service.LaunchGeneralDialog(context, style, adLocationTag, scene);

            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            long cmdTime = System.currentTimeMillis() - start;
            if (cmdTime > 1678874357158L) {
                System.out.println(cmdTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }
}
