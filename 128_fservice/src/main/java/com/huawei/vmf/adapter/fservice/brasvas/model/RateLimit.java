/*
 * Describes one rate limit tied to a service policy, as a model object for the BRASVAS feature:
 * the policy name and type, the direction, and the CIR, PIR, CBS and PBS values. Identity rests on
 * servicePolicyName and rateLimitDirection alone, added to the base class comparison. A hash-based
 * set therefore keeps at most one entry per policy name and direction, while the rate values play
 * no part in matching. The nested holder classes list the Integer codes used for the type and
 * direction fields.
 */
package com.huawei.vmf.adapter.fservice.brasvas.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class RateLimit extends VmfMO {
    private static final long serialVersionUID = -1706507690574783903L;


	@Override
    public FeatureName getFeatureName(){
        return FeatureName.BRASVAS;
    }

    /**
     * Each constant equals the name of one field below; cir, pir, cbs and pbs are lowercase to
     * match their fields.
     */
    public static final String SERVICEPOLICYNAME = "servicePolicyName";
    public static final String SERVICEPOLICYTYPE = "servicePolicyType";
    public static final String RATELIMITDIRECTION = "rateLimitDirection";
    public static final String CIR = "cir";
    public static final String PIR = "pir";
    public static final String CBS = "cbs";
    public static final String PBS = "pbs";

    /**
     * 服务策略名称
     */
    private String servicePolicyName;
    /**
     * 服务策略类型
     */
    private Integer servicePolicyType;
    /**
     * 限速方向 限速方向
     */
    private Integer rateLimitDirection;
    /**
     * 承诺信息速率(CIR)
     */
    private Integer cir;
    /**
     * 峰值信息速率(PIR)
     */
    private Integer pir;
    /**
     *  承诺突发长度(CBS)
     */
    private Integer cbs;
    /**
     *  峰值突发长度(PBS)
     */
    private Integer pbs;


    @Override
    public int hashCode() {
		Integer prime = 31;
		Integer result = super.hashCode();
		// Only the two identity fields enter the hash, matching equals. Changing cir or pir on an
		// object already in a HashSet leaves its bucket unchanged, but changing servicePolicyName
		// or rateLimitDirection does not.
		result = prime * result + ((servicePolicyName == null) ? 0 : servicePolicyName.hashCode());
		result = prime * result + ((rateLimitDirection == null) ? 0 : rateLimitDirection.hashCode());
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
		RateLimit other = (RateLimit) obj;
		// For example, two limits named P1 with direction 1 but CIR 1000 and 2000 are equal here,
		// provided the base class comparison also passes.
		return Objects.equals(servicePolicyName, other.servicePolicyName)
				&& Objects.equals(rateLimitDirection, other.rateLimitDirection);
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
     * 限速方向 限速方向
     */
    public Integer getRateLimitDirection() {
        return rateLimitDirection;
    }

    /**
     * 承诺信息速率(CIR)
     */
    public Integer getCir() {
        return cir;
    }

    /**
     * 峰值信息速率(PIR)
     */
    public Integer getPir() {
        return pir;
    }

    /**
     *  承诺突发长度(CBS)
     */
    public Integer getCbs() {
        return cbs;
    }

    /**
     *  峰值突发长度(PBS)
     */
    public Integer getPbs() {
        return pbs;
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
     *限速方向 限速方向
     */
    public void setRateLimitDirection(Integer rateLimitDirection) {
        this.rateLimitDirection = rateLimitDirection;
    }

    /**
     * 承诺信息速率(CIR)
     */
    public void setCir(Integer cir) {
        this.cir = cir;
    }

    /**
     * 峰值信息速率(PIR)
     */
    public void setPir(Integer pir) {
        this.pir = pir;
    }

    /**
     *  承诺突发长度(CBS)
     */
    public void setCbs(Integer cbs) {
        this.cbs = cbs;
    }

    /**
     *  峰值突发长度(PBS)
     */
    public void setPbs(Integer pbs) {
        this.pbs = pbs;
    }

    /**
     * 服务策略类型
     * EDSG : EDSG
     */
    public static final class SERVICE_POLICY_TYPE_ENUM {

        private  static final long serialVersionUID = 1;


        /**
         * Only EDSG is defined here, while ServicePolicy has its own holder of the same name with
         * more codes. The values are boxed Integers, so compare them with fields using equals
         * rather than ==.
         */
        public static final Integer EDSG = 1;
    }

    /**
     * 限速方向
     * INBOUND : INBOUND
     * OUTBOUND : OUTBOUND
     */
    public static final class RATE_LIMIT_DIRECTION_ENUM {

        private  static final long serialVersionUID = 1;


        /**
         * These are the codes for rateLimitDirection. There is no BOTH value here, unlike the
         * service group direction codes in ServicePolicy.
         */
        public static final Integer INBOUND = 1;
        public static final Integer OUTBOUND = 2;
    }
}
