/*
 * Holds an extended-community filter match entry of a routing policy under the RTP feature. Unlike
 * most other match classes here, the key shared by equals, hashCode and toString also includes the
 * referenced filter, extCmntyIndex, alongside the VmfMO state, name and nodeSequence. As a result,
 * two entries that differ only in the filter they point at are distinct.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 路由匹配的extcommunity-filter配置
 *
 */

public class MatchExtcommunityFilter extends VmfMO {
	private static final long serialVersionUID = 2582112132927783162L;
	public static final String NAME = "name";
	public static final String NODE_SEQUENCE = "nodeSequence";
	public static final String EXT_CMNTY_INDEX = "extCmntyIndex";

	private String name;
	private Long nodeSequence;
	/**
	 * Part of the key; setting it after the object is in a HashSet or used as a HashMap key
	 * changes its hash, and lookups then miss it.
	 */
	private String extCmntyIndex;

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

		MatchExtcommunityFilter other = (MatchExtcommunityFilter) obj;
		// All three fields must match, and each null matches only a null.
		return Objects.equals(this.name, other.name)
				&& Objects.equals(this.nodeSequence, other.nodeSequence)
				&& Objects.equals(this.extCmntyIndex, other.extCmntyIndex);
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
		// With super hash h, name null, nodeSequence 2L and extCmntyIndex null:
		// 31*(31*(31*h+0)+2)+0 = 29791h+62.
		result = prime * result + ((this.extCmntyIndex == null) ? 0:this.extCmntyIndex.hashCode());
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
				.append(", extCmntyIndex=")
				.append(this.extCmntyIndex)
				.append("]");
		return builder.toString();
	}

	public String getExtCmntyIndex(){
		return extCmntyIndex;
	}

	public String getName(){
		return name;
	}

	public Long getNodeSequence(){
		return nodeSequence;
	}

	public void setExtCmntyIndex(String extCmntyIndex){
		this.extCmntyIndex = extCmntyIndex;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setNodeSequence(Long nodeSequence){
		this.nodeSequence = nodeSequence;
	}
}
