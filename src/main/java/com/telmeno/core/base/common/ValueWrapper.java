/*
 * Holds one value, fixed at construction, for subclasses to read.
 */
package com.telmeno.core.base.common;

public class ValueWrapper<T> {
    protected final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}
