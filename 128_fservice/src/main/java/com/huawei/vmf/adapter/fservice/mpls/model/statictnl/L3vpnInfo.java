/*
 * Links a VPN instance to a tunnel for one address family on a device, storing the VRF name, the
 * tunnel name and an afType code. The codes are defined in AF_TYPE_ENUM. Fields are set and read
 * through plain accessors, and getFeatureName tags the object as MPLS. All three own fields join
 * the VmfMO base in equals and hashCode. The same VRF and tunnel under IPv4 and IPv6 are therefore
 * two distinct objects.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * L3VPN
 * 
 */
public class L3vpnInfo extends VmfMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -2072791486432635364L;

    public static final String AF_TYPE = "afType";
    
    public static final String TUNNEL_NAME = "tunnelName";
    
    public static final String VRF_NAME = "vrfName";
    
    // 类型
    private Integer afType;
    
    // 隧道名称
    private String tunnelName;
    
    // VPN实例名称
    private String vrfName;

    /**
     * Compares tunnelName, vrfName and afType in that order with Objects.equals. The check stops
     * at the first mismatch, and null matches null.
     */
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        L3vpnInfo other = (L3vpnInfo)obj;
        return Objects.equals(tunnelName, other.tunnelName)
                && Objects.equals(vrfName, other.vrfName)
                && Objects.equals(afType, other.afType);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Each of the three fields takes its own 31-multiplier step over the base hash, using the
        // same fields as equals. A null field adds 0 at its step.
        result = prime * result
                + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result
                + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result
                + ((afType == null) ? 0 : afType.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        // Prints the device and VR identifiers from VmfMO first, then the three own fields.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", vrfName=");
        builder.append(vrfName);
        builder.append(", afType=");
        builder.append(afType);
        builder.append("]");
        return builder.toString();
    }

    public Integer getAfType()
    {
        return afType;
    }

    public String getTunnelName()
    {
        return tunnelName;
    }

    public String getVrfName()
    {
        return vrfName;
    }


    public void setAfType(Integer afType)
    {
        this.afType = afType;
    }

    public void setTunnelName(String tunnelName)
    {
        this.tunnelName = tunnelName;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }

    /**
     * Holds the afType codes: 0 for IPv4 unicast and 1 for IPv6 unicast. These are boxed Integers,
     * so compare them with equals against getAfType().
     */
    public static final class AF_TYPE_ENUM
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;
        
        public static final Integer IPV4UNI = 0;

        public static final Integer IPV6UNI = 1;
        
    }

}
