/*
 * Describes an address range to leave out of a pool, bounded by lowIp and highIp strings and
 * tagged with the pool's name, type and two flags. The range is the identity: equality and hashing
 * use poolName, lowIp and highIp on top of the superclass. Ranges with the same bounds but
 * different type or flag values therefore count as one. The bounds are plain strings, and nothing
 * here checks their format or order.
 */
package com.huawei.vmf.adapter.fservice.brasipv4addrmng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ExcludeAddress extends VmfMO {

    private static final long serialVersionUID = 2680226962429623744L;

    public static final String POOL_NAME = "poolName";

    public static final String POOL_TYPE = "poolType";

    public static final String RUI_TYPE = "ruiType";

    public static final String OVERLAP_TYPE = "overlapType";

    public static final String LOW_IP = "lowIp";

    public static final String HIGH_IP = "highIp";

    private String poolName;

    private Integer poolType;

    private Boolean ruiType;

    private Boolean overlapType;

    private String lowIp;

    private String highIp;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASIPV4ADDRMNG;
    }

    /**
     * Folds in poolName, lowIp and highIp with multiplier 31, in the same order equals compares
     * them, and a null adds 0. With super hash h and all three null the result is 29791*h.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + ((poolName == null) ? 0 : poolName.hashCode());
        result = prime * result + ((lowIp == null) ? 0 : lowIp.hashCode());
        result = prime * result + ((highIp == null) ? 0 : highIp.hashCode());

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
        // The exact class match means a subclass instance is never equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ExcludeAddress other = (ExcludeAddress) obj;
        return Objects.equals(poolName, other.poolName) && Objects.equals(lowIp, other.lowIp)
                && Objects.equals(highIp, other.highIp);
    }

    public String getPoolName() {
        return poolName;
    }

    public Integer getPoolType() {
        return poolType;
    }

    public Boolean getRuiType() {
        return ruiType;
    }

    public Boolean getOverlapType() {
        return overlapType;
    }

    public String getLowIp() {
        return lowIp;
    }

    public String getHighIp() {
        return highIp;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public void setPoolType(Integer poolType) {
        this.poolType = poolType;
    }

    public void setRuiType(Boolean ruiType) {
        this.ruiType = ruiType;
    }

    public void setOverlapType(Boolean overlapType) {
        this.overlapType = overlapType;
    }

    public void setLowIp(String lowIp) {
        this.lowIp = lowIp;
    }

    public void setHighIp(String highIp) {
        this.highIp = highIp;
    }

}
