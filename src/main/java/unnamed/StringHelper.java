/*
 * Wraps StringConverter.convert as a static helper and returns its result unchanged, printing the
 * call's elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class StringHelper {
    public static String transform(String input) {
        long startTime = System.currentTimeMillis();
        String result = StringConverter.convert(input);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
