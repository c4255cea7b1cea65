/*
 * Holds a VSI or bridge-domain MAC forwarding entry as a mutable bean over VmfMO, with a wider key
 * than VsiFdb. equals and hashCode combine the parent's result with slot, VSI name, VLAN ID, MAC
 * address and outgoing interface. As a result, the same MAC learned on two different interfaces
 * counts as two entries. MAC type, PE and CE VLAN IDs, PW ID and peer IP are payload only.
 * toString prints the parent's device and VR IDs and then the fields from slotId through cevid;
 * pwId and peerIp are not in that output.
 */
package com.huawei.vmf.adapter.fservice.mac.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.ObjectUtils;

public class VsiFdbDynamic extends VmfMO {

    private static final long serialVersionUID = 2144800971516605619L;

    /**
     * Codes for macType: STATIC 0, DYNAMIC 1, BLACK_HOLE 2. This class declares them separately
     * from the other FDB models, so edits must be mirrored in each.
     */
    public static final class MAC_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final Integer STATIC = Integer.valueOf("0");
        
        public static final Integer DYNAMIC = Integer.valueOf("1");
        
        public static final Integer BLACK_HOLE = Integer.valueOf("2");
    }
    
    /**
     * There are ten name constants. Each value equals a field name, using the lower-case "vlanid",
     * "pevid" and "cevid" spelling of the VSI models.
     */
    public static final String SLOT_ID = "slotId";
    
    public static final String VSI_NAME = "vsiName";
    
    public static final String VLANID = "vlanid";
    
    public static final String MAC_ADDRESS = "macAddress";
    
    public static final String MAC_TYPE = "macType";
    
    public static final String OUT_IF_NAME = "outIfName";
    
    public static final String PEVID = "pevid";
    
    public static final String CEVID = "cevid";
    
    public static final String PW_ID = "pwId";
    
    public static final String PEER_IP = "peerIp";
    
    /**
     * Fixed per class: every instance reports the MAC feature, whatever its fields hold.
     */
    public FeatureName getFeatureName() {
        return FeatureName.MAC;
    }

    /** 槽位 */
    private String slotId;

    /** bridgedomain实例 */
    private String vsiName;

    /** VSI实例绑定VLAN视图VLANID */
    private Integer vlanid;

    /** 主键  MAC地址 */
    private String macAddress;

    /** 网管：VLAN MAC地址类型 */
    private Integer macType;

    /** 网管：MAC表项绑定的出接口名称 */
    private String outIfName;
    
    /** 网管：PVLAN */
    private Integer pevid;
    
    /** 网管：CVLAN */
    private Integer cevid;
    
    /** 网管：PW ID */
    private Long pwId;
    
    /** 网管：Peer IP */
    private String peerIp;

    @Override
    public int hashCode() {
        // Starts from the parent's hash and folds in five fields in the order slotId, vsiName,
        // vlanid, macAddress, outIfName, multiplying by 31 each time and adding 0 for null. With
        // parent hash h and all five null, the result is 31^5·h = 28629151h, wrapping on int
        // overflow.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((slotId == null) ? 0 : slotId.hashCode());
        result = prime * result + ((vsiName == null) ? 0 : vsiName.hashCode());
        result = prime * result + ((vlanid == null) ? 0 : vlanid.hashCode());
        result = prime * result + ((macAddress == null) ? 0 : macAddress.hashCode());
        result = prime * result + ((outIfName == null) ? 0 : outIfName.hashCode());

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
        // Requires the exact same class, so a VsiFdb holding identical key values is never equal
        // to this type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        VsiFdbDynamic other = (VsiFdbDynamic) obj;
        // nullSafeEquals treats two nulls as equal, which agrees with hashCode adding 0 for null;
        // the five checks mirror hashCode's five fields.
        if (!ObjectUtils.nullSafeEquals(this.slotId, other.slotId)) {
            return false;
        }
        if (!ObjectUtils.nullSafeEquals(this.vsiName, other.vsiName)) {
            return false;
        }
        if (!ObjectUtils.nullSafeEquals(this.vlanid, other.vlanid)) {
            return false;
        }
        if (!ObjectUtils.nullSafeEquals(this.macAddress, other.macAddress)) {
            return false;
        }
        // Including outIfName makes a moved MAC, with the same slot, VSI, VLAN and address but a
        // new interface, a distinct entry rather than an update.
        if (!ObjectUtils.nullSafeEquals(this.outIfName, other.outIfName)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // Null fields print as "null". The result has the form "VsiFdbDynamic [getDevID()=…,
        // getVrID()=…, slotId=…, …, cevid=…]".
        final StringBuilder builder = new StringBuilder();
        builder.append("VsiFdbDynamic [getDevID()=");
        builder.append(getDevID());
        builder.append(", getVrID()=");
        builder.append(getVrID());
        builder.append(", slotId=");
        builder.append(slotId);
        builder.append(", vsiName=");
        builder.append(vsiName);
        builder.append(", vlanid=");
        builder.append(vlanid);
        builder.append(", macAddress=");
        builder.append(macAddress);
        builder.append(", macType=");
        builder.append(macType);
        builder.append(", outIfName=");
        builder.append(outIfName);
        builder.append(", pevid=");
        builder.append(pevid);
        builder.append(", cevid=");
        builder.append(cevid);
        builder.append("]");
        return builder.toString();
    }

    public String getSlotId() {
        return slotId;
    }

    public String getVsiName() {
        return vsiName;
    }

    public Integer getVlanid() {
        return vlanid;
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
    
    public Integer getPevid() {
        return pevid;
    }

    public Integer getCevid() {
        return cevid;
    }
    
    /**
     * The PW ID is a Long, a wider type than the Integer VLAN IDs, and it stays null until setPwId
     * is called.
     */
    public Long getPwId() {
        return pwId;
    }
    
    public String getPeerIp() {
        return peerIp;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setVsiName(String vsiName) {
        this.vsiName = vsiName;
    }

    public void setVlanid(Integer vlanid) {
        this.vlanid = vlanid;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMacType(Integer macType) {
        this.macType = macType;
    }

    /**
     * outIfName is a key field here, unlike in VsiFdb. Set it before adding the instance to a
     * hash-based collection, because changing it afterwards strands the entry under its old hash.
     */
    public void setOutIfName(String outIfName) {
        this.outIfName = outIfName;
    }
    
    public void setPevid(Integer pevid) {
        this.pevid = pevid;
    }

    public void setCevid(Integer cevid) {
        this.cevid = cevid;
    }

    public void setPwId(Long pwId) {
        this.pwId = pwId;
    }
    
    /**
     * Stores the peer IP as a plain string, with no parsing or format check; it is not part of
     * equality and is not printed by toString.
     */
    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

}
