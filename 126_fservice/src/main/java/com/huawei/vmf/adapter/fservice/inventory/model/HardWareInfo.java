/*
 * Pairs a hardware name with a hardware type as plain strings, null until set; with no equals or
 * hashCode of its own, instances compare by identity.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

public class HardWareInfo {
    private String hardwareName;
    private String hardwareType;

    public String getHardwareName() {
        return hardwareName;
    }

    public String getHardwareType() {
        return hardwareType;
    }

    public void setHardwareName(String hardwareName) {
        this.hardwareName = hardwareName;
    }

    public void setHardwareType(String hardwareType) {
        this.hardwareType = hardwareType;
    }
    
    
}
