/*
 * Binds a policy to a pseudowire in one direction, holding the PW type, peer address, VC id, VC
 * type, direction and policy name as boxed fields with getters and setters. The string constants
 * name those fields, and the nested classes hold their integer codes. Identity is the parent's
 * identity plus pwType, peerIp, vcId, vcType and direction. policyName is left out of both equals
 * and hashCode, so two bindings that differ only in policy name compare equal.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosPwPlcyApplyObj extends VmfMO {
    
    private static final long serialVersionUID = 1932409601527433964L;

    /**
     * Field-name keys: each string equals the name of the matching private field below.
     */
    public static final String PW_TYPE = "pwType";
    
    public static final String PEER_IP = "peerIp";
    
    public static final String VC_ID = "vcId";
    
    public static final String VC_TYPE = "vcType";
    
    public static final String DIRECTION = "direction";
    
    public static final String POLICY_NAME = "policyName";
    
    /**
     * Codes for the direction field, matching the 0/1 note on that field.
     */
    public static final class DIRECTION_ENUM {
        public static final Integer INGRESS = 0;

        public static final Integer EGRESS = 1;

    }

    /**
     * Codes for pwType.
     */
    public static final class PW_TYPE_ENUM {
        public static final Integer VLL = 0;

        public static final Integer VPLS = 1;

    }

    /**
     * Codes for vcType. The values are contiguous, from 0 for FR up to 0x0D, or 13, for IP_LAYER2.
     */
    public static final class VC_TYPE_ENUM {
        public static final Integer FR = 0;

        public static final Integer PPP = 1;

        public static final Integer HDLC = 0x02;

        public static final Integer ETHERNET = 0x03;

        public static final Integer VLAN = 0x04;

        public static final Integer ATM_AAL5_SDU = 0x05;

        public static final Integer ATM_TRANS_CELL = 0x06;

        public static final Integer ATM_NTO1_VCC = 0x07;

        public static final Integer ATM_NTO1_VPC = 0x08;

        public static final Integer ATM_1TO1_VCC = 0x09;

        public static final Integer ATM_1TO1_VPC = 0x0A;

        public static final Integer ATM_AAL5_PDU = 0x0B;

        public static final Integer IP_INTERWORKING = 0x0C;

        public static final Integer IP_LAYER2 = 0x0D;

    }
    
    /**
     * Returns a constant, so every binding reports the QOS feature whatever its fields hold.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }
    private Integer pwType;
    
    private String peerIp;
    
    private Integer vcId;
    
    private Integer vcType;
    
    /*
     * 0 for Ingress
     * 1 for Egress
     */
    private Integer direction;

    private String policyName;


    /**
     * Hashes the same five fields that equals compares and skips policyName, so equal objects
     * always get equal hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((pwType == null) ? 0 : pwType.hashCode());
        result = prime * result + ((peerIp == null) ? 0 : peerIp.hashCode());
        result = prime * result + ((vcId == null) ? 0 : vcId.hashCode());
        result = prime * result + ((vcType == null) ? 0 : vcType.hashCode());
        result = prime * result + ((direction == null) ? 0 : direction.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent comparison comes first. Only if it passes is getClass checked, so an object
        // of any other class, including a subclass, is rejected.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosPwPlcyApplyObj other = (QosPwPlcyApplyObj)obj;
        // Objects.equals treats two null fields as equal, so partly filled bindings can still
        // match.
        return Objects.equals(pwType, other.pwType) && Objects.equals(peerIp, other.peerIp)
                && Objects.equals(vcId, other.vcId) && Objects.equals(vcType, other.vcType)
                && Objects.equals(direction, other.direction);
    }
    

    public Integer getPwType() {
        return pwType;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public Integer getVcId() {
        return vcId;
    }

    public Integer getVcType() {
        return vcType;
    }

    public Integer getDirection() {
        return direction;
    }
    
    public String getPolicyName(){
        return policyName;
    }

    public void setPwType(Integer pwType) {
        this.pwType = pwType;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    public void setVcId(Integer vcId) {
        this.vcId = vcId;
    }

    public void setVcType(Integer vcType) {
        this.vcType = vcType;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }
    
    public void setPolicyName(String policyName){
        this.policyName = policyName;
    }
}
