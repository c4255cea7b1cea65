/*
 * Holds one board's cached inventory values: a position text, a combined slot number, a type code,
 * a display name and a nullable work mode. The cache fills it from a per-network-element board
 * query or from a single added board, and keys it by network element id and slot.
 */
package com.huawei.nglct.neinterface.cache;

public class TEV8BoardCacheObj {

    private String position;

    private int slotID;

    private int bdtype;

    private String bdName;

    /**
     * Boxed so that a board with no reported work mode keeps null here rather than 0.
     */
    private Integer bdmode;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public int getBdtype() {
        return bdtype;
    }

    public void setBdtype(int bdtype) {
        this.bdtype = bdtype;
    }

    public String getBdName() {
        return bdName;
    }

    public void setBdName(String bdName) {
        this.bdName = bdName;
    }

    public Integer getBdmode() {
        return bdmode;
    }

    public void setBdmode(Integer bdmode) {
        this.bdmode = bdmode;
    }

}
