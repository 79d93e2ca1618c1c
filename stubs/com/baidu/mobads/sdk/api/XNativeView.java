/* Stand-in for the Baidu ad SDK: the view a feed ad's video plays in; here a plain grey placeholder. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {

    public XNativeView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    // progress bar and playback: the placeholder plays nothing

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int heightDp) {
    }

    public void setNativeItem(NativeResponse item) {
    }

    public void render() {
    }
}
