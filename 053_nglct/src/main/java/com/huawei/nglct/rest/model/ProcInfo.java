/*
 * Describes a process instance by ID, handle and owner group. Lombok @Data adds equals, hashCode
 * and toString over all three fields, which lets equal instances act as one map key. ID and handle
 * default to -1 until set.
 */
package com.huawei.nglct.rest.model;

import lombok.Data;

/**
 * 获取ProcId和ProcHandle
 */
@Data
public class ProcInfo {
    private Integer procID = -1;
    private Integer procHandle = -1;
    private String group;    
    
    public Integer getProcID() {
        return procID;
    }

    public Integer getProcHandle() {
        return procHandle;
    }

    public String getGroup() {
        return group;
    }

    
    public void setProcID(Integer procID) {
        this.procID = procID;
    }

    public void setProcHandle(Integer procHandle) {
        this.procHandle = procHandle;
    }

    public void setGroup(String group) {
        this.group = group;
    }  
    
}
