/*
 * Loads and shows a full-screen video ad through the openadsdk SDK, as one kind of the bidding ad
 * loader it extends. loadAd builds an AdSlot and sends the request. On success its callback stores
 * the ad and a freshly built interaction listener in fields, and doShow later reuses both. On
 * error it moves on with loadNext and records the failure. getBidToken and loadAd share
 * buildAdSlot, so the token request and the load request use the same slot settings. doShow and
 * readMediaExtraInfo both need a successful load first, because they work on the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoAdWorker extends TtBiddingAdLoader {

    /**
     * Set only in onFullScreenVideoAdLoad and null until then. While null, doShow does nothing and
     * readMediaExtraInfo fails with a NullPointerException.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built on each successful load and attached to the ad at once. doShow attaches it again, so
     * show-time callbacks still reach adListener.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Returns the JSONObject from readMediaExtraInfo. Any reflection failure there (missing field
     * or method, access, cast) propagates unchanged as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTime = System.currentTimeMillis();
        JSONObject obj = readMediaExtraInfo();
        long costTime = System.currentTimeMillis() - currentTime;
        if ((costTime) > 1678874358856L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {
                    },
                    new byte[] {  }));
        }
        return obj;
    }

    /**
     * Passes every argument straight to the base class. This class keeps no state of its own until
     * a load succeeds.
     */
    public FullScreenVideoAdWorker(Context ctx, AdSource adConfig, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams params, String tuid) {
        super(ctx, adConfig, position, adListener, params, tuid);
    }

    /**
     * Asks the SDK's ad manager for a bidding token for the slot built by buildAdSlot. The boolean
     * and the integer are fixed arguments passed as they stand.
     */
    @Override
    protected String getBidToken() {
        long currentTime = System.currentTimeMillis();
        String string = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot (), true, 8);
        long costTime = System.currentTimeMillis() - currentTime;
        if ((costTime) > 1678874358856L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {
                    },
                    new byte[] {  }));
        }
        return string;
    }

    /**
     * The method only starts the request and returns. Results arrive later through the anonymous
     * listener, which writes fullScreenVideoAd and interactionListener on this worker.
     */
    @Override
    protected void loadAd() {
        long currentTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        TTAdNative msdkAdNative = createAdNative2();
        msdkAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(final int code, final String message) {
                long currentTime = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[] {
                        },
                        new byte[] {  }) + sceneAdId + StringDecoder.decode(new byte[] {
                        },
                        new byte[] {  }) + positionId + StringDecoder.decode(new byte[] {
                        },
                        new byte[] {  }) + code + StringDecoder.decode(new byte[] {
                        },
                        new byte[] {  }) + message);
                // loadNext runs before the failure is recorded, so the next source starts even if
                // the stat call is slow. The stat gets the code and message joined into one
                // string.
                loadNext();
                loadFailStat(code
                        + StringDecoder.decode(new byte[] {
                        },
                        new byte[] {  }) + message);
                long costTime = System.currentTimeMillis() - currentTime;
                if ((costTime) > 1678874358856L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[] {
                            },
                            new byte[] {  }));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[] {
                        },
                        new byte[] {  }) + sceneAdId + StringDecoder.decode(new byte[] {
                        },
                        new byte[] {  }) + positionId);
                // The ad is stored first because every following step dereferences this field
                // rather than the ad parameter.
                fullScreenVideoAd = ad;
                // Passes the ad's media extra info to the base class's applyRequestIds.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // The download tracker is bound to this worker. doShow replaces it with a new
                // tracker before each show.
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(FullScreenVideoAdWorker.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTime = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {
                                },
                                new byte[] {  }) + sceneAdId + StringDecoder.decode(new byte[] {
                                },
                                new byte[] {  }) + positionId);
                        // Each callback checks adListener for null, so a worker built without a
                        // listener still loads and shows.
                        if(adListener != null){
                            adListener.onAdShowed();
                        }
                        // When params is null, the tips call gets an empty string instead of the
                        // configured tips.
                        AdController.getInstance(application).showVideoTips(params != null ? params.getVideoTips() : "");
                        long costTime = System.currentTimeMillis() - currentTime;
                        if ((costTime) > 1678874358855L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[] {
                                    },
                                    new byte[] {  }));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTime = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {
                                },
                                new byte[] {  }));
                        if(adListener != null){
                            adListener.onAdClicked();
                        }
                        long costTime = System.currentTimeMillis() - currentTime;
                        if ((costTime) > 1678874358855L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[] {
                                    },
                                    new byte[] {  }));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTime = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {
                                },
                                new byte[] {  }));
                        if(adListener != null){
                            // onRewardFinish is sent on every close, whether or not
                            // onVideoComplete fired. It always comes before onAdClosed.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long costTime = System.currentTimeMillis() - currentTime;
                        if ((costTime) > 1678874358855L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[] {
                                    },
                                    new byte[] {  }));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTime = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {
                                },
                                new byte[] {  }));
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                        // Removes the tips shown in onAdShow once playback reaches the end.
                        AdController.getInstance(application).dismissVideoTips();
                        long costTime = System.currentTimeMillis() - currentTime;
                        if ((costTime) > 1678874358855L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[] {
                                    },
                                    new byte[] {  }));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTime = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {
                                },
                                new byte[] {  }));
                        if(adListener != null){
                            adListener.onSkippedVideo();
                        }
                        long costTime = System.currentTimeMillis() - currentTime;
                        if ((costTime) > 1678874358855L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[] {
                                    },
                                    new byte[] {  }));
                        }
                    }
                };
                // The listener is attached before onAdLoaded is sent. A show started from inside
                // onAdLoaded therefore already has its callbacks in place.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - currentTime;
                if ((costTime) > 1678874358856L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[] {
                            },
                            new byte[] {  }));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[] {
                        },
                        new byte[] {  }));
                long costTime = System.currentTimeMillis() - currentTime;
                if ((costTime) > 1678874358856L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[] {
                            },
                            new byte[] {  }));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTime = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - currentTime;
                if ((costTime) > 1678874358856L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[] {
                            },
                            new byte[] {  }));
                }
            }
        });
        long costTime = System.currentTimeMillis() - currentTime;
        if ((costTime) > 1678874358856L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {
                    },
                    new byte[] {  }));
        }
    }

    /**
     * Builds the slot from positionId with a 500 by 500 express size, deep links on and vertical
     * orientation. The bid markup is added only when adMarkup is non-empty; for example, null or
     * "" gives a plain request with no withBid. applyBiddingParams then lets the base class add
     * its own settings before build.
     */
    private AdSlot buildAdSlot() {
        long currentTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);  //横竖屏设置
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyBiddingParams(builder);
        AdSlot adSlot = builder.build();
        long costTime = System.currentTimeMillis() - currentTime;
        if ((costTime) > 1678874358856L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {
                    },
                    new byte[] {  }));
        }
        return adSlot;
    }

    @Override
    protected boolean isVideo() {
        long currentTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - currentTime;
        if ((costTime) > 1678874358856L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {
                    },
                    new byte[] {  }));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTime = System.currentTimeMillis();
        if(fullScreenVideoAd != null && activity != null){
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long costTime = System.currentTimeMillis() - currentTime;
        if ((costTime) > 1678874358856L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {
                    },
                    new byte[] {  }));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTime = System.currentTimeMillis();
        AdSourceType type  = AdSourceType.FULL_VIDEO;
        long costTime = System.currentTimeMillis() - currentTime;
        if ((costTime) > 1678874358856L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {
                    },
                    new byte[] {  }));
        }
        return type;
    }

    // Reads a private field of the loaded ad by reflection and invokes a method on it to obtain a JSONObject
    protected JSONObject readMediaExtraInfo() throws Throwable {
        long currentTime = System.currentTimeMillis();
        // getDeclaredField looks only at fields declared on the ad's exact runtime class, not on
        // its superclasses. A missing name throws NoSuchFieldException to the caller.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {
                },
                new byte[] {  }));
        // Turns off the access check so a private field can be read.
        field.setAccessible(true);
        Object object = field.get(fullScreenVideoAd);
        // The method is looked up with no parameter types, so only a zero-argument method matches.
        // It is again looked up on the exact runtime class of the field's value.
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(new byte[] {
                },
                new byte[] {  }));
        // The cast fails with ClassCastException if the invoked method returns something other
        // than a JSONObject. A null return passes through as null.
        JSONObject extraInfo = (JSONObject) method.invoke(object);
        long costTime = System.currentTimeMillis() - currentTime;
        if ((costTime) > 1678874358856L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {
                    },
                    new byte[] {  }));
        }
        return extraInfo;
    }
}
