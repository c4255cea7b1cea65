package com.huawei.vmf.qat.service.util;

/**
 * 时区信息
 */

public class ZoneInfo {
    /**
     * Plain holder for a time zone's ID, its offset from UTC, and its display pattern, all kept as
     * strings.
     */
    private String tzId;// 时区ID
    
    private String tzOffset;// 与UTC的偏移
    
    private String zonePattern;// 时区显示格式
    
    /**
     * @return the tzId
     */
    public String getTzId() {
        return tzId;
    }
    
    /**
     * @return the tzOffset
     */
    public String getTzOffset() {
        return tzOffset;
    }
    
    /**
     * @return the zonePattern
     */
    public String getZonePattern() {
        return zonePattern;
    }
    
    /**
     * @param tzId the tzId to set
     */
    public void setTzId(String tzId) {
        this.tzId = tzId;
    }
    
    /**
     * @param tzOffset the tzOffset to set
     */
    public void setTzOffset(String tzOffset) {
        this.tzOffset = tzOffset;
    }
    
    /**
     * @param zonePattern the zonePattern to set
     */
    public void setZonePattern(String zonePattern) {
        this.zonePattern = zonePattern;
    }
    
}
