/*
 * Defines five title strings as interface constants, each decoded by StringDecoder once when
 * MiscStrings is first initialized, in declaration order.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface MiscStrings {

    String titleOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String titleTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String titleThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    String titleFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    String titleFive = StringDecoder.decode(new byte[]{}, new byte[]{});
}
