/*
 * Callback that receives either an error code with a message or a loaded position configuration.
 */
package unnamed;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;

public interface AdPositionCallback {
    void onAdError(int errorCode, String errorMessage);
    void onPositionConfig(PositionConfigBean configBean);
}
