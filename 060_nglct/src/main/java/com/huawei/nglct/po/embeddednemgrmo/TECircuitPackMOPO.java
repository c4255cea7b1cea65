/*
 * Serializable holder for the attributes of one circuit pack: numeric type, slot, cid, oid,
 * version, mode and operational state, and text fields such as labels, owner, card type, bar code,
 * part number and production date. Every accessor stores or returns its field as given, with no
 * validation. isSupportFB is the only method with behaviour of its own, and it answers false.
 * TEEtheTransCircuitPackMOPO extends this class with MAC, QinQ and frame settings.
 */
package com.huawei.nglct.po.embeddednemgrmo;

import java.io.Serializable;

public class TECircuitPackMOPO implements Serializable {
    
    /**
     * Kept as an unparsed string; no date format is checked or enforced here.
     */
    private String ProduceDate;
    
    public String getProduceDate() {
        return ProduceDate;
    }

    public void setProduceDate(String produceDate) {
        ProduceDate = produceDate;
    }

    /**
     * TypeID and CpOpState are int while SlotID, CpMode, Version and the ids are long, so the
     * matching setters take those types.
     */
    private int TypeID;
    
    private long SlotID; //接口槽位ID
    
    private long cid;
    
    private long oid;
    
    private long Version;
    
    private String UserLabel;
    
    private String NativeEMSName;
    
    private String Owner;
    
    private String Remark;
    
    private long CpMode;
    
    private int CpOpState;

    private String CardType;

    private String BarCode;

    private String Description;

    private String Item;

    private String PartNumber;

    private String CLEICode;
    
    public int getTypeID() {
        return TypeID;
    }
    
    public void setTypeID(int typeID) {
        this.TypeID = typeID;
    }
    
    public long getSlotID() {
        return SlotID;
    }
    
    /**
     * Parameter slogID feeds SlotID directly; any long, including negatives, is accepted.
     */
    public void setSlotID(long slogID) {
        this.SlotID = slogID;
    }
    
    public long getVersion() {
        return Version;
    }

    public void setVersion(long version) {
        Version = version;
    }

    public String getUserLabel() {
        return UserLabel;
    }

    public void setUserLabel(String userLabel) {
        UserLabel = userLabel;
    }

    public String getNativeEMSName() {
        return NativeEMSName;
    }

    public void setNativeEMSName(String nativeEMSName) {
        NativeEMSName = nativeEMSName;
    }

    public String getOwner() {
        return Owner;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public long getCpMode() {
        return CpMode;
    }

    public void setCpMode(long cpMode) {
        CpMode = cpMode;
    }

    public int getCpOpState() {
        return CpOpState;
    }

    public void setCpOpState(int cpOpState) {
        CpOpState = cpOpState;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getItem() {
        return Item;
    }

    public void setItem(String item) {
        Item = item;
    }

    public String getPartNumber() {
        return PartNumber;
    }

    public void setPartNumber(String partNumber) {
        PartNumber = partNumber;
    }

    public String getCLEICode() {
        return CLEICode;
    }

    public void setCLEICode(String cLEICode) {
        CLEICode = cLEICode;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }
    
    /**
     * The typeId argument is never read and the result is false for every value;
     * TEEtheTransCircuitPackMOPO inherits this unchanged.
     */
    public boolean isSupportFB(final int typeId) {
        return false;
    }
}
