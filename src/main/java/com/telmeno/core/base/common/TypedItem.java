package com.telmeno.core.base.common;

/** An item of a type (int code) with its value. */
public class TypedItem<T> extends BaseMessage<T> {
    /**
     * The type is kept in BaseMessage.what and the value in data.
     */
    public TypedItem() {
    }

    public TypedItem(int type) {
        super(type);
    }

    public TypedItem(int type, T value) {
        super(type, value);
    }
}
