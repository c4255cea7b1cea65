/*
 * Describes one entry by tunnel name, pwId, peer IP text and an encapsulation code, reported under
 * FeatureName.MPLS. Unlike the other models here, all four own fields plus the inherited state
 * form its identity, so equals and hashCode change whenever any of them changes. The nested
 * ENCAPSULATE_TYPE_ENUM holder names integer codes for encapsulateType, and toString prints every
 * own field.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SwitchPwInfo extends VmfMO
{
    /**
     * Fixed stream version for serialized instances; changing it breaks deserialization of forms
     * written earlier.
     */
    private static final long serialVersionUID = -1017523974676551991L;
    
    /**
     * Each constant spells the name of the field it matches.
     */
    public static final String TUNNEL_NAME = "tunnelName";
    
    public static final String PW_ID = "pwId";
    
    public static final String PEER_IP = "peerIp";
    
    public static final String ENCAPSULATE_TYPE = "encapsulateType";
    
    private String tunnelName;
    
    private Long pwId;
    
    /**
     * Kept as plain text with no parsing or normalising, so two spellings of the same address
     * compare unequal in equals.
     */
    private String peerIp;
	
	/**
	 * The named codes are in ENCAPSULATE_TYPE_ENUM, but the setter accepts any Integer, including
	 * null.
	 */
	private Integer encapsulateType;
	
	
	/**
	 * Returns FeatureName.MPLS for every instance.
	 */
	public FeatureName getFeatureName() {
	    return FeatureName.MPLS;
	}
	
	
	/**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Folds the four fields in the same set equals compares, each step multiplying by 31
        // first. A null field adds 0, so with all four null the result is 31^4 = 923521 times the
        // inherited hash, wrapping on int overflow.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result + ((pwId == null) ? 0 : pwId.hashCode());
        result = prime * result + ((peerIp == null) ? 0 : peerIp.hashCode());
        result = prime * result + ((encapsulateType == null) ? 0 : encapsulateType.hashCode());
        return result;
    }
    
    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact class match, so subclasses never compare equal to this class.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        SwitchPwInfo other = (SwitchPwInfo)obj;
        // Every own field must match, with two nulls counting as equal. pwId compares by Long
        // value, and the other fields by exact String or Integer equality.
        return Objects.equals(tunnelName, other.tunnelName)
                && Objects.equals(pwId, other.pwId) && Objects.equals(peerIp, other.peerIp)
                && Objects.equals(encapsulateType, other.encapsulateType);
    }


    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#toString()
     */
    @Override
    public String toString() 
    {
        StringBuilder builder = new StringBuilder();
        // Uses the runtime simple class name. After devID and vrID it prints peerIp, tunnelName,
        // encapsulateType and pwId, an order that differs from the field declarations.
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=")
                .append(getDevID())
                .append(", vrID=")
                .append(getVrID())
                .append(", peerIp=")
                .append(peerIp)
                .append(", tunnelName=")
                .append(tunnelName)
                .append(", encapsulateType=")
                .append(encapsulateType)
                .append(", pwId=")
                .append(pwId)
                .append("]");
        
        return builder.toString();
    }
	
	/**
	 * Constant holder rather than a Java enum. Codes run from 1 to 25 and then jump to 64 for
	 * IP_INTERWORKING, so they don't form a dense index range. Compare them as boxed Integers with
	 * equals.
	 */
	public static  final class ENCAPSULATE_TYPE_ENUM {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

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





    /**
     * @return the tunnelName
     */
    public String getTunnelName() {
        return tunnelName;
    }


    /**
     * @return the pwId
     */
    public Long getPwId() {
        return pwId;
    }


    /**
     * @return the peerIp
     */
    public String getPeerIp() {
        return peerIp;
    }


    /**
     * @return the encapsulateType
     */
    public Integer getEncapsulateType() {
        return encapsulateType;
    }


    /**
     * @param tunnelName the tunnelName to set
     */
    public void setTunnelName(String tunnelName) {
        // Each setter here changes identity, so take the object out of any hash-based collection
        // before calling it and re-insert it afterwards.
        this.tunnelName = tunnelName;
    }


    /**
     * @param pwId the pwId to set
     */
    public void setPwId(Long pwId) {
        this.pwId = pwId;
    }


    /**
     * @param peerIp the peerIp to set
     */
    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }


    /**
     * @param encapsulateType the encapsulateType to set
     */
    public void setEncapsulateType(Integer encapsulateType) {
        this.encapsulateType = encapsulateType;
    }

}
