/*
 * Carries the slot, port and path of a work source and of a work sink as six ints, and moves them
 * between a command's input and a result row. buildInputParam writes each field as a decimal
 * string under its full field name. parseParam reads the abbreviated names wSrcSlot, wSrcPort,
 * wSrcPath, wSinkSlot, wSinkPort and wSinkPath, so the two methods use different name sets for the
 * same values. The no-argument constructor leaves every field at 0 until parseParam or the setters
 * fill it.
 */
package com.huawei.nglct.nemgr.marine.exc;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Input;

/**
 * 工作对象信息
 */
public class WorkObjectInfo {
    
    // 工作源信息
    private int workSourceSlot;
    
    private int workSourcePort;
    
    private int workSourcePath;
    
    // 工作宿信息
    private int workSinkSlot;
    
    private int workSinkPort;
    
    private int workSinkPath;
    
    public WorkObjectInfo() {
    }
    
    public WorkObjectInfo(int workSourceSlot, int workSourcePort, int workSourcePath, int workSinkSlot,
            int workSinkPort, int workSinkPath) {
        this.workSourceSlot = workSourceSlot;
        this.workSourcePort = workSourcePort;
        this.workSourcePath = workSourcePath;
        this.workSinkSlot = workSinkSlot;
        this.workSinkPort = workSinkPort;
        this.workSinkPath = workSinkPath;
    }
    
    // 组装命令输入参数
    public void buildInputParam(Input input) {
        // Each value is written as its decimal string, e.g. slot 3 becomes "3" and a slot of -1
        // becomes "-1"; all six parts are set on every call.
        input.setPartValue("workSourceSlot", String.valueOf(this.getWorkSourceSlot()));
        input.setPartValue("workSourcePort", String.valueOf(this.getWorkSourcePort()));
        input.setPartValue("workSourcePath", String.valueOf(this.getWorkSourcePath()));
        input.setPartValue("workSinkSlot", String.valueOf(this.getWorkSinkSlot()));
        input.setPartValue("workSinkPort", String.valueOf(this.getWorkSinkPort()));
        input.setPartValue("workSinkPath", String.valueOf(this.getWorkSinkPath()));
    }
    
    // 从行参数解析字段值
    public void parseParam(RowParams rowParam) {
        // Each value goes through Integer.parseInt, so a non-numeric value such as an empty string
        // throws NumberFormatException. Because the fields are set one by one, a failure on a
        // later name leaves the earlier fields already updated.
        setWorkSourceSlot(Integer.parseInt(rowParam.getParam("wSrcSlot").getValue()));
        setWorkSourcePort(Integer.parseInt(rowParam.getParam("wSrcPort").getValue()));
        setWorkSourcePath(Integer.parseInt(rowParam.getParam("wSrcPath").getValue()));
        
        setWorkSinkSlot(Integer.parseInt(rowParam.getParam("wSinkSlot").getValue()));
        setWorkSinkPort(Integer.parseInt(rowParam.getParam("wSinkPort").getValue()));
        setWorkSinkPath(Integer.parseInt(rowParam.getParam("wSinkPath").getValue()));
    }
    
    public int getWorkSinkPath() {
        return workSinkPath;
    }
    
    public void setWorkSinkPath(int workSinkPath) {
        this.workSinkPath = workSinkPath;
    }
    
    public int getWorkSourceSlot() {
        return workSourceSlot;
    }
    
    public void setWorkSourceSlot(int workSourceSlot) {
        this.workSourceSlot = workSourceSlot;
    }
    
    public int getWorkSourcePath() {
        return workSourcePath;
    }
    
    public void setWorkSourcePath(int workSourcePath) {
        this.workSourcePath = workSourcePath;
    }
    
    public int getWorkSourcePort() {
        return workSourcePort;
    }
    
    public void setWorkSourcePort(int workSourcePort) {
        this.workSourcePort = workSourcePort;
    }
    
    public int getWorkSinkPort() {
        return workSinkPort;
    }
    
    public void setWorkSinkPort(int workSinkPort) {
        this.workSinkPort = workSinkPort;
    }
    
    public int getWorkSinkSlot() {
        return workSinkSlot;
    }
    
    public void setWorkSinkSlot(int workSinkSlot) {
        this.workSinkSlot = workSinkSlot;
    }
    
}
