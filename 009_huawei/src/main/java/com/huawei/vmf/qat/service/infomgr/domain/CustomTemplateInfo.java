/*
 * Carries one custom template record: the four identifying values of a template id, plus a
 * description, create and modify time strings and the template data text. Equality and hashing use
 * only deviceType, lrvrType, name and version. Two records that differ only in description, times
 * or data are therefore treated as the same entry. toString prints the identifying values
 * separated by spaces.
 */
package com.huawei.vmf.qat.service.infomgr.domain;

import com.huawei.vmf.qat.common.CommonUtil;

import java.io.Serializable;

public class CustomTemplateInfo implements Serializable {
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 4188526461124422399L;
    
    private String deviceType;
    
    private String version;
    
    private int lrvrType;
    
    private String name;
    
    private String description;
    
    private String createTime;
    
    private String modifyTime;
    
    private String templateData;
    
    /**
     * Builds a record from the identifying values only; description, createTime, modifyTime and
     * templateData stay null until their setters are called.
     */
    public CustomTemplateInfo(String deviceType, String version, int lrvrType, String name) {
        this.deviceType = deviceType;
        this.version = version;
        this.name = name;
        this.lrvrType = lrvrType;
    }
    
    /**
     * Sets every field; the super() call only runs Object's constructor.
     */
    public CustomTemplateInfo(String deviceType, String version, int lrvrType, String name, String description,
        String createTime, String modifyTime, String templateData) {
        super();
        this.deviceType = deviceType;
        this.version = version;
        this.lrvrType = lrvrType;
        this.name = name;
        this.description = description;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.templateData = templateData;
    }
    
    /**
     * deviceType and name are compared through CommonUtil.compare. The version check is written
     * inline and is null-safe: two null versions are equal, and null never equals a non-null
     * version.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CustomTemplateInfo other = (CustomTemplateInfo)obj;
        
        return (CommonUtil.compare(deviceType, other.deviceType)) && (lrvrType == other.lrvrType)
            && (CommonUtil.compare(name, other.name))
            && (version == null ? other.version == null : version.equals(other.version));
        
    }
    
    /**
     * Hashes the four fields that equals compares and ignores the rest, with nulls adding 0; null
     * strings with lrvrType 1 step through 31, 962, 29822 and end at 924482.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (deviceType == null ? 0 : deviceType.hashCode());
        result = prime * result + lrvrType;
        result = prime * result + (name == null ? 0 : name.hashCode());
        result = prime * result + (version == null ? 0 : version.hashCode());
        
        return result;
    }
    
    /**
     * StringBuffer appends a null field as the text null, so deviceType "A", version null, name
     * "t" and lrvrType 3 print as A null t 3; the description, times and data are not shown.
     */
    @Override
    public String toString() {
        StringBuffer strBuff = new StringBuffer();
        strBuff.append(deviceType);
        strBuff.append(" ");
        strBuff.append(version);
        strBuff.append(" ");
        strBuff.append(name);
        strBuff.append(" ");
        strBuff.append(lrvrType);
        return strBuff.toString();
    }
    
    /**
     * Leaves every field null and lrvrType 0.
     */
    public CustomTemplateInfo() {
        
    }
    
    public String getCreateTime() {
        return createTime;
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getDeviceType() {
        return deviceType;
    }
    
    public int getLrvrType() {
        return lrvrType;
    }
    
    public String getModifyTime() {
        return modifyTime;
    }
    
    public String getName() {
        return name;
    }
    
    public String getTemplateData() {
        return templateData;
    }
    
    public String getVersion() {
        return version;
    }
    
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    
    public void setLrvrType(int lrvrType) {
        this.lrvrType = lrvrType;
    }
    
    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setTemplateData(String templateData) {
        this.templateData = templateData;
    }
    
    public void setVersion(String version) {
        this.version = version;
    }
    
}
