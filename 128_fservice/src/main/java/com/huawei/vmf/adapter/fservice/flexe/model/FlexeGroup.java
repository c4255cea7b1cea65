/*
 * Holds one FlexE group of a device as a managed object: its index, total and remaining bandwidth
 * kept as text, timeslot negotiation mode, group number, padding code and a collection of member
 * PHY records. Identity is the base object's state plus groupIndex, with devID and vrID also
 * checked in equals, so two instances with the same index on the same device compare equal
 * whatever their bandwidth values. The member collection starts null and is created only when
 * addGroupFlexePhyInfos first receives a non-empty batch.
 */
package com.huawei.vmf.adapter.fservice.flexe.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class FlexeGroup extends VmfMO{

    /**
     * Each string constant spells the name of the matching field below.
     */
    public static final String GROUP_INDEX = "groupIndex";

    public static final String TOTAL_BANDWIDTH = "totalBandwidth";

    public static final String LEFT_BANDWIDTH = "leftBandwidth";

    public static final String TIMESLOT_NEGOTIATION_MODE = "timeslotNegotiationMode";

    public static final String GROUP_NUM = "groupNum";

    public static final String GROUP_FLEXE_PHY_INFOS = "groupFlexePhyInfos";

    public static final String PADDING = "padding";

    private static final long serialVersionUID = 6077019143751982322L;

    private Long groupIndex;

    private String totalBandwidth;

    private String leftBandwidth;

    private String timeslotNegotiationMode;

    private Integer groupNum;

    private Integer padding;

    /**
     * Stays null until a non-empty batch is added or a collection is set; the getter and setter
     * hand out and store the same reference.
     */
    private Collection<GroupFlexePhyInfo> groupFlexePhyInfos;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.FLEXE;
    }

    /**
     * Null or empty input returns early, so an empty add never turns a null collection into an
     * empty list. Items are appended in order with addAll; the default ArrayList keeps duplicates,
     * but a collection passed to the setter follows its own rules and may reject the add if it is
     * unmodifiable.
     */
    public void addGroupFlexePhyInfos(Collection<GroupFlexePhyInfo> groupFlexePhyInfosAdd) {
        if (CollectionUtils.isEmpty(groupFlexePhyInfosAdd)) {
            return;
        }
        if(null == this.groupFlexePhyInfos){
            this.groupFlexePhyInfos = new ArrayList<GroupFlexePhyInfo>();
        }
        this.groupFlexePhyInfos.addAll(groupFlexePhyInfosAdd);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance is never equal to a FlexeGroup.
        if (null == o || getClass() != o.getClass()) return false;
        if(!super.equals(o)) return false;
        FlexeGroup that = (FlexeGroup) o;
        // groupIndex, devID and vrID have equals called on them directly, so this object needs all
        // three set before it is compared.
        return groupIndex.equals(that.groupIndex) && getDevID().equals(that.getDevID()) && getVrID().equals(that.getVrID());
    }

    @Override
    public int hashCode() {
        // Hashes only the base state and groupIndex; objects equal under equals agree on both, so
        // hashes stay consistent as long as the base class keeps its own equals and hashCode
        // consistent.
        return Objects.hash(super.hashCode(),groupIndex);
    }

    @Override
    public String toString() {
        // Prints identity and bandwidth fields only; groupNum, padding and the member list are
        // left out.
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [").append("devID=");
        sb.append(getDevID());
        sb.append(", vrID=");
        sb.append(getVrID());
        sb.append(", groupIndex=");
        sb.append(this.groupIndex);
        sb.append(", totalBandwidth=");
        sb.append(this.totalBandwidth);
        sb.append(", leftBandwidth=");
        sb.append(this.leftBandwidth);
        sb.append(", timeslotNegotiationMode=");
        sb.append(this.timeslotNegotiationMode);
        sb.append("]");
        return sb.toString();
    }

    public Long getGroupIndex() {
        return groupIndex;
    }

    public String getTotalBandwidth() {
        return totalBandwidth;
    }

    public String getLeftBandwidth() {
        return leftBandwidth;
    }

    public String getTimeslotNegotiationMode() {
        return timeslotNegotiationMode;
    }

    public Integer getGroupNum() {
        return groupNum;
    }

    public Integer getPadding() {
        return padding;
    }

    public Collection<GroupFlexePhyInfo> getGroupFlexePhyInfos() {
        return groupFlexePhyInfos;
    }

    public void setGroupIndex(Long groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setTotalBandwidth(String totalBandwidth) {
        this.totalBandwidth = totalBandwidth;
    }

    public void setLeftBandwidth(String leftBandwidth) {
        this.leftBandwidth = leftBandwidth;
    }

    public void setTimeslotNegotiationMode(String timeslotNegotiationMode) {
        this.timeslotNegotiationMode = timeslotNegotiationMode;
    }

    public void setGroupNum(Integer groupNum) {
        this.groupNum = groupNum;
    }

    public void setPadding(Integer padding) {
        this.padding = padding;
    }

    public void setGroupFlexePhyInfos(Collection<GroupFlexePhyInfo> groupFlexePhyInfos) {
        this.groupFlexePhyInfos = groupFlexePhyInfos;
    }

    /**
     * Integer codes for the padding field: 1 enabled, 2 disabled, 3 auto.
     */
    public static final class PADDING_ENUM {
        public static final Integer ENABLED = Integer.valueOf(1);

        public static final Integer DISABLED = Integer.valueOf(2);

        public static final Integer AUTO = Integer.valueOf(3);
    }
}
