/*
 * Describes one interface's membership in a BD as a VmfMO tagged with the EVC feature. It is keyed
 * by bdId and interface name on top of the superclass fields, and it carries a split-horizon code.
 */
package com.huawei.vmf.adapter.fservice.evc.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ServicePoint extends VmfMO
{
    private static final long serialVersionUID = 5789379105687165084L;
    
    /*************************************************************************
    Attribute bdId
    
    BD Key Index
    *************************************************************************/
    private Integer bdId;
    
    /*************************************************************************
    Attribute ifName
    
    Interface Name
    *************************************************************************/
    private String ifName;
    
    /*************************************************************************
    Attribute splitHorizon
    
    Split Horizon
    *************************************************************************/
    private Integer splitHorizon;

    /**
     * ENABLE is 1 and DISABLE is 0 here, the opposite of Bd.SPLIT_HORIZON_ENUM.
     */
    public static final class SPLIT_HORIZON_ENUM
    {

        public static final Integer ENABLE = 1;

        public static final Integer DISABLE = 0;

    }

    /**
     * Folds in the superclass hash, then bdId, then ifName. For example, a superclass hash of 1, a
     * bdId of 2 and a null ifName give (31*1+2)*31+0 = 1023.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((bdId == null) ? 0 : bdId.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /**
     * Two objects are equal when the superclass agrees, the classes are identical, and both bdId
     * and ifName match, with null matching null. splitHorizon is ignored, so two points that
     * differ only in split horizon are equal.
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
        ServicePoint other = (ServicePoint) obj;
        if (bdId == null) {
            if (other.bdId != null) {
                return false;
            }
        } else if (!bdId.equals(other.bdId)) {
            return false;
        }
        if (ifName == null) {
            if (other.ifName != null) {
                return false;
            }
        } else if (!ifName.equals(other.ifName)) {
            return false;
        }
        return true;
    }
    
    /**
     * Every ServicePoint reports the EVC feature, the same as Bd.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.EVC;
    }

    public Integer getBdId() {
        return bdId;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getSplitHorizon() {
        return splitHorizon;
    }

    /**
     * Changing bdId or ifName changes hashCode and equals, so a point stored in a hash-based
     * collection stays filed under its old hash.
     */
    public void setBdId(Integer bdId) {
        this.bdId = bdId;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setSplitHorizon(Integer splitHorizon) {
        this.splitHorizon = splitHorizon;
    }
}
