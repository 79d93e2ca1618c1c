/*
 * Fans each ad event out to an optional delegate first and then to every non-null listener in list
 * order. The delegate can be swapped with setDelegate while the list is fixed at construction.
 * Events that only IAdListener2 defines are adapted per receiver: a show failure with ErrorInfo
 * falls back to the no-argument form for plain listeners, and an extra reward is skipped for them.
 * The no-argument onAdShowFailed builds an ErrorInfo and reuses the ErrorInfo path, so both forms
 * share one dispatch.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.List;

/**
 * Implementing IAdListener2 lets one instance stand in where either listener interface is
 * expected, including as another composite's delegate or list entry.
 */
public class CompositeAdListener implements IAdListener2 {

    /**
     * The given list itself is stored, so later changes to it change who is notified; null means
     * only the delegate is called.
     */
    private final List<IAdListener> listeners;
    private IAdListener delegate;

    /**
     * Passing null stops delegate calls while the listeners keep receiving events.
     */
    public void setDelegate(IAdListener delegate) {
        long startTime = System.currentTimeMillis();
        this.delegate = delegate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public CompositeAdListener(List<IAdListener> listeners) {
        // Same as the two-argument form with no delegate.
        this(null, listeners);
    }

    public CompositeAdListener(IAdListener delegate, List<IAdListener> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        // The delegate is always notified before the list; an exception thrown by any receiver
        // propagates, and the receivers after it are not called.
        if (this.delegate != null) {
            this.delegate.onAdLoaded();
        }
        if (this.listeners != null) {
            for (IAdListener listener : this.listeners) {
                // Null entries are skipped instead of ending the loop.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String s) {
        long startTime = System.currentTimeMillis();
        if (this.delegate != null) {
            // Every receiver gets the same message string s.
            this.delegate.onAdFailed(s);
        }
        if (this.listeners != null) {
            for (IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onAdFailed(s);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdClicked();
        }
        if (this.listeners != null) {
            for (IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowed() {
        long startTime = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdShowed();
        }
        if (this.listeners != null) {
            for (IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onAdShowed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed() {
        long startTime = System.currentTimeMillis();
        ErrorInfo errorInfo = new ErrorInfo();
        // Code -500 with an empty message is what IAdListener2 receivers see when the show failure
        // came through this no-argument form.
        errorInfo.setCode(-500);
        errorInfo.setMessage("");
        // Routing through the overload means a plain IAdListener receiver ends up on its own
        // no-argument onAdShowFailed, while IAdListener2 receivers get this ErrorInfo.
        onAdShowFailed(errorInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdClosed();
        }
        if (this.listeners != null) {
            for (IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        // Skip, video finish, stimulate success and reward finish follow the same
        // delegate-then-list order, with no arguments to adapt.
        if (this.delegate != null) {
            this.delegate.onSkippedVideo();
        }
        if (this.listeners != null) {
            for (IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoFinish() {
        long startTime = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onVideoFinish();
        }
        if (this.listeners != null) {
            for (IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onVideoFinish();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStimulateSuccess() {
        long startTime = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onStimulateSuccess();
        }
        if (this.listeners != null) {
            for (IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onStimulateSuccess();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardFinish() {
        long startTime = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onRewardFinish();
        }
        if (this.listeners != null) {
            for (IAdListener listener : this.listeners) {
                if (listener != null) {
                    listener.onRewardFinish();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        long startTime = System.currentTimeMillis();
        if (this.delegate != null) {
            // Each receiver is checked on its own, so in a mixed list only the IAdListener2
            // entries get the ErrorInfo.
            if (this.delegate instanceof IAdListener2) {
                ((IAdListener2) this.delegate).onAdShowFailed(errorInfo);
            }

            else {
                // This calls the receiver's own no-argument method, not this class's, so there is
                // no loop back into the ErrorInfo overload; the code and message are lost for this
                // receiver.
                this.delegate.onAdShowFailed();
            }
        }
        if (this.listeners != null) {
            for (IAdListener listener : this.listeners) {
                if (listener != null) {
                    if (listener instanceof IAdListener2) {
                        ((IAdListener2) listener).onAdShowFailed(errorInfo);
                    }
                    else {
                        listener.onAdShowFailed();
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExtraReward(com.telmeno.core.adcore.core.bean.IExtraRewardInfo rewardInfo) {
        long startTime = System.currentTimeMillis();
        // Plain IAdListener has no extra-reward method, so such a delegate is silently skipped
        // rather than given a substitute call.
        if (this.delegate != null && this.delegate instanceof IAdListener2) {
            ((IAdListener2) this.delegate).onAdExtraReward(rewardInfo);
        }
        if (this.listeners != null) {
            for (IAdListener listener : this.listeners) {
                // The same type filter applies to list entries, and each one gets the same
                // rewardInfo object.
                if (listener != null && (listener instanceof IAdListener2)) {
                    ((IAdListener2) listener).onAdExtraReward(rewardInfo);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874357026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
