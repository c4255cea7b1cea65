/*
 * Holds an IPv6 next-hop match entry of a routing policy under the RTP feature, with
 * ipv6PrefixName naming the prefix list to match. equals, hashCode and toString key on the VmfMO
 * state plus name and nodeSequence, and ipv6PrefixName stays outside that key.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * ipv6策略下一跳匹配的配置
 *
 */

public class MatchIPv6NextHop extends VmfMO {

	private static final long serialVersionUID = 8152634032047983051L;
	public static final String IPV6_PREFIX_NAME = "ipv6PrefixName";
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	
	private String ipv6PrefixName;
	/**
	 * Declared before name, but hashCode folds name first; the order inside hashCode, not the
	 * declaration order, decides the hash value.
	 */
	private Long nodeSequence;
	private String name;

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

		MatchIPv6NextHop other = (MatchIPv6NextHop) obj;
		// Entries that name different IPv6 prefix lists under the same name and sequence compare
		// equal.
		return Objects.equals(this.name, other.name)
				&& Objects.equals(this.nodeSequence, other.nodeSequence);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// With super hash h, name null and nodeSequence 4L the result is 31*(31*h+0)+4 = 961h+4.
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

	public Long getNodeSequence(){
		return nodeSequence;
	}

	public String getName(){
		return name;
	}

	public void setIpv6PrefixName(String ipv6PrefixName){
		this.ipv6PrefixName = ipv6PrefixName;
	}

	public void setNodeSequence(Long nodeSequence){
		this.nodeSequence = nodeSequence;
	}

	/**
	 * Part of the key, so renaming an object that is already in a hash-based collection makes
	 * later lookups miss it.
	 */
	public void setName(String name){
		this.name = name;
	}
}
