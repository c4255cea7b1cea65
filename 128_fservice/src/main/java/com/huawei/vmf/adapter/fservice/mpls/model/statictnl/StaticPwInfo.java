package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Class StaticPwInfo,include the details of StaticPW
 */
public class StaticPwInfo extends VmfMO {
    /**
     * Serial number.
     */
    private static final long serialVersionUID = -4187875433342928757L;
    
    /** Tunnel name key*/
    public static final String TUNNEL_NAME        = "tunnelName";
    /** Interface name key*/
    public static final String  INTERFACE_NAME     = "interfaceName";

    /** @see #pwRole*/
    public static final String PW_ROLE            = "pwRole";

    /** PW id key*/
    public static final String PW_ID               = "pwId";
    /** Peer IP key*/
    public static final String PEER_IP             = "peerIp";

    /** Values of the PW role. */
    public static final class PW_ROLE_ENUM {
        /**
         * Serial number.
         */
        private static final long serialVersionUID = 1L;
        /** Primary*/
        public static final Integer PRIMARY                     = 0;
        /** Backup*/
        public static final Integer BACKUP                      = 1;
        /** Bypass*/
        public static final Integer BYPASS                      = 2;
        /** AC bypass*/
        public static final Integer AC_BYPASS                   = 3;
        /** PW bypass*/
        public static final Integer PW_BYPASS                   = 4;
        /** Multi-hop, one side primary*/
        public static final Integer MULTI_HOP_ONE_SIDE_PRIMARY  = 5;
        /** Multi-hop, other side primary*/
        public static final Integer MULTI_HOP_OTHER_SIDE_PRIMARY = 6;
        /** Multi-hop, other side backup*/
        public static final Integer MULTI_HOP_OTHER_SIDE_BACKUP = 7;
        /** Admin*/
        public static final Integer ADMIN                    = 8;
    }

    /** Tunnel name.*/
    private String  tunnelName;
    /** Interface name.*/
    private String  interfaceName;
    /** PW bind role.*/
    private Integer pwRole;
    /** PW id.*/
    private Long    pwId;
    /** Peer IP.*/
    private String  peerIp;

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        // Uses the runtime class name, so a subclass prints under its own name.
        buffer.append(getClass().getSimpleName());
        buffer.append(" [devID=");
        // Device and VR IDs come from the superclass and are listed first to show where the PW
        // lives.
        buffer.append(getDevID());
        buffer.append(", vrID=");
        buffer.append(getVrID());
        buffer.append(", interfaceName=");
        buffer.append(interfaceName);
        buffer.append(", tunnelName=");
        buffer.append(tunnelName);
        buffer.append(", peerIp=");
        buffer.append(peerIp);
        buffer.append(", pwId=");
        buffer.append(pwId);
        buffer.append(", pwRole=");
        buffer.append(pwRole);
        buffer.append("]");
        return buffer.toString();

    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass must agree first, so objects on different devices or VRs can differ even
        // when all PW fields match.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match, not instanceof, keeps equals symmetric if this class is extended.
        if (getClass() != obj.getClass()) {
            return false;
        }
        StaticPwInfo other = (StaticPwInfo) obj;
        // Unlike StaticLsp, every field takes part in equality, so changing any one of them, such
        // as the role, gives an object that no longer equals the old one.
        return Objects.equals(this.tunnelName, other.tunnelName) && Objects.equals(this.interfaceName, other.interfaceName) &&
               Objects.equals(this.pwRole, other.pwRole) && Objects.equals(this.pwId, other.pwId) &&
               Objects.equals(this.peerIp, other.peerIp);
    }

    /**
     * Static PWs belong to the MPLS feature.
     */
    public FeatureName getFeatureName()
    {
        // Static PWs go to the MPLS feature, the same as static LSPs.
        return FeatureName.MPLS;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Folds in the same five fields equals compares, in a fixed order, so equal objects share
        // a hash. Change both methods together.
        final int prime = 31;
        int result = super.hashCode();
        // Null fields add 0, in line with Objects.equals treating two nulls as equal.
        result = prime * result + ((this.tunnelName == null)?0:this.tunnelName.hashCode());
        result = prime * result + ((this.interfaceName == null)?0:this.interfaceName.hashCode());
        result = prime * result + ((this.pwRole == null)?0:this.pwRole.hashCode());
        result = prime * result + ((this.pwId == null)?0:this.pwId.hashCode());
        result = prime * result + ((this.peerIp == null)?0:this.peerIp.hashCode());
        return result;
    }


    /**
     * @return the tunnelName
     */
    public String getTunnelName() {
        return this.tunnelName;
    }


    /**
     * @return the interfaceName
     */
    public String getInterfaceName() {
        return this.interfaceName;
    }


    /**
     * @return the pwRole
     */
    public Integer getPwRole() {
        // Holds one of the PW_ROLE_ENUM codes, from 0 (primary) to 8 (admin); the setter does not
        // check the range, and null means unset.
        return this.pwRole;
    }


    /**
     * @return the pwId
     */
    public Long getPwId() {
        return this.pwId;
    }


    /**
     * @return the peerIp
     */
    public String getPeerIp() {
        return this.peerIp;
    }


    /**
     * @param tunnelName the tunnelName to set
     */
    public void setTunnelName(final String tunnelName) {
        this.tunnelName = tunnelName;
    }


    /**
     * @param interfaceName the interfaceName to set
     */
    public void setInterfaceName(final String interfaceName) {
        this.interfaceName = interfaceName;
    }


    /**
     * @param pwRole the pwRole to set
     */
    public void setPwRole(final Integer pwRole) {
        // Any Integer is accepted, including values outside PW_ROLE_ENUM.
        this.pwRole = pwRole;
    }


    /**
     * @param pwId the pwId to set
     */
    public void setPwId(final Long pwId) {
        this.pwId = pwId;
    }


    /**
     * @param peerIp the peerIp to set
     */
    public void setPeerIp(final String peerIp) {
        this.peerIp = peerIp;
    }


}
