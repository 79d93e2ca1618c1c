package unnamed;

/**
 * Writes LogUtil lines to logcat with its format; subclasses decide which lines are loggable.
 */
public class ConsoleLogAdapter {
    private final LogFormatStrategy formatStrategy;

    public ConsoleLogAdapter(LogFormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    public boolean isLoggable(int priority, String tag) {
        // The base class accepts every line; override this to filter by priority or tag.
        return true;
    }

    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
