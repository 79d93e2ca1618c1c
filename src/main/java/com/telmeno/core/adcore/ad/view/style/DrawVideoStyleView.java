package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

/** The draw-video render: a banner render whose button takes the caller's colours. */
public class DrawVideoStyleView extends BannerStyleView {

    public DrawVideoStyleView(Context context, ViewGroup container) {
        super(context, container);
    }

    /** The button's background, a gradient of the colours. */
    public void setButtonColors(int[] colors) {
        GradientDrawable background = new GradientDrawable();
        // GradientDrawable.setColors takes a gradient of two or more colours, so a single colour
        // is set as a solid fill.
        if (colors.length == 1) {
            background.setColor(colors[0]);
        } else {
            background.setColors(colors);
        }
        // A new drawable each call; it replaces the button's earlier background.
        getButtonTextView().setBackground(background);
    }

    /** The button's text colour. */
    public void setButtonTextColor(int textColor) {
        getButtonTextView().setTextColor(textColor);
    }
}
