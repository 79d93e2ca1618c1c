/*
 * Sets up status bar appearance on each Android API tier and finds the status bar height in
 * pixels. The style setters branch on SDK level: M and above can set a color and dark icons,
 * Lollipop can set only a color, and KitKat gets the translucent flag. The height lookup tries a
 * reflective resource id first, then a named resource lookup, then a 36 dp default. The first
 * positive result is stored in a static cache that later calls reuse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

public class StatusBarUtils3 {

    /**
     * The fallback height in dp, converted to px through DensityUtils2 whenever it is used.
     */
    private static final int DEFAULT_STATUS_BAR_HEIGHT_DP = 36;
    /**
     * A value of 0 or less means the height is unresolved. Only getStatusBarHeight writes this
     * cache, and once it holds a positive value every later call returns it without looking again.
     */
    private static int cachedStatusBarHeight = 0;

    private static int getDefaultStatusBarHeight() {
        {
            long elapsed_ = System.currentTimeMillis();
            // For example, at density 2 this returns 72 px, and at the default density of 1.0 it
            // returns 36.
            int result = DensityUtils2.dp2px(DEFAULT_STATUS_BAR_HEIGHT_DP);
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874357335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Null activities and windows are ignored. On Lollipop and above the content is laid out under
     * a transparent status bar. KitKat gets only the translucent flag, and older versions are left
     * unchanged.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        {
            long elapsed_ = System.currentTimeMillis();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The translucent flag has to be cleared here, or the system draws its own
                        // scrim and the color set below has no effect.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        // Without this flag the window does not draw the bar background, and
                        // setStatusBarColor is ignored.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.TRANSPARENT);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874357336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void setTranslucentStatusBar(Activity activity, boolean lightBg) {
        {
            long elapsed_ = System.currentTimeMillis();
            if (activity == null) {
                long elapsed = System.currentTimeMillis() - elapsed_;
                if (elapsed > 1678874357336L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            boolean isLight = lightBg;
            // On M and above the bar becomes transparent, and a light background also switches the
            // icons to dark. On Lollipop and on KitKat the icons cannot be darkened, so a light
            // background instead gets 0x33000000 (black at alpha 51 of 255, about 20%), and any
            // other background stays transparent.
            applyStatusBarStyle(activity, isLight, Color.TRANSPARENT, isLight ? 0x33000000 : Color.TRANSPARENT);
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874357336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null res returns the default height without touching the cache. Otherwise the sources are
     * tried in order until one yields a positive value, and that value is cached. For example, if
     * both lookups fail at density 3, the method caches and returns 108.
     */
    public static int getStatusBarHeight(Resources res) {
        {
            long elapsed_ = System.currentTimeMillis();
            if (res == null) {
                int result = getDefaultStatusBarHeight();
                long elapsed = System.currentTimeMillis() - elapsed_;
                if (elapsed > 1678874357336L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            if (cachedStatusBarHeight <= 0) {
                // 通过反射读取尺寸资源 id，再取其像素值
                try {
                    Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // newInstance needs an accessible no-argument constructor. getField finds only
                    // public fields, including static ones, and the field's value is read through
                    // obj.
                    Object obj = clazz.newInstance();
                    Field field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The value's string form is parsed as a dimension resource id. A missing
                    // class or field, a non-numeric value or an unknown id all throw, and the
                    // exception is caught below with the cache left unchanged.
                    cachedStatusBarHeight = res.getDimensionPixelSize(Integer.parseInt(field.get(obj).toString()));
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            if (cachedStatusBarHeight <= 0) {
                // This fallback returns -1 when the name is not found, which leaves the cache
                // non-positive so the default step runs next.
                cachedStatusBarHeight = getStatusBarHeightFromResources(res);
            }

            if (cachedStatusBarHeight <= 0) {
                // This is the last resort, so after it the cache holds whatever dp2px(36) gives at
                // the current density.
                cachedStatusBarHeight = getDefaultStatusBarHeight();
            }

            int result = cachedStatusBarHeight;
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874357336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    private static int getStatusBarHeightFromResources(Resources res) {
        {
            long elapsed_ = System.currentTimeMillis();
            // getIdentifier takes the resource name, type and package, all decoded here, and
            // returns 0 when no match exists.
            int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            int result = resourceId > 0 ? res.getDimensionPixelSize(resourceId) : -1;
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874357336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static int getStatusBarHeightIfSupported(Resources res) {
        {
            long elapsed_ = System.currentTimeMillis();
            // Below KitKat this returns 0 without reading res or filling the cache. Otherwise it
            // is the same as getStatusBarHeight.
            int result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getStatusBarHeight(res) : 0;
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874357336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * activity must be non-null and have a window, because this method does not check either.
     * transColor is used only on M and above, where isTransparent turns on dark icons.
     * transDimColor covers Lollipop and KitKat.
     */
    public static void applyStatusBarStyle(Activity activity, boolean isTransparent, int transColor, int transDimColor) {
        {
            long elapsed_ = System.currentTimeMillis();
            Window window = activity.getWindow();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.setStatusBarColor(transColor);
                    if (isTransparent) {
                        setLightStatusBarIcons(activity);
                    }
                } else {
                    window.setStatusBarColor(transDimColor);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // On KitKat the tint helper paints transDimColor behind the translucent bar.
                    // Any exception it throws is swallowed, which leaves only the translucent flag
                    // in effect.
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                    try {
                        StatusBarTintHelper mTintManager = new StatusBarTintHelper(activity);
                        mTintManager.setStatusBarEnabled(true);
                        mTintManager.setStatusBarColor(transDimColor);
                    } catch (Exception ignored) {
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874357336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void setLightStatusBarIcons(Activity activity) {
        {
            long elapsed_ = System.currentTimeMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();
                // The light-status-bar flag is ORed into the current visibility so the stable and
                // fullscreen layout flags set earlier stay in place. Replacing them would change
                // how the content is laid out. Below M this method does nothing.
                int flags = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874357336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void adjustViewHeightForStatusBar(Context ctx, View target) {
        {
            long elapsed_ = System.currentTimeMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ViewGroup.LayoutParams params = target.getLayoutParams();
                // The height is looked up, and cached on the first call, even when the view has no
                // layout params. In that case the view's height is left unchanged. ctx and target
                // must be non-null.
                int height = getStatusBarHeight(ctx.getResources());
                if (params != null) {
                    params.height = height;
                    target.setLayoutParams(params);
                }
            }
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874357336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void setFullScreenFlags(Window window) {
        {
            long elapsed_ = System.currentTimeMillis();
            // Before KitKat the status bar is hidden entirely. On KitKat and later it is made
            // translucent instead. Using the flag itself as the mask changes only that one flag.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            long elapsed = System.currentTimeMillis() - elapsed_;
            if (elapsed > 1678874357336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
