/*
 * Records one port's membership in a VLAN for the VLAN feature: VLAN id, interface name and
 * access-type code. Identity combines the base class's equality with vlanId and ifName. accessType
 * is excluded, so the same port in the same VLAN under a different mode compares equal. toString
 * likewise omits accessType.
 */
package com.huawei.vmf.adapter.fservice.vlan.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class MemberPort extends VmfMO {
    private static final long serialVersionUID = 5984398834374470646L;

    public static final String VLAN_ID = "vlanId";
    public static final String IF_NAME = "ifName";
    public static final String ACCESS_TYPE = "accessType";

    /**
     * These are accessType codes from 0 to 3. The setter does not check that a value is in this
     * range.
     */
    public static final class ACCESS_TYPE_ENUM {
        public static final Integer ACCESS = 0;
        public static final Integer TRUNK = 1;
        public static final Integer HYBRID = 2;
        public static final Integer DOT1QTUNNEL = 3;
    }

    private Integer vlanId;
    private String ifName;
    private Integer accessType;

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        MemberPort other = (MemberPort) obj;

        // Both vlanId and ifName must match, and nulls on both sides count as matching.
        return Objects.equals(vlanId, other.vlanId) && Objects.equals(ifName, other.ifName);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VLAN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // vlanId is mixed before ifName. These are the same two fields equals compares, so equal
        // ports hash alike.
        result = prime * result + ((vlanId == null) ? 0 : vlanId.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MemberPort [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", vlanId=");
        builder.append(vlanId);
        builder.append(", ifName=");
        builder.append(ifName);
        builder.append("]");
        return builder.toString();
    }

    public Integer getVlanId() {
        return vlanId;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getAccessType() {
        return accessType;
    }

    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setAccessType(Integer accessType) {
        this.accessType = accessType;
    }
}
