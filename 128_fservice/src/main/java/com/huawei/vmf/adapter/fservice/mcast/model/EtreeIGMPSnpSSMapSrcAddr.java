/*
 * A deployable L2MC entry that repeats the four key fields of EtreeIGMPSnpSSMap (instance name,
 * group address, mask length, address family) and adds one srcAddr. It is the element type of that
 * class's source collection. Unlike that class, all five fields here take part in equals and
 * hashCode, so entries with the same key differ by source alone. Every setter stores its argument
 * as given, null included.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * EtreeIGMPSnpSSMapSrcAddr
 * 
 */
public class EtreeIGMPSnpSSMapSrcAddr extends DeployableMO
{
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -7212502851870994185L;
    
    /**
     * Each of these constants equals the name of the matching field below.
     */
    public static final String INSTANCE_NAME = "instanceName";
    
    public static final String GROUP_ADDR = "grpAddr";
    
    public static final String MASK_LEN = "maskLen";
    
    public static final String ADDR_FAMILY = "addrFamily";
    
    public static final String SRC_ADDR = "srcAddr";
    
    private String instanceName;
    
    private String grpAddr = "";
    
    private Integer maskLen = 0;
    
    /**
     * Defaults to IPV4UNICAST (0), taken from EtreeIGMPSnpSSMap's enum.
     */
    private Integer addrFamily = EtreeIGMPSnpSSMap.ADDR_FAMILY_ENUM.IPV4UNICAST;
    
    /**
     * No default. A null on both sides compares equal and hashes as 0.
     */
    private String srcAddr;
    
    /**
     * {@inheritDoc}
     *
     * {@link #getFeatureName()}
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.L2MC;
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
        // Folds addrFamily, grpAddr, instanceName, maskLen and srcAddr with multiplier 31,
        // counting null as 0. With superclass hash h and all five null: 31h, 961h, 29791h,
        // 923521h, then 28629151h, in wrapping int arithmetic.
        int result = super.hashCode();
        result = prime * result + ((null == addrFamily) ? 0 : addrFamily.hashCode());
        result = prime * result + ((null == grpAddr) ? 0 : grpAddr.hashCode());
        result = prime * result + ((null == instanceName) ? 0 : instanceName.hashCode());
        result = prime * result + ((null == maskLen) ? 0 : maskLen.hashCode());
        result = prime * result + ((null == srcAddr) ? 0 : srcAddr.hashCode());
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
        // Same reference, superclass equality and exact runtime class come first. Then the five
        // fields are compared null-safely in the order hashCode folds them.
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
        EtreeIGMPSnpSSMapSrcAddr other = (EtreeIGMPSnpSSMapSrcAddr) obj;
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
        if (null == srcAddr)
        {
            if (null != other.srcAddr)
            {
                return false;
            }
        }
        else if (!srcAddr.equals(other.srcAddr))
        {
            return false;
        }
        return true;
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
    
    public String getSrcAddr()
    {
        return srcAddr;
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
     * Set srcAddr
     * 
     * @param srcAddr srcAddr 
     */
    public void setSrcAddr(String srcAddr)
    {
        // Stores null too, which equals treats as matching only another null source.
        this.srcAddr = srcAddr;
    }
    
}
