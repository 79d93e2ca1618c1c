package com.telmeno.core.adcore.global;

/** The kind of ad a loader gives. */
public enum AdSourceType {
    /**
     * The codes match declaration order now; reordering changes ordinal() but not getType().
     */
    OTHER(0), FEED(1), INTERACTION(2), REWARD_VIDEO(3), FULL_VIDEO(4), SPLASH(5);

    private final int type;

    AdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
