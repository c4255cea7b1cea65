/*
 * Describes one interface entry under FeatureName.Y1731: its ifName, a MIP level and id, a MAC
 * string, an mdName and an integer configType. Every value is stored as given, with no checks.
 * Identity is the VmfMO comparison plus ifName alone. Two entries for the same interface name are
 * therefore equal even if their MIP or MAC settings differ.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Y1731Interface extends VmfMO
{
    private static final long serialVersionUID = 1443918949625544858L;
    
    public static final String IF_NAME = "ifName";
    
    public static final String MIP_LEVEL = "mipLevel";
    
    public static final String MAC = "mac";
    
    public static final String CONFIG_TYPE = "configType";
    
    public static final String MD_NAME = "mdName";
    
    public static final String MIP_ID = "mipId";
    
    private String ifName;
    
    /**
     * mipLevel and mipId are boxed Integers with no range checks, so null and any int value are
     * accepted.
     */
    private Integer mipLevel;
    
    private String mac;
    
    /**
     * configType is a plain Integer, so values outside the codes in CONFIG_TYPE_ENUM are still
     * stored.
     */
    private Integer configType;
    
    private String mdName;
    
    private Integer mipId;
    
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }
    
    /**
     * Adds only ifName to super.hashCode(), with null adding 0, consistent with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((null == ifName) ? 0 : ifName.hashCode());
        return result;
    }
    
    /**
     * After super.equals and an exact class check, compares only ifName with Objects.equals, where
     * two null names count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Y1731Interface other = (Y1731Interface) obj;
        return Objects.equals(ifName, other.ifName);
    }
    
    public String getIfName() {
        return ifName;
    }
    
    public Integer getMipLevel() {
        return mipLevel;
    }
    
    public String getMac() {
        return mac;
    }
    
    public Integer getConfigType() {
        return configType;
    }
    
    public String getMdName() {
        return mdName;
    }
    
    public Integer getMipId() {
        return mipId;
    }
    
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }
    
    public void setMipLevel(Integer mipLevel) {
        this.mipLevel = mipLevel;
    }
    
    public void setMac(String mac) {
        this.mac = mac;
    }
    
    public void setConfigType(Integer configType) {
        this.configType = configType;
    }
    
    public void setMdName(String mdName) {
        this.mdName = mdName;
    }
    
    public void setMipId(Integer mipId) {
        this.mipId = mipId;
    }
    
    /**
     * Names the Integer codes 0 and 1 for configType. This is a constant holder, not a Java enum.
     */
    public static final class CONFIG_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final Integer AUTO = 0;
        
        public static final Integer MANUAL = 1;
        
    }
}
