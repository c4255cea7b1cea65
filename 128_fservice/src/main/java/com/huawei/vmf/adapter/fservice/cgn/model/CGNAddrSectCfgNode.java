package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * CGNAddrSectCfgNode
 * 地址段配置MO
 * 
 */
public class CGNAddrSectCfgNode extends VmfMO {
	/**
	 * A section is identified by instName, instType, addrName and sectionId; start IP, end IP,
	 * mask and interface name do not affect equals or hashCode.
	 */
	private static final long serialVersionUID = 9074671647116157841L;

	/**
	 * These key strings match the field names below and must change with them.
	 */
	public static final String INSTTYPE = "instType";
	public static final String INSTNAME = "instName";
	public static final String ADDRNAME = "addrName";
	public static final String SECTIONID = "sectionId";
	public static final String SECTIONSTARTIP = "sectionStartIp";
	public static final String MASKIP = "maskIp";
	public static final String MASKLENGTH = "maskLength";
	public static final String SECTIONENDIP = "sectionEndIp";
	public static final String INTERFACENAME = "interfaceName";

	private Integer instType;
	private String instName;
	private String addrName;
	private Integer sectionId;
	private String sectionStartIp;
	private String maskIp;
	private Integer maskLength;
	private String sectionEndIp;
	private String interfaceName;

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
		// Integer boxing here still yields int arithmetic; the product wraps on overflow like an
		// int hash.
		final Integer prime = 31;
		Integer result = super.hashCode();
		// Fields are folded in the same order each time, so reordering these lines changes every
		// hash value.
		result = prime * result + ((instName == null) ? 0 : instName.hashCode());
		result = prime * result + ((instType == null) ? 0 : instType.hashCode());
		result = prime * result + ((addrName == null) ? 0 : addrName.hashCode());
		result = prime * result + ((sectionId == null) ? 0 : sectionId.hashCode());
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

		CGNAddrSectCfgNode other = (CGNAddrSectCfgNode) obj;
		// Objects.equals treats two nulls as equal, so sections with unset key fields can match
		// each other.
		return Objects.equals(instName, other.instName) 
			&& Objects.equals(instType, other.instType)
			&& Objects.equals(addrName, other.addrName) 
			&& Objects.equals(sectionId, other.sectionId);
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
	 * @Title: getInstName
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getInstName() {
		return instName;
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
	 * @Title: getSectionId
	 * @Description: Getter方法
	 * @return: Integer
	 */
	public Integer getSectionId() {
		return sectionId;
	}

	/**
	 * @Title: getSectionStartIp
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getSectionStartIp() {
		return sectionStartIp;
	}

	/**
	 * @Title: getMaskIp
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getMaskIp() {
		return maskIp;
	}

	/**
	 * @Title: getMaskLength
	 * @Description: Getter方法
	 * @return: Integer
	 */
	public Integer getMaskLength() {
		return maskLength;
	}

	/**
	 * @Title: getSectionEndIp
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getSectionEndIp() {
		return sectionEndIp;
	}

	/**
	 * @Title: getInterfaceName
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getInterfaceName() {
		return interfaceName;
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
	 * @Title: setInstName
	 * @Description: Setter方法
	 * @param: @param instName
	 */
	public void setInstName(String instName) {
		this.instName = instName;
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
	 * @Title: setSectionId
	 * @Description: Setter方法
	 * @param: @param sectionId
	 */
	public void setSectionId(Integer sectionId) {
		this.sectionId = sectionId;
	}

	/**
	 * @Title: setSectionStartIp
	 * @Description: Setter方法
	 * @param: @param sectionStartIp
	 */
	public void setSectionStartIp(String sectionStartIp) {
		this.sectionStartIp = sectionStartIp;
	}

	/**
	 * @Title: setMaskIp
	 * @Description: Setter方法
	 * @param: @param maskIp
	 */
	public void setMaskIp(String maskIp) {
		this.maskIp = maskIp;
	}

	/**
	 * @Title: setMaskLength
	 * @Description: Setter方法
	 * @param: @param maskLength
	 */
	public void setMaskLength(Integer maskLength) {
		this.maskLength = maskLength;
	}

	/**
	 * @Title: setSectionEndIp
	 * @Description: Setter方法
	 * @param: @param sectionEndIp
	 */
	public void setSectionEndIp(String sectionEndIp) {
		this.sectionEndIp = sectionEndIp;
	}

	/**
	 * @Title: setInterfaceName
	 * @Description: Setter方法
	 * @param: @param interfaceName
	 */
	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	/**
	 * Code stored in instType; NAT is 1 here, unlike CGNGroupAddressTable where NAT is 0.
	 */
	public static final class INST_TYPE_ENUM {
		private static final long serialVersionUID = 1L;
		/**
		 * NAT
		 */
		public static final Integer NAT = 1;
	}
}
