/*
 * Holds one string constant, decoded by StringDecoder when the interface initializes.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface StringConstants3 {
    String value = StringDecoder.decode(new byte[]{}, new byte[]{});
}
