/*
 * Models the physical source configuration of one clock domain for the clock-sync feature: a
 * domain number and an SSM control code. Equality narrows VmfMO's equality to records that share
 * device ID, VR ID and domain, and all three must be non-null on this side. The SSM control value
 * plays no part in equals or hashCode, so two records for the same domain compare equal whatever
 * their SSM setting.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PhySrcClkConfig extends VmfMO {

    public static final String PHY_SRC_CLK_DOMAIN = "phySrcClkDomain";
    public static final String PHY_CLK_SSM_CTRL = "phyClkSsmCtrl";

    /**
     * Values for phyClkSsmCtrl. The setter stores any Integer without checking it against these
     * three codes.
     */
    public static final class PHY_CLK_SSM_CTRL_ENUM {
        public static final Integer DISABLE = 0; //禁用
        public static final Integer STANDARD = 1; //标准协议
        public static final Integer EXTEND = 2; //扩展协议
    }

    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    private static final long serialVersionUID = 8579594552639828330L;
    private Integer phySrcClkDomain;
    private Integer phyClkSsmCtrl;

    public Integer getPhySrcClkDomain() {
        return phySrcClkDomain;
    }

    public Integer getPhyClkSsmCtrl() {
        return phyClkSsmCtrl;
    }

    public void setPhySrcClkDomain(Integer phySrcClkDomain) {
        this.phySrcClkDomain = phySrcClkDomain;
    }

    public void setPhyClkSsmCtrl(Integer phyClkSsmCtrl) {
        this.phyClkSsmCtrl = phyClkSsmCtrl;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from VmfMO's hash and mixes in only the domain. A null domain contributes 0.
        int result = super.hashCode();
        result = prime * result + ((phySrcClkDomain == null) ? 0 : phySrcClkDomain.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The superclass check runs first, so whatever VmfMO compares must already match before
        // the domain comparison is reached.
        if (!super.equals(other)) {
            return false;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        PhySrcClkConfig castOther = (PhySrcClkConfig) other;
        // For example, two objects with equal devID and vrID and domain 3 give true. If this
        // object's devID, vrID or domain is null, the result is false even when the other object
        // holds the same null.
        return (null != this.getDevID() && this.getDevID().equals(castOther.getDevID())
                && null != this.getVrID() && this.getVrID().equals(castOther.getVrID())
                && null != this.phySrcClkDomain && this.phySrcClkDomain.equals(castOther.phySrcClkDomain));
    }


}
