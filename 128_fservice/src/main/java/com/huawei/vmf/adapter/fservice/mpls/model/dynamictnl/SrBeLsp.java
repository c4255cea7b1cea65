/*
 * Holds a VRF name and next-hop pair for the MPLS feature, both kept as plain strings. equals and
 * hashCode use the superclass plus these two fields, and toString prints them after devID and
 * vrID.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SrBeLsp extends VmfMO {
	private static final long serialVersionUID = -8813195808808506587L;

	/**
	 * Stored as a string with no parsing, so two different spellings of the same address compare
	 * unequal.
	 */
	private String nextHop;
	
	private String vrfName;
	
	public static final String NEXT_HOP = "nextHop";
	
	public static final String VRF_NAME = "vrfName";

    
    @Override
    public boolean equals(Object obj) {
    	if (this == obj) {
    		return true;
    	}
	    if (!super.equals(obj)) {
	        return false;
	    }
	    if (getClass() != obj.getClass()) {
	        return false;
	    } 
	    SrBeLsp other = (SrBeLsp) obj;    
	   
	    return Objects.equals(vrfName, other.vrfName) && Objects.equals(nextHop, other.nextHop);
    }
     
    public FeatureName getFeatureName() {
       return FeatureName.MPLS;
    }

    @Override
    public int hashCode() {
       final int prime = 31;
       int result = super.hashCode();
       // vrfName is mixed in before nextHop. Swapping the order would change every hash value,
       // though not equality.
       result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
       result = prime * result + ((nextHop == null) ? 0 : nextHop.hashCode());
       return result;
    }

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + "devID=" + getDevID() + ", vrID=" + getVrID() + ", vrfName="
				+ vrfName + ", nextHop=" + nextHop + "]";
	}

	public String getNextHop() {
		return nextHop;
	}

	public String getVrfName() {
		return vrfName;
	}

	public void setNextHop(String nextHop) {
		this.nextHop = nextHop;
	}

	public void setVrfName(String vrfName) {
		this.vrfName = vrfName;
	}
	

}
