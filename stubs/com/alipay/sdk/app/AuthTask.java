package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's auth: there is no Alipay here, so authV2 answers as a user who cancels
 * (resultStatus 6001), unless {@link #nextResult} holds another answer.
 */
public class AuthTask {

    /** Answer to the next authV2, set by a test or a run and used once; null = the user cancels. */
    public static volatile Map<String, String> nextResult;

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result;
        synchronized (AuthTask.class) {
            result = nextResult;
            nextResult = null;
        }
        if (result == null) {
            result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "cancelled by the user");
        }
        return result;
    }
}
