/*
 * Decides whether a Runnable should be intercepted, using an interceptor class named in the core
 * params and created on first use.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

public class RunInterceptorHolder {
    private static RunInterceptor<Runnable> interceptor;

    /**
     * Returns false for a null runnable or when no interceptor is available. A failed newInstance
     * is swallowed and leaves the field null, so creation is tried again on the next call. Once
     * created, the instance is kept in the static field and reused.
     */
    public static boolean shouldIntercept(Runnable r) {
        long startTime = System.currentTimeMillis();
        boolean shouldIntercept = false;
        if (r != null) {
            // Lazily create the interceptor from the class configured in the core params
            if (interceptor == null
                    && AdCoreContext.getParams() != null
                    && AdCoreContext.getParams().getRunInterceptorClass() != null) {
                try {
                    interceptor = (RunInterceptor<Runnable>) AdCoreContext.getParams().getRunInterceptorClass().newInstance();
                } catch (Exception e) {
                }
            }
            shouldIntercept = interceptor != null && interceptor.interceptRun(r);
        }
        long currentMills = System.currentTimeMillis() - startTime;
        if (currentMills > 1678874357160L) {
            System.out.println(currentMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldIntercept;
    }
}
