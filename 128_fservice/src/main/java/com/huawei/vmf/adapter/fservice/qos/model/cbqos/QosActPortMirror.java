/*
 * Models a port-mirroring QoS action attached to a behavior by name, with an action type code and
 * an enable code, and reports FeatureName.QOS. equals and hashCode use the superclass result,
 * behaviorName and actionType. Changing enable therefore leaves the object's identity and hash
 * unchanged, which matters when the object is held in a hash set or used as a map key.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosActPortMirror extends VmfMO {
    private static final long serialVersionUID = 4650851967412262071L;

    /**
     * Property keys; each string equals the name of its field.
     */
    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String ACTION_TYPE = "actionType";

    public static final String ENABLE = "enable";

    private String behaviorName;

    private Integer actionType;

    private Integer enable;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * A 31-based fold of behaviorName, then actionType, over the superclass hash h, with null
     * adding 0. A name hash n with actionType PORT_MIRROR (0) gives 31*(31*h + n) + 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.behaviorName == null) ? 0 : this.behaviorName.hashCode());
        result = prime * result + ((this.actionType == null) ? 0 : this.actionType.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison rather than instanceof.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        QosActPortMirror other = (QosActPortMirror) obj;
        if (!Objects.equals(this.behaviorName, other.behaviorName)) {
            return false;
        }
        if (!Objects.equals(this.actionType, other.actionType)) {
            return false;
        }
        return true;
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public Integer getActionType() {
        return actionType;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    /**
     * PORT_MIRROR (0) is the only actionType code listed.
     */
    public static final class ACTION_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /** hiQos类型： 端口镜像 portMirror */
        public static final Integer PORT_MIRROR = 0;
    }

    /**
     * The sole listed code for enable is 0, named ENABLE.
     */
    public static final class ENABLE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer ENABLE = 0;

    }
}
