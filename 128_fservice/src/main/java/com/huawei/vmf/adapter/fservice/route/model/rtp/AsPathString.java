/*
 * Holds one string entry of an AS path list for the RTP feature, identified by name, node sequence
 * and sequence number. equals and hashCode both combine the parent's result with exactly those
 * three fields, so stringValue never affects identity: two entries that differ only in their
 * string are equal and hash alike. toString prints the same key plus the device and VR IDs, again
 * without the string.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * AS路径字符串。
 */
public class AsPathString extends VmfMO {
	private static final long serialVersionUID = 620100577977893959L;
	
	/**
	 * Each key matches the name of one private field below.
	 */
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	public static final String SEQUENCE_NUMBER = "sequenceNumber";
	public static final String STRING_VALUE = "stringValue";
	//名称
	private String name;
	//节点顺序
	private Long nodeSequence;
	//序号
	private Long sequenceNumber;
	//字符串
	private String stringValue;
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The parent's comparison must succeed before the local key is looked at.
		if (!super.equals(obj))
			return false;
		// Exact class match, so a subclass instance is never equal and the cast below cannot fail.
		if (getClass() != obj.getClass())
			return false;
		AsPathString other = (AsPathString) obj;
		return Objects.equals(name, other.name) &&
				Objects.equals(nodeSequence, other.nodeSequence) &&
				Objects.equals(sequenceNumber, other.sequenceNumber);
	}

	public FeatureName getFeatureName() {
		return FeatureName.RTP;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Example: with parent hash h, name null, nodeSequence 5 and sequenceNumber null, the
		// result is ((31h + 0) * 31 + 5) * 31 + 0, wrapping on int overflow; a null field adds 0.
		int result = super.hashCode();
		result = prime * result + (name == null ? 0 : name.hashCode());
		result = prime * result + (nodeSequence == null ? 0 : nodeSequence.hashCode());
		result = prime * result + (sequenceNumber == null ? 0 : sequenceNumber.hashCode());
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
		builder.append(", sequenceNumber=");
		builder.append(sequenceNumber);
		builder.append("]");
		return builder.toString();
	}

	public String getName() {
		return name;
	}

	public Long getNodeSequence() {
		return nodeSequence;
	}

	public Long getSequenceNumber() {
		return sequenceNumber;
	}

	public String getStringValue() {
		return stringValue;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence) {
		this.nodeSequence = nodeSequence;
	}

	public void setSequenceNumber(Long sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}
}
