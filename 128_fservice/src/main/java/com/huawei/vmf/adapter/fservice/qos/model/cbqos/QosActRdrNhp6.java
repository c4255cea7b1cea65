/*
 * Holds one redirect-to-next-hop action of a QoS traffic behavior as a mutable bean. Plain getters
 * and setters carry the behavior name, redirect type, next hop, interface, VPN, NQA and filter
 * settings, and getFeatureName tags the object with FeatureName.QOS. Identity is narrower than the
 * data: equals and hashCode look only at what the parent VmfMO compares plus behaviorName and
 * rdrType, so the other seven fields can change without changing equality. Each string constant's
 * value is the name of a field, and RDR_TYPE_ENUM lists the integer codes meant for rdrType.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosActRdrNhp6 extends VmfMO {
    private static final long serialVersionUID = -8004109079479959897L;

    /**
     * Integer codes 0 to 4 for rdrType; nothing in this class checks that rdrType holds one of
     * them, so any Integer, or null, is stored as given.
     */
    public static final class RDR_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DIRECT = 0;

        public static final Integer BACKUP = 1;

        public static final Integer BACKUP_VPN = 2;

        public static final Integer BACKUP_NQA = 3;

        public static final Integer BACKUP_VPN_NQA = 4;
    }

    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String RDR_TYPE = "rdrType";

    /**
     * Its value is "nextHop", the name of the field below.
     */
    public static final String NEXT_HOPE = "nextHop";

    public static final String IF_NAME = "ifName";

    public static final String VPN_NAME = "vpnName";

    public static final String NQA_ADMIN_NAME = "nqaAdminName";

    public static final String NQA_INSTANCE = "nqaInstance";

    public static final String FILTER_DEFAULT = "filterDefault";

    public static final String FILTER_BLACKHOLE = "filterBlackhole";

    private String behaviorName;

    private Integer rdrType;

    private String nextHop;

    private String ifName;

    private String vpnName;

    private String nqaAdminName;

    private String nqaInstance;

    private Boolean filterDefault;

    private Boolean filterBlackhole;

	public FeatureName getFeatureName() {
		return FeatureName.QOS;
	}
	
	/**
	 * Folds behaviorName and rdrType onto the parent hash with multiplier 31, a null field adding
	 * 0; for example parent hash h, null behaviorName and rdrType 1 give 31*(31*h + 0) + 1 = 961*h
	 * + 1. It uses the same two fields as equals, so equal objects get equal hashes.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((behaviorName == null) ? 0 : behaviorName.hashCode());
		result = prime * result + ((rdrType == null) ? 0 : rdrType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The parent comparison runs first, and the class check follows it, so the cast below is
		// reached only for an object of exactly this class.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		QosActRdrNhp6 other = (QosActRdrNhp6) obj;
		// Null-safe, so two null behavior names compare equal; nextHop, ifName and the remaining
		// fields are ignored, so two actions that differ only in next hop are equal.
		if (!Objects.equals(this.behaviorName, other.behaviorName)) {
			return false;
		}
		return Objects.equals(this.rdrType, other.rdrType);
	}

	public String getBehaviorName() {
        return behaviorName;
    }

    public Integer getRdrType() {
        return rdrType;
    }

    public String getNextHop() {
        return nextHop;
    }

    public String getIfName() {
        return ifName;
    }

    public String getVpnName() {
        return vpnName;
    }

    public String getNqaAdminName() {
        return nqaAdminName;
    }

    public String getNqaInstance() {
        return nqaInstance;
    }

    public Boolean getFilterDefault() {
        return filterDefault;
    }

    public Boolean getFilterBlackhole() {
        return filterBlackhole;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setRdrType(Integer rdrType) {
        this.rdrType = rdrType;
    }

    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public void setNqaAdminName(String nqaAdminName) {
        this.nqaAdminName = nqaAdminName;
    }

    public void setNqaInstance(String nqaInstance) {
        this.nqaInstance = nqaInstance;
    }

    public void setFilterDefault(Boolean filterDefault) {
        this.filterDefault = filterDefault;
    }

    public void setFilterBlackhole(Boolean filterBlackhole) {
        this.filterBlackhole = filterBlackhole;
    }

}
