/*
 * Carries one MSI overhead change for a single network element, slot, port and path: the number of
 * MSI timeslots, the ST and SR value lists, and one MSI value. It is a plain mutable holder with a
 * getter and a setter per field and no checks, so unset lists stay null and unset numbers stay 0.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain;

import java.util.List;

public class MsiOverHeadUpdate {
    /**
     * 网元ID
     */
    private int neId;
    /**
     * 槽位ID
     */
    private int slotId;
    /**
     * port
     */
    private int port;

    private int path;

    private int msiTimeSlots;

    /**
     * Unlike MsiOverHeadGraphPerSlot, this class has no RM list; only ST and SR values are
     * carried.
     */
    private List<Integer> stMsi;

    private List<Integer> srMsi;
    private int msiValue;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPath() {
        return path;
    }

    public void setPath(int path) {
        this.path = path;
    }

    public int getMsiTimeSlots() {
        return msiTimeSlots;
    }

    public void setMsiTimeSlots(int msiTimeSlots) {
        this.msiTimeSlots = msiTimeSlots;
    }

    public List<Integer> getStMsi() {
        return stMsi;
    }

    public void setStMsi(List<Integer> stMsi) {
        this.stMsi = stMsi;
    }

    public List<Integer> getSrMsi() {
        return srMsi;
    }

    public void setSrMsi(List<Integer> srMsi) {
        this.srMsi = srMsi;
    }

    public int getMsiValue() {
        return msiValue;
    }

    public void setMsiValue(int msiValue) {
        this.msiValue = msiValue;
    }
}
