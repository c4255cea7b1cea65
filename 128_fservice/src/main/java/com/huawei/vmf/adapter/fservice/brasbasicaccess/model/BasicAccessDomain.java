/*
 * Holds one basic access domain: its name as key, the user group and RADIUS server group it refers
 * to, the bound address pools and four address-usage thresholds. equals and hashCode depend on
 * domainName plus the superclass's own comparison, while toString prints every attribute together
 * with devID and vrID from the superclass. Pools are either replaced by the setter or appended
 * through addBindIPPools.
 */
package com.huawei.vmf.adapter.fservice.brasbasicaccess.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 基础接入域
 *  
 */
public class BasicAccessDomain extends VmfMO {
	private static final long serialVersionUID = -5060348948299771845L;
	/**
	 * 普通属性定义
	 */
	public static final String DOMAIN_NAME = "domainName";

	public static final String USER_GROUP_NAME = "userGroupName";

	public static final String BIND_IPPOOLS = "bindIPPools";

	public static final String ACCOUNT_COPY_RADIUS_SERVER = "accountCopyRadiusServer";

	public static final String IP_USAGE_WARNING_UP_LIMIT = "ipUsageWarningUpLimit";

	public static final String IP_USAGE_WARNING_LOW_LIMIT = "ipUsageWarningLowLimit";

	public static final String PUBLIC_IP_POOL_USAGE_LOW_THRESHOLD = "publicIpPoolUsageLowThreshold";

	public static final String PUBLIC_IP_POOL_USAGE_HIGH_THRESHOLD = "publicIpPoolUsageHighThreshold";

	/**
	 * 索引属性定义
	 */
	// 域名称
	private String domainName;
	/**
	 * 普通属性
	 */
	// 组名称
	private String userGroupName;
	// 地址池列表
	private Collection<BindIPPool> bindIPPools;
	// radius服务器组的名称
	private String accountCopyRadiusServer;
	// 基础接入虚接口地址使用率上门限
	private Integer ipUsageWarningUpLimit;
	// 基础接入域地址使用率下门限
	private Integer ipUsageWarningLowLimit;
	// 公网地址池使用率低阈值
	private Integer publicIpPoolUsageLowThreshold;
	// 公网地址池使用率高阈值
	private Integer publicIpPoolUsageHighThreshold;

	/**
	 * Appends pools; null or empty input does nothing and leaves the field possibly null, and the
	 * list is made only when there is something to add.
	 */
	public void addBindIPPools(Collection<BindIPPool> bindIPPools) {
		if (CollectionUtils.isEmpty(bindIPPools)) {
			return;
		}

		if (null == this.bindIPPools) {
			this.bindIPPools = new ArrayList<BindIPPool>();
		}

		// No check for repeats: adding the same pool twice stores it twice, though BindIPPool
		// equality would treat them as equal.
		this.bindIPPools.addAll(bindIPPools);
	}
	
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.BRASBASICACCESS;
	}

	/**
	 * Hash uses the superclass hash and domainName only, so it stays consistent with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((domainName == null) ? 0 : domainName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Exact class match; subclasses never compare equal.
		if (getClass() != obj.getClass())
			return false;
		BasicAccessDomain other = (BasicAccessDomain) obj;
		// Two domains with the same name are equal even if their pools or thresholds differ.
		return Objects.equals(domainName, other.domainName);
	}

	/**
	 * Builds a one-line dump such as BasicAccessDomain [devID=1, vrID=0, domainName=d1, ...]; the
	 * pool list prints through the collection's own toString, and unset fields show as null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BasicAccessDomain [devID=").append(this.getDevID());
		builder.append(", vrID=").append(this.getVrID());
		builder.append(", domainName=").append(domainName);
		builder.append(", userGroupName=").append(userGroupName);
		builder.append(", bindIPPools=").append(bindIPPools);
		builder.append(", accountCopyRadiusServer=").append(accountCopyRadiusServer);
		builder.append(", ipUsageWarningUpLimit=").append(ipUsageWarningUpLimit);
		builder.append(", ipUsageWarningLowLimit=").append(ipUsageWarningLowLimit);
		builder.append(", publicIpPoolUsageLowThreshold=").append(publicIpPoolUsageLowThreshold);
		builder.append(", publicIpPoolUsageHighThreshold=").append(publicIpPoolUsageHighThreshold);
		builder.append("]");
		return builder.toString();
	}
	public String getDomainName() {
		return domainName;
	}

	public String getUserGroupName() {
		return userGroupName;
	}

	/**
	 * Returns the live collection, or null if pools were never set or added.
	 */
	public Collection<BindIPPool> getBindIPPools() {
		return bindIPPools;
	}

	public String getAccountCopyRadiusServer() {
		return accountCopyRadiusServer;
	}

	public Integer getIpUsageWarningUpLimit() {
		return ipUsageWarningUpLimit;
	}

	public Integer getIpUsageWarningLowLimit() {
		return ipUsageWarningLowLimit;
	}

	public Integer getPublicIpPoolUsageLowThreshold() {
		return publicIpPoolUsageLowThreshold;
	}

	public Integer getPublicIpPoolUsageHighThreshold() {
		return publicIpPoolUsageHighThreshold;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public void setUserGroupName(String userGroupName) {
		this.userGroupName = userGroupName;
	}

	/**
	 * Stores the given collection by reference, so later addBindIPPools calls write into it.
	 */
	public void setBindIPPools(Collection<BindIPPool> bindIPPools) {
		this.bindIPPools = bindIPPools;
	}

	public void setAccountCopyRadiusServer(String accountCopyRadiusServer) {
		this.accountCopyRadiusServer = accountCopyRadiusServer;
	}

	public void setIpUsageWarningUpLimit(Integer ipUsageWarningUpLimit) {
		this.ipUsageWarningUpLimit = ipUsageWarningUpLimit;
	}

	public void setIpUsageWarningLowLimit(Integer ipUsageWarningLowLimit) {
		this.ipUsageWarningLowLimit = ipUsageWarningLowLimit;
	}

	public void setPublicIpPoolUsageLowThreshold(
			Integer publicIpPoolUsageLowThreshold) {
		this.publicIpPoolUsageLowThreshold = publicIpPoolUsageLowThreshold;
	}

	public void setPublicIpPoolUsageHighThreshold(
			Integer publicIpPoolUsageHighThreshold) {
		this.publicIpPoolUsageHighThreshold = publicIpPoolUsageHighThreshold;
	}
}
