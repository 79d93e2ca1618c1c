/*
 * Draws tint strips behind an activity's translucent status bar and navigation bar. The
 * constructor reads the translucency flags from the theme and window, builds a SystemBarConfig
 * that measures the bars from system resources, and adds one plain View per translucent bar to the
 * decor view, hidden and filled with a dark scrim. Callers then enable each strip and set its
 * color, resource, drawable or alpha, and every setter does nothing for a bar whose strip was
 * never created. SystemBarConfig also reports sizes and paddings so content can be offset around
 * the bars.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;

@SuppressWarnings("ALL")
public class StatusBarTintHelper {
    /**
     * ARGB with alpha 0x99, about 60% opaque black.
     */
    public static final int DEFAULT_SCRIM_COLOR = 0x99000000;

    /**
     * Record the requested state even when no strip exists, so the getters below can report it
     * with nothing shown.
     */
    private boolean statusBarEnabled;
    private boolean navigationBarEnabled;

    /**
     * Also guard the strip views: each view is non-null exactly when its flag is still true after
     * the constructor.
     */
    private boolean translucentStatus;
    private boolean translucentNavigation;
    private final SystemBarConfig config;

    private View statusBarView;
    private View navigationBarView;

    // Read through a reflected static method; stays null when that fails
    private static String romName;
    static {
        // Below KitKat the block is skipped and romName keeps its default null; detectNavBar calls
        // equals on the decoded constant, so null simply matches neither case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                method.setAccessible(true);
                romName = (String) method.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                romName = null;
            }
        }
    }


    /**
     * Order matters: the flags are read first because the config and both strips depend on them,
     * and the config is built before the strips because their sizes come from it.
     */
    public StatusBarTintHelper(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                // Theme attributes give the starting values; the window flags below can only turn
                // them on, never off.
                translucentStatus = a.getBoolean(0, false);
                translucentNavigation = a.getBoolean(1, false);
            } finally {
                // Recycled in finally so the TypedArray is returned even if a read throws.
                a.recycle();
            }

            WindowManager.LayoutParams winParams = win.getAttributes();
            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                translucentStatus = true;
            }
            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                translucentNavigation = true;
            }
        }

        // The config receives the flags before the navigation flag may be cleared below, so its
        // padding methods see the value as read from the theme and window.
        config = new SystemBarConfig(activity, translucentStatus, translucentNavigation);
        if (!config.isNavBarPresent()) {
            // With no navigation bar, no navigation strip is added, its setters become no-ops, and
            // the status strip takes no right margin.
            translucentNavigation = false;
        }

        if (translucentStatus) {
            addStatusBarView(activity, decorViewGroup);
        }

        if (translucentNavigation) {
            addNavigationBarView(activity, decorViewGroup);
        }
    }

    /**
     * Strips start GONE, so a caller must enable them to see any tint.
     */
    public void setStatusBarEnabled(boolean enable) {
        statusBarEnabled = enable;
        if (translucentStatus) {
            statusBarView.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    public void setNavigationBarEnabled(boolean enable) {
        navigationBarEnabled = enable;
        if (translucentNavigation) {
            navigationBarView.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Applies to both strips; the half whose strip does not exist is skipped by its own guard.
     */
    public void setTintColor(int color) {
        setStatusBarColor(color);
        setNavigationBarColor(color);
    }

    public void setTintResource(int res) {
        setStatusBarResource(res);
        setNavigationBarResource(res);
    }

    public void setTintDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavigationBarDrawable(drawable);
    }

    public void setTintAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavigationBarAlpha(alpha);
    }

    public void setStatusBarColor(int color) {
        if (translucentStatus) {
            statusBarView.setBackgroundColor(color);
        }
    }

    public void setStatusBarResource(int res) {
        if (translucentStatus) {
            statusBarView.setBackgroundResource(res);
        }
    }

    public void setStatusBarDrawable(Drawable drawable) {
        if (translucentStatus) {
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    public void setStatusBarAlpha(float alpha) {
        // View.setAlpha needs API 11; on older systems the call is ignored.
        if (translucentStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            statusBarView.setAlpha(alpha);
        }
    }

    public void setNavigationBarColor(int color) {
        if (translucentNavigation) {
            navigationBarView.setBackgroundColor(color);
        }
    }

    public void setNavigationBarResource(int res) {
        if (translucentNavigation) {
            navigationBarView.setBackgroundResource(res);
        }
    }

    public void setNavigationBarDrawable(Drawable drawable) {
        if (translucentNavigation) {
            navigationBarView.setBackgroundDrawable(drawable);
        }
    }

    public void setNavigationBarAlpha(float alpha) {
        if (translucentNavigation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            navigationBarView.setAlpha(alpha);
        }
    }

    /**
     * Exposes the measured sizes, e.g. for padding content with getNavBarPaddingBottom or
     * getStatusBarOffset.
     */
    public SystemBarConfig getConfig() {
        return config;
    }

    public boolean isStatusBarEnabled() {
        return statusBarEnabled;
    }

    public boolean isNavigationBarEnabled() {
        return navigationBarEnabled;
    }

    /**
     * The strip height is config.getActionBarHeight(), the dimension looked up by name in
     * SystemBarConfig, not the theme action bar size.
     */
    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        statusBarView = new View(context);

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        config.getActionBarHeight());
        params.gravity = Gravity.TOP;

        // When the navigation strip sits on the right, the status strip stops short of it; e.g. a
        // navBarWidth of 126 px leaves a 126 px right margin.
        if (translucentNavigation && !config.isLargeScreen()) {
            params.rightMargin = config.getNavBarWidth();
        }

        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(DEFAULT_SCRIM_COLOR);
        statusBarView.setVisibility(View.GONE);
        // addView appends, so the strip is drawn above the content already in the decor view.
        decorViewGroup.addView(statusBarView);
    }

    private void addNavigationBarView(Context context, ViewGroup decorViewGroup) {
        navigationBarView = new View(context);

        FrameLayout.LayoutParams params = null;
        // Large screens and every portrait screen get a full-width strip at the bottom,
        // navBarHeight tall; landscape phones get a full-height strip on the right, navBarWidth
        // wide.
        if (config.isLargeScreen()) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavBarWidth(),
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }

        navigationBarView.setLayoutParams(params);
        navigationBarView.setBackgroundColor(DEFAULT_SCRIM_COLOR);
        navigationBarView.setVisibility(View.GONE);
        decorViewGroup.addView(navigationBarView);
    }

    @SuppressWarnings("unused")
    public static class SystemBarConfig {

        /**
         * Decoded resource names, read only by the lookups below.
         */
        private static final String RESERVED_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_PORTRAIT_DIMEN_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_LANDSCAPE_DIMEN_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_WIDTH_DIMEN_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_FLAG_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Holds the theme action bar size in pixels, set by calculateActionBarHeight.
         */
        private final int statusBarHeight;
        // 横竖屏
        private final boolean isPortrait;
        private final float smallestWidthDp;
        /**
         * Holds the dimension found by a decoded name, or 0 when that resource is missing.
         */
        private final int actionBarHeight;
        private final boolean hasNavBar;
        private final int navBarHeight;
        private final int navBarWidth;
        private final boolean translucentStatus;
        private final boolean translucentNavigation;

        /**
         * isPortrait is assigned first because calculateNavBarHeight picks its resource key by
         * orientation.
         */
        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar) {
            Resources res = activity.getResources();
            isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = calculateSmallestWidthDp(activity);
            actionBarHeight = getDimensionByName(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            statusBarHeight = calculateActionBarHeight(activity);
            navBarHeight = calculateNavBarHeight(activity);
            navBarWidth = calculateNavBarWidth(activity);
            // Presence depends on the height only; a nonzero width alone does not count as a
            // navigation bar.
            hasNavBar = navBarHeight > 0;
            translucentStatus = translucentStatusBar;
            translucentNavigation = traslucentNavBar;
        }

        private int calculateActionBarHeight(Context context) {
            int statusBarHeight = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                // Converts the packed theme dimension to pixels; e.g. 56 dp at density 3.0 gives
                // 168 px. Before ICS the result stays 0.
                statusBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return statusBarHeight;
        }

        private int calculateNavBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && detectNavBar(context)) {
                String key;
                if (isPortrait) {
                    key = NAV_BAR_PORTRAIT_DIMEN_NAME;
                } else {
                    key = NAV_BAR_LANDSCAPE_DIMEN_NAME;
                }
                // Returns the looked-up dimension directly; the result stays 0 when detectNavBar
                // reports no bar or the system predates ICS.
                return getDimensionByName(res, key);
            }
            return result;
        }

        private int calculateNavBarWidth(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && detectNavBar(context)) {
                return getDimensionByName(res, NAV_BAR_WIDTH_DIMEN_NAME);
            }
            return result;
        }

        /**
         * When the bool resource exists, romName can override it: a match with the first decoded
         * name forces no bar, a match with the second forces a bar, and otherwise the resource
         * value decides. Without the resource, a bar is assumed when the device has no permanent
         * menu key.
         */
        private boolean detectNavBar(Context context) {
            boolean isShow;
            Resources res = context.getResources();
            int resourceId = res.getIdentifier(NAV_BAR_FLAG_RES_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId != 0) {
                boolean hasNav = res.getBoolean(resourceId);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName)) {
                    isShow = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName)) {
                    isShow = true;
                } else {
                    isShow = hasNav;
                }
            } else {
                isShow = !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
            return isShow;
        }

        private int getDimensionByName(Resources res, String name) {
            int result = 0;
            int resourceId = res.getIdentifier(name, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getIdentifier returns 0 for a missing name, which leaves the result at 0.
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
            return result;
        }

        private float calculateSmallestWidthDp(Activity activity) {
            float smallestWidthDp;
            DisplayMetrics dm = new DisplayMetrics();
            // From Jelly Bean on, getRealMetrics measures the whole display including the system
            // bar areas; older systems fall back to getMetrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            }

            float widthDp = dm.widthPixels / dm.density;
            float heightDp = dm.heightPixels / dm.density;
            // E.g. 1080 × 1920 px at density 3.0 is 360 × 640 dp, giving 360.
            smallestWidthDp = Math.min(widthDp, heightDp);
            return smallestWidthDp;
        }

        public boolean isLargeScreen() {
            // Any portrait orientation counts as large; in landscape the smallest width must be at
            // least 600 dp, so a 360 dp phone returns false and an 800 dp tablet true.
            return smallestWidthDp >= 600 || isPortrait;
        }

        public int getActionBarHeight() {
            return actionBarHeight;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public boolean isNavBarPresent() {
            return hasNavBar;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        /**
         * The two paddings exclude each other: a bottom bar pads the bottom, a right bar pads the
         * right, and neither applies without translucent navigation.
         */
        public int getNavBarPaddingBottom() {
            return (translucentNavigation && isLargeScreen()) ? navBarHeight : 0;
        }

        public int getNavBarPaddingRight() {
            return (translucentNavigation && !isLargeScreen()) ? navBarWidth : 0;
        }

        /**
         * Adds actionBarHeight when the status bar is translucent and statusBarHeight when the
         * caller's action bar is translucent; e.g. 72 and 168 px give 240.
         */
        public int getStatusBarOffset(boolean isTranslucentActionBar) {
            return (translucentStatus ? actionBarHeight : 0) + (isTranslucentActionBar ? statusBarHeight : 0);
        }
    }
}
