/*
 * Holds four configuration strings, each decoded once when the nested interface is initialized;
 * interface fields are implicitly public, static and final.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants {
  interface ConfigStrings {
    String primary = StringDecoder.decode(new byte[] {}, new byte[] {});
    String secondary = StringDecoder.decode(new byte[] {}, new byte[] {});
    String tertiary = StringDecoder.decode(new byte[] {}, new byte[] {});
    String quaternary = StringDecoder.decode(new byte[] {}, new byte[] {});
  }
}
