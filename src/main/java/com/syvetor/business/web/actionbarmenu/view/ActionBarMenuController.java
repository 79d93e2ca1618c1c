/*
 * Fills an action bar layout with image buttons described by a JSON menu setting, which fastjson
 * parses into ListData. Each item becomes an icon that opens its URL through ARouter when tapped.
 * A non-empty group adds one more icon that drops down an ActionBarMenuWindow listing the group's
 * items. The margin and vertical centering are built once in the constructor and shared by every
 * icon this controller adds.
 */
package com.syvetor.business.web.actionbarmenu.view;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.syvetor.base.utils.DisplayUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import unnamed.ListData;
import unnamed.ListGroup;
import unnamed.ListItem;

public class ActionBarMenuController {

    private final Context context;
    private final LinearLayout.LayoutParams itemParams;
    /**
     * Created on the first bind that has a non-empty group and kept afterwards; its items are set
     * only at creation, so later binds show the first group's items.
     */
    private ActionBarMenuWindow menuWindow;

    public ActionBarMenuController(Context context) {
        this.context = context;
        itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.rightMargin = DisplayUtil.dpToPx(10F);
        itemParams.gravity = Gravity.CENTER_VERTICAL;
    }

    public void bindMenu(LinearLayout layout, String menuSetting) {
        // A null layout leaves nothing to bind; a null setting still clears the layout and then
        // adds nothing.
        if (layout == null) {
            return;
        }

        layout.removeAllViews();

        if (menuSetting != null && itemParams != null) {
            // fastjson throws here if the setting is not valid JSON, before any icon is added.
            final ListData listData = JSON.parseObject(menuSetting, ListData.class);
            for (final ListItem item : listData.getItems()) {
                ImageView imageView = new ImageView(context);
                layout.addView(imageView, itemParams);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A URL that fails to parse or route is caught so the tap does not crash
                        // the page, and the click is still tracked.
                        try {
                            ARouter.getInstance().build(Uri.parse(item.getUrl())).navigation();
                        } catch (Exception e) {

                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                Glide.with(context).load(item.getIconUrl()).into(imageView);
            }

            final ListGroup group = listData.getGroup();
            if (group != null && group.getItems() != null) {
                ArrayList<ListItem> groupItems = group.getItems();
                if (!groupItems.isEmpty()) {
                    final ImageView imageView = new ImageView(context);
                    layout.addView(imageView, itemParams);
                    if (menuWindow == null) {
                        menuWindow = new ActionBarMenuWindow(context);
                        menuWindow.setMenuItems(groupItems);
                    }

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The window's right edge lands 80% into the icon: a 300px window and
                            // a 50px icon give an x offset of -300 + 40 = -260.
                            menuWindow.showAsDropDown(imageView, -(menuWindow.getWidth())
                                    + (int) (imageView.getWidth() * 0.8f), 0);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    // The group's title is loaded as the icon image, so it must hold an image URL
                    // or path that Glide can load, not display text.
                    Glide.with(context).load(group.getTitle()).into(imageView);
                }
            }
        }
    }
}
