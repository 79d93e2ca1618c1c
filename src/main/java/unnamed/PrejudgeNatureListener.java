package unnamed;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

/** The app's final word on whether the device came through the natural channel, asked after the activation. */
public interface PrejudgeNatureListener {
    /**
     * The answer comes back through the callback, so an implementation may decide asynchronously.
     */
    void requestPrejudge(PrejudgeNatureBean prejudgeNatureBean, PrejudgeResultCallback prejudgeResultCallback);

    interface PrejudgeResultCallback {
        void onResult(boolean isNature);
    }
}
