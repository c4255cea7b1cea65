/*
 * Describes one PHY port inside a FlexE group: its port name, PHY number, and free and used
 * timeslot and sub-timeslot figures held as text, tagged with the owning group's index. FlexeGroup
 * collects these records in its member list. Identity is the base state plus groupIndex and port
 * name, so the timeslot figures can change without changing which record an object matches.
 */
package com.huawei.vmf.adapter.fservice.flexe.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class GroupFlexePhyInfo extends VmfMO {

    /**
     * Each constant spells the name of its field; FLEXEPHYPORTNAME writes the field name as one
     * word.
     */
    public static final String PHY_NUM = "phyNum";

    public static final String GROUP_INDEX = "groupIndex";

    public static final String FLEXEPHYPORTNAME = "flexePhyPortName";

    public static final String FREE_TS = "freeTS";

    public static final String FREE_SUBTS = "freeSubTS";

    public static final String USED_TS = "usedTS";

    public static final String USED_SUBTS = "usedSubTS";

    private static final long serialVersionUID = -1619377193893457074L;

    private String flexePhyPortName;

    private Integer phyNum;

    /**
     * Timeslot figures are stored as strings exactly as given; nothing here parses or checks them.
     */
    private String freeTS;

    private String freeSubTS;

    private String usedTS;

    private String usedSubTS;

    /**
     * Part of the identity used by equals and hashCode, and must be set before equals runs.
     */
    private Long groupIndex;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.FLEXE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        GroupFlexePhyInfo that = (GroupFlexePhyInfo) o;
        // devID, vrID and groupIndex have equals called on them directly and must be non-null
        // here, while the port name may be null on both sides and still match.
        return getDevID().equals(that.getDevID()) && getVrID().equals(that.getVrID()) && getGroupIndex().equals(that.getGroupIndex()) && Objects.equals(flexePhyPortName, that.flexePhyPortName);
    }

    @Override
    public int hashCode() {
        // Hashes the base state with groupIndex and port name, the same fields equals adds.
        return Objects.hash(super.hashCode(),groupIndex,flexePhyPortName);
    }

    @Override
    public String toString() {
        // Unlike equals, prints every field, including the timeslot figures.
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [").append("devID=");
        sb.append(getDevID());
        sb.append(", vrID=");
        sb.append(getVrID());
        sb.append(", groupIndex=");
        sb.append(this.groupIndex);
        sb.append(", flexePhyPortName=");
        sb.append(this.flexePhyPortName);
        sb.append(", phyNum=");
        sb.append(this.phyNum);
        sb.append(", freeTS=");
        sb.append(this.freeTS);
        sb.append(", freeSubTS=");
        sb.append(this.freeSubTS);
        sb.append(", usedTS=");
        sb.append(this.usedTS);
        sb.append(", usedSubTS=");
        sb.append(this.usedSubTS);
        sb.append("]");
        return sb.toString();
    }

    public String getFlexePhyPortName() {
        return flexePhyPortName;
    }

    public Integer getPhyNum() {
        return phyNum;
    }

    public String getFreeTS() {
        return freeTS;
    }

    public String getFreeSubTS() {
        return freeSubTS;
    }

    public String getUsedTS() {
        return usedTS;
    }

    public String getUsedSubTS() {
        return usedSubTS;
    }

    public Long getGroupIndex() {
        return groupIndex;
    }

    public void setFlexePhyPortName(String flexePhyPortName) {
        this.flexePhyPortName = flexePhyPortName;
    }

    public void setPhyNum(Integer phyNum) {
        this.phyNum = phyNum;
    }

    public void setFreeTS(String freeTS) {
        this.freeTS = freeTS;
    }

    public void setFreeSubTS(String freeSubTS) {
        this.freeSubTS = freeSubTS;
    }

    public void setUsedTS(String usedTS) {
        this.usedTS = usedTS;
    }

    public void setUsedSubTS(String usedSubTS) {
        this.usedSubTS = usedSubTS;
    }

    public void setGroupIndex(Long groupIndex) {
        this.groupIndex = groupIndex;
    }
}
