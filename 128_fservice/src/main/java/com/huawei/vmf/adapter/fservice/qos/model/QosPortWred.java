/*
 * Models a QoS WRED template as a mutable bean on VmfMO: a name, a queue depth and a collection of
 * QosWredColor entries. The colors can be replaced whole with setQosWredColors or extended with
 * addQosWredColors. Equals and hashCode use only wredName next to VmfMO's own state.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 对应UGone QOS WRED模版表
 */
public class QosPortWred extends VmfMO {
    
    private static final long serialVersionUID = -7504919533191525000L;
    
    public static final String WRED_NAME = "wredName";
    
    public static final String QUEUE_DEPTH = "queueDepth";
    
    public static final String QOS_WRED_COLORS = "qosWredColors";
    
    private String wredName;
    
    private Long queueDepth;
    
    private Collection<QosWredColor> qosWredColors;
    
    /**
     * Null or empty input is a no-op, so the field stays null if nothing was ever added. Otherwise
     * an ArrayList is created on first use and every element is appended, duplicates included.
     * After setQosWredColors, appends go into the very collection the caller passed in.
     */
    public void addQosWredColors(Collection<QosWredColor> qosWredColors) {
        if (CollectionUtils.isEmpty(qosWredColors)) {
            return;
        }
        if (null == this.qosWredColors) {
            this.qosWredColors = new ArrayList<QosWredColor>();
        }
        this.qosWredColors.addAll(qosWredColors);
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((wredName == null) ? 0 : wredName.hashCode());
        return result;
    }

    /**
     * Null-safe comparison of wredName after the super and class checks; queueDepth and the colors
     * are ignored.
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
        QosPortWred other = (QosPortWred) obj;
        if (wredName == null) {
            if (other.wredName != null) {
                return false;
            }
        } else if (!wredName.equals(other.wredName)) {
            return false;
        }
        return true;
    }

    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }
    
    public String getWredName() {
        return wredName;
    }

    public Long getQueueDepth() {
        return queueDepth;
    }

    /**
     * Returns the stored reference, so changes the caller makes show up in this object.
     */
    public Collection<QosWredColor> getQosWredColors() {
        return qosWredColors;
    }

    public void setWredName(String wredName) {
        this.wredName = wredName;
    }

    public void setQueueDepth(Long queueDepth) {
        this.queueDepth = queueDepth;
    }

    public void setQosWredColors(Collection<QosWredColor> qosWredColors) {
        this.qosWredColors = qosWredColors;
    }
}
