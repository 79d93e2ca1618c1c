/*
 * Holds four string constants in two interfaces, each with a nested interface. Every value is
 * decoded once, when its interface is initialized, and inside a nested interface VALUE means that
 * interface's own constant.
 */
package unnamed;

public interface StringConstants2 {
    interface Primary {
        String VALUE = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

        interface PrimaryNested {
            String VALUE = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface Secondary {
        String VALUE = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

        interface SecondaryNested {
            String VALUE = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
