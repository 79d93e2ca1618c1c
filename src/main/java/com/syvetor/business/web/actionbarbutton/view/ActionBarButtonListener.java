/*
 * Receives the position of a tapped button within the list that was given to the window.
 */
package com.syvetor.business.web.actionbarbutton.view;

public interface ActionBarButtonListener {
    void onButtonClick(int index);
}
