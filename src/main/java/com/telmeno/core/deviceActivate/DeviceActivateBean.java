package com.telmeno.core.deviceActivate;

/** The server's answer to the device activation; code 200 means activated. */
public class DeviceActivateBean {
    public int code;
    /**
     * The app's prejudge can overwrite this before the answer is kept.
     */
    public boolean isNatureChannel;
    public String activityChannel;
    public int attributionCount;
    public String winningIdea;

    public boolean isNature() {
        return isNatureChannel;
    }
}
