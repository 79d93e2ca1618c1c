/* Plumbing shared by the ad-network stand-ins (Pangle, GDT, Kuaishou, Baidu): not part of any SDK's API. */
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public final class AdStandIn {

    private AdStandIn() {
    }

    /** Callbacks come on the main thread, as the SDKs' do. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs onShow once the view is first on screen (attached to a window). */
    public static void whenShown(View view, Runnable onShow) {
        if (view.isAttachedToWindow()) {
            post(onShow);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A plain grey view; onShow runs once it is on screen, onClick when it is clicked. */
    public static View placeholder(Context context, Runnable onShow, Runnable onClick) {
        View view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> onClick.run());
        whenShown(view, onShow);
        return view;
    }
}
