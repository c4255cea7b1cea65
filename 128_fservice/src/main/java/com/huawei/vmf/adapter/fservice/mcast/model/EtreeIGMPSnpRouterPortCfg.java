/*
 * A deployable L2MC configuration entry that repeats the router-port key (address family, instance
 * name, VLAN) and adds a port type, interface name, remote peer, vcId, pwType, fdn and poType.
 * equals and hashCode use the superclass plus ifName, portType, pwType, remotePeer and vcId. The
 * key fields, fdn and poType are never compared, so two entries that differ only in VLAN or
 * instance name count as equal. getPwType filters what it returns, but comparison uses the raw
 * stored pwType.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * EtreeIGMPSnpRouterPortCfg
 * 
 */
public class EtreeIGMPSnpRouterPortCfg extends DeployableMO
{
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8953659627680700498L;
    
    /**
     * Each of these constants equals the name of the matching field below.
     */
    public static final String ADDR_FAMILY = "addrFamily";
    
    public static final String INSTANCE_NAME = "instanceName";
    
    public static final String VLAN_ID = "vlanId";
    
    public static final String PORT_TYPE = "portType";
    
    public static final String IFNAME = "ifName";
    
    public static final String REMOTEPEER = "remotePeer";
    
    public static final String VCID = "vcId";
    
    public static final String PW_TYPE = "pwType";
    
    public static final String FDN = "fdn";
    
    public static final String PO_TYPE = "poType";
    
    /**
     * Defaults to IPV4UNICAST (0), using the address-family codes of the router-port class.
     */
    private Integer addrFamily = EtreeIGMPSnpRouterPort.ADDR_FAMILY_ENUM.IPV4UNICAST;
    
    private String instanceName;
    
    private Integer vlanId = 0;
    
    /**
     * No default. equals treats null on both sides as equal, and the codes are listed in
     * PORT_TYPE_ENUM.
     */
    private Integer portType;
    
    /**
     * ifName, remotePeer and vcId start non-null, so equals and hashCode take the value branch
     * until a setter stores null.
     */
    private String ifName = "Invalid0";
    
    private String remotePeer = "0.0.0.0";
    
    private Long vcId = 0L;
    
    /**
     * Starts at INVALID (0). equals and hashCode read this raw field, not the filtered getPwType
     * result.
     */
    private Integer pwType = PW_TYPE_ENUM.INVALID;
    
    /**
     * Kept in this class and returned by the overridden fdn accessors. It is not part of equality.
     */
    private String fdn;
    
    private Integer poType;
    
