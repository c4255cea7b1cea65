/*
 * A deployable L2MC model object that holds one router-port key (instance name, VLAN id and
 * address-family code) and a collection of EtreeIGMPSnpRouterPortCfg entries. The superclass
 * fields plus those three key fields decide equals and hashCode; the attached entries never take
 * part. The collection stays null until the add method creates it on its first non-empty call or
 * the setter assigns it. After that, add calls append to whatever collection is held.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * EtreeIGMPSnpRouterPort
 * 
 */
public class EtreeIGMPSnpRouterPort extends DeployableMO
{
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8774669239925419941L;
    
    /**
     * Each of these string constants equals the name of the field it corresponds to, including the
     * collection field named by SNP_ROUTER_PORT_CFGS.
     */
    public static final String VLAN_ID = "vlanId";
    
    public static final String ADDR_FAMILY = "addrFamily";
    
    public static final String INSTANCE_NAME = "instanceName";
    
    public static final String SNP_ROUTER_PORT_CFGS = "etreeIGMPSnpRouterPortCfgs";
    
    private String instanceName;
    
    /**
     * Starts at 0. setVlanId skips null, and no other setter writes this field, so it keeps its
     * last non-null value.
     */
    private Integer vlanId = 0;
    
    /**
     * Starts at IPV4UNICAST (0). Unlike vlanId, setAddrFamily will store null here.
     */
    private Integer addrFamily = ADDR_FAMILY_ENUM.IPV4UNICAST;
    
    /**
     * Null until addEtreeIGMPSnpRouterPortCfgs or the setter assigns it. It is left out of equals
     * and hashCode.
     */
    private Collection<EtreeIGMPSnpRouterPortCfg> etreeIGMPSnpRouterPortCfgs;
    
    /**
     * {@inheritDoc}
     *
     * {@link #getFeatureName()}
     */
    public FeatureName getFeatureName()
    {
        // The config, SSMap and source-address classes in this package report the same feature.
        return FeatureName.L2MC;
    }
    
    public void setVlanId(Integer vlanId)
    {
        // A null argument is ignored. For example, setVlanId(10) then setVlanId(null) leaves 10.
        if (null != vlanId)
        {
            this.vlanId = vlanId;
        }
    }
    
    public void addEtreeIGMPSnpRouterPortCfgs(
            Collection<EtreeIGMPSnpRouterPortCfg> etreeIGMPSnpRouterPortCfgs)
    {
        // Null or empty input returns at once, so a null field stays null rather than becoming an
        // empty list.
        if (CollectionUtils.isEmpty(etreeIGMPSnpRouterPortCfgs))
        {
            return;
        }
        
        // The list is created only on the first non-empty add. If the setter already stored a
        // collection, entries go into that caller-supplied object, and addAll throws if it is
        // unmodifiable.
        if (null == this.etreeIGMPSnpRouterPortCfgs)
        {
            this.etreeIGMPSnpRouterPortCfgs = new ArrayList<EtreeIGMPSnpRouterPortCfg>();
        }
        
        // Appends in the given order. No duplicate check is made.
        this.etreeIGMPSnpRouterPortCfgs.addAll(etreeIGMPSnpRouterPortCfgs);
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
        // Folds addrFamily, instanceName and vlanId in that order with multiplier 31, counting
        // null as 0. With superclass hash h, family 0, name null and VLAN 10: 31h, then 961h, then
        // 29791h + 10, in wrapping int arithmetic.
        int result = super.hashCode();
        result = prime * result + ((null == addrFamily) ? 0 : addrFamily.hashCode());
        result = prime * result + ((null == instanceName) ? 0 : instanceName.hashCode());
        result = prime * result + ((null == vlanId) ? 0 : vlanId.hashCode());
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
        // Order: same reference, then the superclass must agree, then exact runtime class, then a
        // null-safe compare of addrFamily, instanceName and vlanId. These are the fields hashCode
        // uses, so equal objects hash alike.
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // Because the class must match exactly, an instance of a subclass never equals an instance
        // of this class.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        EtreeIGMPSnpRouterPort other = (EtreeIGMPSnpRouterPort) obj;
        if (null == addrFamily)
        {
            if (null != other.addrFamily)
            {
                return false;
            }
        }
        else if (!addrFamily.equals(other.addrFamily))
        {
            return false;
        }
        if (null == instanceName)
        {
            if (null != other.instanceName)
            {
                return false;
            }
        }
        else if (!instanceName.equals(other.instanceName))
        {
            return false;
        }
        if (null == vlanId)
        {
            if (null != other.vlanId)
            {
                return false;
            }
        }
        else if (!vlanId.equals(other.vlanId))
        {
            return false;
        }
        return true;
    }
    
    public String getInstanceName()
    {
        return instanceName;
    }
    
    public Integer getVlanId()
    {
        return vlanId;
    }
    
    public Integer getAddrFamily()
    {
        return addrFamily;
    }
    
    public Collection<EtreeIGMPSnpRouterPortCfg> getEtreeIGMPSnpRouterPortCfgs()
    {
        // Returns the held collection itself, or null if nothing has been added or set.
        return etreeIGMPSnpRouterPortCfgs;
    }
    
    /**
     * Plain Integer codes, 0 and 1, so nothing stops another integer from being stored in
     * addrFamily.
     */
    public final static class ADDR_FAMILY_ENUM
    {
        
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;
        
        /** IPV4单播 */
        public static final Integer IPV4UNICAST = 0;
        
        /** IPV6单播 */
        public static final Integer IPV6UNICAST = 1;
    }

    /**
     * 
     * Set instanceName
     * 
     * @param instanceName instanceName
     */
    public void setInstanceName(String instanceName)
    {
        this.instanceName = instanceName; 
    }

    /**
     * 
     * Set addrFamily
     * 
     * @param addrFamily addrFamily 
     */
    public void setAddrFamily(Integer addrFamily)
    {
        // Stores the value as given, null included. equals and hashCode then treat null as its own
        // value.
        this.addrFamily = addrFamily;
    }

    /**
     * 
     * Set etreeIGMPSnpRouterPortCfgs
     * 
     * @param etreeIGMPSnpRouterPortCfgs etreeIGMPSnpRouterPortCfgs
     * @see [EtreeIGMPSnpRouterPortCfg]
     */
    public void setEtreeIGMPSnpRouterPortCfgs(
            Collection<EtreeIGMPSnpRouterPortCfg> etreeIGMPSnpRouterPortCfgs)
    {
        // Replaces the reference outright. Later add calls append into this same collection.
        this.etreeIGMPSnpRouterPortCfgs = etreeIGMPSnpRouterPortCfgs;
    }
    
}
