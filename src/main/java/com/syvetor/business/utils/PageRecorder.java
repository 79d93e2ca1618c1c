/*
 * Reads the activity list that utilcode keeps. It reports the second entry's class name or intent
 * data uri, and an empty string when there is no such entry or no data.
 */
package com.syvetor.business.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

/**
 * The page the user came from: the activity below the top one in the app's stack.
 */
public class PageRecorder {
    private static final PageRecorder INSTANCE = new PageRecorder();

    public static PageRecorder getInstance() {
        return INSTANCE;
    }

    private Activity getLastPage() {
        List<Activity> activities = ActivityUtils.getActivityList();
        // Assumes the top activity sits at index 0, so index 1 is the previous page. With fewer
        // than two activities it gives null.
        return activities.size() > 1 ? activities.get(1) : null;
    }

    public String getLastPageName() {
        Activity page = getLastPage();
        return page == null ? "" : page.getClass().getName();
    }

    public String getLastPageUrl() {
        Activity page = getLastPage();
        Intent intent = page == null ? null : page.getIntent();
        return intent == null || intent.getData() == null ? "" : intent.getData().toString();
    }
}
