/*
 * Holds one E1/T1 line of a CPOS trunk interface: its number, its work mode and its channel sets.
 * Equality and hashing use the inherited identity plus ifName and e1t1Number, so channel sets and
 * work mode never affect them. Channel sets arrive through a lazy append or a wholesale setter,
 * and isFrameMode reads the work mode.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk;

import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class E1t1Info extends VmfMO {

    private static final long serialVersionUID = 2266162882872822432L;

    public static final String IF_NAME = "ifName";

    public static final String E1T1_NUMBER = "e1t1Number";

    public static final String CHANNEL_SETS = "cposTrunkChannelSets";

    public static final String WORK_MODE = "workMode";

    private String ifName;

    private Integer e1t1Number;

    private Collection<CposTrunkChannelSet> cposTrunkChannelSets;

    private Integer workMode;

    public static final class WORK_MODE_ENUM {

        /**
         * 成帧模式.
         */
        public static final Integer FRAMED = 1;

        /**
         * 非成帧模式.
         */
        public static final Integer UNFRAMED = 2;
    }

    /**
     * 是否是成帧模式.
     * 
     * @return 是否是成帧模式
     */
    public boolean isFrameMode() {
        // A null workMode gives false. The value is checked against FRAMED from E1t1's
        // WORK_MODE_ENUM, not the nested class here. intValue makes the boxed values compare by
        // number rather than by reference.
        return (null != workMode) && workMode.intValue() == E1t1.WORK_MODE_ENUM.FRAMED.intValue();
    }

    public FeatureName getFeatureName() {
        return FeatureName.IFMCPOSTRUNK;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        result = prime * result + ((this.e1t1Number == null) ? 0 : this.e1t1Number.hashCode());
        // Only the line's interface name and number feed the hash, matching the two fields equals
        // compares.
        return result;
    }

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
        E1t1Info other = (E1t1Info) obj;
        return Objects.equals(this.ifName, other.ifName) && Objects.equals(this.e1t1Number, other.e1t1Number);
    }

    /**
     * Null or empty input is ignored. Otherwise the collection is created on first use and the
     * sets are appended in order, with duplicates kept.
     */
    public void addCposTrunkChannelSets(Collection<CposTrunkChannelSet> channelSets) {
        if (CollectionUtils.isEmpty(channelSets)) {
            return;
        }

        if (null == cposTrunkChannelSets) {
            cposTrunkChannelSets = new ArrayList<>();
        }
        cposTrunkChannelSets.addAll(channelSets);
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getE1t1Number() {
        return e1t1Number;
    }

    /**
     * Returns null until a set is added or assigned; after that it returns the stored collection
     * itself.
     */
    public Collection<CposTrunkChannelSet> getCposTrunkChannelSets() {
        return cposTrunkChannelSets;
    }

    public Integer getWorkMode() {
        return workMode;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setE1t1Number(Integer e1t1Number) {
        this.e1t1Number = e1t1Number;
    }

    public void setCposTrunkChannelSets(Collection<CposTrunkChannelSet> cposTrunkChannelSets) {
        this.cposTrunkChannelSets = cposTrunkChannelSets;
    }

    public void setWorkMode(Integer workMode) {
        this.workMode = workMode;
    }

}
