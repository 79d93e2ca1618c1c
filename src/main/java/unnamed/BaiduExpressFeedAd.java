/*
 * Loads a Baidu express (template-rendered) feed ad for one position and shows it inside the
 * caller's banner container. The constructor builds a BaiduNativeManager for positionId.
 * loadAfterInit() requests ads and keeps only the first response in the shared expressResponse
 * field, attaches interaction callbacks and renders it. A successful render is what reports the ad
 * as loaded, and every load or render failure records the error and passes control to the next
 * source through loadNext(). doShow() and biddingECPMLoss() then act on that same stored response,
 * so they do nothing useful until a load has filled it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.List;

public class BaiduExpressFeedAd extends AdLoaderBase {
    /**
     * Bound to the context and positionId given at construction; it is reused for every load
     * request from this loader.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the most recent loaded response and stays null until onNativeLoad receives a non-empty
     * list. It is read by onAdExposed, doShow and biddingECPMLoss, each of which checks it for
     * null first.
     */
    private ExpressResponse expressResponse;

    /**
     * Style type value compared against getStyleType() in doShow to pick the narrower layout
     * width.
     */
    private static final int STYLE_FULL_WIDTH = 41;

    /**
     * Returns the base class answer unchanged; this adapter adds no ECPM capability logic of its
     * own.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long ik = System.currentTimeMillis();
        boolean resnt = super.isSupportCalculateECPM();
        long tik = System.currentTimeMillis() - ik;
        if (tik > 1678874357745L) {
            System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return resnt;
    }

    public BaiduExpressFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String adSourceId) {
        super(context, adSource, positionConfigItem, listener, params, adSourceId);
        // positionId comes from the base class, so super() must run first for it to hold the
        // configured value here.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long ik = System.currentTimeMillis();
        // Default request parameters with no custom options set.
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> ads) {
                long ik = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                // A null or empty list counts as a failed load: it is recorded and the chain moves
                // on without touching expressResponse.
                if (ads == null || ads.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                    loadNext();
                    long tik = System.currentTimeMillis() - ik;
                    if (tik > 1678874357745L) {
                        System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                    }
                    return;
                }
                // Only the first ad is used; any further responses in the list are ignored.
                expressResponse = ads.get(0);
                // The ECPM price is stored only when isLoaded() is true. It is the value
                // parseRatio returns for the SDK's ECPM level string.
                if (isLoaded()) {
                    double ecpm = parseRatio(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // Render results arrive only through this listener, so it must be attached before
                // render() is called below, or onAdRenderSuccess and onAdRenderFail would never
                // reach this loader.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

                    @Override
                    public void onAdClick() {
                        long ik = System.currentTimeMillis();
                        Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        // adListener may be null, so every forwarding callback checks it first.
                        if (null != adListener) {
                            adListener.onAdClicked();
                        }
                        long tik = System.currentTimeMillis() - ik;
                        if (tik > 1678874357744L) {
                            System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long ik = System.currentTimeMillis();
                        Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        if (null != adListener) {
                            adListener.onAdShowed();
                        }
                        // Exposure is treated as winning the bid: the response is told
                        // biddingSuccess with its own ECPM level as the price.
                        if (null != expressResponse) {
                            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getSource().getSourceType() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + positionId + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                        long tik = System.currentTimeMillis() - ik;
                        if (tik > 1678874357744L) {
                            System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String reason, int errorCode) {
                        long ik = System.currentTimeMillis();
                        String errorMsg = errorCode + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + reason;
                        Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + errorMsg);
                        loadFailStat(errorMsg);
                        loadNext();
                        long tik = System.currentTimeMillis() - ik;
                        if (tik > 1678874357744L) {
                            System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        long ik = System.currentTimeMillis();
                        Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + width + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + height);
                        if (null != adListener) {
                            adListener.onAdLoaded();
                        }
                        long tik = System.currentTimeMillis() - ik;
                        if (tik > 1678874357744L) {
                            System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long ik = System.currentTimeMillis();
                        Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        long tik = System.currentTimeMillis() - ik;
                        if (tik > 1678874357744L) {
                            System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        }
                    }
                });
                expressResponse.render();
                long tik = System.currentTimeMillis() - ik;
                if (tik > 1678874357745L) {
                    System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }

            @Override
            public void onNativeFail(int statusCode, String message) {
                long ik = System.currentTimeMillis();
                String errorMsg = statusCode + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + message;
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long tik = System.currentTimeMillis() - ik;
                if (tik > 1678874357745L) {
                    System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long ik = System.currentTimeMillis();
                String errorMsg = reason + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + message;
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long tik = System.currentTimeMillis() - ik;
                if (tik > 1678874357745L) {
                    System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long ik = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                long tik = System.currentTimeMillis() - ik;
                if (tik > 1678874357745L) {
                    System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long ik = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                long tik = System.currentTimeMillis() - ik;
                if (tik > 1678874357745L) {
                    System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }

            @Override
            public void onLpClosed() {
                long ik = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                long tik = System.currentTimeMillis() - ik;
                if (tik > 1678874357745L) {
                    System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }
        });
        long tik = System.currentTimeMillis() - ik;
        if (tik > 1678874357745L) {
            System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long ik = System.currentTimeMillis();
        AdSourceType resnt = AdSourceType.FEED;
        long tik = System.currentTimeMillis() - ik;
        if (tik > 1678874357745L) {
            System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return resnt;
    }

    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        long ik = System.currentTimeMillis();
        super.biddingECPMLoss(loser);
        if (null != expressResponse) {
            String loseReason = getRatioText();
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getSource().getSourceType() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + positionId + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + loseReason);
            expressResponse.biddingFail(loseReason);
        }
        long tik = System.currentTimeMillis() - ik;
        if (tik > 1678874357745L) {
            System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long ik = System.currentTimeMillis();
        if (null != expressResponse && expressResponse.isAdAvailable()) {
            View cpAdView = expressResponse.getExpressAdView();
            if (params.getBannerContainer() != null && cpAdView != null) {
                ViewGroup.LayoutParams adParam;
                // This template style is shown at three quarters of the screen width
                if (expressResponse.getStyleType() == STYLE_FULL_WIDTH) {
                    int screenWidth = ScreenUtils.getScreenWidth();
                    adParam = new ViewGroup.LayoutParams(screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    // Other styles fill the container width; both cases let the height follow the
                    // content.
                    adParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound before the view is added, so clicks on the view can use
                // it.
                expressResponse.bindInteractionActivity(activity);
                // The view is added to the container as it stands; nothing here removes earlier
                // children.
                params.getBannerContainer().addView(cpAdView, adParam);
            } else {
                notifyShowFailed(-100, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
        } else {
            // Reached when no response is stored or the SDK reports it is no longer available.
            notifyShowFailed(-100, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        long tik = System.currentTimeMillis() - ik;
        if (tik > 1678874357745L) {
            System.out.println(tik + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
