/*
 * Holds where an ad came from as a serializable bean: two int fields (placement and style) and
 * three nullable strings (source, source id and type). equals and hashCode cover all five values.
 * They compare and fold the two ints before the strings, and read every field through its getter.
 * toString lists the fields in declaration order between decoded text. As in the other bean, each
 * member takes a clock reading at entry and repeats the elapsed check on every return path.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import com.syvetor.vipgift.StringDecoder;

import java.io.Serializable;

/**
 * The setters do no validation, so any int and any string, null included, can be stored and later
 * compared.
 */
public class OriginAdInfo implements Serializable {
    private int adPlacement;
    private String adSource;
    private String ad_source_id;
    private int ad_style;
    private String adType;

    /**
     * Allows a subclass to opt out of equality. equals calls it on the argument, so both sides
     * must accept each other.
     */
    protected boolean canEqual(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = o instanceof OriginAdInfo;
        // elapsed-time check around each member; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checks in order: identity, type, canEqual, adPlacement, ad_style, adSource, ad_source_id,
     * adType. It stops at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356991L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A null argument fails this instanceof test and returns false.
        if (!(o instanceof OriginAdInfo)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356991L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        OriginAdInfo info = (OriginAdInfo) o;
        // The call is on the argument, so an override in the argument's subclass controls the
        // result.
        if (!info.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356991L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The two ints are compared before any string, because they need no null handling.
        if (getAdPlacement() != info.getAdPlacement()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356991L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getAd_style() != info.getAd_style()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356991L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Each string uses the null-safe pattern: both null counts as equal, one null does not,
        // otherwise String.equals.
        String adSource = getAdSource();
        String otherAdSource = info.getAdSource();
        if (adSource == null ? otherAdSource != null : !adSource.equals(otherAdSource)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356991L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String ad_source_id = getAd_source_id();
        String otherAdSourceId = info.getAd_source_id();
        if (ad_source_id == null ? otherAdSourceId != null : !ad_source_id.equals(otherAdSourceId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356991L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String adType = getAdType();
        String otherAdType = info.getAdType();
        if (adType == null ? otherAdType != null : !adType.equals(otherAdType)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356991L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // All five values matched.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 59, in the same order equals compares them, and a null
     * string adds 43. Unlike the strings, the int ad_style is added directly with no null
     * substitute.
     */
    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: adPlacement 2 and ad_style 3 give (2 + 59) * 59 + 3 = 61 * 59 + 3 = 3602.
        int styleHash = (getAdPlacement() + 59) * 59 + getAd_style();
        String adSource = getAdSource();
        // Continuing the example, a null adSource gives 3602 * 59 + 43 = 212518 + 43 = 212561.
        int adSourceHash = styleHash * 59 + (adSource == null ? 43 : adSource.hashCode());
        String ad_source_id = getAd_source_id();
        int adSourceIdHash = adSourceHash * 59 + (ad_source_id == null ? 43 : ad_source_id.hashCode());
        String adType = getAdType();
        // The reversed ternary still gives 43 for null. Larger inputs can overflow int and wrap to
        // a negative hash.
        int adTypeHash = adSourceIdHash * 59 + (adType != null ? adType.hashCode() : 43);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeHash;
    }

    /**
     * The setters store values as given. Changing any of the five fields after the object is
     * placed in a hash-based collection changes its hashCode.
     */
    public void setAdPlacement(int adPlacement) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adPlacement = adPlacement;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdSource(String adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adSource = adSource;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdType(String adType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adType = adType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The setter and getter names keep the underscore spelling of their fields, so callers must
     * use these exact names.
     */
    public void setAd_source_id(String ad_source_id) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ad_source_id = ad_source_id;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAd_style(int ad_style) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ad_style = ad_style;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lists placement, source, source id, style and type between decoded text. A null string
     * prints as "null".
     */
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPlacement()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAd_source_id()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAd_style()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public int getAdPlacement() {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is copied to a local before the elapsed check, and that copy is what is
        // returned. The int fields default to 0 until set.
        int adPlacement = this.adPlacement;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPlacement;
    }

    public String getAdSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String adSource = this.adSource;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    public String getAd_source_id() {
        long currentTimeMillis = System.currentTimeMillis();
        String ad_source_id = this.ad_source_id;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad_source_id;
    }

    public int getAd_style() {
        long currentTimeMillis = System.currentTimeMillis();
        int ad_style = this.ad_style;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad_style;
    }

    public String getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the stored reference as it is. There is no fallback here, unlike the button
        // getter in the material bean.
        String adType = this.adType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }
}
