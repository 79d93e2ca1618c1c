package com.telmeno.core.deviceActivate;

/** What the activation answered, handed to the app's prejudge (PrejudgeNatureListener) for the final word. */
public class PrejudgeNatureBean {
    /**
     * The server's verdict, before the prejudge gives the final one.
     */
    public boolean isNatureChannel;

    public PrejudgeNatureBean(boolean isNatureChannel) {
        this.isNatureChannel = isNatureChannel;
    }
}
