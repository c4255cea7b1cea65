package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Information model for device PW.
 * 
 */
public class SvrQosPw extends DeployableMO {

    /** properties qosPw */
    public static final String PW_TYPE = "pwType";
    /** properties qosPw */
    public static final String PEER_IP = "peerIp";
    /** properties qosPw */
    public static final String VC_ID = "vcId";
    /** properties qosPw */
    public static final String VC_TYPE = "vcType";
    /** properties qosPw */
    public static final String DIRECTION = "direction";
    /** properties qosPw */
    public static final String POLICY_NAME = "policyName";
    /** properties qosPw */
    public static final String BANDWIDTH_ENABLE = "bandwidthEnable";
    /** properties qosPw */
    public static final String CIR = "cir";
    /** properties qosPw */
    public static final String CBS = "cbs";
    /** properties qosPw */
    public static final String PIR = "pir";
    /** properties qosPw */
    public static final String PBS = "pbs";
    /** properties qosPw */
    public static final String LSP_MODE = "lspMode";
    /** properties qosPw */
    public static final String EXP = "exp";

    /**
     * Keep this value fixed while the field layout stays compatible; changing it makes earlier
     * serialized forms of this class fail to deserialize.
     */
    private static final long serialVersionUID = 8927370561263413107L;

    /** object properties start */
    /** The type of PW */
    private Integer pwType;

    /** The peer IP */
    private String peerIp;

    /** The VC ID */
    private Long vcId;

    /** The VC type */
    private Integer vcType;

    /** Direction */
    private Integer direction;

    /** Policy name */
    private String policyName;

    /** Whether to modify the bandwidth */
    private Integer bandwidthEnable;

    /** The CIR */
    private Long cir;

    /** The CBS */
    private Long cbs;

    /** The PIR */
    private Long pir;

    /** The PBS */
    private Long pbs;

    /** The LSP mode */
    private Integer lspMode;

    /** The EXP value of the tunnel outer label */
    private String exp;

    /** object properties end */
    /**
     * @param pwType the type of PW to set
     */
    public void setPwType(Integer pwType) {
        // Stored as given with no range check; the expected codes are listed in PW_TYPE_ENUM.
        this.pwType = pwType;
    }

    /**
     * @return the type of PW
     */
    public Integer getPwType() {
        return pwType;
    }

    /**
     * @param peerIp the peer IP to set
     */
    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    /**
     * @return the peer IP
     */
    public String getPeerIp() {
        return peerIp;
    }

    /**
     * @param vcId the VC ID to set
     */
    public void setVcId(Long vcId) {
        // Part of the identity used by equals and hashCode, so changing it on an object already
        // held in a hash-based set or map leaves that entry unreachable.
        this.vcId = vcId;
    }

    /**
     * @return the VC ID
     */
    public Long getVcId() {
        return vcId;
    }

    /**
     * @param vcType the VC type to set
     */
    public void setVcType(Integer vcType) {
        this.vcType = vcType;
    }

    /**
     * @return the VC type
     */
    public Integer getVcType() {
        return vcType;
    }

    /**
     * @param direction the direction to set
     */
    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    /**
     * @return the direction
     */
    public Integer getDirection() {
        return direction;
    }

    /**
     * @param policyName the policy name to set
     */
    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    /**
     * @return the policy name
     */
    public String getPolicyName() {
        return policyName;
    }

    /**
     * @param bandwidthEnable the enabling flag of bandwidthEnable to set
     */
    public void setBandwidthEnable(Integer bandwidthEnable) {
        // Accepts any Integer, including values outside BANDWIDTH_ENABLE_ENUM; getBooleanBandwidth
        // reports such values as false.
        this.bandwidthEnable = bandwidthEnable;
    }

