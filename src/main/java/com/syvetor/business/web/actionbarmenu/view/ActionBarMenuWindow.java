/*
 * Drop-down popup that lists menu entries as text rows and opens each row's URL through ARouter
 * when tapped. The constructor gives the window a fixed width from a dimension resource, wraps its
 * height and inflates the content layout once. setMenuItems then replaces the rows inside that
 * layout. showAsDropDown and dismiss are wrapped so that an exception from showing or closing the
 * window is printed instead of thrown.
 */
package com.syvetor.business.web.actionbarmenu.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import unnamed.ListItem;

public class ActionBarMenuWindow extends PopupWindow {

    private final Context context;
    private ViewGroup.LayoutParams itemParams;
    private ViewGroup contentLayout;

    public ActionBarMenuWindow(Context context) {
        super(context.getResources().getDimensionPixelOffset(R.dimen.business_pop_setting_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        // Focusable, so the popup takes key input and the back key can close it; the blank
        // BitmapDrawable gives it a background that draws nothing visible.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        initContent();
    }

    private void initContent() {
        Resources resources = context.getResources();
        // Every row fills the popup's width at the fixed item height from resources.
        itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.business_pop_setting_item_height));
        contentLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.web_view_action_bar_setting_layout, null);
        setContentView(contentLayout);
    }

    public void setMenuItems(ArrayList<ListItem> groupItems) {
        // Old rows are removed first, so a second call shows only the second list; a null list
        // leaves the popup with no rows.
        contentLayout.removeAllViews();
        if (groupItems != null && itemParams != null) {
            Resources resources = context.getResources();
            for (final ListItem item : groupItems) {
                TextView itemView =  new TextView(context);
                // The unit is pixels because getDimension already returns a pixel value.
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.business_pop_setting_title_text_size));
                itemView.setGravity(Gravity.CENTER_VERTICAL);
                itemView.setTextColor(resources.getColor(R.color.common_action_title_text_color));
                contentLayout.addView(itemView, itemParams);

                itemView.setText(item.getText());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            ARouter.getInstance().build(Uri.parse(item.getUrl())).navigation();
                        } catch (Exception e) {

                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // If showing throws, the error is printed and the popup stays hidden, so the caller's
        // click handler finishes normally.
        try {
            super.showAsDropDown(anchor, xoff, yoff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
