/*
 * Keeps the Application passed to init in a protected field and returns that same reference from
 * both getters, so both return null until init has run. The getters are final, and subclasses can
 * only change how init stores the value.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

public abstract class BaseApplicationHolder implements ApplicationProvider {
    /**
     * Written only by init. It is neither volatile nor synchronized, so a reader on another thread
     * relies on the caller to make the write visible.
     */
    protected Application mApplication;

    @Override
    public void init(Application app) {
        long j = System.currentTimeMillis();
        this.mApplication = app;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1678874356907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Application getApplication() {
        long j = System.currentTimeMillis();
        Application application = this.mApplication;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1678874356907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override
    public final Context getApplicationContext() {
        long j = System.currentTimeMillis();
        Application application = this.mApplication;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1678874356907L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }
}
