/*
 * An Object-typed message passing a what code and an optional payload to BaseMessage, with idle,
 * active and done states as 0, 1 and 2.
 */
package unnamed;

public class ObjectEvent extends com.telmeno.core.base.common.BaseMessage<Object> {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE=1;
    public static final int STATE_DONE=2;

    public ObjectEvent(int what) {
        super(what);
    }

    public ObjectEvent(int what, Object object) {
        super(what, object);
    }
}
