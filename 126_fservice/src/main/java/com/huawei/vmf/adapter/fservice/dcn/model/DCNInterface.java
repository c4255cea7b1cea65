/*
 * Serializable managed object describing one DCN interface: its name, a numeric type code, and
 * OSPF and DCN enable flags. The *_FIELD constants spell the same names as the private fields, and
 * IF_TYPE_ENUM lists the type codes 0 to 9. Equality and hashing rest on ifName alone, so two
 * objects that differ only in type or flags are equal when the inherited checks also pass.
 * getFeatureName places every instance under the DCN feature.
 */
package com.huawei.vmf.adapter.fservice.dcn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * DCN接口.
 * 
 */
public class DCNInterface extends VmfMO {
    /**
     * 序列化版本标识符
     */
    private static final long serialVersionUID = 8662984002243099777L;

    /**
     * 接口名称.
     */
    public static final String IF_NAME_FIELD = "ifName";

    /**
     * 接口类型.
     */
    public static final String IF_TYPE_FIELD = "ifType";

    /**
     * OSPF启用状态.
     */
    public static final String OSPF_ENABLE_FIELD = "ospfEnable";

    /**
     * DCN启用状态.
     */
    public static final String DCN_ENABLE_FIELD = "dcnEnable";

    /**
     * 接口名称
     */
    private String ifName;

    /**
     * 接口类型
     */
    private Integer ifType;

    /**
     * OSPF启用状态
     */
    private Boolean ospfEnable;

    /**
     * DCN启用状态
     */
    private Boolean dcnEnable;

    /**
     * 接口类型枚举.
     */
    public static final class IF_TYPE_ENUM {
        /**
         * 序列化版本标识符
         */
        private static final long serialVersionUID = 1L;

        /**
         * Ethernet
         */
        public static final Integer ETHERNET = 0;

        /**
         * GigabitEthernet
         */
        public static final Integer GIGABIT_ETHERNET = 1;

        /**
         * POS
         */
        public static final Integer POS = 2;

        /**
         * 100GE
         */
        public static final Integer IF_TYPE_ENUM_100_GE = 3;

        /**
         * 40GE
         */
        public static final Integer IF_TYPE_ENUM_40_GE = 4;

        /**
         * 10GE
         */
        public static final Integer IF_TYPE_ENUM_10_GE = 5;

        /**
         * GEBrief
         */
        public static final Integer GEBRIEF = 6;

        /**
         * CPOS
         */
        public static final Integer CPOS = 7;

        /**
         * E1
         */
        public static final Integer E1 = 8;

        /**
         * SERIAL
         */
        public static final Integer SERIAL = 9;
    }

    /**
     * 返回当前实例对象的Hash Code值
     * 
     * @return Hash值
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only ifName is mixed in; with ifName "x" (hash 120) the result is 31 times the inherited
        // hash plus 120.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /**
     * 是否与指定对象相同。
     * 
     * @param obj
     *            对比对象
     * @return true：相同；false：不同
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The classes must match exactly, so a subclass instance never equals a plain DCNInterface
        // even with the same ifName.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DCNInterface other = (DCNInterface) obj;
        // A null ifName matches only a null ifName on the other object; ifType, ospfEnable and
        // dcnEnable are never compared.
        if (ifName == null) {
            if (other.ifName != null) {
                return false;
            }
        } else if (!ifName.equals(other.ifName)) {
            return false;
        }
        return true;
    }

    /**
     * 设备属性归属业务
     * 
     * @return 业务
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DCN;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getIfType() {
        return ifType;
    }

    /**
     * Returns the boxed flag as stored, which stays null until it is set; unboxing a null result
     * into a boolean throws NullPointerException.
     */
    public Boolean getOspfEnable() {
        return ospfEnable;
    }

    public Boolean getDcnEnable() {
        return dcnEnable;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setIfType(Integer ifType) {
        // No check ties the value to the IF_TYPE_ENUM codes; any Integer, including null, is
        // stored as given.
        this.ifType = ifType;
    }

    public void setOspfEnable(Boolean ospfEnable) {
        this.ospfEnable = ospfEnable;
    }

    public void setDcnEnable(Boolean dcnEnable) {
        this.dcnEnable = dcnEnable;
    }
}
