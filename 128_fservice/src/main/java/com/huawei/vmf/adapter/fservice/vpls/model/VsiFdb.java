/*
 * Holds one MAC forwarding entry of a VSI as a DeployableMO reported under the MAC feature. It
 * carries the MAC, VLAN ids, outgoing interface and slot, along with peer IP, PW id and
 * encapsulation fields. Its identity is VSI name, MAC address, slot and VLAN: equals and hashCode
 * work from those, and toString also shows deploy status. The remaining attributes are payload.
 * Nested classes supply integer codes for MAC type, PW encapsulation and outgoing interface type.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VsiFdb extends DeployableMO {

    private static final long serialVersionUID = -5084049094853982663L;
    
    /**
     * Each string constant equals the name of the field it matches, so attributes can be referred
     * to by constant instead of literal.
     */
    public static final String CEVID = "cevid";
    
    public static final String VLANID = "vlanid";
    
    public static final String VSI_NAME = "vsiName";
    
    public static final String MAC_ADDRESS = "macAddress";
    
    public static final String MAC_TYPE = "macType";

    public static final String PEER_IP = "peerIp";
    
    public static final String PEVID = "pevid";
    
    public static final String PW_ENCAP = "pwEncap";
    
    public static final String PW_ID = "pwId";
    
    public static final String OUT_IF_NAME = "outIfName";
    
    public static final String OUT_IF_TYPE = "outIfType";

    public static final String SLOT_ID = "slotId";

    private Integer cevid;
    
    /**
     * Stored possibly null; getVlanid reports null as 0, and equals compares through that getter.
     */
    private Integer vlanid;
    
    private String vsiName;
    
    private String macAddress;
    
    private Integer macType;

    private String peerIp;
    
    private Integer pevid;
    
    private Integer pwEncap;
    
    private Long pwId;
    
    private String outIfName;
    
    private Integer outIfType;
    
    /**
     * Stored possibly null; getSlotId reports null as 0, but equals and hashCode read the raw
     * field.
     */
    private Integer slotId;
    
    /**
     * Constant holders that nothing in this class references; they are boxed Integer objects, so
     * compare against them with equals.
     */
    public static final class MAC_TYPE_ENUM {

        private static final long serialVersionUID = 1L;
        
        public static final Integer STATIC = 0;
        
        public static final Integer DYNAMIC = 1;
        
        public static final Integer BLACK_HOLE = 2;

    }

    /**
     * Codes run contiguously from 0 (FR) to 25 (IP_INTERWORKING), one distinct value per constant.
     */
    public static final class PW_ENCAP_ENUM {

        private static final long serialVersionUID = 1L;
        
        public static final Integer FR = 0;
        
        public static final Integer ATM_AAL5_SDU = 1;
        
        public static final Integer ATM_TRANS_CELL = 2;
        
        public static final Integer HDLC = 3;
        
        public static final Integer VLAN = 4;
        
        public static final Integer ETHERNET = 5;
        
        public static final Integer PPP = 6;
        
        public static final Integer CEM = 7;
        
        public static final Integer ATM_NTO1_VCC = 8;
        
        public static final Integer ATM_NTO1_VPC = 9;
        
        public static final Integer IP_LAYER2 = 10;
        
        public static final Integer ATM_1TO1_VCC = 11;
        
        public static final Integer ATM_1TO1_VPC = 12;
        
        public static final Integer ATM_AAL5_PDU = 13;
        
        public static final Integer FR_PORT_MODE = 14;
        
        public static final Integer CESOP = 15;
        
        public static final Integer SATOP_E1 = 16;
        
        public static final Integer SATOP_T1 = 17;
        
        public static final Integer SATOP_E3 = 18;
        
        public static final Integer SATOP_T3 = 19;
        
        public static final Integer CESOPSN_BASIC = 20;
        
        public static final Integer TDMOIP_AAL1 = 21;
        
        public static final Integer CESOPSN_TDM = 22;
        
        public static final Integer TDMOIP_AAL2 = 23;
        
        public static final Integer FR_DLCI = 24;
        
        public static final Integer IP_INTERWORKING = 25;

    }
    
    public static final class OUT_IF_TYPE_ENUM {

        private static final long serialVersionUID = 1L;
        
        public static final Integer AC = 0;
        
        public static final Integer PW = 1;

    }

    /**
     * After the parent and exact-class checks, this matches on VSI name, MAC address, raw slotId,
     * and VLAN read through getVlanid. So an entry whose vlanid is null equals one whose vlanid is
     * 0, whereas a slotId of null and a slotId of 0 differ.
     */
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
        VsiFdb other = (VsiFdb)obj;
        return Objects.equals(vsiName, other.vsiName) && Objects.equals(macAddress, other.macAddress)
            && Objects.equals(slotId, other.slotId) && Objects.equals(getVlanid(), other.getVlanid());
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MAC;
    }

    /**
     * Returns 0 in place of null so callers can unbox without a null check; the field itself keeps
     * null.
     */
    public Integer getSlotId() {
        return slotId == null ? 0 : slotId;
    }

    public Integer getVlanid() {
        return vlanid == null ? 0 : vlanid;
    }

    @Override
    public int hashCode() {
        // Uses the raw fields, with null adding 0. For example, with parent hash h, vsiName,
        // macAddress and slotId null and vlanid 10, the steps give 31h, 961h, 29791h and finally
        // 923521 * h + 10.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vsiName == null) ? 0 : vsiName.hashCode());
        result = prime * result + ((macAddress == null) ? 0 : macAddress.hashCode());
        result = prime * result + ((slotId == null) ? 0 : slotId.hashCode());
        result = prime * result + ((vlanid == null) ? 0 : vlanid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Shows the device and VR ids, VSI name, MAC address and the parent's deploy status; VLAN
        // and slot are left out even though equals compares them.
        builder.append("VsiFdb [devID=").append(getDevID()).append(", vrID=").append(getVrID()).append(", vsiName=")
            .append(vsiName).append(", macAddress=").append(macAddress).append(", deployStatus=")
            .append(getDeployStatus()).append("]");
        return builder.toString();
    }

    public void setCevid(Integer cevid) {
        this.cevid = cevid;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMacType(Integer macType) {
        this.macType = macType;
    }

    public void setOutIfName(String outIfName) {
        this.outIfName = outIfName;
    }

    public void setOutIfType(Integer outIfType) {
        this.outIfType = outIfType;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    public void setPevid(Integer pevid) {
        this.pevid = pevid;
    }

    public void setPwEncap(Integer pwEncap) {
        this.pwEncap = pwEncap;
    }

    public void setPwId(Long pwId) {
        this.pwId = pwId;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    public void setVlanid(Integer vlanid) {
        this.vlanid = vlanid;
    }

    public void setVsiName(String vsiName) {
        this.vsiName = vsiName;
    }

    public Integer getCevid() {
        return cevid;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public Integer getMacType() {
        return macType;
    }

    public String getOutIfName() {
        return outIfName;
    }

    public Integer getOutIfType() {
        return outIfType;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public Integer getPevid() {
        return pevid;
    }

    public Integer getPwEncap() {
        return pwEncap;
    }

    public Long getPwId() {
        return pwId;
    }

    public String getVsiName() {
        return vsiName;
    }
}
