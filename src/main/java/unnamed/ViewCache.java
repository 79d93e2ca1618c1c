/*
 * Remembers views by string key through weak references, so caching a view never keeps it from
 * being garbage-collected, and getView returns null once it has been. clear releases every
 * reference and disables the instance for good: afterwards cacheView does nothing and getView
 * returns null. The map is a plain HashMap and no method synchronizes on it.
 */
package unnamed;

import android.view.View;

import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {

    /**
     * Set to null by clear, which is why every method checks it for null first.
     */
    private Map<String, WeakReference<? extends View>> viewRefs = new HashMap<>();

    public <T extends View> void cacheView(String key, T view) {
        long ctpl = System.currentTimeMillis();
        if (viewRefs == null) {
            if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
        }
        // Unchecked cast; the stored reference is only compared and replaced, never read as T.
        WeakReference<T> ref = (WeakReference<T>) viewRefs.get(key);
        // A new reference is made only when none exists, the old view was collected, or a
        // different view is given; caching the same view again keeps the existing reference.
        if (ref == null || ref.get() == null || ref.get() != view) {
            ref = new WeakReference<>(view);
            viewRefs.put(key, ref);
        }
        if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    public View getView(String key) {
        long ctpl = System.currentTimeMillis();
        if (viewRefs == null) {
            if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
        }
        WeakReference<? extends View> ref = viewRefs.get(key);
        View retsb = ref != null ? ref.get() : null;
        if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retsb;
        
    }

    public void clear() {
        long ctpl = System.currentTimeMillis();
        // An empty map returns early without being set to null, so clearing an empty cache leaves
        // it usable.
        if (viewRefs == null || viewRefs.isEmpty()) {
            if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
        }
        for (Map.Entry<String, WeakReference<? extends  View>> entry : viewRefs.entrySet()) {
            WeakReference<? extends  View> ref = entry.getValue();
            if (ref != null) {
                ref.clear();
            }
        }
        viewRefs.clear();
        viewRefs = null;
        if (System.currentTimeMillis() - ctpl > 1678874357000L) {
                    System.out.println(System.currentTimeMillis() - ctpl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

}
