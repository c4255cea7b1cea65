/*
 * Holds one community-filter match entry of a routing policy as a mutable bean under the RTP
 * feature, with device and VR identity inherited from VmfMO. equals, hashCode and toString share
 * one key: the superclass state plus name, nodeSequence and cmntyNameOrNum. The two boolean flags,
 * wholeMatch and sortMatch, are carried through their accessors but are never compared, hashed or
 * printed.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 路由匹配的community-filter配置
 *
 */

public class MatchCommunityFilter extends VmfMO {
	private static final long serialVersionUID = 1834943349235720234L;
	/**
	 * Each public constant's string is spelled exactly like one private field below it.
	 */
	public static final String CMNTY_NAME_OR_NUM = "cmntyNameOrNum";
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	public static final String WHOLE_MATCH = "wholeMatch";
	public static final String SORT_MATCH = "sortMatch";
	
	private String cmntyNameOrNum;
	private String name;
	private Long nodeSequence;
	/**
	 * Boxed Booleans, so null stands for unset; neither flag takes part in equals, hashCode or
	 * toString.
	 */
	private Boolean wholeMatch;
	private Boolean sortMatch;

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
		MatchCommunityFilter other = (MatchCommunityFilter) obj;
		// Two entries with the same superclass state, name, nodeSequence and cmntyNameOrNum are
		// equal even when their wholeMatch or sortMatch flags differ.
		return Objects.equals(this.name, other.name)
				&& Objects.equals(this.nodeSequence, other.nodeSequence)
				&& Objects.equals(this.cmntyNameOrNum, other.cmntyNameOrNum);
	}

	public FeatureName getFeatureName() {
		return FeatureName.RTP;
	}

	@Override
	public int hashCode() {
		// Folds the same three fields as equals, so equal objects hash alike; with super hash h,
		// name null, nodeSequence 3L and cmntyNameOrNum null: 31*(31*(31*h+0)+3)+0 = 29791h+93,
		// and int overflow wraps silently.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
		result = prime * result + ((this.nodeSequence == null) ? 0:this.nodeSequence.hashCode());
		result = prime * result + ((this.cmntyNameOrNum == null) ? 0:this.cmntyNameOrNum.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName());
		// Prints the inherited devID and vrID, then the three key fields; the two flags are left
		// out.
		builder.append("[devID=")
				.append(getDevID())
				.append(", vrID=")
				.append(getVrID())
				.append(", name=")
				.append(this.name)
				.append(", nodeSequence=")
				.append(this.nodeSequence)
				.append(", cmntyNameOrNum=")
				.append(this.cmntyNameOrNum)
				.append("]");
		return builder.toString();
	}

	public String getCmntyNameOrNum(){
		return cmntyNameOrNum;
	}

	public String getName(){
		return name;
	}

	public Long getNodeSequence(){
		return nodeSequence;
	}

	public Boolean getWholeMatch(){
		return wholeMatch;
	}

	public Boolean getSortMatch(){
		return sortMatch;
	}

	public void setCmntyNameOrNum(String cmntyNameOrNum){
		this.cmntyNameOrNum = cmntyNameOrNum;
	}
	
	public void setName(String name){
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence){
		this.nodeSequence = nodeSequence;
	}

	public void setWholeMatch(Boolean wholeMatch){
		this.wholeMatch = wholeMatch;
	}

	public void setSortMatch(Boolean sortMatch){
		this.sortMatch = sortMatch;
	}
}
