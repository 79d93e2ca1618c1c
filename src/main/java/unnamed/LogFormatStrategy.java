package unnamed;

import android.util.Log;

/**
 * How LogUtil lines are written to logcat: tag, thread line and a number of calling stack frames.
 */
public class LogFormatStrategy {
    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;

    private LogFormatStrategy(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void log(int priority, String onceTag, String message) {
        // A tag given with the call wins over the builder's tag.
        String logTag = onceTag != null ? onceTag : tag;
        if (showThreadInfo) {
            Log.println(priority, logTag, "Thread: " + Thread.currentThread().getName());
        }
        // The first frames of the trace belong to the logging calls themselves, so methodOffset
        // has to skip them to reach the caller.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // The loop stops at the end of the trace, so an oversized count or offset prints fewer
        // lines instead of failing. A count of 0 or less prints none.
        for (int i = methodOffset; i < trace.length && i < methodOffset + methodCount; i++) {
            Log.println(priority, logTag, trace[i].toString());
        }
        Log.println(priority, logTag, message);
    }

    public static class Builder {
        private boolean showThreadInfo = true;
        /**
         * The defaults are: the thread line on, two frames, offset 0 and the tag "LogUtil".
         */
        private int methodCount = 2;
        private int methodOffset;
        private String tag = "LogUtil";

        public Builder showThreadInfo(boolean show) {
            showThreadInfo = show;
            return this;
        }

        public Builder methodCount(int count) {
            methodCount = count;
            return this;
        }

        public Builder methodOffset(int offset) {
            methodOffset = offset;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogFormatStrategy build() {
            return new LogFormatStrategy(this);
        }
    }
}
