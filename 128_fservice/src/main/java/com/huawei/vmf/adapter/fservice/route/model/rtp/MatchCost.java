/*
 * Holds a cost-value match entry of a routing policy under the RTP feature, keyed by name and
 * nodeSequence on top of the inherited VmfMO state. equals, hashCode and toString all use that
 * key, so costValue is plain data: two entries that differ only in cost compare equal and print
 * alike.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 路由匹配开销值配置
 * 
 *
 */

public class MatchCost extends VmfMO {
	private static final long serialVersionUID = -5523439734346726497L;
	public static final String COST_VALUE = "costValue";
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	
	/**
	 * Boxed Long, so null means no cost was set; the setter stores any value without a range
	 * check.
	 */
	private Long costValue;
	private String name;
	private Long nodeSequence;
	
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
		MatchCost other = (MatchCost) obj;
		// Because of the getClass check above, a subclass instance never equals a plain MatchCost,
		// even with matching fields.
		return Objects.equals(this.name, other.name)
				&& Objects.equals(this.nodeSequence, other.nodeSequence);
	}

	public FeatureName getFeatureName() {
		return FeatureName.RTP;
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, name first; with super hash h, name null and
		// nodeSequence 10L the result is 31*(31*h+0)+10 = 961h+10.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
		result = prime * result + ((this.nodeSequence == null) ? 0:this.nodeSequence.hashCode());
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
				.append("]");
		return builder.toString();
	}

	public Long getCostValue(){
		return costValue;
	}

	public String getName(){
		return name;
	}

	public Long getNodeSequence(){
		return nodeSequence;
	}

	public void setCostValue(Long costValue){
		this.costValue = costValue;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence){
		this.nodeSequence = nodeSequence;
	}
}
