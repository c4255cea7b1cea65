/*
 * Records one pseudowire that refers to a tunnel: tunnel name, owning instance name and numeric
 * instance type, peer address, PW id, role and encapsulation. All seven attributes, plus the
 * parent's key, take part in equals and hashCode. Changing any one of them, for example seeing the
 * same PW with a new role, therefore gives a different object. toString shows only the peer, PW
 * id, role, instance name and encapsulation. Every instance is filed under the MPLS feature.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * tunnelRefPWs
 */
public class TnlRefPwInfo extends VmfMO {

	private static final long serialVersionUID = -1519478059864943136L;

	/**
	 * String keys that spell out the attribute names below.
	 */
	public static final String TUNNEL_NAME = "tunnelName";

	public static final String INSTANCE_NAME = "instanceName";

	public static final String INSTANCE_TYPE = "instanceType";

	public static final String PEER_IP = "peerIp";

	public static final String PW_ID = "pwId";

	public static final String PW_ROLE = "pwRole";

	public static final String ENCAPSULATE_TYPE = "encapsulateType";

    /**
     * tunnelName
     */
    private String tunnelName;

    /**
     * instanceName
     */
    private String instanceName;

    /**
     * instanceType
     */
    private Integer instanceType;

    /**
     * Integer codes 1 to 6 for instanceType. The class only holds constants, and since they are
     * boxed Integers a stored type should be compared with equals.
     */
    public static final class INSTANCE_TYPE_ENUM {
        
        /**
         * VPLS
         */
        public static final Integer VPLS = 1;
        /**
         * VPWS_SWITCH
         */
        public static final Integer VPWS_SWITCH = 2;
        /**
         * VPWS_LDP
         */
        public static final Integer VPWS_LDP = 3;
        /**
         * VPWS_SVC
         */
        public static final Integer VPWS_SVC = 4;
        /**
         * VPWS_REMOTECCC
         */
        public static final Integer VPWS_REMOTECCC = 5;
        /**
         * VPWS_LOCALCCC
         */
        public static final Integer VPWS_LOCALCCC = 6;
    }

    /**
     * peerIp
     */
    private String peerIp;

    /**
     * pwId
     */
    private Long pwId;

    /**
     * pwRole
     */
    private String pwRole;

    /**
     * encapsulateType
     */
    private String encapsulateType;

	/**
	 * These are plain accessors with no checks. Each field stays null until its setter is called.
	 */
	public String getEncapsulateType() {
		return encapsulateType;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public Integer getInstanceType() {
		return instanceType;
	}

	public String getPeerIp() {
		return peerIp;
	}

	public Long getPwId() {
		return pwId;
	}

	public String getPwRole() {
		return pwRole;
	}

	public String getTunnelName() {
		return tunnelName;
	}

	public void setEncapsulateType(final String encapsulateType) {
		this.encapsulateType = encapsulateType;
	}

	public void setInstanceName(final String instanceName) {
		this.instanceName = instanceName;
	}

	public void setInstanceType(final Integer instanceType) {
		this.instanceType = instanceType;
	}

	public void setPeerIp(final String peerIp) {
		this.peerIp = peerIp;
	}

	public void setPwId(final Long pwId) {
		this.pwId = pwId;
	}

	public void setPwRole(final String pwRole) {
		this.pwRole = pwRole;
	}

	public void setTunnelName(final String tunnelName) {
		this.tunnelName = tunnelName;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// The parent's comparison runs first, so differing parent keys rule out equality before
		// any field here is read.
		if (!super.equals(obj)) {
			return false;
		}
		// An exact class match is required, so a subclass instance never equals a TnlRefPwInfo.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final TnlRefPwInfo other = (TnlRefPwInfo) obj;
		// Objects.equals treats two nulls as equal, so a field left unset on both sides still
		// matches.
		return Objects.equals(this.tunnelName, other.tunnelName) 
		    && Objects.equals(this.instanceName, other.instanceName)
		    && Objects.equals(this.instanceType, other.instanceType)
		    && Objects.equals(this.pwId, other.pwId)
		    && Objects.equals(this.peerIp, other.peerIp)
		    && Objects.equals(this.encapsulateType, other.encapsulateType)
		    && Objects.equals(this.pwRole, other.pwRole);
	}

    /**
     * Feature this object belongs to
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the parent's hash. Each line multiplies by 31 and adds one field's hash,
		// using the same seven fields as equals. A null field adds 0, and int overflow simply
		// wraps.
		int result = super.hashCode();
		result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
		result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
		result = prime * result + ((instanceType == null) ? 0 : instanceType.hashCode());
		result = prime * result + ((pwId == null) ? 0 : pwId.hashCode());
		result = prime * result + ((peerIp == null) ? 0 : peerIp.hashCode());
		result = prime * result + ((encapsulateType == null) ? 0 : encapsulateType.hashCode());
		result = prime * result + ((pwRole == null) ? 0 : pwRole.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
        // The PW id is labelled vcid here. The tunnel name, instance type, class name and parent
        // key are not printed, and any unset field shows as the text null.
        return "peer=" + getPeerIp() + ";vcid=" + getPwId() + ";role=" + getPwRole() + ";instanceName=" + getInstanceName()+";encapsulateType=" + getEncapsulateType();
    }

}
