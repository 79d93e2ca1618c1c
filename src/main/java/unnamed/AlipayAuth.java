/*
 * Runs Alipay authorization in two stages: startAuth asks the main router service for auth
 * parameters over Volley, and handleAuthResponse decodes them, passes them to the Alipay SDK's
 * AuthTask and sorts the returned status into success, cancel or failure. Each handled outcome,
 * including network errors and exceptions while setting up the request, ends in one call on the
 * AlipayAuthCallback. That call goes through the notify helpers, which do nothing when the
 * callback is null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuth {
  /**
   * Tag passed to every LogUtils.log call in this class.
   */
  private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
  /**
   * successStatus, cancelStatus and processingStatus are matched against getResultStatus(), while
   * resultStatusKey and failedStatus are matched against getResultCode(), whatever their names
   * suggest.
   */
  private static final String successStatus = StringDecoder.decode(new byte[] {}, new byte[] {});
  private static final String cancelStatus = StringDecoder.decode(new byte[] {}, new byte[] {});
  private static final String processingStatus = StringDecoder.decode(new byte[] {}, new byte[] {});
  private static final String resultCodeKey = StringDecoder.decode(new byte[] {}, new byte[] {});
  private static final String resultStatusKey = StringDecoder.decode(new byte[] {}, new byte[] {});
  private static final String failedStatus = StringDecoder.decode(new byte[] {}, new byte[] {});
  private static final String fallbackKey = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Only issues the request; the answer arrives later on the Volley listeners, so the captured
   * activity must still be usable when authV2 runs.
   */
  public static void startAuth(Activity activity, final AlipayAuthCallback callback) {
    try {
      RouterServiceManager.getInstance().getMainService().requestAlipayAuthInfo(new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
          handleAuthResponse(callback, activity, response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          notifyVolleyError(callback, error);
        }
      });
    } catch (Exception e) {
      // Catches only exceptions thrown while building or queueing the request; anything thrown
      // later inside the listeners is outside this try.
      e.printStackTrace();
      notifyFailure(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Expects the payload inside a nested JSON object; a missing object or an empty encoded string
   * fails early, before the SDK is touched.
   */
  private static void handleAuthResponse(AlipayAuthCallback callback, Activity activity, JSONObject response) {
    JSONObject resultObject = response.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));

    LogUtils.log(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + response.toString());

    if (resultObject == null) {
      notifyFailure(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
      return;
    }

    String encoded = resultObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    resultObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));

    if (TextUtils.isEmpty(encoded)) {
      notifyFailure(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
      return;
    }

    // The payload is Base64 (flag 0 is Base64.DEFAULT), and the raw bytes pass through DataDecoder
    // before being read as UTF-8 to form the SDK auth string.
    byte[] decoded = com.syvetor.base.utils.DataDecoder.decode(Base64.decode(encoded, 0));
    String authInfo = new String(decoded, StandardCharsets.UTF_8);

    LogUtils.log(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + authInfo);

    AuthTask task = new AuthTask(activity);

    // authV2 blocks until the user finishes or leaves the Alipay flow, then returns the raw result
    // map that AuthResult parses.
    Map<String, String> resultMap = task.authV2(authInfo, true);
    com.telmeno.core.support.commonsdk.aliapi.AuthResult authResult = new com.telmeno.core.support.commonsdk.aliapi.AuthResult(resultMap, true);

    String resultCode = authResult.getResultStatus();

    LogUtils.log(logTag,
        StringDecoder.decode(new byte[] {}, new byte[] {}) +
            authResult.getUserId() +
            StringDecoder.decode(new byte[] {}, new byte[] {}) +
            authResult.getAuthCode());

    // Success needs both the status and the result code to match, and then a non-empty user id and
    // auth code; a matching status with either value missing is reported as an error, not as
    // success.
    if (TextUtils.equals(resultCode, successStatus) && TextUtils.equals(authResult.getResultCode(), resultStatusKey)) {
      if (TextUtils.isEmpty(authResult.getUserId()) || TextUtils.isEmpty(authResult.getAuthCode())) {
        LogUtils.log(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        notifyFailure(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else {
        notifySuccess(callback, new AlipayAuthBean(authResult.getUserId(), authResult.getAuthCode()));
      }
    } else if (TextUtils.equals(resultCode, cancelStatus)) {
      // Cancellation is the only branch that reaches onCancel rather than onError.
      notifyCancel(callback);
    } else if (TextUtils.equals(resultCode, processingStatus)) {
      notifyFailure(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
    } else if (TextUtils.equals(authResult.getResultCode(), failedStatus)) {
      // This test uses getResultCode(), so it also catches a success status whose result code did
      // not match above; every case matching nothing falls to the generic failure below.
      notifyFailure(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
    } else {
      notifyFailure(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  private static void notifyVolleyError(AlipayAuthCallback callback, VolleyError error) {
    // Forwards the Volley message as is, and a Throwable message can be null, so onError
    // implementations should accept null.
    notifyFailure(callback, error.getMessage());
  }

  private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean authBean) {
    if (callback != null) {
      callback.onSuccess(authBean);
    }
  }

  private static void notifyCancel(AlipayAuthCallback callback) {
    if (callback != null) {
      callback.onCancel();
    }
  }

  private static void notifyFailure(AlipayAuthCallback callback, String message) {
    if (callback != null) {
      callback.onError(message);
    }
  }
}
