/*
 * Nests a Labels interface whose two string fields are decoded by StringDecoder on first use of
 * Labels.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ConstantsHolder {

    public interface Labels {
        String titleKey = StringDecoder.decode(new byte[]{-55, 127}, new byte[]{-120, 78});
        String summaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
