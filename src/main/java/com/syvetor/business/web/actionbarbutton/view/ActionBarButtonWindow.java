/*
 * A focusable popup listing action bar buttons as text rows of fixed height, rebuilt whenever
 * setButtons is called. A tap dismisses the popup, clears that button's red dot and reports its
 * index to the current listener; release drops the listener and closes the popup, so later taps
 * reach no one.
 */
package com.syvetor.business.web.actionbarbutton.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.business.web.actionbarbutton.data.ActionBarButtonBean;

import java.util.List;

/**
 * "更多"按钮弹出的按钮列表
 */
public class ActionBarButtonWindow extends PopupWindow {

    private final Context context;
    private final ViewGroup contentLayout;
    private ActionBarButtonListener listener;

    public ActionBarButtonWindow(Context context) {
        super(context.getResources().getDimensionPixelOffset(R.dimen.business_pop_setting_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        setFocusable(true);
        // A non-null background lets a touch outside the popup, or the back key, dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        contentLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.web_view_action_bar_setting_layout, null);
        setContentView(contentLayout);
    }

    public void setButtons(List<ActionBarButtonBean> buttons, ActionBarButtonListener listener) {
        this.listener = listener;
        // Old rows are dropped, so repeated calls never stack duplicate items.
        contentLayout.removeAllViews();
        Resources resources = context.getResources();
        ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.business_pop_setting_item_height));
        for (int i = 0; i < buttons.size(); i++) {
            final ActionBarButtonBean bean = buttons.get(i);
            final int index = i;
            TextView itemView = new TextView(context);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.business_pop_setting_title_text_size));
            itemView.setGravity(Gravity.CENTER_VERTICAL);
            itemView.setTextColor(resources.getColor(R.color.common_action_title_text_color));
            // Type 1 rows show src as their label; every other type shows text.
            itemView.setText(bean.getType() == 1 ? bean.getSrc() : bean.getText());
            itemView.setOnClickListener(v -> {
                dismiss();
                bean.clearRedPoint();
                // The field is read at tap time rather than the argument, so the listener honored
                // is the one set by the latest setButtons, or none after release.
                if (this.listener != null) {
                    this.listener.onButtonClick(index);
                }
            });
            contentLayout.addView(itemView, itemParams);
        }
    }

    public void release() {
        listener = null;
        dismiss();
    }
}
