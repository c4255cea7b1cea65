package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * CGNInstAddrCfgNode
 * 地址池配置MO
 * 
 */
public class CGNInstAddrCfgNode extends VmfMO {
	/**
	 * A pool is identified by instName, instType and addrName; addrType, groupId and the section
	 * list do not affect equals or hashCode.
	 */
	private static final long serialVersionUID = -3237235957196554839L;

	public static final String INSTTYPE = "instType";

	public static final String INSTNAME = "instName";

	public static final String ADDRTYPE = "addrType";

	public static final String ADDRNAME = "addrName";

	public static final String GROUPID = "groupId";

	/**
	 * Key string for the child section list; it matches the field name including its lower-case
	 * leading letter.
	 */
	public static final String CGN_ADDR_SECT_CFG_NODE = "cGNAddrSectCfgNodes";

	private Integer instType;
	private String instName;
	private Integer addrType;
	private String addrName;
	private Integer groupId;

	private Collection<CGNAddrSectCfgNode> cGNAddrSectCfgNodes;

	/**
	 * @return the cGNAddrSectCfgNodes
	 */
	public Collection<CGNAddrSectCfgNode> getCGNAddrSectCfgNodes() {
		return cGNAddrSectCfgNodes;
	}

	/**
	 * @param cGNAddrSectCfgNodes
	 *            the cGNAddrSectCfgNodes to set
	 */
	public void setCGNAddrSectCfgNodes(Collection<CGNAddrSectCfgNode> cGNAddrSectCfgNodes) {
		this.cGNAddrSectCfgNodes = cGNAddrSectCfgNodes;
	}

	/**
	 * Add CGNAddrSectCfgNode
	 * 
	 * @param cGNAddrSectCfgNodes
	 *            待添加的Node
	 */
	public void addCGNAddrSectCfgNodes(Collection<CGNAddrSectCfgNode> cGNAddrSectCfgNodes) {
		// A null or empty argument leaves the list as it was, so a null list stays null.
		if (CollectionUtils.isEmpty(cGNAddrSectCfgNodes)) {
			return;
		}
		// The list is created on first add only; later adds append to whatever collection is held,
		// including one passed to the setter.
		if (null == this.cGNAddrSectCfgNodes) {
			this.cGNAddrSectCfgNodes = new ArrayList<>();
		}
		// Duplicates are kept: addAll does not check whether an equal node is already present.
		this.cGNAddrSectCfgNodes.addAll(cGNAddrSectCfgNodes);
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
		// Hash order here is addrName, instName, instType; equals checks the same three fields.
		result = prime * result + ((addrName == null) ? 0 : addrName.hashCode());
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
		
		CGNInstAddrCfgNode other = (CGNInstAddrCfgNode) obj;
		return Objects.equals(instName, other.instName) 
			&& Objects.equals(instType, other.instType)
			&& Objects.equals(addrName, other.addrName);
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
	 * @Title: getAddrType
	 * @Description: Getter方法
	 * @return: Integer
	 */
	public Integer getAddrType() {
		return addrType;
	}

	/**
	 * @Title: setAddrType
	 * @Description: Setter方法
	 * @param: @param addrType
	 */
	public void setAddrType(Integer addrType) {
		this.addrType = addrType;
	}

	/**
	 * @Title: getAddrName
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getAddrName() {
		return addrName;
	}

	/**
	 * @Title: setAddrName
	 * @Description: Setter方法
	 * @param: @param addrName
	 */
	public void setAddrName(String addrName) {
		this.addrName = addrName;
	}

	/**
	 * @Title: getGroupId
	 * @Description: Getter方法
	 * @return: Integer
	 */
	public Integer getGroupId() {
		return groupId;
	}

	/**
	 * @Title: setGroupId
	 * @Description: Setter方法
	 * @param: @param groupId
	 */
	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	/**
	 * Codes stored in addrType: 1, 2 or 3.
	 */
	public static final class ADDR_TYPE_ENUM {
		private static final long serialVersionUID = 1L;
		/**
		 * NORMAL
		 */
		public static final Integer NORMAL = 1;
		/**
		 * UNNUMBERED
		 */
		public static final Integer UNNUMBERED = 2;
		/**
		 * GLOBAL
		 */
		public static final Integer GLOBAL = 3;
	}

	public static final class INST_TYPE_ENUM {
		private static final long serialVersionUID = 1L;
		/**
		 * NAT
		 */
		public static final Integer NAT = 1;
	}
}
