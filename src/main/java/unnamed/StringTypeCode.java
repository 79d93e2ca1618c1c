/*
 * Message carrying a String: the constructor passes a type value and that string to BaseMessage.
 */
package unnamed;

public class StringTypeCode extends com.telmeno.core.base.common.BaseMessage<String> {

    public static final int TYPE_1 = 1;

    public StringTypeCode(int value, String extra) {
        super(value, extra);
    }
}
