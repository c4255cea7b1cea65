/*
 * Describes a service policy as a model object for the BRASVAS feature. It holds the policy name
 * and type, the service group with its direction and priority, the accounting, RADIUS server group
 * and authentication scheme names, and a collection of RateLimit objects. Identity is the policy
 * name alone on top of the base class comparison, so none of the other properties, including the
 * rate limits, affect equals or hashCode. The rate limit collection starts null and is either
 * replaced through setRateLimits or grown through addRateLimits.
 */
package com.huawei.vmf.adapter.fservice.brasvas.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class ServicePolicy extends VmfMO{
    private static final long serialVersionUID = -7198397348649798862L;


	@Override
    public FeatureName getFeatureName(){
        return FeatureName.BRASVAS;
    }

    public static final String SERVICEPOLICYNAME = "servicePolicyName";
    public static final String SERVICEPOLICYTYPE = "servicePolicyType";
    public static final String SERVICEGROUPNAME = "serviceGroupName";
    public static final String SERVICEGROUPDIRECTION = "serviceGroupDirection";
    public static final String SERVICEGROUPPRIORITY = "serviceGroupPriority";
    public static final String ACCOUNTSCHEMENAME = "accountSchemeName";
    public static final String RADIUSSERVERGROUPNAME = "radiusServerGroupName";
    public static final String AUTHENTICATIONSCHEMENAME = "authenticationSchemeName";
    /**
     * Each constant, RATE_LIMITS included, spells the name of one field below.
     */
    public static final String RATE_LIMITS = "rateLimits";

    /**
     * 服务策略名称
     */
    private String servicePolicyName;
    /**
     * 服务策略类型
     */
    private Integer servicePolicyType;
    /**
     * 服务组名称
     */
    private String serviceGroupName;
    /**
     * 服务方向 1 : INBOUND 2 : OUTBOUND 3 : BOTH
     */
    private Integer serviceGroupDirection;
    /**
     * 服务优先级
     */
    private Integer serviceGroupPriority;
    /**
     * 计费方案名称 计费方案名称
     */
    private String accountSchemeName;
    /**
     * RADIUS服务器组名称 radius服务器组名称
     */
    private String radiusServerGroupName;
    /**
     * AAA认证方案名称  AAA认证方案名称
     */
    private String authenticationSchemeName;

    /**
     * This stays null until setRateLimits or addRateLimits assigns it, so callers of getRateLimits
     * must handle null as well as an empty collection.
     */
    private Collection<RateLimit> rateLimits;

    public void addRateLimits(Collection<RateLimit> rateLimits) {
        // Spring's CollectionUtils.isEmpty is true for both null and empty input. Either one
        // returns without creating the list, so getRateLimits may still yield null afterwards.
        if(CollectionUtils.isEmpty(rateLimits)) {
            return;
        }
        // The list is created on the first non-empty add. Later calls append to the same
        // collection, and duplicates are kept because ArrayList does not check for them.
        if (null == this.rateLimits) {
            this.rateLimits = new ArrayList<>();
        }
        // If setRateLimits installed a caller's collection, this appends into that caller-owned
        // object. An unmodifiable collection set there would make addAll throw.
        this.rateLimits.addAll(rateLimits);
    }

    @Override
    public int hashCode() {
		Integer prime = 31;
		Integer result = super.hashCode();
		// This hashes servicePolicyName only, so for a fixed base value the same name gives the
		// same hash whatever rate limits are held. For example, base 0 with a null name gives 0.
		result = prime * result + ((servicePolicyName == null) ? 0 : servicePolicyName.hashCode());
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
		ServicePolicy other = (ServicePolicy) obj;
		return Objects.equals(servicePolicyName, other.servicePolicyName);
	}

	/**
     * 服务策略名称
     */
    public String getServicePolicyName() {
        return servicePolicyName;
    }

    /**
     * 服务策略类型
     */
    public Integer getServicePolicyType() {
        return servicePolicyType;
    }

    /**
     * 服务组名称
     */
    public String getServiceGroupName() {
        return serviceGroupName;
    }

    /**
     * 服务方向 1 : INBOUND 2 : OUTBOUND 3 : BOTH
     */
    public Integer getServiceGroupDirection() {
        return serviceGroupDirection;
    }

    /**
     * 服务优先级
     */
    public Integer getServiceGroupPriority() {
        return serviceGroupPriority;
    }

    /**
     * 计费方案名称 计费方案名称
     */
    public String getAccountSchemeName() {
        return accountSchemeName;
    }

    /**
     * RADIUS服务器组名称 radius服务器组名称
     */
    public String getRadiusServerGroupName() {
        return radiusServerGroupName;
    }

    /**
     * AAA认证方案名称  AAA认证方案名称
     */
    public String getAuthenticationSchemeName() {
        return authenticationSchemeName;
    }

    /**
     * 服务策略名称
     */
    public void setServicePolicyName(String servicePolicyName) {
        this.servicePolicyName = servicePolicyName;
    }

    /**
     * 服务策略类型
     */
    public void setServicePolicyType(Integer servicePolicyType) {
        this.servicePolicyType = servicePolicyType;
    }

    /**
     * 服务组名称
     */
    public void setServiceGroupName(String serviceGroupName) {
        this.serviceGroupName = serviceGroupName;
    }

    /**
     * 服务方向 1 : INBOUND 2 : OUTBOUND 3 : BOTH
     */
    public void setServiceGroupDirection(Integer serviceGroupDirection) {
        this.serviceGroupDirection = serviceGroupDirection;
    }

    /**
     * 服务优先级
     */
    public void setServiceGroupPriority(Integer serviceGroupPriority) {
        this.serviceGroupPriority = serviceGroupPriority;
    }

    /**
     * 计费方案名称 计费方案名称
     */
    public void setAccountSchemeName(String accountSchemeName) {
        this.accountSchemeName = accountSchemeName;
    }

    /**
     * RADIUS服务器组名称 radius服务器组名称
     */
    public void setRadiusServerGroupName(String radiusServerGroupName) {
        this.radiusServerGroupName = radiusServerGroupName;
    }

    /**
     * AAA认证方案名称  AAA认证方案名称
     */
    public void setAuthenticationSchemeName(String authenticationSchemeName) {
        this.authenticationSchemeName = authenticationSchemeName;
    }

    public Collection<RateLimit> getRateLimits() {
        // This returns the live field, not a copy, so changes made through it show up in this
        // policy.
        return rateLimits;
    }

    public void setRateLimits(Collection<RateLimit> rateLimits) {
        // The given reference is stored as is, so later addRateLimits calls write into that same
        // collection.
        this.rateLimits = rateLimits;
    }

    /**
     * 服务策略类型
     * EDSG : EDSG
     * PORTAL : PORTAL
     * MIRROR : MIRROR
     */
    public static final class SERVICE_POLICY_TYPE_ENUM {

        private  static final long serialVersionUID = 1;


        /**
         * These are policy type codes 1 to 3. The holder with the same name in RateLimit defines
         * only EDSG, so use this one for servicePolicyType here.
         */
        public static final Integer EDSG = 1;
        public static final Integer PORTAL = 2;
        public static final Integer MIRROR = 3;
    }

    /**
     * 服务方向
     * INBOUND : INBOUND
     * OUTBOUND : OUTBOUND
     * BOTH : BOTH
     */
    public static final class SERVICE_GROUP_DIRECTION_ENUM {

        private  static final long serialVersionUID = 1;


        /**
         * These are the codes for serviceGroupDirection, where BOTH = 3 stands beside the single
         * directions 1 and 2.
         */
        public static final Integer INBOUND = 1;
        public static final Integer OUTBOUND = 2;
        public static final Integer BOTH = 3;
    }

}
