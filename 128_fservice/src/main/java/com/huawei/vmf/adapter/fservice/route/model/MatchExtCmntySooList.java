/*
 * A bean with three fields: name, nodeSequence and extCmntySooListIndex. Together with the VmfMO
 * parent's comparison, all three define equality and the hash, and toString prints them after
 * getDevID and getVrID. getFeatureName returns RTP for every instance.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class MatchExtCmntySooList extends VmfMO {
    private static final long serialVersionUID = 5549050643832835191L;

    public static final String EXT_CMNTY_INDEX = "name";

    public static final String NAME = "name";

    public static final String NODE_SEQUENCE = "nodeSequence";

    private String extCmntySooListIndex;

    private String name;

    private Long nodeSequence;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent comparison runs before the class test. The final expression uses
        // Objects.equals, so a null field matches only a null field on the other side.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        MatchExtCmntySooList other = (MatchExtCmntySooList) obj;
        return Objects.equals(name, other.name) && Objects.equals(nodeSequence, other.nodeSequence)
                && Objects.equals(extCmntySooListIndex, other.extCmntySooListIndex);
    }

    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds the super hash and the three fields with multiplier 31, a null adding 0. With
        // super hash 1, name null, nodeSequence 10L and a null index: 31, then 31*31+10 = 971,
        // then 31*971 = 30101.
        int result = super.hashCode();
        result = prime * result + (this.name == null ? 0 : this.name.hashCode());
        result = prime * result + (this.nodeSequence == null ? 0 : this.nodeSequence.hashCode());
        result = prime * result + (this.extCmntySooListIndex == null ? 0 : this.extCmntySooListIndex.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", nodeSequence=");
        builder.append(this.nodeSequence);
        // The label printed is extCmntyIndex while the value comes from extCmntySooListIndex, so
        // anything reading these strings must look for this label.
        builder.append(", extCmntyIndex=");
        builder.append(this.extCmntySooListIndex);
        builder.append("]");
        return builder.toString();
    }

    /**
     * @return 获取属性 extCmntySooListIndex
     */

    public String getExtCmntySooListIndex() {
        return this.extCmntySooListIndex;
    }

    /**
     * @return 获取属性 name
     */

    public String getName() {
        return this.name;
    }

    /**
     * @return 获取属性 nodeSequence
     */

    public Long getNodeSequence() {
        return this.nodeSequence;
    }

    /**
     * @param extCmntySooListIndex 设置属性extCmntySooListIndex为extCmntySooListIndex
     */

    public void setExtCmntySooListIndex(String extCmntySooListIndex) {
        this.extCmntySooListIndex = extCmntySooListIndex;
    }

    /**
     * @param name 设置属性name为name
     */

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param nodeSequence 设置属性nodeSequence为nodeSequence
     */

    public void setNodeSequence(Long nodeSequence) {
        this.nodeSequence = nodeSequence;
    }
}
