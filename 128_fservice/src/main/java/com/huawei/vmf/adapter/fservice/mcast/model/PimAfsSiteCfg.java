/*
 * Models PIM settings for a whole VRF and address family as a deployable object tagged PIM, keyed
 * by the parent comparison plus vrfName and addressFamily. It owns a collection of PimAfsStaticRp
 * entries, filled lazily by addPimAfsStaticRps or replaced through the setter, plus an SSM policy
 * name; neither takes part in equality or hashing.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class PimAfsSiteCfg extends DeployableMO {

	/**
	 * 默认序列化ID
	 */
	private static final long serialVersionUID = -7069778374686562307L;

	private Integer addressFamily;// 地址族类型
	/**
	 * Stays null until a non-empty batch arrives through addPimAfsStaticRps or a collection is set
	 * directly.
	 */
	private Collection<PimAfsStaticRp> pimAfsStaticRps;// 静态RP配置
	private String vrfName;// vrf名字
	private String ssmPlyName;// 组播策略名字

	// 属性名称定义
	/**
	 * VRF名字
	 */
	public static final String VRF_NAME = "vrfName";
	/**
	 * 地址族类型
	 */
	public static final String ADDRESS_FAMILY = "addressFamily";
	/**
	 * 静态RP配置
	 */
	public static final String PIM_AFS_STATIC_RPS = "pimAfsStaticRps";

	/**
	 * 组播策略名字
	 */
	public static final String SSM_PLY_NAME = "ssmPlyName";

	/**
	 * Null or empty input returns at once; otherwise the list is created on first use and the
	 * batch appended, keeping duplicates when the field holds an ArrayList.
	 */
	public void addPimAfsStaticRps(Collection<PimAfsStaticRp> pimAfsStaticRps) {
		if (CollectionUtils.isEmpty(pimAfsStaticRps)) {
			return;
		}
		if (null == this.pimAfsStaticRps) {
			this.pimAfsStaticRps = new ArrayList<PimAfsStaticRp>();
		}
		this.pimAfsStaticRps.addAll(pimAfsStaticRps);
	}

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
		PimAfsSiteCfg other = (PimAfsSiteCfg) obj;
		// Only the two key fields are checked beyond the parent comparison, so a differing RP list
		// or policy name does not make two objects unequal.
		return Objects.equals(vrfName, other.vrfName) && Objects.equals(addressFamily, other.addressFamily);
	}

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.PIM;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Folds vrfName then addressFamily into the parent hash with factor 31, nulls adding 0,
		// matching the fields equals compares.
		result = prime * result + (vrfName == null ? 0 : vrfName.hashCode());
		result = prime * result + (addressFamily == null ? 0 : addressFamily.hashCode());
		return result;
	}

	public Integer getAddressFamily() {
		return addressFamily;
	}

	public Collection<PimAfsStaticRp> getPimAfsStaticRps() {
		return pimAfsStaticRps;
	}

	public String getVrfName() {
		return vrfName;
	}

	public String getSsmPlyName() {
		return ssmPlyName;
	}

	public void setAddressFamily(Integer addressFamily) {
		this.addressFamily = addressFamily;
	}

	public void setPimAfsStaticRps(Collection<PimAfsStaticRp> pimAfsStaticRps) {
		this.pimAfsStaticRps = pimAfsStaticRps;
	}

	public void setVrfName(String vrfName) {
		this.vrfName = vrfName;
	}

	public void setSsmPlyName(String ssmPlyName) {
		this.ssmPlyName = ssmPlyName;
	}

	public static final class ADDRESS_FAMILY_ENUM {
		public static final Integer IPV6UNICAST = 1;
		public static final Integer IPV4UNICAST = 0;
		private static final long serialVersionUID = 1L;

	}

}
