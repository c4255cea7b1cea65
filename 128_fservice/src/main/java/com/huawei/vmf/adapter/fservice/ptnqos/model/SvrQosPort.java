/*
 * Holds an interface name and its outbound PIR bandwidth, tagged with the QOS feature. Identity is
 * the parent's identity plus ifName, so two records for one interface compare equal whatever
 * bandwidth they carry.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SvrQosPort extends VmfMO {

    private static final long serialVersionUID = 2237343685501120249L;
    
    /**
     * Field-name keys matching the two private fields.
     */
    public static final String IF_NAME = "ifName";
    
    public static final String OUT_PIR_BAND_WIDTH = "outPirBandWidth";
    
    private String ifName;
    
    /**
     * Boxed Long, so null means no value was set, which is distinct from 0.
     */
    private Long outPirBandWidth;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Only ifName is mixed into the parent hash, matching equals, so a changed bandwidth does not
     * move the object within a hash set.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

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
        SvrQosPort other = (SvrQosPort)obj;
        return Objects.equals(ifName, other.ifName);
    }

    public String getIfName() {
        return ifName;
    }

    public Long getOutPirBandWidth() {
        return outPirBandWidth;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setOutPirBandWidth(Long outPirBandWidth) {
        this.outPirBandWidth = outPirBandWidth;
    }

   
}
