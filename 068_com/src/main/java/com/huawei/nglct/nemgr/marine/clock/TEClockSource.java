/*
 * Value object for one clock source on an NE, identified by type, NE, slot, subboard and port,
 * plus display names. It turns itself into the eight-hex-digit clock ID used by the device, the
 * inverse of ClockUtil.hexclockID2TEClockSource. It also converts between the NE's packed slot
 * byte and the shelf * 0x10000 + slot form used elsewhere. Equality and hashing use only the five
 * identifying fields, so names and otherFiberEnd don't affect duplicate checks such as the one in
 * ClockUtil.getClockSourceResList.
 */
package com.huawei.nglct.nemgr.marine.clock;

public class TEClockSource {
    private int neID = -1;
    /**
     * Encoded as shelf * SLOTCONSTATNS + slot; ClockUtil sets it to -1 for the inner and none
     * sources it builds.
     */
    private int slotID = -1;
    private String boardName;
    private int subboardId = TEClockConstant.INVALID_SUB_SLOTID_INT;
    private String subboardName;
    private int portID = -1;
    private String portName;
    private String otherFiberEnd;//The opposite port name
    /**
     * Expected to be one of the four type constants below; any other value makes getSourceIDHexStr
     * fall back to the inner ID.
     */
    private int clockSourceType = INNER_SOURCE;
    
    /**
     * Clock source types: NONE_SOURCE = -2, INNER_SOURCE = 0,
     * OUTER_SOURCE = 2, LINE_SOURCE = -1
     */
    public static final int LINE_SOURCE = -1;
    public static final int INNER_SOURCE = 0;
    public static final int OUTER_SOURCE = 2;
    public static final int NONE_SOURCE = -2;
    public static final int SLOTCONSTATNS = 0x10000;
    
    public int getNeID(){
        return this.neID;
    }
    
    public void setNeID(int neID){
        this.neID = neID;
    }
    
    public TEClockSource(int neid, int slotID, String boardName, int subboardId,
        String subboardName, int portID, String portName, int clockSourceType) {
        this.neID = neid;
        this.slotID = slotID;
        this.boardName = boardName;
        this.subboardId = subboardId;
        this.subboardName = subboardName;
        this.portID = portID;
        this.portName = portName;
        this.clockSourceType = clockSourceType;
    }
    
    public int getSourceID() {
        // Numeric value of the hex ID; "01050003" gives 17104899.
        return Integer.parseInt(this.getSourceIDHexStr(),16);
    }
    
    public String getSourceIDHexStr(){
        String sourceIDStr = TEClockConstant.INNER_CLOCKSOURCE;
        switch(clockSourceType){
        case (LINE_SOURCE)://line source
        {
            // Shelf, slot, a zero byte and port, two hex digits each; slot 65541 with port 3 gives
            // 01050003.
            sourceIDStr = ClockUtil.getShelfIDHexStr(slotID) + ClockUtil.getSlotIDHexStr(slotID) + "00"
                + ClockUtil.getPortIDHexStr(portID, 2);
            break;
        }
        case (INNER_SOURCE)://inner source
        {
            /** fixed value*/
            sourceIDStr = TEClockConstant.INNER_CLOCKSOURCE;
            break;
        }
        case (OUTER_SOURCE) ://outer source
        {
            // Shelf, then f0, then a four-digit port; shelf 0 with port 1 gives 00f00001, a tail
            // that hexclockID2TEClockSource reads as outer.
            sourceIDStr = ClockUtil.getShelfIDHexStr(this.slotID) + "f0" + ClockUtil.getPortIDHexStr(portID, 4);
            break;
        }
        default : sourceIDStr = TEClockConstant.INNER_CLOCKSOURCE;
        }
        // Lowercased so the result matches the keys ClockUtil.getOuterClockSourceList stores.
        return sourceIDStr.toLowerCase();
    }
    public String getOuterSourceNo(){
        // Non-outer types return the type as a decimal string, for example "-1" for a line source.
        // Outer sources return "1" for port 1 and "2" for any other port. ClockUtil.getClockName
        // branches on these strings.
        if(clockSourceType!=2){
            return ""+clockSourceType;
        }
        if(this.portID == 1){
            return "1";
        }else{
            return "2";
        }
    }
    public String getBoardName() {
        return boardName;
    }

    public int getPortID() {
        return portID;
    }

    public String getPortName() {
        return portName;
    }

    public int getSlotID() {
        return slotID;
    }

    public int getClockSourceType() {
        return clockSourceType;
    }
        
    public int getSubboardId() {
        return subboardId;
    }

    public String getSubboardName() {
        return subboardName;
    }
    
    public void setPortID(int portID) {
        this.portID = portID;
    }
   

    public static int slotIDNEToNM(int slotID){
        // Unpacks an NE slot byte whose low five bits are the slot and bits 5-7 the shelf; 0x45
        // gives slot 5, shelf 2, so 2*65536+5 = 131077. Higher bits are dropped.
        int slot = slotID&0x1f;
        int shelfID = slotID&(0xe0);
        shelfID >>>= 5;
        slot = slot + shelfID*SLOTCONSTATNS;
        return slot;
    }

    public static int slotIDNMToNE(int slotID){
        // Inverse of slotIDNEToNM: 131077 gives shelf 2 shifted to 64, plus slot 5, so 69 (0x45).
        // A slot of 32 or more overlaps the shelf bits.
        int shelfID = slotID/SLOTCONSTATNS;
        shelfID <<= 5;
        int slot = slotID%SLOTCONSTATNS;
        slot = shelfID + slot;
        return slot;
    }

    public String getOtherFiberEnd() {
        return otherFiberEnd;
    }

    public void setOtherFiberEnd(String otherFiberEnd) {
        this.otherFiberEnd = otherFiberEnd;
    }    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + clockSourceType;
        result = prime * result + neID;
        result = prime * result + portID;
        result = prime * result + slotID;
        result = prime * result + subboardId;
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEClockSource other = (TEClockSource) obj;
        if (clockSourceType != other.clockSourceType) {
            return false;
        }
        if (neID != other.neID) {
            return false;
        }
        if (portID != other.portID) {
            return false;
        }
        if (slotID != other.slotID) {
            return false;
        }
        if (subboardId != other.subboardId) {
            return false;
        }
        return true;
    }
}
