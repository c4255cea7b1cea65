/*
 * Deployable filter policy for extended community values, holding a filter type and two node
 * lists, one for basic nodes and one for advanced nodes. Identity rests only on the parent's
 * fields plus indexView, and the filter type and both lists are left out of equals, hashCode and
 * toString. Nodes are either set as a whole through the setters or appended through the add
 * methods, which create the list on first use.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.route.model.AdvExtCommunityNode;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 
 *         <p>
 *         定义扩展group类型的过滤策略。
 *         <p>
 */
public class ExtendCommunityFilter extends DeployableMO {
	private static final long serialVersionUID = 6289891899461423557L;
	
	public static final String FILTER_TYPE = "filterType";
	public static final String INDEX_VIEW = "indexView";
	public static final String EXTEND_COMMUNITY_FILTER_NODES = "extendCommunityFilterNodes";
	
	/**
	 * Codes stored in filterType: 1 for basic, 2 for advanced.
	 */
	public static final class FILTER_TYPE_ENUM{
		/** 
		 * 基本
		 */
		public static final Integer BASIC = 1;
		/** 
		 * 高级 
		 */
		public static final Integer ADVANCED = 2;			
	}
	//过滤类型，取值见FILTER_TYPE_ENUM
	private Integer filterType;
	private String indexView;
	//节点
	private Collection<ExtendCommunityFilterNode> extendCommunityFilterNodes;
	//高级过滤节点
	private Collection<AdvExtCommunityNode> advExtCommunityNodes;
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ExtendCommunityFilter other = (ExtendCommunityFilter) obj;
		// Only indexView is compared, so two filters with the same index but different node lists
		// or types are equal.
		return Objects.equals(indexView, other.indexView);
	}

	public FeatureName getFeatureName() {
		return FeatureName.RTP;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (indexView == null ? 0 : indexView.hashCode());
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
		builder.append(", indexView=");
		builder.append(indexView);
		builder.append("]");
		return builder.toString();
	}
	
	public void addAdvExtCommunityNodes(
			Collection<AdvExtCommunityNode> advExtCommunityNodes) {
		// Spring's isEmpty is true for both null and empty input, so nothing happens and a null
		// list stays null.
		if (CollectionUtils.isEmpty(advExtCommunityNodes)) {
			return;
		}
		// The list is created lazily, so until a non-empty add or a setter call the getter returns
		// null.
		if (null == this.advExtCommunityNodes) {
			this.advExtCommunityNodes = new ArrayList<AdvExtCommunityNode>();
		}
		// Appends without removing duplicates. If a collection was stored through the setter, that
		// same object grows, so the caller's collection changes too, and an unmodifiable one would
		// throw UnsupportedOperationException.
		this.advExtCommunityNodes.addAll(advExtCommunityNodes);
	}
	
	/**
	 * Same lazy-append rules as addAdvExtCommunityNodes, applied to the basic node list.
	 */
	public void addExtendCommunityFilterNodes(
			Collection<ExtendCommunityFilterNode> extendCommunityFilterNodes) {
		if (CollectionUtils.isEmpty(extendCommunityFilterNodes)) {
			return;
		}
		if (null == this.extendCommunityFilterNodes) {
			this.extendCommunityFilterNodes = new ArrayList<ExtendCommunityFilterNode>();
		}
		this.extendCommunityFilterNodes.addAll(extendCommunityFilterNodes);
	}

	public Integer getFilterType() {
		return filterType;
	}

	public String getIndexView() {
		return indexView;
	}

	public Collection<ExtendCommunityFilterNode> getExtendCommunityFilterNodes() {
		return extendCommunityFilterNodes;
	}

	public Collection<AdvExtCommunityNode> getAdvExtCommunityNodes() {
		return advExtCommunityNodes;
	}

	public void setFilterType(Integer filterType) {
		this.filterType = filterType;
	}

	public void setIndexView(String indexView) {
		this.indexView = indexView;
	}

	public void setExtendCommunityFilterNodes(
			Collection<ExtendCommunityFilterNode> extendCommunityFilterNodes) {
		// Stores the reference as given; no copy is made.
		this.extendCommunityFilterNodes = extendCommunityFilterNodes;
	}

	public void setAdvExtCommunityNodes(
			Collection<AdvExtCommunityNode> advExtCommunityNodes) {
		this.advExtCommunityNodes = advExtCommunityNodes;
	}

}
