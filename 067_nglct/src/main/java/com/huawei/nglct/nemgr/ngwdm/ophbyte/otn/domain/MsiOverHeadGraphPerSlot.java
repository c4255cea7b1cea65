/*
 * Holds the per-path overhead timeslot picture for one network element, slot and port. It keeps
 * the total word count of one multiframe, three integer lists for the ST, SR and RM sides, and a
 * maximum MSI value. An instance is built in one of two ways: empty and then filled through
 * setters, as MsiSupportGrade.transfer does, or in one step from an MsiSupportGrade plus the path,
 * lists and maximum that the caller supplies. The class does no computation or validation of its
 * own, and toString prints every field for logging.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain;

import java.util.List;

public class MsiOverHeadGraphPerSlot {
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

    /**
     * Path index within the port; the full constructor takes it from its own argument, not from
     * the grade's path.
     */
    private int path;

    /**
     * 一个复帧总字数
     */
    private Integer maxTimesSlot;

    /**
     * ST 上 时隙开销拥有字数
     */
    private List<Integer> stTimeSlotsNumber;

    /**
     * SR
     */
    private List<Integer> srTimeSlotsNumber;

    private List<Integer> rmTimeSlotsNumber;

    private int maxMsiValue;

    /**
     * Leaves all int fields at 0, and maxTimesSlot and the three lists null, until setters fill
     * them.
     */
    public MsiOverHeadGraphPerSlot() {
        // Do nothing
    }

    /**
     * Copies neId, slotId, port and maxTimesSlot from the grade, so a null grade throws
     * NullPointerException. The three lists are stored as the same references that were passed in,
     * so later changes made by the caller show through the getters.
     */
    public MsiOverHeadGraphPerSlot(MsiSupportGrade grade,
                                   int path,
                                   List<Integer> stTimeSlotsNumber,
                                   List<Integer> srTimeSlotsNumber,
                                   List<Integer> rmTimeSlotsNumber,
                                   int maxMsiValue) {
        this.neId = grade.getNeId();
        this.slotId = grade.getSlotId();
        this.port = grade.getPort();
        this.path = path;
        this.maxTimesSlot = grade.getMaxTimesSlot();
        this.stTimeSlotsNumber = stTimeSlotsNumber;
        this.srTimeSlotsNumber = srTimeSlotsNumber;
        this.rmTimeSlotsNumber = rmTimeSlotsNumber;
        this.maxMsiValue = maxMsiValue;
    }

    @Override
    public String toString() {
        return "MsiOverHeadGraphPerSlot{" +
                "neId=" + neId +
                ", slotId=" + slotId +
                ", port=" + port +
                ", path=" + path +
                ", maxTimesSlot=" + maxTimesSlot +
                ", stTimeSlotsNumber=" + stTimeSlotsNumber +
                ", srTimeSlotsNumber=" + srTimeSlotsNumber +
                ", rmTimeSlotsNumber=" + rmTimeSlotsNumber +
                ", maxMsiValue=" + maxMsiValue +
                '}';
    }

    public int getNeId() {
        return neId;
    }

    public int getSlotId() {
        return slotId;
    }

    public int getPort() {
        return port;
    }

    public int getPath() {
        return path;
    }

    public Integer getMaxTimesSlot() {
        return maxTimesSlot;
    }

    public List<Integer> getStTimeSlotsNumber() {
        return stTimeSlotsNumber;
    }

    public List<Integer> getSrTimeSlotsNumber() {
        return srTimeSlotsNumber;
    }

    public List<Integer> getRmTimeSlotsNumber() {
        return rmTimeSlotsNumber;
    }

    public int getMaxMsiValue() {
        return maxMsiValue;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setPath(int path) {
        this.path = path;
    }

    public void setMaxTimesSlot(Integer maxTimesSlot) {
        this.maxTimesSlot = maxTimesSlot;
    }

    public void setStTimeSlotsNumber(List<Integer> stTimeSlotsNumber) {
        this.stTimeSlotsNumber = stTimeSlotsNumber;
    }

    public void setSrTimeSlotsNumber(List<Integer> srTimeSlotsNumber) {
        this.srTimeSlotsNumber = srTimeSlotsNumber;
    }

    public void setRmTimeSlotsNumber(List<Integer> rmTimeSlotsNumber) {
        this.rmTimeSlotsNumber = rmTimeSlotsNumber;
    }

    public void setMaxMsiValue(int maxMsiValue) {
        this.maxMsiValue = maxMsiValue;
    }
}
