/*
 * Holds one board offered as a usable resource: its slot, type, name, port list, service type and
 * SDH level. It has getters and setters and no other logic.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;

public class TESDHUsableResource {

    private int slotID = -1;

    private int boardType = -1;

    private String boardName = "";

    private ArrayList ports = new ArrayList();

    /**
     * Not set by the constructor, so it stays -1 until setSevType is called.
     */
    private int sevType = -1;

    private int sdhLevel = -1;

    public TESDHUsableResource(
            int slotID,
            int type,
            String name,
            ArrayList ports,
            int level) {
        this.slotID = slotID;
        this.boardType = type;
        this.boardName = name;
        // The caller's list is kept by reference, so later changes to it show through getPorts;
        // passing null replaces the empty default list.
        this.ports = ports;
        this.sdhLevel = level;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public void setBoardType(int type) {
        this.boardType = type;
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
        return this.slotID;
    }

    public int getBoardType() {
        return this.boardType;
    }

    public String getBoardName() {
        return this.boardName;
    }

    public ArrayList getPorts() {
        return this.ports;
    }

    public int getSevType() {
        return this.sevType;
    }

    public int getSDHLevel() {
        return this.sdhLevel;
    }
}
