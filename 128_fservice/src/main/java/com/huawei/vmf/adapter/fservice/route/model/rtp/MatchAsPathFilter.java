/*
 * Match condition that refers to an AS path filter by its index and is placed by name and node
 * sequence. All three fields, on top of the parent's, take part in equals, hashCode and toString,
 * so every field of this class is part of its identity.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 *         <p>
 *         匹配AS路径。
 *         <p>
 */
public class MatchAsPathFilter extends VmfMO {
	private static final long serialVersionUID = 7921857031113139016L;
	
	/**
	 * Keys matching the field names.
	 */
	public static final String AS_PATH_INDEX = "asPathIndex";
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	
	//AS路径过滤器编号
	private String asPathIndex;

	private String name;
	//序号
	private Long nodeSequence;

	public FeatureName getFeatureName() {
		return FeatureName.RTP;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The parent's fields are compared first, and the exact class check then keeps subclasses
		// unequal and the cast safe.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		MatchAsPathFilter other = (MatchAsPathFilter) obj;
		return Objects.equals(name, other.name) &&
				Objects.equals(nodeSequence, other.nodeSequence) &&
				Objects.equals(asPathIndex, other.asPathIndex);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Fields are mixed in the order name, nodeSequence, asPathIndex, and each null adds 0. For
		// example, parent hash h with all three null gives 31 * 31 * 31 * h, wrapping on int
		// overflow.
		result = prime * result + (name == null ? 0 : name.hashCode());
		result = prime * result + (nodeSequence == null ? 0 : nodeSequence.hashCode());
		result = prime * result + (asPathIndex == null ? 0 : asPathIndex.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName());
		builder.append("[devID=");
		builder.append(getDevID());
		builder.append(", vrID=");
		builder.append(getVrID());
		builder.append(", name=");
		builder.append(name);
		builder.append(", nodeSequence=");
		builder.append(nodeSequence);
		builder.append(", asPathIndex=");
		builder.append(asPathIndex);
		builder.append("]");
		return builder.toString();
	}

	public String getAsPathIndex() {
		return asPathIndex;
	}

	public String getName() {
		return name;
	}

	public Long getNodeSequence() {
		return nodeSequence;
	}

	public void setAsPathIndex(String asPathIndex) {
		this.asPathIndex = asPathIndex;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence) {
		this.nodeSequence = nodeSequence;
	}

}
