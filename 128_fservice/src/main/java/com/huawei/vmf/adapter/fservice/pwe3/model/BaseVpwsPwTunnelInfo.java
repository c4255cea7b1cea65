/*
 * L2VPN model of a tunnel tied to one pseudowire role within a named VPWS instance. Identity is
 * the superclass key plus instanceName, instanceType, pwRole and tunnelKey, so one role can hold
 * several entries that differ by tunnelKey. tunnelName, publicNextHop and tunnelType are data only
 * and do not affect equality or hashing. The fields are protected, so subclasses can set them
 * directly.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BaseVpwsPwTunnelInfo extends VmfMO
{
    private static final long serialVersionUID = 551011166633472047L;
    
    /**
     * Each constant's string value is the name of the matching field declared below.
     */
    public static final String INSTANCE_NAME = "instanceName";

    public static final String INSTANCE_TYPE = "instanceType";

    public static final String PW_ROLE = "pwRole";

    public static final String TUNNEL_KEY = "tunnelKey";
    
    public static final String TUNNEL_NAME = "tunnelName";
    
    public static final String PUBLIC_NEXT_HOP = "publicNextHop";

    public static final String TUNNEL_TYPE = "tunnelType";
    
    protected String instanceName;

    protected Integer instanceType;

    protected Integer pwRole;

    /**
     * tunnelKey is the fourth identity field, after the instance name, instance type and PW role.
     */
    protected String tunnelKey;
    
    /**
     * The tunnel name, public next hop and tunnel type can change without affecting equals or
     * hashCode.
     */
    protected String tunnelName;

    protected String publicNextHop;
    
    protected Integer tunnelType;

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // The exact class comparison means subclasses never compare equal to this base type, even
        // with matching keys.
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        BaseVpwsPwTunnelInfo other = (BaseVpwsPwTunnelInfo)obj;
        // All four keys are compared with null-safe Objects.equals, so two nulls match. The first
        // mismatch returns false.
        if (!Objects.equals(instanceName, other.instanceName))
        {
            return false;
        }
        if (!Objects.equals(instanceType, other.instanceType))
        {
            return false;
        }
        if (!Objects.equals(pwRole, other.pwRole))
        {
            return false;
        }
        if (!Objects.equals(tunnelKey, other.tunnelKey))
        {
            return false;
        }
        return true;
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.L2VPN;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the four keys, with multiplier 31 and null counting as 0, in the same order equals
        // checks them, so equal objects hash alike. Example: super hash 1 with all keys null gives
        // 31^4 = 923521.
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((instanceType == null) ? 0 : instanceType.hashCode());
        result = prime * result + ((pwRole == null) ? 0 : pwRole.hashCode());
        result = prime * result + ((tunnelKey == null) ? 0 : tunnelKey.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The fixed prefix and the four keys, plus devID and vrID, are printed. The data-only
        // fields are left out.
        builder.append("BaseVpwsPwTunnelInfo [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", instanceName=");
        builder.append(instanceName);
        builder.append(", instanceType=");
        builder.append(instanceType);
        builder.append(", pwRole=");
        builder.append(pwRole);
        builder.append(", tunnelKey=");
        builder.append(tunnelKey);
        builder.append("]");
        return builder.toString();
    }

    public String getInstanceName()
    {
        return instanceName;
    }

    public Integer getInstanceType()
    {
        return instanceType;
    }

    public String getPublicNextHop()
    {
        return publicNextHop;
    }

    public Integer getPwRole()
    {
        return pwRole;
    }

    public String getTunnelKey()
    {
        return tunnelKey;
    }

    public String getTunnelName()
    {
        return tunnelName;
    }

    public Integer getTunnelType()
    {
        return tunnelType;
    }

    public void setInstanceName(String instanceName)
    {
        this.instanceName = instanceName;
    }

    public void setInstanceType(Integer instanceType)
    {
        this.instanceType = instanceType;
    }

    public void setPublicNextHop(String publicNextHop)
    {
        this.publicNextHop = publicNextHop;
    }

    public void setPwRole(Integer pwRole)
    {
        this.pwRole = pwRole;
    }

    public void setTunnelKey(String tunnelKey)
    {
        this.tunnelKey = tunnelKey;
    }

    public void setTunnelName(String tunnelName)
    {
        this.tunnelName = tunnelName;
    }

    public void setTunnelType(Integer tunnelType)
    {
        this.tunnelType = tunnelType;
    }

}
