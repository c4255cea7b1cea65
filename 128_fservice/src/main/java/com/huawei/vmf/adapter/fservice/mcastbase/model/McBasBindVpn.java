/*
 * Binds one interface to one VRF for one address family, under the MCASTBASE feature. All three
 * fields (interface name, VRF name and address family) form its identity, and equals and hashCode
 * both use them on top of the base class. String constants name each field, and the nested class
 * lists the address-family codes.
 */
package com.huawei.vmf.adapter.fservice.mcastbase.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class McBasBindVpn extends VmfMO
{
    private static final long serialVersionUID = -3130318915337363809L;
    
    public static final String IFNAME = "ifName";

	public static final String VRFNAME = "vrfName";

	public static final String ADDRESSFAMILY = "addressFamily";
    
    /**
     * Codes for addressFamily: 1 is IPv4 unicast and 2 is IPv6 unicast. The setter stores any
     * value unchecked.
     */
    public static final class ADDRESS_FAMILY_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer IPV4UNICAST = 1;
        
        public static final Integer IPV6UNICAST = 2;
        
    }
	
	private String ifName;

	private String vrfName;//vrf名称

	private Integer addressFamily;//地址族
    
    //返回所属特性名称
    public FeatureName getFeatureName()
    {
        return FeatureName.MCASTBASE;
    }

	/**
	 * Folds ifName, vrfName and addressFamily into the base hash in that order with multiplier 31,
	 * and a null field adds 0. The boxed Integers unbox for the arithmetic, so overflow wraps as
	 * with int. For example, a base hash of 1 with all fields null gives 31, then 961, then 29791.
	 */
	@Override
    public int hashCode()
    {
        final Integer prime = 31;
        Integer result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result =
            prime * result + ((addressFamily == null) ? 0 : addressFamily.hashCode());
        return result;
    }

    /**
     * Checks the same three fields as hashCode, so bindings that differ only in address family are
     * distinct.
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
        McBasBindVpn other = (McBasBindVpn)obj;
        return Objects.equals(ifName, other.ifName) && Objects.equals(vrfName, other.vrfName)
            && Objects.equals(addressFamily, other.addressFamily);
    }

	public String getIfName() {
		return ifName;
	}

	public String getVrfName() {
		return vrfName;
	}


	public Integer getAddressFamily() {
		return addressFamily;
	}


	/**
	 * The parameter is named portName, but the value is stored as ifName.
	 */
	public void setIfName(String portName) {
		this.ifName = portName;
	}


	public void setVrfName(String vrfName) {
		this.vrfName = vrfName;
	}


	public void setAddressFamily(Integer addressFamily) {
		this.addressFamily = addressFamily;
	}


}
