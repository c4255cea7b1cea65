package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * BGP上报policy模型
 *
 */
public class SRPolicyInfo extends VmfMO {

	/**
	 * Changing this value makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = -62557313844194600L;

	// 地址族类型
	public static final String AF_TYPE = "afType";
	
	// 隧道类型
	public static final String TUNNEL_TYPE = "tunnelType";

	// tunnel name
	public static final String TUNNEL_NAME = "tunnelName";

	// color
	public static final String COLOR = "color";

	// EndPoint
	public static final String NEXT_HOP = "nextHop";

	// 地址族类型
	private Integer afType;
	
	// 隧道类型
	private Integer tunnelType;

	// tunnel name
	private String tunnelName;

	// color
	private Long color;

	// EndPoint
	private String nextHop;

	/**
	 * This model is grouped under L3VPN, the same as the other route models in this package.
	 */
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.L3VPN;
	}

	/**
	 * The hash mixes in only the five fields that equals compares. Each null field
	 * contributes 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((afType == null) ? 0 : afType.hashCode());
		result = prime * result
				+ ((tunnelName == null) ? 0 : tunnelName.hashCode());
		result = prime * result
				+ ((tunnelType == null) ? 0 : tunnelType.hashCode());
		result = prime * result + ((color == null) ? 0 : color.hashCode());
		result = prime * result + ((nextHop == null) ? 0 : nextHop.hashCode());
		return result;
	}

	/**
	 * Unlike the sibling models, the null check is done here directly. Only these five fields
	 * decide equality, and subclasses never equal this class because getClass is compared.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		SRPolicyInfo other = (SRPolicyInfo) obj;
		return Objects.equals(afType, other.afType)
				&& Objects.equals(tunnelName, other.tunnelName)
				&& Objects.equals(tunnelType, other.tunnelType)
				&& Objects.equals(color, other.color)
				&& Objects.equals(nextHop, other.nextHop);
	}

	/**
	 * The printed label differs from the class name, so log searches must use the label as
	 * printed. The superclass ids are not included.
	 */
	@Override
	public String toString() {
		return "BgpLspInfo [afType=" + afType + ", tunnelName=" + tunnelName
				+ ", tunnelType=" + tunnelType + ", color=" + color
				+ ", nextHop=" + nextHop + "]";
	}

	/**
	 * 获取 afType 的值
	 * 
	 * @return 返回 afType 的值
	 */
	public Integer getAfType() {
		return afType;
	}

	/**
	 * 获取 tunnelName 的值
	 * 
	 * @return 返回 tunnelName 的值
	 */
	public String getTunnelName() {
		return tunnelName;
	}

	/**
	 * 获取 tunnelType 的值
	 * 
	 * @return 返回 tunnelType 的值
	 */
	public Integer getTunnelType() {
		return tunnelType;
	}

	/**
	 * 获取 color 的值
	 * 
	 * @return 返回 color 的值
	 */
	public Long getColor() {
		return color;
	}

	/**
	 * 获取 nextHop 的值
	 * 
	 * @return 返回 nextHop 的值
	 */
	public String getNextHop() {
		return nextHop;
	}

	/**
	 * 设置 afType 的值
	 * 
	 * @param afType
	 *            afType 的值
	 */
	public void setAfType(Integer afType) {
		this.afType = afType;
	}

	/**
	 * 设置 tunnelName 的值
	 * 
	 * @param tunnelName
	 *            tunnelName 的值
	 */
	public void setTunnelName(String tunnelName) {
		this.tunnelName = tunnelName;
	}

	/**
	 * 设置 tunnelType 的值
	 * 
	 * @param tunnelType
	 *            tunnelType 的值
	 */
	public void setTunnelType(Integer tunnelType) {
		this.tunnelType = tunnelType;
	}

	/**
	 * 设置 color 的值
	 * 
	 * @param color
	 *            color 的值
	 */
	public void setColor(Long color) {
		this.color = color;
	}

	/**
	 * 设置 nextHop 的值
	 * 
	 * @param nextHop
	 *            nextHop 的值
	 */
	public void setNextHop(String nextHop) {
		this.nextHop = nextHop;
	}

}
