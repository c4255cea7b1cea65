/*
 * Holds the slot, port, unit type, connection-point type, vc4No and NE ID that place one board
 * mapping within a protection group, with plain field access and a text form. It keeps Object's
 * identity-based equals and hashCode, so two instances with equal fields are still separate
 * members of a HashSet.
 */
package com.huawei.nglct.po.embeddednemgrmo.rtn.if1plus1;

public class TERTNBoardMapMOPO {
    private short unitType;
    
    private long slotID;
    
    private int cpType;
    
    private long portID;
    
    /**
     * Set to 0 explicitly, which Java already does for int fields; unlike the other fields it is
     * left out of toString.
     */
    private int vc4No = 0;
    
    private long neID;
    
    public short getunitType() {
        return unitType;
    }
    
    public void setunitType(short unitType) {
        this.unitType = unitType;
    }
    
    public long getslotID() {
        return slotID;
    }
    
    public void setslotID(long slotID) {
        this.slotID = slotID;
    }
    
    public int getcpType() {
        return cpType;
    }
    
    public void setcpType(int cpType) {
        this.cpType = cpType;
    }
    
    public long getportID() {
        return portID;
    }
    
    public void setportID(long portID) {
        this.portID = portID;
    }
    
    public int getvc4No() {
        return vc4No;
    }
    
    public void setvc4No(int vc4No) {
        this.vc4No = vc4No;
    }
    
    public long getneID() {
        return neID;
    }
    
    public void setneID(long neID) {
        this.neID = neID;
    }
    
    @Override
    public String toString() {
        return "TERTNBoardMapMOPO [unitType=" + unitType + ", slotID=" + slotID + ", cpType=" + cpType + ", portID="
            + portID + ", neID=" + neID + "]";
    }
}
