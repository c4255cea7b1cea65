/*
 * Holds the inbound shaping settings of one interface as a mutable bean on VmfMO: a shaping type
 * code, a shaping value, pbs and networkheaderlength. Setters store values unchecked and getters
 * return them as is. Identity rests on ifName alone plus VmfMO's own comparison, so the shaping
 * values never affect equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 接口入方向整形配置表
 */
public class QosPortShaping extends VmfMO {
    
    private static final long serialVersionUID = -5442748890931938190L;
    
    public static final String IF_NAME = "ifName";
    
    public static final String SHAPING_TYPE = "shapingType";
    
    public static final String SHAPING_VALUE = "shapingValue";
    
    public static final String PBS = "pbs";
    
    /**
     * The key is all lower case to match the field networkheaderlength, not camel-cased.
     */
    public static final String NETWORK_HEADER_LENGTH = "networkheaderlength";
    
    private String ifName;
    
    private Integer shapingType;
    
    /**
     * A Long, so values past the int range fit, while shapingType holds a SHAPING_TYPE_ENUM code.
     */
    private Long shapingValue;
    
    private Integer pbs;
    
    private Integer networkheaderlength;
    
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }



    /**
     * Equal only when super.equals agrees, the classes are the same and ifName matches, null
     * matching null; two objects for one interface with different shaping values count as equal.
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
        QosPortShaping other = (QosPortShaping) obj;
        return Objects.equals(ifName, other.ifName);
    }



    /**
     * Mixes only super.hashCode() and ifName, the same state that equals checks; a null ifName
     * adds 0, leaving 31 times the super hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }



    public String getIfName() {
        return ifName;
    }

    public Integer getShapingType() {
        return shapingType;
    }

    public Long getShapingValue() {
        return shapingValue;
    }

    public Integer getPbs() {
        return pbs;
    }

    public Integer getNetworkheaderlength() {
        return networkheaderlength;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setShapingType(Integer shapingType) {
        this.shapingType = shapingType;
    }

    public void setShapingValue(Long shapingValue) {
        this.shapingValue = shapingValue;
    }

    public void setPbs(Integer pbs) {
        this.pbs = pbs;
    }

    public void setNetworkheaderlength(Integer networkheaderlength) {
        this.networkheaderlength = networkheaderlength;
    }


    public static final class SHAPING_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * 0：256Kbit/s
         */
        public static final Integer SHAPING_TYPE_ENUM_256_K = 0;
        
        /**
         * 1：512Kbit/s
         */
        public static final Integer SHAPING_TYPE_ENUM_512_K = 1;
        
        /**
         * 2：其他
         */
        public static final Integer OTHER = 2;
    }
    
}
