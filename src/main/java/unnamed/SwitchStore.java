/*
 * Holds one process-wide boolean in a static field, false until setEnabled is called.
 */
package unnamed;

public class SwitchStore {

    private static boolean enabled;

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        SwitchStore.enabled = enabled;
    }

}
