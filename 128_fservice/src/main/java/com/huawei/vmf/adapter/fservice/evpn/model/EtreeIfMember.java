/*
 * Records that the interface named by ifName is a member of the EVPN instance named by evpnName,
 * under the EVPN feature. equals and hashCode add those two names to the parent's identity.
 * toString prints them together with the device and VR IDs.
 */
package com.huawei.vmf.adapter.fservice.evpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.apache.commons.lang3.StringUtils;

public class EtreeIfMember extends VmfMO {

    /** EVPN实例名称 */
    public static final String EVPN_NAME = "evpnName";

    /** 接口名称 */
    public static final String IF_NAME = "ifName";

    private static final long serialVersionUID = 2861631660279978697L;

    private String evpnName;

    private String ifName;

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final EtreeIfMember other = (EtreeIfMember) obj;
        // StringUtils.equals is null-safe and case-sensitive: two null names match, and a null
        // never matches a non-null name.
        return StringUtils.equals(this.evpnName, other.evpnName) && StringUtils.equals(this.ifName, other.ifName);
    }

    public FeatureName getFeatureName() {
        return FeatureName.EVPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Same fields as equals, each null counted as 0; e.g. parent hash h, a null evpnName and a
        // null ifName give 31 * 31 * h.
        result = prime * result + ((this.evpnName == null) ? 0 : this.evpnName.hashCode());
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as "EtreeIfMember[devID=1, vrID=0, evpnName=e1, ifName=if1]", with
        // null names printed as "null"; the simple name comes from the runtime class.
        return (this.getClass().getSimpleName() + "[devID=" + this.getDevID() + ", vrID=" + this.getVrID()
            + ", evpnName=" + this.evpnName + ", ifName=" + this.ifName + "]");
    }

    public String getEvpnName() {
        return this.evpnName;
    }

    public String getIfName() {
        return this.ifName;
    }

    public void setEvpnName(String evpnName) {
        this.evpnName = evpnName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

}
