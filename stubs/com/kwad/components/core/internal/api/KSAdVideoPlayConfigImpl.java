/* Stand-in for the Kuaishou ad SDK: how a native ad's video view plays (the placeholder plays no video). */
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {

    public void setVideoSoundEnable(boolean enable) {
    }
}
