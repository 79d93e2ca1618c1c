/*
 * An event message carrying a what code and an optional payload through BaseMessage, with named
 * kind codes 1, 2 and 3.
 */
package unnamed;

public class IntEvent extends com.telmeno.core.base.common.BaseMessage {
    public static final int KIND_ONE=1;
    public static final int KIND_TWO=2;
    public static final int KIND_THREE=3;

    public IntEvent() {
    }

    public IntEvent(int what) {
        super(what);
    }

    public IntEvent(int what, Object object) {
        super(what, object);
    }
}
