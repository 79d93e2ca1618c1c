/*
 * ARouter provider contract for connecting to and disconnecting from the IM server.
 */
package com.syvetor.business.im;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMService extends IProvider {
    /**
     * 连接im服务器
     */
    void connect();

    /**
     * 断开im服务器
     */
    void disconnect();
}
