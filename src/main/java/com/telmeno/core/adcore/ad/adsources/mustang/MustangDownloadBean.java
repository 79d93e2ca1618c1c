/*
 * Holds one app download as a Serializable record: app name, package name, download URL, last
 * update time and the AdPlanDto it came from. Identity rests on the download URL alone. equals
 * compares URLs with TextUtils.equals, and hashCode uses the URL's hash, so two beans with the
 * same URL stand in for each other in hash-based collections whatever their other fields hold.
 * Every setter and getter is plain field access, wrapped in an elapsed-time check that prints only
 * past a fixed threshold. Instances come either from the no-argument constructor followed by
 * setters or from the four-argument constructor.
 */
package com.telmeno.core.adcore.ad.adsources.mustang;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

import java.io.Serializable;

public class MustangDownloadBean implements Serializable {

    private String appName;
    private String packageName;
    /**
     * Only setLastUpdateTime writes this field; both constructors leave it at 0.
     */
    private long lastUpdateTime;
    /**
     * Sole key for equals and hashCode. Changing it after the bean is stored in a HashSet or used
     * as a HashMap key leaves the bean in the wrong bucket, so later lookups miss it.
     */
    private String downloadUrl;
    /**
     * Stored by reference as given, through either the constructor or the setter; it takes no part
     * in equality.
     */
    private AdPlanDto adPlanDto;

    public void setAdPlanDto(AdPlanDto adPlanDto){
        long super_func_start_time = System.currentTimeMillis();
        this.adPlanDto = adPlanDto;
        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356985L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setAppName(String appName) {
        long super_func_start_time = System.currentTimeMillis();
        this.appName = appName;
        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356985L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setDownloadUrl(String downloadUrl) {
        long super_func_start_time = System.currentTimeMillis();
        this.downloadUrl = downloadUrl;
        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356985L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Accepts any long without checking it.
     */
    public void setLastUpdateTime(long lastUpdateTime) {
        long super_func_start_time = System.currentTimeMillis();
        this.lastUpdateTime = lastUpdateTime;
        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356985L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setPackageName(String packageName) {
        long super_func_start_time = System.currentTimeMillis();
        this.packageName = packageName;
        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356985L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public String getAppName() {
        long super_func_start_time = System.currentTimeMillis();
        String temp = appName;
        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356985L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    public String getPackageName() {
        long super_func_start_time = System.currentTimeMillis();
        String temp = packageName;
        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356985L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    public String getDownloadUrl() {
        long super_func_start_time = System.currentTimeMillis();
        String temp = downloadUrl;
        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356985L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }


    public long getLastUpdateTime() {
        long super_func_start_time = System.currentTimeMillis();
        long temp = lastUpdateTime;
        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356985L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    public AdPlanDto getAdPlanDto() {
        long super_func_start_time = System.currentTimeMillis();
        AdPlanDto temp = adPlanDto;
        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356985L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * Leaves every reference field null and lastUpdateTime at 0 until the setters fill them.
     */
    public MustangDownloadBean() {
    }

    /**
     * Argument order is URL first, then app name, package name and plan; lastUpdateTime is not set
     * here and stays 0.
     */
    public MustangDownloadBean(String downUrl, String appName, String packageName, AdPlanDto adPlanDto){
        this.appName = appName;
        this.packageName = packageName;
        this.downloadUrl = downUrl;
        this.adPlanDto = adPlanDto;
    }

    @Override
    public boolean equals(Object other) {
        long super_func_start_time = System.currentTimeMillis();
        // instanceof is false for null, so a null argument goes to Object.equals and yields false;
        // any other non-bean type compares by reference only.
        if(other instanceof MustangDownloadBean){
            // TextUtils.equals treats two null URLs as equal. Example: a bean with URL u and app
            // name A equals a bean with URL u and app name B, because only the URLs are compared.
            boolean temp = TextUtils.equals(downloadUrl, ((MustangDownloadBean) other).downloadUrl);
            long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
            if (super_func_cost_time > 1678874356985L){
                System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return temp;
        }else{
            boolean temp = super.equals(other);
            long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
            if (super_func_cost_time > 1678874356985L){
                System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return temp;
        }
    }

    @Override
    public int hashCode() {
        long super_func_start_time = System.currentTimeMillis();
        // With a non-null URL, the hash is the URL string's hash, so equal URLs give equal hashes.
        // With a null URL, the hash falls back to Object's identity hash.
        int temp = downloadUrl != null ? downloadUrl.hashCode() : super.hashCode();
        long super_func_cost_time = System.currentTimeMillis() - super_func_start_time;
        if (super_func_cost_time > 1678874356985L){
            System.out.println(super_func_cost_time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }
}
