/*
 * Models a CGN service instance that owns three child collections: NAT service-group nodes,
 * address-pool nodes and outbound nodes. Each collection can be replaced whole through its setter,
 * or grown through an add method that creates an ArrayList on first use. Identity for equals and
 * hashCode is the VmfMO state plus instName and instType.
 */
package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * CGNInstanceCfgNode
 * 业务实例MO
 * 
 */
public class CGNInstanceCfgNode extends VmfMO {
	private static final long serialVersionUID = -632546903687058151L;

	public static final String INSTTYPE = "instType";

	public static final String INSTNAME = "instName";

	public static final String ADDRTYPE = "instGlobalId";

	/**
	 * These keys hold the property names of the three child collections and match the field names
	 * below.
	 */
	public static final String NAT_INST_SG_CFG_NODES = "nATInstSgCfgNodes";
	public static final String CGN_INST_ADDR_CFG_NODES = "cGNInstAddrCfgNodes";
	public static final String CGN_OUT_BOUND_CFG_NODES = "cGNOutBoundCfgNodes";

	private Integer instType;

	private String instName;

	private Integer instGlobalId;

	/**
	 * Each child collection starts null, and each getter returns the stored reference itself, so
	 * callers see null until a setter or add method has run.
	 */
	private Collection<NATInstSgCfgNode> nATInstSgCfgNodes;
	private Collection<CGNInstAddrCfgNode> cGNInstAddrCfgNodes;
	private Collection<CGNOutBoundCfgNode> cGNOutBoundCfgNodes;

	/**
	 * @return the nATInstSgCfgNodes
	 */
	public Collection<NATInstSgCfgNode> getNATInstSgCfgNodes() {
		return nATInstSgCfgNodes;
	}

	/**
	 * @param nATInstSgCfgNodes
	 *            the nATInstSgCfgNodes to set
	 */
	public void setNATInstSgCfgNodes(Collection<NATInstSgCfgNode> nATInstSgCfgNodes) {
		// Replaces the whole collection and drops any nodes added earlier; the caller's collection
		// is stored by reference, not copied.
		this.nATInstSgCfgNodes = nATInstSgCfgNodes;
	}

	/**
	 * @return the cGNInstAddrCfgNodes
	 */
	public Collection<CGNInstAddrCfgNode> getCGNInstAddrCfgNodes() {
		return cGNInstAddrCfgNodes;
	}

	/**
	 * @param cGNInstAddrCfgNodes
	 *            the cGNInstAddrCfgNodes to set
	 */
	public void setCGNInstAddrCfgNodes(Collection<CGNInstAddrCfgNode> cGNInstAddrCfgNodes) {
		this.cGNInstAddrCfgNodes = cGNInstAddrCfgNodes;
	}

	/**
	 * @return the cGNOutBoundCfgNodes
	 */
	public Collection<CGNOutBoundCfgNode> getCGNOutBoundCfgNodes() {
		return cGNOutBoundCfgNodes;
	}

	/**
	 * @param cGNOutBoundCfgNodes
	 *            the cGNOutBoundCfgNodes to set
	 */
	public void setCGNOutBoundCfgNodes(Collection<CGNOutBoundCfgNode> cGNOutBoundCfgNodes) {
		this.cGNOutBoundCfgNodes = cGNOutBoundCfgNodes;
	}

	/**
	 * Add NATInstSgCfgNode
	 * 
	 * @param nATInstSgCfgNodes
	 *            待添加的Node
	 */
	public void addNATInstSgCfgNodes(Collection<NATInstSgCfgNode> nATInstSgCfgNodes) {
		// A null or empty argument returns early, so a collection that was never filled stays null
		// rather than becoming an empty list.
		if (CollectionUtils.isEmpty(nATInstSgCfgNodes)) {
			return;
		}
		// The list is created only when the first non-empty batch arrives; after that, new nodes
		// are appended to whatever collection is stored, with duplicates kept.
		if (null == this.nATInstSgCfgNodes) {
			this.nATInstSgCfgNodes = new ArrayList<>();
		}
		this.nATInstSgCfgNodes.addAll(nATInstSgCfgNodes);
	}

