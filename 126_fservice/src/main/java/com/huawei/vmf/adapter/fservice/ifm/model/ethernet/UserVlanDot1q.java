/*
 * Models one UserVlanDot1q row for the Ethernet feature: an interface, an any flag, and a VLAN
 * begin and end. Unlike the other tables in this package, every property takes part in identity,
 * so equals and hashCode use all four fields on top of the parent's. Setters store values as
 * given, with no null defaults.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * UserVlanDot1q表
 */
public class UserVlanDot1q extends VmfMO {
    private static final long serialVersionUID = 5877239906226574441L;
    
    public static final String IF_NAME = "ifName";
    
    public static final String DOT1Q_ANY_FLAG = "dot1qAnyFlag";
    
    public static final String VLAN_ID_BGN = "vlanIdBgn";
    
    public static final String VLAN_ID_END = "vlanIdEnd";
    
    
    private String ifName;
    private Integer dot1qAnyFlag;
    private Integer vlanIdBgn;
    private Integer vlanIdEnd;
    
    /**
     * All four fields must match. Two rows for the same interface with ranges 10 to 20 and 10 to
     * 30 are distinct.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        UserVlanDot1q other = (UserVlanDot1q) obj;
        return Objects.equals(ifName, other.ifName)
               && Objects.equals(dot1qAnyFlag, other.dot1qAnyFlag) 
               && Objects.equals(vlanIdBgn, other.vlanIdBgn) 
               && Objects.equals(vlanIdEnd, other.vlanIdEnd);
    }

    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }

    /**
     * Folds the four fields in the same order as equals, multiplying by 31 at each step and using
     * 0 for null. With parent hash 0 and only vlanIdEnd set to 5, the result is 5.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((dot1qAnyFlag == null) ? 0 : dot1qAnyFlag.hashCode());
        result = prime * result + ((vlanIdBgn == null) ? 0 : vlanIdBgn.hashCode());
        result = prime * result + ((vlanIdEnd == null) ? 0 : vlanIdEnd.hashCode());
        return result;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getDot1qAnyFlag() {
        return dot1qAnyFlag;
    }

    public Integer getVlanIdBgn() {
        return vlanIdBgn;
    }

    public Integer getVlanIdEnd() {
        return vlanIdEnd;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setDot1qAnyFlag(Integer dot1qAnyFlag) {
        this.dot1qAnyFlag = dot1qAnyFlag;
    }

    public void setVlanIdBgn(Integer vlanIdBgn) {
        this.vlanIdBgn = vlanIdBgn;
    }

    public void setVlanIdEnd(Integer vlanIdEnd) {
        this.vlanIdEnd = vlanIdEnd;
    }

    /**
     * Codes for dot1qAnyFlag: 0 for ENABLE and 1 for DISABLE. setDot1qAnyFlag does not check its
     * value against them.
     */
    public static final class DOT1Q_ANY_FLAG_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final Integer ENABLE = 0;
        
        public static final Integer DISABLE = 1;
    }
}
