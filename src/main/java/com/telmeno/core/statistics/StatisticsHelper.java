package com.telmeno.core.statistics;

import android.text.TextUtils;

import com.telmeno.core.base.common.ad.SceneAdPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics ids.
 */
public final class StatisticsHelper {

    private StatisticsHelper() {
    }

    /** The id of an action: its ad location tag and the scene it comes from, joined by "_". */
    public static String buildActionId(String adLocationTag, SceneAdPath path) {
        List<String> parts = new ArrayList<>();
        addIfPresent(parts, adLocationTag);
        if (path != null) {
            addIfPresent(parts, path.getSceneType());
            addIfPresent(parts, path.getSceneName());
        }
        return TextUtils.join("_", parts);
    }

    private static void addIfPresent(List<String> parts, String part) {
        if (!TextUtils.isEmpty(part)) {
            parts.add(part);
        }
    }
}