    /**
     * {@inheritDoc}
     *
     * {@link #getFeatureName()}
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.L2MC;
    }
    
    public void setVlanId(Integer vlanId)
    {
        // A null argument is ignored, so vlanId keeps its previous value, starting at 0.
        if (null != vlanId)
        {
            this.vlanId = vlanId;
        }
    }
    
    public Integer getPwType()
    {
        // Only VLAN (4) and ETHERNET (5) pass through. Any other stored value, null included,
        // reads as INVALID (0): after setPwType(7), getPwType returns 0 while equals still
        // compares 7.
        if (PW_TYPE_ENUM.VLAN.equals(pwType) || PW_TYPE_ENUM.ETHERNET.equals(pwType))
        {
            return pwType;
        }
        else
        {
            return PW_TYPE_ENUM.INVALID;
        }
    }
    
    /**
     * {@inheritDoc}
     *
     * {@link #hashCode()}
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Folds ifName, portType, pwType, remotePeer and vcId in that order with multiplier 31,
        // counting null as 0. These are the same five fields equals checks, keeping the two
        // consistent.
        int result = super.hashCode();
        result = prime * result + ((null == ifName) ? 0 : ifName.hashCode());
        result = prime * result + ((null == portType) ? 0 : portType.hashCode());
        result = prime * result + ((null == pwType) ? 0 : pwType.hashCode());
        result = prime * result + ((null == remotePeer) ? 0 : remotePeer.hashCode());
        result = prime * result + ((null == vcId) ? 0 : vcId.hashCode());
        return result;
    }
    
    /**
     * {@inheritDoc}
     *
     * {@link #equals(Object)}
     */
    @Override
    public boolean equals(Object obj)
    {
        // Same reference, superclass equality and exact runtime class come first. Then ifName,
        // portType, raw pwType, remotePeer and vcId are compared null-safely, in the order
        // hashCode folds them.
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
        EtreeIGMPSnpRouterPortCfg other = (EtreeIGMPSnpRouterPortCfg) obj;
        if (null == ifName)
        {
            if (null != other.ifName)
            {
                return false;
            }
        }
        else if (!ifName.equals(other.ifName))
        {
            return false;
        }
        if (null == portType)
        {
            if (null != other.portType)
            {
                return false;
            }
        }
        else if (!portType.equals(other.portType))
        {
            return false;
        }
        if (null == pwType)
        {
            if (null != other.pwType)
            {
                return false;
            }
        }
        else if (!pwType.equals(other.pwType))
        {
            return false;
        }
        if (null == remotePeer)
        {
            if (null != other.remotePeer)
            {
                return false;
            }
        }
        else if (!remotePeer.equals(other.remotePeer))
        {
            return false;
        }
        if (null == vcId)
        {
            if (null != other.vcId)
            {
                return false;
            }
        }
        else if (!vcId.equals(other.vcId))
        {
            return false;
        }
        return true;
    }
    
    public Integer getAddrFamily()
    {
        return addrFamily;
    }
    
    public void setAddrFamily(Integer addrFamily)
    {
        // Accepts null, unlike setVlanId.
        this.addrFamily = addrFamily;
    }
    
    public String getInstanceName()
    {
        return instanceName;
    }
    
    public void setInstanceName(String instanceName)
    {
        this.instanceName = instanceName;
    }
    
    public Integer getVlanId()
    {
        return vlanId;
    }
    
    public Integer getPortType()
    {
        return portType;
    }
    
    public void setPortType(Integer portType)
    {
        this.portType = portType;
    }
    
    public String getIfName()
    {
        return ifName;
    }
    
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
    
    public String getRemotePeer()
    {
        return remotePeer;
    }
    
    public void setRemotePeer(String remotePeer)
    {
        this.remotePeer = remotePeer;
    }
    
    public Long getVcId()
    {
        return vcId;
    }
    
    public void setVcId(Long vcId)
    {
        this.vcId = vcId;
    }
    
    public void setPwType(Integer pwType) {
        // Stores any value. Filtering to 4, 5 or 0 happens only when getPwType reads it.
        this.pwType = pwType;
    }

    @Override
    public String getFdn()
    {
        // Returns the field declared in this class rather than any value the superclass holds.
        return this.fdn;
    }
    
    @Override
    public void setFdn(String fdn)
    {
        this.fdn = fdn;
    }
    
    public Integer getPoType()
    {
        return poType;
    }
    
    public void setPoType(Integer poType)
    {
        this.poType = poType;
    }
    
    /**
     * pwType codes. Only VLAN and ETHERNET survive getPwType, and INVALID is the default and the
     * fallback.
     */
    public static final class PW_TYPE_ENUM
    {
        
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;
        
        /** default */
        public static final Integer INVALID = 0;
        
        /** PW type をVlan に指定する */
        public static final Integer VLAN = 4;
        
        /** PW type をethernet に指定する */
        public static final Integer ETHERNET = 5;
        
    }
    
    /**
     * portType codes, AC as 1 and PW as 2. Nothing in this class checks portType against them.
     */
    public static final class PORT_TYPE_ENUM
    {
        
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;
        
        public static final Integer AC = 1;
        
        public static final Integer PW = 2;
    }
}
