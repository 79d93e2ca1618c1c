/*
 * Persists one boolean flag under a fixed key in a preference store. getFlag reads it with true as
 * the default, and setFlag overwrites it. Each method also times the store call and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

import java.io.PrintStream;

public class BooleanStore {
    private final PreferenceStore store = new PreferenceStore(AdCoreContext.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public boolean getFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        // True when the key was never written, so the flag reads as set until setFlag(false) is
        // called.
        boolean booleanWithDefault = this.store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Prints only when the store call took longer than this many milliseconds; the returned
        // value does not depend on this branch.
        if (currentTimeMillis2 > 1678874357246L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return booleanWithDefault;
    }

    public void setFlag(boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357246L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }
}
