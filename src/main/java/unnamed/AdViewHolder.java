/*
 * Base for ad views that inflate their own layout from a host. The constructor inflates
 * getLayoutId() against the host's container without attaching it, then calls initView, where
 * subclasses look up child views with findView. release drops the host reference but keeps the
 * inflated view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.vipgift.StringDecoder;

public abstract class AdViewHolder implements AdViewBinder {
    protected AdViewHost host;
    protected View view;

    /**
     * getLayoutId and initView run inside this constructor, before subclass field initializers
     * run, so neither may rely on subclass fields. The host must be non-null here.
     */
    AdViewHolder(AdViewHost containerView) {
        this.host = containerView;
        this.view = LayoutInflater.from(host.getContext()).inflate(getLayoutId(), host.getContainer(), false);
        initView();
    }

    protected abstract int getLayoutId();

    /**
     * Returns null when no view was inflated or the id is absent. The unchecked cast only fails at
     * the caller, when T does not match the found view.
     */
    protected <T extends View> T findView(int id) {
        long start = System.currentTimeMillis();
        View result = view == null ? null : view.findViewById(id);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356995l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) result;
    }

    protected abstract void initView();

    @Override
    public View getView() {
        long start = System.currentTimeMillis();
        View result = view;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356995l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        this.host = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356995l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
