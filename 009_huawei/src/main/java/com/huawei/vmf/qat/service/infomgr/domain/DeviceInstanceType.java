/*
 * Lists the four instance kinds that DevInstanceLayerInfo chooses between, each with a lowercase
 * description that its toString uses.
 */
package com.huawei.vmf.qat.service.infomgr.domain;

/**
 * 设备三层实例枚举类
 */
public enum DeviceInstanceType {
    
    LR0("lr0"),
    LRn("lrn"),
    VRn("vrn"),
    TEMPLET("templet");
    
    private String description;
    
    private DeviceInstanceType(String description) {
        this.description = description;
    }
    
    public String getDescription() {
        return description;
    }
    
}
