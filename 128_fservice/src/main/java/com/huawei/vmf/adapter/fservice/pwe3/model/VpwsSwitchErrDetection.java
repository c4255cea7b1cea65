/*
 * Model of a deprecated VmfMO entity that carries a nullable bit-error-detection flag plus an
 * instance name and type, with public string constants naming each property. Equality and hashing
 * start from the superclass result and then add only instanceName and instanceType, so two objects
 * that differ only in bitErrorDetection are equal and hash alike. getFeatureName ties every
 * instance to the L2VPN feature.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p>Title: VpwsSwitchErrDetection<p>
 * <p>Description: 检测交换PWE3实例模型类<p>
 * This is a meta object for entity rpc-VPWS-SwitchErrDetection.
 * 
 */
@Deprecated
public class VpwsSwitchErrDetection extends VmfMO {
    private static final long serialVersionUID = 1896911097863807693L;

    /**
     * 误码检测的属性
     *
     */
    public static final String BIT_ERROR_DETECTION = "bitErrorDetection";

    /**
     * 实例名字
     *
     */
    public static final String INSTANCE_NAME = "instanceName";

    /**
     * 实例类型
     *
     */
    public static final String INSTANCE_TYPE = "instanceType";

    /**
     * A Boolean rather than a boolean, so null stands for "not set" as distinct from false.
     */
    private Boolean bitErrorDetection;

    private String instanceName;

    private Integer instanceType;

    /**
     * 取 @return 判断是否允许误码检测，配置该值的必须有SWITCH_TYPE_LDP2LDP的VPWS实例名和VPWS SVC实例名
     * @Return 误码检测的属性
     */
    public Boolean getBitErrorDetection() {
        return this.bitErrorDetection;
    }

    /**
     * 取实例名字
     * @Return 实例名字
     */
    public String getInstanceName() {
        return this.instanceName;
    }

    /**
     * 取@return 实例类型
     * @Return 实例类型
     */
    public Integer getInstanceType() {
        return this.instanceType;
    }

    /**
     * @param bitErrorDetection
     *            判断是否允许误码检测，配置该值的必须有SWITCH_TYPE_LDP2LDP的VPWS实例名和VPWS SVC实例名
     */
    public void setBitErrorDetection(Boolean bitErrorDetection) {
        this.bitErrorDetection = bitErrorDetection;
    }

    /**
     * 设置实例名字
     * @param instanceName
     *            实例名字
     */
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    /**
     * 设置实例类型
     * @param instanceType
     *            实例类型
     */
    public void setInstanceType(Integer instanceType) {
        this.instanceType = instanceType;
    }
    
    
    @Override
    public int hashCode() {
        final int prime = 31;
        // Each step multiplies by 31 and adds a field hash, with null adding 0; for example, a
        // null name and type 3 give 31 * (31 * s + 0) + 3 = 961 * s + 3, where s is the superclass
        // hash.
        int result = super.hashCode();
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((instanceType == null) ? 0 : instanceType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs before the class check, so a null obj reaches obj.getClass()
        // only if super.equals returns true for it.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal to this
        // type, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        VpwsSwitchErrDetection other = (VpwsSwitchErrDetection) obj;
        // Objects.equals treats two null values as equal, matching the zero hash that hashCode
        // gives to null fields.
        return   Objects.equals(instanceName, other.instanceName)
                && Objects.equals(instanceType, other.instanceType) ;
    }

    public FeatureName getFeatureName() {
        // Returns the same constant whatever the field values are.
        return FeatureName.L2VPN;
    }
}
