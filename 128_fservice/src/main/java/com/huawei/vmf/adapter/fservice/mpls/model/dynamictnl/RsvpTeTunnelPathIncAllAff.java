/*
 * Represents one include-all affinity entry on one path of a tunnel for the MPLS feature, built on
 * DeployableMO. Each entry is identified by the superclass fields plus tunnelName, pathType and
 * affinityName. equals, hashCode and toString all use these three fields, so two entries that
 * differ only in affinityName are distinct.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class RsvpTeTunnelPathIncAllAff extends DeployableMO {

	private static final long serialVersionUID = -4431228380178690226L;
	
	/**
	 * Meant to hold a PATH_TYPE_ENUM code from 1 to 4, but the setter does not check it.
	 */
	private Integer pathType;
	
	private String affinityName;
	
	private String tunnelName;
	
	public static final String PATH_TYPE = "pathType";
	
	public static final String AFFINITY_NAME = "affinityName";
	
	public static final String TUNNEL_NAME = "tunnelName";

  /**
   * Requires an exact class match, so subclass instances are never equal to this class. All three
   * fields are compared null-safely.
   */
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
		RsvpTeTunnelPathIncAllAff other = (RsvpTeTunnelPathIncAllAff) obj;
		return Objects.equals(tunnelName, other.tunnelName) && Objects.equals(pathType, other.pathType)
				&& Objects.equals(affinityName, other.affinityName);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName());
		builder.append(" [devID=");
		builder.append(getDevID());
		builder.append(", vrID=");
		builder.append(getVrID());
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", pathType=");
        builder.append(pathType);
        builder.append(", affinityName=");
        builder.append(affinityName);
		builder.append("]");
		return builder.toString();
	}
	
  @Override
	public int hashCode() {
		// Example: with a superclass hash of 0 and all three fields null, the result stays 0
		// through every step, since 31*0+0 = 0.
		final int prime = 31;
		int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result + ((pathType == null) ? 0 : pathType.hashCode());
        result = prime * result + ((affinityName == null) ? 0 : affinityName.hashCode());
		return result;
	}

	public FeatureName getFeatureName() {
		return FeatureName.MPLS;
	}

	public Integer getPathType() {
		return pathType;
	}

	public String getAffinityName() {
		return affinityName;
	}

	public String getTunnelName() {
		return tunnelName;
	}

	public void setPathType(Integer pathType) {
		this.pathType = pathType;
	}

	public void setAffinityName(String affinityName) {
		this.affinityName = affinityName;
	}

	public void setTunnelName(String tunnelName) {
		this.tunnelName = tunnelName;
	}
	
	/**
	 * The codes start at 1, not 0. Their names match the four path-role prefixes used in
	 * RsvpTeTunnelPathConstraint.
	 */
	public static final class PATH_TYPE_ENUM {
        public static final Integer PRIMARY = Integer.valueOf(1);
        public static final Integer HOT_STANDBY = Integer.valueOf(2);
        public static final Integer ORDINARY = Integer.valueOf(3);
        public static final Integer BEST_EFFORT= Integer.valueOf(4);
    }

}
