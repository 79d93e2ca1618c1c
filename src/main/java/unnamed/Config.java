/*
 * Holds a debug switch and four integer status codes as compile-time constants.
 */
package unnamed;

/**
 * 常量配置
 */
public class Config {
    public static final boolean DEBUG = true;

    public interface StatusCodes {
        int STATUS_NONE = 0;
        int STATUS_PENDING = 5;
        int STATUS_CHECKED = 6;
        int STATUS_DONE = 7;
    }
}
