/*
 * Holds eight string constants, each produced by StringDecoder from a pair of byte arrays when the
 * interface is first initialized. As interface fields they are implicitly public, static and
 * final.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface KeyConstants {
    String CONST_A = StringDecoder.decode(new byte[]{}, new byte[]{});

    String CONST_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    String CONST_C = StringDecoder.decode(new byte[]{}, new byte[]{});

    String CONST_D = StringDecoder.decode(new byte[]{}, new byte[]{});

    String CONST_E = StringDecoder.decode(new byte[]{}, new byte[]{});

    String CONST_F = StringDecoder.decode(new byte[]{}, new byte[]{});

    String CONST_G = StringDecoder.decode(new byte[]{},
                                          new byte[]{});

    String CONST_H = StringDecoder.decode(new byte[]{}, new byte[]{});
}
