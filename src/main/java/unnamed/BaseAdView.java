/*
 * Abstract base for a native ad that wraps a data object of type T. Subclasses supply the content
 * getters, the layout and the view, and this class forwards show, click and error events to the
 * listener through ThreadUtils2.runOnMainThread. Binding runs in two phases: bindView calls
 * onBindView at once and then posts prepareView to a main-looper handler 200 ms later. prepareView
 * hands a one-element list to bindViews, which clears pending handler work and runs onBindViews
 * only the first time, guarded by the initialized flag. toJson copies the content getters into a
 * JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.style.AdRenderView;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有给给子类的回调都运用在主线程中
 */
public abstract class BaseAdView<T> {
    protected static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created on the main looper in the constructor; in this class it only carries the delayed
     * prepareView post, which bindViews clears.
     */
    protected Handler handler;
    protected T data;
    protected AdRenderView style;
    protected List<String> tagList;
    /**
     * Starts false and is set by the first bindViews call; nothing here resets it, so onBindViews
     * runs at most once per instance.
     */
    private boolean initialized;
    /**
     * May be null; every notify method checks it and then does nothing.
     */
    protected IAdListener adListener;

    /**
     * The handler is bound to the main looper whatever thread constructs the object.
     */
    public BaseAdView(T data, IAdListener adListener){
        this.data = data;
        setAdListener(adListener);
        handler = new Handler(Looper.getMainLooper());
        this.initialized = false;
    }

    public abstract void load();
    public abstract int getLayoutId();

    /**
     * Title, description, image URL, image list and button text are also read by toJson.
     */
    public abstract String getAdTitle() ;
    public abstract String getAdDesc();

    public abstract String getAdImageUrl();
    public abstract List<String> getImageUrls();
    public abstract String getAdButtonText() ;
    public abstract boolean isAvailable();

    public abstract String getAdSource();
    public abstract String getAdId();

    public abstract View getAdView();

    public void setStyle(AdRenderView style){
        long t1 = System.currentTimeMillis();
        this.style = style;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The notify method reads adListener when it runs, not when dispatched, so it uses whichever
     * listener is set at that moment.
     */
    public void dispatchAdShowed() {
        long t1 = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::notifyAdShowed, false);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdShowed() {
        long t1 = System.currentTimeMillis();
        if(adListener != null){
            adListener.onAdShowed();
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchAdClicked() {
        long t1 = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::notifyAdClicked, false);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdClicked() {
        long t1 = System.currentTimeMillis();
        if(adListener != null){
            adListener.onAdClicked();
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * errorInfo is captured by the lambda and passed through unchanged, including when it is null.
     */
    public void dispatchAdError(final ErrorInfo errorInfo) {
        long t1 = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> {
            notifyAdShowFailed(errorInfo);
        }, false);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only an IAdListener2 receives the ErrorInfo; a plain IAdListener gets the no-argument
     * callback, and the error details are dropped.
     */
    private void notifyAdShowFailed(ErrorInfo errorInfo) {
        long t1 = System.currentTimeMillis();
        if(adListener != null){
            if (adListener instanceof IAdListener2) {
                ((IAdListener2)adListener).onAdShowFailed(errorInfo);
            } else {
                adListener.onAdShowFailed();
            }
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onBindView runs right away on the caller's thread, and the full bind is deferred by 200 ms.
     * If the caller invokes bindViews itself before then, that call clears the pending
     * prepareView, so the caller's view list is the one bound.
     */
    public void bindView(final ViewGroup container, final View convertView){
        long t1 = System.currentTimeMillis();
        onBindView(container, convertView);
        handler.postDelayed(()-> {
            this.prepareView(convertView, container);
        }, 200);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binds the single convertView as the only listed view, using the same once-only path as a
     * direct bindViews call.
     */
    private void prepareView(View convertView, ViewGroup container) {
        long t1 = System.currentTimeMillis();
        List<View> view = new ArrayList<>();
        view.add(convertView);
        bindViews(container, view);
        Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops everything queued on this handler, including a
     * pending prepareView. Example: bindView at t=0 runs prepareView at t=200, and onBindViews
     * runs once; any later bindViews call only logs a warning.
     */
    public void bindViews(final ViewGroup container, final List<View> views){
        long t1 = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        if(!this.initialized){
            this.initialized = true;
            onBindViews(container, views);
        }else {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public IAdListener getAdListener() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.adListener;
    }

    /**
     * Can replace or clear the listener at any time, because callbacks look it up only when they
     * fire.
     */
    public void setAdListener(IAdListener adListener) {
        long t1 = System.currentTimeMillis();
        this.adListener = adListener;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 子类可以拿到convertView自行进行点击事件绑定，或一次性设置整个convertView
     */
    protected void onBindView(ViewGroup container, View convertView) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 子类实现，需要给一个containerView绑定一个点击事件，根据listedViews填到子类实现里面去
     */
    protected void onBindViews(ViewGroup container, List<View> listedViews) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The default returns null; subclasses override it to supply a value.
     */
    public String getExtraInfo() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The default returns null.
     */
    public String getPlatformName(){
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The default returns null.
     */
    public String getAppName2(){
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Keys are written in order, and a JSONException is swallowed, so the object returned holds
     * whatever was put before any failure. In org.json a null value removes the key, so a null
     * title leaves that key out and does not store null.
     */
    public JSONObject toJson() {
        long t1 = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdTitle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdDesc());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdImageUrl());
            // The list is passed in as given.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdButtonText());
        } catch (JSONException e) {
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Returns a resource id that subclasses can use as a key for View.setTag and getTag.
     */
    protected int getRenderTag() {
        long t1 = System.currentTimeMillis();
        int renderTag = R.id.tag_native_render;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderTag;
    }

    /**
     * The default returns null, so callers have to handle a missing container unless a subclass
     * overrides this.
     */
    protected ViewGroup findContainer(ViewGroup parent) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1678874357018L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
