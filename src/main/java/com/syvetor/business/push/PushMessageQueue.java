/*
 * Specializes Wrapper for String elements; the optional size argument goes straight to the Wrapper
 * constructor.
 */
package com.syvetor.business.push;

import unnamed.Wrapper;

public class PushMessageQueue extends Wrapper<String> {

    public static final int INITIAL_CAPACITY = 1;

    public PushMessageQueue(){
    }

    public PushMessageQueue(int maxSize) {
        super(maxSize);
    }
}
