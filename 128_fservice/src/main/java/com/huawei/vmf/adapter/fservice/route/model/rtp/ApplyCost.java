/*
 * Cost setting applied by one route policy node, reported under RTP. equals and hashCode use only
 * the node's key, name and nodeSequence. Two objects that differ only in applyChoice or costValue
 * are therefore equal and collapse to one entry in a set. toString still prints all four fields
 * together with devID and vrID.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 路由策略节点应用开销值
 */

public class ApplyCost extends VmfMO {
	private static final long serialVersionUID = 7934675733886014177L;
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	public static final String APPLY_CHOICE = "applyChoice";
	public static final String COST_VALUE = "costValue";

	/**
	 * Lists the strings applyChoice is meant to take; the field is a plain String, so nothing here
	 * rejects other values.
	 */
	public static final class APPLY_CHOICE_ENUM {
		public static final String ADD = "add";
		public static final String SUB = "sub";
		public static final String REPLACE = "replace";
		public static final String INHERIT = "inherit";
	}

	private String name;
	private Long nodeSequence;
	private String applyChoice;
	private Long costValue;

	/**
	 * Identity is the inherited state plus name and nodeSequence only.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The VmfMO part must match first; the exact class check that follows rejects subclasses
		// as well.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		// The cast cannot fail once getClass has matched.
		ApplyCost other = (ApplyCost) obj;
		return Objects.equals(this.name, other.name)
				&& Objects.equals(this.nodeSequence, other.nodeSequence);
	}

	public FeatureName getFeatureName() {
		return FeatureName.RTP;
	}

	/**
	 * hashCode is built from the same fields equals reads, so equal objects hash alike. With both
	 * fields null the result is 31*(31*s) = 961*s, where s is super.hashCode().
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
		result = prime * result + ((this.nodeSequence == null) ? 0 : this.nodeSequence.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName());
		// applyChoice and costValue appear here although equals ignores them, so two equal objects
		// can print differently.
		builder.append("[devID=")
				.append(getDevID())
				.append(", vrID=")
				.append(getVrID())
				.append(", name=")
				.append(this.name)
				.append(", nodeSequence=")
				.append(this.nodeSequence)
				.append(", applyChoice=")
				.append(this.applyChoice)
				.append(", costValue=")
				.append(this.costValue)
				.append("]");
		return builder.toString();
	}

	public String getName() {
		return name;
	}

	public Long getNodeSequence() {
		return nodeSequence;
	}

	public String getApplyChoice() {
		return applyChoice;
	}

	public Long getCostValue() {
		return costValue;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence) {
		this.nodeSequence = nodeSequence;
	}

	public void setApplyChoice(String applyChoice) {
		this.applyChoice = applyChoice;
	}

	public void setCostValue(Long costValue) {
		this.costValue = costValue;
	}
}
