/*
 * Represents a QoS behavior's redirect-to-VPN-group action as a mutable bean of behavior name,
 * action type and VPN group name, reported under FeatureName.QOS. equals and hashCode combine the
 * parent VmfMO's result with behaviorName and actionType, which leaves vpnGroupName out of
 * identity.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * vpn重定向行为
 */
public class QosActRdrVpn extends VmfMO {
    private static final long serialVersionUID = 3633950928759956914L;

    /**
     * Holds only code 0 for actionType; the setter does not restrict actionType to it.
     */
    public static final class ACTION_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer REDIRECT_VPN_GROUP = 0;
    }

    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String ACTION_TYPE = "actionType";

    public static final String VPN_GROUP_NAME = "vpnGroupName";

    private String behaviorName;

    private Integer actionType;

    private String vpnGroupName;

	public FeatureName getFeatureName() {
		return FeatureName.QOS;
	}
	
	/**
	 * With parent hash h, behaviorName null and actionType 0, the result is 31*(31*h + 0) + 0 =
	 * 961*h.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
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
		QosActRdrVpn other = (QosActRdrVpn) obj;
		// Two actions that name different VPN groups but share behaviorName and actionType still
		// compare equal.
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

    public String getVpnGroupName() {
        return vpnGroupName;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public void setVpnGroupName(String vpnGroupName) {
        this.vpnGroupName = vpnGroupName;
    }
}
