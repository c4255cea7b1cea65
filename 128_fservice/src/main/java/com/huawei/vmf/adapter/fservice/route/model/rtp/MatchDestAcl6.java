/*
 * Holds an ACL6 match entry of a routing policy under the RTP feature. The key used by equals,
 * hashCode and toString is the VmfMO state plus name and nodeSequence; aclNameOrNum names the
 * referenced ACL and stays outside that key.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 路由匹配的acl6配置
 *
 */

public class MatchDestAcl6 extends VmfMO {
	private static final long serialVersionUID = -3183044941981087428L;
	public static final String ACL_NAME_OR_NUM = "aclNameOrNum";
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	
	/**
	 * Outside equals and hashCode, so it can be changed on an object held in a HashSet or used as
	 * a HashMap key without breaking lookup; changing name or nodeSequence there would.
	 */
	private String aclNameOrNum;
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
		MatchDestAcl6 other = (MatchDestAcl6) obj;
		// Objects.equals compares Long values, so two separately boxed 100L sequences match and
		// two nulls match too.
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
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName());
		// Prints the inherited devID and vrID, then the key fields; aclNameOrNum is not shown.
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

	public String getName(){
		return name;
	}

	public Long getNodeSequence(){
		return nodeSequence;
	}

	public void setAclNameOrNum(String aclNameOrNum){
		this.aclNameOrNum = aclNameOrNum;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence){
		this.nodeSequence = nodeSequence;
	}
}
