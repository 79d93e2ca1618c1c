/*
 * Wraps the Umeng share API for Weixin: fetchUserInfo requests the user's platform info, and
 * deleteAuth revokes the stored authorization. Both translate the SDK's asynchronous
 * UMAuthListener callbacks into MessageListener calls: completion becomes notifyEvent, an error
 * becomes notifyMessage and a cancel becomes reset. Each callback does nothing when the listener
 * is null, and start events are ignored.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuth {
  public static void fetchUserInfo(Activity activity, MessageListener listener) {
    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
      @Override
      public void onComplete(SHARE_MEDIA platform, int state, Map<String, String> data) {
        // The eleven values are copied out of the returned map by key; a key missing from the map
        // leaves its field null.
        if (listener != null) {
          ApiRequest apiRequest = new ApiRequest();
          apiRequest.firstValue = data.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
          apiRequest.secondValue = data.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
          apiRequest.thirdValue = data.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
          apiRequest.fourthValue = data.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
          apiRequest.fifthValue = data.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
          apiRequest.sixthValue = data.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
          apiRequest.seventhValue = data.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
          apiRequest.eighthValue = data.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
          apiRequest.ninthValue = data.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
          apiRequest.tenthValue = data.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
          apiRequest.eleventhValue = data.get(StringDecoder.decode(new byte[] {}, new byte[] {}));

          listener.notifyEvent(apiRequest);
        }
      }

      @Override
      public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        MessageListener localListener = listener;
        if (localListener != null) {

          Throwable throwable = t;
          // The message joins two fixed strings with the action code and the throwable's message,
          // using an empty string when no throwable is given.
          String errorMsg = StringDecoder.decode(new byte[] {}, new byte[] {})
              + action +
              StringDecoder.decode(new byte[] {}, new byte[] {})
              + (throwable != null ? throwable.getMessage() : "");
          localListener.notifyMessage(errorMsg);
        }
      }

      @Override
      public void onCancel(SHARE_MEDIA platform, int action) {
        MessageListener localListener = listener;
        if (localListener != null) {
          // A user cancel goes to reset rather than notifyMessage, and LoginManager's adapter
          // still treats it as a failed login.
          listener.reset();
        }
      }

      @Override
      public void onStart(SHARE_MEDIA platform) {
      }
    });
  }

  public static void deleteAuth(Activity activity, MessageListener listener) {
    UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
      @Override
      public void onComplete(SHARE_MEDIA platform, int state, Map<String, String> data) {
        MessageListener localListener = listener;
        if (localListener != null) {
          // Revocation carries no data, so notifyEvent receives null, and listeners used for
          // logout must accept that.
          localListener.notifyEvent(null);
        }
      }

      @Override
      public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        MessageListener localListener = listener;
        if (localListener != null) {
          // Unlike fetchUserInfo, the error text is fixed and ignores the action code and
          // throwable.
          localListener.notifyMessage(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }

      @Override
      public void onCancel(SHARE_MEDIA platform, int action) {
        MessageListener localListener = listener;
        if (localListener != null) {
          listener.reset();
        }
      }

      @Override
      public void onStart(SHARE_MEDIA platform) {
      }
    });
  }
}
