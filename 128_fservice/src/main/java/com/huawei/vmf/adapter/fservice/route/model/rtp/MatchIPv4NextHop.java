/*
 * Holds an IPv4 next-hop match entry of a routing policy under the RTP feature. It carries a
 * matchType, for which MATCH_TYPE_ENUM names MATCH_NHOP_ACL (1) and MATCH_NHOP_PF (0), together
 * with aclNameOrNum and prefixName. equals, hashCode and toString use only the VmfMO state plus
 * name and nodeSequence. So matchType, aclNameOrNum and prefixName never affect identity or
 * printed output.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * ip策略下一跳匹配的配置
 *
 */

public class MatchIPv4NextHop extends VmfMO {
	private static final long serialVersionUID = 4148621844744793021L;
	public static final String ACL_NAME_OR_NUM = "aclNameOrNum";
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	public static final String MATCH_TYPE = "matchType";
	public static final String PREFIX_NAME = "prefixName";
	
	private String aclNameOrNum;
	/**
	 * Boxed Integer; null means unset.
	 */
	private Integer matchType; //Specify matching rule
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
		MatchIPv4NextHop other = (MatchIPv4NextHop) obj;
		// Two entries that differ only in matchType, aclNameOrNum or prefixName compare equal.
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
		result = prime * result + ((this.nodeSequence == null) ? 0:this.nodeSequence.hashCode());
		// With name null and nodeSequence 6L the result is 961h+6 for super hash h.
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

	public String getAclNameOrNum(){
		return aclNameOrNum;
	}

	public Integer getMatchType(){
		return matchType;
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

	public void setAclNameOrNum(String aclNameOrNum){
		this.aclNameOrNum = aclNameOrNum;
	}

	/**
	 * Stores any Integer, including null or a number other than the two MATCH_TYPE_ENUM values.
	 */
	public void setMatchType(Integer matchType){
		this.matchType = matchType;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence){
		this.nodeSequence = nodeSequence;
	}

	public void setPrefixName(String prefixName){
		this.prefixName = prefixName;
	}

	/**
	 * Holds the two matchType values as Integer constants; compare them with equals, since == on
	 * Integer objects tests identity.
	 */
	public final static class MATCH_TYPE_ENUM {
		private static final long serialVersionUID = 1L;
		public final static Integer MATCH_NHOP_ACL = 1;
		public final static Integer MATCH_NHOP_PF = 0;
	}
}
