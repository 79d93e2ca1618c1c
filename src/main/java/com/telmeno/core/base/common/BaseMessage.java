package com.telmeno.core.base.common;

/** A message: what it is (an int code) and what it carries. */
public class BaseMessage<T> {
    /**
     * The no-argument constructor leaves what at 0 and data null.
     */
    protected int what;
    protected T data;

    public BaseMessage() {
    }

    public BaseMessage(int what) {
        this.what = what;
    }

    public BaseMessage(int what, T data) {
        this.what = what;
        this.data = data;
    }
}
