/*
 * Two string names, each decoded once by StringDecoder when this interface initializes.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AppStrings {

    String primaryName = StringDecoder.decode(new byte[]{}, new byte[]{});

    String secondaryName = StringDecoder.decode(new byte[]{}, new byte[]{});
}
