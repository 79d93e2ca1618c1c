/*
 * Turns a preload config into a flat, sorted list of ad preload records. Each config entry that
 * has a launch with launch parameters becomes one record, and the rest are skipped. The result is
 * then ordered by each record's sort value.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import com.telmeno.core.common.PreloadConfig;
import com.telmeno.core.common.PreloadConfig.Launch;
import com.telmeno.core.common.PreloadConfig.LaunchParam;
import com.telmeno.core.common.PreloadConfig.PreloadItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AdPreloadItem {
    private int id;
    private String downloadUrl;
    private String packageName;
    private String appName;
    private String adSourceId;
    private int typeId;
    private int sort; // 顺序
    
    public static List<AdPreloadItem> fromPreloadConfig(PreloadConfig config) {
        List<AdPreloadItem> result = new ArrayList<>();
        // A null config or a null list gives an empty list, never null.
        if (config == null || config.getList() == null) {
            return result;
        }
        
        List<PreloadItem> items = config.getList();
        for (int i = 0; i < items.size(); i++) {
            PreloadItem item = items.get(i);
            Launch launch = item.getLaunch();
            if (launch == null) {
                // Entries with no launch or no launch parameters are dropped without notice, so
                // the result can be shorter than the config list.
                continue;
            }
            LaunchParam param = launch.getParam();
            if (param == null) {
                continue;
            }
            AdPreloadItem adPreloadItem = new AdPreloadItem();
            adPreloadItem.setPackageName(param.getPackageName());
            adPreloadItem.setDownloadUrl(param.getDownloadUrl());
            adPreloadItem.setAppName(param.getAppName());
            adPreloadItem.setSort(item.getSort());
            adPreloadItem.setAdSourceId(item.getAdSourceId());
            // The type ID comes from the launch. The ID, sort and ad source ID come from the entry
            // itself.
            adPreloadItem.setTypeId(launch.getTypeId());
            adPreloadItem.setId(item.getId());
            result.add(adPreloadItem);
        }
        // Collections.sort is stable, so entries with equal sort values keep their config order.
        // For example, sorts 2, 1, 2 end up as 1, 2, 2.
        Collections.sort(result, (o1, o2) -> compareBySort(o1, o2));
        return result;
    }
    
    private static int compareBySort(AdPreloadItem o1, AdPreloadItem o2) {
        return o1.getSort() - o2.getSort();
    }
}
