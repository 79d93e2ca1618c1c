/*
 * Typed item for a String payload, built on the raw TypedItem, so the payload type is not checked.
 */
package unnamed;

import com.telmeno.core.base.common.TypedItem;

public class StringItem extends TypedItem {
    public static final int DEFAULT_TYPE = 0;

    public StringItem(){

    }

    public StringItem(int type){
        super(type);
    }

    /**
     * Passes the type and string straight to TypedItem's two-argument constructor.
     */
    public StringItem(int type, String s){
        super(type, s);
    }
}
