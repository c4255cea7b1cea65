/*
 * Describes a URPF source-address check action of a QoS behavior: behavior name, action type,
 * strict or loose check type and an allow-default switch, all plain mutable fields reported under
 * FeatureName.QOS. Equality and hashing use the parent VmfMO together with behaviorName and
 * actionType, so checkType and allowDefault do not change identity.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * URPF源地址检查行为
 */
public class QosActUrpf extends VmfMO {
    private static final long serialVersionUID = -7188250238735703742L;

    public static final class ACTION_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer URPF = 0;
    }

    /**
     * checkType codes are 0 for strict and 1 for loose; the setter stores the value without
     * validation.
     */
    public static final class CHECK_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer STRICT = 0;

        public static final Integer LOOSE = 1;
    }

    /**
     * allowDefault is an Integer code, 0 off and 1 on, rather than a Boolean, so null is a third
     * possible state.
     */
    public static final class ALLOW_DEFAULT_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DISABLE = 0;

        public static final Integer ENABLE = 1;
    }

    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String ACTION_TYPE = "actionType";

    public static final String CHECK_TYPE = "checkType";

    public static final String ALLOW_DEFAULT = "allowDefault";

    private String behaviorName;

    private Integer actionType;

    private Integer checkType;

    private Integer allowDefault;

	public FeatureName getFeatureName() {
		return FeatureName.QOS;
	}
	
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((behaviorName == null) ? 0 : behaviorName.hashCode());
		// Parent hash h, behaviorName null and actionType 0 (URPF) give 961*h.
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
		QosActUrpf other = (QosActUrpf) obj;
		// A strict check and a loose check with the same name and action type compare equal.
		if (!Objects.equals(this.behaviorName, other.behaviorName)) {
			return false;
		}
		return Objects.equals(this.actionType, other.actionType);
	}

	public String getBehaviorName() {
        return behaviorName;
    }

    public Integer getActionType() {
        return actionType;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public Integer getAllowDefault() {
        return allowDefault;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public void setAllowDefault(Integer allowDefault) {
        this.allowDefault = allowDefault;
    }
}
