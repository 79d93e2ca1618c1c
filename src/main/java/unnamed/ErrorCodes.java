/*
 * Holds shared integer error codes; CommonCodes defines the general one, 10005.
 */
package unnamed;

public interface ErrorCodes {
    interface CommonCodes {
        int ERROR_CODE = 10005;
    }
}
