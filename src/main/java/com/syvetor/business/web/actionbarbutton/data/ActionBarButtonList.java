/*
 * A group of action bar buttons with a flag for collapsing them into a menu, plus a check for any
 * pending red dot.
 */
package com.syvetor.business.web.actionbarbutton.data;

import java.util.ArrayList;

/**
 * 标题栏按钮组；moreType 时收进"更多"弹窗
 */
public class ActionBarButtonList {
    private boolean moreType;
    private ArrayList<ActionBarButtonBean> buttons = new ArrayList<>();

    public boolean isMoreType() {
        return moreType;
    }

    public void setMoreType(boolean moreType) {
        this.moreType = moreType;
    }

    public ArrayList<ActionBarButtonBean> getButtons() {
        return buttons;
    }

    public void setButtons(ArrayList<ActionBarButtonBean> buttons) {
        this.buttons = buttons;
    }

    public boolean hasRedpoint() {
        // Returns true at the first flagged button, and an empty list gives false; setButtons must
        // not pass null, because this loop reads the list directly.
        for (ActionBarButtonBean button : buttons) {
            if (button.hasRedPoint()) {
                return true;
            }
        }
        return false;
    }
}
