/*
 * Carries one license gift record: a feature and item pair, plus a license name, an int flag, an
 * int value, a long time and an extra parameter string. Identity rests on feature and item alone,
 * because equals and hashCode ignore the other five fields. So two records with the same pair but
 * different gift values count as one element in a HashSet or as one HashMap key. The three
 * constants hold the text of the flag, value and time field names.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.portlicense;

import java.io.Serializable;
import java.util.Objects;

public class LicenseGift implements Serializable {
    private static final long serialVersionUID = -8250803419656633102L;
    public static final String GIFT_FLAG = "giftFlag";
    public static final String GIFT_VALUE = "giftValue";
    public static final String GIFT_TIME = "giftTime";

    private String feature;
    private String item;
    private String licenseName;
    /**
     * As a primitive int this starts at 0, which equals GiftFlagEnum.NotInitalized until
     * setGiftFlag is called.
     */
    private int giftFlag;
    private int giftValue;
    private long giftTime;
    private String extPara;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Only feature and item feed the hash, the same two fields equals compares; with both null
        // the result is 31 * (31 * 1 + 0) + 0 = 961.
        int result = 1;
        result = prime * result + ((this.feature == null) ? 0 : this.feature.hashCode());
        result = prime * result + ((this.item == null) ? 0 : this.item.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The exact class check keeps subclass instances from matching even when feature and item
        // agree.
        if (getClass() != obj.getClass()) {
            return false;
        }
        LicenseGift other = (LicenseGift) obj;
        // Objects.equals treats two nulls as equal, so two gifts whose feature and item are both
        // null are equal.
        return Objects.equals(this.feature, other.feature) && Objects.equals(this.item, other.item);
    }

    public String getFeature() {
        return this.feature;
    }

    public String getItem() {
        return this.item;
    }

    public String getLicenseName() {
        return this.licenseName;
    }

    public int getGiftFlag() {
        return this.giftFlag;
    }

    public int getGiftValue() {
        return this.giftValue;
    }

    public long getGiftTime() {
        return this.giftTime;
    }

    public String getExtPara() {
        return this.extPara;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public void setGiftFlag(int giftFlag) {
        this.giftFlag = giftFlag;
    }

    public void setGiftValue(int giftValue) {
        this.giftValue = giftValue;
    }

    public void setGiftTime(long giftTime) {
        this.giftTime = giftTime;
    }

    public void setExtPara(String extPara) {
        this.extPara = extPara;
    }

    /**
     * Values for giftFlag are held as plain int constants, so setGiftFlag accepts any int, not
     * only these two.
     */
    public static final class GiftFlagEnum {
        private static final long serialVersionUID = 1L;
        public static final int NotInitalized = 0;
        public static final int Initalized = 1;
    }
}
