/*
 * Contract, reached through ARouter, for launching a game from an entry string, preloading it and
 * sending it events.
 */
package com.syvetor.business.router.cocos;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICocosService extends IProvider {
    void launchGame(String entry);

    void preloadGame();

    void sendEvent(String event);
}
