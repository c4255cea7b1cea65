/*
 * Models a virtual router by its name and description on top of VmfMO, and reports the VS feature.
 * Equality and hashing combine the inherited VmfMO identity with vrName only; descr is carried but
 * never compared.
 */
package com.huawei.vmf.adapter.fservice.lrvr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class VirtualRouter extends VmfMO {
	private static final long serialVersionUID = 6867650185344692510L;

	/**
	 * 描述
	 */
	public static final String VR_DESCR = "descr";

	/**
	 * Key string spelling the vrName field, as VR_DESCR spells descr.
	 */
	public static final String VR_VRNAME = "vrName";

	private String descr;

	private String vrName;

	/**
	 * Defers to VmfMO first, then requires a VirtualRouter with an equal vrName, where two null
	 * names count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
	        return true;
	    }
	    if (!super.equals(obj)) {
            return false;
        }
	    if (!(obj instanceof VirtualRouter)) {
            return false;
        }
        VirtualRouter other = (VirtualRouter) obj;
        if (vrName == null) {
            if (other.vrName != null) {
                return false;
            }
        }
        else if (!vrName.equals(other.vrName)) {
            return false;
        }
        return true;
	}

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.VS;
	}

	/**
	 * Mirrors equals: the VmfMO hash times 31, plus the vrName hash, or plus 0 when the name is
	 * null.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((vrName == null) ? 0 : vrName.hashCode());
		return result;
	}

	/**
	 * Shows devID, vrID and vrName; descr does not appear.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("VirtualRouter [getDevID()=");
		builder.append(getDevID());
		builder.append(", getVrID()=");
		builder.append(getVrID());
		builder.append(", vrName=");
		builder.append(vrName);
		builder.append("]");
		return builder.toString();
	}

	public String getDescr() {
		return descr;
	}

	public String getVrName() {
		return vrName;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public void setVrName(String vrName) {
		this.vrName = vrName;
	}

}
