/*
 * Deployable IPv6 prefix list with a name, permit and deny counts, a description and a list of
 * prefix nodes. Only the name, on top of the parent's fields, takes part in equals, hashCode and
 * toString, so two lists with the same name compare equal whatever their counts or nodes. Nodes
 * are either set as a whole or appended through addIpv6PrefixFilterNodes, which creates the list
 * on first use.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 
 *         <p>
 *         创建IPv6前缀列表,指定IPv6的前缀地址相关属性。
 *         <p>
 */
public class Ipv6PrefixFilter extends DeployableMO {
	private static final long serialVersionUID = -3798544829241123435L;
	
	public static final String NAME = "name";
	/**
	 * Keys matching the field names; permitCnt and denyCnt are plain stored values and nothing in
	 * this class computes them from the node list.
	 */
	public static final String PERMIT_CNT = "permitCnt";
	public static final String DENY_CNT = "denyCnt";
	public static final String IPV6_PREFIX_FILTER_NODES = "ipv6PrefixFilterNodes";
	public static final String DESCRIPTION = "description";
	
	//前缀列表名称
	private String name;
	//允许的前缀数量
	private Long permitCnt;
	//不允许的前缀数量
	private Long denyCnt;
	
	private String description;
	
	//IPv6前缀
	private Collection<Ipv6PrefixFilterNode> ipv6PrefixFilterNodes;
	public FeatureName getFeatureName() {
		return FeatureName.RTP;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (name == null ? 0 : name.hashCode());
		// Example: parent hash h and name "a" give 31h + "a".hashCode(), that is 31h + 97; a null
		// name adds 0.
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
		builder.append("]");
		return builder.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ipv6PrefixFilter other = (Ipv6PrefixFilter) obj;
		// After the parent and class checks, the name alone decides.
		return Objects.equals(name, other.name);
	}

	public void addIpv6PrefixFilterNodes(
			Collection<Ipv6PrefixFilterNode> ipv6PrefixFilterNodes) {
		// Null and empty input both return early, leaving a null list untouched.
		if (CollectionUtils.isEmpty(ipv6PrefixFilterNodes)) {
			return;
		}
		// Created lazily, so getIpv6PrefixFilterNodes returns null until a non-empty add or a
		// setter call.
		if (null == this.ipv6PrefixFilterNodes) {
			this.ipv6PrefixFilterNodes = new ArrayList<Ipv6PrefixFilterNode>();
		}
		// Appends without duplicate checks; after setIpv6PrefixFilterNodes, it is the caller's own
		// collection that grows.
		this.ipv6PrefixFilterNodes.addAll(ipv6PrefixFilterNodes);
	}

	public String getName() {
		return name;
	}

	public Long getPermitCnt() {
		return permitCnt;
	}

	public Long getDenyCnt() {
		return denyCnt;
	}

	public String getDescription() {
		return description;
	}
	
	public Collection<Ipv6PrefixFilterNode> getIpv6PrefixFilterNodes() {
		return ipv6PrefixFilterNodes;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPermitCnt(Long permitCnt) {
		this.permitCnt = permitCnt;
	}

	public void setDenyCnt(Long denyCnt) {
		this.denyCnt = denyCnt;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIpv6PrefixFilterNodes(
			Collection<Ipv6PrefixFilterNode> ipv6PrefixFilterNodes) {
		// The reference is kept as is, not copied.
		this.ipv6PrefixFilterNodes = ipv6PrefixFilterNodes;
	}
	
}
