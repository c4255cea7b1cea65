/*
 * Records one application of a named policy to an interface in the QOS feature. It holds the
 * direction, the layer, VLAN-related settings, a group id and a collection of QosPolicyStat
 * entries. String constants give the property names, and the nested classes give the integer codes
 * for direction, layer and identifier. Stats are merged with addQosPolicyStats, which creates the
 * list on first use, or replaced outright with setQosPolicyStats. Identity rests on the base-class
 * comparison plus interface name, policy name, direction, layer, VLAN mode and group id.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class QosPolicyApply extends VmfMO {

    private static final long serialVersionUID = 8859348042653242802L;

    public static final String IF_NAME = "ifName";

    public static final String POLICY_NAME = "policyName";

    public static final String DIRECTION = "direction";

    public static final String LAYER = "layer";

    public static final String IDENTIFIER = "identifier";

    public static final String VLAN_MODE = "vlanMode";

    public static final String PE_VLAN_ID = "peVlanId";

    public static final String VLAN_ID = "vlanId";

    public static final String GROUP_ID = "groupId";

    public static final String QOS_POLICY_STATS = "qosPolicyStats";

    /**
     * Codes for direction, held as boxed Integer constants, so the field can still receive values
     * outside this set.
     */
    public static final class DIRECTION_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer INBOUND = 0;

        public static final Integer OUTBOUND = 1;
    }

    /**
     * Codes for layer: NONE through ALL run from 0 to 3, matching the field note below.
     */
    public static final class LAYER_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer NONE = 0;

        public static final Integer LINK = 1;

        public static final Integer MPLS = 2;

        public static final Integer ALL = 3;
    }

    /**
     * Codes for identifier: NO is 0 and NONE is 1, so the two are distinct values and must not be
     * swapped.
     */
    public static final class IDENTIFIER_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer NO = 0;

        public static final Integer NONE = 1;

        public static final Integer VID = 2;

        public static final Integer CE_VID = 3;

        public static final Integer VID_CE_VID = 4;
    }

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
     * Kept as a String, unlike peVlanId, and outside equals and hashCode.
     */
    private String vlanId;

    /**
     * 绑定ID
     */
    private Integer groupId;

    /**
     * 策略统计信息列表
     */
    private Collection<QosPolicyStat> qosPolicyStats;

    /**
     * Appends the given stats to the held collection. A null or empty argument returns at once
     * without creating a list, so qosPolicyStats stays null until a non-empty call. Entries are
     * appended as given with no duplicate check, so passing the same stats twice stores them
     * twice.
     */
    public void addQosPolicyStats(Collection<QosPolicyStat> qosPolicyStats) {
        if (CollectionUtils.isEmpty(qosPolicyStats)) {
            return;
        }
        // The first non-empty call creates an ArrayList. When a collection was supplied through
        // setQosPolicyStats, that same collection is appended to, so the caller's collection grows
        // as well.
        if (null == this.qosPolicyStats) {
            this.qosPolicyStats = new ArrayList<>();
        }
        this.qosPolicyStats.addAll(qosPolicyStats);
    }

    /**
     * Every instance reports the QOS feature.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Folds in the same six fields equals compares, in the same order, with 0 for null.
     * identifier, peVlanId, vlanId and the stats do not affect the hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        result = prime * result + ((this.policyName == null) ? 0 : this.policyName.hashCode());
        result = prime * result + ((this.direction == null) ? 0 : this.direction.hashCode());
        result = prime * result + ((this.layer == null) ? 0 : this.layer.hashCode());
        result = prime * result + ((this.vlanMode == null) ? 0 : this.vlanMode.hashCode());
        result = prime * result + ((this.groupId == null) ? 0 : this.groupId.hashCode());
        return result;
    }

    /**
     * Needs base-class equality and the exact same runtime class, so a QosPolicyApplyCE never
     * equals this type even with identical fields. It then compares the six key fields
     * null-safely.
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
        QosPolicyApply other = (QosPolicyApply) obj;
        return (Objects.equals(ifName, other.ifName))
                && Objects.equals(policyName, other.policyName)
                && Objects.equals(direction, other.direction)
                && Objects.equals(layer, other.layer)
                && Objects.equals(vlanMode, other.vlanMode)
                && Objects.equals(groupId, other.groupId);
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
     * Returns the held collection itself, or null when no stats were added or set. Callers must
     * check for null, and any change they make to the returned collection shows up here.
     */
    public Collection<QosPolicyStat> getQosPolicyStats() {
        return qosPolicyStats;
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
     * Stores the given reference as is; later addQosPolicyStats calls append into that same
     * collection, and null is accepted.
     */
    public void setQosPolicyStats(Collection<QosPolicyStat> qosPolicyStats) {
        this.qosPolicyStats = qosPolicyStats;
    }

}
