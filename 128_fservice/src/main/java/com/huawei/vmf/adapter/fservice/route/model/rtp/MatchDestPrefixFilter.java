/*
 * Holds a prefix-filter match entry of a routing policy under the RTP feature. equals, hashCode
 * and toString key on the VmfMO state plus name and nodeSequence. prefixName, the filter being
 * matched, is not part of that key, so two entries naming different prefix filters under the same
 * name and sequence are treated as one.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 用于rpl策略匹配的prefix-filter配置
 *
 */

public class MatchDestPrefixFilter extends VmfMO {
	private static final long serialVersionUID = -1191944867706461999L;
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	public static final String PREFIX_NAME = "prefixName";
	
	private String name;
	private Long nodeSequence;
	private String prefixName;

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
		MatchDestPrefixFilter other = (MatchDestPrefixFilter) obj;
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
		// Long.hashCode XORs the two 32-bit halves, so nodeSequence 7L adds 7 and a sequence above
		// Integer.MAX_VALUE still yields an int; with name null the result is 961h plus that
		// value.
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

	public String getName(){
		return name;
	}

	public Long getNodeSequence(){
		return nodeSequence;
	}

	public String getPrefixName(){
		return prefixName;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence){
		this.nodeSequence = nodeSequence;
	}

	/**
	 * Accepts null or any string; nothing here validates the name.
	 */
	public void setPrefixName(String prefixName){
		this.prefixName = prefixName;
	}
}
