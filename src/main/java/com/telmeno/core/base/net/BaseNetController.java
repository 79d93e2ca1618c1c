/*
 * Base for network controllers; it adds nothing to BaseNetClient.
 */
package com.telmeno.core.base.net;

import android.content.Context;

public abstract class BaseNetController extends BaseNetClient {
    protected BaseNetController(Context context) {
        super(context);
    }
}
