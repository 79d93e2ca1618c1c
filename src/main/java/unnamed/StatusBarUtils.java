/*
 * Static helpers that tint the status bar, toggle its light mode, and shift views so content
 * clears it. The styling helpers pick a path by SDK level: Lollipop and later use Window calls
 * directly, KitKat falls back to StatusBarTintHelper, and older releases are left alone. Light
 * mode needs Marshmallow. The status bar height is measured once and cached in a static field, and
 * every layout helper reads it through getStatusBarHeight.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

public class StatusBarUtils {
    /**
     * Cached height in pixels; zero or less means not measured yet, so a failed measurement is
     * retried on the next call.
     */
    private static int statusBarHeight;

    public static void loadStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0) {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // The visible frame starts below a showing status bar, but frame.top can be 0 before
            // layout or in fullscreen, which triggers the fallback.
            statusBarHeight = frame.top;
            if (statusBarHeight <= 0) {
                Resources res = activity.getResources();
                // Reads a dimension resource looked up by name; if the lookup returns 0,
                // getDimensionPixelSize throws NotFoundException to the caller.
                statusBarHeight = res.getDimensionPixelSize(res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }

    }

    public static int getStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0) {
            loadStatusBarHeight(activity);
        }

        return statusBarHeight;
    }

    public static void setStatusBarStyle(Activity activity, boolean lightStatusBar, int statusBarColor, int statusBarColorV19) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(-2147483648);
            // Only Marshmallow and later get statusBarColor and light mode; Lollipop and KitKat
            // both use statusBarColorV19.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusBarColor);
                if (lightStatusBar) {
                    // setSystemUiVisibility above replaced the whole flag set, so the light flag
                    // is present afterwards only when it is requested here.
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(statusBarColorV19);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Any helper exception is swallowed, which leaves just the translucent flag applied.
            try {
                StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                tintHelper.setStatusBarEnabled(true);
                tintHelper.setTintColor(statusBarColorV19);
            } catch (Exception e) {
            }
        }

    }

    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR-ing keeps every other visibility flag already set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    public static void clearLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // AND-ing with the complement clears only the light bit.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    public static boolean isLightStatusBar(Activity activity) {
        // Always false before Marshmallow, whatever the flags hold.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    public static void setFullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(1280);
                window.addFlags(-2147483648);
                // Color 0 is fully transparent, so the layout beneath shows through the bar.
                window.setStatusBarColor(0);
            } else {
                try {
                    StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                    // On KitKat this only disables the tint view and does not add the translucent
                    // flag.
                    tintHelper.setStatusBarEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * The margin is set rather than added to, so repeated calls don't stack. The cast assumes the
     * content frame's first child uses FrameLayout parameters; anything else throws.
     */
    public static void setContentTopMargin(Activity activity) {
        int statusBarHeight = getStatusBarHeight(activity);
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            View rootView = ((ViewGroup)content).getChildAt(0);
            if (rootView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)rootView.getLayoutParams();
                params.topMargin = statusBarHeight;
                rootView.setLayoutParams(params);
            }
        }

    }

    public static <T extends ViewGroup.MarginLayoutParams> void setViewTopMargin(Activity activity, View view) {
        try {
            // Null or non-margin layout params throw inside the try, and the exception is printed
            // and ignored.
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            params.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setViewTopPadding(Activity activity, View view) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // Replaces only the top padding with the bar height, keeping the other sides, so
            // repeated calls don't accumulate.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setViewHeightWithStatusBar(Activity activity, View view) {
        setViewHeightWithStatusBar(activity, view, 0);
    }

    public static void setViewHeightWithStatusBar(Activity activity, View view, int origHeight) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // For example, origHeight 48 with a 24 px bar gives 72; with the one-argument overload
            // the height equals the bar height.
            params.height = origHeight + statusBarHeight;
            view.setLayoutParams(params);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void removeContentTopMargin(Activity activity) {
        int statusBarHeight = getStatusBarHeight(activity);
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            View rootView = ((ViewGroup)content).getChildAt(0);
            if (rootView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)rootView.getLayoutParams();
                // Subtracts only when the margin can absorb the full height, so it never goes
                // negative: 24 becomes 0, while 10 stays 10.
                if (params != null && params.topMargin >= statusBarHeight) {
                    params.topMargin -= statusBarHeight;
                    rootView.setLayoutParams(params);
                }
            }
        }

    }

    public static void setStatusBarColor2(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.setStatusBarColor(color);
            } else {
                try {
                    StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                    tintHelper.setStatusBarEnabled(true);
                    tintHelper.setStatusBarColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
