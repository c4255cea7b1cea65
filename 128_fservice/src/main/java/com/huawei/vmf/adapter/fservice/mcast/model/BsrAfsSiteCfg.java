/*
 * Holds a site configuration reported under FeatureName.PIM: a VRF name and address family that
 * identify the entry, plus cbsr interface, priority and hash length values. equals and hashCode
 * use only the VRF name and address family on top of the base class, so entries that differ only
 * in the cbsr values compare equal. The string constants are the property names of the fields, and
 * ADDRESS_FAMILY_ENUM holds the integer codes for addressFamily.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * This Model is Used BsrAfsSiteCfg
 */
public class BsrAfsSiteCfg extends VmfMO
{

    private static final long serialVersionUID = -1420208569871483819L;

    public static final String VRF_NAME = "vrfName";
    
    public static final String ADDRESS_FAMILY = "addressFamily";
    
    public static final String CBSR_IF_NAME = "cbsrIfName";
    
    public static final String CBSR_PRIORITY = "cbsrPriority";
    
    public static final String CBSR_HASH_LEN = "cbsrHashLen";
    

    private String vrfName;
    
    private Integer addressFamily;
    
    private String cbsrIfName;
    
    private Long cbsrPriority;
    
    private Long cbsrHashLen;
  
	/**
	 * Integer codes stored in addressFamily: 0 for IPV4UNICAST and 1 for IPV6UNICAST.
	 */
	public static final class ADDRESS_FAMILY_ENUM
    {
        private static final long serialVersionUID = 1L;
       
        public static final Integer IPV4UNICAST = Integer.valueOf(0);
       
	    public static final Integer IPV6UNICAST = Integer.valueOf(1);
	  
    }

    /**
     * super.equals runs before the class check, so the base class decides first; cbsrIfName,
     * cbsrPriority and cbsrHashLen take no part in the comparison.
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
        BsrAfsSiteCfg other = (BsrAfsSiteCfg)obj;        
        
        return Objects.equals(vrfName,other.vrfName) && 
               Objects.equals(addressFamily, other.addressFamily);
       
    }

	public FeatureName getFeatureName() {
		return FeatureName.PIM;

	}

	/**
	 * Mixes the same two fields as equals into the base hash with factor 31, so equal objects get
	 * equal hashes; a null field adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((vrfName == null) ? 0 : vrfName.hashCode());
		result = prime * result
				+ ((addressFamily == null) ? 0 : addressFamily.hashCode());
		return result;
	}

    public Integer getAddressFamily()
    {
        return addressFamily;
    }
   
    public Long getCbsrHashLen()
    {
        return cbsrHashLen;
    }
  
    public String getCbsrIfName()
    {
        return cbsrIfName;
    }
   
    public Long getCbsrPriority()
    {
        return cbsrPriority;
    }
   
    public String getVrfName()
    {
        return vrfName;
    }
  
    /**
     * vrfName and addressFamily feed hashCode, so changing them on an object already held in a
     * hash set or used as a map key leaves it under its old hash; the cbsr setters do not affect
     * the hash.
     */
    public void setAddressFamily(Integer addressFamily)
    {
        this.addressFamily = addressFamily;
    }
   
    public void setCbsrHashLen(Long cbsrHashLen)
    {
        this.cbsrHashLen = cbsrHashLen;
    }
  
    public void setCbsrIfName(String cbsrIfName)
    {
        this.cbsrIfName = cbsrIfName;
    }
  
    public void setCbsrPriority(Long cbsrPriority)
    {
        this.cbsrPriority = cbsrPriority;
    }
   
    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }
  
}
