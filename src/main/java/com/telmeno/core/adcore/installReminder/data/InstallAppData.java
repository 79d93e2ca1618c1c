package com.telmeno.core.adcore.installReminder.data;

import lombok.Data;

/** A downloaded app waiting to be installed, and the ad it came from. */
@Data
public class InstallAppData {
    private String adSource;
    private String packageName;
    private String filePath;
    private String adPlacement;
    private String adResourceId;
    private String adType;
}
