/*
 * Handles a JSON command that opens the activity class registered on AdCoreContext. When the
 * action matches it starts that class in a new task. If no context instance or no activity class
 * is set, it starts nothing but still returns true. Exceptions are swallowed without logging and
 * give false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

import org.json.JSONObject;

public class LaunchActivityHandler extends AbstractHandler {
    @Override
    public boolean canHandle(Context context, String jsonStr) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String action = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // getInstance is called three times, so the checks assume it returns the same
                // object each time.
                if (AdCoreContext.getInstance() != null && AdCoreContext.getInstance().getActivityClass() != null) {
                    Intent intent = new Intent(context, AdCoreContext.getInstance().getActivityClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                return false;
            }

        } catch (Exception e) {
            // Unlike the other handlers, the exception is not printed, so failures here leave no
            // trace in the log.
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
