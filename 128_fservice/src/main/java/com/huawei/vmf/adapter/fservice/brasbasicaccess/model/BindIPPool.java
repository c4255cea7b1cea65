/*
 * Represents one address pool bound to a domain, keyed by domain name and pool name, both of which
 * take part in hashCode and equals together with the superclass's own comparison.
 */
package com.huawei.vmf.adapter.fservice.brasbasicaccess.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 域表下的地址池
 *  
 */
public class BindIPPool extends VmfMO {
	private static final long serialVersionUID = 385196191519262706L;
	/**
	 * 属性定义
	 */
	public static final String DOMAIN_NAME = "domainName";
	public static final String POOL_NAME = "poolName";
	/**
	 * 索引属性
	 */
	// 域名称
	private String domainName;
	// 地址池名称
	private String poolName;
	
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.BRASBASICACCESS;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Folds both keys in order: with a null domainName and null poolName the result is 31 * 31
		// * the superclass hash.
		result = prime * result
				+ ((domainName == null) ? 0 : domainName.hashCode());
		result = prime * result + ((poolName == null) ? 0 : poolName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		BindIPPool other = (BindIPPool) obj;
		// A pool with the same name under another domain is not equal.
		return Objects.equals(domainName, other.domainName)
				&& Objects.equals(poolName, other.poolName);
	}

	public String getDomainName() {
		return domainName;
	}

	public String getPoolName() {
		return poolName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public void setPoolName(String poolName) {
		this.poolName = poolName;
	}
}