    /**
     * @param bandwidthEnable the enabling flag of bandwidthEnable to set
     */
    public void setBandwidthEnable(Boolean bandwidthEnable) {
        // The Boolean is auto-unboxed here, so passing null throws NullPointerException instead of
        // clearing the flag; call the Integer overload to store null.
        if(bandwidthEnable) {
            this.bandwidthEnable = BANDWIDTH_ENABLE_ENUM.ENABLE;
        } else {
            this.bandwidthEnable = BANDWIDTH_ENABLE_ENUM.DISABLE;
        }
    }

    /**
     * @return the enabling flag of bandwidthEnable
     */
    public Integer getBandwidthEnable() {
        return bandwidthEnable;
    }

    /**
     * @return the enabling flag of bandwidthEnable
     */
    public Boolean getBooleanBandwidth() {
        // The constant is the receiver so a null flag gives false rather than an exception. Only
        // the value 1 counts as enabled; 0, null or any other code all read as false.
        return BANDWIDTH_ENABLE_ENUM.ENABLE.equals(bandwidthEnable);
    }

    /**
     * @param cir the CIR to set
     */
    public void setCir(Long cir) {
        this.cir = cir;
    }

    /**
     * @return the CIR
     */
    public Long getCir() {
        return cir;
    }

    /**
     * @param cbs the CBS to set
     */
    public void setCbs(Long cbs) {
        this.cbs = cbs;
    }

    /**
     * @return the CBS
     */
    public Long getCbs() {
        return cbs;
    }

    /**
     * @param pir the PIR to set
     */
    public void setPir(Long pir) {
        this.pir = pir;
    }

    /**
     * @return the PIR
     */
    public Long getPir() {
        return pir;
    }

    /**
     * @param pbs the PBS to set
     */
    public void setPbs(Long pbs) {
        this.pbs = pbs;
    }

    /**
     * @return the PBS
     */
    public Long getPbs() {
        return pbs;
    }

    /**
     * @param lspMode the LSP mode to set
     */
    public void setLspMode(Integer lspMode) {
        this.lspMode = lspMode;
    }

    /**
     * @return the LSP mode
     */
    public Integer getLspMode() {
        return lspMode;
    }

    /**
     * @param exp the EXP value of tunnel outer label to set
     */
    public void setExp(String exp) {
        this.exp = exp;
    }

    /**
     * @return the EXP value of tunnel outer label
     */
    public String getExp() {
        return exp;
    }

    /**
     * @see com.huawei.vmf.adapter.fservice.model.DeployableMO#getFeatureName()
     */
    @Override
    public FeatureName getFeatureName() {
        // Every instance reports the QOS feature, whatever its PW type or direction.
        return FeatureName.QOS;
    }

    /** 
     * @return hashCode
     */
    @Override
    public int hashCode() {
        // Hashes the same fields equals compares (peerIp, vcId, vcType, direction, plus whatever
        // the parent contributes), so equal objects always get equal hashes. Any field added to
        // equals must be added here too.
        int prime = 31;
        int result = super.hashCode();
        // A null field contributes 0, so a null peerIp and a peerIp whose hash is 0 mix the same
        // way; equals still tells them apart.
        result = prime * result + ((peerIp == null) ? 0 : peerIp.hashCode());
        result = prime * result + ((vcId == null) ? 0 : vcId.hashCode());
        result = prime * result + ((vcType == null) ? 0 : vcType.hashCode());
        result = prime * result + ((direction == null) ? 0 : direction.hashCode());
        return result;
    }

