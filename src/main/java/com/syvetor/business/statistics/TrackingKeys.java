package com.syvetor.business.statistics;

/**
 * Property names of the app's tracking events.
 */
public class TrackingKeys {
    /** The share channel of a share event. */
    public static final String trackValueS = "share_channel";
    /** The head of a scene-ad request. */
    public static final String sceneHead = "scene_head";
}
