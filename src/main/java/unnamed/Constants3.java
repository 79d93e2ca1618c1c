/*
 * Groups four string keys under Keys. As interface fields they are static and final, decoded once
 * when Keys is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants3 {

    interface Keys {
        String valueOne = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String valueTwo = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String valueThree = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String valueFour = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

}
