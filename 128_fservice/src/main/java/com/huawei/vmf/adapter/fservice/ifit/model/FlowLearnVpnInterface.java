/*
 * IFIT model tying an interface to a VPN with a whitelist group. The interface-and-VPN pair is the
 * identity, and whitelistGroup and base class state are left out of equals and hashCode.
 */
package com.huawei.vmf.adapter.fservice.ifit.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class FlowLearnVpnInterface extends VmfMO {
    /**
     * property key
     */
    public static final String WHITE_LIST_GROUP = "whitelistGroup";
    public static final String INTERFACE_NAME = "interfaceName";
    public static final String VPN_NAME = "vpnName";

    private static final long serialVersionUID = -1212299266767924415L;
    private String whitelistGroup;
    private String interfaceName;
    private String vpnName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IFIT;
    }

    public String getWhitelistGroup() {
        return whitelistGroup;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setWhitelistGroup(String whitelistGroup) {
        this.whitelistGroup = whitelistGroup;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }
    
    /**
     * Both names must match, each compared null-safely, so objects that differ only in
     * whitelistGroup are equal. The canEqual call lets a subclass decline equality with this
     * class.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FlowLearnVpnInterface)) {
            return false;
        }
        final FlowLearnVpnInterface other = (FlowLearnVpnInterface) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Object interfaceNameValue = this.interfaceName;
        Object otherInterfaceNameValue = other.interfaceName;
        if (interfaceNameValue == null ? otherInterfaceNameValue != null
                : !interfaceNameValue.equals(otherInterfaceNameValue)) {
            return false;
        }
        Object vpnNameValue = this.vpnName;
        Object otherVpnNameValue = other.vpnName;
        if (vpnNameValue == null ? otherVpnNameValue != null
                : !vpnNameValue.equals(otherVpnNameValue)) {
            return false;
        }
        return true;
    }
    
    /**
     * Overridden by a subclass that must not compare equal to plain FlowLearnVpnInterface objects.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FlowLearnVpnInterface;
    }

    /**
     * Folds interfaceName first, then vpnName. With both null the hash is (1 × 59 + 43) × 59 + 43
     * = 6061, and swapping the two strings usually changes the result.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object interfaceNameValue = this.interfaceName;
        result = result * PRIME + (interfaceNameValue == null ? 43 : interfaceNameValue.hashCode());
        Object vpnNameValue = this.vpnName;
        result = result * PRIME + (vpnNameValue == null ? 43 : vpnNameValue.hashCode());
        return result;
    }
}