	/**
	 * Add CGNInstAddrCfgNode
	 * 
	 * @param cGNInstAddrCfgNodes
	 *            待添加的Node
	 */
	public void addCGNInstAddrCfgNodes(Collection<CGNInstAddrCfgNode> cGNInstAddrCfgNodes) {
		// Uses the same null/empty guard and lazy list creation as addNATInstSgCfgNodes, here for
		// the address-pool nodes.
		if (CollectionUtils.isEmpty(cGNInstAddrCfgNodes)) {
			return;
		}
		if (null == this.cGNInstAddrCfgNodes) {
			this.cGNInstAddrCfgNodes = new ArrayList<>();
		}
		this.cGNInstAddrCfgNodes.addAll(cGNInstAddrCfgNodes);
	}

	/**
	 * Add CGNOutBoundCfgNode
	 * 
	 * @param cGNOutBoundCfgNodes
	 *            待添加的Node
	 */
	public void addCGNOutBoundCfgNodes(Collection<CGNOutBoundCfgNode> cGNOutBoundCfgNodes) {
		// Follows the same pattern for outbound nodes; for example, adding two nodes and then one
		// more leaves three, in insertion order when the list was created here.
		if (CollectionUtils.isEmpty(cGNOutBoundCfgNodes)) {
			return;
		}
		if (null == this.cGNOutBoundCfgNodes) {
			this.cGNOutBoundCfgNodes = new ArrayList<>();
		}
		this.cGNOutBoundCfgNodes.addAll(cGNOutBoundCfgNodes);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.vmf.adapter.fservice.model.VmfMO#getFeatureName()
	 */
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.CGN;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final Integer prime = 31;
		Integer result = super.hashCode();
		// Only instName and instType feed the hash, matching the fields that equals compares, and
		// a null field adds 0.
		result = prime * result + ((instName == null) ? 0 : instName.hashCode());
		result = prime * result + ((instType == null) ? 0 : instType.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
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

		CGNInstanceCfgNode other = (CGNInstanceCfgNode) obj;
		// instGlobalId and the child collections are left out, so two instances with the same name
		// and type are equal whatever their children.
		return Objects.equals(instName, other.instName) && Objects.equals(instType, other.instType);
	}

	/**
	 * @Title: getInstType
	 * @Description: Getter方法
	 * @return: Integer
	 */
	public Integer getInstType() {
		return instType;
	}

	/**
	 * @Title: setInstType
	 * @Description: Setter方法
	 * @param: @param instType
	 */
	public void setInstType(Integer instType) {
		this.instType = instType;
	}

	/**
	 * @Title: getInstName
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getInstName() {
		return instName;
	}

	/**
	 * @Title: setInstName
	 * @Description: Setter方法
	 * @param: @param instName
	 */
	public void setInstName(String instName) {
		this.instName = instName;
	}

	/**
	 * @Title: getInstGlobalId
	 * @Description: Getter方法
	 * @return: Integer
	 */
	public Integer getInstGlobalId() {
		return instGlobalId;
	}

	/**
	 * @Title: setInstGlobalId
	 * @Description: Setter方法
	 * @param: @param instGlobalId
	 */
	public void setInstGlobalId(Integer instGlobalId) {
		this.instGlobalId = instGlobalId;
	}

	/**
	 * Integer codes for instType; NAT is 1 here, whereas CGNInstanceTable uses 0 for NAT.
	 */
	public static final class INST_TYPE_ENUM {
		/**
		 * NAT
		 */
		public static final Integer NAT = 1;
		/**
		 * DS_LITE
		 */
		public static final Integer DS_LITE = 2;
		public static final Integer NAT64 = 3;
	}
}
