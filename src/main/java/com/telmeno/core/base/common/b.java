package com.telmeno.core.base.common;

/** A message: what it is (an int code) and what it carries. */
public class b<T> {
    protected int what;
    protected T data;

    public b() {
    }

    public b(int what) {
        this.what = what;
    }

    public b(int what, T data) {
        this.what = what;
        this.data = data;
    }
}
