/*
 * Holds one ad plan record as a fastjson-mapped bean: identifiers, ad type and style, display
 * texts and image addresses, app download details, a price value and two nested objects for
 * download info and statistics. Field-wise equals and hashCode follow the canEqual pattern, and
 * both compare and hash the same seventeen properties through their getters. effectiveDownload
 * checks whether the record carries enough to download an app. makeDownLoadLaunch fills in a
 * CommonAdDownloadInfo from the plan's own fields when none is set, then serializes the whole
 * object to JSON and hands it to ActionDispatcher.buildPayload. Every method also times its own
 * body and prints a line when the elapsed time exceeds a fixed threshold; no return value depends
 * on that check.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.common.CommonAdDownloadInfo;

import java.io.Serializable;

import unnamed.ActionDispatcher;

/**
 * Java serialization writes every non-transient field, including the two nested objects, so those
 * types must be serializable too for it to succeed; with no serialVersionUID declared, the JVM
 * derives one from the class shape, so adding or removing members changes it for previously stored
 * instances.
 */
public class AdPlanDto implements Serializable {
    /**
     * Mapped from the JSON key planId; equals compares it null-safely, so two records that both
     * lack a plan id count as matching on this field.
     */
    @JSONField(name = "planId")
    private String planId;

    @JSONField(name = "prdId")
    private String prdId;

    /**
     * Primitive int, so it stays 0 when the JSON has no adType; it seeds the hash, since hashCode
     * starts from adType + 59.
     */
    @JSONField(name = "adType")
    private int adType;

    @JSONField(name = "materialId")
    private String materialId;

    @JSONField(name = "creativeId")
    private String creativeId;//创意ID

    /**
     * Copied into the CommonAdDownloadInfo that makeDownLoadLaunch builds when none exists yet.
     */
    @JSONField(name = "appName")
    private String appName;

    /**
     * With packageName it decides effectiveDownload, and it becomes the download URL of the info
     * object built in makeDownLoadLaunch.
     */
    @JSONField(name = "downloadLink")
    private String downloadLink;//Apk下载地址

    /**
     * Second requirement of effectiveDownload, and also copied into the built download info.
     */
    @JSONField(name = "packageName")
    private String packageName;

    /**
     * Primitive int compared with != in equals; 0 when absent from the JSON.
     */
    @JSONField(name = "adStyle")
    private int adStyle;
    /**
     * The display strings from here to adTag are stored as given; no method in this class checks
     * or uses them beyond equals, hashCode, toString and JSON serialization.
     */
    @JSONField(name = "title")
    private String title;//广告标题
    @JSONField(name = "icon")
    private String icon;//广告icon
    @JSONField(name = "imageUrl")
    private String imageUrl;//广告大图
    @JSONField(name = "remark")
    private String remark;//广告文案
    @JSONField(name = "adTag")
    private String adTag;//广告角标
    /**
     * Primitive double, so it is 0.0 when never set; equals compares it with Double.compare, under
     * which NaN matches NaN while 0.0 and -0.0 differ, and hashCode hashes its bit pattern to
     * match.
     */
    @JSONField(name = "")
    private double promotionPrdEcpm;
    /**
     * May stay null after parsing; makeDownLoadLaunch creates it on the first call and keeps it on
     * this object, so equals and hashCode results change from then on.
     */
    @JSONField(name = "commonAdDownloadInfo")
    private CommonAdDownloadInfo commonAdDownloadInfo;
    /**
     * Compared with its own equals and hashed as the last term of hashCode.
     */
    @JSONField(name = "statisticsAdBean")
    private StatisticsAdBean statisticsAdBean;

    /**
     * Lets a subclass refuse equality by overriding this; equals calls it on the other object, so
     * a plain AdPlanDto and such a subclass never compare equal in either direction.
     */
    protected boolean canEqual(final Object other) {
        // Timing wrapper used by every method: the start time is read before the work and the
        // difference after; the print runs only when that difference exceeds the constant, and the
        // result is returned either way.
        long currentTimeMillis = System.currentTimeMillis();
        boolean assignableFrom = other instanceof AdPlanDto;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return assignableFrom;
    }

