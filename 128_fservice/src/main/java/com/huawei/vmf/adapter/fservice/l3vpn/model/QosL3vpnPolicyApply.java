/*
 * Records that a named QoS policy is applied in a given direction on a VRF, under the L3VPN
 * feature. All three strings, together with the parent comparison, form identity, and hashCode
 * mixes the same three. The string constants are keys for the three fields.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosL3vpnPolicyApply extends DeployableMO {

    public static final String VPN_DIRECTION = "vpndirection";

    public static final String VPN_POLICYNAME = "vpnpolicyName";

    public static final String VRF_NAME = "vrfName";
    private static final long serialVersionUID = 8783201517077841676L;
    private String vpnDirection;
    private String vpnPolicyName;
    private String vrfName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    @Override
    public boolean equals(Object o) {
        // The null and class checks come before the parent comparison, so super.equals is never
        // called with null from here.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        QosL3vpnPolicyApply that = (QosL3vpnPolicyApply) o;
        // All three fields must match, with null matching only null.
        return Objects.equals(vpnDirection, that.vpnDirection) &&
                Objects.equals(vpnPolicyName, that.vpnPolicyName) &&
                Objects.equals(vrfName, that.vrfName);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The hash uses the same three fields as equals, in a different order, which keeps equal
        // objects on equal hashes.
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((vpnDirection == null) ? 0 : vpnDirection.hashCode());
        result = prime * result + ((vpnPolicyName == null) ? 0 : vpnPolicyName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Extends the parent's text with the direction and the policy name; vrfName is not
        // printed.
        return new StringBuilder(super.toString()).append(
                "vpnDirection").append(getVpnDirection()).append(";"
        ).append("vpnPolicyName=").append(getVpnPolicyName()).toString();
    }

    public String getVpnDirection() {
        return vpnDirection;
    }

    public String getVpnPolicyName() {
        return vpnPolicyName;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setVpnDirection(String vpnDirection) {
        this.vpnDirection = vpnDirection;
    }

    public void setVpnPolicyName(String vpnPolicyName) {
        this.vpnPolicyName = vpnPolicyName;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }
}
