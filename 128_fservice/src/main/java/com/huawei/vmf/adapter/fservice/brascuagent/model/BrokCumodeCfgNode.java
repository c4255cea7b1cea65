/*
 * Holds a per-interface cumode setting for the BRASCUAGENT feature, keyed by interface name;
 * Brascuagent keeps these in its brokCumodeCfgNodes collection.
 */
package com.huawei.vmf.adapter.fservice.brascuagent.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BrokCumodeCfgNode extends VmfMO {

    private static final long serialVersionUID = -3934135440839323883L;

    public static final String CUMODE_EN = "cumodeEn";
	
    public static final String IF_NAME = "ifName";

    /**
     * A nullable Boolean, so the setting can be true, false or unset.
     */
    private Boolean cumodeEn;

    private String ifName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASCUAGENT;
    }

    /**
     * Only ifName enters the hash and the equality test, so two nodes for the same interface with
     * different cumodeEn values are equal. A null ifName hashes as 0 and equals another null
     * ifName.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result+ ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        BrokCumodeCfgNode other = (BrokCumodeCfgNode) obj;
        return Objects.equals(ifName, other.ifName);
    }

    public Boolean getCumodeEn() {
        return cumodeEn;
    }

    public String getIfName() {
        return ifName;
    }

    public void setCumodeEn(Boolean cumodeEn) {
        this.cumodeEn = cumodeEn;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }
}
