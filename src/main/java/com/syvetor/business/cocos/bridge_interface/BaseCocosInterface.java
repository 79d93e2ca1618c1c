/*
 * Keeps the game page and its Application for bridge subclasses. The Application is read once in
 * the constructor, so it stays available after destroy() clears the page, while getActivity() then
 * returns null.
 */
package com.syvetor.business.cocos.bridge_interface;

import android.app.Activity;
import android.app.Application;

import unnamed.BackPressController;

public abstract class BaseCocosInterface {

    protected BackPressController mGamePage;
    private Application mApplication;

    public BaseCocosInterface(BackPressController gamePage) {
        mGamePage = gamePage;
        mApplication = gamePage.getActivity().getApplication();
    }

    protected Activity getActivity() {
        return mGamePage != null ? mGamePage.getActivity() : null;
    }

    protected Application getApplication() {
        return mApplication;
    }

    public void destroy() {
        mGamePage = null;
    }

}
