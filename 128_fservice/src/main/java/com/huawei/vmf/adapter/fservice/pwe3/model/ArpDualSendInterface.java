/*
 * Deployable L2VPN model of ARP dual-send settings on one interface: the interface name, an enable
 * flag and an expire time. Identity is the superclass key plus interfaceName, so objects that
 * differ only in the flag or the expire time are equal and hash alike.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ArpDualSendInterface extends DeployableMO
{
    private static final long serialVersionUID = -4971274890814759688L;

    public static final String INTERFACE_NAME = "interfaceName";
    
    public static final String ARP_DUALSEND_ENABLE = "arpDualSendEnable";
    
    public static final String EXPIRE_TIME = "expireTime";
    
    private String interfaceName;
    
    private Boolean arpDualSendEnable;
    
    private Long expireTime;

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The class name is written out as a literal, so a subclass would still print
        // "ArpDualSendInterface". Only the key fields appear.
        builder.append("ArpDualSendInterface [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", interfaceName=");
        builder.append(interfaceName);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // For example, a super hash of 5 with a null interfaceName gives 31*5+0 = 155.
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Any object the superclass rejects is unequal before this class is compared.
        if (!super.equals(obj))
        {
            return false;
        }
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        ArpDualSendInterface other = (ArpDualSendInterface)obj;
        // Objects.equals is null-safe: two null names are equal, and null against a non-null name
        // is not.
        if (!Objects.equals(interfaceName, other.interfaceName))
        {
            return false;
        }
        return true;
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.L2VPN;
    }

    public String getInterfaceName()
    {
        return interfaceName;
    }

    public Boolean getArpDualSendEnable()
    {
        return arpDualSendEnable;
    }

    public Long getExpireTime()
    {
        return expireTime;
    }

    public void setInterfaceName(String interfaceName)
    {
        this.interfaceName = interfaceName;
    }

    public void setArpDualSendEnable(Boolean arpDualSendEnable)
    {
        this.arpDualSendEnable = arpDualSendEnable;
    }

    public void setExpireTime(Long expireTime)
    {
        this.expireTime = expireTime;
    }

}
