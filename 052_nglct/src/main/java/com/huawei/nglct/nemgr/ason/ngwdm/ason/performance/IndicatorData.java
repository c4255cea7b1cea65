/*
 * Describes one performance indicator: its IDs, names, unit, object types, thresholds for the
 * 15-minute and 24-hour periods, and flags used to classify it. Identity rests on the indicator
 * name alone. equals, hashCode and compareTo all read only inidcatorName, so two records with the
 * same name but different IDs count as equal and sort together. getRealIndicatorID picks the ID
 * that TEVRPQueryPerfhold compares against event 14913, preferring the old ID when one is set.
 * IsCounter and IsCSES classify the indicator from that ID and its type fields. Every field starts
 * with a non-null default.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.performance;

/**
 * 一般属性类
 *
 */
public class IndicatorData implements Comparable<IndicatorData> {
    /**
     * indiId and oldindiId both default to 0, and getRealIndicatorID reads an oldindiId of 0 as
     * having no old ID.
     */
    private Integer indiId = 0;

    private Integer oldindiId = 0;

    private String inidcatorshortenedName = "";

    private String supportObjectInfo = "";

    /**
     * The only field read by equals, hashCode and compareTo.
     */
    private String inidcatorName = "";

    private String indicatorUnitName = "";

    /**
     * Unit defaults to 1, while the thresholds below default to 0.
     */
    private Float Unit = Float.valueOf(1f);

    private Integer thresholdType = 0;

    private Integer indicatorGroupID = 0;

    /**
     * Read by the switch in IsCounter for IDs outside its fixed ranges.
     */
    private Integer indicatorMainType = 0;

    private Integer indicatorSubType = 0;

    /**
     * IsCSES returns true only when this is 5.
     */
    private Integer indicatorExType = 0;

    private Float thr15mLow = 0f;

    private Float thr15High = 0f;

    private Float thr24H = 0f;

    private String indicatorDesc = "";

    private Integer isUAT = 0;

    /**
     * fbtype defaults to −1 rather than 0.
     */
    private Integer fbtype = -1;

    // 性能监测参数名PMParameterName
    private String pMParameterName = "";

    // 监测位置PMLocation
    private int pMLocation = 1;

    // Whether the indicator counts events (from the RMON event table)
    private int isCount;

    public void setIndiId(Integer indiId) {
        this.indiId = indiId;
    }

    public Integer getIndiId() {
        return indiId;
    }

    public void setInidcatorshortenedName(String inidcatorshortenedName) {
        this.inidcatorshortenedName = inidcatorshortenedName;
    }

    public String getInidcatorshortenedName() {
        return inidcatorshortenedName;
    }

    public void setSupportObjectInfo(String supportObjectInfo) {
        this.supportObjectInfo = supportObjectInfo;
    }

    public String getSupportObjectInfo() {
        return supportObjectInfo;
    }

    public void setOldindiId(Integer oldindiId) {
        this.oldindiId = oldindiId;
    }

    public Integer getOldindiId() {
        return oldindiId;
    }

    public void setInidcatorName(String inidcatorName) {
        this.inidcatorName = inidcatorName;
    }

    public String getInidcatorName() {
        return inidcatorName;
    }

    public void setIndicatorUnitName(String indicatorUnitName) {
        this.indicatorUnitName = indicatorUnitName;
    }

    public String getIndicatorUnitName() {
        return indicatorUnitName;
    }

    public void setUnit(Float unit) {
        this.Unit = unit;
    }

    public Float getUnit() {
        return Unit;
    }

    public void setIndicatorGroupID(Integer indicatorGroupID) {
        this.indicatorGroupID = indicatorGroupID;
    }

    public Integer getIndicatorGroupID() {
        return indicatorGroupID;
    }

    public void setIndicatorMainType(Integer indicatorMainType) {
        this.indicatorMainType = indicatorMainType;
    }

    public Integer getIndicatorMainType() {
        return indicatorMainType;
    }

    public void setIndicatorExType(Integer indicatorExType) {
        this.indicatorExType = indicatorExType;
    }

    public Integer getIndicatorExType() {
        return indicatorExType;
    }

    public void setThresholdType(Integer thresholdType) {
        this.thresholdType = thresholdType;
    }

    public Integer getThresholdType() {
        return thresholdType;
    }

    public Integer getRealIndicatorID() {
        // 存在旧ID时返回旧ID，否则返回当前ID
        if (oldindiId.intValue() == 0) {
            return indiId;
        } else {
            // Example: indiId 15000 with oldindiId 0 returns 15000, while oldindiId 14913 returns
            // 14913 whatever indiId holds.
            return oldindiId;
        }
    }

