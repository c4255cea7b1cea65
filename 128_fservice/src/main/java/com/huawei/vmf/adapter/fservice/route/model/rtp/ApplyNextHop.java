/*
 * Holds an IPv4 next-hop setting for one policy node: nextHop as a string with isBlackHole and
 * isPeerAddress flags, keyed by name and nodeSequence. Its fields and behavior match
 * ApplyIpv6NextHop in this package, and only the address field differs.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 路由策略节点应用IPv4下一跳
 */

public class ApplyNextHop extends VmfMO {
	private static final long serialVersionUID = 5411612733874924828L;
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	public static final String NEXT_HOP = "nextHop";
	public static final String IS_BLACK_HOLE = "isBlackHole";
	public static final String IS_PEER_ADDRESS = "isPeerAddress";

	private String name;
	private Long nodeSequence;
	/**
	 * Any string or null is accepted, and no address parsing happens here.
	 */
	private String nextHop;
	private Boolean isBlackHole;
	private Boolean isPeerAddress;

	/**
	 * Identity is the inherited state plus name and nodeSequence only.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Inherited state is compared before this class's keys, so equal names and sequences are
		// not enough on their own.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ApplyNextHop other = (ApplyNextHop) obj;
		// Only the two keys are compared, so the address and both flags are left out of identity.
		return Objects.equals(this.name, other.name)
				&& Objects.equals(this.nodeSequence, other.nodeSequence);
	}

	public FeatureName getFeatureName() {
		return FeatureName.RTP;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Keep these terms in step with equals, since equal objects must share a hash. Example:
		// inherited hash 2, null name and sequence 1 give 31 * 62 + 1 = 1923.
		result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
		result = prime * result + ((this.nodeSequence == null) ? 0 : this.nodeSequence.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName());
		builder.append("[devID=")
				.append(getDevID())
				.append(", vrID=")
				.append(getVrID())
				.append(", name=")
				.append(this.name)
				.append(", nodeSequence=")
				.append(this.nodeSequence)
				.append(", nextHop=")
				.append(this.nextHop)
				.append(", isBlackHole=")
				.append(this.isBlackHole)
				.append(", isPeerAddress=")
				.append(this.isPeerAddress)
				.append("]");
		return builder.toString();
	}

	public String getName() {
		return name;
	}

	public Long getNodeSequence() {
		return nodeSequence;
	}

	public String getNextHop() {
		return nextHop;
	}

	public Boolean getIsBlackHole() {
		return isBlackHole;
	}

	public Boolean getIsPeerAddress() {
		return isPeerAddress;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence) {
		this.nodeSequence = nodeSequence;
	}

	public void setNextHop(String nextHop) {
		this.nextHop = nextHop;
	}

	public void setIsBlackHole(Boolean isBlackHole) {
		this.isBlackHole = isBlackHole;
	}

	public void setIsPeerAddress(Boolean isPeerAddress) {
		this.isPeerAddress = isPeerAddress;
	}
}
