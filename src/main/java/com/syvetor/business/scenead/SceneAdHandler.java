/*
 * A single-method contract that handles one scene request within a given Context.
 */
package com.syvetor.business.scenead;

import android.content.Context;

/**
 * 场景处理
 */
public interface SceneAdHandler {

    void handle(Context context, SceneAdRequest2 sceneAdRequest2);
}
