/*
 * Holds one switching record as plain mutable state: network element, slot and port IDs, port
 * name, protection ID, occurrence time, tunnel name and status. Values are read and written
 * through getters and setters that do no checks.
 */
package com.huawei.weblct.ptn.healthcheckitems.common;

public class TESwitchData {
    int neId = 0;
    int slotId = 0;
    int portId = 0;
    /**
     * No initializer, so this is null until setPortName is called, unlike tunnelName, which starts
     * as an empty string.
     */
    String portName;
    int protectId = 0;
    int occurTime = 0;
    String tunnelName = "";
    /**
     * Capitalised field that defaults to 0; setStatus assigns it without "this." because the
     * parameter name differs in case.
     */
    int Status;

    public int getNeId() {
        return neId;
    }

    public int getSlotId() {
        return slotId;
    }

    public int getPortId() {
        return portId;
    }

    public String getPortName() {
        return portName;
    }

    public int getProtectId() {
        return protectId;
    }

    public int getOccurTime() {
        return occurTime;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public int getStatus() {
        return Status;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setPortId(int portId) {
        this.portId = portId;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setProtectId(int protectId) {
        this.protectId = protectId;
    }

    public void setOccurTime(int occurTime) {
        this.occurTime = occurTime;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
