/*
 * Holds a QoS load-balancing action tied to a behavior by name, as a plain mutable value object
 * whose getFeatureName always reports FeatureName.QOS. Equality and hashing combine the superclass
 * result with behaviorName and actionType only, so two objects that differ just in balanceType
 * compare equal and hash alike. The nested holders supply the Integer codes meant for actionType
 * and balanceType.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosActLoad extends VmfMO {
    private static final long serialVersionUID = -4617895323516456769L;

    /**
     * Property key strings; each one equals the name of the field it labels.
     */
    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String ACTION_TYPE = "actionType";

    public static final String BALANCE_TYPE = "balanceType";

    private String behaviorName;

    private Integer actionType;

    private Integer balanceType;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Starts from the superclass hash h and folds in behaviorName, then actionType, with
     * multiplier 31, a null field adding 0. For example, a null name and actionType LOAD_BALANCE
     * (0) give (31*h + 0)*31 + 0 = 961*h. It uses exactly the fields equals compares, so equal
     * objects get equal hashes.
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
        // Exact runtime class match rather than instanceof, so a subclass instance never equals a
        // QosActLoad.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        QosActLoad other = (QosActLoad) obj;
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

    public Integer getBalanceType() {
        return balanceType;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public void setBalanceType(Integer balanceType) {
        this.balanceType = balanceType;
    }

    /**
     * Codes for actionType; LOAD_BALANCE (0) is the only one listed.
     */
    public static final class ACTION_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /** hiQos类型： loadBalance */
        public static final Integer LOAD_BALANCE = 0;
    }

    /**
     * Codes for balanceType, FLOW 0 and PACKET 1; balanceType takes no part in equals or hashCode.
     */
    public static final class BALANCE_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /** hiQos类型：  flowBalance  */
        public static final Integer FLOW = 0;

        /** hiQos类型： packetBalance */
        public static final Integer PACKET = 1;
    }
}
