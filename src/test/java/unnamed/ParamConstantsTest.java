/*
 * Checks that ParamConstants holds what the app's service delegate supplies: both server addresses
 * equal the vipgift.baseUrl property, the other values equal their AppConstants fields, and the
 * channel id is 0. A second test changes the vipgift system properties. It shows the delegate
 * taking a region override, then falling back to AppConstants' primary and secondary addresses
 * once both are cleared. The properties are restored afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ParamConstants is filled through the app's delegate: server address from the settings, the rest from AppConstants. */
@RunWith(RobolectricTestRunner.class)
public class ParamConstantsTest {

    @Test
    public void constantsComeFromTheDelegate() {
        String base = System.getProperty("vipgift.baseUrl");
        assertEquals(base, ParamConstants.BASE_URL);
        assertEquals(base, ParamConstants.DEFAULT_REGION_URL);
        assertEquals(AppConstants.versionCode, ParamConstants.defaultVersionCode);
        assertEquals(AppConstants.cfgStringG, ParamConstants.adPolicyMode);
        assertEquals(AppConstants.cfgStringI, ParamConstants.adSlotI);
        assertEquals(AppConstants.cfgStringD, ParamConstants.CHANNEL);
        assertEquals(0, ParamConstants.defaultChannelId);
    }

    @Test
    public void serverAddressSettingsFallBack() {
        AppServiceDelegateImpl delegate = new AppServiceDelegateImpl(AppHelper.getApplication());
        String base = System.getProperty("vipgift.baseUrl");
        try {
            System.setProperty("vipgift.regionUrl", "http://127.0.0.1:1/");
            // The region property changes only getRegionUrl; getBaseUrl still gives the base
            // property.
            assertEquals("http://127.0.0.1:1/", delegate.getRegionUrl());
            assertEquals(base, delegate.getBaseUrl());
            System.clearProperty("vipgift.regionUrl");
            System.clearProperty("vipgift.baseUrl");
            assertEquals(AppConstants.apiBaseUrlPrimary, delegate.getBaseUrl());
            assertEquals(AppConstants.apiBaseUrlSecondary, delegate.getRegionUrl());
        } finally {
            System.clearProperty("vipgift.regionUrl");
            System.setProperty("vipgift.baseUrl", base);
        }
    }
}
