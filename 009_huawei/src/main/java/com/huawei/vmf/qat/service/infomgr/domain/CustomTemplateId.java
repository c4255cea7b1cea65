/*
 * Identifies a custom template by four values (device type, version, an int lrvrType and a name)
 * and gives it value equality over exactly those four, so instances can act as map or set keys.
 * Every field can be changed through setters, so a key must not be changed while it sits in a
 * hashed collection, or lookups will stop finding it.
 */
package com.huawei.vmf.qat.service.infomgr.domain;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * 模板ID类
 */
public class CustomTemplateId implements Serializable {
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2635845701769275707L;
    
    private String deviceType;
    
    private String version;
    
    private int lrvrType;
    
    private String name;
    
    public CustomTemplateId(String deviceType, String version, int lrvrType, String name) {
        this.deviceType = deviceType;
        this.version = version;
        this.lrvrType = lrvrType;
        this.name = name;
    }
    
    /**
     * StringUtils.equals treats two nulls as equal, so two ids with all-null strings and the same
     * lrvrType are equal.
     */
    @Override
    public boolean equals(Object obj) {
        
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CustomTemplateId other = (CustomTemplateId)obj;
        
        return (StringUtils.equals(deviceType, other.deviceType)) && (lrvrType == other.lrvrType)
            && (StringUtils.equals(version, other.version)) && (StringUtils.equals(name, other.name));
    }
    
    /**
     * Hashes the same four fields as equals, in the order deviceType, lrvrType, name, version,
     * with each null string adding 0; for all-null strings and lrvrType 2 the steps are 31, 963,
     * 29853, 925443.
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
     * Leaves every string null and lrvrType 0; the fields are then filled through the setters.
     */
    public CustomTemplateId() {
        
    }
    
    public String getDeviceType() {
        return deviceType;
    }
    
    public int getLrvrType() {
        return lrvrType;
    }
    
    public String getName() {
        return name;
    }
    
    public String getVersion() {
        return version;
    }
    
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    
    public void setLrvrType(int lrvrType) {
        this.lrvrType = lrvrType;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setVersion(String version) {
        this.version = version;
    }
    
}
