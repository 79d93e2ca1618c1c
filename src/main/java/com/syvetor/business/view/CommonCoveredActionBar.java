/*
 * Renders a toolbar overlay that fades in as content scrolls and reports theme changes to its
 * host. The constructor inflates the layout, starts fully transparent and computes the combined
 * status-bar-plus-title height. The host calls setConfig to supply a callback, then bindConfig to
 * apply a JSON config (visibility, title, colours, background image, style, fade distance), then
 * feeds scroll offsets to setScrollOffset. The style chosen in bindConfig sets reverseTheme and
 * hasStyledIcons, which later decide which status bar tone updateIconTheme asks the callback for
 * as the alpha crosses 0.6.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvetor.base.utils.DisplayUtil;
import com.syvetor.business.R;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

import unnamed.ViewVisibilityUtils;

public class CommonCoveredActionBar extends FrameLayout {
    private ImageView backButton;
    private TextView titleView;
    private ImageView backgroundImage;
    private View statusBarView;
    private LinearLayout menuContainer;
    private RelativeLayout contentLayout;

    /**
     * Last alpha computed from scroll, kept so refreshAlpha can reapply the icon theme without a
     * new offset.
     */
    private float scrollAlpha;
    /**
     * Pixels of scroll over which the bar goes from transparent to opaque; it starts at 200 and
     * bindConfig only replaces it with a positive value, so the division in setScrollOffset never
     * divides by zero.
     */
    private int scrollDistance;
    /**
     * Status bar height plus title bar height in pixels, used to size the background image and to
     * shorten the configured fade distance.
     */
    private int actionBarHeight;

    private ActionBarCallback callback;
    /**
     * Set by applyStyle: reverseTheme flips which status bar tone updateIconTheme reports, and
     * hasStyledIcons being false turns those updates off entirely.
     */
    private boolean reverseTheme;
    private boolean hasStyledIcons;

    public CommonCoveredActionBar(Context context) {
        this(context, null);
    }

    public CommonCoveredActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCoveredActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.business_common_covered_actionbar_layout, this);
        initViews();
    }

    private void initViews() {
        contentLayout = findViewById(R.id.rl_content);
        backgroundImage = findViewById(R.id.iv_bg);
        statusBarView = findViewById(R.id.view_status_bar);
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back);
        menuContainer = findViewById(R.id.ll_menu_container);

        DeviceUtils.applyStatusBarHeight(AppHelper.getApplication(), statusBarView);

        // Starts invisible; setScrollOffset raises the alpha as content scrolls.
        setAlpha(0);
        scrollDistance = 200;
        // 状态栏高度 + 标题栏高度
        actionBarHeight = DeviceUtils.getStatusBarHeight(getContext()) + getResources().getDimensionPixelSize(R.dimen.business_common_actionbar_height);
    }

    public LinearLayout getMenuContainer() {
        return menuContainer;
    }

    /**
     * Null or empty titles are ignored, so the previous text stays.
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    private void setTitleColor(int titleColor) {
        titleView.setTextColor(titleColor);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        if (backButton != null) {
            backButton.setOnClickListener(listener);
        }
    }

    public void showBackButton() {
        ViewVisibilityUtils.showView(backButton);
    }

    private void hideBackButton() {
        ViewVisibilityUtils.hideView(backButton);
    }

    private void setContentBackgroundColor(int bgColor) {
        contentLayout.setBackgroundColor(bgColor);
    }

    private void loadBackgroundImage(String imageUrl) {
        // 重新设置高度
        backgroundImage.getLayoutParams().height = actionBarHeight;
        Glide.with(getContext()).load(imageUrl).into(backgroundImage);
        backgroundImage.setVisibility(View.VISIBLE);
    }

    /**
     * Must run before bindConfig with visibility 1 or 2, and before scrolling with a styled-icons
     * style, because callback is used without a null check.
     */
    public void setConfig(String title, ActionBarCallback callback) {
        setTitle(title);
        this.callback = callback;
    }

    /**
     * Each setting is read by key from configJson; missing keys fall back to visibility 0, an
     * empty title and image, title colour 0, a white background, style 1 and no extra fade
     * distance.
     */
    public void bindConfig(JSONObject configJson) {
        int visibility = configJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String title = configJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int titleColor = configJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        int bgColor = configJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), Color.WHITE);
        String imageUrl = configJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int style = configJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        //处理额外的数据
        int mScrollDistance = DisplayUtil.dpToPx(configJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        if (mScrollDistance - actionBarHeight > 0) {
            scrollDistance = mScrollDistance - actionBarHeight;
        }
        // Visibility 1 shows this bar, reports GONE to the host and applies the style; 2 hides it
        // and reports style 0; any other value just hides it without a callback.
        switch (visibility) {
            case 1: {
                callback.onVisibilityChanged(GONE);
                setVisibility(VISIBLE);
                applyStyle(style);
                break;
            }
            case 2: {
                callback.onStyleChanged(0);
                setVisibility(GONE);
                break;
            }
            default:
                setVisibility(GONE);
        }

        // Title and background are applied whatever the visibility; a titleColor of 0 keeps the
        // colour set by applyStyle, and a non-empty imageUrl takes precedence over bgColor.
        setTitle(title);
        if (titleColor != 0) {
            setTitleColor(titleColor);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            setContentBackgroundColor(bgColor);
        } else {
            loadBackgroundImage(imageUrl);
        }
    }

    /**
     * Style 2 gives a white title with neither reversed nor styled icons, 3 a white title with
     * reversed and styled icons, 4 a color_222222 title reversed without styled icons, and any
     * other value a color_222222 title with styled, non-reversed icons.
     */
    private void applyStyle(int style) {
        boolean useReverseTheme, useStyledIcons, statusBarDark;
        switch (style) {
            case 2:
                useReverseTheme = false;
                useStyledIcons = false;
                statusBarDark = true;
                break;

            case 3:
                useReverseTheme = true;
                useStyledIcons = true;
                statusBarDark = true;
                break;

            case 4:
                useReverseTheme = true;
                useStyledIcons = false;
                statusBarDark = false;
                break;

            default:
                useReverseTheme = false;
                useStyledIcons = true;
                statusBarDark = false;
                break;
        }
        reverseTheme = useReverseTheme;
        hasStyledIcons = useStyledIcons;

        // The initial tone depends only on reverseTheme, not on statusBarDark: reversed styles
        // report false, all others true.
        callback.onStatusBarDarkChanged(!reverseTheme);
        setTitleColor(statusBarDark ? Color.WHITE : getResources().getColor(R.color.color_222222));
        // The back icon is swapped only when the button is already visible, so showBackButton must
        // come before bindConfig for the style's icon to apply.
        if (backButton.getVisibility() == VISIBLE) {
            backButton.setImageResource(statusBarDark ? R.drawable.business_common_action_bar_back : R.drawable.business_common_back_icon);
        }

    }

    /*
     * 根据滚动距离设置透明度
     * */
    public void setScrollOffset(int offset) {
        // Alpha is offset divided by scrollDistance, e.g. 150 / 200 gives 0.75; the result is not
        // clamped, so offsets beyond scrollDistance give values above 1.
        scrollAlpha = (float) offset / scrollDistance;
        setAlpha(scrollAlpha);
        updateIconTheme(scrollAlpha);
    }

    private void updateIconTheme(float alpha) {
        // Styles 2 and 4 leave hasStyledIcons false, so scrolling never changes the status bar
        // tone for them.
        if (!hasStyledIcons) return;

        // The tone flips once alpha passes 0.6: at 0.75 a non-reversed style reports false and a
        // reversed one true, and at or below 0.6 the opposite; the callback fires on every call
        // even when the tone is unchanged.
        if (reverseTheme) {
            if (alpha > 0.6f) callback.onStatusBarDarkChanged(true);
            else callback.onStatusBarDarkChanged(false);
        } else {
            if (alpha > 0.6f) callback.onStatusBarDarkChanged(false);
            else callback.onStatusBarDarkChanged(true);
        }
    }

    public void refreshAlpha() {
        updateIconTheme(scrollAlpha);
    }

    /**
     * Implemented by the host to react to this bar's visibility, status bar tone and style
     * changes; bindConfig, applyStyle and the scroll methods call it directly.
     */
    public interface ActionBarCallback {
        void onVisibilityChanged(int visibility);

        void onStatusBarDarkChanged(boolean dark);

        void onStyleChanged(int style);
    }
}