    /**
     * Checks the cheap cases first: identity, type, canEqual, then the two ints and the double,
     * then each string and nested object in declaration order. It returns false at the first
     * mismatch. Values are read through getters, so a subclass overriding a getter changes what is
     * compared.
     */
    @Override
    public boolean equals(final Object o) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (o == this) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof AdPlanDto)) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final AdPlanDto zhikePlanDto = (AdPlanDto)o;
        // Called on the other object with this as argument; if that object's class overrides
        // canEqual to reject AdPlanDto, the result is false even though the instanceof check
        // passed.
        if (!zhikePlanDto.canEqual(this)) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getAdType() != zhikePlanDto.getAdType()) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getAdStyle() != zhikePlanDto.getAdStyle()) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare rather than == keeps equals reflexive for NaN and agrees with the
        // doubleToLongBits value used in hashCode.
        if (Double.compare(this.getPromotionPrdEcpm(), zhikePlanDto.getPromotionPrdEcpm()) != 0) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String planId = this.getPlanId();
        final String planId2 = zhikePlanDto.getPlanId();
        // Each labeled block is a null-safe equality test: breaking out of the block means a
        // match, and falling through to its end returns false. Both null is a match; exactly one
        // null is a mismatch.
        planIdMatches: {
            if (planId == null) {
                if (planId2 == null) {
                    break planIdMatches;
                }
            }
            else if (planId.equals(planId2)) {
                break planIdMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String prdId = this.getPrdId();
        final String prdId2 = zhikePlanDto.getPrdId();
        prdIdMatches: {
            if (prdId == null) {
                if (prdId2 == null) {
                    break prdIdMatches;
                }
            }
            else if (prdId.equals(prdId2)) {
                break prdIdMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String materialId = this.getMaterialId();
        final String materialId2 = zhikePlanDto.getMaterialId();
        materialIdMatches: {
            if (materialId == null) {
                if (materialId2 == null) {
                    break materialIdMatches;
                }
            }
            else if (materialId.equals(materialId2)) {
                break materialIdMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String creativeId = this.getCreativeId();
        final String creativeId2 = zhikePlanDto.getCreativeId();
        creativeIdMatches: {
            if (creativeId == null) {
                if (creativeId2 == null) {
                    break creativeIdMatches;
                }
            }
            else if (creativeId.equals(creativeId2)) {
                break creativeIdMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String appName = this.getAppName();
        final String appName2 = zhikePlanDto.getAppName();
        appNameMatches:
        {
            if (appName == null) {
                if (appName2 == null) {
                    break appNameMatches;
                }
            }
            else if (appName.equals(appName2)) {
                break appNameMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String downloadLink = this.getDownloadLink();
        final String downloadLink2 = zhikePlanDto.getDownloadLink();
        downloadLinkMatches:
        {
            if (downloadLink == null) {
                if (downloadLink2 == null) {
                    break downloadLinkMatches;
                }
            }
            else if (downloadLink.equals(downloadLink2)) {
                break downloadLinkMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String packageName = this.getPackageName();
        final String packageName2 = zhikePlanDto.getPackageName();
        packageNameMatches: {
            if (packageName == null) {
                if (packageName2 == null) {
                    break packageNameMatches;
                }
            }
            else if (packageName.equals(packageName2)) {
                break packageNameMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String title = this.getTitle();
        final String title2 = zhikePlanDto.getTitle();
        titleMatches: {
            if (title == null) {
                if (title2 == null) {
                    break titleMatches;
                }
            }
            else if (title.equals(title2)) {
                break titleMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String icon = this.getIcon();
        final String icon2 = zhikePlanDto.getIcon();
        iconMatches: {
            if (icon == null) {
                if (icon2 == null) {
                    break iconMatches;
                }
            }
            else if (icon.equals(icon2)) {
                break iconMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String imageUrl = this.getImageUrl();
        final String imageUrl2 = zhikePlanDto.getImageUrl();
        imageUrlMatches: {
            if (imageUrl == null) {
                if (imageUrl2 == null) {
                    break imageUrlMatches;
                }
            }
            else if (imageUrl.equals(imageUrl2)) {
                break imageUrlMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String remark = this.getRemark();
        final String remark2 = zhikePlanDto.getRemark();
        remarkMatches: {
            if (remark == null) {
                if (remark2 == null) {
                    break remarkMatches;
                }
            }
            else if (remark.equals(remark2)) {
                break remarkMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String adTag = this.getAdTag();
        final String adTag2 = zhikePlanDto.getAdTag();
        adTagMatches: {
            if (adTag == null) {
                if (adTag2 == null) {
                    break adTagMatches;
                }
            }
            else if (adTag.equals(adTag2)) {
                break adTagMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Nested objects are compared with their own equals, so whether two download info objects
        // match is decided by CommonAdDownloadInfo.
        final CommonAdDownloadInfo commonAdDownloadInfo = this.getCommonAdDownloadInfo();
        final CommonAdDownloadInfo commonAdDownloadInfo2 = zhikePlanDto.getCommonAdDownloadInfo();
        downloadInfoMatches: {
            if (commonAdDownloadInfo == null) {
                if (commonAdDownloadInfo2 == null) {
                    break downloadInfoMatches;
                }
            }
            else if (commonAdDownloadInfo.equals(commonAdDownloadInfo2)) {
                break downloadInfoMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final StatisticsAdBean statisticsAdBean = this.getStatisticsAdBean();
        final StatisticsAdBean statisticsAdBean2 = zhikePlanDto.getStatisticsAdBean();
        statisticsAdBeanMatches: {
            if (statisticsAdBean == null) {
                if (statisticsAdBean2 == null) {
                    break statisticsAdBeanMatches;
                }
            }
            else if (statisticsAdBean.equals(statisticsAdBean2)) {
                break statisticsAdBeanMatches;
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when all seventeen properties matched.
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Uses the same seventeen properties as equals in a fixed order, so equal objects hash alike.
     * Each step multiplies the running value by 59 and adds the next term, with 43 standing in for
     * a null reference, and int overflow simply wraps. Example with adType 1 and adStyle 2: n =
     * 60, n2 = 60 * 59 + 2 = 3542, then the double and the strings follow.
     */
    @Override
    public int hashCode() {
        final long currentTimeMillis = System.currentTimeMillis();
        final int n = this.getAdType() + 59;
        final int n2 = n * 59 + this.getAdStyle();
        // Folds the 64-bit pattern of the double to 32 bits by XOR of its two halves, as
        // Double.hashCode does; for 0.0 the bits are all zero, so the term added is 0.
        final long doubleToLongBits = Double.doubleToLongBits(this.getPromotionPrdEcpm());
        final String planId = this.getPlanId();
        // n3 holds the null substitute 43 for the last term only; the other terms write 43
        // directly.
        final int n3 = 43;
        // The shift binds tighter than ^, so the high half is moved down before the XOR, and the
        // cast keeps the low 32 bits of the result.
        final int afterPlanId = (n2 * 59 + (int)(doubleToLongBits ^ doubleToLongBits >>> 32)) * 59
                + (planId == null ? 43 : planId.hashCode());
        final String prdId = this.getPrdId();
        final int afterPrdId = afterPlanId * 59 + (prdId == null ? 43 : prdId.hashCode());
        final String materialId = this.getMaterialId();
        final int afterMaterialIdHash = afterPrdId * 59 + (materialId == null ? 43 : materialId.hashCode());
        final String creativeId = this.getCreativeId();
        final int afterCreativeIdHash = afterMaterialIdHash * 59 + (creativeId == null ? 43 : creativeId.hashCode());
        final String appName = this.getAppName();
        final int afterAppNameHash = afterCreativeIdHash * 59 + (appName == null ? 43 : appName.hashCode());
        final String downloadLink = this.getDownloadLink();
        final int afterDownloadLinkHash = afterAppNameHash * 59 + (downloadLink == null ? 43 : downloadLink.hashCode());
        final String packageName = this.getPackageName();
        final int afterPackageName = afterDownloadLinkHash * 59 + (packageName == null ? 43 : packageName.hashCode());
        final String title = this.getTitle();
        final int afterTitleHash = afterPackageName * 59 + (title == null ? 43 : title.hashCode());
        final String icon = this.getIcon();
        final int afterIconHash = afterTitleHash * 59 + (icon == null ? 43 : icon.hashCode());
        final String imageUrl = this.getImageUrl();
        final int afterImageUrlHash = afterIconHash * 59 + (imageUrl == null ? 43 : imageUrl.hashCode());
        final String remark = this.getRemark();
        final int afterRemarkHash = afterImageUrlHash * 59 + (remark == null ? 43 : remark.hashCode());
        final String adTag = this.getAdTag();
        final int afterAdTagHash = afterRemarkHash * 59 + (adTag == null ? 43 : adTag.hashCode());
        final CommonAdDownloadInfo commonAdDownloadInfo = this.getCommonAdDownloadInfo();
        final int afterDownloadInfoHash = afterAdTagHash * 59
                + (commonAdDownloadInfo == null ? 43 : commonAdDownloadInfo.hashCode());
        final StatisticsAdBean statisticsAdBean = this.getStatisticsAdBean();
        // Final term: the statistics bean's own hash, or 43 when it is null.
        final int result = afterDownloadInfoHash * 59 + (statisticsAdBean != null ? statisticsAdBean.hashCode() : n3);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each setter stores the argument as given, with no null, empty or range check, then runs the
     * timing wrapper. Every field feeds equals and hashCode, so changing one while the object sits
     * in a hash-based set or map key leaves it in the wrong bucket.
     */
    public void setAdStyle(final int adStyle) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.adStyle = adStyle;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdTag(final String adTag) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.adTag = adTag;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdType(final int adType) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.adType = adType;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Once makeDownLoadLaunch has built the download info, a new app name set here is not copied
     * into it; later calls reuse the existing info object.
     */
    public void setAppName(final String appName) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.appName = appName;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-null value makes makeDownLoadLaunch use this object as is instead of building one from
     * appName, packageName and downloadLink; null lets the next call build a fresh one.
     */
    public void setCommonAdDownloadInfo(final CommonAdDownloadInfo commonAdDownloadInfo) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.commonAdDownloadInfo = commonAdDownloadInfo;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCreativeId(final String creativeId) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.creativeId = creativeId;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty link makes effectiveDownload return false; like appName, it does not update
     * a download info object that has already been built.
     */
    public void setDownloadLink(final String downloadLink) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.downloadLink = downloadLink;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIcon(final String icon) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.icon = icon;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setImageUrl(final String imageUrl) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMaterialId(final String materialId) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.materialId = materialId;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same rules as setDownloadLink: empty or null fails effectiveDownload, and an already-built
     * download info keeps the old package name.
     */
    public void setPackageName(final String packageName) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.packageName = packageName;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlanId(final String planId) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.planId = planId;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPrdId(final String prdId) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.prdId = prdId;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any double is accepted, including NaN, infinities and negative values; see the field comment
     * for how NaN and -0.0 behave in equals.
     */
    public void setPromotionPrdEcpm(final double promotionPrdEcpm) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.promotionPrdEcpm = promotionPrdEcpm;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRemark(final String remark) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.remark = remark;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replacing the statistics bean changes equals and hashCode and is written out by the next
     * makeDownLoadLaunch serialization.
     */
    public void setStatisticsAdBean(final StatisticsAdBean statisticsAdBean) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.statisticsAdBean = statisticsAdBean;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(final String title) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the text by string concatenation in field declaration order, with separators from
     * StringDecoder.decode calls between values; null fields print as null, and the nested objects
     * contribute their own toString.
     */
    @Override
    public String toString() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String string = StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getPlanId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPrdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMaterialId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCreativeId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAppName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDownloadLink()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPackageName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdStyle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIcon()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getImageUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRemark()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPromotionPrdEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCommonAdDownloadInfo()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getStatisticsAdBean()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Getters return the stored field directly, so the nested objects returned further down are
     * the same instances this bean holds; equals, hashCode and toString all read through these
     * methods.
     */
    public String getPlanId() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String planId = this.planId;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return planId;
    }

    public String getPrdId() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String prdId = this.prdId;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prdId;
    }

    /**
     * Returns 0 when the JSON had no adType and setAdType was never called.
     */
    public int getAdType() {
        final long currentTimeMillis = System.currentTimeMillis();
        final int adType = this.adType;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    public String getMaterialId() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String materialId = this.materialId;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return materialId;
    }

    public String getCreativeId() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String creativeId = this.creativeId;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return creativeId;
    }

    public String getAppName() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String appName = this.appName;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    public String getDownloadLink() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String downloadLink = this.downloadLink;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return downloadLink;
    }

    public String getPackageName() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String packageName = this.packageName;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    public int getAdStyle() {
        final long currentTimeMillis = System.currentTimeMillis();
        final int adStyle = this.adStyle;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStyle;
    }

    public String getTitle() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String title = this.title;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public String getIcon() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String icon = this.icon;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    public String getImageUrl() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String imageUrl = this.imageUrl;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrl;
    }

    public String getRemark() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String remark = this.remark;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remark;
    }

    public String getAdTag() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String adTag = this.adTag;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Returns 0.0 when neither the JSON nor the setter supplied a value.
     */
    public double getPromotionPrdEcpm() {
        final long currentTimeMillis = System.currentTimeMillis();
        final double promotionPrdEcpm = this.promotionPrdEcpm;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return promotionPrdEcpm;
    }

    /**
     * Returns null until a value is parsed or set, or until makeDownLoadLaunch has run once.
     */
    public CommonAdDownloadInfo getCommonAdDownloadInfo() {
        final long currentTimeMillis = System.currentTimeMillis();
        final CommonAdDownloadInfo commonAdDownloadInfo = this.commonAdDownloadInfo;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commonAdDownloadInfo;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        final long currentTimeMillis = System.currentTimeMillis();
        final StatisticsAdBean statisticsAdBean = this.statisticsAdBean;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statisticsAdBean;
    }

    /**
     * True only when both downloadLink and packageName are non-null and non-empty;
     * TextUtils.isEmpty treats null and a zero-length string alike, while a string of spaces still
     * counts as present. Reads the fields directly rather than through the getters.
     */
    public boolean effectiveDownload() {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean b = !TextUtils.isEmpty(this.downloadLink) && !TextUtils.isEmpty(this.packageName);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public String makeDownLoadLaunch() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Built only when absent, so an info object parsed from JSON or set earlier wins, and
        // later changes to appName, packageName or downloadLink are not reflected in it.
        if (this.commonAdDownloadInfo == null) {
            final CommonAdDownloadInfo commonAdDownloadInfo = new CommonAdDownloadInfo();
            commonAdDownloadInfo.setAppName(this.appName);
            commonAdDownloadInfo.setPackageName(this.packageName);
            // A download info built here always has needNotify set to false.
            commonAdDownloadInfo.setNeedNotify(false);
            commonAdDownloadInfo.setDownloadUrl(this.downloadLink);
            // Stored on this object before serializing, so the JSON produced below contains the
            // download info; it also becomes part of equals and hashCode for this instance from
            // now on.
            this.commonAdDownloadInfo = commonAdDownloadInfo;
        }
        // The whole bean, nested objects included, is turned into JSON by fastjson and passed,
        // after a first argument from StringDecoder.decode, to ActionDispatcher.buildPayload,
        // whose result is returned unchanged; nothing here catches an exception from either call,
        // so it reaches the caller.
        final String appDownload = ActionDispatcher.buildPayload(StringDecoder.decode(new byte[]{},
                new byte[]{}), JSON.toJSONString(this));
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appDownload;
    }
}
