/*
 * Adds onResult to IAdListener so a listener can receive an untyped result object.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener;

/**
 * 扩展广告Listener，增加一个对象回调
 */
public interface ObjectAdListener extends IAdListener {
    public void onResult(Object obj);
}
