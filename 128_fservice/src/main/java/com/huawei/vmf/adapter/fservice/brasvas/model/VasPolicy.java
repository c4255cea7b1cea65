/*
 * Describes a value-added policy with its type and QoS profile name, as a model object for the
 * BRASVAS feature. Equality and hashing add only vasPolicyName to the base class comparison. A
 * change of type or profile keeps the object equal to its earlier state.
 */
package com.huawei.vmf.adapter.fservice.brasvas.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VasPolicy extends VmfMO{
    private static final long serialVersionUID = -3628236325425736958L;

	@Override
    public FeatureName getFeatureName(){
        return FeatureName.BRASVAS;
    }

    public static final String VASPOLICYNAME = "vasPolicyName";
    public static final String VASPOLICYTYPE = "vasPolicyType";
    /**
     * QOSPROFNAME spells the field qosProfName. This differs from the qosProfileName key that
     * DaaQosBindTariffLevel uses for a similar value.
     */
    public static final String QOSPROFNAME = "qosProfName";

    /**
     * 增值策略名称
     */
    private String vasPolicyName;
    /**
     *增值策略类型
     * BOD : BOD
     * DAA : DAA
     */
    private Integer vasPolicyType;
    /**
     *QoS模板名称
     */
    private String qosProfName;

    @Override
    public int hashCode() {
		Integer prime = 31;
		Integer result = super.hashCode();
		// For example, base 5 with a null name gives 31*5+0 = 155.
		result = prime * result + ((vasPolicyName == null) ? 0 : vasPolicyName.hashCode());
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
		VasPolicy other = (VasPolicy) obj;
		return Objects.equals(vasPolicyName, other.vasPolicyName);
	}

	/**
     * 增值策略名称
     */
    public String getVasPolicyName() {
        return vasPolicyName;
    }

    /**
     *增值策略类型
     * BOD : BOD
     * DAA : DAA
     */
    public Integer getVasPolicyType() {
        return vasPolicyType;
    }

    /**
     *QoS模板名称
     */
    public String getQosProfName() {
        return qosProfName;
    }

    /**
     * 增值策略名称
     */
    public void setVasPolicyName(String vasPolicyName) {
        this.vasPolicyName = vasPolicyName;
    }

    /**
     *增值策略类型
     * BOD : BOD
     * DAA : DAA
     */
    public void setVasPolicyType(Integer vasPolicyType) {
        // The code is stored unchecked; VAS_POLICY_TYPE_ENUM defines BOD = 1 and DAA = 2.
        this.vasPolicyType = vasPolicyType;
    }

    /**
     *QoS模板名称
     */
    public void setQosProfName(String qosProfName) {
        this.qosProfName = qosProfName;
    }

    // 增值策略类型
    // BOD : BOD
    // DAA : DAA
    public static final class VAS_POLICY_TYPE_ENUM {

        private  static final long serialVersionUID = 1;


        /**
         * These are boxed Integer codes, so compare them with equals. They match the 1 : BOD, 2 :
         * DAA codes noted on vasPolicyType in DaaQosBindTariffLevel.
         */
        public static final Integer BOD = 1;
        public static final Integer DAA = 2;
    }
}
