/*
 * Describes one flow statistics entry on a PE interface: 802.1p priority, DSCP, Ethernet type,
 * group id, segment index and the start and end of a VLAN range. Identity is the base class's
 * equals and hashCode plus the pair ifName and vlanIdBgn. Two entries on the same interface that
 * start at the same VLAN therefore count as the same entry, whatever their other fields hold.
 * toString prints every field through the getters, and getFeatureName ties the entry to the
 * ETHERNET feature.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

/**
 * 流统计表的内容
 *
 */
public class FlowDot1q extends DeployableMO {

    /**
     * Fixed serialization version; changing it breaks deserialization of instances stored earlier.
     */
    private static final long serialVersionUID = 4361506122278747959L;

    /**
     * 8021p
     */
    private Integer dot1q8021p;

    /**
     * DSCP
     */
    private Integer dscp;

    /**
     * eth type
     */
    private Integer ethType;

    /**
     * 组id
     */
    private Integer groupId;

    /**
     * pe接口
     */
    private String ifName;

    /**
     * segindex
     */
    private BigInteger segIndex;

    /**
     * Vlan id bgn
     */
    private Long vlanIdBgn;

    /**
     * vlan id end
     */
    private Integer vlanIdEnd;

    /** constructor. */
    public FlowDot1q() {
        super();
    }

    /**
     * get hash code
     *
     * @return hash code
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeds the hash with the base class's value, then folds in each key field using the
        // multiplier 31.
        int result = super.hashCode();
        // ifName and then vlanIdBgn are mixed in, with null counting as 0. The other fields are
        // left out, so changing them does not move the entry within a hash set.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((vlanIdBgn == null) ? 0 : vlanIdBgn.hashCode());
        return result;
    }

    /**
     * equal
     *
     * @param obj equal objct
     * @return equal result
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Compares exact classes, so subclass instances never compare equal to a FlowDot1q.
        if (getClass() != obj.getClass()) {
            return false;
        }
        FlowDot1q other = (FlowDot1q) obj;
        // Both key fields must match. Objects.equals counts null as equal to null, so two entries
        // with null ifName and null vlanIdBgn are equal once the base check has passed.
        return Objects.equals(ifName, other.ifName) && Objects.equals(vlanIdBgn, other.vlanIdBgn);
    }

    /**
     *
     * 重写toString
     *
     */
    @Override
    public String toString() {
        // Builds the text through the getters, so a subclass that overrides a getter changes this
        // output. Null fields print as "null" through string concatenation.
        return "FlowDot1q(" +
                "dot1q8021p=" + getDot1q8021p() +
                ", dscp=" + getDscp() +
                ", ethType=" + getEthType() +
                ", groupId=" + getGroupId() +
                ", ifName=" + getIfName() +
                ", segIndex=" + getSegIndex() +
                ", vlanIdBgn=" + getVlanIdBgn() +
                ", vlanIdEnd=" + getVlanIdEnd() +
                ")";
    }

    /**
     * Puts this entry under the ETHERNET feature.
     */
    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }

    public Integer getDot1q8021p() {
        return dot1q8021p;
    }

    public Integer getDscp() {
        return dscp;
    }

    public Integer getEthType() {
        return ethType;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getIfName() {
        return ifName;
    }

    public BigInteger getSegIndex() {
        return segIndex;
    }

    public Long getVlanIdBgn() {
        return vlanIdBgn;
    }

    public Integer getVlanIdEnd() {
        return vlanIdEnd;
    }

    public void setDot1q8021p(Integer dot1q8021p) {
        this.dot1q8021p = dot1q8021p;
    }

    public void setDscp(Integer dscp) {
        this.dscp = dscp;
    }

    public void setEthType(Integer ethType) {
        this.ethType = ethType;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setSegIndex(BigInteger segIndex) {
        this.segIndex = segIndex;
    }

    public void setVlanIdBgn(Long vlanIdBgn) {
        this.vlanIdBgn = vlanIdBgn;
    }

    public void setVlanIdEnd(Integer vlanIdEnd) {
        this.vlanIdEnd = vlanIdEnd;
    }

    /**
     * 操作类型
     *
     */
    public static final class OPER_TYPE_ENUM {
        /**
         * serial Verision UID.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 流统计表创建
         */
        public static final String CREATE = "create";

        /**
         * 流统计表删除
         */
        public static final String DELETE = "delete";
    }

    /**
     * db中字段名: ifName
     */
    public static final String IF_NAME = "ifName";

    /**
     * db中字段名: groupId
     */
    public static final String GROUP_ID = "groupId";

    /**
     * db中字段名: dscp
     */
    public static final String DSCP = "dscp";

    /**
     * db中字段名: dot1q8021p
     */
    public static final String DOT1Q8021P = "dot1q8021p";

    /**
     * db中字段名: ethType
     */
    public static final String ETH_TYPE = "ethType";

    /**
     * db中字段名: vlanIdBgn
     */
    public static final String VLAN_ID_BGN = "vlanIdBgn";

    /**
     * db中字段名: vlanIdEnd
     */
    public static final String VLAN_ID_END = "vlanIdEnd";

    /**
     * db中字段名: segIndex
     */
    public static final String SEG_INDEX = "segIndex";

}
