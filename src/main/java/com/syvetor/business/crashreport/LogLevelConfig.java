/*
 * Holds the minimum priority that the crash-report logger lets through, set once by the
 * constructor from a level name. loadLevel compares the name with six decoded names in turn and
 * maps them to priorities 7 down to 2. If the name is null or matches none of them, the level
 * stays at 100, above every Android priority, so isLoggable rejects everything. The enabled and
 * trace flags are fixed values.
 */
package com.syvetor.business.crashreport;

import com.syvetor.vipgift.StringDecoder;

class LogLevelConfig {
    /**
     * Starts at 100, so nothing passes isLoggable unless loadLevel finds a matching name.
     */
    private int level = 100;
    private final boolean enabled = true;
    private final boolean verbose = false;
    private final int maxLevel = 100;

    final boolean isLoggingEnabled() {
        return this.enabled;
    }

    final boolean isTraceEnabled() {
        return this.verbose;
    }

    /**
     * Example: with level 4, priority 5 passes and priority 3 does not.
     */
    final boolean isLoggable(int priority) {
        return priority >= this.level;
    }

    LogLevelConfig() {
        this.loadLevel();
    }

    // maps the configured level name to a Log priority
    private synchronized void loadLevel() {
        String levelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (levelName != null) {
            if (levelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 7;
            } else if (levelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 6;
            } else if (levelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 5;
            } else if (levelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 4;
            } else if (levelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 3;
            } else if (levelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 2;
            }
        }

    }
}
