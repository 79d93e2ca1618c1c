/*
 * Handles a JSON command that opens the withdraw screen. When the action field matches, it asks
 * the support service from ServiceLocator to launch the withdraw activity. It returns false for an
 * unmatched action or any exception, such as a null service, and true otherwise.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONObject;

public class WithdrawHandler extends AbstractHandler {
    @Override
    public boolean canHandle(Context context, String jsonStr) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String action = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The command carries no parameters; only the action field is read, and any other
                // fields are ignored.
                ServiceLocator.getService(ISupportService.class).launchWithdrawActivity(context);
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            long cmdTime = System.currentTimeMillis() - start;
            // The elapsed time is printed only when it exceeds this constant.
            if (cmdTime > 1678874357158L) {
                System.out.println(cmdTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }
}