    public void setIndicatorSubType(Integer indicatorSubType) {
        this.indicatorSubType = indicatorSubType;
    }

    public Integer getIndicatorSubType() {
        return indicatorSubType;
    }

    public void setIsUAT(Integer isUAT) {
        this.isUAT = isUAT;
    }

    public Integer getIsUAT() {
        return isUAT;
    }

    public void setIndicatorDesc(String indicatorDesc) {
        this.indicatorDesc = indicatorDesc;
    }

    public String getIndicatorDesc() {
        return indicatorDesc;
    }

    public void setFbtype(Integer fbtype) {
        this.fbtype = fbtype;
    }

    public Integer getFbtype() {
        return fbtype;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The hash uses only the name, matching equals: a null name hashes to 31, otherwise the
        // result is 31 + name.hashCode().
        final int prime = 31;
        int result = 1;
        result = prime * result + ((inidcatorName == null) ? 0 : inidcatorName.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a plain
        // IndicatorData, even with the same name.
        if (getClass() != obj.getClass()) {
            return false;
        }
        IndicatorData other = (IndicatorData) obj;
        if (inidcatorName == null) {
            if (other.inidcatorName != null) {
                return false;
            }
        } else if (!inidcatorName.equals(other.inidcatorName)) {
            return false;
        }
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(IndicatorData o) {
        // The natural order is by indicator name, which agrees with equals when both names are
        // non-null.
        return inidcatorName.compareTo(o.getInidcatorName());
    }

    /*
     * 判断是否为累值性能
     */
    public boolean IsCounter() {
        // The checks run in order, so the excluded ID ranges win over the main-type switch. For
        // example, realID 16390 gives false even when indicatorMainType is 1.
        int realID = this.getRealIndicatorID();

        // 光功类PM不是累值
        if (realID >= 16385 && realID <= 16399) {
            return false;
        }

        // IDs 15423–15453 and 15470–15472 likewise give false, whatever the main type.
        if ((realID >= 15423 && realID <= 15453) || (realID >= 15470 && realID <= 15472)) {
            return false;
        }

        // 以下事件按累值处理
        if ((realID >= 14933 && realID <= 14940) || (realID >= 15066 && realID <= 15069)
            || (realID >= 15219 && realID <= 15230)) {
            return true;
        }

        // Only IDs outside all the ranges above reach this switch. For example, realID 15000 with
        // main type 19 returns true, and with main type 10 it returns false.
        switch (this.indicatorMainType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 19:
            case 20:
            case 21:
            case 23:
            case 34:
            case 36:
                return true;
            default:
                return false;
        }
    }

    public boolean IsCSES(int realID) {
        int extype = this.getIndicatorExType();

        // The result depends only on the ex type field and is true exactly when that field is 5.
        if (5 == extype) {
            return true;
        }

        return false;
    }

    /**
     * @param pMParameterName
     *            the pMParameterName to set
     */
    public void setpMParameterName(String pMParameterName) {
        this.pMParameterName = pMParameterName;
    }

    /**
     * @return the pMParameterName
     */
    public String getpMParameterName() {
        return pMParameterName;
    }

    /**
     * @param pMLocation
     *            the pMLocation to set
     */
    public void setpMLocation(int pMLocation) {
        this.pMLocation = pMLocation;
    }

    /**
     * @return the pMLocation
     */
    public int getpMLocation() {
        return pMLocation;
    }

    /**
     * 15分钟阈值下限
     *
     * @param thr15mLow
     *            the thr15mLow to set
     */
    public void setThr15mLow(Float thr15mLow) {
        // The three threshold fields are Float objects, so they accept null; the getters return
        // whatever was last set.
        this.thr15mLow = thr15mLow;
    }

    public Float getThr15mLow() {
        return thr15mLow;
    }

    /**
     * 15分钟阈值上限
     *
     * @param thr15High
     *            the thr15High to set
     */
    public void setThr15High(Float thr15High) {
        this.thr15High = thr15High;
    }

    public Float getThr15High() {
        return thr15High;
    }

    /**
     * 24小时阈值
     *
     * @param thr24H
     *            the thr24H to set
     */
    public void setThr24H(Float thr24H) {
        this.thr24H = thr24H;
    }

    public Float getThr24H() {
        return thr24H;
    }

    public int getIsCount() {
        return isCount;
    }

    public void setIsCount(int isCount) {
        this.isCount = isCount;
    }
}
