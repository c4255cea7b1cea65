/*
 * Holds one usable resource, made up of a slot, a board name, a sub-board ID and name, and the
 * matching lists of port IDs and port names. The hash code uses the slot and sub-board IDs, and
 * equals also requires the same board name, so equal objects always hash alike.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 可用资源
 */
public class TEUsableResourceSuperBean {
    private int slotID = -1;

    private String boardName;

    private int subboardId = -1;

    private String subboardName;

    private ArrayList<String> portidList = null;

    private ArrayList<String> portNameList = null;
    /**
     * Seed and multiplier for the hash code computed over the slot and sub-board IDs.
     */
    private static final int HASHCODE_MULTIPLIED  = 37;
    private static final int HASHCODE_INITVALUE = 17;


    /**
     * Returns the sub-board ID under a sub-slot name.
     */
    public int getSubslotID() {
        return subboardId;
    }

    @Override
    public int hashCode() {
        // For example, slot 3 with sub-board 0 gives 17*37+3 = 632, then 632*37+0 = 23384.
        int result = HASHCODE_INITVALUE;
        result = HASHCODE_MULTIPLIED * result + slotID;
        result = HASHCODE_MULTIPLIED * result + subboardId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument also fails instanceof and returns false.
        if (!(obj instanceof TEUsableResourceSuperBean)) {
            return false;
        }
        TEUsableResourceSuperBean resource = (TEUsableResourceSuperBean) obj;
        // A zero difference means the two slot IDs are equal.
        int slotCompare = this.slotID - resource.slotID;
        if (0 != slotCompare) {
            return false;
        }
        if (0 != this.subboardId - resource.subboardId) {
            return false;
        }
        // Objects.equals treats two null board names as equal; the sub-board name and both port
        // lists play no part in equality.
        if (!Objects.equals(this.boardName, resource.boardName)) {
            return false;
        }
        return true;
    }

    /**
     * 有参构造函数
     */
    public TEUsableResourceSuperBean(int slotID, String boardName, int subboardId, String subboardName,
            ArrayList<String> portidList, ArrayList<String> portNameList) {
        this.slotID = slotID;
        this.boardName = boardName;
        this.subboardId = subboardId;
        this.subboardName = subboardName;
        // Both lists are stored by reference, so later changes the caller makes to them show
        // through the getters.
        this.portidList = portidList;
        this.portNameList = portNameList;
    }

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public String getSubboardName() {
        return subboardName;
    }

    public ArrayList<String> getPortidList() {
        return portidList;
    }

    public void setPortidList(ArrayList<String> portidList) {
        this.portidList = portidList;
    }

    public ArrayList<String> getPortNameList() {
        return portNameList;
    }

    public void setPortNameList(ArrayList<String> portNameList) {
        this.portNameList = portNameList;
    }
}
