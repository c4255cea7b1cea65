/*
 * Holds one RD-filter match of a tunnel-selector node over the inherited device state, with no
 * payload beyond its key fields. Every field the class declares takes part in equals, hashCode and
 * toString, so two instances with the same inherited state, name and sequence are interchangeable.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 隧道选择器节点匹配RD过滤器
 */

public class MatchRdFilter extends VmfMO {
	private static final long serialVersionUID = 3912420029502974958L;
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";

	private String name;
	private Long nodeSequence;

	/**
	 * Identity is the inherited state plus name and nodeSequence only.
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
			// An exact class check, so this never equals another class of this package that has
			// the same two fields.
			return false;
		}
		MatchRdFilter other = (MatchRdFilter) obj;
		// Two null names, or two null sequences, count as equal.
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
		result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
		// Example: with inherited hash h, name null and nodeSequence 4L, the result is 31*(31*h) +
		// 4, because Long.hashCode(4) is 4.
		result = prime * result + ((this.nodeSequence == null) ? 0 : this.nodeSequence.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName());
		// e.g. MatchRdFilter[devID=1, vrID=0, name=s, nodeSequence=4]; a null field prints as
		// "null".
		builder.append("[devID=")
				.append(getDevID())
				.append(", vrID=")
				.append(getVrID())
				.append(", name=")
				.append(this.name)
				.append(", nodeSequence=")
				.append(this.nodeSequence)
				.append("]");
		return builder.toString();
	}

	public String getName() {
		return name;
	}

	public Long getNodeSequence() {
		return nodeSequence;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence) {
		this.nodeSequence = nodeSequence;
	}
}
