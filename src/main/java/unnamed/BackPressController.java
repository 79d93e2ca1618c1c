/*
 * Lets playback and feed ad code drive a host screen: toggle back-press handling and player state,
 * queue actions for resume or pause, and reach its GL surface, resources, activity and ad
 * container.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.syvetor.business.view.FeedAdContainerView;

public interface BackPressController {
    void enableOnBackPressed(boolean isEnable);

    void setPlayerActive(boolean isActive);

    void callbackWhenResumAndPause(boolean isCallbackWhenPause);

    void runWhenResumed(Runnable action);

    void runWhenPaused(Runnable action);

    GLSurfaceView getGlSurfaceView();

    Resources getResources();

    Activity getActivity();

    FeedAdContainerView getFeedAdContainer();
}
