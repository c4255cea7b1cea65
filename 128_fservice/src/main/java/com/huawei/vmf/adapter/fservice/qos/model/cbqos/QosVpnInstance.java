/*
 * Models one VRF member of a QoS VPN group, mapped to the device table VPNINSTANCE_INFO, holding
 * the group name and the VRF name as strings that may be null. Equality and hashing combine the
 * inherited VmfMO identity with both names, so a member is identified by that pair of names.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p>
 * QosVpnInstance表，对应网元表名：VPNINSTANCE_INFO
 * </p>
 */
public class QosVpnInstance extends VmfMO
{
    
    public static final String VPN_GROUP_NAME = "vpnGroupName";
    
    public static final String VRF_NAME = "vrfName";
    
    private static final long serialVersionUID = -8811917323745769354L;

    /**
     * VPN组名
     */
    private String vpnGroupName;
    
    /**
     * Vrf名
     */
    private String vrfName;

    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Takes the inherited hash first, then folds in vpnGroupName and vrfName with the
        // multiplier 31, and null adds 0. These are the same fields equals compares, so equal
        // members always hash alike.
        int result = super.hashCode();
        result = prime * result + ((vpnGroupName == null) ? 0 : vpnGroupName.hashCode());
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Checks the base class first, then the exact class, then both names with Objects.equals,
        // where null equals only null.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosVpnInstance other = (QosVpnInstance)obj;
        if (!Objects.equals(vpnGroupName, other.vpnGroupName))
        {
            return false;
        }
        if (!Objects.equals(vrfName, other.vrfName))
        {
            return false;
        }
        return true;
    }

    /**
     * @return Returns the vpnGroupName.
     */
    public String getVpnGroupName()
    {
        return vpnGroupName;
    }

    /**
     * @return Returns the vrfName.
     */
    public String getVrfName()
    {
        return vrfName;
    }

    /**
     * @param vpnGroupName The vpnGroupName to set.
     */
    public void setVpnGroupName(String vpnGroupName)
    {
        this.vpnGroupName = vpnGroupName;
    }

    /**
     * @param vrfName The vrfName to set.
     */
    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }
}
