/*
 * Wraps an Integer in the shared value wrapper and defines two mode constants, 1 and 2.
 */
package unnamed;

import com.telmeno.core.base.common.ValueWrapper;

public class IntOption extends ValueWrapper<Integer> {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public IntOption(int value) {
        super(value);
    }
}
