/*
 * Facade over StatusBarUtils3 for status-bar and navigation-bar handling. Seven of the eight
 * methods forward their arguments unchanged to a StatusBarUtils3 method, so the behaviour lives
 * there and the names here need not match the callee's. getNavigationBarHeight is the exception
 * and reads the system dimension itself. Each method prints its elapsed milliseconds only above a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import com.syvetor.vipgift.StringDecoder;

public class StatusBarUtils2 {

    /**
     * 让布局全屏并透明化状态栏
     *
     * @param activity 目标Activity
     */
    public static void fitStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All the work, including any API-level checks, happens in StatusBarUtils3.
        StatusBarUtils3.makeStatusBarTransparent(activity);
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357176L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置沉浸式状态栏
     *
     * @param activity       目标Activity
     * @param isDarkFontIcon 是否设置状态栏的字体和图标为深色
     */
    public static void setStatusBarDarkText(Activity activity, boolean isDarkFontIcon) {
        long startTime = System.currentTimeMillis();
        // isDarkFontIcon is passed straight through; the delegate makes the dark-versus-light
        // choice.
        StatusBarUtils3.setTranslucentStatusBar(activity, isDarkFontIcon);
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357176L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param res 资源Resources
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        // The delegate's value is returned unchanged, in whatever unit StatusBarUtils3 reports.
        final int result = StatusBarUtils3.getStatusBarHeight(res);
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357176L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取导航栏高度
     *
     * @param res 资源Resources
     * @return 导航栏高度
     */
    public static int getNavigationBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        // Looks up the framework's "navigation_bar_height" dimen by name; getIdentifier returns 0
        // when the name is absent, so such devices get a height of 0 instead of a
        // Resources.NotFoundException.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // getDimensionPixelSize converts to whole pixels, e.g. a 48dp dimen at density 2.0 gives
        // 96.
        int result = resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357176L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置状态栏样式
     *
     * @param activity          目标Activity
     * @param isDarkFontIcon    是否设置状态栏的字体和图标为深色
     * @param backgroundColor   状态栏背景色
     * @param backgroundOpacity 状态栏背景透明度
     */
    public static void setStatusBarStyle(Activity activity, boolean isDarkFontIcon, int backgroundColor, int backgroundOpacity) {
        long startTime = System.currentTimeMillis();
        // Colour and backgroundOpacity are forwarded untouched; this method applies no range limit
        // to them.
        StatusBarUtils3.applyStatusBarStyle(activity, isDarkFontIcon, backgroundColor, backgroundOpacity);
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357176L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 恢复状态栏
     *
     * @param activity 目标Activity
     */
    public static void restoreStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Restoring is carried out by setLightStatusBarIcons in the delegate.
        StatusBarUtils3.setLightStatusBarIcons(activity);
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357176L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调整控件的位置
     *
     * @param context 上下文
     * @param view    控件
     */
    public static void adjustViewForStatusBar(Context context, View view) {
        long startTime = System.currentTimeMillis();
        // The delegate decides how the view is resized or shifted for the status bar.
        StatusBarUtils3.adjustViewHeightForStatusBar(context, view);
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357176L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置透明状态栏
     * @param window window
     */
    public static void setTransparentStatusBar(Window window) {
        long startTime = System.currentTimeMillis();
        // Takes a Window rather than an Activity, so any holder of a Window can call it.
        StatusBarUtils3.setFullScreenFlags(window);
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357176L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
