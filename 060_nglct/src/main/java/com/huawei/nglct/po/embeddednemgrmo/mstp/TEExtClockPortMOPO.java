/*
 * Holds one external clock port as a mutable bean. The port is located by slot, sub-card and port
 * IDs, and the remaining fields hold its interface and cable settings as integer codes that
 * nothing here checks. The class has no equals or hashCode, so two records with the same values
 * are still different set members and map keys.
 */
package com.huawei.nglct.po.embeddednemgrmo.mstp;

/**
 * External clock port record of an SDH NE (slot, sub-card, port and the port's interface settings), kept per NE by TEPTPExtClockDbMgr.
 */
public class TEExtClockPortMOPO {
    /**
     * slotID, subCardID and portID together locate the port; the remaining fields describe it.
     */
    private int slotID;

    private int subCardID;

    private int portID;

    private int extInfMode;

    private int ifptlMode;

    private int ifvoltage;

    private int inOutputMode;

    /**
     * rCableMode with rCableDistance form one pair and sCableMode with sCableDistance another; the
     * modes are int and the distances long.
     */
    private int rCableMode;

    private long rCableDistance;

    private int sCableMode;

    private long sCableDistance;

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public int getSubCardID() {
        return subCardID;
    }

    public void setSubCardID(int subCardID) {
        this.subCardID = subCardID;
    }

    public int getPortID() {
        return portID;
    }

    public void setPortID(int portID) {
        this.portID = portID;
    }

    public int getExtInfMode() {
        return extInfMode;
    }

    public void setExtInfMode(int extInfMode) {
        this.extInfMode = extInfMode;
    }

    public int getIfptlMode() {
        return ifptlMode;
    }

    public void setIfptlMode(int ifptlMode) {
        this.ifptlMode = ifptlMode;
    }

    public int getIfvoltage() {
        return ifvoltage;
    }

    public void setIfvoltage(int ifvoltage) {
        this.ifvoltage = ifvoltage;
    }

    public int getInOutputMode() {
        return inOutputMode;
    }

    public void setInOutputMode(int inOutputMode) {
        this.inOutputMode = inOutputMode;
    }

    /**
     * Under the JavaBeans decapitalising rule, a name whose first two letters are capitals keeps
     * them, so this getter names the property RCableMode, not the field's spelling rCableMode.
     */
    public int getRCableMode() {
        return rCableMode;
    }

    public void setRCableMode(int rCableMode) {
        this.rCableMode = rCableMode;
    }

    public long getRCableDistance() {
        return rCableDistance;
    }

    public void setRCableDistance(long rCableDistance) {
        this.rCableDistance = rCableDistance;
    }

    /**
     * The same rule makes this property SCableMode, spelled differently from the field sCableMode.
     */
    public int getSCableMode() {
        return sCableMode;
    }

    public void setSCableMode(int sCableMode) {
        this.sCableMode = sCableMode;
    }

    public long getSCableDistance() {
        return sCableDistance;
    }

    public void setSCableDistance(long sCableDistance) {
        this.sCableDistance = sCableDistance;
    }
}
