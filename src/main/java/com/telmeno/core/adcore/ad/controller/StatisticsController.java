/*
 * A process-wide entry for ad events that passes each one to a StatReporter, whose filter is set
 * once when this singleton is created.
 */
package com.telmeno.core.adcore.ad.controller;

import android.content.Context;

import org.json.JSONObject;

import unnamed.StatFilterFactory;
import unnamed.StatReporter;

/**
 * Entry of the ad core's event upload: events go through the upload filter into the cached batch upload.
 */
public class StatisticsController {

    private static volatile StatisticsController instance;
    private final StatReporter reporter;

    private StatisticsController(Context context) {
        reporter = StatReporter.getInstance(context);
        // Set in the constructor, before any uploadEvent call can reach the reporter.
        reporter.setFilter(new StatFilterFactory().createFilter());
    }

    public static StatisticsController getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsController.class) {
                if (instance == null) {
                    instance = new StatisticsController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void uploadEvent(String eventName, JSONObject properties) {
        // The filter decides what happens to the event; nothing is returned to the caller.
        reporter.report(eventName, properties);
    }
}
