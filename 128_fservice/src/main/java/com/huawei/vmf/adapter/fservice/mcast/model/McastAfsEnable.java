/*
 * A deployable model object for the MCASTBASE feature, unlike the L2MC classes in this package,
 * holding a VRF name and an address-family code. equals checks the superclass and exact class,
 * then compares both fields with Objects.equals. hashCode folds the same two fields, so equal
 * objects hash alike.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class McastAfsEnable extends DeployableMO
{
    
    /** ADDRESS_FAMILY */
    public static final String ADDRESS_FAMILY = "addressFamily";
    
    /** VRF_NAME */
    public static final String VRF_NAME = "vrfName";
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -6526907471190645217L;
    
    /**
     * Address-family codes, IPV4UNICAST as 0 and IPV6UNICAST as 1. Nothing here checks
     * addressFamily against them.
     */
    public final static class ADDRESS_FAMILY_ENUM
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
    
    private String vrfName;
    
    /**
     * No default, unlike addrFamily in the E-Tree classes, so it stays null until set.
     */
    private Integer addressFamily;

    /**
     * {@inheritDoc} 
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
        McastAfsEnable other = (McastAfsEnable) obj;
        // Objects.equals treats two nulls as equal, which matches hashCode counting null as 0.
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(addressFamily, other.addressFamily);
    }

    /**
     * {@inheritDoc} 
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MCASTBASE;
    }

    /**
     * {@inheritDoc} 
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // For superclass hash h, vrfName null and addressFamily 1, the result is 31*(31h + 0) + 1
        // = 961h + 1, in wrapping int arithmetic.
        int result = super.hashCode();
        result = prime * result + ((null == vrfName) ? 0 : vrfName.hashCode());
        result = prime * result + ((null == addressFamily) ? 0 : addressFamily.hashCode());
        return result;
    }
    
    /**
     * @return the addressFamily
     */
    public Integer getAddressFamily()
    {
        return addressFamily;
    }
    
    /**
     * @return the vrfName
     */
    public String getVrfName()
    {
        return vrfName;
    }
    
    /**
     * @param addressFamily the addressFamily to set
     */
    public void setAddressFamily(Integer addressFamily)
    {
        this.addressFamily = addressFamily;
    }
    
    /**
     * @param vrfName the vrfName to set
     */
    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }

}
