/*
 * Holds a policy node's extended-community settings as a mutable bean. additiveFlag and the
 * ApplyExtCmntyString children are carried data only. Two instances that differ only in that
 * carried data compare equal and hash alike.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.Objects;

/**
 * 路由策略节点应用扩展团体属性
 */

public class ApplyExtendCommunity extends VmfMO {
	private static final long serialVersionUID = 4556713638934255165L;
	/**
	 * Each key constant's value is exactly the name of the field it labels, so keep the two
	 * spelled alike when renaming.
	 */
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	public static final String ADDITIVE_FLAG = "additiveFlag";

	private String name;
	private Long nodeSequence;
	private Boolean additiveFlag;
	/** 应用的扩展团体属性字符串（子对象） */
	private Collection<ApplyExtCmntyString> applyExtCmntyStrings;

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
		// Exact class check, so a subclass instance never equals this one even with matching
		// fields.
		if (getClass() != obj.getClass()) {
			return false;
		}
		ApplyExtendCommunity other = (ApplyExtendCommunity) obj;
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
		// A null name or nodeSequence adds 0, which keeps the hash consistent with equals, where
		// two nulls match. Example: inherited hash h, null name and sequence 5 give 31 * (31 * h)
		// + 5 = 961h + 5, wrapping on int overflow.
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
				.append(", additiveFlag=")
				.append(this.additiveFlag)
				.append("]");
		return builder.toString();
	}

	public String getName() {
		return name;
	}

	public Long getNodeSequence() {
		return nodeSequence;
	}

	public Boolean getAdditiveFlag() {
		return additiveFlag;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence) {
		this.nodeSequence = nodeSequence;
	}

	public void setAdditiveFlag(Boolean additiveFlag) {
		this.additiveFlag = additiveFlag;
	}

	public Collection<ApplyExtCmntyString> getApplyExtCmntyStrings() {
		return applyExtCmntyStrings;
	}

	/**
	 * Keeps the caller's collection reference without copying, so later changes to that collection
	 * show through the getter.
	 */
	public void setApplyExtCmntyStrings(Collection<ApplyExtCmntyString> applyExtCmntyStrings) {
		this.applyExtCmntyStrings = applyExtCmntyStrings;
	}
}
