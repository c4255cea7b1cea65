/*
 * Holds an IPv6 prefix-list binding used by a routing policy entry under the RTP feature. Identity
 * comes from the VmfMO state plus name and nodeSequence, which equals, hashCode and toString use
 * together. ipv6PrefixName holds the bound list's name and is only read and written through its
 * accessors.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 用于rpl6策略中绑定的前缀列表配置项
 *
 */

public class MatchDestPrefix6Filter extends VmfMO {
	private static final long serialVersionUID = 2465398438103628755L;
	public static final String IPV6_PREFIX_NAME = "ipv6PrefixName";
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	
	/**
	 * Not part of the key, so two entries binding different prefix lists under the same name and
	 * sequence compare equal.
	 */
	private String ipv6PrefixName;
	private String name;
	private Long nodeSequence;

	public FeatureName getFeatureName() {
		return FeatureName.RTP;
	}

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
		MatchDestPrefix6Filter other = (MatchDestPrefix6Filter) obj;
		// A null name on both sides counts as a match; null on one side only does not.
		return Objects.equals(this.name, other.name)
				&& Objects.equals(this.nodeSequence, other.nodeSequence);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Null fields contribute 0, so an entry with both key fields null hashes to 961 times the
		// superclass hash.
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

	public String getIpv6PrefixName(){
		return ipv6PrefixName;
	}

	public String getName(){
		return name;
	}

	public Long getNodeSequence(){
		return nodeSequence;
	}

	public void setIpv6PrefixName(String ipv6PrefixName){
		this.ipv6PrefixName = ipv6PrefixName;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence){
		this.nodeSequence = nodeSequence;
	}
}
