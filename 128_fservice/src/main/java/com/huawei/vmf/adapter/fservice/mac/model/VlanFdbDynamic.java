/*
 * Holds a VLAN MAC forwarding entry as a mutable bean over VmfMO, with fewer properties than
 * VlanFdb: there are no CE-default or isIMac flags. Equality and hashing combine the parent's
 * result with slot, VLAN ID and MAC address, compared null-safely through Spring's ObjectUtils.
 * Because of this, macType, outIfName and ceVlanId never affect identity. toString gives a
 * one-line form that starts with the parent's device and VR IDs and then lists every field of this
 * class.
 */
package com.huawei.vmf.adapter.fservice.mac.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.ObjectUtils;

public class VlanFdbDynamic extends VmfMO {

    private static final long serialVersionUID = 8490059084440408417L;

    /**
     * Codes for macType: STATIC 0, DYNAMIC 1, BLACK_HOLE 2. These match the nested classes of the
     * sibling FDB models, but each class declares its own copy, so a change must be repeated in
     * every model.
     */
    public static final class MAC_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final Integer STATIC = Integer.valueOf("0");
        
        public static final Integer DYNAMIC = Integer.valueOf("1");
        
        public static final Integer BLACK_HOLE = Integer.valueOf("2");
    }
    
    /**
     * Each value equals the name of the field it refers to, from slotId through ceVlanId.
     */
    public static final String SLOT_ID = "slotId";
    
    public static final String VLAN_ID = "vlanId";
    
    public static final String MAC_ADDRESS = "macAddress";
    
    public static final String MAC_TYPE = "macType";
    
    public static final String OUT_IF_NAME = "outIfName";
    
    public static final String CE_VLAN_ID = "ceVlanId";
    
    public FeatureName getFeatureName() {
        return FeatureName.MAC;
    }

    /** 槽位 */
    private String slotId;

    /** vlanid */
    private Integer vlanId;

    /** 主键  MAC地址 */
    private String macAddress;

    /** 网管：VLAN MAC地址类型 */
    private Integer macType;

    /**
     * Not used by equals or hashCode, so two entries that differ only in this interface name are
     * equal.
     */
    private String outIfName;
    
    /**
     * Also outside the key; it appears only in toString and its accessors.
     */
    private Integer ceVlanId;

    @Override
    public int hashCode() {
        // The key fields are folded in the order slotId, vlanId, macAddress, each time multiplying
        // by 31, with 0 for null. Example: parent hash h, slotId null, vlanId 10, macAddress null
        // gives 31h, then 961h + 10, then 29791h + 310.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((slotId == null) ? 0 : slotId.hashCode());
        result = prime * result + ((vlanId == null) ? 0 : vlanId.hashCode());
        result = prime * result + ((macAddress == null) ? 0 : macAddress.hashCode());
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
        // The class must match exactly, so a VlanFdb is never equal to this type even with the
        // same slot, VLAN and MAC.
        if (getClass() != obj.getClass()) {
            return false;
        }
        VlanFdbDynamic other = (VlanFdbDynamic) obj;
        // nullSafeEquals counts two nulls as equal, which agrees with hashCode adding 0 for null.
        if (!ObjectUtils.nullSafeEquals(this.slotId, other.slotId)) {
            return false;
        }
        if (!ObjectUtils.nullSafeEquals(this.vlanId, other.vlanId)) {
            return false;
        }
        if (!ObjectUtils.nullSafeEquals(this.macAddress, other.macAddress)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // A null field is appended as the text "null". The output reads like "VlanFdbDynamic
        // [getDevID()=…, getVrID()=…, slotId=…, …, ceVlanId=…]".
        final StringBuilder builder = new StringBuilder();
        builder.append("VlanFdbDynamic [getDevID()=");
        builder.append(getDevID());
        builder.append(", getVrID()=");
        builder.append(getVrID());
        builder.append(", slotId=");
        builder.append(slotId);
        builder.append(", vlanId=");
        builder.append(vlanId);
        builder.append(", macAddress=");
        builder.append(macAddress);
        builder.append(", macType=");
        builder.append(macType);
        builder.append(", outIfName=");
        builder.append(outIfName);
        builder.append(", ceVlanId=");
        builder.append(ceVlanId);
        builder.append("]");
        return builder.toString();
    }

    public String getSlotId() {
        return slotId;
    }

    public Integer getVlanId() {
        return vlanId;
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
    
    public Integer getCeVlanId() {
        return ceVlanId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }
    

    /**
     * vlanId is part of the hash, so set it before putting the instance into a hash-based
     * collection, not after.
     */
    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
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

    public void setCeVlanId(Integer ceVlanId) {
        this.ceVlanId = ceVlanId;
    }

}
