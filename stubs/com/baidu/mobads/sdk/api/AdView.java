/* Stand-in for the Baidu ad SDK: the banner view (the app's banner loader no longer makes one). */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    AdView(Context context) {
        super(context);
    }
}