    /**
     * Check whether two objects are equal.
     * 
     * @param  obj The object to be compared with this object.
     * @return True if two objects are equal, otherwise false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent check runs first and is relied on to reject null and to compare the parent's
        // own key fields; the getClass test below then runs only for objects that passed it.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison, not instanceof, so a subclass instance is never equal to a plain
        // SvrQosPw even with identical keys, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SvrQosPw other = (SvrQosPw)obj;
        // Identity covers only peer, VC ID, VC type and direction. Two PWs that differ only in
        // policy, rates (cir, cbs, pir, pbs), LSP mode or EXP are equal, so a set keeps just one
        // of them.
        return Objects.equals(peerIp, other.peerIp) && Objects.equals(vcId, other.vcId)
                && Objects.equals(vcType, other.vcType) && Objects.equals(direction, other.direction);
    }

    /**
     * Enum for {@link SvrQosPw#pwType}.
     * 
     */
    public static final class PW_TYPE_ENUM {
        /** vll. */
        public static final Integer VLL = 0;
        /** vpls. */
        public static final Integer VPLS = 1;

    }

    /**
     * Enum for {@link SvrQosPw#vcType}.
     * 
     */
    public static final class VC_TYPE_ENUM {
        /** charged fr. */
        public static final Integer FR = 1;
        /** charged atm aal5 sdu. */
        public static final Integer ATM_AAL5_SDU = 2;
        /** charged atm trans cell. */
        public static final Integer ATM_TRANS_CELL = 3;
        /** charged vlan. */
        public static final Integer VLAN = 4;
        /** charged ethernet. */
        public static final Integer ETHERNET = 5;
        /** charged hdlc. */
        public static final Integer HDLC = 6;
        /** charged ppp. */
        public static final Integer PPP = 7;
        /** charged cem: circuit emulation service over packet switched network. */
        public static final Integer CEM = 8;
        /** ATM N:1 VCC. */
        public static final Integer ATM_NTO1_VCC = 9;
        /** ATM N:1 VPC. */
        public static final Integer ATM_NTO1_VPC = 10;
        /** ip layer2. */
        public static final Integer IP_LAYER2 = 11;
        /** ATM 1:1 VCC. */
        public static final Integer ATM_1TO1_VCC = 12;
        /** ATM 1:1 VPC. */
        public static final Integer ATM_1TO1_VPC = 13;
        /** ATM AAL5 PDU. */
        public static final Integer ATM_AAL5_PDU = 14;
        /** FR port mode. */
        public static final Integer FR_PORT_MODE = 15;
        /** CEP. */
        public static final Integer CEP = 16;
        /** SAToP_E1. */
        public static final Integer SATOP_E1 = 17;
        /** SAToP_T1. */
        public static final Integer SATOP_T1 = 18;
        /** SAToP_E3. */
        public static final Integer SATOP_E3 = 19;
        /** SAToP_T3. */
        public static final Integer SATOP_T3 = 20;
        /** CESoPSN basic. */
        public static final Integer CESOPSN_BASIC = 21;
        /** TDMoIP AAL1. */
        public static final Integer TDMOIP_AAL1 = 22;
        /** CESoPSN TDM. */
        public static final Integer CESOPSN_TDM = 23;
        /** TDMoIP AAL2. */
        public static final Integer TDMOIP_AAL2 = 24;
        /** DLCI. */
        public static final Integer FR_DLCI = 25;
        /** IP INTERWORKING. */
        public static final Integer IP_INTERWORKING = 64;

    }

    /**
     * Enum for {@link SvrQosPw#direction}.
     * 
     */
    public static final class DIRECTION_ENUM {
        /** Ingress direction. */
        public static final Integer INGRESS = 0;
        /** Egress direction. */
        public static final Integer EGRESS = 1;
    }

    /**
     * Enum for {@link SvrQosPw#bandwidthEnable}.
     * 
     */
    public static final class BANDWIDTH_ENABLE_ENUM {
        /** bandwidth enable. */
        public static final Integer ENABLE = 1;
        /** bandwidth disable. */
        public static final Integer DISABLE = 0;
    }

    /**
     * Enum for {@link SvrQosPw#lspMode}.
     * 
     */
    public static final class LSP_MODE_ENUM {
        /** pipe mode. */
        public static final Integer PIPE = 1;
        /** uniform mode. */
        public static final Integer UNIFORM = 2;
    }
}
