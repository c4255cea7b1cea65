/*
 * Carries a QoS remark action: a behavior name, an action type that chooses what gets remarked,
 * and an Integer remarkValue, all set and read through plain accessors and tagged FeatureName.QOS.
 * Identity combines the parent VmfMO's equality with behaviorName and actionType. remarkValue is
 * excluded, so changing only the value keeps the object equal to its earlier state.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 标记行为
 */
public class QosActRemark extends VmfMO {
    private static final long serialVersionUID = -8310802572714913996L;

    /**
     * Codes 0 to 7 for actionType; the class neither validates actionType against them nor checks
     * the range of remarkValue for the chosen type.
     */
    public static final class ACTION_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer REMARK8021P = 0;

        public static final Integer REMARK_IPV4_DSCP = 1;

        public static final Integer REMARK_TOS = 2;

        public static final Integer REMARK_IPV6_DSCP = 3;

        public static final Integer REMARK_IP_PRECEDENCE = 4;

        public static final Integer REMARK_MPLS_EXP = 5;

        public static final Integer REMARK_IP_DF = 6;

        public static final Integer REMARK_TTL = 7;
    }

    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String ACTION_TYPE = "actionType";

    public static final String REMARK_VALUE = "remarkValue";

    private String behaviorName;

    private Integer actionType;

    private Integer remarkValue;

	public FeatureName getFeatureName() {
		return FeatureName.QOS;
	}

	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Uses the same two fields as equals; for example parent hash h, behaviorName null and
		// actionType 7 give 961*h + 7.
		result = prime * result + ((behaviorName == null) ? 0 : behaviorName.hashCode());
		result = prime * result + ((actionType == null) ? 0 : actionType.hashCode());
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
		QosActRemark other = (QosActRemark) obj;
		if (!Objects.equals(this.behaviorName, other.behaviorName)) {
			return false;
		}
		// Two remarks that differ only in remarkValue are equal here.
		return Objects.equals(this.actionType, other.actionType);
	}

	public String getBehaviorName() {
        return behaviorName;
    }

    public Integer getActionType() {
        return actionType;
    }

    public Integer getRemarkValue() {
        return remarkValue;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public void setRemarkValue(Integer remarkValue) {
        this.remarkValue = remarkValue;
    }
}
