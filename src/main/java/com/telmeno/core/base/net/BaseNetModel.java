/*
 * Base for network models; it adds nothing to BaseNetClient.
 */
package com.telmeno.core.base.net;

import android.content.Context;

public abstract class BaseNetModel extends BaseNetClient {
    protected BaseNetModel(Context context) {
        super(context);
    }
}
