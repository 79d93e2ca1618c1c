/*
 * Turns the result of a position configuration lookup into one ad id for the wrapped Callback2. If
 * the config holds at least one entry, the first entry's ad id is posted to onAdIdReady on the
 * main thread. A null or empty config, or an error through onAdError, goes to notifyFailed, which
 * posts either the fallback id as a success or the error. setTag and setFallbackAdId only store
 * fields that are read later.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;

public final class AdPositionLoader implements AdPositionCallback {
    private final String positionId;
    private final Callback2 callback;
    /**
     * Tag passed to Logger; stays null until setTag is called.
     */
    private String tag;
    /**
     * When non-empty, a failure reaches the callback as success with this id; it is read inside
     * the posted runnable, so the value at the time the runnable runs is the one used.
     */
    private String fallbackAdId;

    public AdPositionLoader(String positionId, Callback2 callback) {
        this.positionId = positionId;
        this.callback = callback;
    }

    @Override
    public void onPositionConfig(final PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        // A null bean, a null list and an empty list are all treated as failure with code -1,
        // which can still resolve to the fallback id.
        if (positionConfig == null || positionConfig.getAdConfig() == null || positionConfig.getAdConfig().isEmpty()) {
            Logger.error(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874357028L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debug(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first item is used: with items [A, B] the callback receives A's ad id and B is
        // ignored.
        final PositionConfigBean.PositionConfigItem configItem = positionConfig.getAdConfig().get(0);
        final String adId;
        // The id is forwarded as it is, with no emptiness check, so an empty id here does not
        // trigger the fallback.
        adId = configItem.getAdId();

        if (callback != null) {
            // Posting means onAdIdReady always runs on the main thread, whatever thread delivered
            // the config; adId is final so the anonymous Runnable can capture it.
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    callback.onAdIdReady(adId);
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1678874357027L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdError(final int code, final String message) {
        long startTime = System.currentTimeMillis();
        Logger.error(tag, positionId + message);
        // The error is reported to the statistics manager with this position id before the
        // callback is notified.
        com.telmeno.core.statistics.StatisticsManager.getInstance(com.telmeno.core.adcore.core.AdCoreSdk.getContext()).reportAdError(3, this.positionId, "", "", message);
        notifyFailed(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyFailed(final int code, final String message) {
        long startTime = System.currentTimeMillis();
        // Without a callback there is nobody to notify, so no runnable is posted.
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874357028L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                // 有默认广告位时回调默认广告位，否则回调失败
                if (TextUtils.isEmpty(fallbackAdId)) {
                    // TextUtils.isEmpty treats null and an empty string alike as no fallback set.
                    callback.onAdError(code, message);
                } else {
                    // The error code and message are not passed on in this branch; the callback
                    // sees only a success.
                    callback.onAdIdReady(fallbackAdId);
                }
                long runElapsed = System.currentTimeMillis() - runStartTime;
                if (runElapsed > 1678874357027L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置log tag
     */
    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFallbackAdId(String fallbackAdId) {
        long startTime = System.currentTimeMillis();
        this.fallbackAdId = fallbackAdId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses implement only onAdIdReady and may override onAdError; onPositionConfig is final
     * and does nothing, so the raw config never reaches them and is handled by AdPositionLoader
     * instead.
     */
    public static abstract class Callback2 implements AdPositionCallback {
        @Override
        @Deprecated
        public final void onPositionConfig(PositionConfigBean positionConfig) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874357028L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * By default errors are ignored, so a subclass that does not override this gets no signal
         * when no fallback is set.
         */
        @Override
        public void onAdError(int errorCode, String errorMsg) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874357028L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 广告id已经获取
         */
        public abstract void onAdIdReady(String adId);

    }
}
