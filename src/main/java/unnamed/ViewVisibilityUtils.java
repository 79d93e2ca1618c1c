/*
 * Null-tolerant helpers that show, hide or detach a View. Each changes the view only when a change
 * is needed and prints its elapsed time only above a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;

public class ViewVisibilityUtils {
    public static void showView(View view) {
        long startTime = System.currentTimeMillis();
        // Skipping when the view is already VISIBLE avoids a redundant setVisibility call; a null
        // view is ignored.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357174L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hideView(View view) {
        long startTime = System.currentTimeMillis();
        // GONE, not INVISIBLE, so the view also gives up its layout space.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357174L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void detachView(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null && view.getParent() != null) {
            // The cast assumes the parent is a ViewGroup; any other ViewParent type would throw
            // ClassCastException.
            ViewGroup parent = (ViewGroup) view.getParent();
            // Once removed, the view can be added to another parent; adding it while still
            // attached would throw IllegalStateException.
            parent.removeView(view);
            long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1678874357174L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long endTime = System.currentTimeMillis(); // 获取方法执行结束时间戳
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1678874357174L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
