/*
 * Beans mirroring the preload JSON: each item has an id, a sort key and an ad source, plus a
 * launch holding a type id and the app's package, URL and name.
 */
package com.telmeno.core.common;

import java.util.List;

import lombok.Data;

/** The apps the server asks to have downloaded ahead, in order. */
@Data
public class PreloadConfig {
    private List<PreloadItem> list;

    @Data
    public static class PreloadItem {
        private int id;
        private int sort;
        private String adSourceId;
        private Launch launch;
    }

    @Data
    public static class Launch {
        private int typeId;
        private LaunchParam param;
    }

    @Data
    public static class LaunchParam {
        private String packageName;
        private String downloadUrl;
        private String appName;
    }
}
