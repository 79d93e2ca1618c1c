/*
 * Holds five shared strings as interface constants, each produced by a StringDecoder.decode call
 * that runs once when the interface is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ApiStrings {

    String nameOne = StringDecoder.decode(new byte[]{}, new byte[]{});

    String nameTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    String nameThree = StringDecoder.decode(new byte[]{}, new byte[]{});

    String nameFour = StringDecoder.decode(new byte[]{}, new byte[]{});

    String nameFive = StringDecoder.decode(new byte[]{}, new byte[]{});
}
