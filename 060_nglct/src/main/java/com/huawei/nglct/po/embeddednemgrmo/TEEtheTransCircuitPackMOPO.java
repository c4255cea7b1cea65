/*
 * Extends the circuit-pack holder with MAC ageing times, QinQ type, MAC address, LPT WTR time, and
 * CRC-transparency and frame-length enables, all stored as given through getters and setters. It
 * adds a toString that lists only these extra fields.
 */
package com.huawei.nglct.po.embeddednemgrmo;

public class TEEtheTransCircuitPackMOPO extends TECircuitPackMOPO {
    
    /**
     * The short type caps the ageing times at 32767.
     */
    private short MacAgeingTime;
    
    private short MacIGMPAgeingTime;
    
    private int QinqType;
    
    private String MacAddr;
    
    private long LPTWtrTime;
    
    /**
     * The enable flags are shorts rather than booleans, so any short value is accepted.
     */
    private short CRCTransEnable;
    
    private short FrameLenEnable;

    public short getMacAgeingTime() {
        return MacAgeingTime;
    }

    public void setMacAgeingTime(short macAgeingTime) {
        MacAgeingTime = macAgeingTime;
    }

    public short getMacIGMPAgeingTime() {
        return MacIGMPAgeingTime;
    }

    public void setMacIGMPAgeingTime(short macIGMPAgeingTime) {
        MacIGMPAgeingTime = macIGMPAgeingTime;
    }

    public int getQinqType() {
        return QinqType;
    }

    public void setQinqType(int qinqType) {
        QinqType = qinqType;
    }

    public String getMacAddr() {
        return MacAddr;
    }

    public void setMacAddr(String macAddr) {
        MacAddr = macAddr;
    }

    public long getLPTWtrTime() {
        return LPTWtrTime;
    }

    public void setLPTWtrTime(long lPTWtrTime) {
        LPTWtrTime = lPTWtrTime;
    }

    public short getCRCTransEnable() {
        return CRCTransEnable;
    }

    public void setCRCTransEnable(short cRCTransEnable) {
        CRCTransEnable = cRCTransEnable;
    }

    public short getFrameLenEnable() {
        return FrameLenEnable;
    }

    public void setFrameLenEnable(short frameLenEnable) {
        FrameLenEnable = frameLenEnable;
    }

    @Override
    public String toString() {
        // Inherited fields such as SlotID, cid and oid are not printed, so two packs on different
        // slots with equal settings give the same string.
        return "TEEtheTransCircuitPackMOPO [MacAgeingTime=" + MacAgeingTime + ", MacIGMPAgeingTime=" + MacIGMPAgeingTime + ", QinqType="
                + QinqType + ", MacAddr=" + MacAddr + ", LPTWtrTime=" + LPTWtrTime + ", CRCTransEnable=" + CRCTransEnable
                + ", FrameLenEnable=" + FrameLenEnable + "]";
    }
 
    
}
