/*
 * Holds one priority mapping policy for a VLAN range on a PE interface. It stores a policy type
 * from POLICY_TYPE_ENUM, DSCP and 802.1p value lists each with a separate form for the database,
 * and the flow group id. Identity is the base class's equals and hashCode plus ifName, policyType
 * and vlanIdBgn; vlanIdEnd, the value lists and groupId play no part. Unlike the other classes in
 * this package, equals counts a null ifName as matching no other instance.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 私有dscp映射表
 *
 */
public class Policy extends DeployableMO {

    /**
     * Fixed serialization version; changing it breaks deserialization of instances stored earlier.
     */
    private static final long serialVersionUID = -5802095647894028971L;

    /**
     * policyType枚举值
     */
    public static final class POLICY_TYPE_ENUM {

        /**
         * 映射策略：8021p。
         */
        public static final Integer POLICY_TYPE_ENUM_8021P = 1;

        /**
         * 映射策略：dscp
         */
        public static final Integer DSCP = 2;

        /**
         * 映射策略：pppo_e
         */
        public static final Integer PPPO_E = 3;

        /**
         * default
         */
        public static final Integer DEFAULT = 4;

    }

    /**
     * 流vlan起始id
     */
    private Integer vlanIdBgn;

    /**
     * 流vlan结束id
     */
    private Integer vlanIdEnd;

    /**
     * 映射策略
     */
    private Integer policyType;

    /**
     * dscp优先级列表
     */
    private String dscpValues;

    /**
     * dscp优先级,下发给DB字段
     */
    private String dscpValuesToDb;

    /**
     * 8021p优先级列表
     */
    private String value8021p;

    /**
     * 8021p优先级,下发给DB字段
     */
    private String value8021pToDb;

    /**
     * 流组id
     */
    private Integer groupId;

    /**
     * PE接口名称
     */
    private String ifName;

    /**
     * Puts this policy under the ETHERNET feature.
     */
    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }

    /**
     * constructor.
     */
    public Policy() {
        super();
    }

    /**
     * hash code
     *
     * @return hash code
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in ifName, policyType and vlanIdBgn in that order, with null counting as 0, so the
        // hash agrees with the fields that equals compares.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((policyType == null) ? 0 : policyType.hashCode());
        result = prime * result + ((vlanIdBgn == null) ? 0 : vlanIdBgn.hashCode());
        return result;
    }

    /**
     * equals
     *
     * @param obj equals object
     * @return equals result
     */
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

        Policy other = (Policy) obj;
        // A null ifName on this side returns false even when the other side's name is also null.
        // Two distinct Policy objects without an interface name therefore never compare equal;
        // only the same object does, through the earlier identity check.
        if (ifName == null || !ifName.equals(other.getIfName())) {
            return false;
        }
        // policyType is compared null-safely, so both null counts as equal.
        if (policyType == null) {
            if (null != other.policyType) {
                return false;
            }
        } else if (!policyType.equals(other.policyType)) {
            return false;
        }
        // vlanIdBgn is compared last, with the same null-safe rule. A policy starting at VLAN 10
        // and one starting at VLAN 20, on the same interface with the same type, are distinct.
        if (vlanIdBgn == null) {
            return null == other.vlanIdBgn;
        }
        return vlanIdBgn.equals(other.vlanIdBgn);
    }

    public Integer getVlanIdBgn() {
        return vlanIdBgn;
    }

    public Integer getVlanIdEnd() {
        return vlanIdEnd;
    }

    public Integer getPolicyType() {
        return policyType;
    }

    public String getDscpValues() {
        return dscpValues;
    }

    public String getDscpValuesToDb() {
        return dscpValuesToDb;
    }

    public String getValue8021p() {
        return value8021p;
    }

    public String getValue8021pToDb() {
        return value8021pToDb;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getIfName() {
        return ifName;
    }

    /**
     * Nothing links vlanIdBgn to vlanIdEnd; each setter accepts any Integer or null.
     */
    public void setVlanIdBgn(Integer vlanIdBgn) {
        this.vlanIdBgn = vlanIdBgn;
    }

    public void setVlanIdEnd(Integer vlanIdEnd) {
        this.vlanIdEnd = vlanIdEnd;
    }

    public void setPolicyType(Integer policyType) {
        this.policyType = policyType;
    }

    public void setDscpValues(String dscpValues) {
        this.dscpValues = dscpValues;
    }

    public void setDscpValuesToDb(String dscpValuesToDb) {
        this.dscpValuesToDb = dscpValuesToDb;
    }

    public void setValue8021p(String value8021p) {
        this.value8021p = value8021p;
    }

    public void setValue8021pToDb(String value8021pToDb) {
        this.value8021pToDb = value8021pToDb;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * db中字段名: vlanIdBgn
     */
    public static final String VLAN_ID_BGN = "vlanIdBgn";

    /**
     * db中字段名: vlanIdEnd
     */
    public static final String VLAN_ID_END = "vlanIdEnd";

    /**
     * db中字段名: policyType
     */
    public static final String POLICY_TYPE = "policyType";

    /**
     * db中字段名: dscpValues
     */
    public static final String DSCP_VALUES = "dscpValues";

    /**
     * db中字段名: dscpValuesToDb
     */
    public static final String DSCP_VALUES_TO_DB = "dscpValuesToDb";

    /**
     * db中字段名: value8021p
     */
    public static final String VALUE_8021P = "value8021p";

    /**
     * db中字段名: value8021pToDb
     */
    public static final String VALUE_8021P_TO_DB = "value8021pToDb";

    /**
     * db中字段名: groupId
     */
    public static final String GROUP_ID = "groupId";

    /**
     * db中字段名: ifName
     */
    public static final String IFNAME = "ifName";

}
