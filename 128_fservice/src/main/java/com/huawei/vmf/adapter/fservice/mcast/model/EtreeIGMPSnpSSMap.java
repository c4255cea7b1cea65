/*
 * A deployable L2MC group entry keyed by instance name, group address, mask length and
 * address-family code. It holds a collection of EtreeIGMPSnpSSMapSrcAddr entries. equals and
 * hashCode use the superclass plus the four scalar fields, never the source collection. Sources
 * are appended by the add method, which creates the list on its first non-empty call, or replaced
 * by the setter. toString shows only the device id, vrID and instance name.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * EtreeIGMPSnpSSMap
 * 
 */
public class EtreeIGMPSnpSSMap extends DeployableMO
{
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 8257759309229467308L;
    
    /**
     * Each of these constants equals the name of a field, with LIST_SRC_ADDRS naming the source
     * collection.
     */
    public static final String INSTANCE_NAME = "instanceName";
    
    public static final String GROUP_ADDR = "grpAddr";
    
    public static final String MASK_LEN = "maskLen";
    
    public static final String ADDR_FAMILY = "addrFamily";
    
    public static final String LIST_SRC_ADDRS = "etreeIGMPSnpSSMapSrcAddrs";
    
    /**
     * The same 0 and 1 codes as the router-port enum. The source-address class takes its default
     * family from here.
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
    
    private String instanceName;
    
    /**
     * grpAddr and maskLen start non-null, so equals and hashCode take the value branch until a
     * setter stores null.
     */
    private String grpAddr = "";
    
    private Integer maskLen = 0;
    
    private Integer addrFamily = ADDR_FAMILY_ENUM.IPV4UNICAST;
    
    /**
     * Null until the add method or setter assigns it, and excluded from equality.
     */
    private Collection<EtreeIGMPSnpSSMapSrcAddr> etreeIGMPSnpSSMapSrcAddrs;
    
    /**
     * {@inheritDoc}
     *
     * {@link #getFeatureName()}
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.L2MC;
    }
    
    public void addEtreeIGMPSnpSSMapSrcAddrs(Collection<EtreeIGMPSnpSSMapSrcAddr> etreeIGMPSnpSSMapSrcAddrs)
    {
        // Null or empty input returns early, leaving a null field null.
        if (CollectionUtils.isEmpty(etreeIGMPSnpSSMapSrcAddrs))
        {
            return;
        }
        
        // The list is created only on the first non-empty add. A collection passed to the setter
        // is appended to directly instead.
        if (null == this.etreeIGMPSnpSSMapSrcAddrs)
        {
            this.etreeIGMPSnpSSMapSrcAddrs = new ArrayList<EtreeIGMPSnpSSMapSrcAddr>();
        }
        
        // Appends in order and keeps duplicates.
        this.etreeIGMPSnpSSMapSrcAddrs.addAll(etreeIGMPSnpSSMapSrcAddrs);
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
        // Folds addrFamily, grpAddr, instanceName and maskLen with multiplier 31, counting null as
        // 0. With superclass hash h and all four null, this gives 31h, 961h, 29791h, then 923521h,
        // in wrapping int arithmetic.
        int result = super.hashCode();
        result = prime * result + ((null == addrFamily) ? 0 : addrFamily.hashCode());
        result = prime * result + ((null == grpAddr) ? 0 : grpAddr.hashCode());
        result = prime * result + ((null == instanceName) ? 0 : instanceName.hashCode());
        result = prime * result + ((null == maskLen) ? 0 : maskLen.hashCode());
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
        // Same reference, superclass equality and exact runtime class come first. Then addrFamily,
        // grpAddr, instanceName and maskLen are compared null-safely, matching hashCode.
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
        EtreeIGMPSnpSSMap other = (EtreeIGMPSnpSSMap) obj;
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
        if (null == grpAddr)
        {
            if (null != other.grpAddr)
            {
                return false;
            }
        }
        else if (!grpAddr.equals(other.grpAddr))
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
        if (null == maskLen)
        {
            if (null != other.maskLen)
            {
                return false;
            }
        }
        else if (!maskLen.equals(other.maskLen))
        {
            return false;
        }
        return true;
    }
    
    /** {@inheritDoc} */
    @Override
    public String toString()
    {
        // getDevID and getVrID come from the superclass, and the instance name is printed under
        // the label vsiName. For example, devID d, vrID v and name a give "EtreeIGMPSnpSSMap
        // [devID=d, vrID=v, vsiName=a]". A null name prints as "null".
        StringBuilder builder = new StringBuilder();
        builder.append("EtreeIGMPSnpSSMap [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vsiName=");
        builder.append(instanceName);
        builder.append("]");
        return builder.toString();
    }
    
    public String getInstanceName()
    {
        return instanceName;
    }
    
    public String getGrpAddr()
    {
        return grpAddr;
    }
    
    public Integer getMaskLen()
    {
        return maskLen;
    }
    
    public Integer getAddrFamily()
    {
        return addrFamily;
    }
    
    public Collection<EtreeIGMPSnpSSMapSrcAddr> getEtreeIGMPSnpSSMapSrcAddrs()
    {
        // Returns the held collection itself, or null if nothing has been added or set.
        return etreeIGMPSnpSSMapSrcAddrs;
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
     * Set grpAddr
     * 
     * @param grpAddr grpAddr 
     */
    public void setGrpAddr(String grpAddr)
    {
        // Stores null as given, unlike the default. equals then needs null on both sides to match.
        this.grpAddr = grpAddr;
    }

    /**
     * 
     * Set maskLen
     * 
     * @param maskLen maskLen 
     */
    public void setMaskLen(Integer maskLen)
    {
        this.maskLen = maskLen;
    }

    /**
     * 
     * Set addrFamily
     * 
     * @param addrFamily addrFamily 
     */
    public void setAddrFamily(Integer addrFamily)
    {
        this.addrFamily = addrFamily;
    }

    /**
     * 
     * Set etreeIGMPSnpSSMapSrcAddrs
     * 
     * @param etreeIGMPSnpSSMapSrcAddrs etreeIGMPSnpSSMapSrcAddrs 
     */
    public void setEtreeIGMPSnpSSMapSrcAddrs(Collection<EtreeIGMPSnpSSMapSrcAddr> etreeIGMPSnpSSMapSrcAddrs)
    {
        // Replaces the reference outright. Later add calls append into this same object.
        this.etreeIGMPSnpSSMapSrcAddrs = etreeIGMPSnpSSMapSrcAddrs;
    }
    
}
