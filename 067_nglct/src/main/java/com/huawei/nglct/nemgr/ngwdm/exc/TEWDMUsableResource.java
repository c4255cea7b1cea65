/*
 * Holds one usable result: a board's slot, type and name, the usable port strings for one service
 * type, and that service type. Instances are ordered by slot ID.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import java.util.ArrayList;

public class TEWDMUsableResource implements Comparable<TEWDMUsableResource>{

    private int slotID = -1;

    private int boardType = -1;

    private String boardName;

    private ArrayList ports = new ArrayList();

    private int sevType = -1;

    /**
     * Stores the given port list itself, not a copy, so later changes to that list show through
     * getPorts.
     */
    public TEWDMUsableResource(int slotID, int boardType, String boardName,
            ArrayList ports, int sevType) {
        super();

        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
        this.ports = ports;
        this.sevType = sevType;
    }

    public void setSlotID(int slotID) {

        this.slotID = slotID;
    }

    public void setBoardType(int boardType) {

        this.boardType = boardType;
    }

    public void setBoardName(String name) {

        this.boardName = name;
    }

    public void setPorts(ArrayList ports) {

        this.ports = ports;
    }

    public void setSevType(int sevType) {

        this.sevType = sevType;
    }

    public int getSlotID() {

        return slotID;
    }

    public int getBoardType() {

        return boardType;
    }

    public String getBoardName() {

        return boardName;
    }

    public ArrayList getPorts() {

        return ports;
    }

    public int getSevType() {

        return sevType;
    }

    /**
     * Orders by slot ID alone, ascending. Slot 3 against slot 5 gives -2, so slot 3 sorts first,
     * and resources in the same slot compare as 0.
     */
    public int compareTo(TEWDMUsableResource o) {
        return this.slotID - o.slotID;
    }
}
