/*
 * Stores one string under a fixed key in its own preference store; getValue returns what setValue
 * last wrote. Both methods time the store call and print the elapsed milliseconds only when they
 * exceed a fixed constant.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

import java.io.PrintStream;

public class StringStore {
    private final PreferenceStore store = new PreferenceStore(
            AdCoreContext.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    /**
     * Returns the stored string as is. For a key never written, the result is whatever the store's
     * getString yields, since no default is applied here.
     */
    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String string = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1678874357246L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return string;
    }

    /**
     * Overwrites the previous value; the value passes to the store unchanged, with no null or
     * empty check here.
     */
    public void setValue(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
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
