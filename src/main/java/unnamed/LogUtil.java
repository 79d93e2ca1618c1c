package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Log with pluggable adapters: a line goes to every adapter that finds it loggable.
 */
public final class LogUtil {
    /**
     * The list is copy-on-write, so adapters can be added while other threads are logging.
     */
    private static final List<ConsoleLogAdapter> ADAPTERS = new CopyOnWriteArrayList<>();
    private final String tag;

    private LogUtil(String tag) {
        this.tag = tag;
    }

    public static void addLogAdapter(ConsoleLogAdapter adapter) {
        ADAPTERS.add(adapter);
    }

    public static LogUtil tag(String tag) {
        return new LogUtil(tag);
    }

    public static void log(String message, Object... args) {
        // A null tag makes each adapter's format strategy fall back to its own tag.
        print(null, message, args);
    }

    public void d(String message, Object... args) {
        print(tag, message, args);
    }

    private static void print(String tag, String message, Object... args) {
        // Without args, the message is used as is, so a '%' in it cannot break String.format.
        String line = args.length == 0 ? message : String.format(message, args);
        for (ConsoleLogAdapter adapter : ADAPTERS) {
            // Every adapter is asked separately; one line can go to several adapters, or to none.
            if (adapter.isLoggable(Log.DEBUG, tag)) {
                adapter.log(Log.DEBUG, tag, line);
            }
        }
    }
}
