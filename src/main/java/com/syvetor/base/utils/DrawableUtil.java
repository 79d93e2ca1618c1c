/*
 * Loads a resource drawable with its bounds set to its intrinsic size, and appends a decoded
 * suffix to an image name when a name check passes.
 */
package com.syvetor.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.syvetor.vipgift.StringDecoder;

public class DrawableUtil {

    public static Drawable loadDrawableBounds(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * Appends the suffix only when the name contains the first decoded marker and neither of the
     * other two, so names carrying either of those come back unchanged.
     */
    public static String appendSuffixIfNeeded(String resImageName) {
        if (resImageName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !resImageName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !resImageName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return resImageName + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return resImageName;
    }
}
