/*
 * Builds the buttons of a web page's action bar from an ActionBarButtonList, and runs a button's
 * script in the web view when it is tapped. render either inflates one view per button into the
 * container or, for the more type, inflates a single more view that opens an
 * ActionBarButtonWindow. That window gets the buttons and this controller as its listener.
 * onButtonClick takes a button's position in the list, puts a decoded prefix before the bean's
 * JavaScript and evaluates the result through WebViewHelper. render must run before onButtonClick,
 * because it sets the list, web view and container; release drops the web view and container and
 * frees the window.
 */
package com.syvetor.business.web.actionbarbutton.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvetor.business.R;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.web.WebViewHelper;
import com.syvetor.business.web.actionbarbutton.data.ActionBarButtonBean;
import com.syvetor.business.web.actionbarbutton.data.ActionBarButtonList;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ActionBarButtonController implements ActionBarButtonListener {

    public Context context;
    private BaseWebView webView;
    private LinearLayout container;
    /**
     * Created on the first more-type render and reused by later ones, which only replace its
     * buttons; release clears it.
     */
    private ActionBarButtonWindow buttonWindow;

    /**
     * Last list passed to render; click handlers look beans up in it by position, so its order
     * must match the views built from it.
     */
    public ActionBarButtonList buttonList;

    public ActionBarButtonController(Context context) {
        this.context = context;
    }

    public void render(final ActionBarButtonList buttonList, LinearLayout container, BaseWebView webView) {

        this.buttonList = buttonList;
        this.webView = webView;
        this.container = container;
        // Removes views from any earlier render so buttons are not doubled.
        container.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);

        if (!buttonList.isMoreType()) {
            // Position of the bean in getButtons(), stored as each view's tag so the click handler
            // can find the same bean again.
            int i = 0;
            for (final ActionBarButtonBean bean : buttonList.getButtons()) {
                final RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.webview_action_bar_button, null);
                container.addView(layout);
                // Type 0 shows only the icon loaded from src, type 1 shows src as text, and any
                // other type shows the icon from src plus getText() in the second text view.
                if (bean.getType() == 0) {
                    Glide.with(layout.getContext()).load(bean.getSrc()).into((ImageView) layout.findViewById(R.id.icon));
                    layout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                }
                else if (bean.getType() == 1) {
                    ((TextView)layout.findViewById(R.id.text)).setText(bean.getSrc());
                    layout.findViewById(R.id.text).setVisibility(View.VISIBLE);
                }
                else {
                    Glide.with(layout.getContext()).load(bean.getSrc()).into((ImageView) layout.findViewById(R.id.icon));
                    layout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                    ((TextView)layout.findViewById(R.id.text2)).setText(bean.getText());
                    layout.findViewById(R.id.text2).setVisibility(View.VISIBLE);
                }

                if (bean.hasRedPoint()) {
                    layout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
                }

                layout.setTag(i++);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reads the position back from the tag; for example, the third view has
                        // tag 2, so it runs button 2's script.
                        int i = (int) v.getTag();
                        onButtonClick(i);

                        ActionBarButtonBean b = ActionBarButtonController.this.buttonList.getButtons().get(i);
                        // The red point is cleared on the bean and hidden on the view after the
                        // click, so it is not shown again by this view.
                        if (b.hasRedPoint()) {
                            b.clearRedPoint();
                            v.findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else {

            final RelativeLayout moreLayout = (RelativeLayout) inflater.inflate(R.layout.webview_action_bar_button_more, null);
            container.addView(moreLayout);

            if (buttonList.hasRedpoint()) {
                moreLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }

            // Reusing the window keeps one popup across renders; only its button list is replaced.
            if (buttonWindow == null) {
                buttonWindow = new ActionBarButtonWindow(context);
            }
            buttonWindow.setButtons(buttonList.getButtons(), this);
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The x offset moves the window left by its full width, then right by 30% of
                    // the more view's width, so its right edge sits 30% into the anchor: a 300px
                    // window and 100px anchor give -300 + 30 = -270.
                    buttonWindow.showAsDropDown(moreLayout, -(buttonWindow.getWidth()) + (int) (moreLayout.getWidth() * 0.3f), 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    @Override
    public void onButtonClick(int index) {

        // Nothing runs before render or after release, because the web view is null then.
        if (webView != null) {

            if (buttonList.getButtons().get(index) != null) {

                ActionBarButtonBean bean = buttonList.getButtons().get(index);

                String decodeString = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                // The decoded string goes in front of the button's own script, and the joined text
                // is evaluated as one script.
                String javascript = decodeString + bean.getJavascript();
                WebViewHelper.evaluateJs(webView,javascript);

                // In more mode the container's only child is the more view, and its red point is
                // hidden once the list reports none left.
                if (buttonList.isMoreType()) {
                    if (!buttonList.hasRedpoint()) {
                        container.getChildAt(0).findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Only the web view, container and window are dropped, so later clicks evaluate nothing; the
     * context and button list stay set.
     */
    public void release() {
        webView = null;
        container = null;

        if (buttonWindow != null) {
            buttonWindow.release();
            buttonWindow = null;
        }
    }
}
