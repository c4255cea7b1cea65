/*
 * Models a QoS service-class action of a behavior, holding action type, service class, color, BFD
 * session name and remark flag, each stored as set through plain accessors, with getFeatureName
 * returning FeatureName.QOS. Four nested classes hold the integer codes meant for actionType,
 * serviceClass, color and remarkFlag. equals and hashCode use the parent VmfMO plus behaviorName
 * and actionType only, so the other four settings do not affect equality.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 服务分类行为
 */
public class QosActSrvCls extends VmfMO {
    private static final long serialVersionUID = 2054870944033214560L;

    public static final class ACTION_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer SERVICE_CLASS = 0;

        public static final Integer SERVICE_CLASS_MASTER = 1;

        public static final Integer SERVICE_CLASS_SLAVE = 2;
    }

    /**
     * Codes 0 to 7 cover the eight classes from BE to CS7 in order, and NOT_CONFIG takes 8;
     * serviceClass is not checked against them.
     */
    public static final class SERVICE_CLASS_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer BE = 0;

        public static final Integer AF1 = 1;

        public static final Integer AF2 = 2;

        public static final Integer AF3 = 3;

        public static final Integer AF4 = 4;

        public static final Integer EF = 5;

        public static final Integer CS6 = 6;

        public static final Integer CS7 = 7;

        public static final Integer NOT_CONFIG = 8;
    }

    public static final class COLOR_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer GREEN = 0;

        public static final Integer YELLOW = 1;

        public static final Integer RED = 2;
    }

    /**
     * ENABLE is 2 and DISABLE is 1, so neither is 0, and a zero or null remarkFlag matches neither
     * constant.
     */
    public static final class REMARK_FLAG_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer ENABLE = 2;

        public static final Integer DISABLE = 1;
    }

    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String ACTION_TYPE = "actionType";

    public static final String SERVICE_CLASS = "serviceClass";

    public static final String COLOR = "color";

    public static final String BFD_SESS_NAME = "bfdSessName";

    public static final String REMARK_FLAG = "remarkFlag";

    private String behaviorName;

    private Integer actionType;

    private Integer serviceClass;

    private Integer color;

    private String bfdSessName;

    private Integer remarkFlag;

	public FeatureName getFeatureName() {
		return FeatureName.QOS;
	}
	
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((behaviorName == null) ? 0 : behaviorName.hashCode());
		// Mirrors equals; for example parent hash h, behaviorName null and actionType 2
		// (SERVICE_CLASS_SLAVE) give 961*h + 2.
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
		QosActSrvCls other = (QosActSrvCls) obj;
		// serviceClass, color, bfdSessName and remarkFlag are left out, so two actions that differ
		// only in those compare equal.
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

    public Integer getServiceClass() {
        return serviceClass;
    }

    public Integer getColor() {
        return color;
    }

    public String getBfdSessName() {
        return bfdSessName;
    }

    public Integer getRemarkFlag() {
        return remarkFlag;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public void setServiceClass(Integer serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public void setBfdSessName(String bfdSessName) {
        this.bfdSessName = bfdSessName;
    }

    public void setRemarkFlag(Integer remarkFlag) {
        this.remarkFlag = remarkFlag;
    }
}
