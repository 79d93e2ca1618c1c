package com.telmeno.core.base.common.ad;

import lombok.AllArgsConstructor;
import lombok.Data;

/** Where an ad is asked for: the scene type and the scene name. */
@Data
@AllArgsConstructor
public class SceneAdPath {
    private String sceneType;
    private String sceneName;
}
