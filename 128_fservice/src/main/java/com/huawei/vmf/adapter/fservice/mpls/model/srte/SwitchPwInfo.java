/*
 * Holds a switched pseudowire record for MPLS on top of VmfMO: tunnel name, pseudowire id, peer IP
 * and encapsulation code. Values are set and read through plain accessors that do no checking.
 * equals and hashCode both begin with the parent's result and then take in the four fields in one
 * fixed order, so two objects equal under equals also produce the same hash.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.srte;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SwitchPwInfo extends VmfMO {

    /**
     * 字段
     */
    public static final String TUNNEL_NAME = "tunnelName";

    public static final String PW_ID = "pwId";

    public static final String PEER_IP = "peerIp";

    public static final String ENCAPSULATE_TYPE = "encapsulateType";

    /**
     * Encapsulation codes for encapsulateType run from 1 through 25 in sequence, then jump to 64
     * for IP_INTERWORKING, so nothing from 26 to 63 has a name here. setEncapsulateType stores any
     * Integer, whether or not it is in this set.
     */
    public static final class ENCAPSULATE_TYPE_ENUM {
        
        public static final Integer FR = 1;
        
        public static final Integer ATM_AAL5_SDU = 2;
        
        public static final Integer ATM_TRANS_CELL = 3;
        
        public static final Integer VLAN = 4;
        
        public static final Integer ETHERNET = 5;
        
        public static final Integer HDLC = 6;
        
        public static final Integer PPP = 7;
        
        public static final Integer CEM = 8;
        
        public static final Integer ATM_NTO1_VCC = 9;
        
        public static final Integer ATM_NTO1_VPC = 10;
        
        public static final Integer IP_LAYER2 = 11;
        
        public static final Integer ATM_1TO1_VCC = 12;
        
        public static final Integer ATM_1TO1_VPC = 13;
        
        public static final Integer ATM_AAL5_PDU = 14;
        
        public static final Integer FR_PORT_MODE = 15;
        
        public static final Integer CESOP = 16;
        
        public static final Integer SATOP_E1 = 17;
        
        public static final Integer SATOP_T1 = 18;
        
        public static final Integer SATOP_E3 = 19;
        
        public static final Integer SATOP_T3 = 20;
        
        public static final Integer CESOPSN_BASIC = 21;
        
        public static final Integer TDMOIP_AAL1 = 22;
        
        public static final Integer CESOPSN_TDM = 23;
        
        public static final Integer TDMOIP_AAL2 = 24;
        
        public static final Integer FR_DLCI = 25;
        
        public static final Integer IP_INTERWORKING = 64;
    }

    private static final long serialVersionUID = 7016989033851265576L;

    /**
     * 隧道名
     */
    private String tunnelName;

    /**
     * 虚链路ID
     */
    private Long pwId;

    /**
     * 对端IP
     */
    private String peerIp;

    /**
     * 数据链路层协议类型，Ethernet: 5
     */
    private Integer encapsulateType;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Four rounds of result = 31 * result + fieldHash, with 0 for null. With only
        // encapsulateType set to 5 and the rest null, the steps give 31h, 961h, 29791h and then
        // 923521h + 5 for parent hash h, wrapped to int.
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result + ((pwId == null) ? 0 : pwId.hashCode());
        result = prime * result + (peerIp == null ? 0 : peerIp.hashCode());
        result = prime * result + ((encapsulateType == null) ? 0 : encapsulateType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // If the parent's equality fails, the method returns before looking at the class or the
        // fields.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            // A subclass instance is never equal to this class, even with the same field values.
            return false;
        }
        SwitchPwInfo other = (SwitchPwInfo)obj;
        // All four fields must match, each compared null-safely, so a null on one side matches
        // only a null on the other.
        return Objects.equals(tunnelName, other.tunnelName)
                && Objects.equals(pwId, other.pwId)
                && Objects.equals(peerIp, other.peerIp)
                && Objects.equals(encapsulateType, other.encapsulateType);
    }

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public Long getPwId() {
        return pwId;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public Integer getEncapsulateType() {
        return encapsulateType;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setPwId(Long pwId) {
        this.pwId = pwId;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    public void setEncapsulateType(Integer encapsulateType) {
        this.encapsulateType = encapsulateType;
    }

}
