/*
 * Pairs one ProcInfo with the NE IDs that map to it, the shape of each item the grouping servlet
 * returns; Lombok adds toString over both fields.
 */
package com.huawei.nglct.rest.model;

import java.util.List;

import lombok.ToString;

/**
 * procId,procHandle和neid列表的组合
 */
@ToString
public class ProcInfoNeInfo {
    private ProcInfo procInfo;
    private List<Integer> neList;

    public ProcInfo getProcInfo() {
        return procInfo;
    }

    public List<Integer> getNeList() {
        return neList;
    }

    public void setProcInfo(ProcInfo procInfo) {
        this.procInfo = procInfo;
    }

    public void setNeList(List<Integer> neList) {
        this.neList = neList;
    }
    
    
}
