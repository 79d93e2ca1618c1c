package com.syvetor.vipgift.application;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.crashreport.CrashReporter;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RouterServiceManager;

/** The Application sets the app up; its SDK init runs until the main service, which the router can't find. */
@RunWith(RobolectricTestRunner.class)
public class VipgiftApplicationTest {

    @Test
    public void startSetsUpTheAppUntilTheRouterLookup() {
        // Robolectric creates the manifest's Application before the test, so its onCreate has
        // already run.
        VipgiftApplication app = (VipgiftApplication) RuntimeEnvironment.getApplication();
        assertSame(app, VipgiftApplication.vipgiftApplication);
        assertSame(app, AppHelper.getApplication());
        assertSame(app, RouterServiceManager.getInstance().getAppServiceDelegate().getApplication());
        // The crash reporter is installed as the default handler during that onCreate.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
        // Touching the router must not throw, even though its provider lookups come back null.
        ARouter.getInstance();
        // the provider paths are hidden strings: the main service is not found and the init stops there
        assertNull(RouterServiceManager.getInstance().getMainService());
    }

    @Test
    public void consentTurnsDataCollectionOn() {
        ConfigManager config = ConfigManager.getInstance();
        // The flag reads false before consent is given.
        assertTrue(!config.readFalseFlag());
        // data collection asks the account service next, which the router can't find either
        assertThrows(NullPointerException.class,
                () -> VipgiftApplication.vipgiftApplication.getApplicationProxy().prepare());
        // Checked after the throw: prepare sets the flag before it reaches the account service
        // lookup.
        assertTrue(config.readFalseFlag());
    }
}
