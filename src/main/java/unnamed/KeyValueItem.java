/*
 * Typed list item whose payload is a KeyValue; all three constructors defer to TypedItem.
 */
package unnamed;

import com.telmeno.core.base.common.TypedItem;

public class KeyValueItem extends TypedItem<KeyValue> {

    /**
     * The type value 0 for callers that have no other item type.
     */
    public static final int DEFAULT_TYPE = 0;

    public KeyValueItem(){

    }

    public KeyValueItem(int type){
        super(type);
    }

    public KeyValueItem(int type, KeyValue value){
        super(type, value);
    }
}
