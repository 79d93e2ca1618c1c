/*
 * Requests one native feed ad from the Baidu SDK for a single ad position and feeds the result
 * into the shared loader flow. The constructor binds a BaiduNativeManager to positionId, and
 * loadAfterInit sends a request, sized to the banner container when it has a width. The load
 * callback keeps the first response, records its price, wraps it in one of two ad-data types and
 * notifies adListener, while every failure or empty result goes to loadFailStat and then loadNext.
 * The stored nativeResponse is shared with biddingECPMLoss and with the show listener that doShow
 * installs, which report the bidding loss or win back to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

public class BaiduNativeAdLoader extends AdLoaderBase {
    /**
     * Null until onNativeLoad receives a non-empty list. Both bidding reports skip their SDK call
     * while it is still null.
     */
    private NativeResponse nativeResponse;

    /**
     * Created once per loader, so every request made by this loader goes to the same position.
     */
    private BaiduNativeManager nativeManager;

    /**
     * Returns the base class result unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long nowTime = System.currentTimeMillis();
        boolean ret = super.isSupportCalculateECPM();
        long costTime = (System.currentTimeMillis() - nowTime);
        if(costTime > 1678874357748L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return ret;
    }

    /**
     * positionId is read only after the super call, so the manager is bound to whatever value the
     * base constructor leaves in it.
     */
    public BaiduNativeAdLoader(Context context, AdSource tag, PositionConfigBean.PositionConfigItem adNetworkConfigInfo, IAdListener listener, AdWorkerParams adWorkerParams, String reqId) {
        super(context, tag, adNetworkConfigInfo, listener, adWorkerParams, reqId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long nowTime = System.currentTimeMillis();
        RequestParameters.Builder requestParametersBuilder = new RequestParameters.Builder();
        // Width stays 0 when params or its container is null, and an Android view that has not
        // been laid out yet also reports a width of 0.
        ViewGroup container = null;
        int bannerWidth = 0;
        if (null != params) {
            container = params.getBannerContainer();
            if (container != null) {
                bannerWidth = container.getWidth();
            }
        }
        // Only a positive width is passed on. For example, a container laid out at 1080 px sends
        // setWidth(1080), while an unmeasured one leaves the SDK to pick its default size.
        if (bannerWidth > 0) {
            requestParametersBuilder.setWidth(bannerWidth);
        }
        // The outcome comes back through this listener rather than as a return value, so every
        // state change below happens inside the callbacks.
        nativeManager.loadFeedAd(requestParametersBuilder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long nowTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
                // A null or empty list counts as a failure. The return comes before nativeResponse
                // is assigned, so any earlier response stays in place.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                    loadNext();
                    long costTime = (System.currentTimeMillis() - nowTime);
                    if(costTime > 1678874357747L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));
                    }
                    return;
                }
                // Only the first response is kept and any others in the list are ignored.
                nativeResponse = list.get(0);
                // The price is recorded only when isLoaded() is true. The SDK's ECPM level string
                // is turned into a number by parseRatio.
                if (isLoaded()) {
                    double price = parseRatio(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // For style type 37 the response is cast to XAdNativeResponse, which throws if the
                // SDK returned another class, and its video material is preloaded. Any other style
                // is wrapped as a plain feed ad.
                if (nativeResponse.getStyleType() == 37) {
                    Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                    nativeAdData = new BaiduXNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                    nativeAdData = new BaiduFeedAd(nativeResponse, adListener);
                }
                // Listeners are told the ad loaded only after nativeAdData is set, so a show
                // started from onAdLoaded finds the data ready.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long costTime = (System.currentTimeMillis() - nowTime);
                if(costTime > 1678874357747L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            // The reason string is built from the error code and the message. It is then recorded
            // and the chain moves on to the next source, just as in onNoAd below.
            @Override
            public void onNativeFail(int errorCode, String message) {
                long nowTime = System.currentTimeMillis();
                String errorReason = errorCode + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + message;
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{
                }, new byte[]{
                })  + errorReason);

                loadFailStat(errorReason);
                loadNext();
                long costTime = (System.currentTimeMillis() - nowTime);
                if(costTime > 1678874357747L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            // Handled the same way as onNativeFail, with a logged and recorded reason followed by
            // loadNext.
            @Override
            public void onNoAd(int errorCode, String message) {
                long nowTime = System.currentTimeMillis();
                String errorReason = errorCode + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + message;
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{
                }, new byte[]{
                })  + errorReason);

                loadFailStat(errorReason);
                loadNext();
                long costTime = (System.currentTimeMillis() - nowTime);
                if(costTime > 1678874357747L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            // Only logs. The ad data and the load result are left unchanged.
            @Override
            public void onVideoDownloadSuccess() {
                long nowTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
                long costTime = (System.currentTimeMillis() - nowTime);
                if(costTime > 1678874357747L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            // A failed video download only logs. It does not mark the load as failed or call
            // loadNext.
            @Override
            public void onVideoDownloadFailed() {
                long nowTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
                long costTime = (System.currentTimeMillis() - nowTime);
                if(costTime > 1678874357747L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }

            // Only logs when the landing page closes.
            @Override
            public void onLpClosed() {
                long nowTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
                long costTime = (System.currentTimeMillis() - nowTime);
                if(costTime > 1678874357747L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }
        });

        long costTime = (System.currentTimeMillis() - nowTime);
        if(costTime > 1678874357748L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * The base class handling runs first. After that, a loss is reported to the SDK with this
     * loader's own ratio text, but only if a response was loaded.
     */
    @Override
    protected void biddingECPMLoss(AdLoader bestECPMAdLoader) {
        long nowTime = System.currentTimeMillis();
        super.biddingECPMLoss(bestECPMAdLoader);
        if (nativeResponse != null) {
          String currentECPM = getRatioText();
          Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{
          }, new byte[]{
          }) + getSource().getSourceType() + StringDecoder.decode(new byte[]{
          }, new byte[]{
          }) + positionId + StringDecoder.decode(new byte[]{
          }, new byte[]{
          }) + currentECPM);

          nativeResponse.biddingFail(currentECPM);
        }
        long costTime = (System.currentTimeMillis() - nowTime);
        if(costTime > 1678874357748L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Before rendering, the ad data's listener is replaced with a composite that still forwards
     * events to adListener and also reports the bidding win when the ad is shown.
     */
    @Override
    protected void doShow(Activity activity) {
        long nowTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long nowTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // The win is sent only when the loader is loaded and a response exists. It
                    // uses the response's own ECPM level, while the loss report uses getRatioText.
                    if (BaiduNativeAdLoader.this.isLoaded() && null != nativeResponse) {
                        Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + BaiduNativeAdLoader.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + positionId + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + nativeResponse.getECPMLevel());

                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long costTime = (System.currentTimeMillis() - nowTime);
                    if(costTime > 1678874357748L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));
                    }
                }
            });
        }
        // Rendering is called even when nativeAdData is null, in which case no show listener has
        // been installed.
        renderNativeView();
        long costTime = (System.currentTimeMillis() - nowTime);
        if(costTime > 1678874357748L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }
}
