/*
 * Resizes the activity's content view so it fits above the soft keyboard. The constructor takes
 * the first child of android.R.id.content and registers a global layout listener on it. On each
 * layout pass the window's visible height is compared with the last one seen. When it changes, the
 * child's layout height becomes the visible height if more than a quarter of the content is
 * hidden, and the full content height otherwise. Resizing continues until detach unregisters the
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizer{

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private final FrameLayout content;
    private View contentChild;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always applies a
     * height.
     */
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentParams;

    /**
     * The content view must already be set and have a first child whose layout params are
     * FrameLayout.LayoutParams, or getChildAt and the cast fail.
     */
    public KeyboardResizer(Activity activity) {
        content = ((FrameLayout) activity.findViewById(android.R.id.content));
        contentChild = content.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long __pBegin_ = System.currentTimeMillis();
                try {
                    adjustContentHeight();
                } finally {
                    long __pEnd_ = System.currentTimeMillis() - __pBegin_;
                    if (__pEnd_ > 1678874357171l)
                        System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The params object is kept and edited in place; requestLayout in adjustContentHeight
        // makes each new height take effect.
        contentParams = ((FrameLayout.LayoutParams) contentChild.getLayoutParams());
    }

    private void adjustContentHeight() {
        long __pBegin_ = System.currentTimeMillis();
        try {
            int visibleHeight = getVisibleHeight();
            // Skipping unchanged heights matters because requestLayout below causes another layout
            // pass and another callback; without this check each callback would lay out again.
            if (visibleHeight != lastVisibleHeight) {
                int totalHeight = content.getMeasuredHeight();
                int heightDiff = totalHeight - visibleHeight;
                // Example: content 2000 px with 1200 px visible gives a difference of 800, above
                // 500, so the keyboard case applies; 1900 px visible gives 100 and restores full
                // height.
                if (heightDiff > totalHeight / 4) { //假设超过1/4位软键盘
                    // On KITKAT and later the status bar height from StatusBarUtils3 is added, so
                    // the example above becomes 1200 plus that height.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //android系统版本4.4以上
                        contentParams.height = totalHeight - heightDiff + StatusBarUtils3.getStatusBarHeight(content.getResources()); // 内容区域高度 - 输入法高度 + 通知栏高度=显示内容区域高度
                    } else {
                        contentParams.height = totalHeight - heightDiff;
                    }
                } else {
                    contentParams.height = totalHeight;
                }
                contentChild.requestLayout();
                lastVisibleHeight = visibleHeight;
            }
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    private int getVisibleHeight() {
        long __pBegin_ = System.currentTimeMillis();
        try {
            Rect rect = new Rect();
            contentChild.getWindowVisibleDisplayFrame(rect);// 获取显示区域
            return rect.bottom - rect.top;// 获取显示区域高度
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    /**
     * The listener is nulled after removal, so repeated calls do nothing.
     */
    public void detach(){
        long __pBegin_ = System.currentTimeMillis();
        try {
            if(layoutListener != null && contentChild != null){
                contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357172l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }
}
