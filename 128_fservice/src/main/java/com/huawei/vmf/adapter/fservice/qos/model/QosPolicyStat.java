/*
 * Holds byte counters for one policy application in the QOS feature: matched, passed and dropped
 * bytes. The counters are keyed by interface, policy name, direction, layer, VLAN settings and
 * group id. QosPolicyApply and QosPolicyApplyCE both hold collections of this type. Its equals
 * compares the same six fields as theirs, on top of the base-class check. The counters stay
 * outside equals and hashCode, so two readings of the same application with different counts
 * compare equal.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosPolicyStat extends VmfMO {

    private static final long serialVersionUID = -7701530052198443749L;

    public static final String IF_NAME = "ifName";

    public static final String POLICY_NAME = "policyName";

    public static final String DIRECTION = "direction";

    public static final String LAYER = "layer";

    public static final String IDENTIFIER = "identifier";

    public static final String VLAN_MODE = "vlanMode";

    public static final String PE_VLAN_ID = "peVlanId";

    public static final String VLAN_ID = "vlanId";

    public static final String GROUP_ID = "groupId";

    /**
     * Property-name keys for the counters. The strings are the lower-camel field names even though
     * the constant names are mixed case.
     */
    public static final String Match_Bytes = "matchBytes";

    public static final String Match_PassBytes = "matchPassBytes";

    public static final String Match_DropBytes = "matchDropBytes";

    /**
     * 接口名
     */
    private String ifName;

    /**
     * 策略名
     */
    private String policyName;

    /**
     * 0-inbound 1-outbound
     */
    private Integer direction;

    /**
     * 0-none 1-link 2-mpls 3-all
     */
    private Integer layer;

    /**
     * 0-No 1-none 2-vid 3-ce-vid 4-vid-ce-vid
     */
    private Integer identifier;

    /**
     * 模式
     */
    private Boolean vlanMode;

    /**
     * VID
     */
    private Integer peVlanId;

    /**
     * Outside equals and hashCode, like identifier and peVlanId.
     */
    private String vlanId;

    /**
     * 绑定ID
     */
    private Integer groupId;

    // 匹配统计字节数
    private Long matchBytes;

    /**
     * A boxed Long, so null means the count was never set, which is distinct from a zero count.
     */
    private Long matchPassBytes;

    /**
     * Not part of equality, so updating a count leaves the object's equals and hash unchanged.
     */
    private Long matchDropBytes;

    /**
     * Requires base-class equality and the exact same runtime class, then compares ifName,
     * policyName, direction, layer, vlanMode and groupId null-safely; the three counters are
     * ignored.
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
        QosPolicyStat other = (QosPolicyStat) obj;
        return (Objects.equals(ifName, other.ifName))
                && Objects.equals(policyName, other.policyName)
                && Objects.equals(direction, other.direction)
                && Objects.equals(layer, other.layer)
                && Objects.equals(vlanMode, other.vlanMode)
                && Objects.equals(groupId, other.groupId);
    }

    /**
     * Combines the base-class hash with the six fields equals compares, in the same order, using 0
     * for null, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        result =
                prime * result + ((this.policyName == null) ? 0 : this.policyName.hashCode());
        result = prime * result + ((this.direction == null) ? 0 : this.direction.hashCode());
        result = prime * result + ((this.layer == null) ? 0 : this.layer.hashCode());
        result =
                prime * result + ((this.vlanMode == null) ? 0 : this.vlanMode.hashCode());
        result = prime * result + ((this.groupId == null) ? 0 : this.groupId.hashCode());
        return result;
    }

    /**
     * Every instance reports the QOS feature.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    public String getIfName() {
        return this.ifName;
    }

    public String getPolicyName() {
        return policyName;
    }

    public Integer getDirection() {
        return direction;
    }

    public Integer getLayer() {
        return layer;
    }

    public Integer getIdentifier() {
        return identifier;
    }

    public Boolean getVlanMode() {
        return vlanMode;
    }

    public Integer getPeVlanId() {
        return peVlanId;
    }

    public String getVlanId() {
        return vlanId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    /**
     * Returns null when the count was never set; unboxing that result into a long would throw a
     * NullPointerException.
     */
    public Long getMatchBytes() {
        return matchBytes;
    }

    public Long getMatchPassBytes() {
        return matchPassBytes;
    }

    public Long getMatchDropBytes() {
        return matchDropBytes;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setLayer(Integer layer) {
        this.layer = layer;
    }

    public void setIdentifier(Integer identifier) {
        this.identifier = identifier;
    }

    public void setVlanMode(Boolean vlanMode) {
        this.vlanMode = vlanMode;
    }

    public void setPeVlanId(Integer peVlanId) {
        this.peVlanId = peVlanId;
    }

    public void setVlanId(String vlanId) {
        this.vlanId = vlanId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    /**
     * Accepts null; equality and hash are unaffected by any value stored here.
     */
    public void setMatchBytes(Long matchBytes) {
        this.matchBytes = matchBytes;
    }

    public void setMatchPassBytes(Long matchPassBytes) {
        this.matchPassBytes = matchPassBytes;
    }

    public void setMatchDropBytes(Long matchDropBytes) {
        this.matchDropBytes = matchDropBytes;
    }

}
