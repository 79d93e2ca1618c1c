package com.telmeno.core.base.services;

import android.content.Context;

/** The ad counters the core keeps per day. */
public interface ISdkConfigService {
    /**
     * Per-day counts, both read through the given context.
     */
    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
