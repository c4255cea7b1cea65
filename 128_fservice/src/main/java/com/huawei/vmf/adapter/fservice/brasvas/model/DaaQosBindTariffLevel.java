/*
 * Binds a value-added policy name and type and a tariff level to a QoS profile name, as a model
 * object for the BRASVAS feature. Unlike the sibling models, equals and hashCode cover every field
 * declared here as well as the base class comparison, so a change in any one field makes two
 * bindings distinct. The four string constants spell those same field names.
 */
package com.huawei.vmf.adapter.fservice.brasvas.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DaaQosBindTariffLevel extends VmfMO {
    private static final long serialVersionUID = 8594948331011504302L;


	@Override
    public FeatureName getFeatureName(){
        return FeatureName.BRASVAS;
    }

    public static final String VASPOLICYNAME = "vasPolicyName";
    public static final String VASPOLICYTYPE = "vasPolicyType";
    public static final String TARIFFLEVEL = "tariffLevel";
    public static final String QOSPROFILENAME = "qosProfileName";

    /**
     *增值策略名称
     */
    private String vasPolicyName;
    
    /**
     *增值策略类型
     * 1 : BOD  2 : DAA
     */
    private Integer vasPolicyType;
    
    /**
     *业务服务等级
     */
    private Integer tariffLevel;
    
    /**
     *QoS模板名称
     */
    private String qosProfileName;

    @Override
    public int hashCode() {
		// prime and result are boxed Integers, but they are unboxed for each multiply and add, so
		// the arithmetic wraps on overflow exactly as int does.
		Integer prime = 31;
		Integer result = super.hashCode();
		// Fields are folded in declaration order, and a null field contributes 0. For example,
		// with base 0, name null, type 2, level null and profile null, the result goes 0, then 2,
		// then 62, then 1922.
		result = prime * result + ((vasPolicyName == null) ? 0 : vasPolicyName.hashCode());
		result = prime * result + ((vasPolicyType == null) ? 0 : vasPolicyType.hashCode());
		result = prime * result + ((tariffLevel == null) ? 0 : tariffLevel.hashCode());
		result = prime * result + ((qosProfileName == null) ? 0 : qosProfileName.hashCode());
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
		DaaQosBindTariffLevel other = (DaaQosBindTariffLevel) obj;
		// This compares the same four fields the hash uses, each through Objects.equals, so two
		// nulls count as equal.
		return Objects.equals(vasPolicyName, other.vasPolicyName)
				&& Objects.equals(vasPolicyType, other.vasPolicyType)
				&& Objects.equals(tariffLevel, other.tariffLevel) 
				&& Objects.equals(qosProfileName, other.qosProfileName);
	}

	/**
     *增值策略名称
     */
    public String getVasPolicyName() {
        return vasPolicyName;
    }

    /**
     *增值策略类型
     * 1 : BOD  2 : DAA
     */
    public Integer getVasPolicyType() {
        return vasPolicyType;
    }

    /**
     *业务服务等级
     */
    public Integer getTariffLevel() {
        return tariffLevel;
    }

    /**
     *QoS模板名称
     */
    public String getQosProfileName() {
        return qosProfileName;
    }

    /**
     *增值策略名称
     */
    public void setVasPolicyName(String vasPolicyName) {
        this.vasPolicyName = vasPolicyName;
    }

    /**
     *增值策略类型
     * 1 : BOD  2 : DAA
     */
    public void setVasPolicyType(Integer vasPolicyType) {
        this.vasPolicyType = vasPolicyType;
    }

    /**
     *业务服务等级
     */
    public void setTariffLevel(Integer tariffLevel) {
        this.tariffLevel = tariffLevel;
    }

    /**
     *QoS模板名称
     */
    public void setQosProfileName(String qosProfileName) {
        this.qosProfileName = qosProfileName;
    }

}
