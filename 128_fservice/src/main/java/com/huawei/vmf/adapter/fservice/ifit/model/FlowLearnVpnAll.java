/*
 * IFIT model of VPN-wide flow learning: whether all interfaces learn, and the whitelist group
 * applied to all of them. It is identified only by vpnName.
 */
package com.huawei.vmf.adapter.fservice.ifit.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class FlowLearnVpnAll extends VmfMO {
    /**
     * property key
     */
    public static final String VPN_NAME = "vpnName";
    public static final String LEARN_INTERFACE_ALL = "learnInterfaceAll";
    public static final String ALL_WHITE_LIST_GROUP = "allWhiteListGroup";

    private static final long serialVersionUID = 6518584841656558400L;
    /**
     * Boxed Boolean, so null stands for unset alongside true and false.
     */
    private Boolean learnInterfaceAll;
    private String allWhiteListGroup;
    private String vpnName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IFIT;
    }

    public Boolean getLearnInterfaceAll() {
        return learnInterfaceAll;
    }

    public String getAllWhiteListGroup() {
        return allWhiteListGroup;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setLearnInterfaceAll(Boolean learnInterfaceAll) {
        this.learnInterfaceAll = learnInterfaceAll;
    }

    public void setAllWhiteListGroup(String allWhiteListGroup) {
        this.allWhiteListGroup = allWhiteListGroup;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }
    
    /**
     * Only vpnName counts; learnInterfaceAll and allWhiteListGroup may differ between equal
     * objects, and base class state is not consulted. Two null names compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FlowLearnVpnAll)) {
            return false;
        }
        final FlowLearnVpnAll other = (FlowLearnVpnAll) o;
        if (!other.canEqual(this)) {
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
     * A subclass overrides this to refuse equality with plain FlowLearnVpnAll objects, keeping
     * equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FlowLearnVpnAll;
    }

    /**
     * A null vpnName gives 1 × 59 + 43 = 102; otherwise the result is 59 + vpnName's hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object vpnNameValue = this.vpnName;
        result = result * PRIME + (vpnNameValue == null ? 43 : vpnNameValue.hashCode());
        return result;
    }
}
