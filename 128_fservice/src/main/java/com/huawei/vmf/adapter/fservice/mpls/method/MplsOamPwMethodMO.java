/*
 * Carries the parameters of an MPLS OAM operation aimed at one pseudowire: the remote peer
 * address, the VC id and the VC type, together with the method name and other state inherited from
 * MethodMO. Callers fill the fields through the setters and refer to them by the string constants.
 * Instances compare and hash on the inherited state plus the method name and these three fields.
 * Two requests for the same pseudowire and method therefore count as one in hash-based
 * collections.
 */
package com.huawei.vmf.adapter.fservice.mpls.method;

import com.huawei.vmf.adapter.fservice.model.MethodMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class MplsOamPwMethodMO extends MethodMO
{
    private static final long serialVersionUID = 1521677056491200987L;
    
    /**
     * Numeric VC type, where the expected codes are listed in VC_TYPE_ENUM; the setter stores any
     * Integer, or null, without checking it against that list.
     */
    private Integer vcType;
    
    /**
     * property
     */
    public static final String VC_TYPE = "vcType";
    
    /**
     * vc_type
     */
    public static final class VC_TYPE_ENUM
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * FR
         */
        public static final Integer FR = 0;
        
        /**
         * ATM_AAL5_SDU
         */
        public static final Integer ATM_AAL5_SDU = 1;
        
        /**
         * ATM_TRANS_CELL
         */
        public static final Integer ATM_TRANS_CELL = 2;
        
        /**
         * HDLC
         */
        public static final Integer HDLC = 3;
        
        /**
         * VLAN
         */
        public static final Integer VLAN = 4;
        
        /**
         * ETHERNET
         */
        public static final Integer ETHERNET = 5;
        
        /**
         * PPP
         */
        public static final Integer PPP = 6;
        
        /**
         * ATM_NTO1_VCC
         */
        public static final Integer ATM_NTO1_VCC = 9;
        
        /**
         * ATM_AAL5_PDU
         */
        public static final Integer ATM_AAL5_PDU = 9;
        
        /**
         * ATM_NTO1_VPC
         */
        public static final Integer ATM_NTO1_VPC = 10;
        
        /**
         * IP_LAYER2
         */
        public static final Integer IP_LAYER2 = 10;
        
        /**
         * ATM_1TO1_VCC
         */
        public static final Integer ATM_1TO1_VCC = 12;
        
        /**
         * ATM_1TO1_VPC
         */
        public static final Integer ATM_1TO1_VPC = 13;
        
        /**
         * CEP
         */
        public static final Integer CEP = 16;
        
        /**
         * SATOP_E1
         */
        public static final Integer SATOP_E1 = 17;
        
        /**
         * IP_INTERWORKING
         */
        public static final Integer IP_INTERWORKING = 25;
        
        /**
         * CESOPSN_BASIC
         */
        public static final Integer CESOPSN_BASIC = 21;
    }
    
    private String peerIp;
    
    /**
     * property
     */
    public static final String PEER_IP = "peerIp";
    
    /**
     * Boxed so an unset id stays null; equals treats two nulls as a match, and hashCode counts a
     * null as 0.
     */
    private Long vcId;
    
    /**
     * property
     */
    public static final String VC_ID = "vcId";

    /**
     * property
     */
    public static final String SWITCH_SINGLE_PW = "switchSinglePw";
    
    /**
     * Returns the fixed MPLSOAM feature for every instance, whatever fields have been set.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSOAM;
    }

    @Override
    public int hashCode() {
        // Folds the parent hash with the method name, peer IP, VC id and VC type, in that order,
        // multiplying by 31 before each add, and a null field adds 0. For example, with all four
        // null the result is 31^4 = 923521 times the parent hash, wrapping on int overflow.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((getMethodName() == null) ? 0 : getMethodName().hashCode());
        result = prime * result + ((peerIp == null) ? 0 : peerIp.hashCode());
        result = prime * result + ((vcId == null) ? 0 : vcId.hashCode());
        result = prime * result + ((vcType == null) ? 0 : vcType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent comparison runs first, so any state MethodMO compares must match before the
        // fields here are checked.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match rather than instanceof, so an instance of a subclass never equals an
        // instance of this class, even when every field matches.
        if (getClass() != obj.getClass()) {
            return false;
        }
        MplsOamPwMethodMO other = (MplsOamPwMethodMO) obj;
        // Each field is compared null-safely: two nulls match, and null against a value does not.
        if (getMethodName() == null) {
            if (other.getMethodName() != null) {
                return false;
            }
        } else if (!getMethodName().equals(other.getMethodName())) {
            return false;
        }
        if (peerIp == null) {
            if (other.peerIp != null) {
                return false;
            }
        } else if (!peerIp.equals(other.peerIp)) {
            return false;
        }
        if (vcId == null) {
            if (other.vcId != null) {
                return false;
            }
        } else if (!vcId.equals(other.vcId)) {
            return false;
        }
        if (vcType == null) {
            if (other.vcType != null) {
                return false;
            }
        } else if (!vcType.equals(other.vcType)) {
            return false;
        }
        return true;
    }

    /**
     * get the value of vcType
     * @return vcType
     */
    
    public Integer getVcType()
    {
        return vcType;
    }

    /**
     * get the value of peerIp
     * @return peerIp
     */
    
    public String getPeerIp()
    {
        return peerIp;
    }

    /**
     * get the value of vcId
     * @return vcId
     */
    
    public Long getVcId()
    {
        return vcId;
    }

    /**
     * set vcType
     * @param vcType vcType
     */
    
    public void setVcType(Integer vcType)
    {
        this.vcType = vcType;
    }

    /**
     * set peerIp
     * @param peerIp peerIp
     */
    
    public void setPeerIp(String peerIp)
    {
        this.peerIp = peerIp;
    }

    /**
     * set vcId
     * @param vcId vcId
     */
    
    public void setVcId(Long vcId)
    {
        this.vcId = vcId;
    }
}
