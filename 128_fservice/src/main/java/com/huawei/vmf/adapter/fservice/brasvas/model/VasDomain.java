/*
 * Describes a domain with its accounting type and RADIUS server group name, as a model object for
 * the BRASVAS feature. Equality and hashing use only domainName beyond the base class comparison.
 * Two domains with one name but different accounting settings therefore count as equal.
 */
package com.huawei.vmf.adapter.fservice.brasvas.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VasDomain extends VmfMO{
    private static final long serialVersionUID = 6751365120765247286L;


	@Override
    public FeatureName getFeatureName(){
        return FeatureName.BRASVAS;
    }

    public static final String DOMAIN_NAME = "domainName";
    public static final String ACCOUNT_TYPE = "accountType";
    public static final String RADIUS_SERVER_GROUP_NAME = "radiusServerGroupName";

    // Domain名称
    private String domainName;

    // 计费类型
    // 1 : RADIUS
    private Integer accountType;

    // RADIUS服务器组名称
    private String radiusServerGroupName;

    @Override
    public int hashCode() {
		Integer prime = 31;
		Integer result = super.hashCode();
		// Only domainName feeds the hash, matching equals; a null name contributes 0.
		result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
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
		VasDomain other = (VasDomain) obj;
		return Objects.equals(domainName, other.domainName);	}

	// Domain名称
    public String getDomainName() {
        return domainName;
    }

    // 计费类型
    // 1 : RADIUS
    public Integer getAccountType() {
        return accountType;
    }

    // RADIUS服务器组名称
    public String getRadiusServerGroupName() {
        return radiusServerGroupName;
    }

    // Domain名称
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    // 计费类型
    // 1 : RADIUS
    public void setAccountType(Integer accountType) {
        // This accepts any Integer with no check, including values outside the ACCOUNT_TYPE_ENUM
        // codes 0 to 2.
        this.accountType = accountType;
    }

    // RADIUS服务器组名称
    public void setRadiusServerGroupName(String radiusServerGroupName) {
        this.radiusServerGroupName = radiusServerGroupName;
    }

    // 计费类型
    // DEFAULT : DEFAULT
    // RADIUS : RADIUS
    // NONE : NONE
    public static final class ACCOUNT_TYPE_ENUM {

        private  static final long serialVersionUID = 1;


        /**
         * DEFAULT is 0, so an unset field, which is null, is not the same as DEFAULT. Compare with
         * equals, because the fields and these codes are boxed Integers.
         */
        public static final Integer DEFAULT = 0;
        public static final Integer RADIUS = 1;
        public static final Integer NONE = 2;
    }
}
