/*
 * Message built from an int type alone, TYPE_1 to TYPE_3 being its named values; it extends
 * BaseMessage raw, with no type argument.
 */
package unnamed;

public class TypeCodes extends com.telmeno.core.base.common.BaseMessage {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    public TypeCodes(int value) {
        super(value);
    }
}
