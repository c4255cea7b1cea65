/*
 * One entry of an IPv6 prefix list: a match mode, an address with mask length, a network-only
 * flag, and greater-equal and less-equal bounds. Entries are identified by list name and node
 * sequence on top of the parent's fields, and only those appear in equals, hashCode and toString.
 * Address and bounds do not, so two entries at the same position compare equal even with different
 * prefixes. Each value is stored as given, with no range or consistency check.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 *         <p>
 *         定义IPv6地址前缀列表过滤器.
 *         <p>
 */
public class Ipv6PrefixFilterNode extends VmfMO {
	private static final long serialVersionUID = -6480266361321835763L;
	
	/**
	 * Keys matching the field names one to one.
	 */
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	public static final String MATCH_MODE = "matchMode";
	public static final String ADDRESS = "address";
	public static final String MASK_LENGTH = "maskLength";
	public static final String MATCH_NETWORK = "matchNetwork";
	public static final String GREATER_EQUAL = "greaterEqual";
	public static final String LESS_EQUAL = "lessEqual";
	
	/**
	 * 匹配模式
	 */
	public static final class MATCH_MODE_ENUM{
		private static final long serialVersionUID = 1L;
		/** 允许匹配过滤条件的路由。*/
		public static final Integer PERMIT	= 1;
		/** 不允许匹配过滤条件的路由。*/
		public static final Integer DENY	= 2;
	}
	//IPv6前缀列表名称
	private String name;
	//匹配顺序
	private Long nodeSequence;

	/**
	 * Meant to hold a MATCH_MODE_ENUM code, but any Integer, including null, is accepted.
	 */
	private Integer matchMode;
	//IPv6地址
	private String address;
	//地址掩码长度
	private Integer maskLength;
	//仅匹配网络地址
	private Boolean matchNetwork;
	//匹配大于等于指定ipv6前缀的前缀
	private Integer greaterEqual;
	//匹配小于等于指定ipv6前缀的前缀
	private Integer lessEqual;
	public FeatureName getFeatureName() {
		return FeatureName.RTP;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (name == null ? 0 : name.hashCode());
		// Example: parent hash h, name null and nodeSequence 3 give (31h + 0) * 31 + 3.
		result = prime * result + (nodeSequence == null ? 0 : nodeSequence.hashCode());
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
		builder.append("]");
		return builder.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Parent fields must match first; then the exact class, list name and sequence decide.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ipv6PrefixFilterNode other = (Ipv6PrefixFilterNode) obj;
		return Objects.equals(name, other.name) &&
				Objects.equals(nodeSequence, other.nodeSequence);
	}

	public String getName() {
		return name;
	}

	public Long getNodeSequence() {
		return nodeSequence;
	}

	public Integer getMatchMode() {
		return matchMode;
	}

	public String getAddress() {
		return address;
	}

	public Integer getMaskLength() {
		return maskLength;
	}

	public Boolean getMatchNetwork() {
		// Boxed Boolean, so null is possible as well as true and false.
		return matchNetwork;
	}

	public Integer getGreaterEqual() {
		return greaterEqual;
	}

	public Integer getLessEqual() {
		return lessEqual;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence) {
		this.nodeSequence = nodeSequence;
	}

	public void setMatchMode(Integer matchMode) {
		this.matchMode = matchMode;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setMaskLength(Integer maskLength) {
		this.maskLength = maskLength;
	}

	public void setMatchNetwork(Boolean matchNetwork) {
		this.matchNetwork = matchNetwork;
	}

	public void setGreaterEqual(Integer greaterEqual) {
		this.greaterEqual = greaterEqual;
	}

	public void setLessEqual(Integer lessEqual) {
		this.lessEqual = lessEqual;
	}

}
