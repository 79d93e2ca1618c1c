/*
 * Forwards resume, pause and back-press to the cocos service as events, with each event name
 * produced by StringDecoder at call time. Resume and pause events are sent only while
 * callbackWhenResumAndPause is true. The back key is consumed only while takeOverBackPressed is
 * true. Both flags are set through the BackPressController methods below.
 */
package com.syvetor.business.fragment;

import com.syvetor.vipgift.StringDecoder;

import unnamed.BackPressController;
import unnamed.RouterServiceManager;

public abstract class CocosBaseFragment extends LayoutBaseFragment implements BackPressController {

    /**
     * Starts false, so by default the back key falls through to LayoutBaseFragment, which returns
     * false. callbackWhenResumAndPause starts true.
     */
    protected boolean takeOverBackPressed = false;
    protected boolean callbackWhenResumAndPause = true;

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read at each resume and pause, so a change takes effect from the next
        // lifecycle call.
        if (callbackWhenResumAndPause) {
            runWhenResumed(() -> RouterServiceManager.getInstance().getCocosService().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (callbackWhenResumAndPause) {
            runWhenPaused(() -> RouterServiceManager.getInstance().getCocosService().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public boolean onBackPressed() {
        if (takeOverBackPressed) {
            runWhenResumed(() -> {
                RouterServiceManager.getInstance().getCocosService().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
            // Returns true at once, marking the back key consumed; the event itself is handed to
            // runWhenResumed.
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        takeOverBackPressed = enable;
    }

    @Override
    public void callbackWhenResumAndPause(boolean callbackWhenResumAndPause) {
        this.callbackWhenResumAndPause = callbackWhenResumAndPause;
    }

}
