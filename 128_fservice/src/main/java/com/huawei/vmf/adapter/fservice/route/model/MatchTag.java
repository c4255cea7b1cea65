/*
 * Holds a tag match: a Long tagValue under a name and nodeSequence key. Only name and
 * nodeSequence, with the VmfMO parent's comparison, decide equals and hashCode and appear in
 * toString. tagValue is carried but never compared, hashed or printed. getFeatureName returns RTP.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class MatchTag extends VmfMO {
    private static final long serialVersionUID = 8386558191578073680L;

    public static final String NAME = "name";

    public static final String NODE_SEQUENCE = "nodeSequence";

    public static final String TAG_VALUE = "tagValue";

    private String name;

    private Long nodeSequence;

    private Long tagValue;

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
        MatchTag other = (MatchTag) obj;
        // tagValue is left out, so two entries with the same name and sequence but different tags
        // are equal, and a hash set keeps only one of them.
        return Objects.equals(name, other.name) && Objects.equals(nodeSequence, other.nodeSequence);
    }

    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // With super hash 1, name null and nodeSequence 20L: 31*1+0 = 31, then 31*31+20 = 981.
        int result = super.hashCode();
        result = prime * result + (this.name == null ? 0 : this.name.hashCode());
        result = prime * result + (this.nodeSequence == null ? 0 : this.nodeSequence.hashCode());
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
        builder.append("]");
        return builder.toString();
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
     * @return 获取属性 tagValue
     */

    public Long getTagValue() {
        return this.tagValue;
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

    /**
     * @param tagValue 设置属性tagValue为tagValue
     */

    public void setTagValue(Long tagValue) {
        // Changing tagValue leaves equals and hashCode unchanged, unlike setName and
        // setNodeSequence.
        this.tagValue = tagValue;
    }
}
